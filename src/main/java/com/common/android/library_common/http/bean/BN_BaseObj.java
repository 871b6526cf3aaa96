package com.common.android.library_common.http.bean;

/**
 * Base of the beans a request answers with: the server's message and its data stamp.
 */
public class BN_BaseObj {
    private String msg;
    private long stamp;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }
}
