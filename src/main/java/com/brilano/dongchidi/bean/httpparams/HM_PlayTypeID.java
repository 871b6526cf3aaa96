/*
 * Carries a play-type id as a String rather than an int, set at construction and exposed through
 * accessors.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_PlayTypeID  extends BN_ParamsBase {
    public String PlayTypeID;

    public HM_PlayTypeID(String playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(String playTypeID) {
        PlayTypeID = playTypeID;
    }
}
