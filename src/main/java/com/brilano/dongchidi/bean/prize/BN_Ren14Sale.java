/*
 * Holds a sale summary: sale amount and jackpot strings plus a list of BN_WinDetail rows.
 * setWinDetail keeps the given list itself, so later changes to it show through getWinDetail.
 */
package com.brilano.dongchidi.bean.prize;

import java.util.List;

public class BN_Ren14Sale {
    private String saleAmount;
    private String jackpot;
    private List<BN_WinDetail> winDetail;

    public List<BN_WinDetail> getWinDetail() {
        return winDetail;
    }

    public void setWinDetail(List<BN_WinDetail> winDetail) {
        this.winDetail = winDetail;
    }

    public String getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount) {
        this.saleAmount = saleAmount;
    }

    public String getJackpot() {
        return jackpot;
    }

    public void setJackpot(String jackpot) {
        this.jackpot = jackpot;
    }

}
