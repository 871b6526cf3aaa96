package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_RegionSpecialLogic extends ET_SpecialLogic {

    /**
     * Random per run (TASKID_SET_REGION_SUCCESS is a constant, so FG_Set_Region can switch on it);
     * region stays null unless the sender assigns it, for either task id.
     */
    public static final int TASKID_SELECT_CHILD__REGION = UUID.randomUUID().hashCode();//选择子区域
    public static final int TASKID_SET_REGION_SUCCESS = 1;//最终设置区域成功

    public ET_RegionSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public BN_CompanyRegion region;

}
