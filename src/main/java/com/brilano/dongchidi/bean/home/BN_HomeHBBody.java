/*
 * Implements Serializable, so the whole object can be passed where Java serialization is required;
 * serializing arr then needs every BN_HB_Item in it to be serializable as well.
 */
package com.brilano.dongchidi.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 红包赛事
 */
public class BN_HomeHBBody implements Serializable{


    private int Day; // 赛事最后一天
    /**
     * Boxed Double, so it is null when unset, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double HBMoney; // 总红包金额
    private boolean IsRegister; // 是否报名，true：已报名，false：未报名
    private List<BN_HB_Item> arr; // 红包比赛

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    public Double getHBMoney() {
        return HBMoney;
    }

    public void setHBMoney(Double HBMoney) {
        this.HBMoney = HBMoney;
    }

    public boolean isRegister() {
        return IsRegister;
    }

    public void setRegister(boolean register) {
        IsRegister = register;
    }

    public List<BN_HB_Item> getArr() {
        return arr;
    }

    public void setArr(List<BN_HB_Item> arr) {
        this.arr = arr;
    }
}
