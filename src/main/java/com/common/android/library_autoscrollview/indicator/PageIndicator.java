package com.common.android.library_autoscrollview.indicator;

import android.support.v4.view.ViewPager;

/**
 * An indicator of a ViewPager's pages. It takes the pager's page listener, so others listen
 * through setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager viewPager);

    void bind(ViewPager viewPager, int currentIndex);

    void setCurrentItem(int currentItem);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener);

    /** Rebuilds the indicator after the pager's pages changed. */
    void refresh();
}
