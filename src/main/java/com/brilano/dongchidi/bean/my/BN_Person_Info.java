/*
 * Holds a user's profile: ids, names, balances, registration time, identity details, avatar,
 * mobile, payment and password flags, a count, a city id and a purchase status. Every field is a
 * plain value read and written through an accessor pair, with no checks or conversion. Boolean
 * fields named IsX use accessors isX and setX without the Is prefix, such as isThird and setThird,
 * so callers must use those names.
 */
package com.brilano.dongchidi.bean.my;

public class BN_Person_Info {

    private int     ID;//	用户ID
    private String  Name;//	用户名字
    /**
     * IsHavNickName is a flag separate from NickName. Nothing here sets it from whether NickName
     * is null or empty.
     */
    private boolean IsHavNickName;//	是否有昵称
    /**
     * Balance and DistillBalance are Strings, so comparing or adding them needs parsing by the
     * caller. Nothing here keeps DistillBalance at or below Balance.
     */
    private String  Balance;//	余额
    private String  DistillBalance;//	可提取余额
    private String  RegisterTime;//	注册时间
    private String  RealityName;//	真实姓名
    private String  IDCardNumber;//	身份证号
    private String  FaceUrl;//	用户头像地址
    private String  Mobile;//	手机号
    private String  NickName;//	昵称
    private boolean IsHavPay;//	是否绑定支付
    private String  PayPassword;//	支付密码
    /**
     * A String separate from the int ID; nothing here derives one from the other.
     */
    private String  EncryptUserID;//	用户ID加密
    /**
     * An int that defaults to 0 before setHBCount is called.
     */
    private int     HBCount;//  红包数量

    /**
     * Read through isFirstLogin and written through setFirstLogin; it defaults to false.
     */
    private boolean IsFirstLogin;//是否第一次登陆
    /**
     * An int id that defaults to 0 until setCityID is called.
     */
    private int CityID;//城市ID
    public boolean isFirstLogin() {
        return IsFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        IsFirstLogin = firstLogin;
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

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getDistillBalance() {
        return DistillBalance;
    }

    public void setDistillBalance(String distillBalance) {
        DistillBalance = distillBalance;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPayPassword() {
        return PayPassword;
    }

    public void setPayPassword(String payPassword) {
        PayPassword = payPassword;
    }

    public String getRealityName() {
        return RealityName;
    }

    public void setRealityName(String realityName) {
        RealityName = realityName;
    }

    public String getIDCardNumber() {
        return IDCardNumber;
    }

    public void setIDCardNumber(String IDCardNumber) {
        this.IDCardNumber = IDCardNumber;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public void setRegisterTime(String registerTime) {
        RegisterTime = registerTime;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    /**
     * Each of these three flags defaults to false until its setter (setHavPwd, setThird or
     * setMobileValided) is called.
     */
    private boolean IsHavPwd;//	是否存在密码
    private boolean IsThird;//	是否第三方登录
    private boolean IsMobileValided;//	手机号是否已验证

    public boolean isThird() {
        return IsThird;
    }

    public void setThird(boolean third) {
        IsThird = third;
    }

    public boolean isHavPwd() {
        return IsHavPwd;
    }

    public void setHavPwd(boolean havPwd) {
        IsHavPwd = havPwd;
    }

    public boolean isHavNickName() {
        return IsHavNickName;
    }

    public void setHavNickName(boolean havNickName) {
        IsHavNickName = havNickName;
    }

    public boolean isHavPay() {
        return IsHavPay;
    }

    public void setHavPay(boolean havPay) {
        IsHavPay = havPay;
    }

    public String getEncryptUserID() {
        return EncryptUserID;
    }

    public void setEncryptUserID(String encryptUserID) {
        EncryptUserID = encryptUserID;
    }

    public int getHBCount() {
        return HBCount;
    }

    public void setHBCount(int HBCount) {
        this.HBCount = HBCount;
    }

    public boolean isMobileValided() {
        return IsMobileValided;
    }

    public void setMobileValided(boolean mobileValided) {
        IsMobileValided = mobileValided;
    }

	/**
	 * An int, not a boolean, even though its getter is named isBuy. Callers must compare the
	 * returned number rather than test it as true or false, and it defaults to 0.
	 */
	private int IsBuy;//	是否可购买彩种
    public int isBuy() {
		return IsBuy;
	}
	public void setBuy(int isBuy) {
		IsBuy = isBuy;
	}

    
}
