/*
 * Wraps a single issue name string, null until its setter is called.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_Issue {
    private String IssueName;

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }
}
