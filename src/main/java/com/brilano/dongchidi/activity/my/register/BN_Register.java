/*
 * Holds one user account record: profile text, a city, balances and a set of account flags. It has
 * no constructor and no setters, so whatever fills it must write the fields directly. Code outside
 * only reads them through the getters.
 */
package com.brilano.dongchidi.activity.my.register;

public class BN_Register {

    /**
     * Field names keep their capitalised spelling, so renaming one changes the name any
     * field-based mapper matches against.
     */
    private String Guid;
    private String Name;
    private String NickName;
    private String FaceUrl;
    private String Mobile;
    /**
     * Both balances are kept as text, not numbers, so any arithmetic needs parsing first.
     */
    private String Balance;
    private String DistillBalance;
    private String EncryptUserID;
    private String CityName;
    /**
     * IsBuy is an int, and its getter isBuy returns the int unchanged.
     */
    private int IsBuy;
    private boolean IsFirstLogin;
    private boolean IsHavNickName;
    private boolean IsHavPwd;
    private boolean IsHavPay;
    private boolean IsThird;
    private boolean IsUnion;
    private boolean IsUnionUser;

    public String getGuid() {
        return Guid;
    }

    public String getName() {
        return Name;
    }

    public String getNickName() {
        return NickName;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getBalance() {
        return Balance;
    }

    public String getDistillBalance() {
        return DistillBalance;
    }

    public String getEncryptUserID() {
        return EncryptUserID;
    }

    public String getCityName() {
        return CityName;
    }

    public int isBuy() {
        return IsBuy;
    }

    public boolean isFirstLogin() {
        return IsFirstLogin;
    }

    public boolean isHavNickName() {
        return IsHavNickName;
    }

    public boolean isHavPwd() {
        return IsHavPwd;
    }

    public boolean isHavPay() {
        return IsHavPay;
    }

    public boolean isThird() {
        return IsThird;
    }

    public boolean isUnion() {
        return IsUnion;
    }

    public boolean isUnionUser() {
        return IsUnionUser;
    }
}
