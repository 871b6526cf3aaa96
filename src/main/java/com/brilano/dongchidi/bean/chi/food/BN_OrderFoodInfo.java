/*
 * One line of an order: the food, its spec, cook, cart ID, amount and count, plus review fields
 * the app fills in locally. The JSON-backed fields keep server names, while the review fields
 * start with defaults set at construction.
 */
package com.brilano.dongchidi.bean.chi.food;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BN_OrderFoodInfo implements Serializable{

    private int FoodID;
    private String FoodName;
    /**
     * Kept exactly as set; no code here multiplies it by Count or otherwise derives it.
     */
    private double Money;
    private String FoodUrl;
    private int Count;
    private int SpecID;
    private int CookID;
    private String CookUrl;
    private String CookName;
    private int CartID;
    //评价数据
    private List<String> uploadimgs = new ArrayList<>();
    private String evluateContent;
    /**
     * The defaults of 2 and 5 for the two ratings apply to every new instance. Gson keeps them
     * when the JSON lacks these keys, because the class has a no-argument constructor.
     */
    private int foodEvluate = 2;
    private int cookEvluate = 5;

    public int getCartID() {
        return CartID;
    }

    public void setCartID(int cartID) {
        CartID = cartID;
    }

    public int getSpecID() {
        return SpecID;
    }

    public void setSpecID(int specID) {
        SpecID = specID;
    }

    public String getEvluateContent() {
        return evluateContent;
    }

    public void setEvluateContent(String evluateContent) {
        this.evluateContent = evluateContent;
    }

    public int getFoodEvluate() {
        return foodEvluate;
    }

    public void setFoodEvluate(int foodEvluate) {
        this.foodEvluate = foodEvluate;
    }

    public int getCookEvluate() {
        return cookEvluate;
    }

    public void setCookEvluate(int cookEvluate) {
        this.cookEvluate = cookEvluate;
    }

    public int getCookID() {
        return CookID;
    }

    public void setCookID(int cookID) {
        CookID = cookID;
    }

    public String getCookUrl() {
        return CookUrl;
    }

    public void setCookUrl(String cookUrl) {
        CookUrl = cookUrl;
    }

    /**
     * Returns the live list, empty by default, so additions made through it change this object;
     * setUploadimgs(null) replaces it with null.
     */
    public List<String> getUploadimgs() {
        return uploadimgs;
    }

    public void setUploadimgs(List<String> uploadimgs) {
        this.uploadimgs = uploadimgs;
    }

    public int getFoodID() {
        return FoodID;
    }

    public void setFoodID(int FoodID) {
        this.FoodID = FoodID;
    }

    public String getFoodName() {
        return FoodName;
    }

    public void setFoodName(String FoodName) {
        this.FoodName = FoodName;
    }

    /**
     * SpecName is declared further down; field order does not matter in Java, and the field reads
     * null until set.
     */
    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String specName) {
        SpecName = specName;
    }

    /**
     * 规格名称
     */
    private String SpecName;

    public String getFoodUrl() {
        return FoodUrl;
    }

    public void setFoodUrl(String FoodUrl) {
        this.FoodUrl = FoodUrl;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getCookName() {
        return CookName;
    }

    public void setCookName(String cookName) {
        CookName = cookName;
    }
}
