package com.common.android.library_common.http.bean;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

/**
 * Posted on the bus when the token is invalid or missing, or the network fails.
 */
public class ET_TokenLogic extends ET_SpecialLogic {
    public static final int TASKID_TOKEN_INVALIDE = 1;
    public static final int TASKID_TOKEN_LESS = 2;
    public static final int TASKID_NETWORK_INVALIDE = 3;

    private String errorDesc;

    public ET_TokenLogic(int taskId) {
        super(taskId);
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
