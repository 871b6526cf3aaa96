/*
 * Drives the home tab: it loads banners, hot news, notices, an optional red-packet or activity
 * popup and two lottery recommendation cards, then lets the user bet straight from those cards.
 * loadHomeData starts the network requests and refreshNotices, and each callback updates only its
 * own part of the layout. Refresh comes from the pull layout or from EventBus messages, and is
 * finished by events from the child fragments. Card state is shared through fields:
 * footballGameInfo, spValues, selectedSpIndex and betMultiple for the match card, and redBalls,
 * blueBalls and the random lottery fields for the number card. The order builders read that state
 * when turning a pick into JSON for the H5 pay page.
 */
package com.brilano.dongchidi.activity.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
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
import com.brilano.dongchidi.activity.home.FG_Lottery_List_3;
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
 * Implements XScrollView.XScrollViewListener only for onRefresh and onLoadMore. Pull-to-refresh
 * itself goes through PullRefreshLayout, which is wired to the same onRefresh in setupViews.
 */
public class FG_Home_New extends FG_Tab implements XScrollView.XScrollViewListener {

  /**
   * Scroll container for the whole tab. It is reset to the top after setup and after the lottery
   * list finishes loading, so late-arriving content does not leave the page scrolled part-way
   * down.
   */
  @BindView(R.id.x_scrollveiw)
  XScrollView scrollView;
  @BindView(R.id.rl_lottery_extends)
  RelativeLayout rl_lottery_extends;
  @BindView(R.id.tv_time_end)
  TextView tv_time_end;
  @BindView(R.id.tv_lottery_game_name)
  TextView tv_lottery_game_name;
  @BindView(R.id.tv_lottery_type_name)
  TextView tv_lottery_type_name;

  /**
   * Container for the collapsible notice strip. It is hidden entirely when the user is logged out
   * or has no notices, and shown otherwise.
   */
  @BindView(R.id.fl_new_notices)
  FrameLayout fl_new_notices;
  /**
   * Small icon shown in place of ll_new_notices while the strip is collapsed. Tapping it expands
   * the strip again.
   */
  @BindView(R.id.iv_new_notices)
  ImageView iv_new_notices;
  /**
   * Flips through one inflated row per notice. Rows are rebuilt only when refreshNotices decides
   * the list changed.
   */
  @BindView(R.id.vf_notices)
  ViewFlipper vf_notices;
  @BindView(R.id.iv_hint)
  ImageView iv_hint;
  @BindView(R.id.ll_new_notices)
  LinearLayout ll_new_notices;
  @BindView(R.id.tv_win_name)
  TextView tv_win_name;
  @BindView(R.id.tv_win_sp_content)
  TextView tv_win_sp_content;
  @BindView(R.id.tv_flat_name)
  TextView tv_flat_name;
  @BindView(R.id.tv_flat_sp_content)
  TextView tv_flat_sp_content;
  @BindView(R.id.tv_bonus_price)
  TextView tv_bonus_price;
  @BindView(R.id.ll_buy_price)
  LinearLayout ll_buy_price;
  @BindView(R.id.tv_price)
  TextView tv_price;
  @BindView(R.id.ll_win)
  LinearLayout ll_win;
  @BindView(R.id.ll_flat)
  LinearLayout ll_flat;
  @BindView(R.id.ll_lose)
  LinearLayout ll_lose;
  @BindView(R.id.ll_jingcai)
  LinearLayout ll_jingcai;
  @BindView(R.id.btn_buy)
  Button btn_buy;
  @BindView(R.id.iv_refresh)
  ImageView iv_refresh;
  @BindView(R.id.tv_random_time_end)
  TextView tv_random_time_end;
  @BindView(R.id.rl_lottery_random)
  RelativeLayout rl_lottery_random;
  @BindView(R.id.tv_lottery_random_type_name)
  TextView tv_lottery_random_type_name;
  @BindView(R.id.tv_lottery_random_game_name)
  TextView tv_lottery_random_game_name;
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
  /**
   * Chase toggle row. It is visible only on the random-number card when the lottery is not open
   * and randomLotteryId is not 3.
   */
  @BindView(R.id.view_letou_zhuijia)
  LinearLayout view_letou_zhuijia;
  @BindView(R.id.iv_zhuihao_selected)
  ImageView iv_zhuihao_selected;
  @BindView(R.id.ll_random)
  LinearLayout ll_random;
  @BindView(R.id.btn_random_buy)
  Button btn_random_buy;
  @BindView(R.id.tv_price_desc)
  TextView tv_price_desc;
  @BindView(R.id.tv_lose_name)
  TextView tv_lose_name;
  @BindView(R.id.tv_lose_sp_content)
  TextView tv_lose_sp_content;
  @BindView(R.id.iv_ad_1)
  ImageView iv_ad_1;
  @BindView(R.id.iv_ad_2)
  ImageView iv_ad_2;
  @BindView(R.id.rl_ad)
  RelativeLayout rl_ad;
  @BindView(R.id.iv_arrow)
  ImageView iv_arrow;
  @BindView(R.id.ll_ad)
  LinearLayout ll_ad;
  @BindView(R.id.lv_hot_news)
  MyListView lv_hot_news;
  @BindView(R.id.ll_hot_news)
  LinearLayout ll_hot_news;
  @BindView(R.id.swipe_container)
  PullRefreshLayout mRefreshLayout;
  @BindView(R.id.iv_gift)
  ImageView iv_gift;
  @BindView(R.id.ll_bottom_ad)
  LinearLayout ll_bottom_ad;

  /**
   * View slots for the random or winning balls. They are reassigned on every refresh, with six red
   * and one blue when the super-lotto layout is used, and five red and two blue otherwise.
   */
  protected TextView[] redBallViews;
  protected TextView[] blueBallViews;
  /**
   * Notices currently shown in vf_notices, capped at ten. They are compared with each fresh fetch
   * to decide whether the flipper must be rebuilt.
   */
  List<BN_HomeNotices> notices = new ArrayList<>();
  /**
   * Banners currently shown in vf_prize, at most 20. They are compared by ID with each fetch so
   * unchanged data does not restart the flipper.
   */
  List<BN_HomeBanner> adBanners = new ArrayList<>();
  protected InformationAdapter hotNewsAdapter;
  /**
   * Chase flag for the random-number bet. It is toggled by view_letou_zhuijia and copied onto the
   * bet only when buildChaseOrder is used.
   */
  protected boolean isChaseSelected;
  /**
   * True when the recommended number lottery reports isOpen == 1. In that case the card shows the
   * previous draw and the button opens the prize detail instead of buying.
   */
  protected boolean isRandomOpen;
  protected String randomIssueId;
  protected int randomLotteryId;
  protected int recommendLotteryId;
  /**
   * Index of the chosen match outcome, where 0 is win, 1 is flat and 2 is lose. It stays -1 until
   * the user taps one, and it also indexes spValues when the bonus is computed.
   */
  protected int selectedSpIndex = -1;
  /**
   * Match data for the recommended football card. It is created on the first recommendation and
   * reused afterwards, and selectSpOption writes the pick into its spf or rqspf list.
   */
  protected BN_Football_Game_Info footballGameInfo;
  protected boolean isSuperLottoType;
  protected String lotteryName;
  protected String issueName;
  /**
   * Stake in yuan picked from the price dialog, 10 by default. It is halved into the order
   * multiple, since each bet is valued at 2.
   */
  protected int betMultiple = 10;
  protected boolean isVerifyTurn;
  protected boolean isVerifyRequestSuccess;
  protected BN_HomeBanner bottomBanner1;
  protected BN_HomeBanner bottomBanner2;
  /**
   * Numbers from the last random draw, sorted ascending. randomNumBuy turns them into the bet, so
   * a random pick must have been generated first.
   */
  int[] redBalls;
  int[] blueBalls;
  /**
   * Comma-split SP string of the current recommendation. It is null until updateRecommend runs,
   * and updatePriceAndBonus does nothing while it is null.
   */
  String[] spValues = null;
  /**
   * Remembers whether the user expanded or collapsed the notice strip, so a rebuild of the flipper
   * keeps the same look.
   */
  protected boolean noticesExpanded = true;

  /**
   * Held in a field so the list item listener created before the dialog can still dismiss it.
   */
  CustomDialog priceDialog;
  /**
   * Set whenever the activity popup is not shown and masterHb2 is called instead. onHiddenChanged
   * calls masterHb2 once more when the tab becomes visible and then clears the flag.
   */
  protected boolean pendingMasterHb = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must be set before the base class registers, so that the @Subscribe handlers below receive
    // home-page and refresh events.
    setNeedEventBus(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The layout is bound and wrapped by the base class before setupViews, because setupViews
    // touches the views injected here.
    View contentView = bindView(R.layout.fg_home_new, container);
    View view = addChildView(contentView,"");
    setupViews();
    loadHomeData();
    return view;
  }

  /**
   * Guards against overlapping notice requests. It is set before the call and cleared in both the
   * success and error callbacks, so a tap that re-enters refreshNotices while a fetch is running
   * is ignored.
   */
  boolean isNoticeLoading = false;

