/*
 * Wraps one private intro string, set only by the constructor and otherwise reachable only through
 * reflection.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Intro extends BN_ParamsBase{

    private String intro;

    public HM_Intro(String intro){
        this.intro=intro;
    }
}
