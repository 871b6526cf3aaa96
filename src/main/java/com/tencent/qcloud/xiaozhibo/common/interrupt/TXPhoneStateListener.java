package com.tencent.qcloud.xiaozhibo.common.interrupt;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.qcloud.xiaozhibo.liveroom.LiveRoom;

/**
 * Pauses the anchor's stream while a phone call rings or goes on, and resumes it after.
 */
public class TXPhoneStateListener extends PhoneStateListener {

    private final LiveRoom liveRoom;

    public TXPhoneStateListener(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            liveRoom.switchToForeground();
        } else {
            liveRoom.switchToBackground();
        }
    }
}
