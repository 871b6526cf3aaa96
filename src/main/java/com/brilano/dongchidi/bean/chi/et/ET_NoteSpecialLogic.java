/*
 * Passes selections for a note: TASKID_SELECT_PRODUCT goes with selectProduct, and
 * TASKID_SELECT_TAG goes with tags.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.tag.BN_Tag;

import java.util.List;
import java.util.UUID;

public class ET_NoteSpecialLogic extends ET_SpecialLogic{
    public static final int TASKID_SELECT_PRODUCT = UUID.randomUUID().hashCode();
    public static final int TASKID_SELECT_TAG = UUID.randomUUID().hashCode();

    /**
     * Only the field matching the id is expected to be filled; the other stays null.
     */
    public List<BN_Tag> tags;
    public BN_ProductObj selectProduct;

    public ET_NoteSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
