package com.common.android.library_common.util_common.recycleview.header;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.common.android.library_common.R;
import com.common.android.library_common.util_common.view.CircleProgressDrawable;

/**
 * Pull-to-refresh header with a circular spinner. The spinner fades in during the pull and only
 * starts spinning after that fade has ended. isAnimationDone links the two steps and is cleared
 * each time the refresh stops or resets.
 */
public class CircleRefreshHeaderView extends RelativeLayout implements RefreshTrigger {

    private int[] colorScheme = new int[] {0xFF48B985, 0xFFFF7F00, 0xFFFFFF00,
            0xFF00FF00, 0xFF00FFFF, 0xFF0000FF,
            0xFF8B00FF };

    private final int backgroundColor = 0xFFFAFAFA;

    CircleProgressDrawable progressDrawable;
    private ImageView progressView;

    boolean isRotating = false;

    private int refreshOffset;

    boolean isAnimationDone = false;

    private ValueAnimator fadeAnimator;

    private boolean refreshing = false;


    public CircleRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CircleRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_irecyclerview_circle_refresh_header_view, this);

        progressView = (ImageView) findViewById(R.id.imageView);
        progressDrawable = new CircleProgressDrawable(getContext(), progressView);
        progressDrawable.setBackgroundColor(backgroundColor);
        progressDrawable.setColorSchemeColors(colorScheme);
        progressDrawable.setSize(1);
        progressView.setImageDrawable(progressDrawable);

    }

    @Override
    public void onStart(boolean automatic, int refreshingHeight, int refreshingHeaderOffset) {
        refreshOffset = refreshingHeight;
        progressView.setVisibility(View.VISIBLE);
        startPullAnimation();
    }

    /**
     * The spinner stays visible for as long as the pull is active.
     */
    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        if (!isComplete) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If this arrives before the fade has ended, spinning starts once the fade ends.
     */
    @Override
    public void onRefresh() {
        refreshing = true;
        startRefreshAnimation();
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        // Stopping clears isAnimationDone, so the next pull plays the fade again.
        refreshing = false;

        stopRefreshAnimation();
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        stopRefreshAnimation();
        refreshing = false;
        progressView.setVisibility(View.GONE);
    }


    /**
     * Fades the spinner in while the header is being pulled.
     */
    public void startPullAnimation() {
        // The animator is built once and then reused; later calls only restart it.
        if (fadeAnimator == null) {
            ValueAnimator oldFadeAnimator = fadeAnimator;

            fadeAnimator = ValueAnimator.ofFloat(0f, 1f);
            // A 50 ms fade. Over it the rotation goes from 0 to 0.5, the trim end from 0 to 0.8
            // and alpha from 0 to 255; at value 0.5, alpha is 127.
            fadeAnimator.setDuration(50);
            fadeAnimator.setInterpolator(new DecelerateInterpolator());

            fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    progressDrawable.setProgressRotation((.5f * value));
                    progressDrawable.setStartEndTrim(0, .8f * value);
                    progressDrawable.setArrowScale(value);
                    progressDrawable.setAlpha((int)(255 * value));
                }
            });
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isAnimationDone = true;
                    if (refreshing) {
                        startRefreshAnimation();
                    }
                }
            });
        }

        // Starts only if it is not already running and no fade has finished since the last stop,
        // so repeated onStart calls do not replay it.
        if (!fadeAnimator.isRunning() && !isAnimationDone) {
            progressDrawable.showArrow(true);
            fadeAnimator.start();
        }
    }

    /**
     * Starts the continuous spinning once the pull animation has finished.
     */
    public void startRefreshAnimation() {
        // Spinning needs the fade to have finished, and isRotating prevents a second start.
        if (!isAnimationDone || isRotating) {
            return;
        }

        progressDrawable.start();
        isRotating = true;
    }


    /**
     * Stops the spinning and resets the animation state.
     */
    public void stopRefreshAnimation() {

        // The drawable is stopped only when spinning had actually begun.
        if (isRotating) {
            progressDrawable.stop();
            isRotating = false;
        }
        isAnimationDone = false;
    }
}
