package com.brilano.dongchidi.bean.god;

public class BN_RedpacketRecord {

    private String money;
    private long uid;
    private boolean showBigWinner;

    public String getMoney() {
        return money;
    }

    public long getUid() {
        return uid;
    }

    public void setShowBigWinner(boolean showBigWinner) {
        this.showBigWinner = showBigWinner;
    }
}
