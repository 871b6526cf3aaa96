/*
 * Holds one bank card entry: bank ID and name, bind ID, card number and a default flag, all
 * read-only, plus selected, the only field with a setter.
 */
package com.brilano.dongchidi.bean.my.bank;

public class BN_Bank {

    private String BankID;
    private String BankName;
    private String BindID;
    private String CardNumber;
    private boolean IsDefault;
    private boolean selected;

    public String getBankID() {
        return BankID;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBindID() {
        return BindID;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    /**
     * Named getIsDefault, so JavaBeans tools see a property called isDefault rather than Default.
     */
    public boolean getIsDefault() {
        return IsDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
