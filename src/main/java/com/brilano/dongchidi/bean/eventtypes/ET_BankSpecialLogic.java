/*
 * Event whose task id is one of the nine ids below, with public bank and select_bank fields as
 * payload; the constructor sets only the id.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.bean.my.bank.BN_Select_Bank;

import java.util.UUID;

public class ET_BankSpecialLogic extends ET_SpecialLogic {

    /**
     * Ids are hashes of random UUIDs fixed when the class loads, so they are meaningful only
     * within one run of the process.
     */
    public static final int TASKID_ADD = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE = UUID.randomUUID().hashCode();
    public static final int TASKID_SET_DEFALUT = UUID.randomUUID().hashCode();
    public static final int TASKID_DRAWAING = UUID.randomUUID().hashCode();
    public static final int TASKID_DRAWAING_CANCEL = UUID.randomUUID().hashCode();
    public static final int TASKID_SELECTED_MY_BANK = UUID.randomUUID().hashCode();
    public static final int TASKID_SELECTED_BANK = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_DRAWING_BANK = UUID.randomUUID().hashCode();

    /**
     * Both payload fields start null; a sender assigns whichever one it uses after construction.
     */
    public BN_Bank bank;
    public BN_Select_Bank select_bank;

    public ET_BankSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
