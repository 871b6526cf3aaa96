/*
 * Plain data holder for one kitchen, covering identity, contact numbers, location as LAT and LNG
 * doubles, a notice with its IsShowNotice int, dine-in times as a nested BN_KitchenEatInTime, and
 * image and city fields. Setters store values unchanged, and nothing is validated or derived.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

public class BN_Kitchen {

    private int ID;
    private String Name;
    private String FaceUrl;
    private String Address;
    private double LAT;
    private double LNG;
    private String Notice;
    /**
     * IsShowNotice, IsEatin and IsTea are ints rather than booleans, so code that reads them
     * compares numbers, and they are 0 when unset.
     */
    private int IsShowNotice;
    private String Mobile;
    private String Phone;
    /**
     * EatinTime stays null until it is set, so callers must check it before reading D, L or T.
     */
    private BN_KitchenEatInTime EatinTime;
    private int IsEatin;
    private int IsTea;
    /**
     * ImgList holds all its URLs in one String rather than in a list.
     */
    private String ImgList;// 相册urls
    private int CityID;// 城市ID
    private String TeaImgUrl;// 下午茶活动图片

    public String getTeaImgUrl() {
        return TeaImgUrl;
    }

    /**
     * Unlike the capitalized-parameter setters, this one assigns without this., and it relies on
     * the lowercase parameter name differing from the field.
     */
    public void setTeaImgUrl(String teaImgUrl) {
        TeaImgUrl = teaImgUrl;
    }

    public int getIsTea() {
        return IsTea;
    }

    public void setIsTea(int isTea) {
        IsTea = isTea;
    }

    public int getIsEatin() {
        return IsEatin;
    }

    public void setIsEatin(int isEatin) {
        IsEatin = isEatin;
    }

    public BN_KitchenEatInTime getEatinTime() {
        return EatinTime;
    }

    public void setEatinTime(BN_KitchenEatInTime eatinTime) {
        EatinTime = eatinTime;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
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

    public void setName(String NAME) {
        this.Name = NAME;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String FaceUrl) {
        this.FaceUrl = FaceUrl;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public double getLAT() {
        return LAT;
    }

    /**
     * LAT and LNG are stored as given, and no range check is applied.
     */
    public void setLAT(double LAT) {
        this.LAT = LAT;
    }

    public double getLNG() {
        return LNG;
    }

    public void setLNG(double LNG) {
        this.LNG = LNG;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public int getIsShowNotice() {
        return IsShowNotice;
    }

    public void setIsShowNotice(int IsShowNotice) {
        this.IsShowNotice = IsShowNotice;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getImgList() {
        return ImgList;
    }

    public void setImgList(String imgList) {
        ImgList = imgList;
    }
}
