/*
 * Home response body carrying the region both as an int id and as a name, a list of banners, and
 * two separate lists of BN_Shop.
 */
package com.brilano.dongchidi.bean.home;

import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;

import java.util.List;

public class BN_HomeBody {

    /**
     * Only 1 and 2 are documented; other ids are not checked here, and an id that was never set
     * reads as 0.
     */
    private int regionId;// 1.海南 - 2.北京
    private String region;


    private List<BN_HomeBanner> banners; // 顶部banner
    /**
     * Both shop lists hold the same BN_Shop type, so only the list an item sits in tells the two
     * kinds apart.
     */
    private List<BN_Shop> sportShops; // 竞彩店
    private List<BN_Shop> welfareShops;// 彩票店

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public List<BN_HomeBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<BN_HomeBanner> banners) {
        this.banners = banners;
    }

    public List<BN_Shop> getSportShops() {
        return sportShops;
    }

    public void setSportShops(List<BN_Shop> sportShops) {
        this.sportShops = sportShops;
    }

    public List<BN_Shop> getWelfareShops() {
        return welfareShops;
    }

    public void setWelfareShops(List<BN_Shop> welfareShops) {
        this.welfareShops = welfareShops;
    }
}
