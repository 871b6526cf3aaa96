/*
 * Shows a paged, pull-to-refresh list of news items fetched by code. The code travels through
 * newInstance's Bundle and is read back in onCreate. The first page loads when the page becomes
 * visible while the adapter is empty, and each row opens its article in the H5 view.
 */
package com.brilano.dongchidi.activity.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.news.item.InformationAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.List;

/**
 * Search-result news list. code is the text sent to getNewsListByCode.
 */
public class FG_Information_List extends FG_RefreshListview<BN_HomeBanner> {
    protected String code;
    public static FG_Information_List newInstance(String code) {
        FG_Information_List fragment = new FG_Information_List();
        Bundle args = new Bundle();
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments code stays null and is sent to getNewsListByCode as it is.
            code = args.getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, View.VISIBLE);
        return ret;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows already held when the page returns, without fetching again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter check covers calls made before setupAdapter; a fetch happens only while the
        // list is empty, with false as the refresh flag.
        if (getUserVisibleHint() && adapter != null) {
            if (adapter.getTs() == null || adapter.getTs().size() == 0) {
                loadData(false);
            }
        }
    }
    @Override
    protected void setupAdapter() {
        adapter = new InformationAdapter(getActivity());
    }
    @Override
    protected void loadData(final boolean refresh) {
        // pageIndex and pageSize come from the base class; the response's newses list goes to
        // updateList with the refresh flag, and _onError does nothing here.
        HmRequestApi.getNewsListByCode(getActivity(),code, pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                handleBody((BN_HomeBannerBody) o);
            }

            protected void handleBody(BN_HomeBannerBody body) {
                List<BN_HomeBanner> newses = body.getNewses();
                updateList(newses, refresh);
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_HomeBanner newses) {
        // Unlike FG_Information_Gen, this ignores the item's type and always uses NEWS_LISTS_PATH,
        // so an item with id 15 gives H5_DOMAIN_API + NEWS_LISTS_PATH + "15?appCode=" followed by
        // the app_type string.
        String url = AppConstants.H5_DOMAIN_API+AppConstants.NEWS_LISTS_PATH+newses.getId()+"?appCode="+getResources().getString(R.string.app_type);
        H5_PageForward.h5ForwardToH5Page(getActivity(), url ,getResources().getString(R.string.detail),2023,true);
    }

}
