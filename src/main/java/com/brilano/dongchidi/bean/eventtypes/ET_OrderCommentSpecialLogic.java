/*
 * Bus event for comment actions: the sender picks one of four per-run random task ids (like,
 * report, delete, send). It also sets the comment position and target, both int fields that stay 0
 * if not assigned.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_OrderCommentSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_COMMENT_LIKED = UUID.randomUUID().hashCode();//评论点赞
    public static final int TASKID_COMMENT_REPORT = UUID.randomUUID().hashCode();//评论举报
    public static final int TASKID_COMMENT_DELETE = UUID.randomUUID().hashCode();//评论删除
    public static final int TASKID_COMMENT_SEND = UUID.randomUUID().hashCode();//刷新评论

    public ET_OrderCommentSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public int position;//评论位置
    public int target;//评论对象
}
