/*
 * Event with three task ids carrying a follow flag, a user id and an optional BN_Message; the
 * two-argument constructor fills the message in one step.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.tencent.qcloud.xiaozhibo.im.BN_Message;

import java.util.UUID;

public class ET_IMManagerpecialLogic extends ET_SpecialLogic {
    /** 禁言通知 **/
    public static final int TASKID_IM_GAG_NOTICE = UUID.randomUUID().hashCode();
    /**取消禁言**/
    public static final int TASKID_IM_GAG_CANCEL_NOTICE = UUID.randomUUID().hashCode();
    /**观看直播之后关注或取消关注,刷新直播个人信息**/
    public static final int TASKID_LIVE_INFO_REFRESH = UUID.randomUUID().hashCode();


    public  boolean follow;

    /**
     * userId alone is private behind a getter and setter, while follow and message are public
     * fields; all three keep their defaults until set.
     */
    private  int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BN_Message message;

    public ET_IMManagerpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_IMManagerpecialLogic(int taskId, BN_Message msg) {
        this.taskId = taskId;
        this.message = msg;
    }
}
