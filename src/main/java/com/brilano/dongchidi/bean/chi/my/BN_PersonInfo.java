/*
 * Holds one user's profile as plain mutable state: three boolean flags, a token, several names,
 * mobile, balance and birthday kept as text, an address object, region ids and names, and social
 * counters. Every accessor only reads or writes its own field, with no checks or conversion. Until
 * a setter runs, ints read 0, booleans read false, and strings and AddressInfo are null.
 */
package com.brilano.dongchidi.bean.chi.my;

import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;

public class BN_PersonInfo {
    private boolean IsHavPw;
    private boolean IsHavNickName;
    private boolean IsThird;
    private String Token;
    private String FaceUrl;
    private String Name;
    private String Mobile;
    private String NickName;
    private String ThirdNickName;
    /**
     * IsLive and IsAttention are int flags, unlike the boolean Is fields above, so callers compare
     * them as numbers; no range of values is enforced.
     */
    private int IsLive;
    private int IsAttention;
    private int UserID;
    private int Type;
    /**
     * Balance and Birthday are stored as strings exactly as set; nothing here parses or validates
     * them, so any arithmetic or date logic needs its own conversion first.
     */
    private String Balance;
    private String Birthday;
    /**
     * AddressInfo reuses the company address type; the setter stores the reference it is given, so
     * later changes to that object are seen through this profile.
     */
    private BN_CompanyAddress AddressInfo;

    /**
     * ProID and CityID sit beside ProName and CityName with nothing linking an id to its name, so
     * set both together to keep them matched.
     */
    private int ProID;
    private int CityID;
    private String ProName;
    private String CityName;
    private String Remark;
    /**
     * The three counters are plain ints set from outside; no method here increments or recomputes
     * them.
     */
    private int LikeCount;
    private int AttentionCount;
    private int FansCount;

    public String getThirdNickName() {
        return ThirdNickName;
    }

    public void setThirdNickName(String thirdNickName) {
        ThirdNickName = thirdNickName;
    }

    /**
     * IsHavPw has only this one accessor pair, whereas IsThird and IsHavNickName also have
     * isIs-prefixed pairs further down.
     */
    public boolean isHavPw() {
        return IsHavPw;
    }

    public void setHavPw(boolean havPw) {
        IsHavPw = havPw;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public BN_CompanyAddress getAddressInfo() {
        return AddressInfo;
    }

    public void setAddressInfo(BN_CompanyAddress addressInfo) {
        AddressInfo = addressInfo;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(int isAttention) {
        IsAttention = isAttention;
    }

    public int getIsLive() {
        return IsLive;
    }

    public void setIsLive(int isLive) {
        IsLive = isLive;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Under JavaBeans naming this pair exposes the property third, while isIsThird and setIsThird
     * below expose isThird; both pairs read and write the same field.
     */
    public boolean isThird() {
        return IsThird;
    }

    public void setThird(boolean third) {
        IsThird = third;
    }

    public boolean isHavNickName() {
        return IsHavNickName;
    }

    public void setHavNickName(boolean havNickName) {
        IsHavNickName = havNickName;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    /**
     * Second accessor pair for IsThird: a write through either pair is seen by both getters.
     */
    public boolean isIsThird() {
        return IsThird;
    }

    public void setIsThird(boolean isThird) {
        IsThird = isThird;
    }

    /**
     * Like isIsThird, this pair shares IsHavNickName with isHavNickName and setHavNickName, so
     * tools using either naming convention see one value.
     */
    public boolean isIsHavNickName() {
        return IsHavNickName;
    }

    public void setIsHavNickName(boolean isHavNickName) {
        IsHavNickName = isHavNickName;
    }

    public int getProID() {
        return ProID;
    }

    public void setProID(int proID) {
        ProID = proID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }
    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public int getAttentionCount() {
        return AttentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        AttentionCount = attentionCount;
    }

    public int getFansCount() {
        return FansCount;
    }

    public void setFansCount(int fansCount) {
        FansCount = fansCount;
    }
}
