package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Product_Key extends BN_ParamsBase{

    public String UserToken;

    public String Key;
    public String ids;
    /**
     * Leaves all three fields null.
     */
    public HM_Product_Key(){}
    /**
     * Sets the token and Key only; ids has to be filled through setIds or the public field.
     */
    public HM_Product_Key(String userToken, String key){
        this.UserToken = userToken;
        this.Key = key;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }
}
