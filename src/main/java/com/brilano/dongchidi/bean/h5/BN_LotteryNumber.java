/*
 * One entry type of the Context list in BN_LotteryList, pairing an int PlayTypeID with a BuyDetail
 * string behind plain accessors.
 */
package com.brilano.dongchidi.bean.h5;

/**
 * @Description: 确认投注单
 */
public class BN_LotteryNumber {

    private int PlayTypeID;
    private String BuyDetail;

    public int getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(int playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getBuyDetail() {
        return BuyDetail;
    }

    public void setBuyDetail(String buyDetail) {
        BuyDetail = buyDetail;
    }
}
