/*
 * Carries an issue name together with an IsOpen flag.
 */
package com.brilano.dongchidi.bean.httpparams;

/**
 * 获取期号接口  参数
 */

public class HM_IssueName extends BN_ParamsBase{
    public int IsOpen ;
    public String IssueName;

    public HM_IssueName( String issueName) {
        // The constructor always sets IsOpen to 1, so HM_IssueName("x") holds IsOpen 1 and
        // IssueName x. Only setIsOpen can change it afterwards.
        this.IsOpen = 1;
        IssueName = issueName;
    }

    public  int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }
}
