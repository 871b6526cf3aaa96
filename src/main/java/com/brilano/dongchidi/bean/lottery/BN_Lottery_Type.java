/*
 * Mutable typeId, typeName and selected flag, each with a getter and a setter. selected starts
 * false on a new instance and changes only through setSelected.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_Lottery_Type {

    private int typeId;
    private String typeName;
    private boolean selected;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
