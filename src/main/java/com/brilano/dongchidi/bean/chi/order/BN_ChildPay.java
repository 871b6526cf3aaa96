/*
 * Pairs an int order number with its actual money amount as a double; both fields are 0 until set.
 */
package com.brilano.dongchidi.bean.chi.order;

public class BN_ChildPay {
    private int OrderNo;
    private double ActualMoney;

    public int getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(int orderNo) {
        OrderNo = orderNo;
    }

    public double getActualMoney() {
        return ActualMoney;
    }

    public void setActualMoney(double actualMoney) {
        ActualMoney = actualMoney;
    }
}
