/*
 * Holds whether the user signed in that day and the title to show. IsSign is read through isSign
 * and set through setSign.
 */
package com.brilano.dongchidi.bean.my;

public class BN_SignInfo {

    private boolean IsSign;//当天是否签到
    private String  ShowTitle;//显示标题
    public boolean isSign() {
        return IsSign;
    }

    public void setSign(boolean sign) {
        IsSign = sign;
    }

    public String getShowTitle() {
        return ShowTitle;
    }

    public void setShowTitle(String showTitle) {
        ShowTitle = showTitle;
    }
}
