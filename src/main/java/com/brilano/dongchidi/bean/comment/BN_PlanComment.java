/*
 * A comment with an id, a BN_CommentAuthor, content, a date string, a likes count and a liked
 * flag. Only likes and liked can change, and they change separately: setLiked does not adjust
 * likes, so a caller toggling a like updates each one itself.
 */
package com.brilano.dongchidi.bean.comment;

public class BN_PlanComment {

    private int id;
    private BN_CommentAuthor author;
    private String content;
    private String date;
    private int likes;
    private boolean liked;

    public int getId() {
        return id;
    }

    public BN_CommentAuthor getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
