/*
 * Shows the account settings screen: cache size, app version, bound phone, password status and
 * third-party binding. refreshSettingViews fills these from inherited login fields once
 * onCreateView has bound the layout. Row clicks arrive through onClick, which opens other screens,
 * clears the cache, starts WeChat binding or logs out. Cache work reports to cacheHandler with
 * message codes 22 (size in KB) and 11 (cleared), and only the handler touches the views.
 * Third-party binding runs in two steps, authorizeThirdParty then authListener, and needs onCreate
 * to register the fragment so activityForResultHandler can pass activity results to the share SDK.
 */
package com.brilano.dongchidi.activity.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.FG_AboutUs;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_Mobile;
import com.brilano.dongchidi.activity.my.personinfo.FG_Setting_Pwd;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_TOKEN;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserThird;
import com.brilano.dongchidi.bean.eventtypes.ET_MySpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.login.BN_ThirdLogin;
import com.brilano.dongchidi.bean.system.BN_AppVersion;
import com.brilano.dongchidi.upgrade.UpgradeChecker;
import com.brilano.dongchidi.upgrade.UpgradeHelper;
import com.brilano.dongchidi.utils.FileUtils;
import com.brilano.dongchidi.utils.NotificationHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Setting_Chi extends FG_SugarbeanBase implements AppEventListener {

    /**
     * Runs on the looper of the thread that constructs the fragment, so the worker in clearCache
     * can report through it and the label changes happen there. Code 22 carries a Long size in KB
     * and is formatted below. Code 11 resets the label to "0KB", the exact text onClick checks
     * before clearing.
     */
    private Handler cacheHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 22:
                    if (tv_cache_size != null) {
                        long kb = (Long) msg.obj;
                        // Because kb is a whole number, the rounding leaves it unchanged: 0 gives
                        // "0.0" and is shown as "0KB", while 500 shows as "500.0KB".
                        if ((int) kb < 1024) {
                            double kbs = new BigDecimal(kb).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (String.valueOf(kbs).equals("0.0")) {
                                tv_cache_size.setText("0KB");
                            } else {
                                tv_cache_size.setText(kbs + "KB");
                            }
                        } else {
                            // e.g. 2560 KB gives "2.5MB".
                            double mb = kb/1024.0;
                            // Rounds half up to one decimal: 1100 KB is 1.0742 MB and shows as
                            // "1.1MB".
                            double mbs = new BigDecimal(mb).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            tv_cache_size.setText(mbs + "MB");
                        }
                    }
                    break;
                case 11:// clear cache finished
                    tv_cache_size.setText("0KB");
                    ToastUtil.showToast(getActivity(), R.string.my_account_clear_local_cache_finished);
                    break;

                default:
                    break;
            }
        }
    };

    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;

    @BindView(R.id.tv_third_name)
    TextView tv_third_name;

    @BindView(R.id.ll_login_pwd)
    LinearLayout ll_login_pwd;

    @BindView(R.id.tv_pwd_set_status)
    TextView tv_pwd_set_status;

    @BindView(R.id.iv_arrow_phone)
    ImageView iv_arrow_phone;

    @BindView(R.id.ll_phone_bind)
    LinearLayout ll_phone_bind;

    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;

    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;

    @BindView(R.id.tv_newest_version)
    TextView tv_newest_version;

    @BindView(R.id.tv_version)
    TextView tv_version_name;

    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;

    @BindView(R.id.tv_cache)
    TextView tv_cache_size;

    @BindView(R.id.ll_clean_cache)
    LinearLayout llCleanCache;

    /** 分享api */
    UMShareAPI shareAPI;

    /** 第三方授权监听回调 */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @descrption 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The loading dialog opened here is dismissed by onComplete, onError or onCancel.
            DialogUtil.showLoadingDialog(getActivity());
        }

        /**
         * @descrption 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Receives the profile requested in authorizeThirdParty, extracts the uid and
            // nickname, and binds them to the logged-in account through updateUserThird.
            Log.d("user info", "user info:" + data.toString());
            DialogUtil.dismissLoadingDialog();
            String uid = "";
            String name = "";
            String usericon = "";
            String result;
            String status;
            String screen_name;
            BN_ThirdLogin entity;
            // Sina returns JSON. When "result" is empty, the profile is parsed from the "status"
            // JSON and the nickname comes from the separate "screen_name" key; otherwise "result"
            // holds the whole profile. If parsing throws JsonSyntaxException, uid and name keep
            // their empty defaults and the request below is still sent.
            if (platform == SHARE_MEDIA.SINA) {
                if (data != null) {
                    Gson gson = new Gson();
                    result = data.get("result");
                    try {
                        if (TextUtils.isEmpty(result)) {
                            status = data.get("status");
                            screen_name = data.get("screen_name");
                            entity = gson.fromJson(status, BN_ThirdLogin.class);
                            entity.setScreen_name(screen_name);
                        } else {
                            entity = gson.fromJson(result, BN_ThirdLogin.class);
                        }
                        uid = entity.getIdstr(); // 用户在当前开放应用内的唯一标识
                        name = entity.getScreen_name(); // 用户昵称
                        usericon = entity.getProfile_image_url(); // 用户头像
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (data != null) {
                    // Other platforms give flat keys. For each field, the last matching key in
                    // iteration order that has a non-empty value wins: "screen_name" or "nickname"
                    // for the name, "openid" for the id, "profile_image_url" or "headimgurl" for
                    // the avatar.
                    for (String key : data.keySet()) {

                        if(key.equals("screen_name") || key.equals("nickname")){
                            if(!TextUtils.isEmpty(data.get(key))){
                                name = data.get(key).toString();
                            }
                        }else if(key.equals("openid")){
                            if(!TextUtils.isEmpty(data.get(key))){
                                uid = data.get(key).toString();
                            }
                        }else if(key.equals("profile_image_url") || key.equals("headimgurl")){
                            if(!TextUtils.isEmpty(data.get(key))){
                                usericon = data.get(key).toString();
                            }
                        }
                    }
                }
            }
            // Copied to a final local so the anonymous subscriber can show the bound nickname. The
            // request sends the token, uid and name. On success the row shows the name and is
            // disabled so it cannot be bound again; errors are ignored.
            final String screen_name2 = name;
            ApiRequests.updateUserThird(getActivity(), new HM_UpdateUserThird(TOKEN, uid, name), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.bind_success));
                    tv_third_name.setText(screen_name2);
                    ll_third_login.setEnabled(false);
                }

                @Override
                protected void _onError(BN_Exception e) {

                }
            }, false, mLifeCycleEvents);
        }

        /**
         * @descrption 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("share", action + t.getMessage());
            // Failure and cancel close the dialog and show a fixed toast; nothing is bound.
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);
        shareAPI = UMShareAPI.get(getActivity());
        // Hands the saved state to the share SDK, as the counterpart of onSaveInstanceState below.
        // Every callback of this listener is empty, so any restored result is dropped.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
        setNeedEventBus(true);
        // Requests the latest version when the fragment is created. On success the result goes to
        // UpgradeHelper and the label shows the check-new-version text in color_06. The null
        // checks cover a response that arrives after the views are unbound.
        SystemRequests.getAppVersion(getActivity(), new HttpSubscriber<BN_AppVersion>(getActivity()) {
            @Override
            protected void _onNext(BN_AppVersion version) {
                onVersionLoaded(version);

            }

            protected void onVersionLoaded(BN_AppVersion version) {
                UpgradeHelper.handleVersion(version);
                if (tv_newest_version != null) {
                    tv_newest_version.setText(getResources().getString(R.string.check_new_version));
                    tv_newest_version.setTextColor(getResources().getColor(R.color.color_06));
                    tv_newest_version.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Only this error code switches the label to the up-to-date text in color_03; any
                // other error leaves the label as it was.
                if (getActivity() != null && e.getErrorCode() == 17041211 && tv_newest_version != null) {
                    tv_newest_version.setText(getResources().getString(R.string.is_newest_version));
                    tv_newest_version.setTextColor(getResources().getColor(R.color.color_03));
                    tv_newest_version.setVisibility(View.VISIBLE);
                }
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be bound before refreshSettingViews, which writes to the bound views;
        // addChildView then wraps it with the settings title.
        View view = bindView(R.layout.fg_setting_chi, container);
        view = addChildView(view, getResources().getString(R.string.setting));
        refreshSettingViews();
        return view;
    }

    /**
     * Fills every row from the inherited account fields. With no MOBILE, the phone row stays
     * enabled and shows its arrow. Once a phone is bound, the row shows the number and is
     * disabled, which stops its clicks. The password text changes only when IS_HAVE_PWD is set. A
     * bound third-party account shows THIRD_NICKNAME and disables that row.
     */
    private void refreshSettingViews() {
        tv_version_name.setText(getResources().getString(R.string.version_hint, DeviceUtils.getVersionName(getActivity())));
        loadCacheSize();
        if (TextUtils.isEmpty(MOBILE)) {
            ll_phone_bind.setEnabled(true);
            tv_phone_num.setText(getResources().getString(R.string.login_pwd_no_setted));
            iv_arrow_phone.setVisibility(View.VISIBLE);
        } else {
            tv_phone_num.setText(MOBILE);
            ll_phone_bind.setEnabled(false);
            iv_arrow_phone.setVisibility(View.INVISIBLE);
        }
        if (IS_HAVE_PWD) {
            tv_pwd_set_status.setText(getResources().getString(R.string.login_pwd_setted));
        }
        if (THIRD_LOGIN) {
            tv_third_name.setText(THIRD_NICKNAME);
            ll_third_login.setEnabled(false);
        } else {
            tv_third_name.setText(getResources().getString(R.string.account_not_bind));
        }
    }

    /**
     * Measures only the "image_cache" folder under the app cache directory, on the calling thread,
     * and posts the size as code 22. Integer division drops partial kilobytes, so 900 bytes report
     * 0 and display "0KB". Any exception is printed and leaves the label unchanged.
     */
    protected void loadCacheSize() {
        try {
            File cacheDir = new File(LotteryApplication.getInstance().getCacheDir(), "image_cache");
            long size = FileUtils.getFolderSize(cacheDir) / 1024;

            Message msg = new Message();
            msg.what = 22;
            msg.obj = size;
            cacheHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the whole app cache directory on a new thread, then sends code 11 so the handler
     * updates the label and shows the toast on its own looper.
     */
    private void clearCache() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                File cacheDir = LotteryApplication.getInstance().getCacheDir();
                FileUtils.deleteFolder(cacheDir);
                cacheHandler.sendEmptyMessage(11);
            }
        }).start();

    }

    /**
     * Each loginWith method posts the third-login event from a new thread rather than from the
     * caller's thread.
     */
    public void loginWithSina() {
        new Thread() {
            @Override
            public void run() {
                postThirdLoginEvent(SHARE_MEDIA.SINA);
            }
        }.start();
    }

    public void loginWithQQ() {
        new Thread() {
            @Override
            public void run() {
                postThirdLoginEvent(SHARE_MEDIA.QQ);
            }
        }.start();
    }

    public void loginWithWeixin() {
        new Thread() {
            @Override
            public void run() {
                postThirdLoginEvent(SHARE_MEDIA.WEIXIN);
            }
        }.start();
    }

    /**
     * Maps the platform to the event's type code: QQ gives 1, WEIXIN 2, SINA 3, and any other
     * platform -1. The event goes to the default EventBus with TASKID_THIRD_LOGIN.
     */
    private void postThirdLoginEvent(SHARE_MEDIA share_media) {
        int type = -1;
        if (share_media == SHARE_MEDIA.QQ) {
            type = 1;
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            type = 2;
        } else if (share_media == SHARE_MEDIA.SINA) {
            type = 3;
        }
        EventBus.getDefault().post(new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_THIRD_LOGIN, type));
    }

    @OnClick({
            R.id.ll_check_update,
            R.id.ll_clean_cache,
            R.id.tv_logout,
            R.id.ll_about_us,
            R.id.ll_feedback,
            R.id.ll_login_pwd,
            R.id.ll_phone_bind,
            R.id.ll_third_login
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_clean_cache:// clear cache
                // Skips clearing when the label reads exactly "0KB", which the handler shows for a
                // zero size and after a clear.
                if (tv_cache_size.getText().equals("0KB")) {
                    ToastUtil.showToast(getActivity(), R.string.my_account_no_cache);
                    return;
                }
                clearCache();
                break;
            // HM_TOKEN captures TOKEN before userSharedPreferences.clear() runs. The server
            // reply is not awaited, so local logout proceeds whether or not the request succeeds.
            case R.id.tv_logout:// log out
                EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_HIDE_REDPOINT));
                ApiRequests.accountLogout(getActivity(), new HM_TOKEN(TOKEN), new HttpSubscriber<String>(getActivity(), true) {
                    @Override
                    protected void _onNext(String s) {
                        handleLogoutResult(s);
                    }

                    @Override
                    protected void _onError(BN_Exception e) {

                    }

                    protected void handleLogoutResult(String s) {

                    }
                }, false, mLifeCycleEvents);
                // After the request is sent, Unicorn is logged out. A third-party login event is
                // then posted for "WX", "QQ" or "WB" sessions, and none for other values. Only
                // after that are stored user data cleared, the logout event posted, notifications
                // cancelled and the screen left.
                Unicorn.logout();
                if (LOGIN_TYPE.equals("WX")) {
                    loginWithWeixin();
                } else if (LOGIN_TYPE.equals("QQ")) {
                    loginWithQQ();
                } else if (LOGIN_TYPE.equals("WB")) {
                    loginWithSina();
                }
                userSharedPreferences.clear();
                EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT));
                NotificationHelper.getInstance(getActivity()).cancelAll();
                skipHome();
                finishActivity();
                break;
            case R.id.ll_phone_bind:
                if (TextUtils.isEmpty(MOBILE)) {
                    intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(), "");
                    startActivity(intent);
                }
                break;
            case R.id.ll_login_pwd:
                // Setting a password requires a bound phone; without MOBILE only a toast is shown.
                if (TextUtils.isEmpty(MOBILE)) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.please_first_bind_phone));
                    return;
                }
                intent = AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(), "");
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                intent = AC_ContainFGBase.createIntent(getActivity(), FG_Feedback_New.class.getName(), "");
                startActivity(intent);
                break;
            case R.id.ll_third_login:
                // Only WeChat binding is offered, and only when the WeChat app is installed.
                if (shareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {

                    authorizeThirdParty(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_install_weixin));
                }
                break;

            case R.id.ll_about_us:
                intent = AC_ContainFGBase.createIntent(getActivity(), FG_AboutUs.class.getName(), "");
                startActivity(intent);
                break;

            case R.id.ll_check_update:
                UpgradeChecker.getInstance(getActivity()).check(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the share SDK when the fragment's view goes away.
        UMShareAPI.get(getActivity()).release();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event) {
        // After phone binding completes, getUserInfo is called and the row shows MOBILE and is
        // disabled. After a password reset, the password row is disabled and marked as set.
        if (event.taskId == ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE) {
            getUserInfo();
            tv_phone_num.setText(MOBILE);
            ll_phone_bind.setEnabled(false);
        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_RESET_PWD) {
            ll_login_pwd.setEnabled(false);
            tv_pwd_set_status.setText(getResources().getString(R.string.login_pwd_setted));
        }
    }


    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        // Forwards results routed by the container activity to the share SDK, which completes the
        // OAuth flow started in authorizeThirdParty.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /** 获取第三方应用授权。暂时只有微信 */
    private void authorizeThirdParty(SHARE_MEDIA share_media) {
        // First step of binding is OAuth verification. Only a completion with action 0 goes on to
        // request the platform profile, which authListener then binds. Error and cancel only close
        // the loading dialog.
        shareAPI.doOauthVerify(getActivity(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                AppLogger.debug("login start", "" + platform.name());
                DialogUtil.showLoadingDialog(getActivity());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (action == 0) {
                    DialogUtil.dismissLoadingDialog();
                    shareAPI.getPlatformInfo(getActivity(), share_media, authListener);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                AppLogger.debug("login", t.getMessage());
                DialogUtil.dismissLoadingDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                DialogUtil.dismissLoadingDialog();
            }
        });
    }
}
