/*
 * Base fragment that shows a list of views, supplied by a subclass, in a ViewPager with a row of
 * thin indicator bars under it. onCreateView must run first, because it finds the pager and the
 * bar container. A subclass then calls setViews, which builds the adapter, registers this fragment
 * as the page-change listener and creates one bar per page. On each later page selection,
 * selectPoint recolours the bars and the abstract onPageChosen hook receives the index.
 * currentIndex holds the highlighted bar and is shared by initPoints and selectPoint.
 */
package com.brilano.dongchidi.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.brilano.dongchidi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager基Fragment
 */
public abstract class FG_ViewPager extends FG_SugarbeanBase implements
        ViewPager.OnPageChangeListener {

    /**
     * Index of the indicator bar drawn in the highlight colour; reset to 0 each time the bars are
     * rebuilt.
     */
    protected int currentIndex;

    /**
     * Pages shown by the pager; replaced whole by setViews and handed to the adapter as the same
     * list instance.
     */
    protected List<View> viewList = new ArrayList<View>();

    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root layout's params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fg_viewpager, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        pointsLayout = (LinearLayout) view.findViewById(R.id.ll_point);
        return view;
    }

    LinearLayout pointsLayout;
    private View[] pointViews;

    /**
     * 对ViewPager中的内容进行赋值
     */
    protected void setViews(List<View> viewList) {
        // Assigned before the adapter and the bars are built, because both read this field.
        this.viewList = viewList;
        initViewPager();
        initPoints();
    }

    private void initViewPager() {
        AD_MyViewPager adapter = new AD_MyViewPager(viewList);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);

        // For an empty list the hook is not called; otherwise the subclass is told page 0 is
        // chosen before the pager moves there.
        if (viewList.size() > 0) {
            onPageChosen(0);
            viewPager.setCurrentItem(0);
        }
    }

    private void initPoints() {
        // Clears bars from an earlier setViews call so that repeated calls don't stack them; an
        // empty list leaves no bars and keeps the old pointViews array.
        pointsLayout.removeAllViews();
        if (viewList.size() == 0) return;
        pointViews = new View[viewList.size()];

        // Bars are 15dp by 3dp with a 5dp right margin, scaled by density; at density 2.0 that
        // gives 30×6 px bars with 10 px gaps.
        float point = ScreenUtil.getDensity(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                Math.round(15 * point), Math.round(3 * point));

        params.setMargins(0, 0, Math.round(5 * point), 0);
        for (int i = 0; i < viewList.size(); i++) {
            View v = new View(getActivity());
            v.setBackgroundColor(getResources().getColor(R.color.color_08));
            v.setLayoutParams(params);
            pointsLayout.addView(v);

            pointViews[i] = v;
        }

        currentIndex = 0;
        pointViews[0].setBackgroundColor(getResources().getColor(R.color.color_02));
    }

    private void selectPoint(int index) {
        // Ignores out-of-range indices, so pointViews is only indexed within 0..size-1.
        if (index < 0 || index > viewList.size() - 1)
            return;
        pointViews[index].setBackgroundColor(getResources().getColor(R.color.color_02));
        pointViews[currentIndex].setBackgroundColor(getResources().getColor(R.color.color_08));

        currentIndex = index;
    }

    /**
     * Receives the chosen index, both for the initial page 0 and for every later selection.
     */
    protected abstract void onPageChosen(int index);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // The bar highlight is updated before the subclass is notified.
        selectPoint(index);
        onPageChosen(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ViewPage的适配器
     */
    public class AD_MyViewPager extends PagerAdapter {

        private List<View> views = new ArrayList<View>();

        /**
         * @param views 要显示的viewlist
         */
        public AD_MyViewPager(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as the key object, so comparing
            // identities is enough.
            return view == (object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each list entry is reused as the page, with no inflation; it is removed again by
            // destroyItem.
            container.addView(views.get(position));

            return views.get(position);
        }
    }
}
