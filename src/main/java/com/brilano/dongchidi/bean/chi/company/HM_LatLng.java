/*
 * Carries a latitude/longitude pair as request parameters on BN_ParamsBase.
 */
package com.brilano.dongchidi.bean.chi.company;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_LatLng  extends BN_ParamsBase {
    private double LNG;
    private double LAT;

    /**
     * Takes latitude first and longitude second, although the fields are declared LNG then LAT.
     * Both are doubles, so swapped arguments still compile.
     */
    public HM_LatLng(double lat,double lng){
        this.LNG =  lng;
        this.LAT = lat;
    }

    public double getLNG() {
        return LNG;
    }

    public void setLNG(double LNG) {
        this.LNG = LNG;
    }

    public double getLAT() {
        return LAT;
    }

    public void setLAT(double LAT) {
        this.LAT = LAT;
    }
}
