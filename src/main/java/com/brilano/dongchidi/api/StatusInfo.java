/*
 * Carries a numeric status code and its message text; both fields are public and also reachable
 * through getters and setters, with the constructor setting them together.
 */
package com.brilano.dongchidi.api;

public class StatusInfo {

    /**
     * code : status
     * message : cause
     */

    public int code;
    public String message;

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
