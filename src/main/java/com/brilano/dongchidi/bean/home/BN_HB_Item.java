/*
 * Read-only money, time and lott strings; money stays text, so any arithmetic needs parsing first.
 */
package com.brilano.dongchidi.bean.home;

import java.io.Serializable;

public class BN_HB_Item implements Serializable {

    private String money;
    private String time;
    private String lott;

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getLott() {
        return lott;
    }
}
