/*
 * Holds two display switches read from the JSON keys foodSalesShow and productSalesShow. The
 * SerializedName annotations map those keys onto the shorter field names, and a missing key leaves
 * its flag false.
 */
package com.brilano.dongchidi.bean.chi;

import com.google.gson.annotations.SerializedName;

public class BN_PlatformConfigVo {
    @SerializedName("foodSalesShow")
    private boolean foodSaleShow;
    @SerializedName("productSalesShow")
    private boolean productSaleShow;

    public boolean isFoodSaleShow() {
        return foodSaleShow;
    }

    public void setFoodSaleShow(boolean foodSaleShow) {
        this.foodSaleShow = foodSaleShow;
    }

    public boolean isProductSaleShow() {
        return productSaleShow;
    }

    public void setProductSaleShow(boolean productSaleShow) {
        this.productSaleShow = productSaleShow;
    }
}
