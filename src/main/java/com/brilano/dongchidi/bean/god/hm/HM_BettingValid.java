/*
 * Wraps one string in a BN_ParamsBase subclass; the field is public, so it can be reassigned after
 * construction.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

/**
 *
 * 投注单验证
 */
public class HM_BettingValid extends BN_ParamsBase{

    public String validContent;

    public HM_BettingValid(String validContent){
        this.validContent=validContent;
    }
}
