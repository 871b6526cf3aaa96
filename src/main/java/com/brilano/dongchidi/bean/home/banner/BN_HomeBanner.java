/*
 * Read-only record with id and type, title, link, cover, create and author strings, a bootType
 * paired with bootContent, and a lotteryWinNotice flag. type and bootType are plain ints with no
 * constants declared, so this class fixes no meaning for their values. Serializable, with
 * primitive and String fields only.
 */
package com.brilano.dongchidi.bean.home.banner;

import java.io.Serializable;

public class BN_HomeBanner implements Serializable {

    private int id;
    private int type;
    private String title;
    private String link;
    private String cover;
    private String create;
    private String author;
    private int bootType;
    private String bootContent;
    private boolean lotteryWinNotice;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getCover() {
        return cover;
    }

    public String getCreate() {
        return create;
    }

    public String getAuthor() {
        return author;
    }

    public int getBootType() {
        return bootType;
    }

    public String getBootContent() {
        return bootContent;
    }

    public boolean isLotteryWinNotice() {
        return lotteryWinNotice;
    }
}
