/*
 * Dialog that asks for reply text and needs at least 20 characters before it accepts it. On
 * confirm it posts an ET_PlanDetailSpecailLogic event with TASKID_REPLAY and the entered text on
 * the default EventBus, then dismisses. Cancel only dismisses.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_PlanDetailSpecailLogic;

import org.greenrobot.eventbus.EventBus;

public class FG_LiaoReplay_Dialog extends FG_Dialog_Base implements View.OnClickListener {
    EditText contentEdit;
    TextView cancelView, sureView;

    /**
     * Builds an argument Bundle that carries filterJson under the key "filterJson".
     */
    public static Bundle newArguments(String filterJson) {
        Bundle args = new Bundle();
        args.putString("filterJson", filterJson);
        return args;
    }

    @Override
    protected View dialogView() {
        // The view is inflated with no parent, so the layout params declared on the layout's root
        // are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_replay_liao_dialog, null);
        contentEdit = (EditText) view.findViewById(R.id.et_retray_content);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        sureView = (TextView) view.findViewById(R.id.tv_sure);

        // Both buttons use this dialog as the listener, so onClick handles them by id.
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                //最少输入20个字，
                if (contentEdit.getText().toString().length()<20){
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.retray_content_less_20));
                }else{
                    // Subscribers get the text exactly as typed, without trimming.
                    EventBus.getDefault().post(new ET_PlanDetailSpecailLogic(ET_PlanDetailSpecailLogic.TASKID_REPLAY, contentEdit.getText().toString()));
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
