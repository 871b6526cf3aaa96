/*
 * Drives the home tab of a lottery app. On creation it places four child fragments: a top banner,
 * a middle ad, a lottery list and a home-data panel. It then fires several independent HTTP
 * requests whose HttpSubscriber callbacks fill the screen: a red-packet dialog that falls back to
 * an activity popup, hot news, bottom ads, a scrolling notice flipper, a recommended football
 * match with win/flat/lose odds, a recommended number draw, and a per-user notice strip. Fields
 * such as homeNotices, homeBanners, spList, multiple, selectedPriceIndex and the drawn ball arrays
 * carry state between those callbacks and the click handlers. Buy buttons turn that state into
 * HM_LotteryBuy JSON for an H5 pay page. EventBus events from the child fragments end
 * pull-to-refresh, trigger reloads and toggle the middle ad, so the fragment enables EventBus in
 * onCreate before any view work.
 */
package com.brilano.dongchidi.activity.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.home.FG_HomeMiddleBanner;
import com.brilano.dongchidi.activity.home.FG_HomePageBanner;
import com.brilano.dongchidi.activity.home.FG_Home_Data;
import com.brilano.dongchidi.activity.home.FG_Lottery_List;
import com.brilano.dongchidi.activity.news.item.InformationAdapter;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.activity.tab.adapter.MoneyAdapter;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.brilano.dongchidi.bean.home.BN_HomeHBBody;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.home.banner.BN_LotteryPrizePoll;
import com.brilano.dongchidi.bean.home.lottery.BN_Home_Recommond;
import com.brilano.dongchidi.bean.home.lottery.BN_Recommond_JC;
import com.brilano.dongchidi.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.brilano.dongchidi.bean.home.notice.BN_NoticesList;
import com.brilano.dongchidi.bean.login.hm.HM_UserIDGuid;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.notices.BN_HomeNotices;
import com.brilano.dongchidi.bean.lottery.notices.BN_MasterItem;
import com.brilano.dongchidi.bean.lottery.notices.BN_New_Notices;
import com.brilano.dongchidi.bean.lottery.notices.BN_Notice_Count;
import com.brilano.dongchidi.bean.lottery.notices.BN_WinItem;
import com.brilano.dongchidi.bean.my.BN_Person_Info;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class FG_Home extends FG_Tab implements XScrollView.XScrollViewListener {

    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;

    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;

    @BindView(R.id.iv_hint)
    ImageView iv_hint;

    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_lottery_type_name)
    TextView tv_lottery_type_name;
    @BindView(R.id.tv_lottery_game_name)
    TextView tv_lottery_game_name;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;

    @BindView(R.id.tv_win_name)
    TextView tv_win_name;
    @BindView(R.id.tv_flat_name)
    TextView tv_flat_name;
    @BindView(R.id.tv_lose_name)
    TextView tv_lose_name;

    @BindView(R.id.tv_win_sp_content)
    TextView tv_win_sp_content;
    @BindView(R.id.tv_flat_sp_content)
    TextView tv_flat_sp_content;
    @BindView(R.id.tv_lose_sp_content)
    TextView tv_lose_sp_content;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;

    @BindView(R.id.tv_bonus_price)
    TextView tv_bonus_price;

    @BindView(R.id.tv_lottery_random_type_name)
    TextView tv_lottery_random_type_name;
    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;
    @BindView(R.id.tv_random_time_end)
    TextView tv_random_time_end;

    @BindView(R.id.tv_random_1)
    TextView tv_random_1;
    @BindView(R.id.tv_random_2)
    TextView tv_random_2;
    @BindView(R.id.tv_random_3)
    TextView tv_random_3;
    @BindView(R.id.tv_random_4)
    TextView tv_random_4;
    @BindView(R.id.tv_random_5)
    TextView tv_random_5;
    @BindView(R.id.tv_random_6)
    TextView tv_random_6;
    @BindView(R.id.tv_random_7)
    TextView tv_random_7;

    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;

    @BindView(R.id.ll_hot_news)
    LinearLayout ll_hot_news;
    @BindView(R.id.ll_hot_news_title)
    LinearLayout ll_hot_news_title;

    @BindView(R.id.ll_buy_price)
    LinearLayout ll_buy_price;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.ll_flat)
    LinearLayout ll_flat;
    @BindView(R.id.ll_lose)
    LinearLayout ll_lose;
    @BindView(R.id.ll_win)
    LinearLayout ll_win;
    @BindView(R.id.ll_jingcai)
    LinearLayout ll_jingcai;
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    @BindView(R.id.ll_new_notices)
    LinearLayout ll_new_notices;

    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    @BindView(R.id.view_letou_zhuijia)
    LinearLayout view_letou_zhuijia;
    /**
     * Flipped by the view_letou_zhuijia click and copied onto the bet only when randomLotteryId is
     * not 3. The click handler picks the icon from the old value before flipping, so after a click
     * a false flag shows icon_hook and a true flag shows icon_hook_2.
     */
    protected boolean zhuihaoSelected;
    @BindView(R.id.iv_zhuihao_selected)
    ImageView iv_zhuihao_selected;
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;

    @BindView(R.id.ll_notices)
    LinearLayout ll_notices;

    @BindView(R.id.rl_lottery_extends)
    RelativeLayout rl_lottery_extends;
    @BindView(R.id.rl_lottery_random)
    RelativeLayout rl_lottery_random;

    @BindView(R.id.iv_new_notices)
    ImageView iv_new_notices;
    @BindView(R.id.fl_new_notices)
    FrameLayout fl_new_notices;

    /**
     * Created in initViews only when selfApp() is true. loadHomeData requests news under the same
     * check, so handleNewses never runs while this is null.
     */
    protected InformationAdapter newsAdapter;

    /**
     * Null until showRecommond receives a recommendation with a non-zero lottery ID, and the same
     * object is reused after that. showRecommond overwrites its match fields but never clears
     * spfList or rqspfList, so a pick made through selectSpOption stays until the next
     * selectSpOption call. btn_buy and selectSpOption both read it without a null check.
     */
    protected BN_Football_Game_Info footballGameInfo;
    /**
     * Lottery ID of the recommended football match, passed to buildFootballOrder as the order's
     * lottery ID.
     */
    protected int recommendLotteryId;
    /**
     * Lottery ID of the recommended number draw. The value 3 selects the six-plus-one ball layout,
     * hides the zhuijia option and routes the order through buildRedBlueOrder. Any other value
     * uses five-plus-two balls and buildZhuihaoOrder.
     */
    protected int randomLotteryId;

    /**
     * Sorted picks from the last showRandomNumbers call. They are only filled when the draw is
     * still open for betting, and the btn_random_buy purchase path reads them to build the bet.
     */
    int[] redBallNumbers;
    /**
     * Sorted back-area picks from the last showRandomNumbers call. Their count follows the layout:
     * one for lottery 3, two otherwise.
     */
    int[] blueBallNumbers;

    /**
     * The personal notices that were last rendered into vf_notices. handleNewNotices compares each
     * new result against this list and rebuilds the flipper only when it changed.
     */
    List<BN_HomeNotices> homeNotices = new ArrayList<>();
    /**
     * The scrolling notices that were last rendered into vf_prize, used by handleNoticesList to
     * skip rebuilding when every incoming ID is already present.
     */
    List<BN_HomeBanner> homeBanners = new ArrayList<>();
    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;

    @BindView(R.id.lv_hot_news)
    MyListView lv_hot_news;

    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;

    @BindView(R.id.vf_notices)
    ViewFlipper vf_notices;


    /**
     * Reassigned by setRandomMode and showRandomWinNumber. The same seven tv_random views are
     * split as six red and one blue for lottery 3, or five red and two blue otherwise.
     */
    protected TextView[] redBallViews;
    protected TextView[] blueBallViews;

    protected boolean verifyTurn;
    protected boolean verifyTurnRequested;

    @BindView(R.id.rl_home_hb_root)
    RelativeLayout rl_home_hb_root;


    @BindView(R.id.iv_random_shadow)
    ImageView iv_random_shadow;
    @BindView(R.id.iv_extends_shadow)
    ImageView iv_extends_shadow;
    @BindView(R.id.iv_notice_shadow)
    ImageView iv_notice_shadow;
    @BindView(R.id.view_transport)
    View view_transport;
    /**
     * Set to true whenever showActivityPopup decides not to show the ad dialog. It is also set
     * when masterHb2 is called right away. onHiddenChanged calls masterHb2 again once on the next
     * show and then clears the flag.
     */
    protected boolean pendingMasterHb = false;

    /**
     * Kept in a field so that both the list item listener and the cancel button can dismiss the
     * dialog. Each tap on ll_buy_price replaces it with a new dialog.
     */
    CustomDialog priceDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's EventBus handling, which the two @Subscribe methods in this
        // class depend on.
        setNeedEventBus(true);
    }

    /**
     * Refreshes the floating notice strip for the logged-in user: red-packet count (type 1),
     * followed expert orders (type 2) and win notices (type 3). getUserInfo is called before
     * ISLOGIN and TOKEN are read. While logged out, the strip and its icon are hidden. While
     * logged in, at most one fetch runs at a time because of noticesLoading. The click handlers
     * inside call this method again after recording a notice as seen, so that notice drops out of
     * the next result.
     */
    protected void loadNewNotices() {
        getUserInfo();
        try {
            if (ISLOGIN) {
                vf_notices.stopFlipping();
                // If a fetch is already in flight this call does nothing. That includes the reload
                // a notice click makes, whose effect then depends on the request already running.
                if (!noticesLoading) {
                    noticesLoading = true;
                    // The request body carries only the current TOKEN.
                    ApiRequests.fetchLotteryNotice(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object data) {
                            BN_New_Notices noticesBody = (BN_New_Notices) data;
                            handleNewNotices(noticesBody);
                        }

                        // Merges the three server lists into one list in a fixed order: the
                        // red-packet entry, then master notices, then win notices. It removes
                        // notices the user already opened and caps the list at ten. It then
                        // rebuilds the flipper only if the result differs from homeNotices.
                        protected void handleNewNotices(BN_New_Notices noticesBody) {
                            //绑定新消息
                            BN_Notice_Count hbCount = noticesBody.getHB();
                            List<BN_MasterItem> masterItems = noticesBody.getMasterItem();
                            List<BN_WinItem> winItemList = noticesBody.getWinItem();
                            List<BN_HomeNotices> homeNoticesList = new ArrayList<>();
                            //红包提示
                            if (!(hbCount == null || hbCount.getCount() == 0)) {
                                // A red-packet entry is added only when a count object exists and
                                // its count is non-zero. It carries just the count, so its scheme
                                // ID keeps whatever default BN_HomeNotices gives it.
                                BN_HomeNotices hbNotice = new BN_HomeNotices();
                                hbNotice.setType(1);
                                hbNotice.setCount(hbCount.getCount());
                                homeNoticesList.add(hbNotice);
                            }

                            // NOTICE_MASTER is a comma-joined string of scheme IDs, extended in
                            // the click handler below. A master notice is left out when its scheme
                            // ID is one of the entries in that string. NOTICE_PRIZE works the same way for win
                            // notices.
                            String masterStr = userSharedPreferences.getString("NOTICE_MASTER", "");

                            //高手跟单
                            if (!(masterItems == null || masterItems.size() == 0)) {
                                // Each master notice becomes a type 2 entry carrying the master
                                // ID, scheme ID, avatar, nickname and link that the click handler
                                // and the row builder read.
                                for (BN_MasterItem masterItem : masterItems) {
                                    // Both sides are padded with commas so that only whole IDs
                                    // match. With masterStr ",12,7", the test string becomes
                                    // ",12,7,", so ID 7 matches ",7," and is skipped, while ID 1
                                    // does not match.
                                    if (!(masterStr + ",").contains("," + masterItem.getSchemeID() + ",")) {
                                        BN_HomeNotices notice = new BN_HomeNotices();
                                        notice.setType(2);
                                        notice.setMasterID(masterItem.getMasterID());
                                        notice.setSchemeID(masterItem.getSchemeID());
                                        notice.setFaceUrl(masterItem.getFaceUrl());
                                        notice.setNickName(masterItem.getNickName());
                                        notice.setUrl(masterItem.getUrl());
                                        homeNoticesList.add(notice);
                                    }
                                }
                            }

                            // Read once per response, so win notices marked as seen by a click
                            // earlier in this session are filtered here.
                            String prizeStr = userSharedPreferences.getString("NOTICE_PRIZE", "");
                            //中奖信息
                            if (winItemList != null && winItemList.size() != 0) {
                                for (BN_WinItem win : winItemList) {
                                    if (!(prizeStr + ",").contains("," + win.getSchemeID() + ",")) {
                                        BN_HomeNotices winNotice = new BN_HomeNotices();
                                        winNotice.setType(3);
                                        winNotice.setSchemeID(win.getSchemeID());
                                        winNotice.setLotteryName(win.getLotteryName());
                                        winNotice.setWinMoney(win.getWinMoney());
                                        winNotice.setUrl(win.getUrl());
                                        homeNoticesList.add(winNotice);
                                    }
                                }
                            }
                            // subList returns a view over the first ten entries. The list is only
                            // read after this point, so the cap is in effect for both rendering
                            // and change detection.
                            if (homeNoticesList.size() > 10) {
                                homeNoticesList = homeNoticesList.subList(0, 10);
                            }
                            // Change detection. exist ends true only when the list sizes match and
                            // every incoming notice's scheme ID is already among homeNotices. If homeNotices is empty,
                            // exist stays false, so the first result always renders. The flipper
                            // is rebuilt only when exist ends false.
                            boolean exist = false;
                            if (homeNotices.size() != 0 && homeNotices.size() == homeNoticesList.size()) {
                                exist = true;
                                for (BN_HomeNotices tmpNotice : homeNoticesList) {
                                    exist = false;
                                    for (BN_HomeNotices notice : homeNotices) {
                                        if (notice.getSchemeID() == tmpNotice.getSchemeID()) {
                                            exist = true;
                                            break;
                                        }
                                    }
                                    if (!exist) {
                                        break;
                                    }
                                }
                            }
                            if (!exist) {
                                homeNotices = homeNoticesList;
                                vf_notices.removeAllViews();
                                // An empty result hides all four notice views and resets
                                // noticesExpanded. The next non-empty result then starts
                                // collapsed, showing only iv_new_notices.
                                if (homeNoticesList.size() == 0) {
                                    noticesExpanded = false;
                                    fl_new_notices.setVisibility(View.GONE);
                                    ll_new_notices.setVisibility(View.GONE);
                                    iv_new_notices.setVisibility(View.GONE);
                                    view_transport.setVisibility(View.GONE);
                                } else {
                                    // Keeps the user's last choice: expanded shows the full strip,
                                    // collapsed shows only the icon that reopens it.
                                    if (noticesExpanded) {
                                        ll_new_notices.setVisibility(View.VISIBLE);
                                        iv_new_notices.setVisibility(View.GONE);
                                    } else {
                                        ll_new_notices.setVisibility(View.GONE);
                                        iv_new_notices.setVisibility(View.VISIBLE);
                                    }
                                    view_transport.setVisibility(View.VISIBLE);
                                    fl_new_notices.setVisibility(View.VISIBLE);
                                    for (final BN_HomeNotices notice : homeNoticesList) {
                                        // Each notice gets its own inflated row, with no parent so
                                        // that the ViewFlipper can adopt it through addView.
                                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_notices, null);
                                        ImageView iv_new_msg = (ImageView) view.findViewById(R.id.iv_new_msg);
                                        TextView tv_newmsg_content = (TextView) view.findViewById(R.id.tv_newmsg_content);
                                        TextView tv_newmsg_look = (TextView) view.findViewById(R.id.tv_newmsg_look);
                                        // All three notice types share the same rounded color_06
                                        // background on their action label.
                                        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 11);
                                        tv_newmsg_look.setBackgroundDrawable(drawable);
                                        if (notice.getType() == 1) {
                                            iv_new_msg.setImageResource(R.drawable.icon_giftb);
                                            tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                            String content = getResources().getString(R.string.hb_not_used, notice.getCount());
                                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                                            // The span assumes hb_not_used puts the count at
                                            // character 2. For a count of 12 it colors characters
                                            // 2 to 4, the two digits.
                                            builder.setSpan(colorSpan, 2, 2 + String.valueOf(notice.getCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_newmsg_content.setText(builder);
                                        } else if (notice.getType() == 2) {
                                            ImageLoader.getInstance().getLoader().displayImage(getActivity(), notice.getFaceUrl(), iv_new_msg, R.drawable.img_head);
                                            tv_newmsg_look.setText(getResources().getString(R.string.quick_follow));
                                            tv_newmsg_content.setText(getResources().getString(R.string.follow_send_order, notice.getNickName()));
                                        } else if (notice.getType() == 3) {
                                            iv_new_msg.setImageResource(R.drawable.icon_giftd);
                                            tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                            String content = getResources().getString(R.string.order_prize, notice.getLotteryName(), notice.getWinMoney() + "");
                                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                            // The bold span starts at character 4 and covers the
                                            // lottery name plus two more characters. For example,
                                            // a four-character name makes it bold from 4 to 10.
                                            builder.setSpan(new StyleSpan(Typeface.BOLD), 4, 4 + notice.getLotteryName().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            // The money is taken as ending two characters before
                                            // the end of the string. With a content length of 20
                                            // and a money text of "100", the colored range is 15
                                            // to 18.
                                            int winStart = content.length() - 2 - String.valueOf(notice.getWinMoney()).length();
                                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), winStart, content.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_newmsg_content.setText(builder);
                                        }
                                        // The listener keeps a reference to its own notice, so
                                        // each row acts on the entry it was built from even after
                                        // homeNotices is replaced.
                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (notice.getType() == 1) {
                                                    // The red-point call and the page opening are
                                                    // independent. The H5 red-packet page opens at once,
                                                    // and the main activity event is posted only if the
                                                    // server call succeeds.
                                                    ApiRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                                                        @Override
                                                        protected void _onNext(Object data) {
                                                            ET_AC_Main_SpecialLogic specialLogic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                                                            EventBus.getDefault().post(specialLogic);
                                                        }

                                                        @Override
                                                        protected void _onError(BN_Exception throwable) {

                                                        }
                                                    }, false, mLifeCycleEvents);
                                                    String redTitle = getResources().getString(R.string.my_red_packet);
                                                    String path = AppConstants.H5_BASE_URL + AppConstants.REDBAGS_URL;

                                                    H5_PageForward.h5ForwardToH5Page(getActivity(), path, redTitle, 2023, true);
                                                } else if (notice.getType() == 2) {
                                                    Bundle data = FG_MasterOrderDetail.createArguments(notice.getMasterID(), notice.getSchemeID());
                                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "", data);
                                                    startActivity(intent);
                                                    // The seen list is stored as a comma-led string such
                                                    // as ",5,9". The filter in handleNewNotices relies
                                                    // on that leading comma.
                                                    String followStr = userSharedPreferences.getString("NOTICE_MASTER", "");
                                                    StringBuffer buffer = new StringBuffer(followStr);
                                                    buffer.append(",").append(notice.getSchemeID());
                                                    userSharedPreferences.put("NOTICE_MASTER", buffer.toString());
                                                    // Reloads so that the notice just opened drops out.
                                                    // Because of the noticesLoading guard, this does
                                                    // nothing while another fetch is in flight.
                                                    loadNewNotices();
                                                } else if (notice.getType() == 3) {
                                                    H5_PageForward.h5ForwardToH5Page(getActivity(), notice.getUrl(), getResources().getString(R.string.order_detail), 2023, true);
                                                    String prizeStr = userSharedPreferences.getString("NOTICE_PRIZE", "");
                                                    StringBuffer buffer = new StringBuffer(prizeStr);
                                                    buffer.append(",").append(notice.getSchemeID());
                                                    userSharedPreferences.put("NOTICE_PRIZE", buffer.toString());
                                                    loadNewNotices();
                                                }
                                            }
                                        });
                                        vf_notices.addView(view);
                                    }
                                    // A single notice is left static. Two or more start flipping,
                                    // unless the flipper is already running.
                                    if (homeNoticesList.size() == 1) {
                                        vf_notices.stopFlipping();
                                    } else {
                                        if (!vf_notices.isFlipping()) {
                                            vf_notices.startFlipping();
                                        }
                                    }
                                }
                            }
                            // Reached only at the end of a successful handler. Together with the
                            // error path below, this reopens the guard for the next fetch.
                            noticesLoading = false;

                        }

                        @Override
                        protected void _onError(BN_Exception error) {
                            noticesLoading = false;
                        }
                    }, false, mLifeCycleEvents);
                }
            } else {
                // Logged-out users see none of the notice strip, whatever was rendered before.
                fl_new_notices.setVisibility(View.GONE);
                ll_new_notices.setVisibility(View.GONE);
                iv_new_notices.setVisibility(View.GONE);
                view_transport.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the recommended draw has already been drawn (isOpen() == 1). btn_random_buy then
     * opens the prize detail page instead of buying.
     */
    protected boolean randomOpen;
    /**
     * -1 means no outcome has been picked yet. Values 0, 1 and 2 are win, flat and lose. They
     * index spList and are also stored in the pick lists of footballGameInfo.
     */
    protected int selectedPriceIndex = -1;
    /**
     * Stake in yuan picked from the price dialog (10, 20, 50, 100 or 500), starting at 10. It
     * multiplies the odds for the shown bonus. buildFootballOrder receives half of it as the
     * multiplier, because each note costs 2.
     */
    protected int multiple = 10;
    /**
     * Odds split from the recommendation's SP string, in win, flat, lose order.
     * updatePriceAndBonus does nothing while this is still null.
     */
    String[] spList = null;
    /**
     * Issue data copied from the number recommendation. The order builders put these values into
     * the purchase JSON.
     */
    protected String randomIssueId;
    protected String randomLotteryName;
    protected String randomIssueName;
    /**
     * Starts true, so the first non-empty notice list is shown expanded. The open and close clicks
     * and an empty notice result change it.
     */
    protected boolean noticesExpanded = true;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * initViews must run before loadHomeData, because the request callbacks write into views and
     * the news adapter that initViews sets up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_home, container);
        view = addChildView(view, "");
        initViews();
        loadHomeData();
        return view;
    }

    /**
     * Reads two preference flags, wires the news list, backgrounds, child fragments and refresh
     * views, then paints any cached recommendation and scrolls to the top.
     */
    protected void initViews() {
        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnRequested = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // The news section exists only when selfApp() is true. Otherwise it is hidden, and
        // loadHomeData skips both the news and red-packet requests.
        if (selfApp()) {
            newsAdapter = new InformationAdapter(getActivity());
            lv_hot_news.setAdapter(newsAdapter);
            lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row opens as an H5 page whose URL is built from the news ID and
                    // the app_type string, for example base + NEWS_LISTS_PATH + "42?appCode=" +
                    // app_type.
                    BN_HomeBanner newsItem = newsAdapter.getTs().get(position);
                    String title = getResources().getString(R.string.detail);
                    String path = AppConstants.H5_BASE_URL + AppConstants.NEWS_LISTS_PATH + newsItem.getId() + "?appCode=" + getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), path, title, 2023, true);
                }
            });
        } else {
            ll_hot_news.setVisibility(View.GONE);
        }

        GradientDrawable noticesBgDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 3);
        ll_notices.setBackgroundDrawable(noticesBgDrawable);

        setupJingcaiBackground();
        setupRandomBackground();

        // Each container gets a fresh child fragment. commitAllowingStateLoss lets the commit go
        // through even after the host's state has been saved, instead of throwing.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_HomePageBanner());
        transaction.replace(R.id.rl_ad, new FG_HomeMiddleBanner());
        transaction.replace(R.id.ll_lottery_list, new FG_Lottery_List());
        transaction.replace(R.id.ll_home_data, new FG_Home_Data());
        transaction.commitAllowingStateLoss();
        // XScrollView's own pull refresh and load-more are turned off, and refreshing is left to
        // the surrounding PullRefreshLayout. Its listener calls this fragment's onRefresh, which
        // the events below later finish.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(FG_Home.this);
        scrollView.setRefreshTime(getRefreshTime());
        //不需要自动加载
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Home.this.onRefresh();
            }
        });
        // Paints a recommendation saved in preferences before the network copy arrives.
        loadCachedJson();
        // Scrolls back to the top after 500 ms, once the child fragments have had time to add
        // content. The null check covers a view that has already been torn down.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * Parses the cached JSON on a worker thread and moves the view update to the UI thread. Each
     * preference key is emptied after being read, so a cached copy is used at most once.
     */
    protected void loadCachedJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String noticeJson = appSharedPreferences.getString("NOTICE_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(noticeJson)) {
                    final BN_NoticesList noticesList = gson.fromJson(noticeJson, BN_NoticesList.class);
                    // The fragment may be detached by the time the worker thread runs. In that
                    // case nothing is shown, but the cache entry is still cleared below.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                    appSharedPreferences.put("NOTICE_JSON", "");
                }

                String recommondJson = appSharedPreferences.getString("RECOMMOND_JSON", "");
                if (!TextUtils.isEmpty(recommondJson)) {
                    // Gson builds the same BN_Home_Recommond type the network call returns, so
                    // showRecommond handles both sources alike.
                    final BN_Home_Recommond recommond = gson.fromJson(recommondJson, BN_Home_Recommond.class);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showRecommond(recommond);
                            }
                        });
                    }
                    appSharedPreferences.put("RECOMMOND_JSON", "");
                }


            }
        }).start();
    }

    /**
     * Runs only when handleHbBody shows no red-packet dialog. It may show an ad dialog from the
     * server banner. Every path that skips the dialog sets pendingMasterHb and calls masterHb2. A
     * failed request does neither.
     */
    protected void showActivityPopup() {
        //广告
        HmRequestApi.getActivityPop(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_HomeBanner banner = (BN_HomeBanner) data;
                handlePopup(banner);
            }

            protected void handlePopup(BN_HomeBanner banner) {
                if (banner != null) {
                    // Both stored values start at defaults: time 0 and an empty link. The very
                    // first check therefore compares today against the date of time 0.
                    long lastTime = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0);
                    long currentTime = System.currentTimeMillis();
                    String activtyPopLink = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");
                    Date lastDate = new Date(lastTime);
                    Date currentDate = new Date(currentTime);
                    String lastDateStr = DateUtils.formatDate(lastDate, DateUtils.DATE_PATTERN);
                    String currentDateStr = DateUtils.formatDate(currentDate, DateUtils.DATE_PATTERN);
                    // The ad shows when a non-empty link differs from the last one shown, or when
                    // the formatted date of the last showing differs from today's. For example,
                    // the same link already shown today is skipped, while it shows again on a
                    // later date.
                    if ((!TextUtils.isEmpty(banner.getLink()) && !banner.getLink().equals(activtyPopLink)) || !lastDateStr.equals(currentDateStr)) {
                        // A banner without a cover image is treated like one that was not chosen,
                        // even when the link or date test passed.
                        if (!TextUtils.isEmpty(banner.getCover())) {
                            appSharedPreferences.put("HOME_ACTIVTY_POP", System.currentTimeMillis());
                            appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", banner.getLink());
                            FG_AD_Dialog fragment = new FG_AD_Dialog();
                            Bundle args = FG_AD_Dialog.newBannerArgs(banner);
                            fragment.setArguments(args);
                            fragment.show(getChildFragmentManager(), "FG_AD_Dialog");
                        } else {
                            pendingMasterHb = true;
                            masterHb2();
                        }
                    } else {
                        pendingMasterHb = true;
                        masterHb2();
                    }
                } else {
                    pendingMasterHb = true;
                    masterHb2();
                }
            }

            @Override
            protected void _onError(BN_Exception throwable) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Builds a callback that resizes the target ImageView once its bitmap loads. The width becomes
     * half the screen and the height keeps the bitmap's aspect ratio. For example, on a
     * 1080-pixel-wide screen with a 750 x 300 bitmap, the view becomes 540 x 216.
     */
    protected ImageLoadCallback createImageCallback(final ImageView imageView) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Fallback width used when the fragment has no activity. In that case it is
                    // not halved.
                    int screenWidth = 1280;
                    if (getActivity() != null) {
                        screenWidth = ScreenUtil.getScreenWidth((Context) getActivity()) / 2;
                    }
                    int destHeight = (int) (screenWidth * 1.0f / width * height);
                    ViewGroup.LayoutParams adParams = null;
                    // LayoutParams must match the parent's layout type. Parents other than these
                    // three leave the view's size unchanged.
                    if (imageView.getParent() instanceof FrameLayout) {
                        adParams = new FrameLayout.LayoutParams(screenWidth, destHeight);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        adParams = new RelativeLayout.LayoutParams(screenWidth, destHeight);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        adParams = new LinearLayout.LayoutParams(screenWidth, destHeight);
                    }
                    if (adParams != null) {
                        imageView.setLayoutParams(adParams);
                    }
                }
            }

            @Override
            public void onLoadFailed() {

            }
        };
    }

    /**
     * Fires every home request in parallel, and their callbacks may finish in any order. It runs
     * on creation, on pull-to-refresh and on the lottery list's prepare-load event. Each run
     * repeats all requests, including the popup chain.
     */
    protected void loadHomeData() {
        if (selfApp()) {
            //红包弹窗
            ApiRequests.fetchHomeHb(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object data) {
                    BN_HomeHBBody hbBody = (BN_HomeHBBody) data;
                    handleHbBody(hbBody);
                }

                // Decides between the red-packet dialog and the activity popup. HOME_HB_TIME_COUNT
                // keeps the day interval the server sent when the dialog was last shown.
                // HOME_HB_TIME keeps when it was shown.
                protected void handleHbBody(BN_HomeHBBody hbBody) {
                    // Users for whom isRegister() is true skip the red-packet dialog and go
                    // straight to the activity popup check.
                    if (!hbBody.isRegister()) {
                        // Both stored values default to -1, so the first response shows the dialog
                        // unless the server's day value is itself -1.
                        long lastTime = appSharedPreferences.getLong("HOME_HB_TIME", -1);
                        int lastTimeSpace = appSharedPreferences.getInt("HOME_HB_TIME_COUNT", -1);
                        // A change in the server's day value shows the dialog at once and restarts
                        // the interval.
                        if (lastTimeSpace != hbBody.getDay()) {
                            FG_HB_Dialog fragment = new FG_HB_Dialog();
                            Bundle args = FG_HB_Dialog.createHbArguments(hbBody);
                            fragment.setArguments(args);
                            fragment.show(getChildFragmentManager(), "FG_HB_Dialog");
                            appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                            appSharedPreferences.put("HOME_HB_TIME_COUNT", hbBody.getDay());
                        } else {
                            // An unchanged interval of 0 never shows the dialog again. Such users
                            // only get the activity popup.
                            if (lastTimeSpace != 0) {
                                long currentTime = System.currentTimeMillis();
                                // The 24L literal keeps the product in long arithmetic. Thirty
                                // days is 2,592,000,000 ms, which would overflow an int.
                                long timeShould = currentTime - (lastTimeSpace * 24L * 60 * 60 * 1000);
                                // Shows again once a full interval has passed. With an interval of
                                // 3 and a last showing at time T, a call at T + 2 days falls
                                // through to the activity popup, while a call at T + 3 days shows
                                // the dialog.
                                if (timeShould >= lastTime) {
                                    FG_HB_Dialog fragment = new FG_HB_Dialog();
                                    Bundle args = FG_HB_Dialog.createHbArguments(hbBody);
                                    fragment.setArguments(args);
                                    fragment.show(getChildFragmentManager(), "FG_HB_Dialog");
                                    appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                                    appSharedPreferences.put("HOME_HB_TIME_COUNT", hbBody.getDay());
                                } else {
                                    // When the dialog is shown, the activity popup is not
                                    // requested in the same pass.
                                    showActivityPopup();
                                }
                            } else {
                                showActivityPopup();
                            }
                        }
                    } else {
                        showActivityPopup();
                    }
                }

                @Override
                protected void _onError(BN_Exception throwable) {

                }
            }, false, mLifeCycleEvents);

            //最新资讯
            HmRequestApi.getNewsList(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object data) {
                    BN_HomeBannerBody bannerBody = (BN_HomeBannerBody) data;
                    handleNewses(bannerBody);
                }

                protected void handleNewses(BN_HomeBannerBody bannerBody) {
                    // Requests page 1 with five items. A non-empty result makes the section
                    // visible, while an empty or missing result leaves its visibility as it was
                    // and still goes to the adapter.
                    List<BN_HomeBanner> newses = bannerBody.getNewses();
                    if (!(newses == null || newses.size() <= 0)) {
                        ll_hot_news.setVisibility(View.VISIBLE);
                    }
                    newsAdapter.setDatas(newses);
                }

                @Override
                protected void _onError(BN_Exception throwable) {
                }
            }, false, mLifeCycleEvents);
        }

        //底部广告
        HmRequestApi.getHomeBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_HomeBannerBody mainBanner = (BN_HomeBannerBody) data;
                handleBottomBanners(mainBanner);
            }

            // Fills the two bottom ad slots. With one banner, the right slot is INVISIBLE, which
            // keeps the layout width and does not take taps. With two banners both slots show.
            // With more than two, neither branch runs, so the slots keep their earlier content
            // inside a visible container.
            protected void handleBottomBanners(BN_HomeBannerBody mainBanner) {
                if (mainBanner.getBottomBanners() == null || mainBanner.getBottomBanners().size() == 0) {
                    ll_bottom_ad.setVisibility(View.GONE);

                } else {
                    ll_bottom_ad.setVisibility(View.VISIBLE);
                    List<BN_HomeBanner> bottomBanners = mainBanner.getBottomBanners();
                    if (bottomBanners.size() == 1) {
                        bottomBannerLeft = bottomBanners.get(0);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.INVISIBLE);
                        // A placeholder drawable is set before the remote cover loads.
                        // createImageCallback then resizes the view to the loaded bitmap.
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoader.getInstance().getLoader().displayImage(getActivity(), bottomBanners.get(0).getCover(), iv_ad_1, createImageCallback(iv_ad_1));
                    } else if (bottomBanners.size() == 2) {
                        bottomBannerLeft = bottomBanners.get(0);
                        bottomBannerRight = bottomBanners.get(1);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.VISIBLE);
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoader.getInstance().getLoader().displayImage(getActivity(), bottomBanners.get(0).getCover(), iv_ad_1, createImageCallback(iv_ad_1));

                        ImageLoader.getInstance().getLoader().displayImage(getActivity(), bottomBanners.get(1).getCover(), iv_ad_2, createImageCallback(iv_ad_2));
                    }
                }
            }

            @Override
            protected void _onError(BN_Exception error) {
                // Only this request reports its failure to the user. The other home requests fail
                // silently.
                ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        //公告
        HmRequestApi.getNotices(getActivity(), 0, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_NoticesList body = (BN_NoticesList) data;
                handleNoticesList(body);
            }

            protected void handleNoticesList(BN_NoticesList body) {
                // Keeps at most 20 notices. homeBanners holds the kept list, and the ViewFlipper
                // is rebuilt only when an incoming ID is missing from it. The comparison is like
                // the one in loadNewNotices, without its size check.
                if (body == null || body.getNewses() == null || body.getNewses().size() == 0) {
                    rl_notice.setVisibility(View.GONE);
                } else {
                    // The list is trimmed to 20 before comparison. If the previous list had IDs 1,
                    // 2, 3 and the new one has 2, 3, every incoming ID is found and nothing is
                    // rebuilt.
                    rl_notice.setVisibility(View.VISIBLE);
                    List<BN_HomeBanner> bannerItems = body.getNewses();
                    if (bannerItems.size() > 20) {
                        bannerItems = bannerItems.subList(0, 20);
                    }

                    boolean noticesExist = false;
                    if (homeBanners.size() != 0) {
                        noticesExist = true;
                        for (BN_HomeBanner tmpBanner : bannerItems) {
                            noticesExist = false;
                            for (BN_HomeBanner banner : homeBanners) {
                                if (tmpBanner.getId() == banner.getId()) {
                                    noticesExist = true;
                                    break;
                                }
                            }
                            if (!noticesExist) {
                                break;
                            }
                        }
                    }

                    // On the first response homeBanners is empty, so noticesExist stays false and
                    // the list renders.
                    if (!noticesExist) {
                        homeBanners = bannerItems;
                        showPrizePoll(bannerItems);
                    }
                }
            }

            @Override
            protected void _onError(BN_Exception error) {
                // The check keeps a late error callback from touching views after the fragment has
                // left its activity.
                if (getActivity() != null) {
                    rl_notice.setVisibility(View.GONE);
                }
            }
        }, false, mLifeCycleEvents);

        //推荐
        ApiRequests.fetchLotteryRecommend(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_Home_Recommond recommond = (BN_Home_Recommond) data;
                handleRecommond(recommond);
            }

            // Shares showRecommond with the cached-JSON path in loadCachedJson.
            protected void handleRecommond(BN_Home_Recommond recommond) {
                showRecommond(recommond);
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, mLifeCycleEvents);

        loadNewNotices();
    }

    /**
     * Renders the two recommendation cards. The number card shows either last draw's winning balls
     * (drawn) or a fresh random pick with a buy button (open for betting). The football card
     * copies match data into footballGameInfo, fills the odds and refreshes the bonus. A card
     * whose ID is 0 or missing is hidden.
     */
    protected void showRecommond(BN_Home_Recommond body) {
        //随机
        BN_Recommond_Lottery_Number numberInfo = body.getNumber();
        BN_Recommond_JC jcInfo = body.getRecommend();
        // A missing number block or an ID of 0 hides the random card. The old issue fields are
        // then kept.
        if (numberInfo != null && numberInfo.getID() != 0) {
            randomLotteryId = numberInfo.getLotteryID();
            randomIssueId = "" + numberInfo.getID();
            randomIssueName = numberInfo.getName();
            randomLotteryName = numberInfo.getLotteryName();
            // When drawn, the card shows the previous issue's name and winning number, and the
            // button leads to prize details. Otherwise it shows the current issue, its buy end
            // time, a refresh icon and newly drawn numbers.
            randomOpen = numberInfo.isOpen() == 1;
            rl_lottery_random.setVisibility(View.VISIBLE);
            // The previous issue ID rides on the button's tag, and btn_random_buy passes it to the
            // prize detail page.
            btn_random_buy.setTag(numberInfo.getPreID());
            if (randomOpen) {
                view_letou_zhuijia.setVisibility(View.GONE);
                tv_lottery_random_game_name.setText(numberInfo.getLotteryName() + numberInfo.getPreName());
                iv_hint.setImageResource(R.drawable.ttfont3);
                btn_random_buy.setText(getResources().getString(R.string.prize_detail));
                tv_random_time_end.setVisibility(View.GONE);
                iv_refresh.setVisibility(View.GONE);
                // The winning number is split on "+", and lottery 3 keeps everything after it as
                // one back ball. isLotteryThree records the layout for later taps on iv_refresh.
                if (randomLotteryId == 3) {
                    showRandomWinNumber(numberInfo.getPreWinNumber(), true);
                    isLotteryThree = true;
                } else {
                    showRandomWinNumber(numberInfo.getPreWinNumber(), false);
                    isLotteryThree = false;
                }
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                tv_lottery_random_game_name.setText(numberInfo.getLotteryName() + numberInfo.getName());
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_03));
                iv_hint.setImageResource(R.drawable.ttfont2);
                btn_random_buy.setText(getResources().getString(R.string.quick_buy));
                tv_random_time_end.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                tv_random_time_end.setText(numberInfo.getBuyEndTime());
                // A new random pick is drawn every time a recommendation arrives, replacing the
                // numbers the buy button will send.
                if (randomLotteryId == 3) {
                    setRandomMode(true);
                    isLotteryThree = true;
                    view_letou_zhuijia.setVisibility(View.GONE);
                } else {
                    setRandomMode(false);
                    isLotteryThree = false;
                    view_letou_zhuijia.setVisibility(View.VISIBLE);
                }
            }
            tv_price_desc.setText(numberInfo.getTitle());
        } else {
            rl_lottery_random.setVisibility(View.GONE);
        }


        //竞彩
        if (jcInfo == null || jcInfo.getLotteryID() == 0) {
            // A missing match block or a lottery ID of 0 hides the football card. footballGameInfo
            // then keeps its earlier contents.
            rl_lottery_extends.setVisibility(View.GONE);
        } else {
            rl_lottery_extends.setVisibility(View.VISIBLE);
            recommendLotteryId = jcInfo.getLotteryID();
            String wkName = jcInfo.getWkName();
            String homeTeam = jcInfo.getHTeam();
            String awayTeam = jcInfo.getVTeam();
            String matchNo = jcInfo.getMNo();
            String leagueName = jcInfo.getLeagueName();
            String sp = jcInfo.getSP();
            int rqState = jcInfo.getRQState();
            String endTime = jcInfo.getEndTime();
            String issueNo = jcInfo.getIssueNo();
            int issueId = jcInfo.getIssueID();
            // Reused once created, so the pick lists from an earlier selectSpOption call survive
            // here.
            if (footballGameInfo == null) {
                footballGameInfo = new BN_Football_Game_Info();
            }
            footballGameInfo.setIssueNo(issueNo);
            footballGameInfo.setEndTime(endTime);
            footballGameInfo.setLeagueName(leagueName);
            footballGameInfo.setHTeam(homeTeam);
            footballGameInfo.setVTeam(awayTeam);
            footballGameInfo.setWkName(wkName);
            footballGameInfo.setMNo(matchNo);
            footballGameInfo.setIssueID(issueId);
            // The odds go into exactly one of the two SP fields. An empty SPSPF later marks the
            // match as a handicap bet, both in selectSpOption (rqspf list) and in
            // buildFootballOrder (play type 102).
            if (rqState == 1) {
                footballGameInfo.setSPRQS(sp);
                footballGameInfo.setSPSPF("");
            } else {
                footballGameInfo.setSPSPF(sp);
            }
            rl_lottery_extends.setVisibility(View.VISIBLE);
            tv_lottery_type_name.setText(jcInfo.getLeagueName());
            tv_lottery_game_name.setText(jcInfo.getLeagueName());
            tv_time_end.setText(jcInfo.getEndTime());
            tv_win_name.setText(jcInfo.getHTeam() + " " + getResources().getString(R.string.win_hint));
            tv_lose_name.setText(jcInfo.getVTeam() + " " + getResources().getString(R.string.win_hint));
            // In the handicap case the SP string must have at least four comma-separated values.
            // The fourth goes into the home_recommond_flat text, which is colored up to its last
            // character.
            if (jcInfo.getRQState() == 1) {
                spList = jcInfo.getSP().split(",");
                tv_win_sp_content.setText(spList[0]);
                tv_flat_sp_content.setText(spList[1]);
                tv_lose_sp_content.setText(spList[2]);
                String content = getResources().getString(R.string.home_recommond_flat, spList[3]);
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                builder.setSpan(colorSpan, 0, content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_flat_name.setText(builder);

            } else {
                // The non-handicap case reads only the first three values.
                spList = jcInfo.getSP().split(",");
                tv_win_sp_content.setText(spList[0]);
                tv_flat_sp_content.setText(spList[1]);
                tv_lose_sp_content.setText(spList[2]);
            }
            // Recomputes the bonus with whatever outcome and stake were already chosen, now
            // against the new odds.
            updatePriceAndBonus(spList);
        }
    }

    /**
     * Rebuilds vf_prize from scratch. Win notices carry a JSON body in bootContent that is parsed
     * into BN_LotteryPrizePoll, and a null parse adds no row. Other banners show their title and
     * open either their own link or the built news URL when tapped.
     */
    protected void showPrizePoll(List<BN_HomeBanner> bannerItems) {
        vf_prize.stopFlipping();
        vf_prize.removeAllViews();
        Gson gson = new Gson();
        for (final BN_HomeBanner banner : bannerItems) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView tv_newmsg_content = (TextView) view.findViewById(R.id.tv_newmsg_content);
            // Win-notice rows get no click listener, so only plain notices are tappable.
            if (banner.isLotteryWinNotice()) {
                BN_LotteryPrizePoll prizePoll = gson.fromJson(banner.getBootContent(), BN_LotteryPrizePoll.class);
                if (prizePoll != null) {
                    String content = getResources().getString(R.string.home_prize_poll, prizePoll.getNickName(), prizePoll.getLotteryName(), prizePoll.getWinMoney() + "");
                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                    // The money is taken as ending one character before the end. With a content
                    // length of 30 and a money text of "200", the colored range is 26 to 29.
                    int winMoneyStart = content.length() - 1 - String.valueOf(prizePoll.getWinMoney()).length();
                    builder.setSpan(colorSpan, winMoneyStart, content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_newmsg_content.setText(builder);
                    vf_prize.addView(view);
                }
            } else {
                tv_newmsg_content.setText(banner.getTitle());
                tv_newmsg_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A banner without a link opens the news page built from its ID, with the
                        // generic detail title. Otherwise its own link opens, titled with the
                        // banner title.
                        if (TextUtils.isEmpty(banner.getLink())) {
                            String path = AppConstants.H5_BASE_URL + AppConstants.NEWS_LISTS_PATH + banner.getId() + "?appCode=" + getResources().getString(R.string.app_type);
                            H5_PageForward.h5ForwardToH5Page(getActivity(), path, getResources().getString(R.string.detail), 2023, true);
                        } else {
                            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
                        }
                    }
                });
                vf_prize.addView(view);
            }
        }
        // The choice is made from the size of the input list, not from how many rows were actually
        // added.
        if (bannerItems.size() == 1) {
            vf_prize.stopFlipping();
        } else {
            vf_prize.startFlipping();
        }
    }

    /**
     * Reacts to child-fragment events on the main thread. Banner refresh completion ends the
     * refresh spinner, a finished lottery list scrolls back to the top after 100 ms, prepare-load
     * reloads all home data, and the ad event shows or hides rl_ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic specialLogic) {
        if (specialLogic.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            refreshScroll();
        } else if (specialLogic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        } else if (specialLogic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {
            loadHomeData();
        } else if (specialLogic.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {
            if (!specialLogic.showAd) {
                rl_ad.setVisibility(View.GONE);
            } else {
                rl_ad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posted through the handler so it runs after the current event. It resets the scroll view's
     * refresh time and stops the PullRefreshLayout spinner. Whichever completion event arrives
     * first ends the refresh.
     */
    private void refreshScroll() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(getRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The home-data fragment's refresh-end event ends the spinner just like a banner refresh
     * completion does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic specailLogic) {
        if (specailLogic.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            refreshScroll();
        }
    }

    /**
     * Passes the current epoch milliseconds to TimeFormatUtil as a string. The result becomes the
     * "last refreshed" label.
     */
    private String getRefreshTime() {
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }

    /**
     * Asks the banner and lottery-list child fragments to refresh through EventBus, then reloads
     * this fragment's own data. The spinner stops only when one of the completion events above
     * arrives.
     */
    @Override
    public void onRefresh() {
        ET_BannerSpecialLogic specialLogic = new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(specialLogic);
        ET_LotteryList_SpecialLogic listSpecial = new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(listSpecial);

        loadHomeData();
    }

    /**
     * Load-more is turned off in initViews, so this listener callback has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }

    // 开奖号码按"+"分为前区和后区显示
    protected void showSplitNumbers(String numbers, TextView[] redBallViews, TextView[] blueBallViews, boolean isLotteryThree) {
        // Does nothing unless the text contains "+". For "01 02 03 04 05 06+07" with
        // isLotteryThree set, the views show six red balls and one blue "07". For "01 02 03 04
        // 05+06 07", they show five and two. The token counts must not exceed the lengths of the
        // view arrays.
        if (numbers.contains("+")) {
            String[] redAndBlue = numbers.split("\\+");
            String[] redBalls = null;
            String[] blueBalls = null;
            redBalls = redAndBlue[0].split(" ");
            // For lottery 3 the part after "+" is not split, so it always fills exactly one blue
            // view.
            if (isLotteryThree) {
                blueBalls = new String[]{redAndBlue[1]};
            } else {
                blueBalls = redAndBlue[1].split(" ");
            }

            // Winning numbers use the unselected style, which sets them apart from a random pick
            // drawn with the selected style.
            for (int i = 0; i < redBalls.length; i++) {
                setUnselectedBallStyle(true, redBallViews[i]);
                String temp = redBalls[i];
                redBallViews[i].setText(temp);
            }
            for (int i = 0; i < blueBalls.length; i++) {
                setUnselectedBallStyle(false, blueBallViews[i]);
                String temp = blueBalls[i];
                blueBallViews[i].setText(temp);
            }
        }
    }

    /**
     * Draws the bet with LotteryUtil.randomDistinct: (1, 33, 6) and (1, 16, 1) when isDLT is true,
     * (1, 35, 5) and (1, 12, 2) otherwise. The counts match the views setRandomMode passes in. The
     * results are stored in the fields the buy path reads.
     */
    private void showRandomNumbers(boolean isDLT, TextView[] redBallViews, TextView[] blueBallViews) {
        if (isDLT) {
            redBallNumbers = LotteryUtil.randomDistinct(1, 33, 6);
            blueBallNumbers = LotteryUtil.randomDistinct(1, 16, 1);
        } else {
            redBallNumbers = LotteryUtil.randomDistinct(1, 35, 5);
            blueBallNumbers = LotteryUtil.randomDistinct(1, 12, 2);
        }
        // Sorting puts both the displayed balls and the numbers sent in the order in ascending
        // order.
        Arrays.sort(redBallNumbers);
        Arrays.sort(blueBallNumbers);

        for (int i = 0; i < redBallNumbers.length; i++) {
            setSelectedBallStyle(true, redBallViews[i]);
            String temp = LotteryUtil.padTwoDigits(redBallNumbers[i]);
            redBallViews[i].setText(temp);
        }
        for (int i = 0; i < blueBallNumbers.length; i++) {
            setSelectedBallStyle(false, blueBallViews[i]);
            String temp = LotteryUtil.padTwoDigits(blueBallNumbers[i]);
            blueBallViews[i].setText(temp);
        }
    }

    /**
     * Set together with randomLotteryId == 3 in showRecommond. iv_refresh uses it to redraw with
     * the same layout.
     */
    protected boolean isLotteryThree;

    /**
     * Assigns the view split first and then draws, so the arrays and the drawn counts always line
     * up.
     */
    protected void setRandomMode(boolean isDLT) {
        if (isDLT) {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            blueBallViews = new TextView[]{tv_random_7};
            showRandomNumbers(true, redBallViews, blueBallViews);
        } else {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueBallViews = new TextView[]{tv_random_6, tv_random_7};
            showRandomNumbers(false, redBallViews, blueBallViews);
        }
    }

    /**
     * Uses the same view split as setRandomMode but only displays the given winning number. The
     * drawn-number fields are left unchanged.
     */
    protected void showRandomWinNumber(String winnum, boolean isDLT) {
        if (isDLT) {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            blueBallViews = new TextView[]{tv_random_7};
        } else {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueBallViews = new TextView[]{tv_random_6, tv_random_7};
        }
        showSplitNumbers(winnum, redBallViews, blueBallViews, isDLT);
    }

    /**
     * Set from the bottom-banner response and read by the iv_ad_1 and iv_ad_2 taps. With only one
     * banner, the right field keeps any earlier value.
     */
    protected BN_HomeBanner bottomBannerLeft;
    protected BN_HomeBanner bottomBannerRight;

    /**
     * Boot types 7 and 0 open the banner's link in the H5 page, and every other type goes to
     * BootRouter. A null banner, such as a slot that has not loaded yet, is ignored.
     */
    public void onBannerClick(BN_HomeBanner banner) {
        if (banner != null) {
            if (banner.getBootType() == 7 || banner.getBootType() == 0) {
                H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
            } else {
                BootRouter.openBannerTarget(getActivity(), banner);
            }
        }
    }

    @OnClick({R.id.btn_buy, R.id.iv_refresh, R.id.ll_flat, R.id.ll_lose, R.id.ll_win, R.id.iv_ad_1, R.id.iv_ad_2, R.id.btn_random_buy,
            R.id.ll_buy_price, R.id.ll_hot_news_title, R.id.view_letou_zhuijia, R.id.iv_new_msg_close, R.id.iv_new_notices, R.id.iv_gift})
    public void onClick(View v) {
        // One switch handles every bound view. The three odds boxes map to indexes 0, 1 and 2 in
        // spList order.
        switch (v.getId()) {
            case R.id.ll_win:
                selectSpOption(0);
                break;
            case R.id.iv_ad_1:
                onBannerClick(bottomBannerLeft);
                break;
            case R.id.iv_ad_2:
                onBannerClick(bottomBannerRight);
                break;
            case R.id.ll_hot_news_title:
                // Opens the information tab in a container activity. The argument passed is true.
                Bundle args = FG_InformationTab.createArguments(true);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "", args);
                startActivity(intent);
                break;
            case R.id.iv_gift:
                String title = getResources().getString(R.string.home_activity);
                String path = AppConstants.H5_BASE_URL + AppConstants.ACTIVITY_INDEX_PATH;
                H5_PageForward.h5ForwardToH5Page(getActivity(), path, title, 2023, true);
                break;
            case R.id.iv_new_notices:
                // Expands the notice strip with a slide-in. Flipping restarts only after the
                // animation ends, and only when there are at least two rows.
                noticesExpanded = true;
                ll_new_notices.setVisibility(View.VISIBLE);
                iv_new_notices.setVisibility(View.GONE);
                Animation animation = AnimationUtils.makeInAnimation(getActivity(), false);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.GONE);
                        if (vf_notices.getChildCount() > 1) {
                            vf_notices.startFlipping();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_new_notices.setAnimation(animation);
                break;
            case R.id.iv_new_msg_close:
                // Collapses the strip at once. The icon that reopens it appears only after the
                // slide-out animation ends.
                noticesExpanded = false;
                ll_new_notices.setVisibility(View.GONE);
                Animation animationClose = AnimationUtils.makeOutAnimation(getActivity(), true);
                animationClose.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_new_notices.setAnimation(animationClose);
                break;
            case R.id.ll_buy_price:
                // Builds a list dialog of fixed stakes. Picking one updates multiple, the price
                // label and the bonus, then closes the dialog.
                final ListView listView = new ListView(getActivity());
                MoneyAdapter moneyAdapter = new MoneyAdapter(getActivity());
                listView.setAdapter(moneyAdapter);
                final List<Integer> moneyList = new ArrayList<>();
                moneyList.add(10);
                moneyList.add(20);
                moneyList.add(50);
                moneyList.add(100);
                moneyList.add(500);
                moneyAdapter.setDatas(moneyList);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        multiple = moneyList.get(position);
                        tv_price.setText(String.valueOf(multiple) + getResources().getString(R.string.yuan));
                        updatePriceAndBonus(spList);
                        priceDialog.dismiss();
                    }
                });
                priceDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, DialogHelper.DialogStyle.INFO, null, getResources().getString(R.string.cancel), null, listView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                    }
                }, null);
                priceDialog.show();
                break;
            case R.id.btn_buy:
                // A purchase needs one picked outcome in either the spf or the rqspf list.
                // Otherwise a toast is shown and nothing is sent.
                if (footballGameInfo.getSpfList().size() == 0 && footballGameInfo.getRqspfList().size() == 0) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.selected_less_one_item));
                    return;
                }
                if (ISLOGIN) {
                    // The order is built only after the person-detail request succeeds. A failure
                    // ends the tap silently. Logged-out users are sent to login instead.
                    ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object data) {
                            BN_Person_Info personInfo = (BN_Person_Info) data;
                            handlePersonInfo(personInfo);
                        }

                        protected void handlePersonInfo(BN_Person_Info personInfo) {
                            List<BN_Football_Game_Info> footballGameInfoList = new ArrayList<>();
                            footballGameInfoList.add(footballGameInfo);
                            // The stake is halved into the multiplier. For example, a stake of 20
                            // gives Multi 10 and TotalMoney "20".
                            String jsonText = buildFootballOrder(footballGameInfoList, recommendLotteryId, multiple / 2);
                            String title = getResources().getString(R.string.pay_page);
                            String path = AppConstants.H5_BASE_URL + AppConstants.CHOOSE_SHOP_URL;
                            H5_PageForward.h5PayPage(getActivity(), path, title, 1001, true, jsonText);
                        }

                        @Override
                        protected void _onError(BN_Exception error) {
                        }
                    }, false, mLifeCycleEvents);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_refresh:
                // Redraws random numbers in the current layout without fetching anything.
                setRandomMode(isLotteryThree);
                break;
            case R.id.view_letou_zhuijia:
                if (zhuihaoSelected) {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
                } else {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
                }
                zhuihaoSelected = !zhuihaoSelected;
                break;
            case R.id.btn_random_buy:
                // After the draw, the button leads to prize details for the previous issue stored
                // in its tag. Before the draw, it buys the numbers on screen.
                if (randomOpen) {
                    Bundle arg = FG_NumLotteryDetailPrize.createArguments(randomLotteryId, btn_random_buy.getTag() + "");
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", arg));
                } else {
                    if (ISLOGIN) {
                        ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object data) {
                                BN_Person_Info personInfo = (BN_Person_Info) data;
                                handlePersonInfo(personInfo);
                            }

                            protected void handlePersonInfo(BN_Person_Info personInfo) {
                                // Wraps the drawn numbers into a single bet. Each ball is marked
                                // as selected, since the order builders count selected balls to
                                // price the bet.
                                List<BN_Shuangse_Ball_Bet> bet_list = new ArrayList<>();
                                BN_Shuangse_Ball_Bet shuangse_ball_bet = new BN_Shuangse_Ball_Bet();
                                List<BN_Num> redBallList = new ArrayList<>();
                                for (int index = 0; index < redBallNumbers.length; index++) {
                                    BN_Num bn_num = new BN_Num();
                                    bn_num.setSelected(true);
                                    bn_num.setRedBall(true);
                                    bn_num.setBallNum(LotteryUtil.padTwoDigits(redBallNumbers[index]));
                                    redBallList.add(bn_num);
                                }
                                shuangse_ball_bet.setRedBalls(redBallList);
                                List<BN_Num> blueBallList = new ArrayList<>();
                                for (int index = 0; index < blueBallNumbers.length; index++) {
                                    BN_Num bn_num = new BN_Num();
                                    bn_num.setSelected(true);
                                    bn_num.setRedBall(false);
                                    bn_num.setBallNum(LotteryUtil.padTwoDigits(blueBallNumbers[index]));
                                    blueBallList.add(bn_num);
                                }
                                shuangse_ball_bet.setBlueBalls(blueBallList);
                                bet_list.add(shuangse_ball_bet);

                                String jsonText = "";
                                // Lottery 3 goes through buildRedBlueOrder without the zhuijia
                                // flag. Other lotteries copy zhuihaoSelected onto the bet first,
                                // because buildZhuihaoOrder reads it for both the play type and
                                // the unit price.
                                if (randomLotteryId == 3) {
                                    jsonText = buildRedBlueOrder(bet_list, randomLotteryId, randomIssueId);
                                } else {
                                    shuangse_ball_bet.setZhuihao(zhuihaoSelected);
                                    jsonText = buildZhuihaoOrder(bet_list, randomLotteryId, randomIssueId);
                                }
                                String title = getResources().getString(R.string.pay_page);
                                String path = AppConstants.H5_BASE_URL + AppConstants.CHOOSE_SHOP_URL;
                                H5_PageForward.h5PayPage(getActivity(), path, title, 1001, true, jsonText);
                            }

                            @Override
                            protected void _onError(BN_Exception error) {

                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        toLogin();
                    }
                }
                break;
            case R.id.ll_flat:
                selectSpOption(1);
                break;
            case R.id.ll_lose:
                selectSpOption(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the stake and, when an outcome is picked, the bonus as odds times stake. For example,
     * odds "1.85" with a stake of 20 give 37 before PriceFormatter.format. selectedPriceIndex must
     * be a valid index into spList, and that entry must parse as a float.
     */
    protected void updatePriceAndBonus(String[] spList) {
        if (spList != null) {
            tv_price.setText(String.valueOf(multiple) + getResources().getString(R.string.yuan));
            // With no pick, the bonus shows 0 and the button keeps its plain buy label.
            if (selectedPriceIndex < 0) {
                tv_bonus_price.setText("0");
                btn_buy.setText(getResources().getString(R.string.quick_buy));
            } else {
                float sp = Float.parseFloat(spList[selectedPriceIndex]);
                float price = sp * multiple;
                double bonusPrice = PriceFormatter.format(price);
                tv_bonus_price.setText(String.valueOf(bonusPrice));
                btn_buy.setText(getResources().getString(R.string.buy_hint_2, multiple));
            }
        }
    }

    /**
     * Highlights one of the three odds boxes and records the pick. The chosen box gets color_06 as
     * its first drawable color and color_05 text, while the others get color_05 and
     * color_02/color_03 text. It then recomputes the bonus.
     */
    protected void selectSpOption(int selectedIndex) {
        selectedPriceIndex = selectedIndex;
        if (selectedIndex == 0) {
            GradientDrawable winBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5f, 5);
            GradientDrawable flatBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            GradientDrawable loseBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);

            tv_win_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_05));

            tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            ll_win.setBackgroundDrawable(winBg);
            ll_flat.setBackgroundDrawable(flatBg);
            ll_lose.setBackgroundDrawable(loseBg);

        } else if (selectedIndex == 1) {
            tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            tv_flat_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_05));

            tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            GradientDrawable winBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            GradientDrawable flatBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5f, 5);
            GradientDrawable loseBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            ll_win.setBackgroundDrawable(winBg);
            ll_flat.setBackgroundDrawable(flatBg);
            ll_lose.setBackgroundDrawable(loseBg);
        } else {
            tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            tv_lose_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_05));

            GradientDrawable winBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            GradientDrawable flatBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            GradientDrawable loseBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5f, 5);

            ll_win.setBackgroundDrawable(winBg);
            ll_flat.setBackgroundDrawable(flatBg);
            ll_lose.setBackgroundDrawable(loseBg);
        }

        // The pick list is cleared before the index is added, so at most one outcome is stored per
        // play. Which list is used follows the SP field that showRecommond filled.
        if (!TextUtils.isEmpty(footballGameInfo.getSPSPF())) {//胜平负
            footballGameInfo.getSpfList().clear();
            footballGameInfo.getSpfList().add(selectedIndex);
        } else {//让球胜平负
            footballGameInfo.getRqspfList().clear();
            footballGameInfo.getRqspfList().add(selectedIndex);
        }
        updatePriceAndBonus(spList);
    }

    /**
     * Sets the starting look: all three odds boxes get the same drawables selectSpOption uses for
     * an unpicked box, and the buy button gets the solid color_06 background.
     */
    protected void setupJingcaiBackground() {
        GradientDrawable mainBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.5f, 5);
        ll_jingcai.setBackgroundDrawable(mainBg);

        GradientDrawable winBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        GradientDrawable flatBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        GradientDrawable loseBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);

        ll_win.setBackgroundDrawable(winBg);
        ll_flat.setBackgroundDrawable(flatBg);
        ll_lose.setBackgroundDrawable(loseBg);


        GradientDrawable priceBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        ll_buy_price.setBackgroundDrawable(priceBg);


        GradientDrawable buyBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        btn_buy.setBackgroundDrawable(buyBg);
    }

    /**
     * Gives the random card and its buy button their rounded backgrounds once, at view setup.
     */
    protected void setupRandomBackground() {
        GradientDrawable mainBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 5);
        ll_random.setBackgroundDrawable(mainBg);

        GradientDrawable randomBuyBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        btn_random_buy.setBackgroundDrawable(randomBuyBg);
    }

    /**
     * Style for newly drawn picks. Red and blue balls use different fills and a text color that
     * matches the border.
     */
    protected void setSelectedBallStyle(boolean isRed, TextView textView) {
        GradientDrawable drawable = null;
        if (isRed) {
            drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_08), getResources().getColor(R.color.color_06), 0.5f, 16);
            textView.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_09), getResources().getColor(R.color.color_07), 0.5f, 16);
            textView.setTextColor(getResources().getColor(R.color.color_07));
        }
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * Style for displayed winning numbers: solid fill in the ball color with color_05 text.
     */
    protected void setUnselectedBallStyle(boolean isRed, TextView textView) {
        GradientDrawable drawable = null;
        if (isRed) {
            drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.5f, 16);
            textView.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0.5f, 16);
            textView.setTextColor(getResources().getColor(R.color.color_05));
        }
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * Serialises the football pick into HM_LotteryBuy JSON. gameInfoList must not be empty,
     * because the issue ID comes from its first entry. The expected win money is copied from
     * tv_bonus_price, so updatePriceAndBonus must already have run for the current pick and stake.
     */
    protected String buildFootballOrder(List<BN_Football_Game_Info> gameInfoList, int lotteryId, int multiple) {
        HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
        lotteryBuy.setLotteryID(lotteryId);
        lotteryBuy.setIssueID("" + gameInfoList.get(0).getIssueID());
        lotteryBuy.setLotteryName(getResources().getString(R.string.jc_football));
        lotteryBuy.setMulti(multiple);
        lotteryBuy.setIsStopWin(0);
        lotteryBuy.setChaseCount(0);
        lotteryBuy.setRecommendType(0);
        lotteryBuy.setRecommendMsg("");
        // Each note costs 2, so the total is twice the multiplier. A multiplier of 5 gives "10".
        lotteryBuy.setTotalMoney(String.valueOf(multiple * 2));
        lotteryBuy.setUserCode(TOKEN);
        lotteryBuy.setExpectWinMoney(tv_bonus_price.getText().toString());
        List<HM_PayNumber> numbers = new ArrayList<>();
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setMoney("2");
        StringBuffer orderBuffer = new StringBuffer();
        for (BN_Football_Game_Info info : gameInfoList) {
            StringBuffer buffer = new StringBuffer();
            List<Integer> spfList = info.getSpfList();
            List<Integer> rqspfList = info.getRqspfList();
            // Each game becomes issueNo followed by "=" and the joined pick IDs, using prefix "1_"
            // for spf and "2_" for handicap picks.
            buffer.append(info.getIssueNo() + "=");
            if (spfList.size() > 0) {//胜平负
                // The "^" separator goes in only when the buffer already contains an underscore,
                // so it sits between the spf and rqspf parts and never after the "=".
                if (buffer.toString().contains("_")) {
                    buffer.append("^");
                }
                buffer.append(LotteryUtil.joinLocalizedIds(getActivity(), spfList, info.getIssueNo(), "spf.properties", "1_"));

            }
            if (rqspfList.size() > 0) {//让球胜平负
                if (buffer.toString().contains("_")) {
                    buffer.append("^");
                }
                buffer.append(LotteryUtil.joinLocalizedIds(getActivity(), rqspfList, info.getIssueNo(), "spf.properties", "2_"));
            }
            // Games are joined with commas. The trailing comma is cut before the pass type is
            // added.
            orderBuffer.append(buffer).append(",");
        }
        // The play type comes from the footballGameInfo field rather than from the list entries.
        // It is 101 when SPSPF is set and 102 for the handicap odds.
        payNumber.setPlayTypeID(TextUtils.isEmpty(footballGameInfo.getSPSPF()) ? 102 : 101);
        StringBuffer preBuffer = new StringBuffer("|");
        preBuffer.append("1*1");
        // The "|1*1" suffix is appended after the joined games. A single game therefore reads as
        // "<issueNo>=<picks>|1*1".
        payNumber.setNumber(orderBuffer.substring(0, orderBuffer.length() - 1) + preBuffer.toString());
        numbers.add(payNumber);
        lotteryBuy.setNumber(numbers);
        Gson gson = new Gson();
        String jsonText = gson.toJson(lotteryBuy);
        return jsonText;
    }

    /**
     * Serialises number bets into HM_LotteryBuy JSON with play type 301, multiplier 1 and a chase
     * count of 1. Only bets without dantuo red balls are encoded. When there are none, no number
     * entry is added and TotalMoney is "0".
     */
    protected String buildRedBlueOrder(List<BN_Shuangse_Ball_Bet> bean_list, int lotteryId, String issueId) {
        HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
        lotteryBuy.setLotteryID(lotteryId);
        lotteryBuy.setIssueID(issueId);
        lotteryBuy.setIssueName(randomIssueName);
        lotteryBuy.setLotteryName(randomLotteryName);
        lotteryBuy.setMulti(1);
        lotteryBuy.setIsStopWin(0);
        lotteryBuy.setChaseCount(1);
        lotteryBuy.setRecommendType(0);
        lotteryBuy.setRecommendMsg("");
        lotteryBuy.setUserCode(TOKEN);
        List<HM_PayNumber> lotteryNumberList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> singleBetList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> dantuoBetList = new ArrayList<>();

        for (BN_Shuangse_Ball_Bet balls : bean_list) {
            if (balls.getDantuoRedBalls().size() > 0) {
                dantuoBetList.add(balls);
            } else {
                singleBetList.add(balls);
            }
        }
        int totalMoney = 0;
        if (singleBetList.size() > 0) {
            HM_PayNumber numberList = new HM_PayNumber();
            numberList.setPlayTypeID(301);
            String orderNumber = "";
            int money = 0;
            for (BN_Shuangse_Ball_Bet ball : singleBetList) {
                List<BN_Num> redBalls = ball.getRedBalls();
                List<BN_Num> blueBalls = ball.getBlueBalls();

                int redCount = LotteryUtil.countSelected(redBalls);
                int blueCount = LotteryUtil.countSelected(blueBalls);

                // Each bet's price comes from LotteryUtil.calcPick6Result, given its selected red
                // and blue counts and a unit price of 2. The bets' prices are summed into money.
                money += LotteryUtil.calcPick6Result(redCount, blueCount, 2).getAccountMoney();
                String redBallNumbers = "";
                String blueBallNumbers = "";
                for (BN_Num redNum : redBalls) {
                    redBallNumbers += redNum.getBallNum() + " ";
                }
                for (BN_Num blueNum : blueBalls) {
                    blueBallNumbers += blueNum.getBallNum() + " ";
                }
                // Each bet is written as space-separated red balls, "+", then blue balls, ending
                // with ";", for example "01 05 12 20 28 33+09;".
                orderNumber += redBallNumbers.trim() + "+" + blueBallNumbers.trim() + ";";
            }
            // Drops the final ";", so several bets are separated by semicolons with no trailing
            // one.
            numberList.setNumber(orderNumber.substring(0, orderNumber.length() - 1));
            numberList.setMoney(String.valueOf(money));
            lotteryNumberList.add(numberList);
            totalMoney += money;
        }

        lotteryBuy.setNumber(lotteryNumberList);
        lotteryBuy.setTotalMoney(String.valueOf(totalMoney));
        Gson gson = new Gson();
        String jsonText = gson.toJson(lotteryBuy);
        return jsonText;
    }

    /**
     * Uses the same encoding as buildRedBlueOrder. The play type is taken from the first bet's
     * isZhuihao flag, so all bets in one call are expected to share that flag. The unit price
     * passed to LotteryUtil.calcFrontBackResult is 3 when zhuihao is set and 2 otherwise.
     */
    protected String buildZhuihaoOrder(List<BN_Shuangse_Ball_Bet> bean_list, int lotteryId, String issueId) {
        HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
        lotteryBuy.setLotteryID(lotteryId);
        lotteryBuy.setIssueID(issueId);
        lotteryBuy.setIssueName(randomIssueName);
        lotteryBuy.setLotteryName(randomLotteryName);
        lotteryBuy.setMulti(1);
        lotteryBuy.setIsStopWin(0);
        lotteryBuy.setChaseCount(1);
        lotteryBuy.setRecommendType(0);
        lotteryBuy.setRecommendMsg("");
        lotteryBuy.setUserCode(TOKEN);
        List<HM_PayNumber> lotteryNumberList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> singleBetList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> dantuoBetList = new ArrayList<>();

        for (BN_Shuangse_Ball_Bet balls : bean_list) {
            if (balls.getDantuoRedBalls().size() > 0) {
                dantuoBetList.add(balls);
            } else {
                singleBetList.add(balls);
            }
        }
        int totalMoney = 0;
        if (singleBetList.size() > 0) {
            HM_PayNumber numberList = new HM_PayNumber();
            if (singleBetList.get(0).isZhuihao()) {
                numberList.setPlayTypeID(403);
            } else {
                numberList.setPlayTypeID(401);
            }
            String orderNumber = "";
            int money = 0;
            for (BN_Shuangse_Ball_Bet ball : singleBetList) {
                List<BN_Num> redBalls = ball.getRedBalls();
                List<BN_Num> blueBalls = ball.getBlueBalls();

                int redCount = LotteryUtil.countSelected(redBalls);
                int blueCount = LotteryUtil.countSelected(blueBalls);

                money += LotteryUtil.calcFrontBackResult(redCount, blueCount, ball.isZhuihao() ? 3 : 2).getAccountMoney();
                String redBallNumbers = "";
                String blueBallNumbers = "";
                for (BN_Num redNum : redBalls) {
                    redBallNumbers += redNum.getBallNum() + " ";
                }
                for (BN_Num blueNum : blueBalls) {
                    blueBallNumbers += blueNum.getBallNum() + " ";
                }
                orderNumber += redBallNumbers.trim() + "+" + blueBallNumbers.trim() + ";";
            }
            numberList.setNumber(orderNumber.substring(0, orderNumber.length() - 1));
            numberList.setMoney(String.valueOf(money));
            lotteryNumberList.add(numberList);
            totalMoney += money;
        }

        lotteryBuy.setNumber(lotteryNumberList);
        lotteryBuy.setTotalMoney(String.valueOf(totalMoney));
        Gson gson = new Gson();
        String jsonText = gson.toJson(lotteryBuy);
        return jsonText;
    }

    /**
     * Called when this tab is shown or hidden. On show, the flippers holding more than one item
     * are restarted, a token check is posted, and notices are reloaded. A deferred masterHb2()
     * then runs once, and its flag is cleared right after. On hide, the flippers are stopped. The
     * null checks cover calls that come before the view exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //开始滚动
            if (vf_notices != null && vf_notices.getChildCount() > 1 && !vf_notices.isFlipping()) {
                vf_notices.startFlipping();
            }

            if (vf_prize != null && vf_prize.getChildCount() > 1 && !vf_prize.isFlipping()) {
                vf_prize.startFlipping();
            }

            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));

            loadNewNotices();

            if (pendingMasterHb) {
                masterHb2();
                pendingMasterHb = false;
            }
        } else {
            //暂停滚动
            if (vf_notices != null) {
                vf_notices.stopFlipping();
            }
            if (vf_prize != null) {
                vf_prize.stopFlipping();
            }
        }
    }

    /**
     * Set to true just before the notice request and cleared in both its success and error
     * callbacks. It keeps click-triggered reloads and onHiddenChanged reloads from overlapping.
     */
    boolean noticesLoading = false;

}
