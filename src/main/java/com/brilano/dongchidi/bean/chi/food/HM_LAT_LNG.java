/*
 * Wraps a latitude and longitude pair as two strings, extending BN_ParamsBase; the constructor
 * sets both and does no parsing or range checking.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_LAT_LNG extends BN_ParamsBase{

    public String LAT,LNG;

    public HM_LAT_LNG(String LAT, String LNG) {
        this.LAT = LAT;
        this.LNG = LNG;
    }

    public String getLAT() {
        return LAT;
    }

    public void setLAT(String LAT) {
        this.LAT = LAT;
    }

    public String getLNG() {
        return LNG;
    }

    public void setLNG(String LNG) {
        this.LNG = LNG;
    }
}
