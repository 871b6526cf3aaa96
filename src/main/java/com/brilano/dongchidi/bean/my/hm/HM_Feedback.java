/*
 * Carries one content string, fixed at construction since there is no setter.
 */
package com.brilano.dongchidi.bean.my.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Feedback extends BN_ParamsBase {

    private String content;

    public HM_Feedback(String content) {
        this.content = content;
    }
}
