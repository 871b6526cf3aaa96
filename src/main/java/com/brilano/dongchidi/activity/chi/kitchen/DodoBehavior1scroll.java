/*
 * Makes the attached child follow a sibling's vertical nested scrolling inside a CoordinatorLayout
 * by copying the sibling's scroll position and replaying its flings. The two-argument constructor
 * lets the behavior be named from layout XML.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class DodoBehavior1scroll extends CoordinatorLayout.Behavior<View> {

    public DodoBehavior1scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Equality means only a purely vertical gesture is accepted; one reporting both axes is
        // declined.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Copies the absolute offset rather than adding dyConsumed, so the child stays aligned
        // even if some deltas were never delivered.
        child.setScrollY(target.getScrollY());
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).fling((int) velocityY);
        }
        // Returns true even when the child is not a NestedScrollView, so the fling is reported as
        // consumed either way.
        return true;
    }
}
