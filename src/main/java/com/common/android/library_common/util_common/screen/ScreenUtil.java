package com.common.android.library_common.util_common.screen;

import android.content.Context;
import android.view.View;

/**
 * Screen size and density, dp to pixels, and where a popup goes next to its anchor.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels per dp. */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * getDensity(context));
    }

    /** The height of a 16:9 video across the whole screen width. */
    public static int getVideoHeight(Context context) {
        return getScreenWidth(context) * 9 / 16;
    }

    /**
     * Screen position for the top-left corner of contentView shown at anchor: below the anchor when
     * it fits there, otherwise above it.
     */
    public static int[] calculatePopupPosition(View anchor, View contentView) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int below = anchorLocation[1] + anchor.getHeight();
        boolean fitsBelow = getScreenHeight(anchor.getContext()) - below >= contentHeight;
        return new int[]{anchorLocation[0], fitsBelow ? below : anchorLocation[1] - contentHeight};
    }
}
