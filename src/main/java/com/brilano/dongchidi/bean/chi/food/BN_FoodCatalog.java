/*
 * One catalog group whose id and name can be set, while FoodList is only read. select starts
 * false.
 */
package com.brilano.dongchidi.bean.chi.food;

import java.util.List;

public class BN_FoodCatalog {

    private int ID;
    private String Name;
    private List<BN_Food> FoodList;
    private boolean select;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * object. It returns null if the list was never filled.
     */
    public List<BN_Food> getFoodList() {
        return FoodList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
