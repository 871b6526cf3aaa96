/*
 * Splits cart data into sale, a list of per-store carts, and loss, a flat list of cart lines with
 * no store grouping; both are read-only.
 */
package com.brilano.dongchidi.bean.chi.shoppingcart;

import java.util.List;

public class BN_ShoppingcartBody {

    private List<BN_Shoppingcart> sale;
    private List<BN_ShoppingProduct> loss;

    public List<BN_Shoppingcart> getSale() {
        return sale;
    }

    public List<BN_ShoppingProduct> getLoss() {
        return loss;
    }
}
