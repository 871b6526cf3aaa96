/*
 * Holds a response body that pairs one BN_Redpacket with a list of BN_RedpacketRecord entries and
 * a long value, on top of whatever BN_BaseObj supplies; the accessors only read and write the
 * fields.
 */
package com.brilano.dongchidi.bean.god;

import com.common.android.library_common.http.bean.BN_BaseObj;

import java.util.List;

public class BN_RedpacketRecordBody extends BN_BaseObj {

    /**
     * Primitive long, so it reads 0 rather than null when the value was never set.
     */
    private long    bigWinner;
    private BN_Redpacket red;
    private List<BN_RedpacketRecord> records;


    public long getBigWinner() {
        return bigWinner;
    }

    public void setBigWinner(long bigWinner) {
        this.bigWinner = bigWinner;
    }

    public BN_Redpacket getRed() {
        return red;
    }

    public void setRed(BN_Redpacket red) {
        this.red = red;
    }

    public List<BN_RedpacketRecord> getRecords() {
        return records;
    }

    public void setRecords(List<BN_RedpacketRecord> records) {
        this.records = records;
    }
}
