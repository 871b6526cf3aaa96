/*
 * Sends a new face URL with TypeID fixed at 3, because the constructor fills only the token and
 * the URL.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserFace extends BN_ParamsBase {

    public String UserToken;
    public int TypeID=3;
    public String FaceUrl;

    public HM_UpdateUserFace(String userToken, String faceUrl) {
        UserToken = userToken;
        FaceUrl = faceUrl;
    }
}
