/*
 * Shows a dialog where the user types a comment of at most 100 characters and sends it for a plan
 * id taken from the fragment arguments. onClick checks the text and then calls one of two senders,
 * chosen by the orderShare flag. Each sender posts its own event type on success and toasts the
 * server's error text on failure.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.comment.HM_PlanComment;
import com.brilano.dongchidi.bean.eventtypes.ET_OrderCommentSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_ShareOrderCommentSpecialLogic;

import org.greenrobot.eventbus.EventBus;

public class FG_Replay_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    EditText etContent;
    TextView tvCancel;
    TextView tvSure;
    /**
     * Read from the "planId" argument in dialogView; it is 0 when the arguments hold no such key.
     */
    private int planId;
    /**
     * Chooses the share-order comment request over the plan comment request; it is false when only
     * the one-argument createArguments was used.
     */
    private boolean orderShare;//是否是订单分享


    /**
     * Leaves "orderShare" unset, so dialogView reads false and the plain plan comment path is
     * used.
     */
    public static Bundle createArguments(int planId) {
        Bundle args = new Bundle();
        args.putInt("planId", planId);
        return args;
    }

    public static Bundle createArguments(int planId, boolean orderShare) {
        Bundle args = new Bundle();
        args.putInt("planId", planId);
        args.putBoolean("orderShare", orderShare);
        return args;
    }

    @Override
    protected View dialogView() {
        Bundle bundle = getArguments();
        // Arguments are read here rather than in onCreate, so planId and orderShare are set before
        // any click can reach onClick.
        if (bundle != null) {
            planId = bundle.getInt("planId");
            orderShare = bundle.getBoolean("orderShare");
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_replay_dialog, null);

        etContent = (EditText) view.findViewById(R.id.et_retray_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        return view;
    }

    /**
     * Cancel just closes the dialog. Confirm checks the text, sends it and closes the dialog
     * without waiting for the reply, so the reply is only reported by the toasts in the subscriber
     * callbacks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_sure:
                // TextUtils.isEmpty rejects only zero-length text; a comment made only of spaces
                // gets past this check.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.retray_content_not_null));
                } else {
                    // Counts UTF-16 chars, so 100 chars are accepted and 101 are rejected; the
                    // dialog stays open in both error cases.
                    if (etContent.getText().toString().length() > 100) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.retray_content_max_100));
                    } else {
                        if (orderShare) {
                            this.shareOrderCmt();
                        }else {
                            this.cmt();
                        }
                        // Runs right after the request starts, before any response arrives.
                        this.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the text with the extra constructor value 1. On success it posts
     * ET_ShareOrderCommentSpecialLogic with TASKID_COMMENT_SEND so that subscribers can react,
     * then toasts a success hint.
     */
    private void shareOrderCmt() {
        HM_PlanComment hm = new HM_PlanComment(etContent.getText().toString(), planId,1);
        HmRequestApi.sendShareOrderComment(getActivity(),hm, new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object o) {
                handleSuccess((BN_BaseObj) o);
            }

            protected void handleSuccess(BN_BaseObj bn_baseObj) {
                EventBus.getDefault()
                        .post(new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_SEND));
                // The toasts use the application context, which does not depend on the dialog that
                // has already been dismissed.
                ToastUtil.showToast(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.send_success_hint));
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(),bn_exception.getErrorDesc());
            }
        }, false, null);

    }

    /**
     * Same flow as shareOrderCmt, but it uses the two-argument HM_PlanComment, calls
     * submitPlanComment and posts ET_OrderCommentSpecialLogic on success.
     */
    private void cmt() {
        HM_PlanComment hm = new HM_PlanComment(etContent.getText().toString(), planId);
        HmRequestApi.submitPlanComment(getActivity(), hm, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                handleSuccess((BN_BaseObj) o);
            }

            protected void handleSuccess(BN_BaseObj bn_baseObj) {
                EventBus.getDefault()
                        .post(new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_SEND));
                ToastUtil.showToast(CommonApplication.getAppContext(), CommonApplication.getAppContext().getString(R.string.send_success_hint));
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
            }
        }, false, null);
    }


}
