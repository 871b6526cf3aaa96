/*
 * Phone editor that takes its starting value from the "phone" argument and prefills the inherited
 * text field. submit() sends the typed number as an HM_UpdateBindCompanyInfo request. On success
 * the cached company address is replaced by the address the server returns, not patched with the
 * typed text. It then posts TASKID_MODIFY_FOOD_PHONE and finishes the activity. FG_PersonInfo's
 * event handler shown here has no branch for that task id.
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
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.my.setting.FG_Feedback;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone editor built on the feedback layout: the delivery phone of the company address (TypeID 4),
 * kept in the cached address the company screen reads.
 */
public class FG_EditPersonFoodPhone extends FG_Feedback{

    /**
     * Set from the arguments in onCreateView; null when none were given, which leaves the field
     * empty.
     */
    protected String phone;

    /**
     * The parameter carries the phone number. It is stored under "phone", the key onCreateView
     * reads.
     */
    public static Bundle buildArguments(String name){
        Bundle bundle = new Bundle();
        bundle.putString("phone", name);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after the parent's onCreate, so this 12 is the value left in force.
        maxLength=12;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            phone = bundle.getString("phone","");
        }
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        // Both hint lines are hidden here, unlike the nickname editor.
        tv_hint_1.setVisibility(View.GONE);
        tv_hint_2.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        // The same 79 times getDensityDpi() height as the other editors; a factor of 2.0 gives 158
        // pixels.
        layoutParams.height = (int) (79 * getDensityDpi());
        rl_content.setLayoutParams(layoutParams);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.edit_person_phone));
        btn_submit_feedback.setText(getResources().getString(R.string.sure_modify));
        // The title string is also the input hint and the empty-input toast in submit().
        contentEt.setHint(getResources().getString(R.string.edit_person_phone));
        contentEt.setText(phone);
        DeviceUtils.moveCursorToEnd(contentEt);
        return v;
    }

    @Override
    protected void submit() {
        // Only emptiness is checked; the number's format is not validated here.
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.edit_person_phone));
        }else {
            HM_UpdateBindCompanyInfo request = new HM_UpdateBindCompanyInfo();
            // This request class is shared with the real-name editor, which sends TypeID 2 and
            // RealName instead. Here only TypeID, Mobile and UserToken are filled.
            request.TypeID=4;
            request.Mobile =contentEt.getText().toString();
            request.UserToken=TOKEN;
            ApiRequests.updateBindCompanyInfo(getActivity(),request,new HttpSubscriber<Object>(getActivity(),true){

                @Override
                protected void _onNext(Object o) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                    // The result is cast to BN_PersonInfo, so a payload of another type throws
                    // ClassCastException before the event is posted or the activity closes.
                    updateKitchenCompany(((BN_PersonInfo) o).getAddressInfo());
                    EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_MODIFY_FOOD_PHONE));
                    finishActivity();
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    // The application context is used so the toast does not depend on the activity
                    // still being alive.
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }
            },false,mLifeCycleEvents);

        }
    }
}
