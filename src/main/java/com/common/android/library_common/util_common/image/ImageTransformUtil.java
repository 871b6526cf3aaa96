/*
 * Two static bitmap helpers. One turns any Drawable into a Bitmap, reusing a BitmapDrawable's own
 * bitmap. The other resizes a bitmap to a target width with the height kept in proportion.
 */
package com.common.android.library_common.util_common.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps from drawables, and scaling to a width with the aspect kept.
 */
public class ImageTransformUtil {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The existing bitmap is returned as is, not copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as colour drawables, report -1. The floor of 1
        // keeps createBitmap from getting a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // A 200×100 bitmap scaled to width 50 gives 100·50/200 = 25 px high. The floor of 1 keeps
        // very wide images from reaching height 0.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
