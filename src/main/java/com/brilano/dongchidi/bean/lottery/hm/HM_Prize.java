/*
 * Collects a play ID, a multiple, a passWay string list and a betData list of HM_Prize_Game
 * entries in a BN_ParamsBase subclass. The setters store the lists by reference, so later changes
 * to the caller's list show up here.
 */
package com.brilano.dongchidi.bean.lottery.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

import java.util.List;

public class HM_Prize extends BN_ParamsBase {

    private int playID;
    private int multiple;
    private List<String> passWay;
    private List<HM_Prize_Game> betData;

    public void setPlayID(int playID) {
        this.playID = playID;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setPassWay(List<String> passWay) {
        this.passWay = passWay;
    }

    public void setBetData(List<HM_Prize_Game> betData) {
        this.betData = betData;
    }
}
