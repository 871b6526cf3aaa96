/*
 * Holds one user's profile as read-only values: id, nickname, cover, description and fan count.
 */
package com.brilano.dongchidi.bean.chi.daren;

public class BN_Daren {

    private int UserID;
    private String NickName;
    private String Cover;
    private String Desc;
    private int Fans;
    private int Follow;

    public int getUserID() {
        return UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getCover() {
        return Cover;
    }

    public String getDesc() {
        return Desc;
    }

    public int getFans() {
        return Fans;
    }

    public int getFollow() {
        return Follow;
    }

    /**
     * Follow is the only settable field, so callers can change it on the existing object. The
     * class gives its int values no meaning.
     */
    public void setFollow(int follow) {
        Follow = follow;
    }
}
