/*
 * Handles one touch at a time in processEvent. On down it records the raw x and the view's current
 * translation. On move it starts dragging only once the finger passes the touch slop, keeping
 * translationX between 0 and the view's width. On up or cancel it animates in 200 ms to the nearer
 * end. The return value tells the caller to consume the event, and isMoving stays true until that
 * animation ends.
 */
package com.tencent.qcloud.xiaozhibo.common.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides the controls of a live page off the screen with a sideways swipe, and back with the
 * opposite one. Taps are left to the views.
 */
public class TCSwipeAnimationController {

    private final int touchSlop;
    private View animationView;
    private float downX;
    private float startTranslation;
    private boolean moving;

    public TCSwipeAnimationController(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        animationView = view;
    }

    /** True while the touch is a swipe, so it is not also a tap. */
    public boolean processEvent(MotionEvent event) {
        if (animationView == null) {
            return false;
        }
        int width = animationView.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                startTranslation = animationView.getTranslationX();
                moving = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                // With a slop of 16 px, a 10 px move still counts as a tap, while at 20 px
                // dragging starts and the view jumps straight to startTranslation + 20.
                if (!moving && Math.abs(dx) > touchSlop) {
                    moving = true;
                }
                if (moving) {
                    // A view at 0 dragged left stays at 0; dragged right past its width it stops
                    // at width, wholly off screen.
                    animationView.setTranslationX(Math.max(0, Math.min(width, startTranslation + dx)));
                }
                return moving;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moving) {
                    return false;
                }
                // With width 1080, a translation of 600 is past 540 and settles at 1080 (hidden),
                // while 400 settles back at 0.
                float target = animationView.getTranslationX() > width / 2f ? width : 0;
                animationView.animate().translationX(target).setDuration(200).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // moving is cleared only here, so isMoving reports true during the settle
                        // animation.
                        moving = false;
                    }
                }).start();
                return true;
            default:
                return moving;
        }
    }

    public boolean isMoving() {
        return moving;
    }
}
