/*
 * One feedback record of content, create and remark as read-only strings; create is text, not a
 * parsed date.
 */
package com.brilano.dongchidi.bean.system;

public class BN_FeedbackResult {

    private String content;
    private String create;
    private String remark;

    public String getContent() {
        return content;
    }

    public String getCreate() {
        return create;
    }

    public String getRemark() {
        return remark;
    }
}
