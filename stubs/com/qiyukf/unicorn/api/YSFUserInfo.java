// Stand-in for the closed Qiyu (Unicorn) SDK: the user shown to customer service.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    /** JSON list of {key, value, hidden} entries. */
    public String data;
}
