/*
 * Draws a TextView's usual content turned by a set angle about the view's centre: setmDegrees
 * stores the angle and asks for a redraw, and onDraw runs the normal text drawing inside a rotated
 * canvas.
 */
package com.brilano.dongchidi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倾斜显示的文字，例如角标
 */
public class LeanTextView extends TextView {

    private int mDegrees;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rotation about the centre in degrees; negative turns counter-clockwise, e.g. -30.
     */
    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving before the rotate and restoring afterwards keeps the rotation from carrying over
        // to whatever draws on this canvas next.
        canvas.save();
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
