/*
 * Event with a single task id and no payload; the id is a random UUID hash and varies across
 * launches.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_FeedbackSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_HIDE_FEEDBACK_RESULT = UUID.randomUUID().hashCode();

    public ET_FeedbackSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
