/*
 * Holds one catalog entry, code, name and image URL, as settable strings; BN_New_Catalog_List
 * gathers them in its categories list.
 */
package com.brilano.dongchidi.bean.news;

public class BN_New_Catalog {

    private String code;
    private String name;
    private String imgUrl;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
