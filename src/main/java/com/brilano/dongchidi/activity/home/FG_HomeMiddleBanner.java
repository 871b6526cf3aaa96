package com.brilano.dongchidi.activity.home;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Middle ad strip of the lottery home tabs: the middle list of the same banner answer. It tells
 * the home page whether there is anything to show, so the page can hide the strip.
 */
public class FG_HomeMiddleBanner extends FG_HomePageBanner {

    @Override
    protected void loadBanner() {
        firstLoad = false;
        HmRequestApi.getHomeBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                List<BN_HomeBanner> middle = ((BN_HomeBannerBody) o).getMiddleBanners();
                postAdShow(middle != null && middle.size() > 0);
                showBanners(middle);
            }

            @Override
            protected void _onError(BN_Exception e) {
                if (getActivity() != null) {
                    hideBanner();
                }
            }
        }, false, null);
    }

    @Override
    protected void hideBanner() {
        postAdShow(false);
    }

    private void postAdShow(boolean show) {
        ET_HomePageSpecailLogic event = new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_AD_SHOW);
        event.showAd = show;
        EventBus.getDefault().post(event);
    }
}
