/*
 * Plain data holder for one cook, with private fields behind getters and setters that store values
 * unchanged and apply no checks.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

public class BN_Cooker {

    private int ID;
    private String Name;
    private String FaceUrl;
    private String Remark;
    /**
     * CommentScore is an int while Score is a float, so fractional values are kept only in Score.
     */
    private int CommentCount;
    private int CommentScore;
    /**
     * 实力
     */
    private float Score;
    /**
     * 得到的星星数
     */
    private int StarCount;

    public float getScore() {
        return Score;
    }

    /**
     * Setter parameters here share the field's capitalized name, so the this. prefix is what makes
     * each assignment reach the field rather than the parameter itself.
     */
    public void setScore(float Score) {
        this.Score = Score;
    }

    public int getStarCount() {
        return StarCount;
    }

    /**
     * StarCount is kept separate from Score, and nothing here derives one from the other.
     */
    public void setStarCount(int StarCount) {
        this.StarCount = StarCount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String FaceUrl) {
        this.FaceUrl = FaceUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getCommentScore() {
        return CommentScore;
    }

    public void setCommentScore(int CommentScore) {
        this.CommentScore = CommentScore;
    }
}
