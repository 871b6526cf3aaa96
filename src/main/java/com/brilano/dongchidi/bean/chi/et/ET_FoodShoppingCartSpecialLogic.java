/*
 * Carries food shopping-cart actions: refresh, cart-count change, product-count change and product
 * deletion. The food, shoppingcartFood, add, key, specId and count fields hold the data, laid out
 * the same as in the dialog variant.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;

import java.util.UUID;

public class ET_FoodShoppingCartSpecialLogic extends ET_SpecialLogic {
    /**
     * Each id is drawn at random once per run, so it must not be saved. It also differs from the
     * dialog class's id of the same name.
     */
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_SHOPPINGCART_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_PRODUCT_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE_PRODUCT = UUID.randomUUID().hashCode();

    public BN_Food food;
    public BN_ShoppingcartFood shoppingcartFood;
    public boolean add;
    public String key;
    public int specId;
    public int count;

    public ET_FoodShoppingCartSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
