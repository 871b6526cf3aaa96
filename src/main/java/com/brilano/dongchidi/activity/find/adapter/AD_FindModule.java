/*
 * Shows a list of ready-made views as ViewPager pages: instantiateItem adds the view at a position
 * to the container and returns that same view as the page key, so isViewFromObject is a plain
 * identity check and destroyItem removes it again.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AD_FindModule extends PagerAdapter {

    private List<View> views;

    public AD_FindModule(Context context) {
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));

    }


    /**
     * Must run before the pager asks for the count, because views stays null until then.
     */
    public void setViews(List<View> views) {
        this.views = views;
    }

}
