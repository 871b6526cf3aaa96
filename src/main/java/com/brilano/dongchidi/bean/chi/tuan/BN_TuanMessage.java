/*
 * Holds one message record: numeric id, type and target, title, message and text content, several
 * push-related time strings, a batch string, and a nested BN_TuanOrderMessage under JContent.
 * Content keeps text while JContent keeps an order object, and nothing here converts one into the
 * other, so each is set separately.
 */
package com.brilano.dongchidi.bean.chi.tuan;

public class BN_TuanMessage {
    private int ID;
    private int Type;
    private String Title;
    private String Message;
    private String Content;
    private int Target;
    private String CreateTime;
    private String Boot;
    private String PushTime;
    private String PushSuccessTime;
    private String PushBatchNo;

    public int getID() {
        return ID;
    }

    /**
     * setID must write this.ID because its parameter shadows the field; setters such as setType
     * can assign without this because the parameter name differs from the field in case.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getTarget() {
        return Target;
    }

    public void setTarget(int target) {
        Target = target;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getBoot() {
        return Boot;
    }

    public void setBoot(String boot) {
        Boot = boot;
    }

    public String getPushTime() {
        return PushTime;
    }

    public void setPushTime(String pushTime) {
        PushTime = pushTime;
    }

    public String getPushSuccessTime() {
        return PushSuccessTime;
    }

    public void setPushSuccessTime(String pushSuccessTime) {
        PushSuccessTime = pushSuccessTime;
    }

    public String getPushBatchNo() {
        return PushBatchNo;
    }

    public void setPushBatchNo(String pushBatchNo) {
        PushBatchNo = pushBatchNo;
    }

    public BN_TuanOrderMessage getJContent() {
        return JContent;
    }

    public void setJContent(BN_TuanOrderMessage JContent) {
        this.JContent = JContent;
    }

    /**
     * Declaring JContent after its accessors is legal, since a method body may use any field of
     * its class regardless of textual order; it stays null until setJContent is called.
     */
    private BN_TuanOrderMessage JContent;
}
