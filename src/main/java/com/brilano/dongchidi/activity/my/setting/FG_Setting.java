/*
 * Builds the settings screen and routes each row tap. onCreateView fills the version, the cache
 * size, and the parts that depend on login, password and phone state, using the inherited ISLOGIN,
 * IS_HAVE_PWD and MOBILE. onClick switches on the tapped view's id. Most rows open another
 * fragment through AC_ContainFGBase, while cache clearing and log out act in place.
 */
package com.brilano.dongchidi.activity.my.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.FG_AboutUs;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_Mobile;
import com.brilano.dongchidi.activity.my.personinfo.FG_Modify_Pwd;
import com.brilano.dongchidi.activity.my.personinfo.FG_Setting_Pwd;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.chi.hm.HM_TOKEN;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.upgrade.UpgradeChecker;
import com.brilano.dongchidi.utils.FileUtils;
import com.brilano.dongchidi.utils.NotificationHelper;
import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings of the lottery-era "me" tabs (FG_My*): password, phone, notifications, feedback,
 * rating, about, version, cache, help and log out. Its views come from FG_Setting_ViewBinding.
 */
public class FG_Setting extends FG_SugarbeanBase {

    LinearLayout llChangePwd, llBindPhone, llNotificationSet, llFeedback, llPingjia, llAboutUs,
            llCheckUpdate, llCleanCache, ll_login_part;
    TextView tv_pwd_title, tv_version_name, tv_cache_size, tvLogout, tv_newest_version, tv_bind_phone_num;
    ImageView iv_arrow_phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_setting, container), getResources().getString(R.string.setting));
        tv_version_name.setText(getResources().getString(R.string.version_hint, DeviceUtils.getVersionName(getActivity())));
        // Integer division rounds down. For example, 2,500,000 bytes shows 2441KB, and anything
        // under 1024 bytes shows 0KB.
        long kb = FileUtils.getFolderSize(LotteryApplication.getInstance().getCacheDir()) / 1024;
        tv_cache_size.setText(kb + "KB");
        // A logged-out user sees neither the account rows nor the log-out text.
        ll_login_part.setVisibility(ISLOGIN ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(ISLOGIN ? View.VISIBLE : View.GONE);
        tv_pwd_title.setText(getResources().getString(IS_HAVE_PWD ? R.string.change_pwd : R.string.set_pwd));
        // With no phone bound, the row shows account_not_bind plus an arrow. A bound number hides
        // the arrow, matching the click handler, which only acts when MOBILE is empty.
        tv_bind_phone_num.setText(TextUtils.isEmpty(MOBILE) ? getResources().getString(R.string.account_not_bind) : MOBILE);
        iv_arrow_phone.setVisibility(TextUtils.isEmpty(MOBILE) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pwd:
                // If a password exists, this opens the change screen. With no password and no
                // phone, it asks the user to bind a phone first. Otherwise it opens
                // FG_Setting_Pwd, whose logged-in branch sends the stored MOBILE, which is why a
                // phone is required.
                if (IS_HAVE_PWD) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Modify_Pwd.class.getName(), ""));
                } else if (TextUtils.isEmpty(MOBILE)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_first_bind_phone));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(), ""));
                }
                break;
            case R.id.ll_bind_phone:
                // A bound phone cannot be changed from here, so the tap does nothing.
                if (TextUtils.isEmpty(MOBILE)) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(), ""));
                }
                break;
            case R.id.ll_notification_set:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NotificationSetting.class.getName(), ""));
                break;
            case R.id.ll_feedback:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Feedback_New.class.getName(), ""));
                break;
            case R.id.ll_pingjia:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (Exception e) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_market));
                }
                break;
            case R.id.ll_about_us:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_AboutUs.class.getName(), ""));
                break;
            case R.id.ll_check_update:
                UpgradeChecker.getInstance(getActivity()).check(true);
                break;
            case R.id.ll_clean_cache:
                // The label is set to 0KB directly rather than measured again.
                FileUtils.deleteFolder(LotteryApplication.getInstance().getCacheDir());
                tv_cache_size.setText("0KB");
                ToastUtil.showToast(getActivity(), R.string.my_account_clear_local_cache_finished);
                break;
            case R.id.ll_help:
                H5_PageForward.h5ForwardToH5Page(getActivity(), getResources().getString(R.string.h5_domian_api_base) + "help.html",
                        getResources().getString(R.string.help), 2023, true);
                break;
            case R.id.tv_logout:
                // The logout request is built with TOKEN before the preferences are cleared below,
                // so it still carries the session token. Both callbacks are empty and nothing
                // waits for the reply, so local logout goes ahead even if the request fails.
                ApiRequests.accountLogout(getActivity(), new HM_TOKEN(TOKEN), new HttpSubscriber<String>(getActivity()) {
                    @Override
                    protected void _onNext(String s) {
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                    }
                }, false, mLifeCycleEvents);
                Unicorn.logout();
                // Wipes the stored user data locally, then the event tells other screens that the
                // user logged out.
                userSharedPreferences.clear();
                EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
                // After clearing notifications, the user is sent home and this activity is closed.
                NotificationHelper.getInstance(getActivity()).cancelAll();
                skipHome();
                finishActivity();
                break;
            default:
                break;
        }
    }
}
