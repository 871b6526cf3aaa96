/*
 * Holds a totalCounts number and a list of ValuesBean entries, each with avatar, nickname and
 * content strings. totalCounts is stored on its own and is not derived from values.size(). No
 * setters exist, so fields stay null or zero unless filled reflectively.
 */
package com.brilano.dongchidi.bean.chi.product;

import java.util.List;

public class BN_ProductEvaluateBody {

    private int totalCounts;
    private List<ValuesBean> values;

    public static class ValuesBean {

        private String avatar;
        private String nickname;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }

    public int getTotalCounts() {
        return totalCounts;
    }

    public List<ValuesBean> getValues() {
        return values;
    }
}
