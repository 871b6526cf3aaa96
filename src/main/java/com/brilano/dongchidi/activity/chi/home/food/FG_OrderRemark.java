/*
 * Lets the user type an order remark of up to maxLength characters, which is 200 by default.
 * setupViews styles the submit button, shows the full allowance in the counter, and adds a
 * TextWatcher that updates the remaining count after each edit and trims input that goes past the
 * limit. Submitting a non-empty remark posts it on the default EventBus as an
 * ET_FoodSureOrderSpecialLogic with TASKID_ORDER_REMARK and then finishes the activity; an empty
 * remark only shows the inputFeedback toast.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSureOrderSpecialLogic;
import com.brilano.dongchidi.customview.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 填写备注
 */
public class FG_OrderRemark extends FG_SugarbeanBase {
    @BindString(R.string.fg_about_ask_gz)
    String word;
    @BindString(R.string.fg_about_ask_hkysr)
    String wellInput;
    @BindString(R.string.fg_about_ask_tjcg)
    String submitOk;
    @BindString(R.string.submit)
    String submit;
    @BindString(R.string.order_remark_hint_2)
    String inputFeedback;
    @BindView(R.id.rl_content)
    protected RelativeLayout rl_content;

    @BindView(R.id.btn_submit_feedback)
    protected Button btn_submit_feedback;
    @BindView(R.id.inputTextEt)
    protected ClearEditText contentEt;
    @BindView(R.id.fontNumTv)
    protected TextView fontNumTv;

    /**
     * Set in onTextChanged and read in afterTextChanged, so it always holds the text as it was
     * right after the latest edit.
     */
    private CharSequence currentText;
    private int selectionStart;
    private int selectionEnd;
    /**
     * This one value sets both the counter's total and the point at which trimming starts.
     */
    protected int maxLength = 200;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_order_remark, container);
        View _myView = addChildView(contentView, getResources().getString(R.string.order_remark));
        setupViews();
        return _myView;
    }

    protected void setupViews() {
        GradientDrawable buttonDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0f, 22.0f);
        btn_submit_feedback.setBackgroundDrawable(buttonDrawable);
        // Starts with the full maxLength remaining; after each edit the counter shows the
        // remaining count.
        fontNumTv.setText(getResources().getString(R.string.font_num_hint, maxLength, maxLength));
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor is captured before trimming, because the deletion below is made
                // relative to it.
                selectionStart = contentEt.getSelectionStart();
                selectionEnd = contentEt.getSelectionEnd();
                // With maxLength 200, a remark of 150 characters gives 50; typing a 201st
                // character gives -1, and the block below then removes the character just before
                // the cursor.
                int canEditCount = maxLength - currentText.length();
                fontNumTv.setText(getResources().getString(R.string.font_num_hint, canEditCount, maxLength));
                if (currentText.length() > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // The cursor is copied to a local because setText runs this watcher again,
                    // which overwrites selectionStart.
                    int tempSelection = selectionStart;
                    contentEt.setText(s);
                    contentEt.setSelection(tempSelection);
                }
            }
        });
    }

    @OnClick({R.id.btn_submit_feedback})
    void onClick(View v) {
        // Only the submit button is routed here; any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.btn_submit_feedback:
                submitRemark();
                break;
            default:
                break;
        }
    }

    //提交备注
    protected void submitRemark() {
        String remark = contentEt.getText().toString();
        // TextUtils.isEmpty checks only for zero length, so a remark made of spaces still counts
        // as filled in and gets posted.
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showToast(getActivity(), inputFeedback);
        } else {
            ET_FoodSureOrderSpecialLogic eventBusBean = new ET_FoodSureOrderSpecialLogic(ET_FoodSureOrderSpecialLogic.TASKID_ORDER_REMARK);
            eventBusBean.remark = contentEt.getText().toString();
            // The event goes out before the activity finishes, so a subscriber receives the remark
            // even though this screen then closes.
            EventBus.getDefault().post(eventBusBean);
            finishActivity();
        }
    }

}
