/*
 * Builds and drives the home tab: it places five child fragments, fires several independent
 * requests, and fills its own widgets from their callbacks, including recommended plans, bottom
 * ads, a news list, a notice banner flipper, a random number pick and a personal notice strip.
 * loadHomeData is the single entry for all those requests and runs on view creation, on
 * pull-to-refresh and on a TASKID_LOTTERY_PREPARE_LOAD event. Callbacks write shared fields (issue
 * data, drawn or random ball numbers, current notice lists, pendingMasterHb) that the click
 * handlers read later. Event bus messages carry refresh completion and visibility changes between
 * this fragment and its children. The random pick can be turned into an order JSON that is handed
 * to an H5 pay page.
 */
package com.brilano.dongchidi.activity.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.god.home.FG_MasterHomeOrderList;
import com.brilano.dongchidi.activity.home.FG_HomeMiddleBanner;
import com.brilano.dongchidi.activity.home.FG_HomePageBanner;
import com.brilano.dongchidi.activity.home.FG_Home_Data;
import com.brilano.dongchidi.activity.home.FG_Home_MasterLive;
import com.brilano.dongchidi.activity.home.FG_Lottery_List_5;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
import com.brilano.dongchidi.activity.news.item.InformationAdapter;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomeMasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.bean.home.BN_HomeHBBody;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.home.banner.BN_LotteryPrizePoll;
import com.brilano.dongchidi.bean.home.lottery.BN_Home_Recommond;
import com.brilano.dongchidi.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.brilano.dongchidi.bean.home.notice.BN_NoticesList;
import com.brilano.dongchidi.bean.login.hm.HM_UserIDGuid;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the XScrollView listener, so the scroll view's refresh callback lands in onRefresh
 * below, the same path the pull layout uses.
 */
public class FG_Home_New_2 extends FG_Tab implements XScrollView.XScrollViewListener{

    /**
     * Its own pull-refresh and load-more are turned off in initViews; the gesture is handled by
     * mRefreshLayout, which is attached to it there.
     */
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;

    /**
     * Holds one inflated row per personal notice; refreshNotices rebuilds it and several paths
     * start or stop its flipping depending on how many children it has.
     */
    @BindView(R.id.vf_notices)
    ViewFlipper vf_notices;

    /**
     * Filled by showPrizePoll from the notice banners; flipping is paused while the fragment is
     * hidden and resumed on show.
     */
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;

    /**
     * Collapsed form of the notice strip; exactly one of this icon and ll_new_notices is visible
     * while notices exist, chosen from newNoticesShown.
     */
    @BindView(R.id.iv_new_notices)
    ImageView iv_new_notices;

    @BindView(R.id.ll_new_notices)
    LinearLayout ll_new_notices;

    @BindView(R.id.ll_god_recommend)
    LinearLayout ll_god_recommend;

    @BindView(R.id.vp_god_recommend)
    ViewPager vp_god_recommend;

    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;

    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;

    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;

    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;

    @BindView(R.id.view_transport)
    View view_transport;

    @BindView(R.id.fl_new_notices)
    FrameLayout fl_new_notices;

    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;

    /**
     * The seven ball views are split between red and blue by showPreWinNumber and
     * showRandomNumbers: 6 red and 1 blue when letou is true, 5 red and 2 blue otherwise.
     */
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

    @BindView(R.id.view_letou_zhuijia)
    LinearLayout view_letou_zhuijia;

    @BindView(R.id.iv_combo)
    ImageView iv_combo;

    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;

    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;

    /**
     * Its tag holds the previous issue ID from the recommendation, which the prize-detail branch
     * of onClick reads back.
     */
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;

    @BindView(R.id.ll_random)
    LinearLayout ll_random;

    @BindView(R.id.iv_zhuihao_selected)
    ImageView iv_zhuihao_selected;

    @BindView(R.id.tv_random_time_end)
    TextView tv_random_time_end;

    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    @BindView(R.id.ll_hot_news)
    LinearLayout ll_hot_news;

    @BindView(R.id.lv_hot_news)
    MyListView lv_hot_news;

    @BindView(R.id.ll_master_live)
    LinearLayout ll_master_live;

    /**
     * Created anew each time plan recommendations arrive and set on vp_god_recommend.
     */
    AD_HomeGod_Recommend godRecommendAdapter;
    /**
     * Only created when selfApp() is true; otherwise the hot news block is hidden in initViews.
     */
    protected InformationAdapter hotNewsAdapter;

    /**
     * Last random pick, sorted ascending by randomizeBalls; submitBet builds the order from these
     * arrays, so the bet always matches what the ball views show.
     */
    int[] redBallNums;
    int[] blueBallNums;

    /**
     * Current split of the seven ball views into red and blue, replaced every time drawn or random
     * numbers are shown.
     */
    protected TextView[] redBallViews;
    protected TextView[] blueBallViews;


    /**
     * Personal notices currently in vf_notices; refreshNotices compares each new response with it
     * to decide whether to rebuild.
     */
    List<BN_HomeNotices> notices = new ArrayList<>();
    /**
     * Notice banners currently in vf_prize, capped at 20; a new response rebuilds the flipper only
     * when it carries an ID not in this list.
     */
    List<BN_HomeBanner> hotBanners = new ArrayList<>();

    protected boolean verifyTurn;
    protected boolean verifyTurnRequestSuccess;
    /**
     * Chase toggle driven by view_letou_zhuijia; copied onto the bet in submitBet for non-3
     * lottery IDs and used to pick play type and money factor in buildChaseOrderJson.
     */
    protected boolean chaseSelected;
    /**
     * True when the recommended lottery ID is 3; decides the 6+1 or 5+2 ball layout and is reused
     * by the refresh button to redraw the same layout.
     */
    protected boolean isLetou;
    /**
     * Set when the recommendation reports isOpen() == 1; switches the buy button between opening
     * the prize detail and placing a random bet.
     */
    protected boolean prizeOpen;
    /**
     * Starts true, so the first notices appear expanded; the close and open clicks flip it and
     * refreshNotices honours it when rebuilding.
     */
    protected boolean newNoticesShown = true;
    // guards against overlapping notice requests
    boolean noticesLoading = false;

    /**
     * Banners behind the two bottom ad images, kept so the ad clicks in onClick can route them
     * through onBannerClick; null until banners arrive.
     */
    protected BN_HomeBanner leftBottomBanner;
    protected BN_HomeBanner rightBottomBanner;

    /**
     * Issue and lottery fields copied from the recommendation in updateRecommend and written into
     * the order by both JSON builders.
     */
    protected String issueId;
    protected String issueName;
    protected int lotteryId;
    protected String lotteryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is bound and added first; initViews needs the bound views, and loadHomeData
        // must follow it because its callbacks use hotNewsAdapter and the views initViews
        // prepares.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = addChildView(bindView(R.layout.fg_home_new_2, container), "");

        initViews();
        loadHomeData();

