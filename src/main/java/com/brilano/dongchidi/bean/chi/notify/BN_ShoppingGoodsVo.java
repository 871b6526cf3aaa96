/*
 * A read-only pair of icon and name strings, held as entries in BN_Notify's goods list.
 */
package com.brilano.dongchidi.bean.chi.notify;

public class BN_ShoppingGoodsVo {

    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
