/*
 * A record with money as a string, a long uid, nick and avatar strings, and a showBigWinner flag.
 * Only showBigWinner has a setter, so callers mark an entry after loading; it starts false.
 */
package com.brilano.dongchidi.bean.god;

public class BN_RedpacketRecord {

    private String money;
    private long uid;
    private boolean showBigWinner;
    private String nick;
    private String avatar;

    public String getMoney() {
        return money;
    }

    public long getUid() {
        return uid;
    }

    public void setShowBigWinner(boolean showBigWinner) {
        this.showBigWinner = showBigWinner;
    }

    public boolean isShowBigWinner() {
        return showBigWinner;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