        return v;
    }

    /**
     * Fetches personal notices for a logged-in user and rebuilds the flipper strip from them; for
     * a logged-out user it hides the whole strip. It runs at the end of loadHomeData, when the
     * fragment is shown again, and after a master or prize notice is opened. Any exception thrown
     * on the calling thread is caught and only printed.
     */
    protected void refreshNotices() {
        getUserInfo();
        try {
            if (ISLOGIN) {
                // Flipping is paused while the request is pending; the response either restarts it
                // or, when nothing changed, leaves it paused until something else restarts it.
                if (vf_notices != null && vf_notices.isFlipping()) {
                    vf_notices.stopFlipping();
                }
                // While a request is in flight, further calls return without sending another; both
                // _onNext (at its end) and _onError clear the flag.
                if (!noticesLoading) {
                    noticesLoading = true;
                    ApiRequests.fetchLotteryNotice(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object t) {
                            showNotices((BN_New_Notices) t);
                        }

                        // Merges three sources into one list of typed notices: type 1 for an
                        // unused count from getHB when non-zero, type 2 for each master item and
                        // type 3 for each win item, skipping items whose scheme ID was already
                        // opened.
                        protected void showNotices(BN_New_Notices notices) {
                            BN_Notice_Count count = notices.getHB();
                            List<BN_MasterItem> master = notices.getMasterItem();
                            List<BN_WinItem> wins = notices.getWinItem();
                            List<BN_HomeNotices> homeNotices = new ArrayList<>();
                            if (count != null && count.getCount() != 0) {
                                BN_HomeNotices n = new BN_HomeNotices();
                                n.setType(1);
                                n.setCount(count.getCount());
                                homeNotices.add(n);
                            }
                            // For example, after opening schemes 5 and 12 the stored value is
                            // ",5,12"; appending "," gives ",5,12," which contains ",12," so 12 is
                            // skipped, while ",2," is not found, so scheme 2 still shows even
                            // though "2" appears inside "12".
                            String masterId = userSharedPreferences.getString("NOTICE_MASTER", "");
                            if (master != null && master.size() != 0) {
                                for (BN_MasterItem item : master) {
                                    // Read scheme IDs are kept as one comma-joined string in
                                    // NOTICE_MASTER and matched as whole entries.
                                    if (!(masterId + ",").contains("," + item.getSchemeID() + ",")) {
                                        BN_HomeNotices n = new BN_HomeNotices();
                                        n.setType(2);
                                        n.setMasterID(item.getMasterID());
                                        n.setSchemeID(item.getSchemeID());
                                        n.setFaceUrl(item.getFaceUrl());
                                        n.setNickName(item.getNickName());
                                        n.setUrl(item.getUrl());
                                        homeNotices.add(n);
                                    }

                                }
                            }
                            String winIds = userSharedPreferences.getString("NOTICE_PRIZE", "");
                            if (wins != null && wins.size() != 0) {
                                for (BN_WinItem item : wins) {
                                    // Same whole-entry match against the NOTICE_PRIZE string of
                                    // prize notices already opened.
                                    if (!(winIds + ",").contains("," + item.getSchemeID() + ",")) {
                                        BN_HomeNotices n = new BN_HomeNotices();
                                        n.setType(3);
                                        n.setSchemeID(item.getSchemeID());
                                        n.setLotteryName(item.getLotteryName());
                                        n.setWinMoney(item.getWinMoney());
                                        n.setUrl(item.getUrl());
                                        homeNotices.add(n);
                                    }

                                }
                            }

                            // At most 10 notices are kept, in the order count, masters, wins, so
                            // later win items are the first to be dropped.
                            if (homeNotices.size() > 10) {
                                homeNotices = homeNotices.subList(0, 10);
                            }
                            boolean no_new = false;
                            // With an empty current list everything counts as new. With a
                            // non-empty one, a rebuild happens when the count differs or some
                            // incoming scheme ID is missing, so an opened notice leaves the strip
                            // and an empty response hides it.
                            if (FG_Home_New_2.this.notices.size() != 0 && FG_Home_New_2.this.notices.size() == homeNotices.size()) {
                                // Example: current list holds schemes 5 and 9 and the response
                                // holds 5 and 9 in any order, so no_new stays true and the strip
                                // is left untouched; a response of 5 and 7 hits an unknown ID and
                                // forces a rebuild. Scheme IDs are compared with ==.
                                no_new = true;
                                for (BN_HomeNotices b : homeNotices) {
                                    boolean known = false;
                                    for (BN_HomeNotices b1 : FG_Home_New_2.this.notices) {
                                        if (b1.getSchemeID() == b.getSchemeID()) {
                                            known = true;
                                            break;
                                        }
                                    }
                                    if (!known) {
                                        no_new = false;
                                        break;
                                    }
                                }
                            }
                            // rebuild the flipper only when a notice is not shown yet
                            if (!no_new) {
                                FG_Home_New_2.this.notices = homeNotices;
                                vf_notices.removeAllViews();
                                // An empty list hides all four strip views and resets
                                // newNoticesShown to false, so when notices return they appear as
                                // the collapsed icon.
                                if (homeNotices.size() == 0) {
                                    fl_new_notices.setVisibility(View.GONE);
                                    ll_new_notices.setVisibility(View.GONE);
                                    iv_new_notices.setVisibility(View.GONE);
                                    view_transport.setVisibility(View.GONE);
                                    newNoticesShown = false;
                                } else {
                                    if (newNoticesShown) {
                                        ll_new_notices.setVisibility(View.VISIBLE);
                                        iv_new_notices.setVisibility(View.GONE);
                                    } else {
                                        ll_new_notices.setVisibility(View.GONE);
                                        iv_new_notices.setVisibility(View.VISIBLE);
                                    }
                                    view_transport.setVisibility(View.VISIBLE);
                                    fl_new_notices.setVisibility(View.VISIBLE);
                                    for (final BN_HomeNotices n : homeNotices) {

                                        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_notices, null);

                                        ImageView iv_new_msg = (ImageView) item.findViewById(R.id.iv_new_msg);
                                        TextView tv_newmsg_content = (TextView) item.findViewById(R.id.tv_newmsg_content);
                                        TextView tv_newmsg_look = (TextView) item.findViewById(R.id.tv_newmsg_look);

                                        // Every row gets a rectangle background for the action
                                        // label built with color_06 and a 11.0F value, rebuilt per
                                        // row.
                                        tv_newmsg_look.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 11.0F));

                                        if (n.getType() == 1) {
                                            iv_new_msg.setImageResource(R.drawable.icon_giftb);
                                            tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                            String all = getResources().getString(R.string.hb_not_used, n.getCount());
                                            SpannableStringBuilder hb_not_used = new SpannableStringBuilder(all);
                                            // The count is coloured starting at character 2 of the
                                            // formatted hb_not_used text; for a count of 12 the
                                            // span covers characters 2 to 4. The offset is tied to
                                            // that string resource's wording.
                                            hb_not_used.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, String.valueOf(n.getCount()).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_newmsg_content.setText(hb_not_used);
                                        } else if (n.getType() == 2) {
                                            ImageLoader.getInstance().getLoader().displayImage(getActivity(), n.getFaceUrl(), iv_new_msg, R.drawable.img_head);
                                            tv_newmsg_look.setText(getResources().getString(R.string.quick_follow));
                                            String all = getResources().getString(R.string.follow_send_order, n.getNickName());
                                            SpannableStringBuilder master_name_tip = new SpannableStringBuilder(all);
                                            // Bold runs from character 6 to nickname length plus
                                            // 8, so a 4-character nickname gives characters 6 to
                                            // 12; these offsets follow the follow_send_order
                                            // string's layout.
                                            master_name_tip.setSpan(new StyleSpan(Typeface.BOLD), 6, n.getNickName().length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tv_newmsg_content.setText(master_name_tip);
                                        } else if (n.getType() == 3) {
                                            iv_new_msg.setImageResource(R.drawable.icon_giftd);
                                            tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                            String all = getResources().getString(R.string.order_prize, n.getLotteryName(), "" + n.getWinMoney());
                                            SpannableStringBuilder prize_tip = new SpannableStringBuilder(all);
                                            // Lottery name is bolded from character 4 to its
                                            // length plus 6, and the win money is coloured in the
                                            // span ending two characters before the end; with a
                                            // 6-character text tail "100xx" the money "100"
                                            // occupies length minus 5 to length minus 2.
                                            prize_tip.setSpan(new StyleSpan(Typeface.BOLD), 4, n.getLotteryName().length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            prize_tip.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), all.length() - 2 - String.valueOf(n.getWinMoney()).length(), all.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            tv_newmsg_content.setText(prize_tip);
                                        }


                                        item.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // A type 1 click clears the count marker on the
                                                // server and, only on success, posts
                                                // TASKID_HONGBAO_POINT; the red packet page opens
                                                // immediately without waiting for that reply.
                                                if (n.getType() == 1) {
                                                    ApiRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                                                        @Override
                                                        protected void _onNext(Object t) {
                                                            ET_AC_Main_SpecialLogic logic = new
                                                                    ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic
                                                                    .TASKID_HONGBAO_POINT);
                                                            EventBus.getDefault().post(logic);
                                                        }

                                                        @Override
                                                        protected void _onError(BN_Exception be) {

                                                        }
                                                    }, false, mLifeCycleEvents);
                                                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants
                                                            .H5_DOMAIN_API + AppConstants.REDBAGS_URL, FG_Home_New_2
                                                            .this.getResources()
                                                            .getString(R.string.my_red_packet), 2023, true);
                                                } else if (n.getType() == 2) {
                                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                                            FG_MasterOrderDetail.class.getName(),
                                                            "", FG_MasterOrderDetail
                                                                    .createArguments(n.getMasterID(), n
                                                                            .getSchemeID()));
                                                    startActivity(intent);
                                                    // The scheme ID is appended to NOTICE_MASTER before
                                                    // refreshNotices runs, so the rebuilt list excludes
                                                    // it and the count mismatch forces the strip to drop
                                                    // this row.
                                                    String masterIds = userSharedPreferences.getString("NOTICE_MASTER", "");
                                                    masterIds = masterIds + "," + n.getSchemeID();
                                                    userSharedPreferences.put("NOTICE_MASTER", (Object) masterIds);
                                                    refreshNotices();
                                                } else if (n.getType() == 3) {
                                                    H5_PageForward.h5ForwardToH5Page(getActivity(), n.getUrl(), getResources()
                                                            .getString(R.string.order_detail), 2023, true);
                                                    // Same as the master case, using NOTICE_PRIZE, so an
                                                    // opened prize notice leaves the strip on the
                                                    // following refresh.
                                                    String winIds = userSharedPreferences.getString("NOTICE_PRIZE", "");
                                                    winIds = winIds + "," + n.getSchemeID();
                                                    userSharedPreferences.put("NOTICE_PRIZE", (Object) winIds);
                                                    refreshNotices();
                                                }


                                            }
                                        });

                                        vf_notices.addView(item);
                                    }
                                    // A single row never flips; more rows start flipping only if
                                    // not already running, so repeated rebuilds don't restart the
                                    // cycle.
                                    if (homeNotices.size() == 1) {
                                        vf_notices.stopFlipping();
                                    } else {
                                        if (!vf_notices.isFlipping()) {
                                            vf_notices.startFlipping();
                                        }
                                    }

                                }
                            }

                            // Cleared on the success path as well as in _onError, so the next
                            // refreshNotices call may send a new request.
                            noticesLoading = false;
                        }

                        @Override
                        protected void _onError(BN_Exception be) {
                            noticesLoading = false;
                        }
                    }, false, mLifeCycleEvents);
                }

            } else {

                // Logged-out state hides every part of the notice strip without touching the
                // notices list or stopping the flipper here.
                view_transport.setVisibility(View.GONE);
                fl_new_notices.setVisibility(View.GONE);
                ll_new_notices.setVisibility(View.GONE);
                iv_new_notices.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets up widgets, places the child fragments, and connects pull-to-refresh; it must run
     * before loadHomeData, which relies on the adapters and views prepared here.
     */
    protected void initViews() {

        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_21), getResources().getColor(R.color.color_21), 0.0F, 5.0F);

        btn_random_buy.setBackgroundDrawable(gradientDrawable);
        // Both flags are read once from app preferences, defaulting to false when the keys are
        // absent.
        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);

        if (!selfApp()) {
            ll_hot_news.setVisibility(View.GONE);
        } else {
            hotNewsAdapter = new InformationAdapter(getActivity());
            lv_hot_news.setAdapter(hotNewsAdapter);
            // A row click opens the news detail H5 page, built as H5_DOMAIN_API + NEWS_LISTS_PATH
            // + the item ID + "?appCode=" + the app_type string resource.
            lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BN_HomeBanner item = hotNewsAdapter.getTs().get(position);
                    String link = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + item
                            .getId() + "?appCode=" + getResources()
                            .getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), link, getResources()
                            .getString(R.string.detail), 2023, true);
                }
            });
        }


        // Five child fragments fill their containers in one transaction; commitAllowingStateLoss
        // lets the commit go through even if the state has already been saved.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.rl_banner, new FG_HomePageBanner());
        ft.replace(R.id.ll_lottery_list, new FG_Lottery_List_5());
        ft.replace(R.id.rl_ad, new FG_HomeMiddleBanner());
        ft.replace(R.id.ll_home_data, new FG_Home_Data());
        ft.replace(R.id.ll_master_live, new FG_Home_MasterLive());
        ft.commitAllowingStateLoss();

        // The scroll view's own refresh and load are disabled and it is linked to mRefreshLayout,
        // whose listener funnels the pull gesture into this fragment's onRefresh.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);

        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Home_New_2.this.onRefresh();
            }
        });
        migrateNoticeJson();

        // After 500 ms the page is scrolled to the top, so content placed by the child fragments
        // does not leave the view part way down.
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
     * On a background thread, reads NOTICE_JSON from app preferences and, if it is non-empty,
     * parses it and resets the key to an empty string, so this work happens at most once per
     * stored value.
     */
    protected void migrateNoticeJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = appSharedPreferences.getString("NOTICE_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(json)) {
                    BN_NoticesList notices = gson.fromJson(json, BN_NoticesList.class);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                    appSharedPreferences.put("NOTICE_JSON", (Object) "");
                }
            }
        }).start();
    }

    /**
     * Rebuilds vf_prize from the given banners: win notices become coloured text parsed from each
     * banner's boot content, other banners become clickable titles. Flipping is stopped first so
     * removing and adding children does not happen mid-flip.
     */
    protected void showPrizePoll(final List<BN_HomeBanner> homeBanners) {
        vf_prize.stopFlipping();
        vf_prize.removeAllViews();
        Gson gson = new Gson();
        for (int i = 0; i < homeBanners.size(); i++) {
            final BN_HomeBanner b = homeBanners.get(i);
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView tv_newmsg_content = (TextView) item.findViewById(R.id.tv_newmsg_content);
            if (b.isLotteryWinNotice()) {
                // The boot content is parsed as a BN_LotteryPrizePoll JSON; when it yields null no
                // row is added for that banner.
                BN_LotteryPrizePoll poll = gson.fromJson(b.getBootContent(), BN_LotteryPrizePoll.class);
                if (poll != null) {
                    String all = getResources().getString(R.string.home_prize_poll, poll
                            .getNickName(), poll.getLotteryName(), "" + poll.getWinMoney());
                    SpannableStringBuilder hb_not_used = new SpannableStringBuilder(all);
                    // Win money is coloured in the span ending one character before the end; for a
                    // text ending in "500x", money "500" spans length minus 4 to length minus 1.
                    hb_not_used.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), all.length() - 1 - String.valueOf(poll
                            .getWinMoney()).length(), all.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_newmsg_content.setText(hb_not_used);
                    vf_prize.addView(item);
                }
            } else {
                tv_newmsg_content.setText(b.getTitle());
                tv_newmsg_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Banners without a link fall back to the news detail URL built from their
                        // ID, the same format used by the hot news list.
                        if (TextUtils.isEmpty(b.getLink())) {
                            String link = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + b
                                    .getId() + "?appCode=" + getResources().getString(R.string.app_type);
                            H5_PageForward.h5ForwardToH5Page(getActivity(), link, getResources()
                                    .getString(R.string.detail), 2023, true);
                        } else {
                            H5_PageForward.h5ForwardToH5Page(getActivity(), b.getLink(), b.getTitle(), 2023, true);
                        }
                    }
                });
                vf_prize.addView(item);
            }
        }
        // Whether to flip is decided by the banner count passed in, not by how many rows were
        // added; flipping starts after 1000 ms and only if the view still exists.
        if (homeBanners.size() == 1) {
            vf_prize.stopFlipping();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (vf_prize != null) {
                        vf_prize.startFlipping();
                    }

                }
            }, 1000);

        }
    }

    /**
     * Returns a callback that resizes the given image after its bitmap loads: width is half the
     * screen width (1280 when the fragment has no activity) and height keeps the bitmap's aspect
     * ratio. Example: a 1080-pixel screen gives width 540, and a 750 x 300 bitmap gives 540 / 750
     * * 300 = 216.
     */
    protected ImageLoadCallback createImageSizer(final ImageView imageView) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadFailed() {

            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    int width = 1280;

                    // half the screen width, height keeps the image's aspect ratio
                    if (getActivity() != null) {
                        width = ScreenUtil.getScreenWidth((Context) getActivity()) / 2;
                    }
                    // The 1f factor makes the division floating point; in integers 540 / 750 would
                    // be 0 and the image would collapse to zero height.
                    int height = (int) (1f * width / w * h);
                    ViewGroup.MarginLayoutParams layoutParams = null;

                    // The layout params class must match the parent type; for any other parent the
                    // image keeps its current params.
                    if (imageView.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(width, height);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(width, height);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(width, height);
                    }
                    if (layoutParams != null) {
                        imageView.setLayoutParams(layoutParams);
                    }

                }
            }
        };
    }

    /**
     * Sends six independent requests (plan recommendations, bottom banners, home red packet info,
     * lottery recommendation, hot news and notice banners) and then refreshNotices; each callback
     * updates only its own section, so replies may arrive in any order.
     */
    protected void loadHomeData() {


        HmRequestApi.getIndexBettingPlans(getActivity(), "all", new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                showGodRecommend((BN_Master_Recommend_Body) t);
            }

            protected void showGodRecommend(BN_Master_Recommend_Body b) {
                List<BN_MasterPlan> plans = b.getPlans();
                if (plans != null && plans.size() != 0) {
                    ll_god_recommend.setVisibility(View.VISIBLE);
                    // At most three plans become pages in the view pager, in response order.
                    if (plans.size() > 3) {
                        plans = plans.subList(0, 3);
                    }
                    List<View> views = new ArrayList<>();
                    for (int i = 0; i < plans.size(); i++) {
                        final BN_MasterPlan item = plans.get(i);
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_master_recommend, null);
                        ImageView iv_arr_left = (ImageView) v.findViewById(R.id.iv_arr_left);
                        ImageView iv_god_icon = (ImageView) v.findViewById(R.id.iv_god_icon);
                        TextView tv_god_name = (TextView) v.findViewById(R.id.tv_god_name);
                        ImageView iv_official = (ImageView) v.findViewById(R.id.iv_official);
                        ImageView iv_free = (ImageView) v.findViewById(R.id.iv_free);
                        TextView tv_god_history_win = (TextView) v.findViewById(R.id.tv_god_history_win);
                        ImageView iv_arr_right = (ImageView) v.findViewById(R.id.iv_arr_right);
                        TextView tv_follow_money = (TextView) v.findViewById(R.id.tv_follow_money);
                        final Button btn_random_buy = (Button) v.findViewById(R.id.btn_random_buy);

                        // Each page shows the plan author's avatar, nickname, certified and free
                        // badges and state text from getDi(), plus the followed amount from
                        // getBet().
                        ImageLoader.getInstance().getLoader().displayImage(getActivity(), item.getDi().getAvatar(), iv_god_icon, R.drawable.img_head);
                        tv_god_name.setText(item.getDi().getNick());
                        if (item.getDi().isCertified()) {
                            iv_official.setVisibility(View.VISIBLE);
                        } else {
                            iv_official.setVisibility(View.GONE);
                        }
                        if (item.getDi().isFree()) {
                            iv_free.setVisibility(View.VISIBLE);
                        } else {
                            iv_free.setVisibility(View.GONE);
                        }
                        tv_god_history_win.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                                .getColor(R
                                        .color.color_06), 1.0F, 10.0F));
                        tv_god_history_win.setText(item.getDi().getState());
                        String followMoney = LotteryUtil.formatNumber(item.getBet().getTotalFollowedBetAmount());
                        String all = getResources().getString(R.string.had_follow_money, followMoney);
                        SpannableStringBuilder money = new SpannableStringBuilder(all);
                        // The formatted followed amount is coloured in the span ending one
                        // character before the end of had_follow_money; with a money string of
                        // length 5 and text length 12, the span is 6 to 11.
                        money.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), all.length() - 1 - followMoney.length(), all.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_follow_money.setText(money);
                        btn_random_buy.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_21), getResources().getColor(R.color.color_21), 0.0F, 5.0F));
                        // Arrows hint at paging: with three pages, page 0 shows only the right
                        // arrow, page 1 both and page 2 only the left; a single page shows
                        // neither.
                        if (i == 0) {
                            iv_arr_left.setVisibility(View.INVISIBLE);
                            if (plans.size() > 1) {
                                iv_arr_right.setVisibility(View.VISIBLE);
                            } else {
                                iv_arr_right.setVisibility(View.INVISIBLE);
                            }
                        } else if (i == plans.size() - 1) {
                            iv_arr_left.setVisibility(View.VISIBLE);
                            iv_arr_right.setVisibility(View.INVISIBLE);
                        } else {
                            iv_arr_left.setVisibility(View.VISIBLE);
                            iv_arr_right.setVisibility(View.VISIBLE);
                        }
                        // The page's button and the whole page both open the same order detail,
                        // using the author UID and plan ID.
                        btn_random_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class
                                        .getName(), "", FG_MasterOrderDetail.createArguments(item.getDi()
                                        .getUid(), item.getPlanId()));
                                startActivity(intent);
                            }
                        });
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class
                                        .getName(), "", FG_MasterOrderDetail.createArguments(item.getDi()
                                        .getUid(), item.getPlanId()));
                                startActivity(intent);
                            }
                        });
                        views.add(v);
                    }
                    godRecommendAdapter = new AD_HomeGod_Recommend(getActivity());
                    godRecommendAdapter.setPageViews(views);
                    vp_god_recommend.setAdapter(godRecommendAdapter);
                } else {
                    ll_god_recommend.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception be) {
                if (ll_god_recommend != null) {
                    ll_god_recommend.setVisibility(View.GONE);
                }

            }
        }, false, mLifeCycleEvents);

        HmRequestApi.getHomeBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                showBottomBanners((BN_HomeBannerBody) t);
            }

            protected void showBottomBanners(final BN_HomeBannerBody body) {
                // Empty or missing bottom banners hide the row and return; one banner fills the
                // left image, two fill both, and longer lists make the row visible without
                // changing the images or stored banners.
                if (body.getBottomBanners() != null && body.getBottomBanners().size() != 0) {
                    ll_bottom_ad.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom_ad.setVisibility(View.GONE);
                    return;
                }
                List<BN_HomeBanner> banners = body.getBottomBanners();
                if (banners.size() == 1) {
                    leftBottomBanner = banners.get(0);
                    iv_ad_1.setVisibility(View.VISIBLE);
                    iv_ad_2.setVisibility(View.INVISIBLE);
                    // A placeholder drawable is set first; the loaded cover then replaces it and
                    // createImageSizer resizes the view to half the screen width.
                    iv_ad_1.setImageResource(R.drawable.bg_nomal_two);

                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), banners.get(0).getCover(), iv_ad_1, createImageSizer(iv_ad_1));

                } else if (banners.size() == 2) {
                    leftBottomBanner = banners.get(0);
                    rightBottomBanner = banners.get(1);
                    iv_ad_1.setVisibility(View.VISIBLE);
                    iv_ad_2.setVisibility(View.VISIBLE);
                    iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                    iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), banners.get(0).getCover(), iv_ad_1, createImageSizer(iv_ad_1));
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), banners.get(1).getCover(), iv_ad_2, createImageSizer(iv_ad_2));

                }
            }

            @Override
            protected void _onError(BN_Exception be) {
                // Unlike most requests here, a failure on this one is surfaced to the user as a
                // toast with the error description.
                ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        ApiRequests.fetchHomeHb(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                showHomeHb((BN_HomeHBBody) t);
            }

            // Decides whether to show the red packet dialog; when it is not shown, control moves
            // on to showActivityPop, so at most one of the two dialogs opens from this path.
            protected void showHomeHb(BN_HomeHBBody body) {
                if (!body.isRegister()) {

                    // Both preferences default to -1, so on first use oldDayCount differs from any
                    // non-negative getDay() and the dialog is shown, storing the current time and
                    // day count.
                    long oldTime = appSharedPreferences.getLong("HOME_HB_TIME", -1l);
                    int oldDayCount = appSharedPreferences.getInt("HOME_HB_TIME_COUNT", -1);

                    // A changed day count from the server shows the dialog at once and resets the
                    // timer, regardless of how recently it was last shown.
                    if (oldDayCount != body.getDay()) {
                        FG_HB_Dialog hb_dialog = new FG_HB_Dialog();
                        Bundle bundle = FG_HB_Dialog.createHbArguments(body);
                        hb_dialog.setArguments(bundle);
                        hb_dialog.show(getChildFragmentManager(), "FG_HB_Dialog");

                        appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                        appSharedPreferences.put("HOME_HB_TIME_COUNT", body.getDay());
                    } else if (oldDayCount != 0) {
                        // Shows it again once oldDayCount whole days have passed since
                        // HOME_HB_TIME. For example, oldDayCount 3 needs 3 * 86,400,000 =
                        // 259,200,000 ms. The product is computed in long before it is subtracted
                        // from the long.
                        if (System.currentTimeMillis() - oldDayCount * (1000L * 60 * 60 * 24) >= oldTime) {
                            FG_HB_Dialog hb_dialog = new FG_HB_Dialog();
                            Bundle bundle = FG_HB_Dialog.createHbArguments(body);
                            hb_dialog.setArguments(bundle);
                            hb_dialog.show(getChildFragmentManager(), "FG_HB_Dialog");

                            appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                            appSharedPreferences.put("HOME_HB_TIME_COUNT", body.getDay());
                        } else {
                            showActivityPop();
                        }
                    } else {
                        showActivityPop();
                    }
                } else {
                    showActivityPop();
                }
            }

            @Override
            protected void _onError(BN_Exception be) {

            }
        }, false, mLifeCycleEvents);


        ApiRequests.fetchLotteryRecommend(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                handleRecommend((BN_Home_Recommond) t);
            }

            protected void handleRecommend(BN_Home_Recommond t) {
                updateRecommend(t);
            }

            @Override
            protected void _onError(BN_Exception be) {

            }
        }, false, mLifeCycleEvents);

        // Requests page 1 with 5 items; the section is only made visible on a non-empty reply, and
        // the adapter receives the list either way.
        HmRequestApi.getNewsList(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                showHotNews((BN_HomeBannerBody) t);
            }

            protected void showHotNews(BN_HomeBannerBody t) {
                List<BN_HomeBanner> hots = t.getNewses();
                if (hots != null && hots.size() > 0) {
                    ll_hot_news.setVisibility(View.VISIBLE);
                }
                hotNewsAdapter.setDatas(hots);
            }

            @Override
            protected void _onError(BN_Exception be) {

            }
        }, false, mLifeCycleEvents);

        HmRequestApi.getNotices(getActivity(), 0, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                showNoticeBanners((BN_NoticesList) t);
            }

            // Shows notice banners in vf_prize. An empty or missing list hides the section and
            // returns, so hotBanners is left as it was.
            protected void showNoticeBanners(BN_NoticesList o) {
                if (o != null && !(o.getNewses() == null || o.getNewses().size() == 0)) {
                    ll_ad.setVisibility(View.VISIBLE);
                } else {
                    ll_ad.setVisibility(View.GONE);
                    return;
                }
                List<BN_HomeBanner> banners = o.getNewses();
                // At most 20 notices are compared, remembered by ID and shown.
                if (banners.size() > 20) {
                    banners = banners.subList(0, 20);
                }
                boolean no_new = false;
                // Only a new ID triggers a rebuild; size is not compared, so a reply with banners
                // 1, 2 after showing 1, 2, 3 keeps the old three. With hotBanners empty, any
                // non-empty reply is treated as new.
                if (hotBanners.size() != 0) {
                    no_new = true;
                    for (BN_HomeBanner hb : banners) {
                        boolean known = false;
                        for (BN_HomeBanner n : hotBanners) {
                            if (hb.getId() == n.getId()) {
                                known = true;
                                break;
                            }
                        }
                        if (!known) {
                            no_new = false;
                            break;
                        }
                    }
                }
                // rebuild the flipper only when a banner is not shown yet
                if (!no_new) {
                    hotBanners = banners;
                    showPrizePoll(banners);
                }
            }

            @Override
            protected void _onError(BN_Exception be) {
                if (ll_ad != null) {
                    ll_ad.setVisibility(View.GONE);
                }

            }
        }, false, mLifeCycleEvents);
        // Personal notices are refreshed with every home data load, after all section requests are
        // sent.
        refreshNotices();
    }

    /**
     * Fills the random pick section from the recommendation. A missing number or an ID of 0 hides
     * it. When the draw is open the previous drawn numbers are shown with a prize-detail button;
     * otherwise fresh random numbers are drawn with a buy button and the end time.
     */
    protected void updateRecommend(BN_Home_Recommond t) {
        final BN_Recommond_Lottery_Number number = t.getNumber();
        if (number != null && number.getID() != 0) {
            lotteryId = number.getLotteryID();
            issueId = "" + number.getID();
            issueName = number.getName();
            lotteryName = number.getLotteryName();
            // prizeOpen, isLetou, the issue fields and the button tag are all set here and read
            // later by onClick and the order builders, so this must run before the buy button is
            // used.
            prizeOpen = number.isOpen() == 1;
            ll_random.setVisibility(View.VISIBLE);
            btn_random_buy.setTag(number.getPreID());
            if (prizeOpen) {
                view_letou_zhuijia.setVisibility(View.GONE);
                tv_lottery_random_game_name.setText(number.getLotteryName() + number.getPreName());
                btn_random_buy.setText(getResources().getString(R.string.prize_detail));
                tv_random_time_end.setVisibility(View.INVISIBLE);
                iv_refresh.setVisibility(View.GONE);
                // Lottery ID 3 selects the 6 red + 1 blue layout and hides the chase toggle; any
                // other ID uses 5 + 2, and in the buy state shows the chase toggle.
                if (lotteryId == 3) {
                    showPreWinNumber(number.getPreWinNumber(), true);
                    isLetou = true;
                } else {
                    showPreWinNumber(number.getPreWinNumber(), false);
                    isLetou = false;
                }
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                tv_lottery_random_game_name.setText(number.getLotteryName());
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_03));
                btn_random_buy.setText(getResources().getString(R.string.quick_buy));
                tv_random_time_end.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                tv_random_time_end.setText(number.getBuyEndTime());
                if (lotteryId == 3) {
                    showRandomNumbers(true);
                    isLetou = true;
                    view_letou_zhuijia.setVisibility(View.GONE);
                } else {
                    showRandomNumbers(false);
                    isLetou = false;
                    view_letou_zhuijia.setVisibility(View.VISIBLE);
                }
            }
            tv_price_desc.setText(number.getTitle());
        } else {
            ll_random.setVisibility(View.GONE);
        }
    }

    /**
     * Styles a drawn ball: red uses a color_21 background and blue a color_07 background, both
     * with color_05 text, built with 0.5F and 16.0F.
     */
    protected void styleBallView(boolean red, TextView ball_view) {
        GradientDrawable background;
        if (red) {
            background = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_21),
                    getResources().getColor(R.color.color_21),
                    0.5F, 16.0F);
            ball_view.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            background = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_07),
                    getResources().getColor(R.color.color_07),
                    0.5F, 16.0F);
            ball_view.setTextColor(getResources().getColor(R.color.color_05));
        }
        ball_view.setBackgroundDrawable(background);
    }

    /**
     * Parses a drawn number string of the form "reds+blues" with space-separated numbers and
     * writes it into the views. Example: letou "01 05 12 20 28 33+09" fills six red views and one
     * blue; otherwise "03 11 19 24 30+02 08" fills five red and two blue.
     */
    protected void showWinNumbers(String numbers, TextView[] red, TextView[] blue, boolean letou) {

        // A string without "+" leaves the views untouched.
        if (numbers.contains("+")) {
            String[] nums = numbers.split("\\+");
            String[] reds = nums[0].split(" ");
            String[] blues;
            if (letou) {
                // For letou the whole text after "+" goes into one blue view without splitting, so
                // "09" fills tv_random_7.
                blues = new String[]{nums[1]};
            } else {
                blues = nums[1].split(" ");
            }

            // The number of red and blue parts must not exceed the view arrays (6/1 or 5/2), since
            // each index is written directly.
            for (int i = 0; i < reds.length; i++) {
                styleBallView(true, red[i]);
                String num = reds[i];
                red[i].setText(num);
            }
            for (int j = 0; j < blues.length; j++) {
                styleBallView(false, blue[j]);
                String num = blues[j];
                blue[j].setText(num);
            }
        }

    }

    /**
     * Chooses the view split for the given layout and shows the drawn numbers in it; the arrays
     * are kept in the fields so later calls see the same split.
     */
    protected void showPreWinNumber(String pre, boolean letou) {
        if (letou) {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            blueBallViews = new TextView[]{tv_random_7};
        } else {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueBallViews = new TextView[]{tv_random_6, tv_random_7};
        }
        showWinNumbers(pre, redBallViews, blueBallViews, letou);
    }

    /**
     * Same view split as showPreWinNumber, then a new random pick; the refresh button calls this
     * again with isLetou to redraw.
     */
    protected void showRandomNumbers(boolean letou) {
        if (letou) {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            blueBallViews = new TextView[]{tv_random_7};
            randomizeBalls(true, redBallViews, blueBallViews);
        } else {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueBallViews = new TextView[]{tv_random_6, tv_random_7};
            randomizeBalls(false, redBallViews, blueBallViews);
        }
    }

    /**
     * Letou picks use LotteryUtil.randomDistinct with 1, 33, 6 for red and 1, 16, 1 for blue; the
     * other layout uses 1, 35, 5 and 1, 12, 2. The arrays are sorted ascending before display, and
     * their lengths must fit the view arrays.
     */
    private void randomizeBalls(boolean letou, TextView[] red, TextView[] blue) {
        if (letou) {
            redBallNums = LotteryUtil.randomDistinct(1, 33, 6);
            blueBallNums = LotteryUtil.randomDistinct(1, 16, 1);
        } else {
            redBallNums = LotteryUtil.randomDistinct(1, 35, 5);
            blueBallNums = LotteryUtil.randomDistinct(1, 12, 2);
        }

        Arrays.sort(redBallNums);
        Arrays.sort(blueBallNums);
        for (int i = 0; i < redBallNums.length; i++) {
            styleChosenBall(true, red[i]);
            // Numbers pass through LotteryUtil.formatNumber, the same formatting submitBet uses,
            // so the order matches the displayed text.
            String num = LotteryUtil.formatNumber(redBallNums[i]);
            red[i].setText(num);
        }
        for (int j = 0; j < blueBallNums.length; j++) {
            styleChosenBall(false, blue[j]);
            String num = LotteryUtil.formatNumber(blueBallNums[j]);
            blue[j].setText(num);
        }
    }

    /**
     * Styles a randomly chosen ball: red uses color_08 and color_06 with color_06 text, blue uses
     * color_09 and color_07 with color_07 text, differing from the drawn-number style in
     * styleBallView.
     */
    protected void styleChosenBall(boolean red, TextView view) {
        GradientDrawable background;
        if (red) {
            background = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_08),
                    getResources().getColor(R.color.color_06),
                    0.5F, 16.0F);
            view.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            background = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_09),
                    getResources().getColor(R.color.color_07),
                    0.5F, 16.0F);
            view.setTextColor(getResources().getColor(R.color.color_07));
        }
        view.setBackgroundDrawable(background);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic t) {
        // Banner refresh completion ends the refresh spinner; a lottery list finish scrolls back
        // to top after 100 ms; a prepare-load event reloads all home data; the ad and master live
        // events toggle their sections.
        if (t.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            finishRefresh();
        } else if (t.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);

        } else if (t.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {

            loadHomeData();

        } else if (t.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {

            if (!t.showAd) {
                rl_ad.setVisibility(View.GONE);
            } else {
                rl_ad.setVisibility(View.VISIBLE);

            }
        } else if (t.taskId == ET_HomePageSpecailLogic.TASKID_REFRESH_MASTER_LIVE) {
            if (t.showLive) {
                ll_master_live.setVisibility(View.VISIBLE);
            } else {
                ll_master_live.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops both refresh indicators on the next handler turn, checking each view for null so it is
     * harmless after the views are gone.
     */
    private void finishRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.stopRefresh(getRefreshTime());
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic t) {
        // Home data refresh end also finishes the refresh, so whichever of the two completion
        // events arrives stops the spinner.
        if (t.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            finishRefresh();
        }
    }


    /**
     * Current time formatted by TimeFormatUtil, shown as the last refresh time on the scroll view.
     */
    private String getRefreshTime() {
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    /**
     * Tells the master live, banner and lottery list children to refresh through the event bus,
     * then reloads this fragment's own sections.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ET_HomeMasterLiveSpecialLogic(ET_HomeMasterLiveSpecialLogic.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH));
        loadHomeData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Boot types 7 and 0 open the banner link in an H5 page titled with the banner title; other
     * types go to BootRouter. A null banner, such as an ad image clicked before banners load, does
     * nothing.
     */
    public void onBannerClick(BN_HomeBanner b) {
        Log.i("banner", "banner start");
        if (b != null) {
            Log.i("banner", b.getBootType() + "," + b.getLink());

            if (b.getBootType() == 7 || b.getBootType() == 0) {
                H5_PageForward.h5ForwardToH5Page(getActivity(), b.getLink(), b.getTitle(), 2023, true);
            } else {
                BootRouter.openBannerTarget(getActivity(), b);
            }
        }
    }

    @OnClick({R.id.iv_ad_1, R.id.iv_ad_2, R.id.ll_hot_news_title, R.id.iv_gift, R.id.iv_new_notices, R.id
            .iv_new_msg_close, R.id
            .ll_god_recommend_title, R.id.iv_refresh, R.id.view_letou_zhuijia, R.id.btn_random_buy, R.id.iv_combo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_news_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "",
                        FG_InformationTab.createArguments(true)));
                break;
            case R.id.iv_ad_1:
                onBannerClick(leftBottomBanner);
                break;
            case R.id.iv_ad_2:
                onBannerClick(rightBottomBanner);
                break;
            case R.id.iv_new_notices:
                // Expands the notice strip and remembers that choice; flipping restarts when the
                // slide-in animation ends, only if there is more than one row.
                ll_new_notices.setVisibility(View.VISIBLE);
                iv_new_notices.setVisibility(View.GONE);
                newNoticesShown = true;
                Animation inAnimation = AnimationUtils.makeInAnimation(getActivity(), false);
                inAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.GONE);
                        if (vf_notices.getChildCount() > 1) {
                            if (!vf_notices.isFlipping()) {
                                vf_notices.startFlipping();
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_new_notices.setAnimation(inAnimation);
                break;
            case R.id.iv_new_msg_close:
                // Collapses the strip, pausing flipping first, and shows the collapsed icon when
                // the slide-out animation ends.
                newNoticesShown = false;
                if (vf_notices.getChildCount() > 1 && vf_notices.isFlipping()) {
                    vf_notices.stopFlipping();
                }
                ll_new_notices.setVisibility(View.GONE);
                Animation outAnimation = AnimationUtils.makeOutAnimation(getActivity(), true);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                ll_new_notices.setAnimation(outAnimation);
                break;
            case R.id.ll_god_recommend_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterHomeOrderList.class.getName(),
                        getResources()
                                .getString(R.string.master_all_title)));
                break;
            case R.id.iv_gift:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants
                        .H5_DOMAIN_API + AppConstants
                        .ACTIVITY_INDEX_PATH, getResources().getString(R.string.home_activity), 2023, true);
                break;

            case R.id.iv_refresh:
                showRandomNumbers(isLetou);
                break;
            case R.id.view_letou_zhuijia:
                // The icon is chosen from the value before toggling: going from false to true
                // shows icon_hook_2, from true to false shows icon_hook.
                if (chaseSelected) {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
                } else {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
                }
                chaseSelected = !chaseSelected;
                break;
            case R.id.btn_random_buy:
                // An open draw leads to the prize detail using lotteryId and the previous issue ID
                // stored in the button tag; otherwise the current random pick is bought.
                if (prizeOpen) {
                    Bundle numLotteryDetailPrizeBundle = FG_NumLotteryDetailPrize.createArguments(lotteryId, "" + btn_random_buy
                            .getTag());
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(),
                            "",
                            numLotteryDetailPrizeBundle));
                } else {
                    // A logged-in user first fetches person detail and builds the order in its
                    // success callback; a failure there does nothing. Logged-out users go to
                    // login.
                    if (ISLOGIN) {
                        ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object t) {
                                submitBet((BN_Person_Info) t);
                            }

                            protected void submitBet(BN_Person_Info t) {
                                // Builds one bet from the displayed random pick, marking every
                                // ball as selected so the builders count all of them.
                                List<BN_Shuangse_Ball_Bet> betList = new ArrayList<>();
                                BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                                List<BN_Num> reds = new ArrayList<>();
                                for (int i = 0; i < redBallNums.length; i++) {
                                    BN_Num red = new BN_Num();
                                    red.setSelected(true);
                                    red.setRedBall(true);
                                    red.setBallNum(LotteryUtil.formatNumber(redBallNums[i]));
                                    reds.add(red);
                                }
                                bet.setRedBalls(reds);
                                List<BN_Num> blues = new ArrayList<>();
                                for (int i = 0; i < blueBallNums.length; i++) {
                                    BN_Num blue = new BN_Num();
                                    blue.setSelected(true);
                                    blue.setRedBall(false);
                                    blue.setBallNum(LotteryUtil.formatNumber(blueBallNums[i]));
                                    blues.add(blue);
                                }
                                bet.setBlueBalls(blues);
                                betList.add(bet);

                                String json = "";
                                // Lottery ID 3 uses buildOrderJson; other IDs set the chase flag
                                // on the bet and use buildChaseOrderJson, and the JSON is passed
                                // to the pay page.
                                if (lotteryId == 3) {
                                    json = buildOrderJson(betList, lotteryId, issueId);
                                } else {
                                    bet.setZhuihao(chaseSelected);
                                    json = buildChaseOrderJson(betList, lotteryId, issueId);
                                }
                                H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants
                                        .ROUTE_PAY, getResources().getString(R.string.pay_page), 1001, true, json);
                            }

                            @Override
                            protected void _onError(BN_Exception be) {

                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        toLogin();
                    }
                }

                break;
            case R.id.iv_combo:

                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "tg/#/activezhui", getResources
                        ().getString(R.string.combo_title), 2023, true);
                break;
        }
    }

    /**
     * Pauses both flippers when hidden. When shown again, resumes flippers that hold more than one
     * item, posts TASKID_CHECK_TOKEN, refreshes notices and reruns masterHb2 if pendingMasterHb
     * was set.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        Log.i("fg_home_new", "hidden " + hidden);

        // The flippers are stopped while hidden and restarted on show when they hold more than one
        // item.
        if (!hidden) {
            if (vf_notices != null && vf_notices.getChildCount() > 1) {
                if (!vf_notices.isFlipping()) {
                    vf_notices.startFlipping();
                }
            }
            if (vf_prize != null && vf_prize.getChildCount() > 1) {
                if (!vf_prize.isFlipping()) {
                    vf_prize.startFlipping();
                }
            }
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));
            refreshNotices();
            // The flag is cleared after the call, so masterHb2 runs once per show after each time
            // showActivityPop sets it.
            if (pendingMasterHb) {
                masterHb2();
                pendingMasterHb = false;
            }
        } else {
            if (vf_notices != null) {
                if (vf_notices.isFlipping()) {
                    vf_notices.stopFlipping();
                }
            }
            if (vf_prize != null) {
                if (vf_prize.isFlipping()) {
                    vf_prize.stopFlipping();
                }
            }
        }
    }


    /**
     * Requests the activity pop banner and shows it as a dialog at most once per calendar day (as
     * formatted by DateUtils.DATE_PATTERN) unless its link changed; whenever no dialog is shown,
     * it sets pendingMasterHb and calls masterHb2.
     */
    protected void showActivityPop() {
        HmRequestApi.getActivityPop(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                showActivityBanner((BN_HomeBanner) t);
            }

            protected void showActivityBanner(BN_HomeBanner t) {
                if (t != null) {
                    // The stored time defaults to 0, so on first use the formatted dates differ
                    // and the pop is considered new.
                    long oldTime = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0l);
                    long currentTime = System.currentTimeMillis();
                    String oldLink = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");

                    Date oldDate = new Date(oldTime);
                    Date currentDate = new Date(currentTime);

                    String old = DateUtils.formatDate(oldDate, DateUtils.DATE_PATTERN);
                    String current = DateUtils.formatDate(currentDate, DateUtils.DATE_PATTERN);
                    // show the pop at most once a day unless its link changed
                    if (old.equals(current) && (TextUtils.isEmpty(t.getLink())
                            || t.getLink()
                            .equals(oldLink))) {
                        pendingMasterHb = true;
                        masterHb2();
                    } else {
                        // A new pop without a cover image is not shown and falls through to
                        // masterHb2; showing it records the time and link first.
                        if (!TextUtils.isEmpty(t.getCover())) {
                            appSharedPreferences.put("HOME_ACTIVTY_POP", System.currentTimeMillis());
                            appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", (Object) t.getLink());
                            FG_AD_Dialog hb_dialog = new FG_AD_Dialog();
                            Bundle bundle = FG_AD_Dialog.newBannerArgs(t);
                            hb_dialog.setArguments(bundle);
                            hb_dialog.show(getChildFragmentManager(), "FG_AD_Dialog");
                        } else {
                            pendingMasterHb = true;
                            masterHb2();
                        }
                    }
                } else {
                    pendingMasterHb = true;
                    masterHb2();
                }
            }

            @Override
            protected void _onError(BN_Exception be) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Encodes the bets in origin as one JSON order with play type 301: multi 1, chase count 1, no
     * stop-on-win, and the token as user code. Money per bet comes from
     * LotteryUtil.calcPick6Result with the selected red and blue counts and 2, and the total
     * equals the sum of those amounts.
     */
    protected String buildOrderJson(List<BN_Shuangse_Ball_Bet> betList, int lotteryId, String issueId) {
        HM_LotteryBuy buy = new HM_LotteryBuy();
        buy.setLotteryID(lotteryId);
        buy.setIssueID(issueId);
        buy.setIssueName(issueName);
        buy.setLotteryName(lotteryName);
        buy.setMulti(1);
        buy.setIsStopWin(0);
        buy.setChaseCount(1);
        buy.setRecommendType(0);
        buy.setRecommendMsg("");
        buy.setUserCode(TOKEN);
        int moneyTotal = 0;
        List<HM_PayNumber> betNumberList = new ArrayList<>();

        List<BN_Shuangse_Ball_Bet> origin = new ArrayList<BN_Shuangse_Ball_Bet>();
        List<BN_Shuangse_Ball_Bet> dantuo = new ArrayList<BN_Shuangse_Ball_Bet>();
        for (BN_Shuangse_Ball_Bet b : betList) {
            if (b.getDantuoRedBalls().size() > 0) {
                dantuo.add(b);
            } else {
                origin.add(b);
            }
        }
        HM_PayNumber betNumber;
        int money = 0;
        String numberStr;
        if (origin.size() > 0) {
            betNumber = new HM_PayNumber();
            betNumber.setPlayTypeID(301);
            numberStr = "";
            for (BN_Shuangse_Ball_Bet b : origin) {
                List<BN_Num> redBalls = b.getRedBalls();
                List<BN_Num> blueBalls = b.getBlueBalls();
                money += LotteryUtil.calcPick6Result(LotteryUtil.countSelected(redBalls), LotteryUtil
                        .countSelected
                                (blueBalls), 2).getAccountMoney();
                String betNum = "";
                String reds = "";

                for (BN_Num n : redBalls) {
                    reds += n.getBallNum() + " ";
                }
                String blues = "";

                for (BN_Num n : blueBalls) {
                    blues += n.getBallNum() + " ";
                }
                // Each bet is written as "reds+blues" with single spaces, for example "01 05 12 20
                // 28 33+09".
                betNum = reds.trim() + "+" + blues.trim();
                numberStr += betNum + ";";
            }
            // Bets are joined with ";" and the trailing ";" is cut, so two bets give "a;b"; this
            // runs only when origin is non-empty, so the string is never empty here.
            betNumber.setNumber(numberStr.substring(0, numberStr
                    .length() - 1));

            betNumber.setMoney(String.valueOf(money));
            betNumberList.add(betNumber);
            moneyTotal += money;
        }

        buy.setNumber(betNumberList);
        buy.setTotalMoney(String.valueOf(moneyTotal));
        Gson gson = new Gson();
        return gson.toJson(buy);
    }

    /**
     * Set by showActivityPop each time it calls masterHb2 instead of showing a dialog;
     * onHiddenChanged reads and clears it.
     */
    protected boolean pendingMasterHb = false;


    /**
     * Same encoding as buildOrderJson, but the play type is 403 when the first bet in origin has
     * the chase flag and 401 otherwise, and money comes from LotteryUtil.calcFrontBackResult.
     */
    protected String buildChaseOrderJson(List<BN_Shuangse_Ball_Bet> betList, int lotteryId, String issueId) {
        HM_LotteryBuy buy = new HM_LotteryBuy();
        buy.setLotteryID(lotteryId);
        buy.setIssueID(issueId);
        buy.setIssueName(issueName);
        buy.setLotteryName(lotteryName);
        buy.setMulti(1);
        buy.setIsStopWin(0);
        buy.setChaseCount(1);
        buy.setRecommendType(0);
        buy.setRecommendMsg("");
        buy.setUserCode(TOKEN);
        int moneyTotal = 0;
        List<HM_PayNumber> betNumberList = new ArrayList<HM_PayNumber>();

        List<BN_Shuangse_Ball_Bet> origin = new ArrayList<BN_Shuangse_Ball_Bet>();
        List<BN_Shuangse_Ball_Bet> dantuo = new ArrayList<BN_Shuangse_Ball_Bet>();
        for (BN_Shuangse_Ball_Bet b : betList) {
            if (b.getDantuoRedBalls().size() > 0) {
                dantuo.add(b);
            } else {
                origin.add(b);
            }
        }
        HM_PayNumber betNumber = null;
        int money = 0;
        String numberStr = "";
        if (origin.size() > 0) {
            betNumber = new HM_PayNumber();
            if (origin.get(0).isZhuihao()) {
                betNumber.setPlayTypeID(403);
            } else {
                betNumber.setPlayTypeID(401);
            }

            numberStr = "";
            for (BN_Shuangse_Ball_Bet b : origin) {
                List<BN_Num> redBalls = b.getRedBalls();
                List<BN_Num> blueBalls = b.getBlueBalls();
                // The last argument is 3 for a chased bet and 2 otherwise. It is passed to
                // LotteryUtil.calcFrontBackResult with the ball counts.
                money += LotteryUtil.calcFrontBackResult(LotteryUtil.countSelected(redBalls), LotteryUtil
                                .countSelected
                                        (blueBalls),
                        b.isZhuihao() ? 3 : 2).getAccountMoney();
                String betNum = "";
                String reds = "";

                for (BN_Num n : redBalls) {
                    reds += n.getBallNum() + " ";
                }
                String blues = "";

                for (BN_Num n : blueBalls) {
                    blues += n.getBallNum() + " ";
                }
                // Same bet format as buildOrderJson; for the 5 + 2 layout one bet reads like "03
                // 11 19 24 30+02 08".
                betNum = reds.trim() + "+" + blues.trim();
                numberStr += betNum + ";";
            }
            betNumber.setNumber(numberStr.substring(0, numberStr
                    .length() - 1));

            betNumber.setMoney(String.valueOf(money));
            betNumberList.add(betNumber);
            moneyTotal += money;
        }

        // The order holds at most one number entry, because all origin bets share a single
        // HM_PayNumber; the total equals its money.
        buy.setNumber(betNumberList);
        buy.setTotalMoney(String.valueOf(moneyTotal));
        Gson gson = new Gson();
        return gson.toJson(buy);
    }
}
