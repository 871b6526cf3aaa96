/*
 * Gson model for the remote domain-config JSON that CommonApplication parses after a download. Its
 * isOpen flag decides whether the parsed addresses replace the current AppConfig domains. Each
 * other field holds one service base address.
 */
package com.common.android.library_common.config;

import com.google.gson.annotations.SerializedName;

public class DomainConfig {

    /**
     * Defaults to false when the key is missing, so a file without isOpen changes no AppConfig
     * value.
     */
    @SerializedName("isOpen")
    private boolean open;
    /**
     * Gson matches each SerializedName key exactly as written, so renaming a Java field is
     * harmless but changing a key string changes which JSON entry fills it.
     */
    @SerializedName("h5_domian_api")
    private String h5DomainApi;
    /**
     * Every address field stays null when its key is absent, and CommonApplication still copies
     * that null into AppConfig.
     */
    @SerializedName("domian_api_asp_net")
    private String domainApiAspNet;
    @SerializedName("domian_user_api_asp_net")
    private String domainUserApiAspNet;
    @SerializedName("domian_news_api")
    private String domainNewsApi;
    @SerializedName("domian_res_api")
    private String domainResApi;
    @SerializedName("domian_base_api")
    private String domainBaseApi;
    @SerializedName("domian_master_api")
    private String domainMasterApi;
    @SerializedName("domian_trade_api")
    private String domainTradeApi;
    @SerializedName("domian_live_api")
    private String domainLiveApi;
    /**
     * CommonApplication copies this value into AppConfig.M_BASE_URL.
     */
    @SerializedName("domian_m_api")
    private String domainMApi;
    @SerializedName("domian_hd_api")
    private String domainHdApi;
    @SerializedName("domian_shop_api")
    private String domainShopApi;
    /**
     * CommonApplication copies this value into AppConfig.H5_BASE_URL, not into a shop-domain
     * field.
     */
    @SerializedName("domian_h5_shop_api")
    private String domainH5ShopApi;
    @SerializedName("domian_score_api")
    private String domainScoreApi;
    /**
     * Copied into AppConfig.DOMAIN_LIAO_API when the config is open.
     */
    @SerializedName("domian_liao_api")
    private String domainLiaoApi;


    public String getDomainLiaoApi() {
        return domainLiaoApi;
    }

    public void setDomainLiaoApi(String domainLiaoApi) {
        this.domainLiaoApi = domainLiaoApi;
    }

    public String getDomainScoreApi() {
        return domainScoreApi;
    }

    public void setDomainScoreApi(String domainScoreApi) {
        this.domainScoreApi = domainScoreApi;
    }

    /**
     * CommonApplication checks this first and applies the other fields only when it is true.
     */
    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getH5DomainApi() {
        return h5DomainApi;
    }

    public void setH5DomainApi(String h5DomainApi) {
        this.h5DomainApi = h5DomainApi;
    }

    public String getDomainApiAspNet() {
        return domainApiAspNet;
    }

    public void setDomainApiAspNet(String domainApiAspNet) {
        this.domainApiAspNet = domainApiAspNet;
    }

    public String getDomainUserApiAspNet() {
        return domainUserApiAspNet;
    }

    public void setDomainUserApiAspNet(String domainUserApiAspNet) {
        this.domainUserApiAspNet = domainUserApiAspNet;
    }

    public String getDomainNewsApi() {
        return domainNewsApi;
    }

    public void setDomainNewsApi(String domainNewsApi) {
        this.domainNewsApi = domainNewsApi;
    }

    public String getDomainResApi() {
        return domainResApi;
    }

    public void setDomainResApi(String domainResApi) {
        this.domainResApi = domainResApi;
    }

    public String getDomainBaseApi() {
        return domainBaseApi;
    }

    public void setDomainBaseApi(String domainBaseApi) {
        this.domainBaseApi = domainBaseApi;
    }

    public String getDomainMasterApi() {
        return domainMasterApi;
    }

    public void setDomainMasterApi(String domainMasterApi) {
        this.domainMasterApi = domainMasterApi;
    }

    public String getDomainTradeApi() {
        return domainTradeApi;
    }

    public void setDomainTradeApi(String domainTradeApi) {
        this.domainTradeApi = domainTradeApi;
    }

    public String getDomainLiveApi() {
        return domainLiveApi;
    }

    public void setDomainLiveApi(String domainLiveApi) {
        this.domainLiveApi = domainLiveApi;
    }

    public String getDomainMApi() {
        return domainMApi;
    }

    public void setDomainMApi(String domainMApi) {
        this.domainMApi = domainMApi;
    }

    public String getDomainHdApi() {
        return domainHdApi;
    }

    /**
     * Setters are plain assignments and do not touch AppConfig; only the download handler copies
     * values there.
     */
    public void setDomainHdApi(String domainHdApi) {
        this.domainHdApi = domainHdApi;
    }

    public String getDomainShopApi() {
        return domainShopApi;
    }

    public void setDomainShopApi(String domainShopApi) {
        this.domainShopApi = domainShopApi;
    }

    public String getDomainH5ShopApi() {
        return domainH5ShopApi;
    }

    public void setDomainH5ShopApi(String domainH5ShopApi) {
        this.domainH5ShopApi = domainH5ShopApi;
    }
}
