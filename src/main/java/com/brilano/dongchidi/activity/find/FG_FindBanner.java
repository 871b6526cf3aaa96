/*
 * Discovery-page banner built on FG_HomePageBanner that replaces how banners are loaded, cached
 * and hidden. loadBanner requests the discovery banners and saves the response as JSON under
 * FIND_BANNER_JSON in the sugarBean PrefStore. It then posts an ET_Find TASKID_SHOW_BANNER event
 * carrying showAd and shows the items. The cache path reads the same key on a worker thread and
 * replays the same event and display on the UI thread. A TASKID_REFRESH_FIND_BANNER event starts a
 * new network load.
 */
package com.brilano.dongchidi.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.Gson;
import com.brilano.dongchidi.activity.home.FG_HomePageBanner;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页轮播，复用首页轮播
 */
public class FG_FindBanner extends FG_HomePageBanner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAutoRefresh(true);
    }

    /**
     * Reads the cached banner JSON on a worker thread and shows it once. The key is then emptied,
     * so the next cache read finds nothing until loadBanner saves a fresh response.
     */
    @Override
    protected void loadBannerFromCache() {
        // The store is created on the calling thread and is then read and written only inside the
        // worker.
        final PrefStore prefStore = new PrefStore(getActivity(), "sugarBean");
        // 读取缓存banner
        new Thread(new Runnable() {
            @Override
            public void run() {
                String bannerCacheJson = prefStore.getString("FIND_BANNER_JSON", "");
                final Gson gson = new Gson();
                // An empty string, which is also the default, means nothing is cached, so nothing
                // is shown or posted.
                if (!TextUtils.isEmpty(bannerCacheJson)) {
                    final BN_HomeBannerBody body = gson.fromJson(bannerCacheJson, BN_HomeBannerBody.class);
                    // If the fragment detached while the worker ran, nothing is shown, but the key
                    // below is still emptied.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ET_Find et_home = new ET_Find(ET_Find.TASKID_SHOW_BANNER);
                                if (body.getNewses() == null || body.getNewses().size() == 0) {
                                    et_home.showAd = false;
                                } else {
                                    et_home.showAd = true;
                                }
                                // Posted before showBanners so FG_Find_New_2 can show or hide its
                                // rl_banner container based on showAd.
                                EventBus.getDefault().post(et_home);
                                showBanners(body.getNewses());
                            }
                        });
                    }
                    // 清除banner缓存
                    prefStore.put("FIND_BANNER_JSON", "");
                }
            }
        }).start();
    }

    @Override
    protected void loadBanner() {
        firstLoad = false;

        HmRequestApi.getDiscoveryBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleBanner((BN_HomeBannerBody) o);
            }

            protected void handleBanner(BN_HomeBannerBody body) {
                // Drops the response if the fragment is detached or its view is gone; nothing is
                // cached or posted in that case.
                if (getActivity() == null || rootView == null) {
                    return;
                }
                // 保存banner到本地
                final PrefStore prefStore = new PrefStore(getActivity(), "sugarBean");
                final Gson gson = new Gson();
                // Saved before anything is shown, so the cache holds the latest response even when
                // it has no items.
                prefStore.put("FIND_BANNER_JSON", gson.toJson(body));
                ET_Find et_home = new ET_Find(ET_Find.TASKID_SHOW_BANNER);
                if (body.getNewses() == null || body.getNewses().size() == 0) {
                    et_home.showAd = false;
                    // This fragment's view is hidden here as well as through the posted event, so
                    // both this fragment and its parent hide when there are no items.
                    rootView.setVisibility(View.GONE);
                } else {
                    et_home.showAd = true;
                    rootView.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(et_home);

                showBanners(body.getNewses());
            }

            @Override
            protected void _onError(BN_Exception ex) {
                if (getActivity() != null) {
                    hideBanner();
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }
            }
        }, false, null);
    }

    /**
     * Left empty, so the error path in loadBanner only shows a toast.
     */
    @Override
    protected void hideBanner() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_Find noticeNum) {
        // Only refresh requests start a load; the TASKID_SHOW_BANNER events this class posts
        // itself are ignored here.
        if (noticeNum.taskId == ET_Find.TASKID_REFRESH_FIND_BANNER) {
            loadBanner();
        }
    }
}
