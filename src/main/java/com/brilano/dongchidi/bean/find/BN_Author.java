/*
 * Read-only author record with an int uid, nick and avatar strings, and a self flag that stays
 * false unless filled reflectively.
 */
package com.brilano.dongchidi.bean.find;

public class BN_Author {

    private int uid;
    private String nick;
    private String avatar;
    private boolean self;

    public int getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelf() {
        return self;
    }
}
