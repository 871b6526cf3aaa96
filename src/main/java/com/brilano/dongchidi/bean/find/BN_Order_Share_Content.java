/*
 * Plain data holder for one shared betting order: its ids, author, lottery and issue, bet and win
 * amounts, state, like and comment counts, remark, image, follow-bet totals and flags. Every field
 * is private and set and read through plain getters and setters with no checks, so values pass
 * through exactly as delivered. The two constants name result codes.
 */
package com.brilano.dongchidi.bean.find;

public class BN_Order_Share_Content {

    /**
     * 赢
     */
    public static final int WIN = 5;

    /**
     * 输
     */
    public static final int LOSE = 6;
    /**
     * id and schemeId are separate values; code must not use one in place of the other.
     */
    private int id;
    private int schemeId;
    private BN_Author author;
    private String create;
    /**
     * Money is held as double, so sums of these amounts may show binary rounding and should be
     * formatted before display.
     */
    private double betMoney;
    private double betWonMoney;
    /**
     * Defaults to 0, which matches neither WIN (5) nor LOSE (6), so an unset state reads as
     * neither result.
     */
    private int state;
    private String issueName;
    private int lottery;
    private String lotteryName;
    /**
     * diPlan and jh are plain flags that default to false when absent.
     */
    private boolean diPlan;
    private String lotteryIcon;
    /**
     * liked and likes are separate: flipping liked doesn't change the count, so a caller toggling
     * a like must update both.
     */
    private boolean liked;
    private int likes;
    /**
     * Comment count only; the comments themselves are not held here.
     */
    private int comments;
    private String remark;
    private String imgUrl;
    /**
     * Held as a String, not worked out from betMoney and betWonMoney, so it can disagree with
     * them.
     */
    private String profitRate;
    /**
     * Number of followers; with followBetMoney and followBetWonMoney it gives follow-bet totals
     * separate from the author's own betMoney and betWonMoney.
     */
    private int betFollower;
    private double followBetMoney;
    private double followBetWonMoney;
    private boolean jh;

    public boolean isJh() {
        return jh;
    }

    public void setJh(boolean jh) {
        this.jh = jh;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getFollowBetMoney() {
        return followBetMoney;
    }

    public void setFollowBetMoney(double followBetMoney) {
        this.followBetMoney = followBetMoney;
    }

    public double getFollowBetWonMoney() {
        return followBetWonMoney;
    }

    public void setFollowBetWonMoney(double followBetWonMoney) {
        this.followBetWonMoney = followBetWonMoney;
    }

    public int getBetFollower() {
        return betFollower;
    }

    public void setBetFollower(int betFollower) {
        this.betFollower = betFollower;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BN_Author getAuthor() {
        return author;
    }

    public void setAuthor(BN_Author author) {
        this.author = author;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public double getBetMoney() {
        return betMoney;
    }

    public void setBetMoney(double betMoney) {
        this.betMoney = betMoney;
    }

    public double getBetWonMoney() {
        return betWonMoney;
    }

    public void setBetWonMoney(double betWonMoney) {
        this.betWonMoney = betWonMoney;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public boolean isDiPlan() {
        return diPlan;
    }

    public void setDiPlan(boolean diPlan) {
        this.diPlan = diPlan;
    }


}
