/*
 * Read-only holder of a push message's fields: seven strings and an int flag, each with a getter.
 * With no setters or constructor, the fields keep null and 0 unless filled from outside these
 * methods.
 */
package com.brilano.dongchidi.utils.jpush;

public class Jpush_inner_bean {

    private String code;
    private String title;
    private String type;
    private String mid;
    private String msid;
    private String lott;
    private String abc;
    private int flag;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMid() {
        return mid;
    }

    public String getMsid() {
        return msid;
    }

    public String getLott() {
        return lott;
    }

    public String getAbc() {
        return abc;
    }

    public int getFlag() {
        return flag;
    }
}
