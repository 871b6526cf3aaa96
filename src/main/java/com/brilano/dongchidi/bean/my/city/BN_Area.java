/*
 * Read-only pair of AID and AN, set only through reflection.
 */
package com.brilano.dongchidi.bean.my.city;

public class BN_Area {

    private int AID;
    private String AN;

    public int getAID() {
        return AID;
    }

    public String getAN() {
        return AN;
    }
}
