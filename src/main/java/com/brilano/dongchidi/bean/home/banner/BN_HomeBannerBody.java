/*
 * Banner response body extending BN_BaseObj with three lists of the same BN_HomeBanner type, told
 * apart only by field name; each stays null until set.
 */
package com.brilano.dongchidi.bean.home.banner;

import com.common.android.library_common.http.bean.BN_BaseObj;

import java.util.List;

public class BN_HomeBannerBody extends BN_BaseObj {

    private List<BN_HomeBanner> bottomBanners; // 底部
    private List<BN_HomeBanner> middleBanners; // 中部
    /**
     * Unlike BN_LaunchList, whose newses holds BN_Launch, this list holds BN_HomeBanner items.
     */
    private List<BN_HomeBanner> newses;

    public List<BN_HomeBanner> getBottomBanners() {
        return bottomBanners;
    }

    public void setBottomBanners(List<BN_HomeBanner> bottomBanners) {
        this.bottomBanners = bottomBanners;
    }

    public List<BN_HomeBanner> getMiddleBanners() {
        return middleBanners;
    }

    public void setMiddleBanners(List<BN_HomeBanner> middleBanners) {
        this.middleBanners = middleBanners;
    }

    public List<BN_HomeBanner> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_HomeBanner> newses) {
        this.newses = newses;
    }
}
