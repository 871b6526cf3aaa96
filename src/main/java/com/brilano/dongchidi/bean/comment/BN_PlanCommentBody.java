/*
 * Wraps a list of BN_PlanComment in the field value, which stays null until setValue assigns it.
 */
package com.brilano.dongchidi.bean.comment;

import java.util.List;

public class BN_PlanCommentBody {
    private List<BN_PlanComment> value;

    public List<BN_PlanComment> getValue() {
        return value;
    }

    public void setValue(List<BN_PlanComment> value) {
        this.value = value;
    }
}
