/*
 * A HorizontalScrollView that, when pulled past either end, shifts its child by half the finger's
 * travel instead of scrolling, then animates it back on release. The shift is kept in offset.
 * While offset is non-zero every move adjusts it, so reversing the finger eases the child back
 * before normal scrolling resumes.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

/**
 * 可回弹的横向滚动视图：拉过两端时内容跟随手指一半的距离，松手后弹回
 */
public class ElasticHScrollView extends HorizontalScrollView {

    /**
     * The first child, taken after inflation; without it the view scrolls normally.
     */
    private View inner;
    private float lastX;
    private int offset;

    public ElasticHScrollView(Context context) {
        super(context);
    }

    public ElasticHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down that lands on a clickable child may never reach onTouchEvent, so lastX is also
        // recorded here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                int delta = (int) (lastX - x);
                lastX = x;
                int maxScroll = inner.getMeasuredWidth() - getWidth();
                // This covers pulling right at the left edge (delta negative), pulling left at the
                // right edge, or a stretch already in progress.
                if (getScrollX() <= 0 && delta < 0 || getScrollX() >= maxScroll && delta > 0 || offset != 0) {
                    int prevOffset = offset;
                    // Half the step, truncated toward zero, so a 9px move shifts the child by 4. A
                    // step that would cross zero stops at 0, so the child never jumps past its
                    // rest position.
                    offset -= delta / 2;
                    if (prevOffset > 0 && offset < 0 || prevOffset < 0 && offset > 0) {
                        offset = 0;
                    }
                    inner.setTranslationX(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset != 0) {
                    // The translation is cleared at once and an animation from the old offset to 0
                    // plays over 200 ms, so the child appears to slide back.
                    TranslateAnimation back = new TranslateAnimation(offset, 0, 0, 0);
                    back.setDuration(200);
                    inner.setTranslationX(0);
                    inner.startAnimation(back);
                    offset = 0;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
