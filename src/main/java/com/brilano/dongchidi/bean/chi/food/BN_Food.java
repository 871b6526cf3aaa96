/*
 * Describes one food item as decoded from JSON by Gson: identity, text, prices, images, cook and
 * kitchen IDs, status codes, and nested lists of products, videos and specs. Every field is
 * private with a matching getter and setter and no logic, so values reach callers exactly as
 * parsed. Gson matches JSON keys to field names, so the capitalised names must stay as they are;
 * only monthSaleCount is mapped through an annotation.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.google.gson.annotations.SerializedName;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the object pass through Java serialization, but the element types of Products,
 * Video and Spec must be Serializable too. Otherwise writing an instance throws
 * NotSerializableException once those lists hold elements.
 */
public class BN_Food implements Serializable {
    //商品状态：( -2，售完，-1,不存在所选规格，0：下架，1：上架)
    public static final int PRODUCT_SELL_OUT = -2;
    /**
     * Status codes kept as plain ints; no field here is typed to them, so callers compare a status
     * value against these constants themselves.
     */
    public static final int PRODUCT_NO_EXIST = -1;
    public static final int PRODUCT_OFFLINE = 0;
    public static final int PRODUCT_ONLINE = 1;
    private int Flag;
    private int HaveFeedBack;//是否有评价
    private String CookName;       //厨师名称
    private String CookFaceUrl;    //厨师头像
    private int ID;
    private String Name;
    private String Descr;
    private String Content;

    /**
     * Null when the JSON has no Products key; the getter hands out this same list, so edits made
     * through it change the food.
     */
    private List<BN_ProductObj> Products;

    /**
     * Price and DiscPrice are kept side by side and IsDisc is a plain int; nothing in this class
     * picks which price applies.
     */
    private double Price;
    private double DiscPrice;
    private int IsDisc;
    private String SmallImgUrl;
    private String BigImgUrl;
    private int Count;
    private String TypeIDs;
    private String AttrIDs;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a string, a
     * Double, a list or a map; callers must check the type before casting.
     */
    private Object ProductIDs;
    private int CookID;
    private int KitchenID;
    private int State;
    private String CreateTime;
    private List<BN_FoodVideo> Video;

    private List<BN_FoodSpec> Spec;

    /**
     * Separate from Count; no code here keeps the two in step.
     */
    private int CartCount;

    /**
     * The JSON key MonthSale lands here, so the Java name can change freely but the annotation
     * value must match the server key.
     */
    @SerializedName("MonthSale")
    private int monthSaleCount;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public List<BN_FoodVideo> getVideo() {
        return Video;
    }

    public void setVideo(List<BN_FoodVideo> video) {
        Video = video;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public List<BN_ProductObj> getProducts() {
        return Products;
    }

    public void setProducts(List<BN_ProductObj> products) {
        Products = products;
    }

    public int getCartCount() {
        return CartCount;
    }

    public void setCartCount(int cartCount) {
        CartCount = cartCount;
    }

    public List<BN_FoodSpec> getSpec() {
        return Spec;
    }

    public void setSpec(List<BN_FoodSpec> spec) {
        Spec = spec;
    }

    public String getCookName() {
        return CookName;
    }

    public void setCookName(String cookName) {
        CookName = cookName;
    }

    public String getCookFaceUrl() {
        return CookFaceUrl;
    }

    public void setCookFaceUrl(String cookFaceUrl) {
        CookFaceUrl = cookFaceUrl;
    }

    public int getHaveFeedBack() {
        return HaveFeedBack;
    }

    public void setHaveFeedBack(int haveFeedBack) {
        HaveFeedBack = haveFeedBack;
    }

    public int getMonthSaleCount() {
        return monthSaleCount;
    }

    public void setMonthSaleCount(int monthSaleCount) {
        this.monthSaleCount = monthSaleCount;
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

    public String getDescr() {
        return Descr;
    }

    public void setDescr(String Descr) {
        this.Descr = Descr;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getDiscPrice() {
        return DiscPrice;
    }

    public void setDiscPrice(double DiscPrice) {
        this.DiscPrice = DiscPrice;
    }

    public int getIsDisc() {
        return IsDisc;
    }

    public void setIsDisc(int IsDisc) {
        this.IsDisc = IsDisc;
    }

    public String getSmallImgUrl() {
        return SmallImgUrl;
    }

    public void setSmallImgUrl(String SmallImgUrl) {
        this.SmallImgUrl = SmallImgUrl;
    }

    public String getBigImgUrl() {
        return BigImgUrl;
    }

    public void setBigImgUrl(String BigImgUrl) {
        this.BigImgUrl = BigImgUrl;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getTypeIDs() {
        return TypeIDs;
    }

    public void setTypeIDs(String TypeIDs) {
        this.TypeIDs = TypeIDs;
    }

    public String getAttrIDs() {
        return AttrIDs;
    }

    public void setAttrIDs(String AttrIDs) {
        this.AttrIDs = AttrIDs;
    }

    public Object getProductIDs() {
        return ProductIDs;
    }

    public void setProductIDs(Object ProductIDs) {
        this.ProductIDs = ProductIDs;
    }

    public int getCookID() {
        return CookID;
    }

    public void setCookID(int CookID) {
        this.CookID = CookID;
    }

    public int getKitchenID() {
        return KitchenID;
    }

    public void setKitchenID(int KitchenID) {
        this.KitchenID = KitchenID;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
