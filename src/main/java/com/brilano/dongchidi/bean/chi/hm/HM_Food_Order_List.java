/*
 * Paging parameters fixed in the constructor: a token string, a page index and a page size. None
 * of them is checked for null or range.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Food_Order_List extends BN_ParamsBase {

    private String UserToken;
    private int PageIndex;
    private int PageSize;

    public HM_Food_Order_List(String userToken, int pageIndex, int pageSize) {
        UserToken = userToken;
        PageIndex = pageIndex;
        PageSize = pageSize;
    }
}
