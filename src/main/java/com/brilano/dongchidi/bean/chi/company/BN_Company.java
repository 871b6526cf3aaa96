/*
 * Holds a company's id, name and address, all read-only. The select flag starts false and changes
 * only through setSelect.
 */
package com.brilano.dongchidi.bean.chi.company;

public class BN_Company {

    private int ID;
    private String Name;
    private String Address;
    private boolean select;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getAddress() {
        return Address;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
