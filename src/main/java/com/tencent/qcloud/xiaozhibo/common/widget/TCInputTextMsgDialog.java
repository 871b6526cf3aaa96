/*
 * A bottom-anchored dialog with a text field and a send button. On click it hands the trimmed text
 * to the listener with false as the second argument, clears the field and closes. The listener can
 * be set at any time before the click, and without one the text is dropped.
 */
package com.tencent.qcloud.xiaozhibo.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.brilano.dongchidi.R;

/**
 * The chat input of a live page, at the bottom of the screen: the text goes to the listener on send.
 */
public class TCInputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private OnTextSendListener mOnTextSendListener;

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        final EditText input = (EditText) findViewById(R.id.et_input_message);
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means an input of only spaces reaches the listener as an empty string,
                // which the listener has to handle.
                String msg = input.getText().toString().trim();
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg, false);
                }
                // Clearing before dismiss makes the next show of this same dialog start empty,
                // since it keeps its views.
                input.setText("");
                dismiss();
            }
        });
    }
}
