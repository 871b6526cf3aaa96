package com.common.android.library_imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.common.android.library_imageloader.options.CacheOptions;
import com.common.android.library_imageloader.transform.RoundedCornersTransformation;

/**
 * Loads images into views through Glide. A placeholder of 0 shows nothing while loading.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** The loader in use; Glide does the work behind this one class. */
    public ImageLoader getLoader() {
        return this;
    }

    /** Loads a url or a local file path; Glide keeps the placeholder when the load fails. */
    public void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public void displayImage(Context context, int resId, ImageView imageView, int placeholder) {
        Glide.with(context).load(resId).placeholder(placeholder).into(imageView);
    }

    public void displayImage(Context context, String url, ImageView imageView, ImageLoadCallback callback) {
        displayImage(context, url, imageView, 0, callback);
    }

    /** Shows the bitmap, uncropped so that callers can size the view to it, and hands it to the callback. */
    public void displayImage(Context context, String url, ImageView imageView, int placeholder, final ImageLoadCallback callback) {
        Glide.with(context).load(url).asBitmap().dontTransform().placeholder(placeholder).listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                callback.failed();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                callback.loaded(resource);
                return false;
            }
        }).into(imageView);
    }

    /** Centre-crops the image to a circle, as for avatars. */
    public void displayCircleImage(final Context context, String url, final ImageView imageView, int placeholder) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    /** Centre-crops the image to the view and rounds its corners by radius pixels. */
    public void displayRoundedImage(Context context, String url, ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        Glide.with(context).load(url).asBitmap()
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, cornerType))
                .into(imageView);
    }

    /** As above with all corners rounded, keeping in the disk cache what cacheType names. */
    public void displayRoundedImage(Context context, String url, ImageView imageView, int radius, CacheOptions.CacheType cacheType) {
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(cacheType.getStrategy())
                .transform(new CenterCrop(context), new RoundedCornersTransformation(context, radius, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }
}
