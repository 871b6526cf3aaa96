package com.brilano.dongchidi.h5.utils;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * Events of the hybrid pages. A page also posts its own pageType as the task id when it closes,
 * which the other open pages hand on to their script.
 */
public class ET_WebviewPageSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_WEBVIEW_LOAD_FINISH = UUID.randomUUID().hashCode();
    public static final int TASKID_WEBVIEW_GET_PAGE_TITLE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOADING_WEBVIEWPAGE_ERROE = UUID.randomUUID().hashCode();
    public static final int TASKID_WEBVIEW_CLOSE_RECHARGE = UUID.randomUUID().hashCode();

    private String title;

    public ET_WebviewPageSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_WebviewPageSpecialLogic(int taskId, String title) {
        this.taskId = taskId;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
