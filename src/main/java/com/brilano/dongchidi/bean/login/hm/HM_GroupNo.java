/*
 * BN_ParamsBase subclass holding one int, GroupNo, given at construction.
 */
package com.brilano.dongchidi.bean.login.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_GroupNo extends BN_ParamsBase {
    /**
     * Public, so code can change it directly without going through the setter.
     */
    public int GroupNo;

    public HM_GroupNo(int groupNo) {
        GroupNo = groupNo;
    }

    public int getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(int groupNo) {
        GroupNo = groupNo;
    }
}
