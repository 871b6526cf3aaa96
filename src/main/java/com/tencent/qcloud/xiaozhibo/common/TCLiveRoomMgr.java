package com.tencent.qcloud.xiaozhibo.common;

import android.content.Context;

import com.tencent.qcloud.xiaozhibo.liveroom.LiveRoom;

/**
 * The app's one live room: every live page and the IM login share it.
 */
public class TCLiveRoomMgr extends LiveRoom {

    private static TCLiveRoomMgr liveRoom;

    private TCLiveRoomMgr(Context context) {
        super(context);
    }

    public static synchronized TCLiveRoomMgr getLiveRoom(Context context) {
        if (liveRoom == null) {
            liveRoom = new TCLiveRoomMgr(context);
        }
        return liveRoom;
    }
}
