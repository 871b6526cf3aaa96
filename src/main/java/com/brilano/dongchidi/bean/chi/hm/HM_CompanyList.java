/*
 * Holds a company name; the constructor leaves UserToken null until it is assigned directly.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_CompanyList extends BN_ParamsBase {
    public String Name;
    public String UserToken;
    public HM_CompanyList(String Name){
        this.Name = Name;
    }
}
