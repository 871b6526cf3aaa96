package com.brilano.dongchidi.bean.chi.hm;

import java.util.List;

/**
 * Builds one evaluation: order and store ids, an overall star score, and a list of per-item
 * entries, each with its own goods id, level, text and picture. Every field has a setter and no
 * getter.
 */
public class HM_Evlaute_Chi {

    private int order;
    private int store;
    private int star;
    private List<ItemsBean> items;

    /**
     * Being static, this class can be built without an outer instance. Like the outer class, it
     * only stores values and checks none of them.
     */
    public static class ItemsBean {

        private int goods;
        private int level;
        private String content;
        private String picture;

        public void setGoods(int goods) {
            this.goods = goods;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here. If it is never
     * set, items stays null.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }
}
