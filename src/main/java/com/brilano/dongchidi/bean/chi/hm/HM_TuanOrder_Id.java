/*
 * Carries a user token, an ID, an int State and a message. There are three constructors, and each
 * one sets one more field than the one before.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_TuanOrder_Id extends BN_ParamsBase{

    public String UserToken;

    public String getUserToken() {
        return UserToken;
    }


    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String ID;
    public int State;
    public String Msg;
    /**
     * Leaves State at 0 and Msg null.
     */
    public HM_TuanOrder_Id(String userToken,String ID){
        this.UserToken = userToken;
        this.ID = ID;
    }

    /**
     * Takes State from the caller and leaves Msg null.
     */
    public HM_TuanOrder_Id(String userToken,String ID, int state){
        this.UserToken = userToken;
        this.ID = ID;
        this.State = state;
    }

    /**
     * Sets all four fields. Every field is also public and has a getter and setter, so any value
     * can still change after construction.
     */
    public HM_TuanOrder_Id(String userToken,String ID, int state,String msg){
        this.UserToken = userToken;
        this.ID = ID;
        this.State = state;
        this.Msg = msg;
    }

}
