/*
 * Sends a third-party account link with TypeID 6 and ThirdType defaulting to "wx". The constructor
 * sets only the token, ThirdID and ThirdNickName, so both defaults stay unless a caller overwrites
 * these public fields.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserThird extends BN_ParamsBase {

    public String UserToken;//	用户令牌
    public int TypeID=6;//	修改类型
    public String ThirdType="wx";//	第三方标识
    public String ThirdID;
    public String ThirdNickName;

    public HM_UpdateUserThird(String userToken, String thirdID, String thirdNickName) {
        UserToken = userToken;
        ThirdID = thirdID;
        ThirdNickName = thirdNickName;
    }
}
