/*
 * Pairs an integer pos with a productImg string; nothing links or checks the two, and each is set
 * only through its setter.
 */
package com.brilano.dongchidi.bean.chi.tag;

public class BN_UploadImg {

    private int pos;

    private String productImg;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }
}
