/*
 * Shows a paged, pull-to-refresh news list whose source depends on the type argument, with a
 * banner header above the rows. The type travels through newInstance's Bundle and is read back in
 * onCreate. The first page is fetched when the page becomes visible while the adapter is empty.
 * The banner lives in a child FG_FindBanner: ET_Find events show or hide its container, and each
 * pull-to-refresh posts a TASKID_REFRESH_FIND_BANNER event. Tapping a row opens its detail page in
 * the H5 view, with the path chosen by the item's type.
 */
package com.brilano.dongchidi.activity.news;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.find.FG_FindBanner;
import com.brilano.dongchidi.activity.news.item.MultiTypeInformationAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Information_Gen extends FG_RefreshListview<BN_HomeBanner> {

    protected String type;
    /**
     * Putting type in the arguments Bundle keeps it when the system recreates the fragment from
     * that Bundle.
     */
    public static FG_Information_Gen newInstance(String type) {
        FG_Information_Gen fragment = new FG_Information_Gen();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";

    RelativeLayout bannerContainer;

    // 在列表头部加入横幅
    protected void finishRefreshing() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_find_new_header_5,null);
        bannerContainer=(RelativeLayout)headerView.findViewById(R.id.rl_banner);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.rl_banner,new FG_FindBanner());
        ft.commitAllowingStateLoss();
        lv_refresh.addHeaderView(headerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
        Bundle args = getArguments();
        // Without arguments type stays null, and loadData then treats it like TYPE_SECOND.
        if (args != null) {
            type = args.getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, View.VISIBLE);

        finishRefreshing();
        return ret;
    }

    /* *************************************************************************
     *                              life cycle
     **************************************************************************/
    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows already held when the page returns, without fetching again.
        adapter.notifyDataSetChanged();
    }

    /* *************************************************************************
     *                              override
     **************************************************************************/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The adapter check covers calls made before setupAdapter has run. A fetch happens only
        // while the list is still empty, so returning to a loaded page does not fetch again; false
        // is passed on as updateList's refresh flag.
        if (getUserVisibleHint() && adapter != null) {
            if (adapter.getTs() == null || adapter.getTs().size() == 0) {
                loadData(false);
            }
        }
    }
    @Override
    protected void setupAdapter() {
        adapter = new MultiTypeInformationAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // Only TYPE_FIRST uses the qingbaozhan list. TYPE_SECOND, any other value and a null type
        // all use the yinglibaodian list.
        if (TYPE_FIRST.equals(type)) {
            // The response is cast to BN_HomeBannerBody, and its newses list goes to updateList
            // with the refresh flag; pageIndex and pageSize come from the base class, and _onError
            // does nothing here.
            HmRequestApi.getQingbaoNews(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    handleBody((BN_HomeBannerBody) o);
                }

                protected void handleBody(BN_HomeBannerBody body) {
                    List<BN_HomeBanner> newses = body.getNewses();
                    updateList(newses ,refresh);
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            }, false, mLifeCycleEvents);
        } else {
            HmRequestApi.getYinglibaoNews(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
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
    }

    @Override
    protected void onDataItemClick(BN_HomeBanner newses) {
        // Type 0 opens the article path and any other type the video path. Both build
        // H5_DOMAIN_API + path + id + "?appCode=" + the app_type string, so an item with id 15 and
        // type 0 gives H5_DOMAIN_API + NEWS_LISTS_PATH + "15?appCode=" followed by that string.
        if (newses.getType() == 0) {
            String url = AppConstants.H5_DOMAIN_API+AppConstants.NEWS_LISTS_PATH+newses.getId()+"?appCode="+getResources().getString(R.string.app_type);
            H5_PageForward.h5ForwardToH5Page(getActivity(), url ,getResources().getString(R.string.detail),2023,true);
        } else {
            String url = AppConstants.H5_DOMAIN_API+AppConstants.NEWS_VIDEO_PATH+newses.getId()+"?appCode="+getResources().getString(R.string.app_type);
            H5_PageForward.h5ForwardToH5Page(getActivity(), url ,getResources().getString(R.string.detail),2023,true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find event) {
        // Only TASKID_SHOW_BANNER events matter here. showAd true shows the banner, while false
        // sets it to GONE so it takes no space. bannerContainer is assigned in finishRefreshing,
        // so this handler relies on the view having been created.
        if (event.taskId==ET_Find.TASKID_SHOW_BANNER) {
            if (event.showAd) {
                bannerContainer.setVisibility(View.VISIBLE);
            } else {
                bannerContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Posted after the base refresh so the banner is asked to refresh along with the list.
        EventBus.getDefault().post(new ET_Find(ET_Find.TASKID_REFRESH_FIND_BANNER));
    }
}
