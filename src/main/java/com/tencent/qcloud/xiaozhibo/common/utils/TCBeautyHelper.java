package com.tencent.qcloud.xiaozhibo.common.utils;

import com.common.android.library_common.config.CommonApplication;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.common.widget.beautysetting.BeautyDialogFragment;
import com.tencent.qcloud.xiaozhibo.liveroom.LiveRoom;

/**
 * The anchor's beauty settings dialog, applying each change to the room's pusher at once.
 */
public class TCBeautyHelper extends BeautyDialogFragment {

    private final LiveRoom liveRoom;

    /** Used when the dialog is restored: the anchor pushes in the app's one live room. */
    public TCBeautyHelper() {
        this(TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()));
    }

    public TCBeautyHelper(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    protected void onBeautyChanged(BeautyParams params) {
        liveRoom.setBeautyFilter(params.mBeautyStyle, params.mBeautyProgress, params.mWhiteProgress, params.mRuddyProgress);
    }
}
