/*
 * Pairs a list of BN_Redpacket with a single BN_RedpacketRpt through plain accessors, with no base
 * class; each field stays null until it is set.
 */
package com.brilano.dongchidi.bean.god;

import java.util.List;

public class BN_RedpacketRptList {

    private List<BN_Redpacket>  reds;
    private BN_RedpacketRpt    rpt;

    public List<BN_Redpacket> getReds() {
        return reds;
    }

    public void setReds(List<BN_Redpacket> reds) {
        this.reds = reds;
    }

    public BN_RedpacketRpt getRpt() {
        return rpt;
    }

    public void setRpt(BN_RedpacketRpt rpt) {
        this.rpt = rpt;
    }
}
