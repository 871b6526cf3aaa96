/*
 * Event object for score screens: a sender builds it with one of the task ids below and may fill
 * the match detail or issue number, and a receiver branches on the id to decide what to do.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;

import java.util.UUID;

public class ET_ScoreSpecialLogic extends ET_SpecialLogic {

    /**
     * Each id is the hash of a fresh random UUID, computed once when the class loads, so the
     * values change on every launch and must not be stored or sent elsewhere; they are not
     * constant expressions, so receivers compare them with == instead of using switch cases.
     */
    public static final int TASKID_FOOTBALL_FOLLOW = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_FOLLOW = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_FOLLOW_CANCEL = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_FOLLOW_CANCEL = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_GOAL = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_GOAL = UUID.randomUUID().hashCode();

    public static final int TASKID_START_POLL = UUID.randomUUID().hashCode();
    public static final int TASKID_STOP_POLL = UUID.randomUUID().hashCode();

    /**
     * Public and null until a sender sets it, so a receiver must null-check it for ids that don't
     * need it.
     */
    public BN_Score_Detail score_detail;
    public String issueNO;

    public ET_ScoreSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
