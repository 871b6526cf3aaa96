/*
 * Carries an uploadImg string and a position index with one of two ids, one for adding and one for
 * removing an uploaded evaluation image.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_FoodSendEvaluateSpecialLogic extends ET_SpecialLogic {
    public static final int TASKID_ADD_UPLAOD_IMG = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE_UPLOAD_IMG = UUID.randomUUID().hashCode();

    public String uploadImg;
    /**
     * Defaults to 0 when not set, which is also a valid first index.
     */
    public int position;

    public ET_FoodSendEvaluateSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
