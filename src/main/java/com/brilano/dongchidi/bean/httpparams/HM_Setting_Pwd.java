/*
 * Bundles a user GUID, a type id, a mobile number, a valid code, a random GUID and a password. All
 * six are set together by one constructor and then exposed through public fields and accessors.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_Setting_Pwd  extends BN_ParamsBase{
    public String UserIDGuid;
    /**
     * TypeID is stored unchecked, and no constants for its values are declared in this class.
     */
    public int TypeID;
    public String Mobile;
    public String ValidCode;
    public String RandomGuid;
    public String Password;

    /**
     * Arguments are positional, and only typeID differs in type from its neighbours, so swapping
     * any two of the five String arguments compiles without error.
     */
    public HM_Setting_Pwd(String userIDGuid, int typeID, String mobile, String validCode, String randomGuid, String password) {
        UserIDGuid = userIDGuid;
        TypeID = typeID;
        Mobile = mobile;
        ValidCode = validCode;
        RandomGuid = randomGuid;
        Password = password;
    }

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getValidCode() {
        return ValidCode;
    }

    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }

    public String getRandomGuid() {
        return RandomGuid;
    }

    public void setRandomGuid(String randomGuid) {
        RandomGuid = randomGuid;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
