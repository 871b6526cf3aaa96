/*
 * Carries one issue id as a String in a public field, set by the constructor and also reachable
 * through getIssueID and setIssueID.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_IssueId  extends BN_ParamsBase{
    public String IssueID;

    public HM_IssueId(String IssueID) {
        this.IssueID = IssueID;
    }

    public  String getIssueID() {
        return IssueID;
    }

    public void setIssueID(String issueID) {
        IssueID = issueID;
    }
}
