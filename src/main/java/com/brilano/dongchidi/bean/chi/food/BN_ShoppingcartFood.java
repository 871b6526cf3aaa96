/*
 * One cart row as decoded by Gson: cart ID, food ID and name, image, prices, spec, counts, and a
 * status code with its text. Three fields take different JSON keys through annotations, and the
 * rest rely on matching names.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.google.gson.annotations.SerializedName;

public class BN_ShoppingcartFood{
    //商品状态：( -2，售完，-1,不存在所选规格，0：下架，1：上架)
    public static final int PRODUCT_NO_EXIST = -1;
    public static final int PRODUCT_OFFLINE = 0;
    public static final int PRODUCT_ONLINE = 1;

    /**
     * 购物车ID
     */
    private int CartID;

    private String FoodUrl;
    //单品商品数量
    private int FoodCount;
    private int IsDisc;
    /**
     * The JSON key DisPrice fills DiscPrice, so getDiscPrice reads that key. IsDisc is a plain
     * int, and nothing here chooses between Price and DiscPrice.
     */
    @SerializedName("DisPrice")
    private double DiscPrice;
    private String SpecName;
    /**
     * FoodID fills ID, and FoodState, declared below, fills State. Renaming these Java fields is
     * harmless, but the annotation values must match the server keys.
     */
    @SerializedName("FoodID")
    private int ID;
    private String Name;
    //价格
    private double Price;

    //规格ID
    private int SpecID;
    //数量
    private int Count;
    //商品状态：( -2，售完，-1,不存在所选规格，0：下架，1：上架)
    @SerializedName("FoodState")
    private int State;
    //商品状态说明
    private String StateName;

    public int getCartID() {
        return CartID;
    }

    public void setCartID(int cartID) {
        CartID = cartID;
    }

    public String getFoodUrl() {
        return FoodUrl;
    }

    public void setFoodUrl(String foodUrl) {
        FoodUrl = foodUrl;
    }

    /**
     * FoodCount and Count are separate fields; no code here keeps them equal.
     */
    public int getFoodCount() {
        return FoodCount;
    }

    public void setFoodCount(int foodCount) {
        FoodCount = foodCount;
    }

    public int getIsDisc() {
        return IsDisc;
    }

    public void setIsDisc(int isDisc) {
        IsDisc = isDisc;
    }

    public double getDiscPrice() {
        return DiscPrice;
    }

    public void setDiscPrice(double discPrice) {
        DiscPrice = discPrice;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String specName) {
        SpecName = specName;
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

    public void setName(String name) {
        Name = name;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getSpecID() {
        return SpecID;
    }

    public void setSpecID(int specID) {
        SpecID = specID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }
}
