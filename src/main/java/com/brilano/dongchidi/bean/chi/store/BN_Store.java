/*
 * Holds one store's profile: follow and fan counts, summary, notice, time strings, state, product
 * count, owner id and name, a selected flag, and the store's id, icon, name and star rating. Four
 * fields carry Gson @SerializedName keys, so their JSON keys differ from the Java names. The rest
 * rely on Gson's default mapping, where each key must equal the field name exactly, capitals
 * included. Every accessor only reads or writes its own field.
 */
package com.brilano.dongchidi.bean.chi.store;

import com.google.gson.annotations.SerializedName;

public class BN_Store {

    /**
     * isAttention and Attention are separate fields, and Gson matches keys case-sensitively, so
     * the keys "isAttention" and "Attention" fill different values.
     */
    private int isAttention;
    private int Attention;
    private int Fans;
    private String Summary;
    private String Notice;
    private String CreateTime;
    private String UpdateTime;
    private int State;
    private int ProductCount;
    private int UserID;
    private String UserName;
    private boolean selected;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getAttention() {
        return Attention;
    }

    public void setAttention(int attention) {
        Attention = attention;
    }

    public int getFans() {
        return Fans;
    }

    public void setFans(int fans) {
        Fans = fans;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Renaming these Java fields leaves the JSON unchanged, because the annotation fixes the key;
     * for example {"ID":5,"IconUrl":"a"} sets storeId to 5 and cover to "a".
     */
    @SerializedName("ID")
    private int storeId;
    @SerializedName("IconUrl")
    private String cover;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @SerializedName("Name")
    private String name;
    /**
     * The "Star" number is read into a float, so {"Star":4.5} gives rating 4.5f; without the key,
     * rating keeps its default 0.
     */
    @SerializedName("Star")
    private float rating;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
