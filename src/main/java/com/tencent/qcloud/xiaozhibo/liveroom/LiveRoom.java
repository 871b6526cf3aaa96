package com.tencent.qcloud.xiaozhibo.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brilano.dongchidi.bean.live.BN_UserOperation;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.roomutil.commondef.PusherInfo;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A live room: the IM group of a stream plus its player (viewer) or pusher (anchor). Joining needs
 * the IM login (TIMManager); a member speaks as the IM user it joined as. A message sent in a room
 * reaches its other members in this process, never the sender, under one id for all; every
 * callback comes on the main thread.
 */
public class LiveRoom {

    /** IM error: no user is logged in to the IM. */
    public static final int ERR_IM_NOT_LOGGED_IN = 6014;
    /** IM error: the sender is in no room. */
    public static final int ERR_NOT_IN_ROOM = 10007;

    /** Server operations that reach a room as group messages (msg: a BN_UserOperation), for onAppOperation. */
    private static final List<String> APP_OPERATIONS = Arrays.asList("Gag", "GagCancel", "GoalActivityScore",
            "GoalActivityScoreFinish", "Shopping");
    /** The group message that announces a red packet, for onGrabHB. */
    private static final String GRAB_HB = "GrabHB";

    /** The rooms of this process by group id. */
    private static final Map<String, Room> ROOMS = new HashMap<>();

    private static class Room {
        final List<LiveRoom> members = new ArrayList<>();
        PusherInfo pusher;
    }

    public interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface CreateRoomCallback {
        void onSuccess(String roomId);

        void onError(int errCode, String errInfo);
    }

    public interface SendTextMessageCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    public interface SendCustomMessageCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    private interface Event {
        void on(ILiveRoomListener listener);
    }

    protected final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ILiveRoomListener listener;
    private String roomId;
    private String userId = "";
    private String selfName = "";
    private String selfAvatar = "";
    private TXLivePlayer player;
    private TXLivePusher pusher;

    public LiveRoom(Context context) {
        this.context = context.getApplicationContext();
    }

    /** null stops the callbacks; events that arrive meanwhile are dropped. */
    public void setLiveRoomListener(ILiveRoomListener listener) {
        this.listener = listener;
    }

    /** The name and avatar that go with this member's messages. */
    public void updateSelfUserInfo(String name, String avatar) {
        selfName = name == null ? "" : name;
        selfAvatar = avatar == null ? "" : avatar;
    }

    /** The picture a pusher sends while paused; the pusher here sends no media, so none is kept. */
    public void setPauseImage(Bitmap bitmap) {
    }

    /** Viewer: joins the room's group, then plays its stream in videoView (-1 to onError when it cannot). */
    public void enterRoom(String roomId, String playUrl, TXCloudVideoView videoView, EnterRoomCallback callback) {
        if (!join(roomId, callback)) {
            return;
        }
        if (player == null) {
            player = new TXLivePlayer(context);
        }
        player.setPlayerView(videoView);
        player.setPlayListener((event, param) -> {
            if (event < 0) {
                post(l -> l.onError(-1, "play error " + event));
            }
        });
        String url = playUrl == null ? "" : playUrl;
        if (player.startPlay(url, url.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV) != 0) {
            post(l -> l.onError(-1, "no stream to play"));
        }
    }

    /** Joins the room's group only: chat without the player. */
    public void enterImRoom(String roomId, EnterRoomCallback callback) {
        join(roomId, callback);
    }

