/*
 * Carries one issue number String, set by the constructor and exposed through a public field and
 * plain accessors.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_IssueNo extends BN_ParamsBase {

    public String IssueNo;

    public HM_IssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }
}
