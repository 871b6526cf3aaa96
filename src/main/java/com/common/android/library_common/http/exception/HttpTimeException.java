package com.common.android.library_common.http.exception;

/**
 * A server answer with a code other than 0; the message is the BN_Exception as JSON.
 */
public class HttpTimeException extends RuntimeException {
    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }
}
