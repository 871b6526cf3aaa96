/*
 * Event for comment actions on a shared order; the task id names the action, and the two ints
 * locate the affected comment in the screen's lists.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 描述：分享订单(彩种晒单和方案晒单)评论回复
 */
public class ET_ShareOrderCommentSpecialLogic extends ET_SpecialLogic {

    /**
     * Random per launch, so these ids can only be matched against the same constants within one
     * process.
     */
    public static final int TASKID_COMMENT_LIKED = UUID.randomUUID().hashCode();
    public static final int TASKID_COMMENT_REPORT = UUID.randomUUID().hashCode();
    public static final int TASKID_COMMENT_DELETE = UUID.randomUUID().hashCode();
    public static final int TASKID_COMMENT_SEND = UUID.randomUUID().hashCode();

    /**
     * Index of the clicked comment, read together with target to know which list it indexes.
     */
    public int position;
    public int target; //当点击对象是父评论时，target=-1, 当是子评论时，target为父评论列表位置


    public ET_ShareOrderCommentSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
