package com.common.android.library_common.util_common.view;

/**
 * How FG_BannerBase lays out its banner: the usual one, or the product-detail one.
 */
public enum BannerStyle {
    NORMAL_GOOD,
    PRODCUT_DETAIL
}
