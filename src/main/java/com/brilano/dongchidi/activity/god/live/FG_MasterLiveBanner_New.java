/*
 * loadBanner sends the getLiveBanners request. On success it posts a TASKID_HIDE_BANNER event
 * saying whether the list has items, shows or hides the root view to match, and passes the list to
 * showBanners. Errors show a toast only while the fragment still has an activity. hideBanner and
 * onEventMainThread repeat the parent's bodies, so a TASKID_REFRESH_BANNER event reloads through
 * this class's loadBanner.
 */
package com.brilano.dongchidi.activity.god.live;

import android.os.Bundle;
import android.view.View;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Same banner behaviour as the parent, but the items come from getLiveBanners.
 */
public class FG_MasterLiveBanner_New extends FG_MasterLiveBanner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate, called just above, also turns auto refresh on; both calls set it
        // to true.
        super.onCreate(savedInstanceState);
        //  banner页加刷新功能
        setAutoRefresh(true);
    }

    @Override
    protected void loadBanner() {
        // Cleared before each request, whether it comes from the first load or from a refresh
        // event.
        firstLoad = false;
        HmRequestApi.getLiveBanners(getActivity(),new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object obj) {
                onBannerLoaded((BN_HomeBannerBody) obj);
            }

            protected void onBannerLoaded(final BN_HomeBannerBody bannerBody) {
                ET_MasterLiveSpecialLogic logicData = new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_HIDE_BANNER);
                // Null and empty lists both hide the root view and report showAd as false to
                // listeners.
                if (bannerBody.getNewses() == null || bannerBody.getNewses().size() == 0) {
                    logicData.showAd = false;
                    rootView.setVisibility(View.GONE);
                } else {
                    rootView.setVisibility(View.VISIBLE);
                    logicData.showAd = true;
                }

                EventBus.getDefault().post(logicData);

                // Runs in both branches, so showBanners also receives a null or empty list.
                showBanners(bannerBody.getNewses());
            }

            @Override
            protected void _onError(BN_Exception ex) {
                //防止请求防抖，软件退出后还跳转
                if (getActivity() != null) {
                    // This class's empty hideBanner runs here, so the toast is the only visible
                    // effect of a failure.
                    hideBanner();
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }

            }
        }, false, null);
    }

    @Override
    protected void hideBanner() {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveSpecialLogic data) {
        // Any event id other than TASKID_REFRESH_BANNER is ignored.
        if (data.taskId == ET_MasterLiveSpecialLogic.TASKID_REFRESH_BANNER) {
            loadBanner();
        }

    }

}
