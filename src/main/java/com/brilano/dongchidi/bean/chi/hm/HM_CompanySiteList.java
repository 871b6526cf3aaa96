/*
 * Holds an int company ID; UserToken is not set by the constructor and stays null until assigned.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_CompanySiteList extends BN_ParamsBase {
    public int CompanyID;
    public String UserToken;
    public HM_CompanySiteList(int CompanyID){
        this.CompanyID = CompanyID;
    }
}
