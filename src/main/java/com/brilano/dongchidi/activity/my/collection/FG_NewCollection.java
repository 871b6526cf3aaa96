/*
 * Lists the user's collected news items as BN_HomeBanner rows shown by InformationAdapter.
 * loadData asks HmRequestApi.getCollectedNews for the page given by pageIndex and pageSize, takes
 * the newses list out of the BN_HomeBannerBody result and hands it to updateList with the refresh
 * flag, and turns failures into a toast of the error description. Tapping a row builds the H5
 * detail URL for the item and opens it through H5_PageForward.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.news.item.InformationAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.List;

public class FG_NewCollection extends FG_RefreshListview<BN_HomeBanner>{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new InformationAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        HmRequestApi.getCollectedNews(getActivity(),
                pageIndex,
                pageSize,
                new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onNext(Object data) {
                        handleBannerBody((BN_HomeBannerBody) data);
                    }

                    protected void handleBannerBody(BN_HomeBannerBody bannerBody) {
                        // The newses list goes to updateList without a null or empty check, so
                        // empty pages are handled there.
                        List<BN_HomeBanner> rows = bannerBody.getNewses();
                        updateList(rows, refresh);
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                    }
                },
                false,
                mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_HomeBanner bean) {
        // The URL is H5_DOMAIN_API, then NEWS_LISTS_PATH, then the item id, then an appCode query
        // taken from the app_type string; for example, an id of 7 yields the domain and path
        // followed by 7?appCode= and that string.
        String urlDetail = AppConstants.H5_DOMAIN_API+AppConstants.NEWS_LISTS_PATH+bean.getId() +"?appCode="+ getResources().getString(R.string.app_type);
        // The detail string becomes the page title; the number and the true flag are passed
        // unchanged to H5_PageForward.
        H5_PageForward.h5ForwardToH5Page(getActivity(), urlDetail,
                getResources().getString(R.string.detail), 2023, true);
    }
}
