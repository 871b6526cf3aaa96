/*
 * Holds an audience string and a bizCode string, settable through the two-argument constructor or
 * the setters.
 */
package com.brilano.dongchidi.bean.live;

public class HM_Gag {
    private String audience;
    private String bizCode;

    /**
     * Leaves both fields null until the setters are used.
     */
    public HM_Gag() {
    }

    public HM_Gag(String audience, String bizCode) {
        this.audience = audience;
        this.bizCode = bizCode;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
