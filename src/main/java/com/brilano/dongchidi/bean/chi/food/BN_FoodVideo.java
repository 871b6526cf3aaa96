/*
 * A Serializable pair of two read-only strings, Face and Url, with no setters.
 */
package com.brilano.dongchidi.bean.chi.food;

import java.io.Serializable;

public class BN_FoodVideo implements Serializable {

    private String Face;
    private String Url;

    public String getFace() {
        return Face;
    }

    public String getUrl() {
        return Url;
    }
}
