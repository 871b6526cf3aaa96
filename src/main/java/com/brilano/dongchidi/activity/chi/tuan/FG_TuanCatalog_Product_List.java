/*
 * Lists group-buy products for one catalog tab in a refreshable list provided by
 * FG_RefreshListview. The arguments give an optional header image URL and the tab id. onCreate
 * reads them, onCreateView adds an image header when a URL is present, and loadData requests
 * products for the stored city code and tab id, then hands the results to updateList. Once the
 * header image loads, it is resized to keep the bitmap's aspect ratio. The empty view stays hidden
 * while a header is shown, and tapping a product opens its detail page in an H5 view.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.tuan.adapter.TuanProductAdapter;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.List;

/**
 * 该商城，查看商品列表
 *
 */
public class FG_TuanCatalog_Product_List extends FG_RefreshListview<BN_TeamBuyVo> {

    /**
     * The keys imgurl and tabId must match the ones read in onCreate.
     */
    public static Bundle buildArguments(String imgUrl, String tabId) {

        Bundle bundle = new Bundle();
        bundle.putString("imgurl", imgUrl);
        bundle.putString("tabId", tabId);
        return bundle;
    }


    protected String imgUrl;
    protected String tabId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null: a null imgUrl means no header, and the request
        // is sent with a null type id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            imgUrl = bundle.getString("imgurl");
            tabId = bundle.getString("tabId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is built, and only a non-empty imgUrl gets a header.
        if (!TextUtils.isEmpty(imgUrl)) {
            finishRefreshing();
        }
        return contentView;
    }

    /**
     * When isFullWidth is true the target width is half the screen, otherwise it is the full
     * screen width; the header passes false.
     */
    protected ImageLoadCallback createImageCallback(final ImageView iv, final boolean isFullWidth) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // Fallback width, used when the fragment is no longer attached to an activity.
                    int showWidth = 1280;
                    if (getActivity() != null) {
                        // Example: a 1080x720 bitmap on a 1080-wide screen gives 1080x720 with
                        // isFullWidth false, and 540x360 with true.
                        showWidth = isFullWidth ? ScreenUtil.getScreenWidth((Context) getActivity()) / 2 : ScreenUtil.getScreenWidth((Context) getActivity());
                    }

                    // scale the header height to keep the bitmap's aspect ratio
                    int showHeight = (int) ((showWidth * 1.0f / w) * h);
                    // The new params must match the parent's layout type; for any other parent the
                    // view keeps its current size.
                    ViewGroup.MarginLayoutParams layoutParams = null;
                    if (iv.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(showWidth, showHeight);
                    } else if (iv.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(showWidth, showHeight);
                    } else if (iv.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(showWidth, showHeight);
                    }
                    if (layoutParams != null) {
                        iv.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onLoadingFailed() {

            }
        };
    }

    private void finishRefreshing() {
        // Inflated with a null parent and then added as a list header; the image callback resizes
        // it once the bitmap arrives.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_catalog_list_header, null);
        ImageView iv_header = (ImageView) headerView.findViewById(R.id.iv_header);
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), imgUrl, iv_header, createImageCallback(iv_header , false));
        lv_refresh.addHeaderView(headerView);
    }

    @Override
    protected void setupAdapter() {
        adapter = new TuanProductAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        // City code from shared preferences, empty if it was never stored; the company id is fixed
        // at "0" and the type comes from the tab id.
        String  cityId = appSharedPreferences.getString("location_cityCode", "");
        HM_TuanList Bean=new HM_TuanList();
        Bean.setCityId(cityId);
        Bean.setComId("0");
        Bean.setTypeId(tabId);

        ApiRequests.fetchTurnList(getActivity(), Bean, new HttpSubscriber<List<BN_TeamBuyVo>>(getActivity()) {
            @Override
            protected void _onNext(List<BN_TeamBuyVo> productVOs) {
                bindTeamBuys(productVOs);
            }

            protected void bindTeamBuys(List<BN_TeamBuyVo> productVOs) {
                // Passes the isRefresh flag from loadData through unchanged.
                updateList(productVOs, isRefresh);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                // On failure only the error description is shown as a toast and the list is not
                // updated.
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void updateEmptyState() {
        // The empty view shows only when the adapter has no items and there is no header image, so
        // a tab with a banner but no products shows just the banner.
        boolean shouldShowEmptyView = (adapter.getTs().size() == 0);
        shouldShowEmptyView = (shouldShowEmptyView && TextUtils.isEmpty(imgUrl));
        setEmptyVisible(shouldShowEmptyView);
    }

    @Override
    protected void onDataItemClick(BN_TeamBuyVo data) {

        // The detail URL is the H5 base plus tuanDetail/ and the team-buy id, e.g. id 15 gives
        // H5_BASE_URL + "tuanDetail/15"; the product name is passed along with it.
        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + ("tuanDetail/" + data.getTeamBuyID() ), data.getProductName(), 2023, true);
    }
}
