/*
 * Represents one ranking row: a rank number, the ranked user's BN_MasterDetailBody and a
 * BN_RedRpt. Both object fields are null until set, and rank defaults to 0.
 */
package com.brilano.dongchidi.bean.god;

/**
 *
 * Class:  排名实体
 */
public class BN_MasterRank {

    /**
     * 专家介绍
     */
    private BN_MasterDetailBody di;
    /**
     * 排名名次
     */
    private int rank;
    private BN_RedRpt redRpt;

    public BN_RedRpt getRedRpt() {
        return redRpt;
    }

    public void setRedRpt(BN_RedRpt redRpt) {
        this.redRpt = redRpt;
    }

    public BN_MasterDetailBody getDi() {
        return di;
    }

    public void setDi(BN_MasterDetailBody di) {
        this.di = di;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
