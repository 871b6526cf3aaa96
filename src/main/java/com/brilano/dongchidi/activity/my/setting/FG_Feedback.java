package com.brilano.dongchidi.activity.my.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * A one-field text editor: the feedback screen (FG_Feedback_New) and the nickname, real-name and
 * delivery-phone editors are built on it. Each subclass sets maxLength in onCreate, restyles the
 * views after super.onCreateView, and sends the text in submit().
 */
public abstract class FG_Feedback extends FG_SugarbeanBase {

    /**
     * Longest text the field accepts; read once, when the view is built.
     */
    protected int maxLength = 200;

    protected TextView tv_hint_1, tv_hint_2;
    protected RelativeLayout rl_content;
    protected EditText contentEt;
    protected Button btn_submit_feedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View content = bindView(R.layout.fg_feedback, container);
        tv_hint_1 = (TextView) content.findViewById(R.id.tv_hint_1);
        tv_hint_2 = (TextView) content.findViewById(R.id.tv_hint_2);
        rl_content = (RelativeLayout) content.findViewById(R.id.rl_content);
        contentEt = (EditText) content.findViewById(R.id.et_content);
        btn_submit_feedback = (Button) content.findViewById(R.id.btn_submit_feedback);
        contentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        btn_submit_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return addChildView(content, getResources().getString(R.string.feedback));
    }

    /**
     * Sends the text of contentEt.
     */
    protected abstract void submit();
}
