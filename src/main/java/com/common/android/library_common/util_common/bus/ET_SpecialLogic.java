package com.common.android.library_common.util_common.bus;

/**
 * Base of the app's EventBus events: a task id tells the receivers what happened.
 */
public class ET_SpecialLogic {
    public int taskId;

    public ET_SpecialLogic() {
    }

    public ET_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
