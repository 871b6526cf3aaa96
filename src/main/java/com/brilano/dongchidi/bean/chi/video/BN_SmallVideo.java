/*
 * Read-only cover and title strings and an int likes count, which stays zero when never filled.
 */
package com.brilano.dongchidi.bean.chi.video;

public class BN_SmallVideo {

    private String cover;
    private String title;
    private int likes;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public int getLikes() {
        return likes;
    }
}
