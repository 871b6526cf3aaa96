/*
 * Holds a token, a Type filter, a page index and a page size. Unlike HM_Order_List, all four
 * fields here are public. There is no constructor, so PageIndex and PageSize start at 0 and Type
 * at null until set.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_TuanOrderMessage extends BN_ParamsBase{

    public String UserToken;

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String Type;//	未评价,已评价,已退款
    public int PageIndex;//	页码
    public int PageSize;//	每页数量




}
