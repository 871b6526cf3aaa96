/*
 * Wraps one int, IsThrid, that must be given at construction since there is no no-argument
 * constructor.
 */
package com.brilano.dongchidi.bean.login;

/**
 *   用于记录第三方登录
 */
public class BN_Third {
    public BN_Third(int IsThrid) {
        this.IsThrid = IsThrid;
    }

    private int IsThrid;

    public int getIsThrid() {
        return IsThrid;
    }

    public void setIsThrid(int IsThrid) {
        this.IsThrid = IsThrid;
    }
}
