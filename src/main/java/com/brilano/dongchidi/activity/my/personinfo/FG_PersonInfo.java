/*
 * Profile screen showing the avatar, nickname, bound mobile and ID card, built on
 * FG_PhotoSelectBase. initData calls getUserInfo and then renders the inherited fields HEAD_IMG,
 * NICKNAME, MOBILE, REAL_NAME and ID_CARD_NUM, locking rows whose value is already set. Row clicks
 * open the edit and bind screens in new activities. ET_PersonSpecailLogic events are handled in
 * onEventMainThread, which reloads user info and locks the matching row. Changing the avatar runs
 * from showPhotoChooser through onActivityResult and an upload to updateHeadImage.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_PhotoSelectBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.my.hm.HM_ModifyPerson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_PersonInfo extends FG_PhotoSelectBase{
    @BindView(R.id.iv_user_icon)
    ImageView                                 ivUserIcon;
    @BindView(R.id.tv_user_nickname)
    TextView                                  tvUserNickname;
    @BindView(R.id.tv_user_phone)
    TextView                                  tvUserPhone;
    @BindView(R.id.tv_user_idcard)
    TextView                                  tvUserIdcard;
    @BindView(R.id.ll_nickname)
    LinearLayout                              llNickname;
    @BindView(R.id.ll_phone_cert)
    LinearLayout                              llPhoneCert;
    @BindView(R.id.ll_id_cert)
    LinearLayout                              llIdCert;
    @BindView(R.id.iv_arrow_0)
    ImageView                                 iv_arrow_0;
    @BindView(R.id.iv_arrow_1)
    ImageView                                 iv_arrow_1;
    @BindView(R.id.iv_arrow_2)
    ImageView                                 iv_arrow_2;
    @BindView(R.id.ll_change_icon)
    LinearLayout                              llChangeIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so event delivery to onEventMainThread is enabled before the screen
        // starts.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The parent's return value is discarded; the returned view wraps fg_person_info under the
        // person_info title.
        View v = addChildView(bindView(R.layout.fg_person_info, container), getResources().getString(R.string.person_info));
        initData();
        return v;
    }

    private void initData(){
        // getUserInfo runs before any inherited field is read below, so the rows use freshly
        // loaded values.
        getUserInfo();
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG,ivUserIcon, R.drawable.img_head);
        tvUserNickname.setText(NICKNAME);
        // Once a nickname exists, the arrow is hidden and the row disabled, so a tap no longer
        // opens the editor.
        if(!HAV_NICKNAME){
            iv_arrow_0.setVisibility(View.VISIBLE);
            llNickname.setEnabled(true);
        }else {
            iv_arrow_0.setVisibility(View.GONE);
            llNickname.setEnabled(false);
        }
        // The mobile and ID rows are only changed when a value is bound. In the unbound branch,
        // the arrow and enabled state stay as the layout defines them.
        if(TextUtils.isEmpty(MOBILE)){
            tvUserPhone.setText(getResources().getString(R.string.bind_hint));
        }else{
            tvUserPhone.setText(MOBILE);
            iv_arrow_1.setVisibility(View.GONE);
            llPhoneCert.setEnabled(false);
        }
        if(TextUtils.isEmpty(ID_CARD_NUM)){
            tvUserIdcard.setText(getResources().getString(R.string.bind_hint));
        }else{
            // Example: REAL_NAME "A" and ID_CARD_NUM "123" display as A(123).
            tvUserIdcard.setText(REAL_NAME+"("+ID_CARD_NUM+")");
            iv_arrow_2.setVisibility(View.GONE);
            llIdCert.setEnabled(false);
        }
    }

    @OnClick({R.id.ll_phone_cert, R.id.ll_change_icon, R.id.ll_nickname, R.id.ll_id_cert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_phone_cert:
                // The handler below locks this row when TASKID_BIND_MOBILE_COMPLETE arrives.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Mobile.class.getName(),""));
                break;
            case R.id.ll_change_icon:
                showPhotoChooser();
                break;
            case R.id.ll_nickname:
                // The nickname is passed through FG_EditPerson.buildArguments so its argument key
                // matches the editor's.
                Bundle bundle = FG_EditPerson.buildArguments(NICKNAME);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_EditPerson.class.getName(), "",bundle));
                break;
            case R.id.ll_id_cert:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(),""));
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event){
        if(event.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_NICKNAME){
            getUserInfo();
            tvUserNickname.setText(NICKNAME);
            iv_arrow_0.setVisibility(View.GONE);
            llNickname.setEnabled(false);
        }else if(event.taskId == ET_PersonSpecailLogic.TASKID_BIND_IDCARD){
            getUserInfo();
            tvUserIdcard.setText(REAL_NAME+"("+ID_CARD_NUM+")");
            iv_arrow_2.setVisibility(View.GONE);
            llIdCert.setEnabled(false);
        }else if(event.taskId == ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE){
            getUserInfo();
            tvUserPhone.setText(MOBILE);
            iv_arrow_1.setVisibility(View.GONE);
            llPhoneCert.setEnabled(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(cropperPath + "\n" +photoPath);


        // -1 is Activity.RESULT_OK; any other result code leaves the avatar and the server
        // untouched.
        if (resultCode == -1) {
            // The image at cropperPath is shown before the upload, so the preview appears at once.
            // The updateHeadImage failure path later puts back the stored avatar.
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), cropperPath,ivUserIcon, R.drawable.img_head);
            // The upload is labelled with ACCOUNT_NAME. Its success payload is cast to String and
            // passed to updateHeadImage as the image URL.
            ApiRequests.uploadFileWithText(getActivity(),ACCOUNT_NAME,cropperPath, new HttpSubscriber(getActivity()
            ) {

                @Override
                protected void _onNext(Object o) {
                    onUploadSuccess((String) o);
                }

                protected void onUploadSuccess(String url){
                    updateHeadImage(url);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * Second step of the avatar change: the uploaded URL is sent as FaceUrl with TypeID 3, using
     * the same request class as the password change (TypeID 1).
     */
    protected void updateHeadImage(final String url) {
        HM_ModifyPerson request = new HM_ModifyPerson();

        request.setTypeID(3);
        request.setUserIDGuid(TOKEN);
        request.setFaceUrl(url);

        ApiRequests.modifyPersonInfo(getActivity(), request, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                // The cached URL changes only after the server accepts it. On error the message is
                // shown and the saved avatar is displayed again.
                userSharedPreferences.put("headImageUrl", (Object) url);
            }
            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                // Calling getUserInfo first gives the next line the stored HEAD_IMG rather than
                // the preview shown at upload.
                getUserInfo();
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG,ivUserIcon, R.drawable.img_head);
            }
        }, false, mLifeCycleEvents);
    }
}
