/*
 * Request body extending BN_ParamsBase with content, an int plan and an int type.
 */
package com.brilano.dongchidi.bean.comment;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_PlanComment extends BN_ParamsBase {

    private String content;
    private int plan;
    private int type;

    /**
     * Leaves type at its default of zero.
     */
    public HM_PlanComment(String content, int plan) {
        this.content = content;
        this.plan = plan;
    }

    public HM_PlanComment(String content, int plan, int type) {
        this.content = content;
        this.plan = plan;
        this.type = type;
    }
}
