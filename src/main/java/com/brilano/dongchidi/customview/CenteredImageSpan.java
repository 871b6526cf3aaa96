/*
 * Draws an image span so that the vertical center of the image lines up with the center of the
 * surrounding text instead of with the baseline.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context,resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
            /* 通过计算，计算文本的中心 */
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Halving 2y + descent + ascent gives the midpoint between the ascent and descent lines,
        // since ascent is negative. For example, y 40, ascent -30 and descent 8 give 29, so a
        // 20px-tall image is drawn from 19.
        final int transY = y+y + fm.descent + fm.ascent;
            // save and restore keep the translation from affecting later drawing on the canvas.
            canvas.save();
            canvas.translate(x, (((transY / 2) - (b.getBounds().bottom / 2))));
            b.draw(canvas);
            canvas.restore();
    }

}
