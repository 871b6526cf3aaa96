/*
 * Builds a slide from a bare ImageView that the base class's bindImage fills.
 */
package com.common.android.library_autoscrollview.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A slide that is just its image.
 */
public class DefaultSlideView extends BaseSlideView {

    public DefaultSlideView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // Each call makes a fresh view, so no view is shared between callers.
        ImageView imageView = new ImageView(context);
        bindImage(imageView);
        return imageView;
    }
}
