/*
 * Carries a lottery ID and an issue number, both as strings, in a BN_ParamsBase subclass with
 * setters only.
 */
package com.brilano.dongchidi.bean.score.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_ScoreFollow extends BN_ParamsBase {

    private String lotteryId;
    private String issueNo;

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }
}
