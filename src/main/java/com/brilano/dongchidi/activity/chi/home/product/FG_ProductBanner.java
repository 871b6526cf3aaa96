/*
 * Shows a product's image URLs in a looping banner with circle indicators and reports which slide
 * is current. The URL list arrives either through the "body" argument from createBundle or later
 * through setImageUrls, and both paths hand it to the inherited updateBanners. When the base
 * banner selects a page, onInfiniteSelect maps the looping position onto a real image index and
 * posts it on the EventBus.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_common.util_common.view.BannerStyle;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_ProductBanner extends FG_BannerBase implements com.common.android.library_common.util_common.view.FG_BannerBase.OnBannerPageListener {

    /**
     * Holds the URLs to show; it starts empty, so an instance created without arguments shows
     * nothing until setImageUrls is called.
     */
    private ArrayList<String> imageUrls2 = new ArrayList<>();

    public static Bundle createBundle(ArrayList imageUrls) {
        Bundle args = new Bundle();
        args.putStringArrayList("body", imageUrls);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useAltPlaceholder = true;
        bannerStyle = BannerStyle.PRODCUT_DETAIL;
        indicatorMode= InfiniteIndicatorLayout.IndicatorType.CircleNew;
        setPageListener(this);
        Bundle args = getArguments();
        if (args != null) {
            imageUrls2 = args.getStringArrayList("body");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        reloadBanner();
        return view;
    }

    protected List<String> getImageUrls() {
        return imageUrls2;
    }

    protected void reloadBanner() {
        updateBanners(getImageUrls());
    }

    public void setImageUrls(ArrayList<String> Bannerlists) {
        imageUrls2 = Bannerlists;
        updateBanners(getImageUrls());
    }


    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onInfiniteSelect(int position) {
        super.onInfiniteSelect(position);
        ET_ProductSpecialLogic event = new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_PRODUCT_BANNER_POSITION);
        // The looping pager position keeps growing, so it is reduced by the inherited imageUrls
        // count: with 3 images, position 7 becomes index 1.
        event.currentPos   = position % imageUrls.size();
        EventBus.getDefault().post(event);
    }
}
