/*
 * Request body extending BN_ParamsBase with lottery and lotteryName strings, an int playType and
 * betContent as one string. Only setters exist; unset strings stay null and playType stays zero.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_SellingInfoPlanBet extends BN_ParamsBase {

    private String lottery;
    private String lotteryName;
    private int playType;
    private String betContent;

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setBetContent(String betContent) {
        this.betContent = betContent;
    }
}
