/*
 * Pull-to-refresh header that shows an arrow and hint text while pulling, a progress bar while
 * refreshing and a success icon after completion. The recycler view drives it through the
 * RefreshTrigger callbacks: onStart, repeated onMove calls, then onRefresh, onComplete and
 * onReset. isArrowFlipped remembers which way the arrow points. Because of it, each rotate
 * animation plays once when the pull crosses pullOffset, not on every move event.
 */
package com.common.android.library_common.util_common.recycleview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.RefreshTrigger;
import com.common.android.library_common.R;

public class ClassicRefreshHeaderView extends RelativeLayout implements RefreshTrigger {

    /**
     * Threshold taken from onStart; a pull beyond it switches the hint to "ready".
     */
    private int pullOffset;
    /**
     * True while the arrow has been turned up by rotateUpAnimation.
     */
    private boolean isArrowFlipped = false;
    private TextView hintText;
    private ImageView arrowView;
    private ImageView successView;
    private ProgressBar progressBar;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    public ClassicRefreshHeaderView(Context context) {
        this(context, null);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_irecyclerview_classic_refresh_header_view, this);
        hintText = (TextView) findViewById(R.id.tvRefresh);
        arrowView = (ImageView) findViewById(R.id.ivArrow);
        successView = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Both animations are loaded once here and reused for every pull.
        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onStart(boolean automatic, int pullOffset, int maxPullOffset) {
        this.pullOffset = pullOffset;
        progressBar.setIndeterminate(false);
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        // When isComplete is true (the header is going back after a finished refresh), nothing
        // changes, so the success state stays visible.
        if (!isComplete) {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            // With pullOffset 200, moved 150 shows the normal hint. Moved 250 shows "ready" and
            // flips the arrow up once. Going back to 180 flips it down once.
            if (moved <= pullOffset) {
                if (isArrowFlipped) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDownAnimation);
                    isArrowFlipped = false;
                }

                hintText.setText(getResources().getString(R.string.header_hint_refresh_normal));
            } else {
                hintText.setText(getResources().getString(R.string.header_hint_refresh_ready));
                if (!isArrowFlipped) {
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnimation);
                    isArrowFlipped = true;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        successView.setVisibility(View.GONE);
        // clearAnimation drops any rotated end state before the arrow is hidden.
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        hintText.setText(getResources().getString(R.string.header_hint_refresh_loading));
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        // Clearing the flag makes the next pull start with the arrow pointing down.
        isArrowFlipped = false;
        successView.setVisibility(View.VISIBLE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        hintText.setText(getResources().getString(R.string.load_completed));
    }

    @Override
    public void onReset() {
        // Hides every indicator; the hint text is left as it was.
        isArrowFlipped = false;
        successView.setVisibility(View.GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }
}
