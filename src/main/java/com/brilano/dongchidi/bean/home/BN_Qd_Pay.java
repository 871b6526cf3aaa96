/*
 * Holds a user code and an issue number, both as strings, behind plain accessors; the capitalized
 * field names are kept as they stand.
 */
package com.brilano.dongchidi.bean.home;

public class BN_Qd_Pay {

    private String UserCode;
    private String IssueNo;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }
}
