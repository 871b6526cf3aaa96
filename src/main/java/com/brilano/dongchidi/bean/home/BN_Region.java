/*
 * Read-only lat and lng doubles, both 0.0 until filled reflectively.
 */
package com.brilano.dongchidi.bean.home;

public class BN_Region {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