  protected void refreshNotices() {
    // Refreshes ISLOGIN and TOKEN from the base class before they are checked, because login state
    // can change while the tab is hidden.
    getUserInfo();
    try {
      if (ISLOGIN) {
        if (!isNoticeLoading) {
          isNoticeLoading = true;
          ApiRequests.fetchLotteryNotice(getActivity(), new HM_UserIDGuid(TOKEN),
              new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object data) {
                  BN_New_Notices notices = (BN_New_Notices) data;
                  handleNotices(notices);
                }

                protected void handleNotices(BN_New_Notices notice) {
                  BN_Notice_Count hbCount = notice.getHB();
                  List<BN_MasterItem> masterItems = notice.getMasterItem();
                  List<BN_WinItem> winItems = notice.getWinItem();
                  List<BN_HomeNotices> noticeList = new ArrayList<>();
                  // A red-packet entry (type 1) is added only when the unused count is non-zero,
                  // and it always comes first in the list.
                  if (hbCount != null && hbCount.getCount() != 0) {
                    BN_HomeNotices notices = new BN_HomeNotices();
                    notices.setType(1);
                    notices.setCount(hbCount.getCount());
                    noticeList.add(notices);
                  }

                  // NOTICE_MASTER holds a comma-joined list of scheme IDs the user has already
                  // opened, for example ",12,40". Each ID is searched with commas on both sides
                  // after a trailing comma is added. So ",12,40," matches 40, a partial ID like 4
                  // does not match, and the empty default never matches anything.
                  String masterScheme =
                      userSharedPreferences.getString("NOTICE_MASTER", "");

                  if (masterItems != null && masterItems.size() != 0) {
                    for (BN_MasterItem item : masterItems) {
                      if (!(masterScheme + ",").contains("," + item.getSchemeID() + ",")) {
                        BN_HomeNotices notices = new BN_HomeNotices();
                        notices.setType(2);
                        notices.setMasterID(item.getMasterID());
                        notices.setSchemeID(item.getSchemeID());
                        notices.setFaceUrl(item.getFaceUrl());
                        notices.setNickName(item.getNickName());
                        notices.setUrl(item.getUrl());
                        noticeList.add(notices);
                      }
                    }
                  }

                  // Same dismissal scheme as NOTICE_MASTER, but kept separately for win notices
                  // (type 3).
                  String prizeScheme = userSharedPreferences.getString("NOTICE_PRIZE", "");
                  if (winItems != null && winItems.size() != 0) {
                    for (BN_WinItem item : winItems) {
                      if (!(prizeScheme + ",").contains("," + item.getSchemeID() + ",")) {
                        BN_HomeNotices notices = new BN_HomeNotices();
                        notices.setType(3);
                        notices.setSchemeID(item.getSchemeID());
                        notices.setLotteryName(item.getLotteryName());
                        notices.setWinMoney(item.getWinMoney());
                        notices.setUrl(item.getUrl());
                        noticeList.add(notices);
                      }
                    }
                  }
                  // Caps the flipper at ten rows. Because red packet, then master, then win
                  // entries are added in that order, the later win items are the first to be
                  // dropped.
                  if (noticeList.size() > 10) {
                    noticeList = noticeList.subList(0, 10);
                  }
                  // Here needRefresh == true means the current flipper is kept. It stays true only
                  // when the new list has as many notices as the shown one and every scheme ID in
                  // it is already among them. Any unseen ID, a shorter list (an opened notice gone,
                  // or none left), or an empty shown list rebuilds the flipper.
                  boolean needRefresh = false;
                  if (FG_Home_New.this.notices.size() == 0 || FG_Home_New.this.notices.size() != noticeList.size()) {
                    needRefresh = false;
                  } else {
                    needRefresh = true;
                    for (BN_HomeNotices itemNotices : noticeList) {
                      boolean isMatch = false;
                      for (BN_HomeNotices itemNotices1 : FG_Home_New.this.notices) {
                        if (itemNotices1.getSchemeID() == itemNotices.getSchemeID()) {
                          isMatch = true;
                          break;
                        }
                      }

                      if (!isMatch) {
                        needRefresh = false;
                        break;
                      }
                    }
                  }
                  if (!needRefresh) {
                    // The fresh list replaces the stored one before the rows are inflated, so the
                    // next comparison runs against what is actually displayed.
                    FG_Home_New.this.notices = noticeList;
                    vf_notices.removeAllViews();
                    if (noticeList.size() == 0) {
                      fl_new_notices.setVisibility(View.GONE);
                      ll_new_notices.setVisibility(View.GONE);
                      iv_new_notices.setVisibility(View.GONE);
                      view_transport.setVisibility(View.GONE);
                      // With nothing to show the strip is treated as collapsed. The next non-empty
                      // list then shows only the small iv_new_notices icon until the user expands
                      // it.
                      noticesExpanded = false;
                      //不显示
                    } else {
                      if (noticesExpanded) {
                        ll_new_notices.setVisibility(View.VISIBLE);
                        iv_new_notices.setVisibility(View.GONE);
                      } else {
                        ll_new_notices.setVisibility(View.GONE);
                        iv_new_notices.setVisibility(View.VISIBLE);
                      }
                      view_transport.setVisibility(View.VISIBLE);
                      fl_new_notices.setVisibility(View.VISIBLE);
                      for (BN_HomeNotices notices : noticeList) {
                        View itemNotice = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_notices, null);
                        ImageView iv_msg = (ImageView) itemNotice.findViewById(R.id.iv_new_msg);
                        TextView tv_msg_cont = (TextView) itemNotice.findViewById(R.id.tv_newmsg_content);
                        TextView tv_msg_look = (TextView) itemNotice.findViewById(R.id.tv_newmsg_look);
                        // The "look" label background is a rectangle filled and stroked with
                        // color_06. The last two arguments, 0 and 11, are passed to DrawableUtil
                        // as they stand.
                        tv_msg_look.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 11));
                        if (notices.getType() == 1) {
                          iv_msg.setImageResource(R.drawable.icon_giftb);
                          tv_msg_look.setText(getResources().getString(R.string.quick_look));
                          String hint = getResources().getString(R.string.hb_not_used, notices.getCount());
                          SpannableStringBuilder builder = new SpannableStringBuilder(hint);
                          ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                          // Colours the count, assuming the formatted hb_not_used text puts it at
                          // index 2. With a count of 3 the span covers [2, 3), and with 12 it
                          // covers [2, 4).
                          builder.setSpan(foregroundColorSpan1, 2, String.valueOf(notices.getCount()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                          tv_msg_cont.setText(builder);
                        } else if (notices.getType() == 2) {
                          ImageLoader.getInstance().getLoader().displayImage(getActivity(), notices.getFaceUrl(), iv_msg, R.drawable.img_head);
                          tv_msg_look.setText(getResources().getString(R.string.quick_follow));
                          String hint = getResources().getString(R.string.follow_send_order, notices.getNickName());
                          SpannableStringBuilder builder = new SpannableStringBuilder(hint);
                          StyleSpan style = new StyleSpan(Typeface.BOLD);
                          // Bolds the nickname, assuming it starts at index 6 of
                          // follow_send_order. For a nickname of five characters the span is [6,
                          // 13), two characters past the name's own end.
                          builder.setSpan(style, 6, notices.getNickName().length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                          tv_msg_cont.setText(builder);
                        } else if (notices.getType() == 3) {
                          iv_msg.setImageResource(R.drawable.icon_giftd);
                          tv_msg_look.setText(getResources().getString(R.string.quick_look));
                          String hint = getResources().getString(R.string.order_prize, notices.getLotteryName(),
                              notices.getWinMoney() + "");
                          SpannableStringBuilder builder = new SpannableStringBuilder(hint);
                          StyleSpan style = new StyleSpan(Typeface.BOLD);
                          // Bolds the lottery name starting at index 4 and running two characters
                          // past its length, for example [4, 10) for a four-character name.
                          builder.setSpan(style, 4, notices.getLotteryName().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                          ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                          // Colours the win amount, which is expected to sit just before the last
                          // two characters of order_prize. For a hint 20 characters long and a
                          // winMoney of 150 the span is [15, 18).
                          builder.setSpan(foregroundColorSpan1, hint.length() - 2 - String.valueOf(notices.getWinMoney()).length(), hint.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                          tv_msg_cont.setText(builder);
                        }
                        itemNotice.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                            if (notices.getType() == 1) {
                              // Clears the red-packet badge on the server and, when that succeeds,
                              // tells the main activity through EventBus. The H5 page below opens
                              // at once without waiting for this call, and type-1 notices are not
                              // recorded as dismissed.
                              ApiRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                                @Override
                                protected void _onNext(Object data) {
                                  ET_AC_Main_SpecialLogic logic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                                  EventBus.getDefault().post(logic);
                                }

                                @Override
                                protected void _onError(BN_Exception exception) {

                                }
                              }, false, mLifeCycleEvents);
                              H5_PageForward.h5ForwardToH5Page(getActivity(),
                                  AppConstants.H5_DOMAIN_API + AppConstants.REDBAGS_URL,
                                  getResources().getString(R.string.my_red_packet),
                                  2023, true);
                            } else if (notices.getType() == 2) {
                              Intent detailIntent =
                                  AC_ContainFGBase.createIntent(getActivity(),
                                      FG_MasterOrderDetail.class.getName(), "",
                                      FG_MasterOrderDetail.createArguments(
                                          notices.getMasterID(), notices.getSchemeID()));
                              startActivity(detailIntent);
                              // Records the scheme as opened and refetches. refreshNotices then
                              // filters this ID out, and the shorter list forces the flipper to be
                              // rebuilt.
                              String value = userSharedPreferences.getString("NOTICE_MASTER", "") + "," + notices.getSchemeID();
                              userSharedPreferences.put("NOTICE_MASTER", value);
                              refreshNotices();
                            } else if (notices.getType() == 3) {
                              H5_PageForward.h5ForwardToH5Page(getActivity(),
                                  notices.getUrl(),
                                  getResources().getString(R.string.order_detail),
                                  2023, true);
                              String value = userSharedPreferences.getString("NOTICE_PRIZE", "") + "," + notices.getSchemeID();
                              userSharedPreferences.put("NOTICE_PRIZE", value);
                              refreshNotices();
                            }
                          }
                        });
                        vf_notices.addView(itemNotice);
                      }
                      // One row is shown without flipping. With more rows, flipping starts only if
                      // it is not already running, so repeated refreshes do not restart the cycle.
                      if (noticeList.size() == 1) {
                        vf_notices.stopFlipping();
                      } else if (!vf_notices.isFlipping()) {
                        vf_notices.startFlipping();
                      }
                    }

                  }
                  isNoticeLoading = false;
                }

                @Override
                protected void _onError(BN_Exception exception) {
                  isNoticeLoading = false;
                }
              }, false, mLifeCycleEvents);
        }
      } else {
        // Logged-out users see no notice strip at all. The fetched list is not touched here, so it
        // is compared again after the next login.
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

  protected void setupViews() {
    // Both verify flags are read from app preferences once, at view setup.
    isVerifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
    isVerifyRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);

    // Hot news is shown only when selfApp() is true. Otherwise hotNewsAdapter stays null and the
    // section stays hidden.
    if (!selfApp()) {
      ll_hot_news.setVisibility(View.GONE);
    } else {
      hotNewsAdapter = new InformationAdapter(getActivity());
      lv_hot_news.setAdapter(hotNewsAdapter);
      lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          // The tapped row's banner ID builds the news detail URL on the H5 domain, with the app
          // type added as appCode.
          BN_HomeBanner homeBanner = hotNewsAdapter.getTs().get(position);
          String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH +
              homeBanner.getId() + "?appCode=" + getResources().getString(R.string.app_type);
          H5_PageForward.h5ForwardToH5Page(getActivity(), url,
              getResources().getString(R.string.detail), 2023, true);
        }
      });
    }

    initSpButtonStyles();
    initRandomButtonStyles();
    // Four child fragments fill the banner, lottery list, middle ad and data containers.
    // commitAllowingStateLoss lets this run even if the state has already been saved.
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    ft.replace(R.id.rl_banner, new FG_HomePageBanner());
    ft.replace(R.id.ll_lottery_list, new FG_Lottery_List_3());
    ft.replace(R.id.rl_ad, new FG_HomeMiddleBanner());
    ft.replace(R.id.ll_home_data, new FG_Home_Data());
    ft.commitAllowingStateLoss();
    // XScrollView's own pull actions are turned off and it is given mRefreshLayout, so
    // pull-to-refresh is handled by PullRefreshLayout alone.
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
        FG_Home_New.this.onRefresh();
      }
    });
    // Both flippers advance every 2000 ms. Flipping itself starts only once there is more than one
    // child.
    vf_prize.setFlipInterval(2000);
    vf_notices.setFlipInterval(2000);
    // Cached payloads are applied right after setup, so the cards can show data before the network
    // responses arrive.
    loadCachedData();
    // Resets the scroll position 500 ms later, after the child fragments have had time to lay out.
    // The null check covers the view having been torn down meanwhile.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (scrollView != null) {
          scrollView.scrollTo(0, 0);
        }
      }
    }, 500);
  }

  protected void loadCachedData() {
    // Preferences are read and parsed on a worker thread, and results go back to the UI thread
    // through runOnUiThread. The check for a null activity skips the UI work when the fragment is
    // detached.
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        final String noticeJson = appSharedPreferences.getString("NOTICE_JSON", "");
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(noticeJson)) {
          final BN_NoticesList noticesList = gson.fromJson(noticeJson, BN_NoticesList.class);
          if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
              }
            });
          }
          // Each cached payload is cleared after it is read, whether or not it could be applied,
          // so it is used at most once.
          appSharedPreferences.put("NOTICE_JSON", "");
        }


        final String recommondJson = appSharedPreferences.getString("RECOMMOND_JSON", "");
        if (!TextUtils.isEmpty(recommondJson)) {
          final BN_Home_Recommond recommond = gson.fromJson(recommondJson, BN_Home_Recommond.class);
          if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Fills the cards from the cached recommendation before the fresh fetch runs
                // updateRecommend again.
                updateRecommend(recommond);
              }
            });
          }
          appSharedPreferences.put("RECOMMOND_JSON", "");
        }
      }
    });
    thread.start();
  }

  @BindView(R.id.vf_prize)
  ViewFlipper vf_prize;


  @BindView(R.id.view_transport)
  View view_transport;

  /**
   * Rebuilds the prize flipper from scratch. Win notices are parsed from each banner's bootContent
   * JSON, and other banners show their title and open a link when tapped.
   */
  protected void showPrizePoll(List<BN_HomeBanner> newses) {
    vf_prize.stopFlipping();
    vf_prize.removeAllViews();
    Gson gson = new Gson();
    for (BN_HomeBanner banner : newses) {
      View vf_cont = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
      TextView tv_cont = (TextView) vf_cont.findViewById(R.id.tv_newmsg_content);
      if (banner.isLotteryWinNotice()) {
        BN_LotteryPrizePoll prizePoll = gson.fromJson(banner.getBootContent(), BN_LotteryPrizePoll.class);
        // A win notice whose bootContent parses to null adds no row at all.
        if (prizePoll != null) {
          String format = getResources().getString(R.string.home_prize_poll,
              prizePoll.getNickName(), prizePoll.getLotteryName(), prizePoll.getWinMoney() + "");
          SpannableStringBuilder idnMoneyBuilder = new SpannableStringBuilder(format);
          ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
          // Colours the win amount, which is expected just before the last character of
          // home_prize_poll. For text 30 characters long and a winMoney of 88 the span is [27,
          // 29).
          idnMoneyBuilder.setSpan(foregroundColorSpan, format.length() - 1 - String.valueOf(prizePoll.getWinMoney()).length(),
              format.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
          tv_cont.setText(idnMoneyBuilder);
          vf_prize.addView(vf_cont);
        }
      } else {
        tv_cont.setText(banner.getTitle());
        tv_cont.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A banner with no link opens the news detail page built from its ID. Otherwise its
            // own link and title are passed to the H5 page.
            if (TextUtils.isEmpty(banner.getLink())) {
              String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH +
                  banner.getId() + "?appCode=" + getResources().getString(R.string.app_type);
              H5_PageForward.h5ForwardToH5Page(getActivity(), url,
                  getResources().getString(R.string.detail), 2023, true);
            } else {
              H5_PageForward.h5ForwardToH5Page(getActivity(),
                  banner.getLink(), banner.getTitle(), 2023, true);
            }
          }
        });
        vf_prize.addView(vf_cont);
      }
    }
    // Decided by the number of banners passed in, not by how many rows were actually added.
    if (newses.size() == 1) {
      vf_prize.stopFlipping();
    } else {
      vf_prize.setAutoStart(true);
      vf_prize.startFlipping();
    }
  }

  /**
   * Builds a callback that resizes the ImageView to half the screen width once the bitmap arrives,
   * while keeping the bitmap's aspect ratio. Failed loads change nothing.
   */
  protected ImageLoadCallback createImageCallback(final ImageView iv) {
    ImageLoadCallback callback = new ImageLoadCallback() {
      @Override
      public void onLoadFailed() {

      }

      @Override
      public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
          int bitmapWidth = bitmap.getWidth();
          int bitmapHeight = bitmap.getHeight();
          // 1280 is used as the width only when no activity is attached. Otherwise the width is
          // half the real screen width.
          int screenWidth = 1280;
          if (getActivity() != null) {
            screenWidth = ScreenUtil.getScreenWidth((Context) getActivity()) / 2;
          }
          // Height keeps the bitmap's ratio. On a 1080-wide screen the width is 540, so a 600×200
          // bitmap gets a height of 540 / 600 × 200 = 180.
          int confHeight = (int) (screenWidth * 1.0f / bitmapWidth * bitmapHeight);
          ViewGroup.MarginLayoutParams params = null;
          // The layout params must match the parent's type. Any other parent type leaves the
          // view's params unchanged.
          if (iv.getParent() instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(screenWidth, confHeight);
          } else if (iv.getParent() instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(screenWidth, confHeight);
          } else if (iv.getParent() instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(screenWidth, confHeight);
          }
          if (params != null) {
            iv.setLayoutParams(params);
          }
        }
      }
    };
    return callback;
  }

  /**
   * Starts five independent requests: bottom banners, home red packet, hot news, notice banners
   * and the lottery recommendation. It then refreshes the personal notices. Callbacks may arrive
   * in any order, and each touches only its own views.
   */
  protected void loadHomeData() {
    HmRequestApi.getHomeBanners(getActivity(), new HttpSubscriber(getActivity()) {
      @Override
      protected void _onNext(Object data) {
        BN_HomeBannerBody body = (BN_HomeBannerBody) data;
        handleBottomBanners(body);
      }

      protected void handleBottomBanners(BN_HomeBannerBody body) {
        // An empty or missing bottom-banner list hides the row. One banner shows in the first slot
        // and keeps the second invisible, so the layout keeps its width. Three or more make the
        // row visible without setting either image.
        if (body.getBottomBanners() == null || body.getBottomBanners().size() == 0) {
          ll_bottom_ad.setVisibility(View.GONE);
        } else {
          ll_bottom_ad.setVisibility(View.VISIBLE);
          List<BN_HomeBanner> bottomBanners = body.getBottomBanners();
          if (bottomBanners.size() == 1) {
            bottomBanner1 = bottomBanners.get(0);
            iv_ad_1.setVisibility(View.VISIBLE);
            iv_ad_2.setVisibility(View.INVISIBLE);
            // A placeholder background is set first, so the slot is not empty while the cover
            // loads.
            iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
            ImageLoader.getInstance().getLoader().displayImage(getActivity(),
                bottomBanners.get(0).getCover(),
                iv_ad_1, createImageCallback(iv_ad_1));
          } else if (bottomBanners.size() == 2) {
            bottomBanner1 = bottomBanners.get(0);
            bottomBanner2 = bottomBanners.get(1);
            iv_ad_1.setVisibility(View.VISIBLE);
            iv_ad_2.setVisibility(View.VISIBLE);
            iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
            iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
            ImageLoader.getInstance().getLoader().displayImage(getActivity(),
                bottomBanners.get(0).getCover(),
                iv_ad_1, createImageCallback(iv_ad_1));
            ImageLoader.getInstance().getLoader().displayImage(getActivity(),
                bottomBanners.get(1).getCover(),
                iv_ad_2, createImageCallback(iv_ad_2));
          }
        }
      }

      @Override
      protected void _onError(BN_Exception exception) {
        ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
      }
    }, false, mLifeCycleEvents);
    ApiRequests.fetchHomeHb(getActivity(), new HttpSubscriber(getActivity()) {
      @Override
      protected void _onNext(Object data) {
        BN_HomeHBBody hb = (BN_HomeHBBody) data;
        handleHb(hb);
      }

      protected void handleHb(BN_HomeHBBody hb) {
        // Registered users skip the red-packet dialog and go straight to the activity popup check.
        if (!hb.isRegister()) {
          // HOME_HB_TIME is the time of the last dialog and HOME_HB_TIME_COUNT is the interval in
          // days it was shown with. Both start at -1 when the dialog has never been shown.
          long lastTimes = appSharedPreferences.getLong("HOME_HB_TIME", -1L);
          int integer = appSharedPreferences.getInt("HOME_HB_TIME_COUNT", -1);
          // A different day interval, including the first run when the stored value is -1, shows
          // the dialog at once. It then records the current time and the new interval.
          if (integer != hb.getDay()) {
            FG_HB_Dialog newDialog = new FG_HB_Dialog();
            Bundle bundle = FG_HB_Dialog.createHbArguments(hb);
            newDialog.setArguments(bundle);
            newDialog.show(getChildFragmentManager(), "FG_HB_Dialog");
            appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
            appSharedPreferences.put("HOME_HB_TIME_COUNT", hb.getDay());
          } else if (integer != 0) {
            // With an unchanged interval the dialog is shown again only after that many days. For
            // example, with getDay() equal to 3 it reappears 3 × 86,400,000 ms after the last
            // show. The long literal keeps the product from overflowing an int.
            long diffTimes = (hb.getDay() * 1000L * 60 * 60 * 24);
            if (System.currentTimeMillis() - diffTimes >= lastTimes) {
              FG_HB_Dialog newDialog = new FG_HB_Dialog();
              Bundle bundle = FG_HB_Dialog.createHbArguments(hb);
              newDialog.setArguments(bundle);
              newDialog.show(getChildFragmentManager(), "FG_HB_Dialog");
              appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
              appSharedPreferences.put("HOME_HB_TIME_COUNT", hb.getDay());
            } else {
              showActivityPopup();
            }
          } else {
            // An interval of 0 that is already stored never shows the dialog again. Control moves
            // to the activity popup instead.
            showActivityPopup();
          }
        } else {
          showActivityPopup();
        }
      }

      @Override
      protected void _onError(BN_Exception exception) {

      }
    }, false, mLifeCycleEvents);
    // Passes 1 and 5 to getNewsList. The section is made visible only for a non-empty result, but
    // the adapter is always given the list, even when it is null or empty.
    HmRequestApi.getNewsList(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
      @Override
      protected void _onNext(Object data) {
        BN_HomeBannerBody homeBannerBody = (BN_HomeBannerBody) data;
        handleHotNews(homeBannerBody);
      }

      protected void handleHotNews(BN_HomeBannerBody homeBannerBody) {
        List<BN_HomeBanner> newses = homeBannerBody.getNewses();
        if (newses != null && newses.size() > 0) {
          ll_hot_news.setVisibility(View.VISIBLE);
        }
        hotNewsAdapter.setDatas(newses);
      }

      @Override
      protected void _onError(BN_Exception exception) {
      }
    }, false, mLifeCycleEvents);

    HmRequestApi.getNotices(getActivity(), 0, new HttpSubscriber(getActivity()) {
      @Override
      protected void _onNext(Object data) {
        BN_NoticesList noticesList = (BN_NoticesList) data;
        handleNoticesList(noticesList);
      }

      protected void handleNoticesList(BN_NoticesList noticesList) {
        // A missing or empty result hides the whole prize and notice banner area.
        if (noticesList == null || noticesList.getNewses() == null || noticesList.getNewses().size() == 0) {
          ll_ad.setVisibility(View.GONE);
        } else {
          ll_ad.setVisibility(View.VISIBLE);
          List<BN_HomeBanner> newses = noticesList.getNewses();
          // Only the first 20 banners take part in the change check, are kept in adBanners and
          // are shown.
          if (newses.size() > 20) {
            newses = newses.subList(0, 20);
          }
          // Like the notice list, without its size check. The banners are redrawn only when the
          // stored list is empty or a fetched ID is not already in adBanners, so polling with
          // unchanged IDs does not restart the flipper.
          boolean isContain = false;
          if (adBanners.size() == 0) {
            isContain = false;
          } else {
            isContain = true;
            for (BN_HomeBanner itemBanner : newses) {
              boolean isEqual = false;

              for (BN_HomeBanner interBanner : adBanners) {
                if (itemBanner.getId() == interBanner.getId()) {
                  isEqual = true;
                  break;
                }
              }
              if (!isEqual) {
                isContain = false;
                break;
              }
            }
          }
          if (!isContain) {
            adBanners = newses;
            showPrizePoll(newses);
          }
        }
      }

      @Override
      protected void _onError(BN_Exception exception) {
        // Hides the banner area on failure. The null check covers callbacks that arrive after the
        // views have been unbound.
        if (ll_ad != null) {
          ll_ad.setVisibility(View.GONE);
        }
      }
    }, false, mLifeCycleEvents);
    ApiRequests.fetchLotteryRecommend(getActivity(), new HttpSubscriber(getActivity()) {
      @Override
      protected void _onNext(Object data) {
        BN_Home_Recommond recommond = (BN_Home_Recommond) data;
        handleRecommond(recommond);
      }

      protected void handleRecommond(BN_Home_Recommond recommond) {
        updateRecommend(recommond);
      }

      @Override
      protected void _onError(BN_Exception exception) {

      }
    }, false, mLifeCycleEvents);
    // Personal notices are refreshed on every full reload, including pull-to-refresh and the
    // prepare-load event.
    refreshNotices();
  }


  /**
   * Receives home-page control events on the main thread. They finish refresh, scroll to the top
   * after the lottery list loads, reload everything, or show and hide the middle ad.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ET_HomePageSpecailLogic logic) {
    if (logic.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
      finishRefresh();
    } else if (logic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
      // A 100 ms delay lets the list lay out before the scroll position is reset.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (scrollView != null) {
            scrollView.scrollTo(0, 0);
          }
        }
      }, 100);
    } else if (logic.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {
      loadHomeData();
    } else if (logic.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {
      if (!logic.showAd) {
        rl_ad.setVisibility(View.GONE);
      } else {
        rl_ad.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Posted through the handler, so it runs after the event that triggered it has been fully
   * delivered. It stops both the XScrollView indicator and the PullRefreshLayout spinner.
   */
  private void finishRefresh() {
    handler.post(new Runnable() {
      @Override
      public void run() {
        scrollView.stopRefresh(getRefreshTime());
        mRefreshLayout.setRefreshing(false);
      }
    });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ET_HomePageDataSpecailLogic logic) {
    if (logic.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
      finishRefresh();
    }
  }

  private String getRefreshTime() {
    return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
  }

  /**
   * The banner and lottery-list child fragments reload on these events. Refresh ends when one of
   * them reports completion through ET_HomePageSpecailLogic or ET_HomePageDataSpecailLogic.
   */
  @Override
  public void onRefresh() {
    EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
    EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH));
    loadHomeData();
  }

  @Override
  public void onLoadMore() {

  }

  /**
   * A null banner, for example a bottom slot that never received data, is ignored. bootType 7 or 0
   * opens the link in the H5 page, and every other type goes to BootRouter.
   */
  public void handleBannerClick(BN_HomeBanner itemBanner) {
    Log.i("banner", "banner start");
    if (itemBanner != null) {
      Log.i("banner", itemBanner.getBootType() + "," + itemBanner.getLink());
      if (itemBanner.getBootType() == 7 || itemBanner.getBootType() == 0) {
        H5_PageForward.h5ForwardToH5Page(getActivity(),
            itemBanner.getLink(), itemBanner.getTitle(), 2023, true);
      } else {
        BootRouter.openBannerTarget(getActivity(), itemBanner);
      }
    }
  }

  @OnClick({R.id.btn_buy, R.id.ll_buy_price, R.id.iv_refresh, R.id.view_letou_zhuijia, R.id.btn_random_buy, R.id.ll_win, R.id.ll_flat,
      R.id.ll_lose, R.id.iv_ad_1, R.id.iv_ad_2, R.id.ll_hot_news_title, R.id.iv_gift, R.id.iv_new_notices, R.id.iv_new_msg_close})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_win:
        selectSpOption(0);
        break;
      case R.id.ll_flat:
        selectSpOption(1);
        break;
      case R.id.ll_lose:
        selectSpOption(2);
        break;
      case R.id.iv_ad_1:
        handleBannerClick(bottomBanner1);
        break;
      case R.id.iv_ad_2:
        handleBannerClick(bottomBanner2);
        break;
      case R.id.ll_hot_news_title:
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "", FG_InformationTab.createArguments(true)));
        break;
      case R.id.iv_gift:
        String url = AppConstants.H5_DOMAIN_API + AppConstants.ACTIVITY_INDEX_PATH;
        H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.home_activity), 2023, true);
        break;
      case R.id.iv_new_notices:
        // Expands the strip at once and remembers that choice. Flipping restarts when the slide-in
        // animation ends, provided more than one notice is present.
        ll_new_notices.setVisibility(View.VISIBLE);
        iv_new_notices.setVisibility(View.GONE);
        noticesExpanded = true;
        //显示notices
        Animation anima_open = AnimationUtils.makeInAnimation(getActivity(), false);
        anima_open.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            iv_new_notices.setVisibility(View.GONE);
            if (vf_notices.getChildCount() > 1 && !vf_notices.isFlipping()) {
              vf_notices.startFlipping();
            }
          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        ll_new_notices.setAnimation(anima_open);
        break;
      case R.id.iv_new_msg_close:
        //关闭，显示小红点
        noticesExpanded = false;
        if (vf_notices.getChildCount() > 1 && vf_notices.isFlipping()) {
          vf_notices.stopFlipping();
        }
        ll_new_notices.setVisibility(View.GONE);
        Animation animation_close = AnimationUtils.makeOutAnimation(getActivity(), true);
        animation_close.setAnimationListener(new Animation.AnimationListener() {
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
        ll_new_notices.setAnimation(animation_close);
        break;
      case R.id.ll_buy_price:
        // Builds a one-off list of fixed stakes (10, 20, 50, 100, 500) in a dialog. Picking one
        // updates betMultiple, the price label and the expected bonus, then closes the dialog.
        final ListView listView = new ListView(getActivity());
        final MoneyAdapter adapter = new MoneyAdapter(getActivity());
        listView.setAdapter(adapter);
        final List<Integer> options = new ArrayList<>();
        options.add(10);
        options.add(20);
        options.add(50);
        options.add(100);
        options.add(500);
        adapter.setDatas(options);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            betMultiple = options.get(position);
            tv_price.setText(String.valueOf(betMultiple) + getResources().getString(R.string.yuan));
            updatePriceAndBonus(spValues);
            priceDialog.dismiss();
          }
        });
        priceDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, DialogHelper.DialogStyle.INFO, null,
            getResources().getString(R.string.cancel), null, listView, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                priceDialog.dismiss();
              }
            }, null);
        priceDialog.show();
        break;
      case R.id.btn_buy:
        buyFootball();
        break;
      case R.id.iv_refresh:
        refreshRandomNumbers(isSuperLottoType);
        break;
      case R.id.view_letou_zhuijia:
        // The icon is chosen from the value before the flip, so icon_hook_2 shows while chase is
        // on and icon_hook while it is off.
        if (isChaseSelected) {
          iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
        } else {
          iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
        }
        isChaseSelected = !isChaseSelected;
        break;
      case R.id.btn_random_buy:
        randomNumBuy();
        break;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Log.i("fg_home_new", "hidden " + hidden);
    if (!hidden) {
      // Flippers run only while the tab is visible and hold more than one item, and the notices
      // are refetched each time it reappears.
      if (vf_notices != null && vf_notices.getChildCount() > 1 && !vf_notices.isFlipping()) {
        vf_notices.startFlipping();
      }
      if (vf_prize != null && vf_prize.getChildCount() > 1 && !vf_prize.isFlipping()) {
        vf_prize.startFlipping();
      }
      // Coming back to the tab asks for a token check and refetches the notices, since login state
      // or the notices may have changed while it was hidden.
      EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));
      refreshNotices();
      if (pendingMasterHb) {
        masterHb2();
        pendingMasterHb = false;
      }
    } else {
      // Flippers are stopped while the tab is hidden and restarted on return, so they do not
      // animate off screen.
      if (vf_notices != null && vf_notices.isFlipping()) {
        vf_notices.stopFlipping();
      }
      if (vf_prize != null && vf_prize.isFlipping()) {
        vf_prize.stopFlipping();
      }
    }
  }

  /**
   * Asks for the activity popup banner. When it is not shown, masterHb2 runs and pendingMasterHb
   * is set, so masterHb2 runs again the next time the tab is shown.
   */
  protected void showActivityPopup() {
    HmRequestApi.getActivityPop(getActivity(), new HttpSubscriber(getActivity()) {
      @Override
      protected void _onNext(Object data) {
        BN_HomeBanner banner = (BN_HomeBanner) data;
        handlePopupBanner(banner);
      }

      protected void handlePopupBanner(BN_HomeBanner banner) {
        if (banner != null) {
          // The defaults are time 0 and an empty link. Time 0 formats to a date different from
          // today, so the first check always passes the date test.
          long lastTimes = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0L);
          long nowTimes = System.currentTimeMillis();
          String lastLink = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");
          Date last = new Date(lastTimes);
          Date now = new Date(nowTimes);
          String formatLast = DateUtils.formatDate(last, DateUtils.DATE_PATTERN);
          String formatNow = DateUtils.formatDate(now, DateUtils.DATE_PATTERN);

          // The popup shows when the banner link is non-empty and differs from the last shown
          // link, or when the last show was on a different day under DateUtils.DATE_PATTERN. A
          // banner with no cover is never shown and falls through to masterHb2.
          if ((!TextUtils.isEmpty(banner.getLink()) && !banner.getLink().equals(lastLink)) || !formatLast.equals(formatNow)) {
            if (!TextUtils.isEmpty(banner.getCover())) {
              appSharedPreferences.put("HOME_ACTIVTY_POP", System.currentTimeMillis());
              appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", banner.getLink());
              FG_AD_Dialog newDialog = new FG_AD_Dialog();
              Bundle bundle = FG_AD_Dialog.newBannerArgs(banner);
              newDialog.setArguments(bundle);
              newDialog.show(getChildFragmentManager(), "FG_AD_Dialog");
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
      protected void _onError(BN_Exception exception) {

      }
    }, false, mLifeCycleEvents);
  }

  /**
   * Expected bonus is the selected SP value times the chosen amount. For example, "2.15" × 20
   * gives 43.0 before PriceFormatter.format. Nothing changes while spValues is null, which
   * is the case before any recommendation has loaded. With no option picked (-1), the bonus shows
   * "0".
   */
  protected void updatePriceAndBonus(String[] spValues) {
    if (spValues != null) {
      tv_price.setText(String.valueOf(betMultiple) + getResources().getString(R.string.yuan));
      if (selectedSpIndex < 0) {
        tv_bonus_price.setText("0");
        btn_buy.setText(getResources().getString(R.string.quick_buy));
      } else {
        // Parses the selected SP string as a float, so a non-numeric entry in spValues would throw
        // here.
        double result = PriceFormatter.format(Float.parseFloat(spValues[selectedSpIndex]) * betMultiple);
        tv_bonus_price.setText(String.valueOf(result));
        btn_buy.setText(getResources().getString(R.string.buy_hint_2, betMultiple));
      }
    }
  }

  /**
   * Restyles the three outcome boxes so the chosen one gets the color_06 fill and highlighted
   * text. It then stores the pick as the single entry of the match's spf list, or of its rqspf
   * list when SPSPF is empty, and recomputes the bonus.
   */
  protected void selectSpOption(int index) {
    selectedSpIndex = index;
    GradientDrawable background1 = null;
    GradientDrawable background2 = null;
    GradientDrawable background3 = null;
    if (index == 0) {
      background1 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_06),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      background2 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_05),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      background3 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_05),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      tv_win_name.setTextColor(getResources().getColor(R.color.color_05));
      tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_05));
      tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
      tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));
      tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
      tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));
    } else if (index == 1) {
      tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
      tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));
      tv_flat_name.setTextColor(getResources().getColor(R.color.color_05));
      tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_05));
      tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
      tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));
      background1 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_05),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      background2 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_06),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      background3 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_05),
          getResources().getColor(R.color.color_04), 0.5f, 5);
    } else {
      tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
      tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));
      tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
      tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));
      tv_lose_name.setTextColor(getResources().getColor(R.color.color_05));
      tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_05));
      background1 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_05),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      background2 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_05),
          getResources().getColor(R.color.color_04), 0.5f, 5);
      background3 = DrawableUtil.createShapeDrawable(getActivity(),
          DrawableUtil.ShapeType.RECTANGLE,
          getResources().getColor(R.color.color_06),
          getResources().getColor(R.color.color_04), 0.5f, 5);
    }
    ll_win.setBackgroundDrawable(background1);
    ll_flat.setBackgroundDrawable(background2);
    ll_lose.setBackgroundDrawable(background3);
    // updateRecommend empties SPSPF for handicap matches (rqState 1), so an empty SPSPF sends the
    // pick to the handicap list. Each list is cleared first, so only one outcome is ever sent.
    if (!TextUtils.isEmpty(footballGameInfo.getSPSPF())) {
      footballGameInfo.getSpfList().clear();
      footballGameInfo.getSpfList().add(index);
    } else {
      footballGameInfo.getRqspfList().clear();
      footballGameInfo.getRqspfList().add(index);
    }
    updatePriceAndBonus(spValues);
  }

  /**
   * Gives the match card its default look: a plain frame, three unselected outcome boxes, the
   * stake box and a color_06 buy button.
   */
  protected void initSpButtonStyles() {
    GradientDrawable background =
        DrawableUtil.createShapeDrawable(getActivity(),
            DrawableUtil.ShapeType.RECTANGLE,
            getResources().getColor(R.color.color_05),
            getResources().getColor(R.color.color_05), 0.5f, 5);
    ll_jingcai.setBackgroundDrawable(background);
    GradientDrawable background1 = DrawableUtil.createShapeDrawable(getActivity(),
        DrawableUtil.ShapeType.RECTANGLE,
        getResources().getColor(R.color.color_05),
        getResources().getColor(R.color.color_04), 0.5f, 5);
    GradientDrawable background2 = DrawableUtil.createShapeDrawable(getActivity(),
        DrawableUtil.ShapeType.RECTANGLE,
        getResources().getColor(R.color.color_05),
        getResources().getColor(R.color.color_04), 0.5f, 5);
    GradientDrawable background3 = DrawableUtil.createShapeDrawable(getActivity(),
        DrawableUtil.ShapeType.RECTANGLE,
        getResources().getColor(R.color.color_05),
        getResources().getColor(R.color.color_04), 0.5f, 5);
    ll_win.setBackgroundDrawable(background1);
    ll_flat.setBackgroundDrawable(background2);
    ll_lose.setBackgroundDrawable(background3);
    GradientDrawable background4 = DrawableUtil.createShapeDrawable(getActivity(),
        DrawableUtil.ShapeType.RECTANGLE,
        getResources().getColor(R.color.color_05),
        getResources().getColor(R.color.color_04), 0.5f, 5);
    ll_buy_price.setBackgroundDrawable(background4);
    GradientDrawable background5 = DrawableUtil.createShapeDrawable(getActivity(),
        DrawableUtil.ShapeType.RECTANGLE,
        getResources().getColor(R.color.color_06),
        getResources().getColor(R.color.color_06), 0, 5);
    btn_buy.setBackgroundDrawable(background5);
  }

  protected void initRandomButtonStyles() {
    GradientDrawable background =
        DrawableUtil.createShapeDrawable(getActivity(),
            DrawableUtil.ShapeType.RECTANGLE,
            getResources().getColor(R.color.color_05),
            getResources().getColor(R.color.color_05), 0, 5);
    ll_random.setBackgroundDrawable(background);
    GradientDrawable background5 = DrawableUtil.createShapeDrawable(getActivity(),
        DrawableUtil.ShapeType.RECTANGLE,
        getResources().getColor(R.color.color_06),
        getResources().getColor(R.color.color_06), 0, 5);
    btn_random_buy.setBackgroundDrawable(background5);
  }

  protected void buyFootball() {
    // At least one outcome must be picked. The order then needs a logged-in user, and the pay page
    // opens only after the person-detail request succeeds, although its data is not read.
    if (footballGameInfo.getSpfList().size() == 0 && footballGameInfo.getRqspfList().size() == 0) {
      ToastUtil.showToast(getActivity(), getResources().getString(R.string.selected_less_one_item));
    } else {
      if (ISLOGIN) {
        ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
          @Override
          protected void _onNext(Object data) {
            BN_Person_Info bn_person_info = (BN_Person_Info) data;
            handlePersonInfo(bn_person_info);
          }

          protected void handlePersonInfo(BN_Person_Info personInfo) {
            List<BN_Football_Game_Info> items = new ArrayList<>();
            items.add(footballGameInfo);
            // The stake is halved into the order multiple because buildFootballOrder prices each
            // unit at 2. For example, 20 yuan becomes a multiple of 10 and a total of 10 × 2 = 20.
            String footballData = buildFootballOrder(items, recommendLotteryId, betMultiple / 2);
            H5_PageForward.h5PayPage(getActivity(),
                AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_PAY,
                getResources().getString(R.string.pay_page),
                1001, true, footballData);
          }

          @Override
          protected void _onError(BN_Exception exception) {

          }
        }, false, mLifeCycleEvents);
      } else {
        toLogin();
      }
    }
  }

  /**
   * Chooses the ball layout, six red and one blue for super lotto and five red and two blue
   * otherwise, then draws new numbers into it.
   */
  protected void refreshRandomNumbers(boolean isSuperLotto) {
    if (isSuperLotto) {
      redBallViews = new TextView[]{
          tv_random_1, tv_random_2, tv_random_3,
          tv_random_4, tv_random_5, tv_random_6
      };
      blueBallViews = new TextView[]{tv_random_7};
      generateRandomBalls(true, redBallViews, blueBallViews);
    } else {
      redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3,
          tv_random_4, tv_random_5
      };
      blueBallViews = new TextView[]{tv_random_6, tv_random_7};
      generateRandomBalls(false, redBallViews, blueBallViews);
    }
  }

  private void generateRandomBalls(boolean isSuperLotto, TextView[] redBallViews, TextView[] blueBallViews) {
    if (isSuperLotto) {
      // Passes (min, max, count) style arguments to LotteryUtil.randomDistinct. Both results are
      // sorted so the balls read in ascending order.
      redBalls = LotteryUtil.randomDistinct(1, 33, 6);
      blueBalls = LotteryUtil.randomDistinct(1, 16, 1);
    } else {
      redBalls = LotteryUtil.randomDistinct(1, 35, 5);
      blueBalls = LotteryUtil.randomDistinct(1, 12, 2);
    }
    Arrays.sort(redBalls);
    Arrays.sort(blueBalls);

    // Indexes the view arrays by result length, so each requested count must not exceed the number
    // of slots, six plus one or five plus two.
    for (int i = 0; i < redBalls.length; i++) {
      setBallStyle(true, redBallViews[i]);
      String red = LotteryUtil.padTwoDigits(redBalls[i]);
      redBallViews[i].setText(red);
    }
    for (int i = 0; i < blueBalls.length; i++) {
      setBallStyle(false, blueBallViews[i]);
      String blue = LotteryUtil.padTwoDigits(blueBalls[i]);
      blueBallViews[i].setText(blue);
    }
  }

  /**
   * Outlined style for a random pick: a light fill, a coloured border and coloured text. The
   * corner value 16 rounds the ball.
   */
  protected void setBallStyle(boolean isRed, TextView view) {
    GradientDrawable background = null;
    if (isRed) {
      background =
          DrawableUtil.createShapeDrawable(getActivity(),
              DrawableUtil.ShapeType.RECTANGLE,
              getResources().getColor(R.color.color_08),
              getResources().getColor(R.color.color_06), 0.5f, 16);
      view.setTextColor(getResources().getColor(R.color.color_06));
    } else {
      background =
          DrawableUtil.createShapeDrawable(getActivity(),
              DrawableUtil.ShapeType.RECTANGLE,
              getResources().getColor(R.color.color_09),
              getResources().getColor(R.color.color_07), 0.5f, 16);
      view.setTextColor(getResources().getColor(R.color.color_07));
    }
    view.setBackgroundDrawable(background);
  }

  /**
   * Filled style for previous winning numbers: a solid coloured ball with color_05 text, which
   * sets them apart from random picks.
   */
  protected void setBallHighlight(boolean isRed, TextView view) {
    GradientDrawable background = null;
    if (isRed) {
      background =
          DrawableUtil.createShapeDrawable(getActivity(),
              DrawableUtil.ShapeType.RECTANGLE,
              getResources().getColor(R.color.color_06),
              getResources().getColor(R.color.color_06), 0.5f, 16);
      view.setTextColor(getResources().getColor(R.color.color_05));
    } else {
      background =
          DrawableUtil.createShapeDrawable(getActivity(),
              DrawableUtil.ShapeType.RECTANGLE,
              getResources().getColor(R.color.color_07),
              getResources().getColor(R.color.color_07), 0.5f, 16);
      view.setTextColor(getResources().getColor(R.color.color_05));
    }
    view.setBackgroundDrawable(background);
  }

  protected void randomNumBuy() {
    if (isRandomOpen) {
      // An open lottery sends the user to the prize detail for the previous issue, whose ID was
      // stored as the button tag in updateRecommend.
      Bundle argument = FG_NumLotteryDetailPrize.createArguments(randomLotteryId, btn_random_buy.getTag() + "");
      Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", argument);
      startActivity(intent);
    } else {
      if (ISLOGIN) {
        ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
          @Override
          protected void _onNext(Object data) {
            BN_Person_Info bn_person_info = (BN_Person_Info) data;
            handlePersonInfo(bn_person_info);
          }

          protected void handlePersonInfo(BN_Person_Info personInfo) {
            // Wraps the current random draw into one bet of selected balls, formatted with two
            // digits by LotteryUtil.padTwoDigits.
            List<BN_Shuangse_Ball_Bet> bet = new ArrayList<>();
            BN_Shuangse_Ball_Bet ball_bet = new BN_Shuangse_Ball_Bet();
            List<BN_Num> redBalls = new ArrayList<>();
            for (int i = 0; i < FG_Home_New.this.redBalls.length; i++) {
              BN_Num num = new BN_Num();
              num.setSelected(true);
              num.setRedBall(true);
              num.setBallNum(LotteryUtil.padTwoDigits(FG_Home_New.this.redBalls[i]));
              redBalls.add(num);
            }
            ball_bet.setRedBalls(redBalls);
            List<BN_Num> blueBalls = new ArrayList<>();
            for (int i = 0; i < FG_Home_New.this.blueBalls.length; i++) {
              BN_Num num = new BN_Num();
              num.setSelected(true);
              num.setRedBall(false);
              num.setBallNum(LotteryUtil.padTwoDigits(FG_Home_New.this.blueBalls[i]));
              blueBalls.add(num);
            }
            ball_bet.setBlueBalls(blueBalls);
            bet.add(ball_bet);
            String data = "";
            // Lottery 3 uses buildNormalOrder. Every other lottery carries the chase flag and uses
            // buildChaseOrder, which derives its play type and price from that flag.
            if (randomLotteryId == 3) {
              data = buildNormalOrder(bet, randomLotteryId, randomIssueId);
            } else {
              ball_bet.setZhuihao(isChaseSelected);
              data = buildChaseOrder(bet, randomLotteryId, randomIssueId);
            }
            H5_PageForward.h5PayPage(getActivity(),
                AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_PAY,
                getResources().getString(R.string.pay_page),
                1001, true, data);
          }

          @Override
          protected void _onError(BN_Exception exception) {

          }
        }, false, mLifeCycleEvents);
      } else {
        toLogin();
      }
    }
  }

  /**
   * Fills both recommendation cards. Each card is shown only when its part of the response exists
   * and has a non-zero ID, and is hidden otherwise.
   */
  protected void updateRecommend(BN_Home_Recommond recommond) {
    BN_Recommond_Lottery_Number number = recommond.getNumber();
    BN_Recommond_JC recommend = recommond.getRecommend();
    if (number != null && number.getID() != 0) {
      randomLotteryId = number.getLotteryID();
      randomIssueId = number.getID() + "";
      issueName = number.getName();
      lotteryName = number.getLotteryName();
      // isOpen == 1 switches the number card to show the previous draw. Otherwise it shows a fresh
      // random pick with the buy deadline and a refresh button.
      isRandomOpen = number.isOpen() == 1 ? true : false;
      rl_lottery_random.setVisibility(View.VISIBLE);
      // The previous issue ID travels as the button tag and is read back in randomNumBuy.
      btn_random_buy.setTag(number.getPreID());
      if (isRandomOpen) {
        view_letou_zhuijia.setVisibility(View.GONE);
        tv_lottery_random_game_name.setText(number.getLotteryName() + number.getPreName());
        iv_hint.setImageResource(R.drawable.ttfont3);
        btn_random_buy.setText(getResources().getString(R.string.prize_detail));
        tv_random_time_end.setVisibility(View.GONE);
        iv_refresh.setVisibility(View.GONE);
        if (randomLotteryId == 3) {
          showRandomWinNumbers(number.getPreWinNumber(), true);
          isSuperLottoType = true;
        } else {
          showRandomWinNumbers(number.getPreWinNumber(), false);
          isSuperLottoType = false;
        }
        tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
      } else {
        tv_lottery_random_game_name.setText(number.getLotteryName() + number.getName());
        tv_price_desc.setTextColor(getResources().getColor(R.color.color_03));
        iv_hint.setImageResource(R.drawable.ttfont2);
        btn_random_buy.setText(getResources().getString(R.string.quick_buy));
        tv_random_time_end.setVisibility(View.VISIBLE);
        iv_refresh.setVisibility(View.VISIBLE);
        tv_random_time_end.setText(number.getBuyEndTime());
        if (randomLotteryId == 3) {
          refreshRandomNumbers(true);
          isSuperLottoType = true;
          view_letou_zhuijia.setVisibility(View.GONE);
        } else {
          refreshRandomNumbers(false);
          isSuperLottoType = false;
          view_letou_zhuijia.setVisibility(View.VISIBLE);
        }
      }
      tv_price_desc.setText(number.getTitle());
    } else {
      rl_lottery_random.setVisibility(View.GONE);
    }

    if (recommend != null && recommend.getLotteryID() != 0) {
      rl_lottery_extends.setVisibility(View.VISIBLE);
      recommendLotteryId = recommend.getLotteryID();
      String wkName = recommend.getWkName();
      String hTeam = recommend.getHTeam();
      String vTeam = recommend.getVTeam();
      String mNo = recommend.getMNo();
      String leagueName = recommend.getLeagueName();
      String sp = recommend.getSP();
      int rqState = recommend.getRQState();
      String endTime = recommend.getEndTime();
      String issueNo = recommend.getIssueNo();
      int issueID = recommend.getIssueID();
      // The match object is reused across refreshes, so a pick stored in its spf or rqspf list
      // survives until selectSpOption replaces it.
      if (footballGameInfo == null) {
        footballGameInfo = new BN_Football_Game_Info();
      }
      footballGameInfo.setIssueNo(issueNo);
      footballGameInfo.setEndTime(endTime);
      footballGameInfo.setLeagueName(leagueName);
      footballGameInfo.setHTeam(hTeam);
      footballGameInfo.setVTeam(vTeam);
      footballGameInfo.setWkName(wkName);
      footballGameInfo.setMNo(mNo);
      footballGameInfo.setIssueID(issueID);
      // Handicap matches store the SP string as SPRQS and clear SPSPF. That empty SPSPF is what
      // selectSpOption and buildFootballOrder check.
      if (rqState == 1) {
        footballGameInfo.setSPRQS(sp);
        footballGameInfo.setSPSPF("");
      } else {
        footballGameInfo.setSPSPF(sp);
      }
      rl_lottery_extends.setVisibility(View.VISIBLE);
      tv_lottery_type_name.setText(recommend.getLeagueName());
      tv_lottery_game_name.setText(recommend.getLeagueName());
      tv_time_end.setText(recommend.getEndTime());
      tv_win_name.setText(recommend.getHTeam() + " " + getResources().getString(R.string.win_hint));
      tv_lose_name.setText(recommend.getVTeam() + " " + getResources().getString(R.string.win_hint));
      if (recommend.getRQState() == 1) {
        String textContent = recommend.getSP();
        // A handicap SP string needs four comma-separated values, the fourth being the handicap
        // shown in the flat label. For "1.85,3.20,4.10,-1" the boxes show 1.85, 3.20 and 4.10, and
        // "-1" goes into home_recommond_flat.
        spValues = textContent.split(",");
        tv_win_sp_content.setText(spValues[0]);
        tv_flat_sp_content.setText(spValues[1]);
        tv_lose_sp_content.setText(spValues[2]);
        String flatName = getResources().getString(R.string.home_recommond_flat, spValues[3]);
        SpannableStringBuilder builder = new SpannableStringBuilder(flatName);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
        // Colours the whole flat label except its last character.
        builder.setSpan(foregroundColorSpan, 0, flatName.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_flat_name.setText(builder);
      } else {
        String textContent = recommend.getSP();
        // A plain match needs at least three SP values, used in win, flat, lose order.
        spValues = textContent.split(",");
        tv_win_sp_content.setText(spValues[0]);
        tv_flat_sp_content.setText(spValues[1]);
        tv_lose_sp_content.setText(spValues[2]);
      }
      // Refreshes the price label and bonus with the new SP values, using whatever index was
      // selected before.
      updatePriceAndBonus(spValues);
    } else {
      rl_lottery_extends.setVisibility(View.GONE);
    }
  }

  protected void showRandomWinNumbers(String winNumber, boolean isSuperLottoType) {
    if (isSuperLottoType) {
      redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3,
          tv_random_4, tv_random_5, tv_random_6
      };
      blueBallViews = new TextView[]{tv_random_7};
    } else {
      redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3,
          tv_random_4, tv_random_5
      };
      blueBallViews = new TextView[]{tv_random_6, tv_random_7};
    }
    fillWinNumbers(winNumber, redBallViews, blueBallViews, isSuperLottoType);
  }

  /**
   * Parses a draw string shaped "reds+blues", with numbers separated by spaces. A string without
   * "+" changes nothing.
   */
  protected void fillWinNumbers(String winNumber, TextView[] redBallViews, TextView[] blueBallViews, boolean isSuperLotto) {
    if (winNumber.contains("+")) {
      String[] result = winNumber.split("\\+");
      String[] redBallStr = result[0].split(" ");
      String[] blueBallStr = null;
      // Super lotto takes everything after "+" as one blue ball, while the other layout splits it
      // on spaces. For example, "01 05 12 20 33+07 11" gives five red balls and the blue balls 07
      // and 11.
      if (isSuperLotto) {
        blueBallStr = new String[]{result[1]};
      } else {
        blueBallStr = result[1].split(" ");
      }
      for (int i = 0; i < redBallStr.length; i++) {
        setBallHighlight(true, redBallViews[i]);
        String red = redBallStr[i];
        redBallViews[i].setText(red);
      }
      for (int i = 0; i < blueBallStr.length; i++) {
        setBallHighlight(false, blueBallViews[i]);
        String blue = blueBallStr[i];
        blueBallViews[i].setText(blue);
      }
    }
  }

  /**
   * 投注号码
   */
  protected String buildFootballOrder(List<BN_Football_Game_Info> payList, int lotteryID, int moneyNum) {
    // Builds the match order as JSON for the pay page. The total is moneyNum × 2 and the expected
    // win is copied from the bonus label.
    HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
    lotteryBuy.setLotteryID(lotteryID);
    lotteryBuy.setIssueID(payList.get(0).getIssueID() + "");
    lotteryBuy.setLotteryName(getResources().getString(R.string.jc_football));
    lotteryBuy.setMulti(moneyNum);
    lotteryBuy.setIsStopWin(0);
    lotteryBuy.setChaseCount(0);
    lotteryBuy.setRecommendType(0);
    lotteryBuy.setRecommendMsg("");
    lotteryBuy.setTotalMoney(String.valueOf(moneyNum * 2/*注数 * 2*/));
    lotteryBuy.setUserCode(TOKEN);
    // Read from the label, so updatePriceAndBonus must already have run for the current pick.
    lotteryBuy.setExpectWinMoney(tv_bonus_price.getText().toString());
    List<HM_PayNumber> hmPayNumbers = new ArrayList<>();
    HM_PayNumber payNumber = new HM_PayNumber();
    payNumber.setMoney("2");
    StringBuffer numberBuffer = new StringBuffer();
    for (BN_Football_Game_Info bet : payList) {
      StringBuffer buffer = new StringBuffer();
      //主客赢
      List<Integer> spfList = bet.getSpfList();
      //让球赢
      List<Integer> rqspfList = bet.getRqspfList();
      // Each match is written as "issueNo=" followed by its outcome codes. The spf codes use the
      // prefix "1_" and the handicap codes "2_".
      buffer.append(bet.getIssueNo() + "=");
      if (spfList.size() > 0) {
        // A caret separates the two parts only when the text built so far already contains an
        // underscore.
        if (buffer.toString().contains("_")) {
          buffer.append("^");
        }
        String tempWinResult = LotteryUtil.joinLocalizedIds(getActivity(), spfList, bet.getIssueNo(), "spf.properties", "1_");
        buffer.append(tempWinResult);
      }
      if (rqspfList.size() > 0) {
        if (buffer.toString().contains("_")) {
          buffer.append("^");
        }
        String tempWinResult = LotteryUtil.joinLocalizedIds(getActivity(), rqspfList, bet.getIssueNo(), "spf.properties", "2_");
        buffer.append(tempWinResult);
      }
      numberBuffer.append(buffer).append(",");
    }
    // Play type 102 is used for handicap matches, where SPSPF is empty, and 101 otherwise.
    payNumber.setPlayTypeID(TextUtils.isEmpty(footballGameInfo.getSPSPF()) ? 102 : 101);
    // Drops the trailing comma and adds "|1*1", so with one match the number is
    // "issueNo=codes|1*1".
    payNumber.setNumber(numberBuffer.substring(0, numberBuffer.length() - 1) + new StringBuffer("|").append("1*1").toString());

    hmPayNumbers.add(payNumber);
    lotteryBuy.setNumber(hmPayNumbers);
    Gson gson = new Gson();
    String jsonData = gson.toJson(lotteryBuy);
    return jsonData;
  }

  /**
   * 投注号码
   */
  protected String buildNormalOrder(List<BN_Shuangse_Ball_Bet> payList, int lotteryID, String issueID) {
    HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
    lotteryBuy.setLotteryID(lotteryID);
    lotteryBuy.setIssueID(issueID);
    lotteryBuy.setIssueName(issueName);
    lotteryBuy.setLotteryName(lotteryName);
    lotteryBuy.setMulti(1);
    lotteryBuy.setIsStopWin(0);

    // A chase count of 1 is sent even for this single-issue order.
    lotteryBuy.setChaseCount(1);

    lotteryBuy.setRecommendType(0);
    lotteryBuy.setRecommendMsg("");
    lotteryBuy.setUserCode(TOKEN);

    int totalMoney = 0;
    List<HM_PayNumber> hmPayNumbers = new ArrayList<>();
    List<BN_Shuangse_Ball_Bet> singleList = new ArrayList<>();
    List<BN_Shuangse_Ball_Bet> dantuoList = new ArrayList<>();
    for (BN_Shuangse_Ball_Bet item : payList) {
      // Bets are split by whether they have dantuo red balls. Only the single list is written into
      // the order.
      if (item.getDantuoRedBalls().size() > 0) {
        dantuoList.add(item);
      } else {
        singleList.add(item);
      }
    }
    if (singleList.size() > 0) {
      //单式投注
      HM_PayNumber payNumber = new HM_PayNumber();
      payNumber.setPlayTypeID(301);
      String result = "";
      int money = 0;
      for (BN_Shuangse_Ball_Bet bet : singleList) {
        List<BN_Num> redBalls = bet.getRedBalls();
        List<BN_Num> blueBalls = bet.getBlueBalls();
        int redCount = LotteryUtil.countSelected(redBalls);
        int blueCount = LotteryUtil.countSelected(blueBalls);
        // Each bet's price comes from LotteryUtil.calcPick6Result, given the counts of selected
        // red and blue balls and a unit price of 2.
        money += LotteryUtil.calcPick6Result(redCount, blueCount, 2).getAccountMoney();
        String redResutl = "";
        String blueResutl = "";
        for (BN_Num redBall : redBalls) {
          redResutl += redBall.getBallNum() + " ";
        }
        for (BN_Num blueBall : blueBalls) {
          blueResutl += blueBall.getBallNum() + " ";
        }
        redResutl = redResutl.trim();
        blueResutl = blueResutl.trim();
        // Each bet becomes "reds+blues" with space-separated numbers, and bets are joined with
        // ";". The trailing ";" is removed below, giving for example "01 05 12 20 33 06+09".
        result += redResutl + "+" + blueResutl + ";";
      }
      payNumber.setNumber(result.substring(0, result.length() - 1));
      payNumber.setMoney(String.valueOf(money));
      hmPayNumbers.add(payNumber);
      totalMoney += money;
    }
    // With no single bets the number list stays empty and the total is "0".
    lotteryBuy.setNumber(hmPayNumbers);
    lotteryBuy.setTotalMoney(String.valueOf(totalMoney));
    Gson gson = new Gson();
    String jsonData = gson.toJson(lotteryBuy);
    return jsonData;
  }

  /**
   * 投注号码
   */
  protected String buildChaseOrder(List<BN_Shuangse_Ball_Bet> payList, int lotteryID, String issueID) {
    HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
    lotteryBuy.setLotteryID(lotteryID);
    lotteryBuy.setIssueID(issueID);
    lotteryBuy.setIssueName(issueName);
    lotteryBuy.setLotteryName(lotteryName);
    lotteryBuy.setMulti(1);
    lotteryBuy.setIsStopWin(0);

    lotteryBuy.setChaseCount(1);

    lotteryBuy.setRecommendType(0);
    lotteryBuy.setRecommendMsg("");
    lotteryBuy.setUserCode(TOKEN);

    int totalMoney = 0;
    List<HM_PayNumber> hmPayNumbers = new ArrayList<>();
    List<BN_Shuangse_Ball_Bet> singleList = new ArrayList<>();
    List<BN_Shuangse_Ball_Bet> dantuoList = new ArrayList<>();
    for (BN_Shuangse_Ball_Bet item : payList) {
      if (item.getDantuoRedBalls().size() > 0) {
        dantuoList.add(item);
      } else {
        singleList.add(item);
      }
    }
    if (singleList.size() > 0) {
      //单式投注
      HM_PayNumber payNumber = new HM_PayNumber();
      // The play type is taken from the first single bet only: 403 with chase and 401 without.
      if (singleList.get(0).isZhuihao()) {
        payNumber.setPlayTypeID(403);
      } else {
        payNumber.setPlayTypeID(401);
      }
      String result = "";
      int money = 0;
      for (BN_Shuangse_Ball_Bet bet : singleList) {
        List<BN_Num> redBalls = bet.getRedBalls();
        List<BN_Num> blueBalls = bet.getBlueBalls();
        int redCount = LotteryUtil.countSelected(redBalls);
        int blueCount = LotteryUtil.countSelected(blueBalls);
        // Passes a unit price of 3 for a chase bet and 2 for a plain one to calcFrontBackResult,
        // per bet, and sums the results.
        money += LotteryUtil.calcFrontBackResult(redCount, blueCount, bet.isZhuihao() ? 3 : 2).getAccountMoney();
        String redResutl = "";
        String blueResutl = "";
        for (BN_Num redBall : redBalls) {
          redResutl += redBall.getBallNum() + " ";
        }
        for (BN_Num blueBall : blueBalls) {
          blueResutl += blueBall.getBallNum() + " ";
        }
        redResutl = redResutl.trim();
        blueResutl = blueResutl.trim();
        result += redResutl + "+" + blueResutl + ";";
      }
      // Bets are joined the same way as in buildNormalOrder. The summed money is stored both on
      // the pay number and as the order total.
      payNumber.setNumber(result.substring(0, result.length() - 1));
      payNumber.setMoney(String.valueOf(money));
      hmPayNumbers.add(payNumber);
      totalMoney += money;
    }
    lotteryBuy.setNumber(hmPayNumbers);
    lotteryBuy.setTotalMoney(String.valueOf(totalMoney));
    Gson gson = new Gson();
    String jsonData = gson.toJson(lotteryBuy);
    return jsonData;
  }
}
