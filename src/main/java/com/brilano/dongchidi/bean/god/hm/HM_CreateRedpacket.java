/*
 * Request body extending BN_ParamsBase with type, fans, money, betMoneyLimit and remark, all set
 * through setters and never read back in this class. Setters store values as given with no range
 * checks, so a zero or negative money passes through unchanged.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_CreateRedpacket extends BN_ParamsBase {

    private String type;
    private int fans;
    private double money;
    private double betMoneyLimit;
    private String remark;

    public void setType(String type) {
        this.type = type;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setBetMoneyLimit(double betMoneyLimit) {
        this.betMoneyLimit = betMoneyLimit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
