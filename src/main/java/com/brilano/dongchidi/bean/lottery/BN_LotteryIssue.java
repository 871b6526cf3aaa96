/*
 * Holds issueName and issueNo strings; only issueName can be set, so issueNo stays as loaded.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_LotteryIssue {

    private String issueName;
    private String issueNo;

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public String getIssueNo() {
        return issueNo;
    }
}
