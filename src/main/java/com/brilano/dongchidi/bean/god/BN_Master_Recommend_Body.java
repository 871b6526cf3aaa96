/*
 * Holds one set of recommended plans: a count, a list of BN_MasterPlan and a description string.
 * counts is stored on its own and not derived from plans.size(), so the two can differ.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;
import java.util.List;

/**
 * Class:专家推荐
 */
public class BN_Master_Recommend_Body implements Serializable {

    /**
     * 数量
     * */
    private int counts;
    /**
     * 计划
     */
    private List<BN_MasterPlan> plans;
    /**
     * 绿色说明
     */
    private String hitRateDescription;

    public String getHitRateDescription() {
        return hitRateDescription;
    }

    public void setHitRateDescription(String hitRateDescription) {
        this.hitRateDescription = hitRateDescription;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    /**
     * plans is null when absent, so check it before iterating.
     */
    public List<BN_MasterPlan> getPlans() {
        return plans;
    }

    public void setPlans(List<BN_MasterPlan> plans) {
        this.plans = plans;
    }
}
