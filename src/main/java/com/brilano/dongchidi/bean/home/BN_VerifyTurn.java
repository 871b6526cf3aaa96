/*
 * Carries two boolean flags and a Module string; note the accessor names: getIsLogin and
 * setIsLogin for IsLogin, but isOpen and setOpen for IsOpen.
 */
package com.brilano.dongchidi.bean.home;

/**
 *
 * 验证跳转H5
 */
public class BN_VerifyTurn {

    private boolean IsLogin;
    /**
     * Primitive boolean, so a value that was never set reads as false.
     */
    private boolean IsOpen;
    private String Module;

    public boolean getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(boolean login) {
        IsLogin = login;
    }

    public String getModule() {
        return Module;
    }

    public void setModule(String module) {
        Module = module;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }
}
