/*
 * Extends BN_BaseObj with the result of a red-packet draw: a picked flag, a BN_Redpacket and a
 * BN_RedpacketRecord, each reached through its own getter and setter.
 */
package com.brilano.dongchidi.bean.god;

import com.common.android.library_common.http.bean.BN_BaseObj;

/**
 *
 * Class: 红包抽奖
 */
public class BN_DrawRedpacket extends BN_BaseObj {

    /**
     * 红包已领取
     */
    private boolean picked;


    private BN_Redpacket red;

    private BN_RedpacketRecord record;

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    /**
     * red and record start as null and stay null until set, so a reader of either field checks for
     * null first.
     */
    public BN_Redpacket getRed() {
        return red;
    }

    public void setRed(BN_Redpacket red) {
        this.red = red;
    }

    public BN_RedpacketRecord getRecord() {
        return record;
    }

    public void setRecord(BN_RedpacketRecord record) {
        this.record = record;
    }
}
