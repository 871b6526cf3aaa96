package com.tencent.qcloud.xiaozhibo.roomutil.commondef;

/**
 * A member of a live room who pushes a stream: the room's anchor.
 */
public class PusherInfo {
    public String userID;
    public String userName;
    public String userAvatar;

    public PusherInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
