/*
 * Evaluation data with setters only: a content string, a picture string and five int scores. No
 * ranges or nulls are checked, so an int that is never set stays 0 and a string stays null, and
 * nothing in the class reads any value back.
 */
package com.brilano.dongchidi.bean.chi.hm;

public class HM_EvaluateItem {

    private String content;
    private int scheme;
    private int cook;
    private int food;
    private int level;
    private int star;
    private String picture;

    public void setContent(String content) {
        this.content = content;
    }

    public void setScheme(int scheme) {
        this.scheme = scheme;
    }

    public void setCook(int cook) {
        this.cook = cook;
    }

    public void setFood(int food) {
        this.food = food;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
