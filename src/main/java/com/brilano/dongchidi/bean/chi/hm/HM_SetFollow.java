/*
 * Carries a token, an int user ID to follow and an IsAttention value.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_SetFollow extends BN_ParamsBase{

    public String UserToken;
    public int FollowUserID;
    //IsAttention :0
    public int IsAttention;

    /**
     * Leaves IsAttention at the int default of 0, whereas the three-argument constructor sets it
     * from its argument.
     */
    public HM_SetFollow(String UserToken,int FollowUserID){
        this.UserToken = UserToken;
        this.FollowUserID = FollowUserID;
    }

    public HM_SetFollow(String UserToken,int FollowUserID,int IsAttention){
        this.UserToken = UserToken;
        this.FollowUserID = FollowUserID;
        this.IsAttention = IsAttention;
    }

}
