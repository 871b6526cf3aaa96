/*
 * Holds one slide's settings for an InfiniteIndicatorLayout, set through chained setters, and
 * leaves building the view to subclasses through getView. A subclass calls bindImage on its
 * ImageView to apply the scale type, send clicks to the slide listener and start loading the url
 * through the shared ImageLoader, with the load callback when one is set. The bundle is made once
 * per slide for the caller to read and fill.
 */
package com.common.android.library_autoscrollview.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;

/**
 * One slide of an InfiniteIndicatorLayout: an image url, its placeholder, a bundle for the
 * caller's own data, and the listeners for a click and for the loaded image.
 */
public abstract class BaseSlideView {

    /**
     * Wraps the platform scale type; CenterCrop is the only value and also the default.
     */
    public enum ScaleType {
        CenterCrop(ImageView.ScaleType.CENTER_CROP);

        final ImageView.ScaleType imageScaleType;

        ScaleType(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
        }
    }

    public interface OnSlideClickListener {
        void onSlideClick(BaseSlideView slider);
    }

    protected final Context context;
    private final Bundle bundle = new Bundle();
    private String imageUrl;
    /**
     * Resource id handed to the loader as the placeholder; 0 until set.
     */
    private int placeholderImage;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private OnSlideClickListener onSlideClickListener;
    private ImageLoadCallback imageLoadCallback;

    protected BaseSlideView(Context context) {
        this.context = context;
    }

    /** A new view of this slide for one page. */
    public abstract View getView();

    public Bundle getBundle() {
        return bundle;
    }

    public BaseSlideView setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public BaseSlideView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSlideView setOnSlideClickListener(OnSlideClickListener onSlideClickListener) {
        this.onSlideClickListener = onSlideClickListener;
        return this;
    }

    public void setPlaceholderImage(int placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public void setImageLoadCallback(ImageLoadCallback imageLoadCallback) {
        this.imageLoadCallback = imageLoadCallback;
    }

    /** Loads the image into target and makes a click on it reach the click listener. */
    protected void bindImage(ImageView target) {
        target.setScaleType(scaleType.imageScaleType);
        // The listener field is read at click time, so setting it after bindImage still reaches
        // views already bound.
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSlideClickListener != null) {
                    onSlideClickListener.onSlideClick(BaseSlideView.this);
                }
            }
        });
        // The callback is read when bindImage runs, so one set later affects only views bound
        // after that.
        if (imageLoadCallback != null) {
            ImageLoader.getInstance().getLoader().displayImage(context, imageUrl, target, placeholderImage, imageLoadCallback);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, imageUrl, target, placeholderImage);
        }
    }
}
