/*
 * Read-only CID and CN with an Area list of BN_Area, nested under BN_Provice.
 */
package com.brilano.dongchidi.bean.my.city;

import java.util.List;

public class BN_City {

    private int CID;
    private String CN;
    private List<BN_Area> Area;

    public int getCID() {
        return CID;
    }

    public String getCN() {
        return CN;
    }

    public List<BN_Area> getArea() {
        return Area;
    }
}
