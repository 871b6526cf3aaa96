package com.brilano.dongchidi.h5.droidpluginapi;

import org.json.JSONObject;

/**
 * What a plugin answers a JS call with: a status, a message (the text handed to the page's
 * callback) and whether the callback stays registered for later answers.
 */
public class PluginResult {

    public enum Status {
        NO_RESULT,
        OK,
        ERROR
    }

    private final Status status;
    private final String message;
    private boolean keepCallback = false;

    public PluginResult(Status status) {
        this(status, status.name());
    }

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The script that hands this result to the page: QWJSBridge.callback(id, status, message, keep).
     */
    public String toCallbackString(String callbackId) {
        return "javascript:QWJSBridge.callback(" + JSONObject.quote(callbackId) + ", " + status.ordinal() + ", "
                + JSONObject.quote(message) + ", " + keepCallback + ");";
    }
}
