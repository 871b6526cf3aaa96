/*
 * Holds a user token and a page index; the constructor sets both, and no paging bounds are checked
 * here.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_HotDaren extends BN_ParamsBase {
    public String UserToken;
    public int PageIndex;
    public HM_HotDaren(String UserToken, int PageIndex){
        this.UserToken = UserToken;
        this.PageIndex = PageIndex;
    }
}
