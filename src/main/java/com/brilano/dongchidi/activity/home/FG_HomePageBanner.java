package com.brilano.dongchidi.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.BootRouter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top banner of the lottery home tabs: one slide per item of the server's banner list. A tap opens
 * the item (boot types 0 and 7 as a web page, the others through BootRouter). It reloads on the
 * home page's refresh event and reports each finished load, so the page can stop its spinner.
 * Subclasses load another list by overriding loadBanner.
 */
public class FG_HomePageBanner extends FG_BannerBase implements FG_BannerBase.OnBannerPageListener {

    protected List<BN_HomeBanner> banners = new ArrayList<BN_HomeBanner>();
    /** True until the first request has gone out; a cached list is shown only before it. */
    protected boolean firstLoad = true;
    private boolean refreshPosted;

    /** On: the banner receives the refresh events; off: it stops receiving them. */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            BusRegistry.register(this);
        } else {
            BusRegistry.unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAutoRefresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setPageListener(this);
        indicatorMode = InfiniteIndicatorLayout.IndicatorType.AnimLine;
        if (firstLoad) {
            loadBannerFromCache();
        }
        loadBanner();
        return view;
    }

    /** Shows a list kept from an earlier load; this banner keeps none. */
    protected void loadBannerFromCache() {
    }

    protected void loadBanner() {
        firstLoad = false;
        refreshPosted = false;
        HmRequestApi.getHomeBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                rootView.setVisibility(View.VISIBLE);
                showBanners(((BN_HomeBannerBody) o).getNewses());
            }

            @Override
            protected void _onError(BN_Exception e) {
                if (getActivity() != null) {
                    hideBanner();
                    postRefreshComplete();
                }
            }
        }, false, null);
    }

    /** A null or empty list shows the placeholder. */
    protected void showBanners(List<BN_HomeBanner> list) {
        postRefreshComplete();
        banners = list;
        List<String> covers = new ArrayList<String>();
        if (list != null) {
            for (BN_HomeBanner banner : list) {
                covers.add(banner.getCover());
            }
        }
        updateBanners(covers);
    }

    /** Called when a load fails. */
    protected void hideBanner() {
        rootView.setVisibility(View.GONE);
    }

    private void postRefreshComplete() {
        if (!refreshPosted) {
            refreshPosted = true;
            EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE));
        }
    }

    @Override
    public void onPageSelected(int index) {
        if (banners == null || index < 0 || index >= banners.size()) {
            return;
        }
        BN_HomeBanner banner = banners.get(index);
        if (banner.getBootType() == 7 || banner.getBootType() == 0) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
        } else {
            BootRouter.openBannerTarget(getActivity(), banner);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BannerSpecialLogic event) {
        if (event.taskId == ET_BannerSpecialLogic.TASKID_REFRESH) {
            loadBanner();
        }
    }
}
