/*
 * Nickname editor built on FG_Feedback's inherited layout and fields. It reads the current
 * nickname from the "nickname" argument and prefills the inherited contentEt. submit() sends the
 * edited text as an HM_UpdateUserNickName request. On success it stores the text in the user
 * preferences under "nickName", posts TASKID_MODIFY_NICKNAME and finishes the activity.
 * FG_PersonInfo's handler for that event reloads user info and locks its nickname row.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.my.setting.FG_Feedback;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserNickName;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;

import org.greenrobot.eventbus.EventBus;

public class FG_EditPerson extends FG_Feedback{

    /**
     * Filled from the arguments in onCreateView; stays null when the fragment has no arguments,
     * and setText(null) then leaves the field empty.
     */
    protected String nickname;

    CustomDialog loadingDialog;

    /**
     * The key "nickname" must match the one onCreateView reads. Bundle.getString returns the ""
     * default there when null was stored.
     */
    public static Bundle buildArguments(String name){
        Bundle bundle = new Bundle();
        bundle.putString("nickname", name);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so this 12 replaces any maxLength the parent sets during
        // its own onCreate.
        maxLength=12;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent creates the view that holds the inherited widgets configured below, so this
        // call must come first.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            nickname = bundle.getString("nickname","");
        }
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        // Unlike the phone and real-name editors, both hint lines are shown here.
        tv_hint_1.setVisibility(View.VISIBLE);
        tv_hint_2.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        // The height is 79 times getDensityDpi(). With a factor of 3.0 that is 237 pixels, and the
        // cast truncates any fraction.
        layoutParams.height = (int) (79 * getDensityDpi());
        rl_content.setLayoutParams(layoutParams);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.edit_person_nickname));
        btn_submit_feedback.setText(getResources().getString(R.string.sure_modify));
        contentEt.setHint(getResources().getString(R.string.new_nickname_hint));
        contentEt.setText(nickname);
        DeviceUtils.moveCursorToEnd(contentEt);
        return v;
    }

    @Override
    protected void submit() {
        // Only empty text is rejected. A string of spaces passes and is sent unchanged.
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.nickname_hint));
        } else {

            HM_UpdateUserNickName request = new HM_UpdateUserNickName(TOKEN,contentEt.getText().toString());
            ApiRequests.updateUserNickName(getActivity(), request, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    // The success payload is cast to String, so a payload of another type throws
                    // ClassCastException here.
                    onModifySuccess((String) o);
                }

                protected void onModifySuccess(String result){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                    // The stored value comes from the field, not from the server result, so it is
                    // exactly what the user typed.
                    userSharedPreferences.put("nickName", (Object) contentEt.getText().toString());
                    EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_MODIFY_NICKNAME));
                    // Finishing comes last, after the preference write and the event post.
                    finishActivity();
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    // The application context outlives the activity, so the toast can still be
                    // shown if the screen is already gone.
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

        }
    }
}
