// Stand-in for the closed Qiyu (Unicorn) SDK: the chat screen's look.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int titleBackgroundColor;
    public int titleBarStyle;
}
