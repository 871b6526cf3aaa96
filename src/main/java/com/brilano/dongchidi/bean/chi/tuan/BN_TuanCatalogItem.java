/*
 * Represents one list row that is either a section title (title) or a food entry (food), with
 * isTitle telling which applies, plus an isBg flag.
 */
package com.brilano.dongchidi.bean.chi.tuan;

public class BN_TuanCatalogItem {

    /**
     *标题
     */
    private BN_TuanCatalog title;

    /**
     * 食物
     */
    private BN_TeamBuyVo food;

    /**
     * 是否是title
     */
    private boolean isTitle;

    private boolean isBg;

    public boolean isBg() {
        return isBg;
    }

    public void setBg(boolean bg) {
        isBg = bg;
    }

    public BN_TuanCatalog getTitle() {
        return title;
    }

       public void setTitle(BN_TuanCatalog title) {
        this.title = title;
    }

    public BN_TeamBuyVo getFood() {
        return food;
    }

    public void setFood(BN_TeamBuyVo food) {
        this.food = food;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * This overload sets the isTitle flag; setTitle with a BN_TuanCatalog sets the title object
     * instead, and Java picks between them by argument type.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }
}
