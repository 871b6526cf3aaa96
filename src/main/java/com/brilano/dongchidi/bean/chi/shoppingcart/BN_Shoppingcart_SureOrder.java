/*
 * Pairs a list of per-store carts with one totalMoney; the total is stored, not summed from each
 * cart's Money. Serializable, as is BN_Shoppingcart.
 */
package com.brilano.dongchidi.bean.chi.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class BN_Shoppingcart_SureOrder implements Serializable {

    private List<BN_Shoppingcart> sale;
    private double totalMoney;

    public List<BN_Shoppingcart> getSale() {
        return sale;
    }

    public double getTotalMoney() {
        return totalMoney;
    }
}
