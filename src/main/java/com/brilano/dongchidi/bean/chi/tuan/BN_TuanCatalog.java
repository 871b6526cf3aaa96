/*
 * A catalog entry with id, name, image and icon URLs, a list of BN_TeamBuyVo held in tb, and a
 * select flag. Id, name, image URL and select can be set; iconUrl and tb are read-only. select
 * starts false and is set independently of every other field.
 */
package com.brilano.dongchidi.bean.chi.tuan;

import java.util.List;

public class BN_TuanCatalog {

    private int id;
    private String name;
    private String imgUrl;
    private String iconUrl;
    private List<BN_TeamBuyVo> tb;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public List<BN_TeamBuyVo> getTb() {
        return tb;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
