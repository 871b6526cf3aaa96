/*
 * Password change screen whose fields and button are bound through FG_Modify_Pwd_ViewBinding. A
 * button click calls onClick, which validates the input before any network call. The checks run in
 * order: all three fields non-empty, new and confirmation equal, then DeviceUtils.isValidPassword
 * on the new value. The first failing check shows a toast and stops. Only when all pass is an
 * HM_ModifyPerson request with TypeID 1 sent, and on success the activity closes without changing
 * local state.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.my.hm.HM_ModifyPerson;

public class FG_Modify_Pwd extends FG_SugarbeanBase{

    /**
     * The bound fields are set by FG_Modify_Pwd_ViewBinding's constructor and set back to null by
     * its unbind().
     */
    @BindView(R.id.et_old_pwd)
    EditText                                 etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText                                 etNewPwd;
    @BindView(R.id.et_sure_new_pwd)
    EditText                                 etSureNewPwd;
    @BindView(R.id.btn_modify)
    Button                                   btnModify;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The parent's return value is discarded. The view returned is the fg_modify_pwd layout,
        // which addChildView adds under the change_pwd title.
        View v = addChildView(bindView(R.layout.fg_modify_pwd, container), getResources().getString(R.string.change_pwd));
        initViews();
        return v;
    }
    private void initViews() {
    }

    @OnClick(R.id.btn_modify)
    public void onClick() {
        // Example: old "x", new "abc1" and confirm "abc2" pass this check and stop at the equality
        // check below.
        if(TextUtils.isEmpty(etOldPwd.getText().toString()) || TextUtils.isEmpty(etNewPwd.getText().toString()) || TextUtils.isEmpty(etSureNewPwd.getText().toString())){
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.pwd_not_null));
        }else if(!etNewPwd.getText().toString().equals(etSureNewPwd.getText().toString())){
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.pwd_not_null));
        }else if(!DeviceUtils.isValidPassword(etNewPwd.getText().toString())){
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.activity_login_password));
        }else{
            HM_ModifyPerson request = new HM_ModifyPerson();

            // The user token goes in the UserIDGuid slot. TypeID 1 marks a password change, while
            // FG_PersonInfo sends 3 through the same call to change the avatar.
            request.setUserIDGuid(TOKEN);
            request.setTypeID(1);
            request.setOldPassword(etOldPwd.getText().toString());
            request.setPassword(etNewPwd.getText().toString());

            ApiRequests.modifyPersonInfo(getActivity(), request, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    // The success payload is cast to String, so a payload of another type throws
                    // ClassCastException here.
                    onModifySuccess((String) o);
                }
                protected void onModifySuccess(String result){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                    finishActivity();
                }
                @Override
                protected void _onError(BN_Exception exception) {
                    // The application context keeps the toast valid if the activity has already
                    // closed.
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }
}
