/*
 * Read-only entry with an int id, name and icon strings, and a quickFlag stored as an int rather
 * than a boolean.
 */
package com.brilano.dongchidi.bean.home;

public class BN_ShopLottery {

    private int id;
    private String name;
    private String icon;
    private int quickFlag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getQuickFlag() {
        return quickFlag;
    }
}
