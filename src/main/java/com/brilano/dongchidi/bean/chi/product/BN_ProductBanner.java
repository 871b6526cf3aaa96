/*
 * Carries an image string and an int type; img has a getter and a setter, while type can only be
 * set.
 */
package com.brilano.dongchidi.bean.chi.product;

public class BN_ProductBanner {

    private String img;
    private int type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setType(int type) {
        this.type = type;
    }
}
