/*
 * Reports banner loading. The task id selects top, middle, bottom, tuan or my, or marks loading as
 * finished. op carries the BN_Op items and exceptionDesc any error text.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.op.BN_Op;

import java.util.List;
import java.util.UUID;

/**
 首页
 */
public class ET_BannerChiSpecialLogic extends ET_SpecialLogic{
    /**
     * These are random per run and independent of the same-named ids in ET_BannerDongSpecialLogic,
     * so the two classes' constants are not interchangeable.
     */
    public static final int TASKID_REFRESH_TOP = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_MIDDLE = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_BOTTOM = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_TUAN = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_MY = UUID.randomUUID().hashCode();
    public static final int TASKID_LOAD_FINISH = UUID.randomUUID().hashCode();

    public List<BN_Op> op;
    public String exceptionDesc;

    public ET_BannerChiSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
