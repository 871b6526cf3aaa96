package com.common.android.library_imageloader;

import android.graphics.Bitmap;

/**
 * Hears how an ImageLoader load ended. Callers override the one success and the one failure
 * method they use; the rest stay empty. The loader calls every success method with the loaded
 * bitmap, or every failure method.
 */
public abstract class ImageLoadCallback {

    public void onLoadSuccess(Bitmap bitmap) {
    }

    public void onLoaded(Bitmap bitmap) {
    }

    public void onLoadComplete(Bitmap bitmap) {
    }

    public void onLoadingComplete(Bitmap bitmap) {
    }

    public void onBitmapLoaded(Bitmap bitmap) {
    }

    public void onLoadFailed() {
    }

    public void onFailed() {
    }

    public void onLoadingFailed() {
    }

    /** No load of ImageLoader is cancelled, so this is never called. */
    public void onLoadCancelled() {
    }

    final void loaded(Bitmap bitmap) {
        onLoadSuccess(bitmap);
        onLoaded(bitmap);
        onLoadComplete(bitmap);
        onLoadingComplete(bitmap);
        onBitmapLoaded(bitmap);
    }

    final void failed() {
        onLoadFailed();
        onFailed();
        onLoadingFailed();
    }
}
