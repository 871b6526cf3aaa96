/*
 * Read-only avatar and nick strings and a self flag that stays false unless the data sets it.
 */
package com.brilano.dongchidi.bean.comment;

public class BN_CommentAuthor {

    private String avatar;
    private String nick;
    private boolean self;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public boolean isSelf() {
        return self;
    }
}
