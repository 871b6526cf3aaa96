package com.common.android.library_common.util_common.a;

/**
 * Base of the app's EventBus events: a task id tells the receivers what happened.
 */
public class a_2 {
    public int taskId;

    public a_2() {
    }

    public a_2(int taskId) {
        this.taskId = taskId;
    }
}
