/*
 * Represents one cart line: product identity, display name, image, price, Standard label and
 * BuyCount, plus client-side fields for selection, an invalid flag, evaluation text, a level and
 * uploaded images. CartID, ProductID, Name and State are read-only. Every other setter stores its
 * value as given, with no range or null checks, so a zero or negative BuyCount passes through.
 * Instances appear inside BN_Shoppingcart, in BN_ShoppingcartBody's loss list and in HM_Store's
 * Detail list.
 */
package com.brilano.dongchidi.bean.chi.shoppingcart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BN_ShoppingProduct implements Serializable {

    private int CartID;
    private int ProductID;
    private String ProductName;
    /**
     * Name and ProductName are two separate fields; getName never falls back to ProductName, nor
     * the reverse.
     */
    private String Name;
    private String ImgUrl;
    /**
     * ImgUrl and ImageUrl are likewise independent, each with its own getter and setter.
     */
    private String ImageUrl;
    private double SalePrice;
    private String Standard;
    private int BuyCount;
    private int State;
    private boolean selected;
    private boolean invalidFlag;
    private String evaluteContent;
    private int productLvel;
    /**
     * Created empty at construction, so a fresh instance never returns null. getUploadImgs hands
     * out this same list rather than a copy, so callers add images by mutating it.
     */
    private List<String> uploadImgs = new ArrayList<>();

    public int getCartID() {
        return CartID;
    }

    public int getProductID() {
        return ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getName() {
        return Name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double salePrice) {
        this.SalePrice = salePrice;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        this.Standard = standard;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int buyCount) {
        this.BuyCount = buyCount;
    }

    public int getState() {
        return State;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(boolean invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public String getEvaluteContent() {
        return evaluteContent;
    }

    public void setEvaluteContent(String evaluteContent) {
        this.evaluteContent = evaluteContent;
    }

    public int getProductLvel() {
        return productLvel;
    }

    public void setProductLvel(int productLvel) {
        this.productLvel = productLvel;
    }

    public List<String> getUploadImgs() {
        return uploadImgs;
    }
}
