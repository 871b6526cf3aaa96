/*
 * Integer codes that PI_App compares with the page's "type" field to pick a native action; value()
 * returns the code each constant was built with.
 */
package com.brilano.dongchidi.h5.plugin;

public enum AppEnum {
    Title(1),
    CallPhone(2),
    Share(3),
    Toast(4),
    HideShare(5),
    ShowProgressDialog(6),
    HideProgressDialog(7),
    FinshActivity(8),//关闭当前页
    ShowShareItem(9),
    Alipay(10),
    WeixinPay(11),
    PayLoad(12),
    RefreshWinningRecord(13),
    SetTitle(14),
    ShowPayDialog(15),
    ShowLargePic(16),
    ChangePharmacy(18),
    OrderFilterName(19),
    HideOrderFilterName(20),
    ForwardHomePage(21),
    CHANGE_PAGE_TYPE(22),
    CUSTOM_IM(23),
    QD_PAY_SUCCESS(24),
    UL_PAY(25),
    PLAY_SOUND(26);


    /**
     * The default 0 is always replaced in the constructor, so no constant yields 0, and a request
     * whose type reads as 0 matches none.
     */
    private int value = 0;

    private AppEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
