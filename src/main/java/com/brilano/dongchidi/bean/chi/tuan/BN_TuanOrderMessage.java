/*
 * Carries an integer ID with the PName and PUrl strings; BN_TuanMessage embeds it as JContent, and
 * each accessor only reads or writes its own field.
 */
package com.brilano.dongchidi.bean.chi.tuan;

public class BN_TuanOrderMessage {
    private int ID;
    private String PName;
    private String PUrl;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public String getPUrl() {
        return PUrl;
    }

    public void setPUrl(String PUrl) {
        this.PUrl = PUrl;
    }
}
