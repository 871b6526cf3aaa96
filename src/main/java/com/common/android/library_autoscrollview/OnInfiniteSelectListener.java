package com.common.android.library_autoscrollview;

/**
 * Hears which slide an InfiniteIndicatorLayout shows, by its place among the slides added.
 */
public interface OnInfiniteSelectListener {
    void onInfiniteSelect(int position);
}
