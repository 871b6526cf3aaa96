package com.common.android.library_autoscrollview.indicator;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_autoscrollview.slideview.BaseSlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of slides. When infinite, the slides repeat over many rounds, so the pager can move on
 * past the last slide; each page gets a view of its own from its slide.
 */
public class RecyleAdapter extends PagerAdapter {

    private static final int ROUNDS = 1000;

    private final List<BaseSlideView> slides = new ArrayList<BaseSlideView>();
    private boolean infinite;

    public void addSlide(BaseSlideView slide) {
        slides.add(slide);
        notifyDataSetChanged();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        notifyDataSetChanged();
    }

    public int getRealCount() {
        return slides.size();
    }

    public int getRealPosition(int position) {
        return slides.isEmpty() ? 0 : position % slides.size();
    }

    @Override
    public int getCount() {
        return infinite ? slides.size() * ROUNDS : slides.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = slides.get(getRealPosition(position)).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
