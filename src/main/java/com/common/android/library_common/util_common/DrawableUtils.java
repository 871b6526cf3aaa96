/*
 * Builds GradientDrawable shapes in code, converting stroke width and corner radius from dp to
 * pixels with the display density.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Drawables made in code instead of XML.
 */
public class DrawableUtils {

    /**
     * Solid shapes with an optional border and rounded corners; widths and radii are in dp.
     */
    public static class DrawableUtil {

        /**
         * Maps each type to a GradientDrawable shape constant; only the rectangle is offered.
         */
        public enum ShapeType {
            RECTANGLE(GradientDrawable.RECTANGLE);

            final int shape;

            ShapeType(int shape) {
                this.shape = shape;
            }
        }

        /**
         * Gives the same shape with square corners, passing a radius of 0.
         */
        public static GradientDrawable createShapeDrawable(Context context, ShapeType type, int fillColor, int strokeColor, float strokeWidth) {
            return createShapeDrawable(context, type, fillColor, strokeColor, strokeWidth, 0);
        }

        public static GradientDrawable createShapeDrawable(Context context, ShapeType type, int fillColor, int strokeColor, float strokeWidth, float radius) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(type.shape);
            drawable.setColor(fillColor);
            // The stroke width is rounded to whole pixels, so 1.5 dp at density 2 gives 3 px; the
            // radius stays fractional, so 4 dp gives 8.0 px.
            drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
            drawable.setCornerRadius(radius * density);
            return drawable;
        }
    }
}
