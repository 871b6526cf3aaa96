/*
 * Loads hot news into the shared refresh list one page at a time and opens a tapped row as a web
 * page. The base list calls loadData for a first page or a further page. The news rows in the
 * answer go back through updateList. A tapped row is turned into an H5 detail URL with its id.
 */
package com.brilano.dongchidi.activity.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.news.item.InformationAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

/**
 * First page of the news screen: the hot news list, page by page; a row opens its article.
 */
public class FG_Hot_Information extends FG_RefreshListview<BN_HomeBanner> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return ret;
    }

    @Override
    protected void setupAdapter() {
        adapter = new InformationAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean isLoad) {
        // A refresh (isLoad false) always asks for page 1. Only a load-more asks for the base's
        // pageIndex, and both use the base's pageSize as the page length.
        HmRequestApi.getHotNews(getActivity(), isLoad ? pageIndex : 1, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                // The untyped answer is cast to BN_HomeBannerBody. Its news rows go to updateList
                // with the same isLoad flag the request was made with.
                updateList(((BN_HomeBannerBody) o).getNewses(), isLoad);
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_HomeBanner news) {
        // The URL joins the H5 domain, the news path, the row's id, and the app_type string as
        // appCode. For a row with id 42 it ends in "42?appCode=" followed by that string.
        String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + news.getId() + "?appCode=" + getResources().getString(R.string.app_type);
        H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.detail), 2023, true);
    }
}
