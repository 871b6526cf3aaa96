/*
 * Event object posted on the shared ET_SpecialLogic bus. A sender picks one of the task ids below
 * and may attach an IM message, user id, nickname or audience total. Each receiver compares taskId
 * with these constants to choose its branch.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.tencent.qcloud.xiaozhibo.im.BN_Message;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_IMSpecialLogic extends ET_SpecialLogic {

    /**
     * Each id is the hash of a random UUID taken at class initialization, so values differ between
     * app runs and must not be persisted. They are not compile-time constants, so receivers
     * compare them with if rather than as switch case labels.
     */
    public static final int TASKID_IM_LOGIN_REFRESH = UUID.randomUUID().hashCode();//腾讯IM登录后，刷新页面
    public static final int TASKID_LIVE_STOP = UUID.randomUUID().hashCode();//点击按钮，本地停止直播
    public static final int TASKID_DELETE_MSG = UUID.randomUUID().hashCode();//删除IM消息
    public static final int TASKID_REFRESH_PAGE = UUID.randomUUID().hashCode();//刷新页面

    public static final int TASKID_GIFT_REFRESH_LISTVIEW_TO_BOTTOM = UUID.randomUUID().hashCode();//刷新消息列表
    public static final int TASKID_GIFT_REFRESH_IM_NUM = UUID.randomUUID().hashCode();//刷新头部人数标题
    public static final int TASKID_RECEIVED_MSG_NOTIFICATION = UUID.randomUUID().hashCode();//IM收到消息，需要震动和闪屏
    public static final int TASKID_STOP_RECEIVED_MSG_NOTIFICATION = UUID.randomUUID().hashCode();//停止IM收到消息，需要震动和闪屏
    public static final int TASKID_SHOW_PERSON_INFO = UUID.randomUUID().hashCode();//显示人物信息
    public static final int TASKID_REFRESH_TENCENT_LOGIN_INFO = UUID.randomUUID().hashCode();//刷新腾讯登录信息
    public static final int TASKID_REFRESH_IM_NOTICE = UUID.randomUUID().hashCode();
    public static final int TASKID_SHOW_NOTICE = UUID.randomUUID().hashCode();
    public static final int TASKID_TOKEN_INVALID_CHECK = UUID.randomUUID().hashCode();
    /**
     * Private and reached only through getUserId and setUserId; it stays 0 until setUserId is
     * called.
     */
    private int userId;


    public ET_IMSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
    /**
     * Only this constructor fills message; the one-argument form leaves it null.
     */
    public ET_IMSpecialLogic(int taskId , BN_Message message) {
        this.taskId = taskId;
        this.message = message;
    }

    // 附加参数===========================================================
    public String nickName;
    public long totalNum;//直播总人数
    public BN_Message message;

    public long getTotalNum() {
        return totalNum;
    }
    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
}
