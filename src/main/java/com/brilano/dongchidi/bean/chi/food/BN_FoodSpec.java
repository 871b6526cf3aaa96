/*
 * A Serializable spec option with a read-only id and name. selected starts false, changes only
 * through its setter and is part of the serialized state.
 */
package com.brilano.dongchidi.bean.chi.food;

import java.io.Serializable;

public class BN_FoodSpec implements Serializable {

    private String SpecID;
    private String SpecName;
    private boolean selected;

    public String getSpecID() {
        return SpecID;
    }

    public String getSpecName() {
        return SpecName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
