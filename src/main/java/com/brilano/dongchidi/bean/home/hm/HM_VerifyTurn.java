/*
 * Holds five values (a platform code, a version string, a store name, a code and a city) that the
 * one constructor sets together. Each stays readable and replaceable through a public field or a
 * matching accessor, and the class extends the empty BN_ParamsBase.
 */
package com.brilano.dongchidi.bean.home.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_VerifyTurn extends BN_ParamsBase {

    public int Platform;
    public String VerisonNo;
    public String AppStore;
    public String Code;
    public String City;

    /**
     * Arguments map to fields by position as platform, version, store, code, city, so swapping two
     * of the four String arguments still compiles.
     */
    public HM_VerifyTurn(int platform, String verisonNo, String appStore,String code,String city) {
        Platform = platform;
        VerisonNo = verisonNo;
        AppStore = appStore;
        Code = code;
        City = city;
    }

    /**
     * ANDROID_PLATFORM is 1, and nothing here checks that Platform holds it, so any int is
     * accepted.
     */
    public static final int ANDROID_PLATFORM = 1;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public String getVerisonNo() {
        return VerisonNo;
    }

    public void setVerisonNo(String verisonNo) {
        VerisonNo = verisonNo;
    }

    public String getAppStore() {
        return AppStore;
    }

    public void setAppStore(String appStore) {
        AppStore = appStore;
    }
}
