/*
 * Read-only PID and PN with CL, a list of BN_City, at the top of the BN_Provice, BN_City, BN_Area
 * nesting.
 */
package com.brilano.dongchidi.bean.my.city;

import java.util.List;

public class BN_Provice {

    private int PID;
    private String PN;
    private List<BN_City> CL;

    public int getPID() {
        return PID;
    }

    public String getPN() {
        return PN;
    }

    public List<BN_City> getCL() {
        return CL;
    }
}
