/*
 * A Serializable region entry whose id and name can be set, so callers can build entries
 * themselves. select starts false and is not transient, so it is part of the serialized state.
 */
package com.brilano.dongchidi.bean.chi.company;

import java.io.Serializable;

public class BN_CompanyRegion implements Serializable {

    private int ID;
    private String Name;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
