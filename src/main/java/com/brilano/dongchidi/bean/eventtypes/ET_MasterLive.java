/*
 * Bus event with three per-run random task ids and one optional BN_ProductObj payload. The
 * constructor sets only taskId, so productObj stays null unless the sender assigns it before
 * posting.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import java.util.UUID;

/**
 *
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_MasterLive extends ET_SpecialLogic {

    public static final int TASKID_DIALOG_DISMESS = UUID.randomUUID().hashCode();
    public static final int TASKID_LIVE_PRODUCTS_DISMESS = UUID.randomUUID().hashCode();
    public static final int TASKID_TO_SHOPPING_SPEC = UUID.randomUUID().hashCode();//专家购物
    public BN_ProductObj productObj;

    public ET_MasterLive(int taskId) {
        this.taskId = taskId;
    }
}
