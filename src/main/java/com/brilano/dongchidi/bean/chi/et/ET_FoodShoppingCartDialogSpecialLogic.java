/*
 * Carries shopping-cart dialog actions: changing the cart count, changing a product's count or
 * deleting a product. Each uses food or shoppingcartFood with the add flag, key, specId and count.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;

import java.util.UUID;

public class ET_FoodShoppingCartDialogSpecialLogic extends ET_SpecialLogic {
    /**
     * These are random per run and distinct from ET_FoodShoppingCartSpecialLogic's same-named ids,
     * even though the payload fields match.
     */
    public static final int TASKID_MODIFY_SHOPPINGCART_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_PRODUCT_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE_PRODUCT = UUID.randomUUID().hashCode();

    public BN_Food food;
    public BN_ShoppingcartFood shoppingcartFood;
    public boolean add;
    public String key;
    public int specId;
    public int count;

    public ET_FoodShoppingCartDialogSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
