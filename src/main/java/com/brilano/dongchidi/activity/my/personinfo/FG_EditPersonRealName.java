/*
 * Real-name editor built on FG_Feedback that prefills the field from the "name" argument. submit()
 * sends the text as a company-info update with TypeID 2. On success it ignores the response body.
 * Instead it reads the cached company address with fetchKitchenCompany, sets the typed name on it
 * and writes it back with updateKitchenCompany. Only then does it post TASKID_MODIFY_REALNAME and
 * finish the activity.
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

import org.greenrobot.eventbus.EventBus;

public class FG_EditPersonRealName extends FG_Feedback{

    /**
     * Set from the arguments in onCreateView; null without arguments, which leaves the field
     * empty.
     */
    protected String name;

    /**
     * The key "name" must match the one read in onCreateView.
     */
    public static Bundle buildArguments(String name){
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same 12 limit as the sibling editors, set after super.onCreate so it is not
        // overwritten there.
        maxLength=12;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            name = bundle.getString("name","");
        }
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        // Both hint lines are hidden, as in the phone editor.
        tv_hint_1.setVisibility(View.GONE);
        tv_hint_2.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_content.getLayoutParams();
        // Fixed box height of 79 times getDensityDpi(), cast to int.
        layoutParams.height = (int) (79 * getDensityDpi());
        rl_content.setLayoutParams(layoutParams);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.edit_person_name));
        btn_submit_feedback.setText(getResources().getString(R.string.sure_modify));
        // new_name_hint serves both as the field hint and as the empty-input toast in submit().
        contentEt.setHint(getResources().getString(R.string.new_name_hint));
        contentEt.setText(name);
        DeviceUtils.moveCursorToEnd(contentEt);
        return v;
    }

    @Override
    protected void submit() {
        // Only empty input is refused; whitespace-only names are sent as typed.
        if (TextUtils.isEmpty(contentEt.getText().toString())) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.new_name_hint));
        }else {
            HM_UpdateBindCompanyInfo request= new HM_UpdateBindCompanyInfo();
            // TypeID 2 pairs with RealName. The phone editor uses 4 with Mobile on the same
            // request class.
            request.TypeID=2;
            request.RealName = contentEt.getText().toString();
            request.UserToken = TOKEN;
            ApiRequests.updateBindCompanyInfo(getActivity(), request, new HttpSubscriber<Object>(getActivity(),true){

                @Override
                protected void _onNext(Object o) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.modify_success));
                    // companyAddress is an inherited field, reloaded from the cache here so the
                    // write-back starts from the latest stored address.
                    companyAddress = fetchKitchenCompany();
                    // The name comes from the field, not from the server response.
                    companyAddress.setReaName(contentEt.getText().toString());
                    updateKitchenCompany(companyAddress);
                    // Posted only after the cache write, and before the activity closes.
                    EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_MODIFY_REALNAME));
                    finishActivity();
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    // The application context keeps the error toast independent of the activity's
                    // lifetime.
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }
            },false,mLifeCycleEvents);

        }
    }
}
