/*
 * Public-field holder for binding company info with no constructor, so TypeID starts at 0 and
 * every String starts at null until set.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateBindCompanyInfo extends BN_ParamsBase {

    public String UserToken;
    public int TypeID;
    public String CompanyID;
    public String SiteID;
    public String Mobile;
    public String Sex;
    public String RealName;

}
