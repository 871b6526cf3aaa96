/*
 * Carries product-page actions such as scrolling, quick buy, product selection, shopping refresh,
 * leaving video mode and the banner position. productObj and currentPos hold the data.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import java.util.UUID;

public class ET_ProductSpecialLogic extends ET_SpecialLogic {
    /**
     * Three separate scroll ids exist, so a receiver has to compare against each one it handles.
     */
    public static final int TASKID_SCROLL_UP = UUID.randomUUID().hashCode();
    public static final int TASKID_SCROLL_UP_SHOW = UUID.randomUUID().hashCode();
    public static final int TASKID_SCROLL_UP_HIDE = UUID.randomUUID().hashCode();
    public static final int TASKID_QUICK_BUY = UUID.randomUUID().hashCode();
    public static final int TASKID_SELECT_PRODUCT = UUID.randomUUID().hashCode();//点击立即抢购 选中商品
    public static final int TASKID_REFRESH_SHOPPING_NEW = UUID.randomUUID().hashCode();//刷新购物车
    public static final int TASKID_LOGOUT_VIDEO_MODE = UUID.randomUUID().hashCode();
    public static final int TASKID_PRODUCT_BANNER_POSITION = UUID.randomUUID().hashCode();




    public BN_ProductObj productObj;
    /**
     * Defaults to 0 when the sender leaves it unset.
     */
    public int currentPos;

    public ET_ProductSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
