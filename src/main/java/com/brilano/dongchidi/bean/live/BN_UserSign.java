/*
 * Holds two int values, sdkAppId and accountType, and a usersig string, each with a plain getter
 * and setter; the ints read zero until set.
 */
package com.brilano.dongchidi.bean.live;

public class BN_UserSign {

    private int sdkAppId;
    private int accountType;
    private String usersig;

    public int getSdkAppId() {
        return sdkAppId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }
}
