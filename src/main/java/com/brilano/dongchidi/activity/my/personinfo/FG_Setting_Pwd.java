/*
 * Sets a new login password in one of two ways, depending on whether the screen got a phone in its
 * arguments. onCreateView copies the three argument strings into fields and wires the button to
 * submit(). submit() checks the two entries and sends the request. On success it updates the
 * stored have-password flag, posts two events and closes the activity.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_SetingPwdSpecialLogic;
import com.brilano.dongchidi.bean.httpparams.HM_Setting_Pwd;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets a login password. From the forgot-password steps (FG_Find_Pwd, FG_Find_Pwd_2) it gets the
 * phone, its SMS code and the code's token, which prove the account; from settings it has no
 * arguments and sets the password of the logged-in account.
 */
public class FG_Setting_Pwd extends FG_SugarbeanBase {

    /**
     * Stay null when the screen is opened without arguments, and a null phone is what selects the
     * logged-in branch in submit().
     */
    protected String phone, code, token;
    private EditText etNewPwd, etSureNewPwd;

    /**
     * The keys must match the ones read back in onCreateView, or every value arrives as null and
     * the logged-in branch is taken.
     */
    public static Bundle createBundle(String phone, String code, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        bundle.putString("token", token);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phone = bundle.getString("phone");
            code = bundle.getString("code");
            token = bundle.getString("token");
        }
        View content = bindView(R.layout.fg_setting_pwd, container);
        etNewPwd = (EditText) content.findViewById(R.id.et_new_pwd);
        etSureNewPwd = (EditText) content.findViewById(R.id.et_sure_new_pwd);
        Button btnModify = (Button) content.findViewById(R.id.btn_modify);
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return addChildView(content, getResources().getString(R.string.set_pwd));
    }

    protected void submit() {
        String password = etNewPwd.getText().toString();
        // The empty-or-mismatch check comes first, so "abc" and "abd" show pwd_not_null even
        // before the format rule is tried.
        if (TextUtils.isEmpty(password) || !password.equals(etSureNewPwd.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.pwd_not_null));
            return;
        }
        if (!DeviceUtils.isValidPassword(password)) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.activity_login_password));
            return;
        }
        // With no phone the request carries the session TOKEN and the stored MOBILE with no code.
        // Otherwise it carries the argument phone, code and token with no session TOKEN.
        HM_Setting_Pwd request = phone == null ? new HM_Setting_Pwd(TOKEN, 1, MOBILE, null, null, password)
                : new HM_Setting_Pwd(null, 1, phone, code, token, password);
        ApiRequests.setPassword(getActivity(), request, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                // The flag is stored only for a logged-in user, so FG_Setting can show "change"
                // instead of "set" next time.
                if (ISLOGIN) {
                    userSharedPreferences.put("IS_HAVE_PWD", true);
                }
                EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_RESET_PWD));
                EventBus.getDefault().post(new ET_SetingPwdSpecialLogic(ET_SetingPwdSpecialLogic.TASKID_SETTING_PWD));
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Uses the application context for the toast. On error the screen stays open so
                // the user can try again.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
