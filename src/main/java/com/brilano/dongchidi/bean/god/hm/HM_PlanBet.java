/*
 * Follow-plan request parameters fixed at construction; the private fields have no accessors, so
 * only reflection, such as a serializer, reads them.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

/**
 *
 * 跟单计划参数
 */
public class HM_PlanBet extends BN_ParamsBase {

    private double amount;
    private int planId;
    private int times;
    private int uid;

    public HM_PlanBet(double amount, int planId, int times, int uid){
        this.amount=amount;
        this.planId=planId;
        this.times=times;
        this.uid=uid;
    }
}
