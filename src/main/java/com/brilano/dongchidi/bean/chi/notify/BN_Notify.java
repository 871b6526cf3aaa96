/*
 * One notification held as read-only values: id, title, message, a create string, an int type, a
 * fresh flag and a list of BN_ShoppingGoodsVo.
 */
package com.brilano.dongchidi.bean.chi.notify;

import java.util.List;

public class BN_Notify {

    private int id;
    private String title;
    private String message;
    private String create;
    private int type;
    private boolean fresh;
    private List<BN_ShoppingGoodsVo> goods;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getCreate() {
        return create;
    }

    public int getType() {
        return type;
    }

    public boolean isFresh() {
        return fresh;
    }

    /**
     * Returns the list itself, not a copy. It is null if the list was never filled, so callers
     * check before iterating.
     */
    public List<BN_ShoppingGoodsVo> getGoods() {
        return goods;
    }
}
