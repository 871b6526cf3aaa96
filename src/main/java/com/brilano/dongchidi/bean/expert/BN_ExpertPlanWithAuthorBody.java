/*
 * Wrapper whose only field is the list of expert plans; the list is null until set.
 */
package com.brilano.dongchidi.bean.expert;

import java.util.List;

public class BN_ExpertPlanWithAuthorBody {
    private List<BN_ExpertPlanWithAuthor> plans;

    public List<BN_ExpertPlanWithAuthor> getPlans() {
        return plans;
    }

    public void setPlans(List<BN_ExpertPlanWithAuthor> plans) {
        this.plans = plans;
    }
}
