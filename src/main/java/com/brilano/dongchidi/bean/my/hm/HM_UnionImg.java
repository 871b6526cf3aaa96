/*
 * Carries a user token and an image URL, both fixed at construction, with no setters.
 */
package com.brilano.dongchidi.bean.my.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UnionImg extends BN_ParamsBase {

    private String UserToken;
    private String ImgUrl;

    public HM_UnionImg(String userToken, String imgUrl) {
        UserToken = userToken;
        ImgUrl = imgUrl;
    }
}
