/*
 * Helpers for list-row holders that size an ImageView. A holder keeps a target picWidth and
 * picHeight, taken either from a fixed ratio or from a loaded bitmap, and applies them as layout
 * params that match the view's parent type. The load callback writes picWidth and picHeight as it
 * resizes, so a later resetImageLayout call reuses the size derived from the bitmap.
 */
package com.brilano.dongchidi.customview.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoadCallback;

/**
 * Title:ImageViewHolder<br>
 * Description:集合的holder内部图片适配<br>
 */

public abstract class ImageViewHolder<T> {
    protected int picWidth;
    protected int picHeight;

    /**
     * Height follows width at a 202:357 ratio and is truncated to int; for example, width 714
     * gives height 404.
     */
    protected void fetchImageSize(int width){
        this.picWidth = width;
        this.picHeight = (int) (width * 202 / 357.0);
    }

    /**
     * Only FrameLayout, RelativeLayout and LinearLayout parents are handled, tested in that order;
     * for any other parent the view keeps its current layout params. The sizes are whatever
     * fetchImageSize or the load callback last stored, and both are 0 until one of them has run.
     */
    public void resetImageLayout(ImageView imageView) {
        RelativeLayout.LayoutParams lp = null;
        FrameLayout.LayoutParams flp = null;
        LinearLayout.LayoutParams llp = null;
        if (imageView.getParent() instanceof FrameLayout) {
            flp = new FrameLayout.LayoutParams(picWidth, picHeight);
        } else if (imageView.getParent() instanceof RelativeLayout) {
            lp = new RelativeLayout.LayoutParams(picWidth, picHeight);
        } else if (imageView.getParent() instanceof LinearLayout) {
            llp = new LinearLayout.LayoutParams(picWidth, picHeight);
        }
        if (lp != null) {
            imageView.setLayoutParams(lp);
        }else if (flp != null) {
            imageView.setLayoutParams(flp);
        }else if (llp != null) {
            imageView.setLayoutParams(llp);
        }
    }

    protected ImageLoadCallback createBitmapLoadingListener(final Context context, final ImageView imageView, final int row, final int totalPadding) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onLoadComplete(Bitmap loadedImage) {
                if (loadedImage != null) {
                    RelativeLayout.LayoutParams lp = null;
                    FrameLayout.LayoutParams flp = null;
                    LinearLayout.LayoutParams llp = null;
                    int originalWidth = loadedImage.getWidth();
                    int originalHeight = loadedImage.getHeight();
                    // 1280 is the cell width only when no context is given. Otherwise the screen
                    // width minus totalPadding is split evenly across row columns; for example,
                    // screen 1080, padding 40 and row 2 give 520.
                    int screenWidth = 1280;
                    if (context != null) {
                        screenWidth = (ScreenUtil.getScreenWidth(context) - (totalPadding)) / row;
                    }
                    //宽度为屏宽减去边距后按列均分，高度按原图比例缩放
                    int displayHeight = (int) (screenWidth * 1.0f / originalWidth * originalHeight);
                    // Stores the computed size on the holder; with a 400x300 bitmap and cell width
                    // 520, the height is 520/400*300 = 390.
                    picWidth = screenWidth;
                    picHeight = displayHeight;
                    if (imageView.getParent() instanceof FrameLayout) {
                        flp = new FrameLayout.LayoutParams(screenWidth, displayHeight);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(screenWidth, displayHeight);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        llp = new LinearLayout.LayoutParams(screenWidth, displayHeight);
                    }
                    if (lp != null) {
                        imageView.setLayoutParams(lp);
                    }else if (flp != null) {
                        imageView.setLayoutParams(flp);
                    }else if (llp != null) {
                        imageView.setLayoutParams(llp);
                    }
                }
            }
        };
    }

    /**
     * Called by HolderAdapter.getView for every row with the row index and its item, after the
     * view has been bound.
     */
    public abstract void setData(int index, T data);
}
