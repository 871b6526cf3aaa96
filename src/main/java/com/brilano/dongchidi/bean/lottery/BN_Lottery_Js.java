/*
 * Holds an int arithCount and three strings, arrCount, arrMaxSP and passType, with plain getters
 * and setters.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_Lottery_Js {
    private int arithCount;
    /**
     * arrCount and arrMaxSP are single strings, so any structure inside them is left for the
     * caller to parse.
     */
    private String arrCount;
    private String arrMaxSP;
    private String passType;

    public String getArrMaxSP() {
        return arrMaxSP;
    }

    public void setArrMaxSP(String arrMaxSP) {
        this.arrMaxSP = arrMaxSP;
    }

    public String getArrCount() {
        return arrCount;
    }

    public void setArrCount(String arrCount) {
        this.arrCount = arrCount;
    }

    public String getPassType() {
        return passType;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public int getArithCount() {
        return arithCount;
    }

    public void setArithCount(int arithCount) {
        this.arithCount = arithCount;
    }



}
