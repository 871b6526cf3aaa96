/*
 * Request parameters for a betting submission, filled once by the constructor and kept as public
 * mutable fields, so callers can change them later without any check.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_BettingContent extends BN_ParamsBase {

    public String bettingContent;
    public String issueId;
    public float singleMoney;
    public int playType;

    public HM_BettingContent(String bettingContent, String issueId, float singleMoney, int playType){
        this.bettingContent=bettingContent;
        this.issueId=issueId;
        this.singleMoney=singleMoney;
        this.playType=playType;
    }
}
