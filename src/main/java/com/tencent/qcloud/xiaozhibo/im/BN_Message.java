/*
 * A plain holder with getters and setters for a chat message's id, command, text and its sender's
 * avatar, name and id. Only getCmd alters what it returns, giving an empty string for a null
 * command, while every other field can come back null.
 */
package com.tencent.qcloud.xiaozhibo.im;

/**
 * One chat-room message: who sent it and its command and text.
 */
public class BN_Message {

    private String uuid;
    private String cmd;
    private String msg;
    private String userAvatar;
    private String userName;
    private String userId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Never null: callers compare the command with equals.
     */
    public String getCmd() {
        // A message never given a command, or given setCmd(null), reports "", so a comparison such
        // as "4".equals(getCmd()) or getCmd().equals("4") is false instead of throwing a
        // NullPointerException.
        return cmd == null ? "" : cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
