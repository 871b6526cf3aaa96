/*
 * Request body extending BN_ParamsBase with content, a long target and an int type.
 */
package com.brilano.dongchidi.bean.comment;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_OrderComment extends BN_ParamsBase {

    private String content;
    private long target;
    private int type;

    /**
     * Leaves content null; the three-argument form also sets the text.
     */
    public HM_OrderComment(long target, int type) {
        this.target = target;
        this.type = type;
    }

    public HM_OrderComment(String content, long target, int type) {
        this.content = content;
        this.target = target;
        this.type = type;
    }
}
