package com.brilano.dongchidi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：1-9、删除、0、确定，按键回调给 KeyBoardListener
 */
public class KeyBoardView extends LinearLayout implements View.OnClickListener {

    private static final String DELETE = "\u232B";
    private static final String CONFIRM = "\u2713";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE, "0", CONFIRM};

    private KeyBoardListener listener;

    public interface KeyBoardListener {
        void onNumberClick(int number);

        void onDeleteClick();

        void onConfirmClick();
    }

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                TextView key = new TextView(context);
                key.setText(KEYS[row * 3 + column]);
                key.setTextSize(20);
                key.setGravity(Gravity.CENTER);
                key.setOnClickListener(this);
                line.addView(key, new LayoutParams(0, (int) (48 * density), 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        String key = ((TextView) v).getText().toString();
        if (DELETE.equals(key)) {
            listener.onDeleteClick();
        } else if (CONFIRM.equals(key)) {
            listener.onConfirmClick();
        } else {
            listener.onNumberClick(Integer.parseInt(key));
        }
    }
}
