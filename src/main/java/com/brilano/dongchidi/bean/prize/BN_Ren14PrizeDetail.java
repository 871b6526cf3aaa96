/*
 * Groups one issue header, two sale summaries of the same type held as SFC and RXJ, and a list of
 * match rows, so one object carries a full prize result. Each part is null until set, and the
 * getters return the stored objects themselves.
 */
package com.brilano.dongchidi.bean.prize;

import java.util.List;

public class BN_Ren14PrizeDetail {
    private BN_Ren14Issue Issue;
    private BN_Ren14Sale SFC;
    private BN_Ren14Sale RXJ;
    private List<BN_Ren14GameInfo> Item;

    public BN_Ren14Issue getIssue() {
        return Issue;
    }

    public void setIssue(BN_Ren14Issue Issue) {
        this.Issue = Issue;
    }

    public BN_Ren14Sale getSFC() {
        return SFC;
    }

    public void setSFC(BN_Ren14Sale SFC) {
        this.SFC = SFC;
    }

    public BN_Ren14Sale getRXJ() {
        return RXJ;
    }

    public void setRXJ(BN_Ren14Sale RXJ) {
        this.RXJ = RXJ;
    }

    public List<BN_Ren14GameInfo> getItem() {
        return Item;
    }

    public void setItem(List<BN_Ren14GameInfo> Item) {
        this.Item = Item;
    }
}
