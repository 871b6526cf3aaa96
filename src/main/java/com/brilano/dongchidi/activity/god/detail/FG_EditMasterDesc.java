/*
 * Edits the master's description. The arguments carry the current text and the master id.
 * onCreateView fills the EditText and turns the head bar's custom text into a colored save action.
 * Tapping it trims the text, refuses empty input with a toast, and sends the text as an HM_Intro.
 * On success it toasts the server message, posts TASKID_EDIT_MASTER_DESC and closes the screen. On
 * error it only toasts.
 */
package com.brilano.dongchidi.activity.god.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.brilano.dongchidi.bean.god.hm.HM_Intro;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑大神简介: the master's own description, opened from FG_MasterDetail with the text it shows.
 * The head bar's save sends it; FG_MasterDetail reloads on TASKID_EDIT_MASTER_DESC.
 */
public class FG_EditMasterDesc extends FG_SugarbeanBase {

    protected EditText etMasterDesc;
    /**
     * Stays null if the fragment was created without arguments, and the EditText then starts
     * empty.
     */
    protected String desc;
    protected int masterId;

    /**
     * The keys "desc" and "masterId" must match the ones read back in onCreateView.
     */
    public static Bundle createArguments(String desc, int masterId) {
        Bundle bundle = new Bundle();
        bundle.putString("desc", desc);
        bundle.putInt("masterId", masterId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fg_edit_master_desc, container, false);
        etMasterDesc = (EditText) contentView.findViewById(R.id.et_master_desc);
        Bundle bundle = getArguments();
        if (bundle != null) {
            desc = bundle.getString("desc");
            // getInt gives 0 when the key is missing.
            masterId = bundle.getInt("masterId");
        }
        etMasterDesc.setText(desc);
        // The custom text slot of the head bar serves as the save button, and its taps arrive in
        // onCustomTextEvent.
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.save));
        mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));
        // addChildView wraps the form under the edit_master_desc title.
        return addChildView(contentView, getResources().getString(R.string.edit_master_desc));
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // Trimming makes whitespace-only input count as empty. For example, "   " becomes "" and
        // gets the master_desc_empty toast without any request.
        String intro = etMasterDesc.getText().toString().trim();
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.master_desc_empty));
            return;
        }
        HmRequestApi.submitIntro(getActivity(), new HM_Intro(intro), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), ((BN_BaseObj) o).getMsg());
                // The event is posted before finishActivity, so the detail screen hears of the
                // change as this screen closes.
                EventBus.getDefault().post(new ET_MasterDetailSpecailLogic(ET_MasterDetailSpecailLogic.TASKID_EDIT_MASTER_DESC));
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Errors leave the screen open so the text can be sent again. The toast uses the
                // application context, not the activity.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
