package com.brilano.dongchidi.bean.chi;

import com.google.gson.a.c_2;

public class BN_PlatformConfigVo {
    /**
     * The annotation strings say Sales in the plural while the fields say Sale. Both flags start
     * false.
     */
    @c_2(a = "foodSalesShow")
    private boolean foodSaleShow;
    @c_2(a = "productSalesShow")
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
