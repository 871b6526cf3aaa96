/*
 * Supplies a caller-provided list of pre-built views to a ViewPager, one page per entry: each page
 * is added to the container when instantiated and removed when destroyed, and the view itself
 * serves as the page key.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 首页大神推荐，轮播
 */

public class AD_HomeGod_Recommend extends PagerAdapter {

    private List<View> pageViews;

    public AD_HomeGod_Recommend(Context context){

    }
    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    /**
     * Must run before the pager asks for getCount, since pageViews stays null until set; the list
     * is kept by reference.
     */
    public void setPageViews(List<View> pageViews) {
        this.pageViews = pageViews;
    }
}
