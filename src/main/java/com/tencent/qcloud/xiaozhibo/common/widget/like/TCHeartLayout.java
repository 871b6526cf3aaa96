/*
 * Each addFavor adds a new ImageView tinted with one of five fixed colours at the bottom centre.
 * Over 2 s it animates the heart up by 80% of the layout's height, sideways by a random drift and
 * out to full transparency. The heart removes itself when its animation ends, so finished hearts
 * don't pile up in the layout.
 */
package com.tencent.qcloud.xiaozhibo.common.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brilano.dongchidi.R;

import java.util.Random;

/**
 * The hearts of a live page: each addFavor sends one heart of a random colour floating up from the
 * bottom, fading out on the way.
 */
public class TCHeartLayout extends RelativeLayout {

    private static final int[] COLORS = {Color.rgb(0xFF, 0x4D, 0x6D), Color.rgb(0xFF, 0xA5, 0x00),
            Color.rgb(0x3D, 0xB8, 0xFF), Color.rgb(0x7C, 0xD1, 0x4B), Color.rgb(0xB0, 0x6C, 0xFF)};

    private final Random random = new Random();

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.live_heart);
        // SRC_IN keeps the drawable's shape from its alpha and fills that shape with the chosen
        // colour.
        heart.setColorFilter(COLORS[random.nextInt(COLORS.length)], PorterDuff.Mode.SRC_IN);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // nextFloat in [0, 1) minus 0.5 gives -0.5 up to just under 0.5, times half the width: on
        // a 400 px layout the drift runs from -100 to just under 100 px.
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        // Width and height are read at call time: before layout both are 0, so the heart only
        // fades where it sits.
        heart.animate().translationY(-getHeight() * 0.8f).translationX(drift).alpha(0f).setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                }).start();
    }
}
