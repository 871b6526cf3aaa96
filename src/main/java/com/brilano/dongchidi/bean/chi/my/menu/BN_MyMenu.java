/*
 * Holds one title string, which is null until setTitle is called.
 */
package com.brilano.dongchidi.bean.chi.my.menu;

public class BN_MyMenu {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
