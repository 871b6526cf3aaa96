/*
 * Drives the "my" tab: it shows the avatar, nickname, balance, sign-in box, red-packet count,
 * unread-message badge and up to two ad images, and routes each tap to a native page, an H5 page
 * or the login flow. On resume, and whenever the tab becomes visible again, refreshHomeData
 * re-reads user state and fetches sign-in info and the person detail. It stores that detail in
 * userSharedPreferences and then redraws everything through refreshLoginState. Banners are fetched
 * only once, when the view is created. EventBus events for login, logout and the red point feed
 * into the same refresh paths, and the balance mask choice persists in appSharedPreferences across
 * launches.
 */
package com.brilano.dongchidi.activity.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.god.FG_MyFollowOrders;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.my.bank.FG_Bank_Drawing;
import com.brilano.dongchidi.activity.my.bank.FG_Bind_Bank;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_ID_Card;
import com.brilano.dongchidi.activity.my.personinfo.FG_PersonInfo;
import com.brilano.dongchidi.activity.my.setting.FG_Setting;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MySpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.login.hm.HM_UserIDGuid;
import com.brilano.dongchidi.bean.my.BN_Person_Info;
import com.brilano.dongchidi.bean.my.BN_SignInfo;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.customview.BadgeView;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class FG_My_New_2 extends FG_Tab {

    /**
     * banner
     */
    List<BN_HomeBanner> banners;
    /**
     * ButterKnife-injected views. updateMessageBadge tests ivMessage for null before touching any
     * of them, because it can be reached from an event while no view is bound.
     */
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_messagebox_total)
    FrameLayout flMessageboxTotal;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_complete_info)
    TextView tvCompleteInfo;
    @BindView(R.id.ll_improve)
    LinearLayout llImprove;
    @BindView(R.id.iv_drawing)
    ImageView ivDrawing;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;
    @BindView(R.id.rl_follow_orders)
    RelativeLayout rlFollowOrders;
    @BindView(R.id.rl_buy_list)
    RelativeLayout rlBuyList;
    @BindView(R.id.rl_chase_num_list)
    RelativeLayout rlChaseNumList;
    /**
     * The extend row and the transport row below are mutually exclusive: refreshLoginState shows
     * exactly one pair, chosen by UNION_USER, for a logged-in user.
     */
    @BindView(R.id.rl_extend)
    RelativeLayout rlExtend;
    @BindView(R.id.view_line_extend)
    View view_line_extend;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_view_transport)
    RelativeLayout rl_view_transport;
    @BindView(R.id.view_line_transport)
    View view_line_transport;



    /**
     * 消息未读标识
     */
    protected BadgeView messageBadge;
    /**
     * 余额显示标识
     */
    private boolean balanceIsHid = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables EventBus delivery for this fragment, which the three @Subscribe handlers further
        // down rely on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The views must be bound before initView and loadBanners run, because both write to bound
        // views.
        View v = bindView(R.layout.fg_my_new_2, container);
    	v = addChildView(v, "");
        initView();
        // Banners load once per view creation. Unlike user data, they aren't reloaded in onResume
        // or onHiddenChanged.
        loadBanners();
        return v;
    }

    /**
     * * 无数据  不展示
     */
    private void loadBanners() {
        // On success the body is handed to handleBannersData. Errors are ignored, so ll_ad keeps
        // its layout-defined visibility and banners stays null, which makes the ad click cases do
        // nothing.
        HmRequestApi.getUCenterBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                handleBannersData((BN_HomeBannerBody) t);
            }

            @Override
            protected void _onError(BN_Exception be) {
            }
        }, false, mLifeCycleEvents);
    }

    private void initView() {
        // Builds rounded rectangles with the same fill and stroke colour: radius 8 for the
        // red-packet count and 15 for the "improve info" pill.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 8f);
        tvHongbao.setBackgroundDrawable(drawable);
        GradientDrawable drawable2 = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_23), getResources().getColor(R.color.color_23), 0, 15f);
        llImprove.setBackgroundDrawable(drawable2);

        // The stored value means "shown", and it defaults to true, so a fresh install displays the
        // balance. Passing the negation turns it into setBalanceState's "hide" argument. For
        // example, a stored true becomes setBalanceState(false), which stores true again and
        // leaves the balance unmasked.
        balanceIsHid = appSharedPreferences.getBoolean("BALANCE_SHOW_STATUS", true);
        setBalanceState(!balanceIsHid);
    }

    /**
     * 余额显示切换显示发生变化
     */
    protected void setBalanceState(boolean isHidden) {
        if (isHidden) {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(false));
            balanceIsHid = false;
            //此处设置SP文件中的键不换，值为false
        } else {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(true));
            balanceIsHid = true;
        }
        resetBalanceShowState(isHidden);
    }

    /**
     * Only changes the eye icon and the TextView's transformation, without touching stored state.
     * PasswordTransformationMethod renders the balance as dots, while
     * HideReturnsTransformationMethod shows it as ordinary text.
     */
    protected void resetBalanceShowState(boolean isHidden) {
        if (isHidden) {
            ivEye.setImageResource(R.drawable.icon_eyec);
            tvBalanceValue.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        } else {
            ivEye.setImageResource(R.drawable.icon_eye);
            tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so data changed on pages opened from this tab appears when
        // the user comes back.
        refreshHomeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onResume doesn't fire when a tab is switched by hide/show, so becoming visible again
        // triggers the same refresh.
        if (!hidden) {
            refreshHomeData();
        }
    }

    /**
     * 刷新首页数据
     */
    private void refreshHomeData() {
        // TOKEN is tested only after getUserInfo(), so an empty TOKEN sends the flow straight to
        // the logged-out redraw without any request.
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            // The sign-in request and the person-detail request run independently, and either may
            // finish first. Failures are swallowed, so on error the screen keeps whatever it
            // showed before.
            ApiRequests.fetchSignInfo(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {

                @Override
                protected void _onNext(Object t) {
                    handleSignData((BN_SignInfo) t);
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            }, false, mLifeCycleEvents);

            // When a token exists, the header, balance and red-packet count are redrawn only on
            // this request's success, because refreshLoginState is called from _onNext rather than
            // after both requests.
            ApiRequests.fetchPersonDetail(this.getActivity(), TOKEN, new HttpSubscriber(this.getActivity()) {

                @Override
                protected void _onNext(Object object) {
                    BN_Person_Info body = (BN_Person_Info) object;
                    // Copies every profile field into userSharedPreferences before the redraw. The
                    // redraw's first step is getUserInfo(), which runs after these writes.
                    userSharedPreferences.put("headImageUrl", (Object) body.getFaceUrl());
                    userSharedPreferences.put("REAL_NAME", (Object) body.getRealityName());
                    userSharedPreferences.put("S_USER_PASSPORTID", Integer.valueOf(body.getID()));
                    userSharedPreferences.put("nickName", (Object) body.getNickName());
                    userSharedPreferences.put("mobile", (Object) body.getMobile());
                    userSharedPreferences.put("DIST_BALANCE", (Object) body.getDistillBalance());// 收益余额
                    userSharedPreferences.put("BALANCE", (Object) body.getBalance());
                    userSharedPreferences.put("ID_CARD_NUM", (Object) body.getIDCardNumber());//身份证号
                    userSharedPreferences.put("ACCOUNT_NAME", (Object) body.getName());//银行卡开户账户
                    userSharedPreferences.put("hav_nickName", Boolean.valueOf(body.isHavNickName()));//是否有昵称
                    userSharedPreferences.put("PWD_LOGIN", Boolean.valueOf(body.isHavPwd()));//是否有密码会员
                    userSharedPreferences.put("HAV_PAY", Boolean.valueOf(body.isHavPay()));//是否有支付密码
                    userSharedPreferences.put("HB_COUNT", Integer.valueOf(body.getHBCount()));


                    // Redraws from the just-stored profile. Reaching this point means the
                    // person-detail call succeeded.
                    refreshLoginState();

                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            }, false, mLifeCycleEvents);
        } else {
            refreshLoginState();
        }
    }

    //更新登录状态
    private void refreshLoginState() {
        // Everything below reads the login fields set by this call, namely ISLOGIN, HEAD_IMG,
        // NICKNAME, BALANCE, UNION_USER, HB_COUNT, MOBILE and ID_CARD_NUM.
        getUserInfo();
        if (ISLOGIN) {
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, ivHead, R.drawable.img_head);

            tvNickname.setText(NICKNAME);

            tvBalanceValue.setText(String.valueOf(BALANCE));
            // Reapplies the persisted mask after setText, so a user who hid the balance still sees
            // dots after each refresh.
            resetBalanceShowState(!balanceIsHid);

            if (UNION_USER) {
                rlExtend.setVisibility(View.VISIBLE);
                view_line_extend.setVisibility(View.VISIBLE);

                rl_view_transport.setVisibility(View.GONE);
                view_line_transport.setVisibility(View.GONE);
            } else {
                rlExtend.setVisibility(View.GONE);
                view_line_extend.setVisibility(View.GONE);

                rl_view_transport.setVisibility(View.VISIBLE);
                view_line_transport.setVisibility(View.VISIBLE);
            }

            // A count of 0 hides the red-packet label entirely. A count of 3, for example, shows
            // "3" on the rounded background made in initView.
            if (HB_COUNT == 0) {
                tvHongbao.setVisibility(View.GONE);
            } else {
                tvHongbao.setVisibility(View.VISIBLE);
                tvHongbao.setText(String.valueOf(HB_COUNT));
            }

            // The "improve info" prompt appears when either the mobile number or the ID card
            // number is missing, and disappears once both are present.
            if (TextUtils.isEmpty(MOBILE) || TextUtils.isEmpty(ID_CARD_NUM)) {
                llImprove.setVisibility(View.VISIBLE);
            } else {
                llImprove.setVisibility(View.GONE);
            }
        } else {
            // In the logged-out branch, the sign box is reset to its unsigned look with the
            // default title, because handleSignData isn't called without a token.
            llSign.setBackgroundResource(R.drawable.sign_bg);
            tvSignTitle.setTextColor(getResources().getColor(R.color.color_03));
            tvSignTitle.setText(getResources().getString(R.string.sign_hongbao));

            // Forces plain text so the "--" placeholder shows even when the mask is on.
            // balanceIsHid itself is left unchanged for the next login.
            tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            ivHead.setImageResource(R.drawable.img_head);
            tvBalanceValue.setText("--");
            tvNickname.setText(getResources().getString(R.string.register_or_login));

            llImprove.setVisibility(View.GONE);
            tvHongbao.setVisibility(View.GONE);

        }
        // Runs for both branches, so the badge is hidden when the user is logged out.
        updateMessageBadge();
    }

    /**
     * 更新消息盒子未读标识
     */
    public void updateMessageBadge() {
        // A null ivMessage means no view is bound, which can happen when an event arrives before
        // onCreateView or after the view is gone. In that case nothing is drawn.
        if (ivMessage == null) {
            return;
        }
        // The badge appears only when the NEW_MSG flag is set and a token exists. If either is
        // missing, an existing badge is hidden.
        boolean haveNewMsg = appSharedPreferences.getBoolean("NEW_MSG", false);
        getUserInfo();
        if (haveNewMsg && !TextUtils.isEmpty(TOKEN)) {

            // The badge is created once, anchored to flMessageboxTotal, and reused afterwards. Its
            // 20×20 size and radius-10 background make a small round dot.
            if (messageBadge == null) {
                messageBadge = new BadgeView(getActivity(), flMessageboxTotal);
                GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                        DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 10f);
                messageBadge.setBackgroundDrawable(drawable);
                messageBadge.setBadgePosition(2);
                messageBadge.setWidth(20);
                messageBadge.setHeight(20);
            }

            // The show and hide calls are guarded by isShown(), so repeated updates don't re-show
            // a visible badge or hide an already hidden one.
            if (!messageBadge.isShown()) {
                messageBadge.show();
            }
        } else {
            if (messageBadge != null && messageBadge.isShown()) {
                messageBadge.hide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            ET_HomePageDataSpecailLogic event) {
        // The red-point event only refreshes the message badge, without reloading user data.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT) {
                updateMessageBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            ET_RegsiterOrLoginSpecailLogic event) {
        // Register or login completion triggers the full network refresh, while logout only
        // redraws from local state. Logout doesn't need a network refresh because
        // refreshLoginState falls into its logged-out branch.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
                refreshHomeData();
        } else if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
                refreshLoginState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            ET_MySpecialLogic event) {
        // Relays the request as a main-activity red-packet event with showRedPoint false. This
        // fragment changes nothing of its own here.
        if (event.taskId == ET_MySpecialLogic.TASKID_HIDE_REDPOINT) {
                ET_AC_Main_SpecialLogic mevent = new ET_AC_Main_SpecialLogic(
                        ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                mevent.setShowRedPoint(false);
                EventBus.getDefault().post(mevent);
        }
    }

    @OnClick({R.id.tv_custom_service, R.id.iv_ad_1, R.id.iv_ad_2, R.id.rl_red_packet,R.id.iv_eye, R.id.rl_follow_orders,
            R.id.iv_message, R.id.ll_money, R.id.ll_improve, R.id.ll_sign, R.id.iv_head, R.id.iv_recharge, R.id.iv_drawing,
            R.id.rl_buy_list, R.id.rl_chase_num_list, R.id.rl_custom_follow_orders, R.id.rl_extend, R.id.rl_setting})
    public void onClick(View v) {
        // Most cases check ISLOGIN and send the user to toLogin() when it is false. Some cases
        // call getUserInfo() first, while others use the value left by the last refresh or badge
        // update.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_custom_service:
                // The title is built from the custom_service_hint format with the app name
                // inserted.
                String urlCustomer = AppConstants.H5_BASE_URL + AppConstants.SIGN_HELP_SERVICE_URL;
                String titleCustomer = getResources().getString(R.string.custom_service_hint,
                        getResources().getString(R.string.app_name));
                H5_PageForward.h5ForwardToH5Page(getActivity(), urlCustomer, titleCustomer, 2023, true);
                break;
            case R.id.iv_ad_1://广告图
                // The first ad image opens the first banner, and only once the banner list has
                // loaded with at least one entry.
                if (banners != null && banners.size() > 0) {
                    handleBannerClick(banners.get(0));
                }
                break;
            case R.id.iv_ad_2://广告图
                // The second ad image is visible only when handleBannersData found two or more
                // banners. It hides this image when exactly one exists.
                if (banners != null && banners.size() > 0) {
                    handleBannerClick(banners.get(1));
                }
                break;
            case R.id.rl_red_packet://红包列表
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.REDBAGS_URL,
                            getResources().getString(R.string.my_red_packet), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_eye: //是否显示余额
                getUserInfo();
                if (ISLOGIN) {
                    // Passing the current "shown" flag toggles it: if the balance is shown it
                    // becomes masked, and vice versa.
                    setBalanceState(balanceIsHid);
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_follow_orders:
                getUserInfo();
                if (ISLOGIN) {
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_MyFollowOrders.class.getName(), "", FG_MyFollowOrders.setNetworkVisible(true));
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_message:
                if (ISLOGIN) {
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_MessageList.class.getName(),
                            getResources().getString(R.string.item_viewflow_message));
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_money:
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.DETAILS_URL,
                            getResources().getString(R.string.money_order_detail), 2003, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_improve:
                if (ISLOGIN) {
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_PersonInfo.class.getName(), "");
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_sign://签到
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.SIGN_ACTIVITIES_URL_ALT,
                            getResources().getString(R.string.sign_hongbao), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_head:
                if (ISLOGIN) {
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_PersonInfo.class.getName(), "");
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_recharge:
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.ROUTE_RECHARGE,
                            getResources().getString(R.string.recharge), 2005, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_drawing:
                if (ISLOGIN) {
                    // Withdrawal requires an ID card on file. Without one, the user goes to the
                    // ID-card binding page first, and the bank list isn't fetched.
                    if (TextUtils.isEmpty(ID_CARD_NUM)) {

                        Intent intentIDCard = AC_ContainFGBase.createIntent(getActivity(),
                                FG_Bind_ID_Card.class.getName(), "");
                        startActivity(intentIDCard);

                    } else {
                        // The bank list decides the next page in handleBankInfoList. If the
                        // request fails, nothing opens.
                        ApiRequests.fetchBankList(getActivity(),
                                TOKEN, new HttpSubscriber<List<BN_Bank>>(getActivity(), true) {
                                    @Override
                                    protected void _onNext(List<BN_Bank> t) {
                                        handleBankInfoList(t);
                                    }
                                    @Override
                                    protected void _onError(BN_Exception be) {
                                    }
                                }, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_buy_list:
                if (ISLOGIN) {
                    // When the app_type string resource equals "109", the page is built from
                    // H5_DOMAIN_API plus a hash route. Otherwise it is built from H5_BASE_URL plus
                    // a route constant. The chase-number case below uses the same rule.
                    if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "#/my/ordercolor",
                                getResources().getString(R.string.buy_list), 2004, true);
                    } else {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.ROUTE_ORDER_COLOR,
                                getResources().getString(R.string.buy_list), 2004, true);
                    }

                } else {
                    toLogin();
                }
                break;
            case R.id.rl_chase_num_list:
                if (ISLOGIN) {
                    if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "#/my/numbers",
                                getResources().getString(R.string.chase_num_list), 2004, true);
                    } else {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.ROUTE_NUMBERS,
                                getResources().getString(R.string.chase_num_list), 2004, true);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_custom_follow_orders:
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "customized/#/",
                            getResources().getString(R.string.order_my_custom), 2023, true);

                } else {
                    toLogin();
                }
                break;
            case R.id.rl_extend:
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + AppConstants.MY_SPREAD_PATH,
                            getResources().getString(R.string.my_extend), 2007, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_setting:
                // Settings is the only destination that opens without a login check.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting.class.getName(), ""));
                break;

        }
    }


    /**
     * Both states use the server-supplied title. Only the background and text colour differ:
     * signed_bg with color_05 when signed, and sign_bg with color_03 when not.
     */
    protected void handleSignData(BN_SignInfo t) {
        String title = t.getShowTitle();
        if (t.isSign()) {
            llSign.setBackgroundResource(R.drawable.signed_bg);
            tvSignTitle.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            llSign.setBackgroundResource(R.drawable.sign_bg);
            tvSignTitle.setTextColor(getResources().getColor(R.color.color_03));
        }
        tvSignTitle.setText(title);
    }

    /**
     * 处理银行卡列表：有卡去提现，无卡去绑卡
     *
     * @param list
     */
    protected void handleBankInfoList(List<BN_Bank> list) {
        // One or more cards opens the withdrawal page. A null or empty list opens card binding
        // with createArguments(2).
        if (list != null && list.size() != 0) {
            Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                    FG_Bank_Drawing.class.getName(), "");
            startActivity(intent);
        } else {
            Bundle bundle = FG_Bind_Bank.createArguments(2);
            Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                    FG_Bind_Bank.class.getName(), "", bundle);
            startActivity(intent);
        }
    }

    /**
     * 处理广告条点击事件
     *
     * @param bannerInfo
     */
    protected void handleBannerClick(BN_HomeBanner bannerInfo) {
        // Boot types 7 and 0 open the banner's own link in an H5 page titled with the banner
        // title. Every other boot type is resolved by BootRouter.
        if (bannerInfo.getBootType() == 7 || bannerInfo.getBootType() == 0) {
            String title = bannerInfo.getTitle();
            String url = bannerInfo.getLink();
            H5_PageForward.h5ForwardToH5Page(getActivity(), url,
                    title, 2023, true);
        } else {
            BootRouter.openBannerTarget(getActivity(), bannerInfo);
        }

    }

    /**
     * 处理获取的banner列表
     *
     * @param bannerInfo
     */
    protected void handleBannersData(BN_HomeBannerBody bannerInfo) {
        // Keeps the list for the ad click handlers, which index into it.
        banners = bannerInfo.getNewses();

        // A null or empty list hides the whole ad row.
        if (banners == null || banners.size() == 0) {//无数据  不展示
            ll_ad.setVisibility(View.GONE);
        } else {
            ll_ad.setVisibility(View.VISIBLE);
            // With a single banner, only the first image is shown. Banners beyond the second are
            // never displayed.
            if (banners.size() == 1) {//一张
                iv_ad_2.setVisibility(View.GONE);
                iv_ad_1.setVisibility(View.VISIBLE);

                String imgUrl = banners.get(0).getCover();
                loadAdImage(imgUrl, iv_ad_1);
            } else {
                iv_ad_2.setVisibility(View.VISIBLE);
                iv_ad_1.setVisibility(View.VISIBLE);

                String imgUrl = banners.get(0).getCover();
                loadAdImage(imgUrl, iv_ad_1);

                String imgUrl2 = banners.get(1).getCover();
                loadAdImage(imgUrl2, iv_ad_2);

            }
        }
    }

    /**
     * 加载广告条图片
     *
     * @param imgUrl
     * @param view
     */
    protected void loadAdImage(String imgUrl, final ImageView view) {
        // Load failures are ignored, so the view keeps its layout size. On success, the image is
        // resized to fill the screen width.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), imgUrl, view, new ImageLoadCallback() {
            @Override
            public void onLoadFailed() {

            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Falls back to a width of 1280 when the fragment is detached and the screen
                    // width can't be read.
                    int newWidth = 1280;
                    int newHeight = 0;
                    if (getActivity() != null) {
                        newWidth = ScreenUtil.getScreenWidth((Context) getActivity());
                    }
                    // Scales the height to keep the bitmap's aspect ratio at the target width. For
                    // example, a 640×200 bitmap on a 1080-pixel screen gives (1080/640)*200 =
                    // 337.5, which truncates to 337.
                    newHeight = (int) ((newWidth * 1.0f / width) * height);
                    ViewGroup.MarginLayoutParams layoutParams = null;
                    // The LayoutParams subclass must match the parent container. For any other
                    // parent type, layoutParams stays null, and neither the resize nor the
                    // animation happens.
                    if (view.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(
                                newWidth, newHeight);
                    } else if (view.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(
                                newWidth, newHeight);
                    } else if (view.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(
                                newWidth, newHeight);
                    }
                    if (layoutParams != null && view != null) {
                        view.setLayoutParams(layoutParams);
                        // The scale_in animation plays only after the new size has been applied.
                        Animation scalein = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_in);
                        view.startAnimation(scalein);
                    }
                }

            }
        });

    }

}
