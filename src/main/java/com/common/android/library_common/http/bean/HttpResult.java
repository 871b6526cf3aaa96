package com.common.android.library_common.http.bean;

/**
 * The envelope of every answer: code (0 = ok), msg, data and stamp.
 */
public class HttpResult<T> extends BN_BaseObj {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }
}
