/*
 * One entry of a mixed list that holds either a catalog title or a food, with isTitle telling
 * which. setTitle is overloaded, and the catalog version does not touch the flag.
 */
package com.brilano.dongchidi.bean.chi.food;

public class BN_FoodCatalogItem {
    private BN_FoodCatalog title;
    private BN_Food food;
    private boolean isTitle;

    public BN_FoodCatalog getTitle() {
        return title;
    }

    public void setTitle(BN_FoodCatalog title) {
        this.title = title;
    }

    public BN_Food getFood() {
        return food;
    }

    public void setFood(BN_Food food) {
        this.food = food;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
