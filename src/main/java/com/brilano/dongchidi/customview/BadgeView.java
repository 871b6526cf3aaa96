/*
 * Places a TextView badge over a target view by putting both in one FrameLayout, then shows or
 * hides it on demand. The constructor builds that layout once, so for a non-FrameLayout target it
 * must run after the target has a parent. The badge starts hidden at the top right;
 * setBadgePosition later moves it by changing its FrameLayout gravity, and show and hide only flip
 * visibility.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：盖在目标视图的一角，show/hide 切换显示
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Either the target or the wrapper built in the constructor; the badge is added to it last, so
     * it draws above the children present at that time.
     */
    private final FrameLayout container;

    /**
     * A FrameLayout target holds the badge itself; any other target is wrapped in a new
     * FrameLayout that takes its place in the parent.
     */
    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Starts GONE, so nothing shows and no space is taken until show is called.
        setVisibility(GONE);
        if (target instanceof FrameLayout) {
            container = (FrameLayout) target;
        } else {
            // getParent is null for a detached target, and indexOfChild then throws a
            // NullPointerException.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target must leave its parent before joining the wrapper, since a view can have
            // only one parent; the saved index and layout params put the wrapper exactly in the
            // target's old place.
            parent.removeView(target);
            container = new FrameLayout(context);
            parent.addView(container, index, params);
            container.addView(target);
        }
        // Top right matches the default branch of setBadgePosition.
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    /**
     * Only four constants get their own branch; POSITION_TOP_RIGHT and any other number, such as 0
     * or 9, fall to top right.
     */
    public void setBadgePosition(int position) {
        int gravity;
        switch (position) {
            case POSITION_TOP_LEFT:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_LEFT:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case POSITION_BOTTOM_RIGHT:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case POSITION_CENTER:
                gravity = Gravity.CENTER;
                break;
            default:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
        }
        // The cast holds because the constructor added this view to a FrameLayout with FrameLayout
        // params; calling setLayoutParams again makes the new gravity take effect through a fresh
        // layout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
