// Stand-in for the closed Tencent IM SDK: holds the logged-in IM user; no IM server is reached.
package com.tencent.imsdk;

public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Empty until login, the user's identifier afterwards. */
    public String getLoginUser() {
        return loginUser;
    }

    /** For the IM login helper (TCUserMgr): marks the identifier as logged in. */
    public void login(String identifier, String userSig) {
        loginUser = identifier == null ? "" : identifier;
    }

    public void logout() {
        loginUser = "";
    }
}
