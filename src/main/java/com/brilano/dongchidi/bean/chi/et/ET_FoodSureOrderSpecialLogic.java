package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;

import java.util.UUID;

public class ET_FoodSureOrderSpecialLogic extends ET_SpecialLogic {
    /**
     * Ids are random per run (TASKID_ORDER_HONGBAO is a constant, so FG_SelectHongbao can switch
     * on it), so compare only against these constants and never persist them.
     */
    public static final int TASKID_SELECT_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_SELECT_ADDRESS = UUID.randomUUID().hashCode();
    public static final int TASKID_ORDER_REMARK = UUID.randomUUID().hashCode();
    public static final int TASKID_ORDER_HONGBAO = 1;

    /**
     * count starts at 0, while address, hongbaoVo and remark start null. A handler must check
     * whatever field it reads.
     */
    public int count;
    public BN_Address address;
    public BN_HongbaoVo hongbaoVo;
    public String remark;

    public ET_FoodSureOrderSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