    /** Anchor: opens the room's group as its pusher and pushes to pushUrl. */
    public void createRoom(String roomId, String pushUrl, CreateRoomCallback callback) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            handler.post(() -> callback.onError(ERR_IM_NOT_LOGGED_IN, "IM not logged in"));
            return;
        }
        if (pusher == null) {
            pusher = new TXLivePusher(context);
        }
        if (pusher.startPusher(pushUrl) != 0) {
            handler.post(() -> callback.onError(-1, "no push address"));
            return;
        }
        Room room = joinGroup(roomId);
        PusherInfo self = new PusherInfo(userId, selfName, selfAvatar);
        room.pusher = self;
        for (LiveRoom member : others()) {
            member.post(l -> l.onPusherJoin(self));
        }
        handler.post(() -> callback.onSuccess(roomId));
    }

    /** Anchor: joins the group of the room it already pushes to (after a late IM login). */
    public void cretaeImRoomEnter(String roomId, String pushUrl, CreateRoomCallback callback) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            handler.post(() -> callback.onError(ERR_IM_NOT_LOGGED_IN, "IM not logged in"));
            return;
        }
        joinGroup(roomId);
        handler.post(() -> callback.onSuccess(roomId));
    }

    /** Leaves the room and stops play or push; an anchor leaving ends the stream for the others. Safe at any time. */
    public void exitRoom(ExitRoomCallback callback) {
        if (player != null) {
            player.stopPlay(true);
        }
        boolean pushing = pusher != null && pusher.isPushing();
        if (pusher != null) {
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        if (roomId != null) {
            synchronized (ROOMS) {
                Room room = ROOMS.get(roomId);
                room.members.remove(this);
                PusherInfo anchor = room.pusher;
                if (pushing && anchor != null) {
                    room.pusher = null;
                    for (LiveRoom member : room.members) {
                        member.post(l -> l.onPusherQuit(anchor));
                    }
                }
                if (room.members.isEmpty()) {
                    ROOMS.remove(roomId);
                }
            }
            roomId = null;
        }
        handler.post(callback::onSuccess);
    }

    public void sendRoomTextMsg(String text, SendTextMessageCallback callback) {
        int error = sendError();
        if (error != 0) {
            handler.post(() -> callback.onError(error, errorInfo(error)));
            return;
        }
        String uuid = UUID.randomUUID().toString();
        String room = roomId, userId = this.userId, name = selfName, avatar = selfAvatar;
        for (LiveRoom member : others()) {
            member.post(l -> l.onRecvRoomTextMsg(uuid, room, userId, name, avatar, text));
        }
        handler.post(callback::onSuccess);
    }

    /** callback may be null. */
    public void sendRoomCustomMsg(String cmd, String msg, SendCustomMessageCallback callback) {
        int error = sendError();
        if (error != 0) {
            if (callback != null) {
                handler.post(() -> callback.onError(error, errorInfo(error)));
            }
            return;
        }
        String room = roomId, userId = this.userId, name = selfName, avatar = selfAvatar;
        for (LiveRoom member : others()) {
            member.post(l -> {
                if (APP_OPERATIONS.contains(cmd)) {
                    l.onAppOperation(cmd, new Gson().fromJson(msg, BN_UserOperation.class));
                } else if (GRAB_HB.equals(cmd)) {
                    l.onGrabHB();
                } else {
                    l.onRecvRoomCustomMsg(room, userId, name, avatar, cmd, msg);
                }
            });
        }
        if (callback != null) {
            handler.post(callback::onSuccess);
        }
    }

    /** The view of a pusher that left: a viewer stops playing its stream. */
    public void deleteRemoteView(PusherInfo pusherInfo) {
        if (player != null) {
            player.stopPlay(true);
        }
    }

    public void switchToBackground() {
        if (pusher != null) {
            pusher.pausePusher();
        }
    }

    public void switchToForeground() {
        if (pusher != null) {
            pusher.resumePusher();
        }
    }

    public void startLocalPreview(TXCloudVideoView videoView) {
        pusher().startCameraPreview(videoView);
    }

    public void switchCamera() {
        pusher().switchCamera();
    }

    public void setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        pusher().setBeautyFilter(style, beautyLevel, whiteningLevel, ruddyLevel);
    }

    public void setFaceSlimLevel(int level) {
        pusher().setFaceSlimLevel(level);
    }

    public void setEyeScaleLevel(int level) {
        pusher().setEyeScaleLevel(level);
    }

    /** No background music is ever started in a room, so there is none to pause or resume. */
    public void pauseBGM() {
    }

    public void resumeBGM() {
    }

    // ------------------------------------------------------------------------------------------

    private TXLivePusher pusher() {
        if (pusher == null) {
            pusher = new TXLivePusher(context);
        }
        return pusher;
    }

    /** Hands an event to this member's listener on the main thread, if it still has one then. */
    private void post(Event event) {
        handler.post(() -> {
            if (listener != null) {
                event.on(listener);
            }
        });
    }

    /** Joins the group and tells the member who pushes in it and that its notices are there. */
    private boolean join(String id, EnterRoomCallback callback) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            handler.post(() -> callback.onError(ERR_IM_NOT_LOGGED_IN, "IM not logged in"));
            return false;
        }
        Room room = joinGroup(id);
        List<PusherInfo> pushers = room.pusher == null ? Collections.<PusherInfo>emptyList() : Collections.singletonList(room.pusher);
        handler.post(callback::onSuccess);
        post(l -> {
            l.onGetPusherList(pushers);
            l.onSystemNotice();
        });
        return true;
    }

    private Room joinGroup(String id) {
        synchronized (ROOMS) {
            if (roomId != null && !roomId.equals(id)) {
                ROOMS.get(roomId).members.remove(this);
            }
            roomId = id;
            userId = TIMManager.getInstance().getLoginUser();
            Room room = ROOMS.get(id);
            if (room == null) {
                room = new Room();
                ROOMS.put(id, room);
            }
            if (!room.members.contains(this)) {
                room.members.add(this);
            }
            return room;
        }
    }

    private List<LiveRoom> others() {
        synchronized (ROOMS) {
            List<LiveRoom> others = new ArrayList<>(ROOMS.get(roomId).members);
            others.remove(this);
            return others;
        }
    }

    /** 0, or why this member cannot send: no IM login, or no room joined. */
    private int sendError() {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            return ERR_IM_NOT_LOGGED_IN;
        }
        return roomId == null ? ERR_NOT_IN_ROOM : 0;
    }

    private static String errorInfo(int error) {
        return error == ERR_IM_NOT_LOGGED_IN ? "IM not logged in" : "not in a room";
    }
}
