/*
 * Banner fragment for the live section that loads its items from getDiscoveryBanners and can
 * reload on request. Each successful load posts a TASKID_HIDE_BANNER event whose showAd tells
 * listeners whether any banners exist, hides or shows the root view to match, and then passes the
 * list to showBanners. Another component can trigger a reload by posting TASKID_REFRESH_BANNER,
 * which onEventMainThread handles on the main thread.
 */
package com.brilano.dongchidi.activity.god.live;

import android.os.Bundle;
import android.view.View;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.activity.home.FG_HomePageBanner;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterLiveBanner extends FG_HomePageBanner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  banner页加刷新功能
        setAutoRefresh(true);
    }

    @Override
    protected void loadBanner() {
        // Cleared before every request, including reloads triggered by the refresh event.
        firstLoad = false;
        HmRequestApi.getDiscoveryBanners(getActivity(),new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object obj) {
                onBannerLoaded((BN_HomeBannerBody) obj);
            }

            protected void onBannerLoaded(final BN_HomeBannerBody bannerBody) {
                ET_MasterLiveSpecialLogic logicData = new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_HIDE_BANNER);
                // A null list and an empty list are treated the same way: the root view is hidden
                // and showAd is false.
                if (bannerBody.getNewses() == null || bannerBody.getNewses().size() == 0) {
                    logicData.showAd = false;
                    rootView.setVisibility(View.GONE);
                } else {
                    rootView.setVisibility(View.VISIBLE);
                    logicData.showAd = true;
                }

                EventBus.getDefault().post(logicData);

                // Called even when the list is null or empty, after the root view has already been
                // hidden.
                showBanners(bannerBody.getNewses());
            }

            @Override
            protected void _onError(BN_Exception ex) {
                //防止请求防抖，软件退出后还跳转
                if (getActivity() != null) {
                    hideBanner();
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }

            }
        }, false, null);
    }

    @Override
    protected void hideBanner() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveSpecialLogic data) {
        if (data.taskId == ET_MasterLiveSpecialLogic.TASKID_REFRESH_BANNER) {
            loadBanner();
        }

    }

}
