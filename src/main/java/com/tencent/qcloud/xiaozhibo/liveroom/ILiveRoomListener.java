package com.tencent.qcloud.xiaozhibo.liveroom;

import com.brilano.dongchidi.bean.live.BN_UserOperation;
import com.tencent.qcloud.xiaozhibo.roomutil.commondef.PusherInfo;

import java.util.List;

/**
 * What a live room tells the page that shows it. Every call comes on the main thread.
 */
public interface ILiveRoomListener {

    /** The pushers already in the room when it is entered. */
    void onGetPusherList(List<PusherInfo> pusherInfoList);

    void onPusherJoin(PusherInfo pusherInfo);

    /** A pusher left: for a viewer, the anchor ended the stream. */
    void onPusherQuit(PusherInfo pusherInfo);

    void onRecvJoinPusherRequest(String userId, String userName, String userAvatar);

    void onKickOut();

    /** A chat text from another member; uuid identifies the message for every member alike. */
    void onRecvRoomTextMsg(String uuid, String roomId, String userId, String userName, String userAvatar, String text);

    /** A command from another member: "2" joined, "3" left, "4" heart, "6" notice, "7" delete (msg = uuid). */
    void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String msg);

    void onRoomClosed(String roomId);

    void onDebugLog(String log);

    /** -1: the stream cannot be played. */
    void onError(int errorCode, String errorMsg);

    /** The room's notices changed (also told on entering). */
    void onSystemNotice();

    /** A red packet was sent in the room. */
    void onGrabHB();

    /** A server operation: Gag, GagCancel, GoalActivityScore, GoalActivityScoreFinish, Shopping. */
    void onAppOperation(String action, BN_UserOperation userOperation);
}
