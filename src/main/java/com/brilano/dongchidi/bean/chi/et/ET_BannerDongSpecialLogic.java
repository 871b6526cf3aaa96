/*
 * Reports banner loading for top, middle or bottom, or marks loading as finished. op carries the
 * BN_Op list and exceptionDesc any error text.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.op.BN_Op;

import java.util.List;
import java.util.UUID;

/**
 首页
 */
public class ET_BannerDongSpecialLogic extends ET_SpecialLogic{
    /**
     * These are random per run and separate from ET_BannerChiSpecialLogic's ids of the same names.
     */
    public static final int TASKID_REFRESH_TOP = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_MIDDLE = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_BOTTOM = UUID.randomUUID().hashCode();
    public static final int TASKID_LOAD_FINISH = UUID.randomUUID().hashCode();

    public List<BN_Op> op;
    public String exceptionDesc;

    public ET_BannerDongSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
