/*
 * Holds a token, a Type filter, a page index and a page size. Type and UserToken are public, but
 * PageIndex and PageSize are private and reachable only through their accessors. The class has no
 * constructor, so both paging values start at 0 until they are set.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Order_List extends BN_ParamsBase{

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
    private int PageIndex;//	页码
    private int PageSize;//	每页数量




}
