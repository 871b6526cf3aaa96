/*
 * Event for a multi-period plan screen: the task id names the action, and beiCount and position
 * carry the new multiple and the affected row.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_SmartZhuihaoSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_MODIFY_BEI = UUID.randomUUID().hashCode();
    public static final int TASKID_BACK = UUID.randomUUID().hashCode();
    public static final int TASKID_POP_INPUT_KEYBOARD = UUID.randomUUID().hashCode();
    public static final int TASKID_FETCH_INPUT_VALUE = UUID.randomUUID().hashCode();

    /**
     * Public and also exposed through a getter and setter, so both paths read the same value;
     * defaults to 0 when the sender doesn't set it.
     */
    public int beiCount;

    /**
     * Defaults to 0, which is also a valid first index, so a receiver can't tell an unset position
     * from the first row.
     */
    public int position;

    public ET_SmartZhuihaoSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public int getBeiCount() {
        return beiCount;
    }

    public void setBeiCount(int beiCount) {
        this.beiCount = beiCount;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
