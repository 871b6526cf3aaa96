/*
 * Carries main-screen actions as objects tagged by task id: a constructor records the id, ideally
 * one of the TASKID constants, and the public fields hold that action's data, such as notification
 * text, a red-point flag, two tab positions or the login platform.
 */
package com.brilano.dongchidi.bean;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 首页
 */
public class ET_AC_Main_SpecialLogic extends ET_SpecialLogic{
    /**
     * Each id is a random int drawn once when the class initializes, so the values change on every
     * app start and must never be stored. They are not compile-time constants, so they cannot
     * serve as switch case labels.
     */
    public static final int TASKID_NEW_MESSAGE = UUID.randomUUID().hashCode();
    public static final int TASKID_THIRD_LOGIN = UUID.randomUUID().hashCode();
    public static final int TASKID_HONGBAO_POINT = UUID.randomUUID().hashCode();
    public static final int TASKID_NOTIFICATION_CLICK = UUID.randomUUID().hashCode();
    public static final int TASKID_FIND_TAB_BIBLE = UUID.randomUUID().hashCode();
    public static final int TASKID_GOD_TAB = UUID.randomUUID().hashCode();
    public static final int TASKID_TAB_CHANGE = UUID.randomUUID().hashCode();
    public static final int TASKID_TAB_BUY = UUID.randomUUID().hashCode();

    /**
     * Starts as an empty string rather than null.
     */
    public String notificationContent = "";
    public boolean showRedPoint;
    public int childPageTabPos;
    public int adviceTabPos;

    public int platform = 0; //0代表app登录1代表微信小程序登录

    /**
     * Leaves platform at its default of 0.
     */
    public ET_AC_Main_SpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }

    public ET_AC_Main_SpecialLogic(int taskId,int platform) {
        super();
        this.taskId = taskId;
        this.platform = platform;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
