/*
 * Pairs a read-only bank ID and name with a selected flag that has the only setter.
 */
package com.brilano.dongchidi.bean.my.bank;

public class BN_Select_Bank {

    private int ID;
    private String Name;
    private boolean selected;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
