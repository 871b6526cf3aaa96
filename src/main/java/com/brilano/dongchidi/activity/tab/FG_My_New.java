/*
 * Builds the "My" tab: on each resume or unhide it reloads the sign-in text and the profile from
 * the server when a token exists, stores the profile in user preferences, and redraws the header,
 * balance, red-packet count and completion prompt from the inherited login fields. Ad banners load
 * once when the view is created and are stretched to screen width. A balance-visibility flag is
 * kept in app preferences and decides whether the balance text is masked. Red-point and
 * message-badge state move through EventBus events that this fragment both posts and receives.
 * Clicks go to H5 pages, to native fragments in AC_ContainFGBase, or to the login flow.
 */
package com.brilano.dongchidi.activity.tab;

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
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//新版我的页面
public class FG_My_New extends FG_SugarbeanBase {
    /**
     * Banners from the last successful loadAds() call; null until that request returns, and read
     * by the iv_ad_1/iv_ad_2 click cases by index.
     */
    List<BN_HomeBanner> banners;
    /**
     * 设置
     */
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_zhui_buy_list)
    LinearLayout llZhuiBuyList;
    @BindView(R.id.ll_follow_orders)
    LinearLayout llFollowOrders;
    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    /**
     * 投注列表title
     */
    @BindView(R.id.ll_buy_list)
    LinearLayout llBuyList;
    @BindView(R.id.ll_extends)
    LinearLayout llExtends;
    /**
     * 查看投注列表
     */
    @BindView(R.id.ll_buy_look_list)
    LinearLayout llBuyLookList;
    @BindView(R.id.rl_drawing)
    RelativeLayout rlDrawing;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;


    @BindView(R.id.fl_hb)
    FrameLayout fl_hb;
    @BindView(R.id.tv_proxy)
    TextView tv_proxy;
    @BindView(R.id.view_extend_line)
    View view_extend_line;
    /**
     * Created lazily on the first refreshMessageBadge() call that needs a badge, then reused and
     * only shown or hidden afterwards.
     */
    protected BadgeView badgeView;
    @BindView(R.id.view_red_point)
    View view_red_point;
    @BindView(R.id.tv_hb_count)
    TextView tv_hb_count;
    @BindView(R.id.fl_messagebox_total)
    FrameLayout fl_messagebox_total;
    @BindView(R.id.iv_message)
    ImageView iv_message;
     @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * 昵称
     */
    @BindView(R.id.tv_nickname)
    TextView tvNickname;


    /**
     * 账户余额
     */
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;

    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.ll_improve)
    LinearLayout ll_improve;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.tv_sign_title)
    TextView tv_sign_title;
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.iv_sign_arr)
    ImageView iv_sign_arr;

    protected void onBannerClick(BN_HomeBanner homeBanner) {
        // Boot types 7 and 0 open the banner link as an H5 page titled with the banner title;
        // every other type is handed to BootRouter.
        if (homeBanner.getBootType() == 7 || homeBanner.getBootType() == 0) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), homeBanner.getLink(), homeBanner.getTitle(), 2023, true);
        } else
            BootRouter.openBannerTarget(getActivity(), homeBanner);

    }

    /**
     * True means the balance is shown in plain text; initViews() loads it from
     * "BALANCE_SHOW_STATUS" and setBalanceHidden() keeps it in step with that preference.
     */
    private boolean balanceShown = true;


    /**
     * Loads an ad image and, once the bitmap arrives, resizes the view to full screen width while
     * keeping the bitmap's aspect ratio, then plays the scale_in animation.
     */
    protected void loadAdImage(String url, final ImageView imageView) {
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), url, imageView, new ImageLoadCallback() {
            @Override
            public void onLoadComplete(Bitmap resource) {
                // A null bitmap leaves the view's size unchanged and skips the animation.
                if (resource != null) {
                    int pw = resource.getWidth();
                    int ph = resource.getHeight();
                    // Despite its name this holds the target width: the screen width, or 1280 when
                    // the fragment is no longer attached to an activity.
                    int heightRatio =1;
                    if (getActivity() != null) {
                        heightRatio =  ScreenUtil.getScreenWidth(getActivity());
                    } else {
                        heightRatio = 1280;
                    }
                    // Height scales by the same factor as width, e.g. a 750x300 bitmap on a
                    // 1080-wide screen gives 1080/750 = 1.44 and a height of (int)(1.44 * 300) =
                    // 432.
                    float tempScaleX = heightRatio * 1.0f / pw;
                    int scaleW = heightRatio;
                    int scaleH = (int) (tempScaleX * ph);

                    ViewGroup.MarginLayoutParams margin = null;
                    // The LayoutParams subclass must match the parent layout type; any other
                    // parent leaves margin null, so the size is not applied and no animation runs.
                    if (imageView.getParent() instanceof FrameLayout) {

                        margin = new FrameLayout.LayoutParams(scaleW, scaleH
                        );
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        margin = new RelativeLayout.LayoutParams(scaleW, scaleH
                        );
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        margin = new LinearLayout.LayoutParams(scaleW, scaleH
                        );
                    }

                    if (margin != null && imageView != null) {
                        imageView.setLayoutParams(margin);
                        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), R.anim.scale_in));
                    }
                }
            }

            @Override
            public void onLoadFailed() {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned on before the view exists, because the @Subscribe handlers below only receive
        // events while this fragment is registered on EventBus.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound and wrapped before initViews() runs, since initViews() touches the bound
        // fields and the inherited header.
        View view = bindView(R.layout.fg_my_new, container);
        view = addChildView(view, "");
        initViews();
        // Ads are requested once per view creation, not on each resume like the user data.
        loadAds();
        return view;
    }

    private void loadAds() {
        HmRequestApi.getUCenterBanners(getActivity(), new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
            @Override
            protected void _onNext(BN_HomeBannerBody bn_homeBannerBody) {
                bindBanners(bn_homeBannerBody);
            }


            @Override
            protected void _onError(BN_Exception ex) {

            }

            // Null or empty news hides the whole ad strip; one banner shows only iv_ad_1; two or
            // more show both slots and any banners past the second are not displayed.
            protected void bindBanners(BN_HomeBannerBody homeBannerBody) {
                banners = homeBannerBody.getNewses();
                if (banners != null&&banners.size()!=0) {
                    ll_ad.setVisibility(View.VISIBLE);
                    if(banners.size()==1){
                        iv_ad_2.setVisibility(View.GONE);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        loadAdImage(banners.get(0).getCover(), iv_ad_1);
                    }else {
                        iv_ad_2.setVisibility(View.VISIBLE);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        loadAdImage(banners.get(0).getCover(), iv_ad_1);
                        loadAdImage(banners.get(1).getCover(), iv_ad_2);
                    }
                } else {
                    ll_ad.setVisibility(View.GONE);
                }
            }
        }, false, mLifeCycleEvents);
    }


    private void initViews() {
        // Hides the inherited title header, which this tab does not use.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        DrawableUtil.ShapeType type = DrawableUtil.ShapeType.RECTANGLE;
        int rectangleColor = getResources().getColor(R.color.color_06);
        int strokeWidth = 0;
        // Red-point background: fill and stroke both color_06 with zero stroke width; the icon and
        // improve-prompt drawables below follow the same pattern with their own colors and last
        // argument.
        GradientDrawable fgRectangle = DrawableUtil.createShapeDrawable(getActivity(), type, rectangleColor, rectangleColor, strokeWidth, 3);
        view_red_point.setBackgroundDrawable(fgRectangle);
        int icon_color = getResources().getColor(R.color.color_05);
        DrawableUtil.ShapeType fgRectangle_icon = DrawableUtil.ShapeType.RECTANGLE;
        GradientDrawable fgRectangles_query = DrawableUtil.createShapeDrawable(getActivity(), fgRectangle_icon, icon_color, icon_color, 0, 32);
        ivIcon.setBackgroundDrawable(fgRectangles_query);
        int improve_color = getResources().getColor(R.color.color_23);
        DrawableUtil.ShapeType improve = DrawableUtil.ShapeType.RECTANGLE;
        GradientDrawable fgRectangles_query_improve = DrawableUtil.createShapeDrawable(getActivity(), improve, improve_color, improve_color, 0, 15);
        ll_improve.setBackgroundDrawable(fgRectangles_query_improve);

        // Defaults to shown when nothing has been stored; passing the negation through
        // setBalanceHidden() writes the same value back and applies the eye icon and mask.
        balanceShown = appSharedPreferences.getBoolean("BALANCE_SHOW_STATUS", true);
        setBalanceHidden(!balanceShown);
    }

    /**
     * Writes the new state to "BALANCE_SHOW_STATUS" and to balanceShown before redrawing, so the
     * choice survives restarts; e.g. hiding stores false and masks the text.
     */
    protected void setBalanceHidden(boolean balanceHidden) {
        if (balanceHidden) {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(false));
            balanceShown = false;
        } else {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(true));
            balanceShown = true;
        }
        updateBalanceView(balanceHidden);
    }

    protected void updateBalanceView(boolean balanceHidden) {
        if (balanceHidden) {
            iv_eye.setImageResource(R.drawable.icon_eyec);
            // PasswordTransformationMethod draws the balance as dots without changing the stored
            // text, so setText() later still holds the real value.
            tvBalanceValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iv_eye.setImageResource(R.drawable.icon_eye);
            tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the balance, sign-in state and red-packet count reflect changes
        // made on other screens.
        refreshUserData();
        // Posted rather than called directly; this fragment's own ET_MySpecialLogic handler
        // receives it and runs doRefreshRedPoint(), and other subscribers see it too.
        ET_MySpecialLogic refreshRedPoint = new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT);
        EventBus.getDefault().post(refreshRedPoint);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab fragments are hidden and shown rather than resumed, so becoming visible repeats the
        // same refresh as onResume().
        if (!hidden) {
            refreshUserData();
            ET_MySpecialLogic refreshRedPoint = new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT);
            EventBus.getDefault().post(refreshRedPoint);
        }
    }

    /**
     * With a token, two independent requests run and neither waits for the other; without one,
     * only the logged-out view is drawn.
     */
    private void refreshUserData() {
        // getUserInfo() runs first so that TOKEN is read after it, not from an earlier state.
        getUserInfo();

        // Sign-in text request; on error the sign row keeps whatever it showed before.
        if (!TextUtils.isEmpty(TOKEN)) {
            //签到文案
            ApiRequests.fetchSignInfo(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber<BN_SignInfo>(getActivity()) {
                @Override
                protected void _onNext(BN_SignInfo bn_signInfo) {
                    updateSignView(bn_signInfo);
                }


                protected void updateSignView(BN_SignInfo bn_signInfo) {
                    String signTitle = bn_signInfo.getShowTitle();
                    // An already signed-in user gets the qd_bga background, color_02 text and
                    // qd_ar1 arrow; otherwise the unsigned qd_bg/color_05/qd_ar look that
                    // refreshUserView() also uses when logged out.
                    if (bn_signInfo.isSign()) {
                        ll_sign.setBackgroundResource(R.drawable.qd_bga);
                        tv_sign_title.setTextColor(getResources().getColor(R.color.color_02));
                        iv_sign_arr.setImageResource(R.drawable.qd_ar1);
                    } else {
                        ll_sign.setBackgroundResource(R.drawable.qd_bg);
                        tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
                        iv_sign_arr.setImageResource(R.drawable.qd_ar);
                    }
                    tv_sign_title.setText(signTitle);
                }

                @Override
                protected void _onError(BN_Exception ex) {

                }
            }, false, mLifeCycleEvents);

            // Profile request; a failure leaves the preferences and the view unchanged.
            ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber<BN_Person_Info>(getActivity()) {
                @Override
                protected void _onNext(BN_Person_Info bn_person_info) {
                    saveUserInfo(bn_person_info);
                }


                @Override
                protected void _onError(BN_Exception ex) {

                }

                // Stores every profile field in userSharedPreferences before refreshUserView(),
                // which calls getUserInfo() again, so the view is redrawn only after the new
                // profile is written.
                protected void saveUserInfo(BN_Person_Info bn_person_info) {
                    userSharedPreferences.put("headImageUrl", (Object) bn_person_info.getFaceUrl());
                    userSharedPreferences.put("REAL_NAME", (Object) bn_person_info.getRealityName());
                    userSharedPreferences.put("S_USER_PASSPORTID", Integer.valueOf(bn_person_info.getID()));
                    userSharedPreferences.put("nickName", (Object) bn_person_info.getNickName());
                    userSharedPreferences.put("mobile", (Object) bn_person_info.getMobile());
                    userSharedPreferences.put("DIST_BALANCE", (Object) bn_person_info.getDistillBalance());
                    userSharedPreferences.put("BALANCE", (Object) bn_person_info.getBalance());
                    userSharedPreferences.put("ID_CARD_NUM", (Object) bn_person_info.getIDCardNumber());
                    userSharedPreferences.put("ACCOUNT_NAME", (Object) bn_person_info.getName());
                    userSharedPreferences.put("hav_nickName", Boolean.valueOf(bn_person_info.isHavNickName()));
                    userSharedPreferences.put("PWD_LOGIN", Boolean.valueOf(bn_person_info.isHavPwd()));
                    userSharedPreferences.put("HAV_PAY", Boolean.valueOf(bn_person_info.isHavPay()));
                    userSharedPreferences.put("HB_COUNT", Integer.valueOf(bn_person_info.getHBCount()));
                    refreshUserView();
                }
            }, false, mLifeCycleEvents);
        } else {
            refreshUserView();
        }

    }

    private void refreshUserView() {
        getUserInfo();
        // Logged-in branch: fills the header from the inherited fields HEAD_IMG, NICKNAME and
        // BALANCE.
        if (ISLOGIN) {
            // 头像
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, ivIcon, R.drawable.img_head);
            tvNickname.setText(NICKNAME);
            tvBalanceValue.setText(String.valueOf(BALANCE));
            // Re-applies the mask after setText() so a hidden balance stays hidden once the new
            // value arrives.
            updateBalanceView(!balanceShown);

            // The extension entry and its divider line appear only for UNION_USER accounts.
            if (UNION_USER) {
                llExtends.setVisibility(View.VISIBLE);
                view_extend_line.setVisibility(View.VISIBLE);
            } else {
                llExtends.setVisibility(View.GONE);
                view_extend_line.setVisibility(View.GONE);
            }
            // A red-packet count of 0 hides the count badge; any other value is shown as text.
            if (HB_COUNT == 0) {
                fl_hb.setVisibility(View.GONE);
            } else {
                fl_hb.setVisibility(View.VISIBLE);
                tv_hb_count.setText(String.valueOf(HB_COUNT));
            }
            // The "improve profile" prompt hides only when both MOBILE and ID_CARD_NUM are
            // non-empty; missing either one shows it.
            if (!TextUtils.isEmpty(MOBILE) && !TextUtils.isEmpty(ID_CARD_NUM)) {
                ll_improve.setVisibility(View.GONE);
            } else {
                ll_improve.setVisibility(View.VISIBLE);
            }
        } else {
            // Logged-out branch resets every user-specific view: unsigned sign row, default
            // avatar, "--" balance shown unmasked, and the login prompt as nickname.
            ll_sign.setBackgroundResource(R.drawable.qd_bg);
            tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
            tv_sign_title.setText(getResources().getString(R.string.sign_hongbao));
            tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivIcon.setImageResource(R.drawable.img_head);
            tvBalanceValue.setText("--");
            tvNickname.setText(getResources().getString(R.string.register_or_login));
            ll_improve.setVisibility(View.GONE);
            fl_hb.setVisibility(View.GONE);
        }
        // The badge is re-evaluated in both branches, so logging out also removes it.
        refreshMessageBadge();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic event) {
        // Only the red-point task is handled here; other task IDs of this event type are ignored.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT) {
            refreshMessageBadge();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic ET_RegsiterOrLoginSpecailLogic) {
        // Register or login completion triggers the full network refresh; logout only redraws
        // locally, which takes the logged-out branch when ISLOGIN is false.
        if (ET_RegsiterOrLoginSpecailLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE || ET_RegsiterOrLoginSpecailLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            refreshUserData();

        } else if (ET_RegsiterOrLoginSpecailLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
            refreshUserView();
        }
    }

    /**
     * 我的页面红点
     *
     * @param ET_MySpecialLogic
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MySpecialLogic ET_MySpecialLogic) {
        // Refresh asks the server for the state; hide clears it without a request.
        if (ET_MySpecialLogic.taskId == ET_MySpecialLogic.TASKID_REFRESH_REDPOINT) {
            doRefreshRedPoint();
        } else if (ET_MySpecialLogic.taskId == ET_MySpecialLogic.TASKID_HIDE_REDPOINT) {
            doHideRedPoint();
        }
    }

    /**
     * 隐藏我的页面红点
     */
    private void doHideRedPoint() {
        // Posts an ET_AC_Main_SpecialLogic with the red point off; this fragment's own handler for
        // that event also receives it and hides view_red_point.
        ET_AC_Main_SpecialLogic homeTab = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
        homeTab.setShowRedPoint(false);
        EventBus.getDefault().post(homeTab);
    }

    /**
     * 刷新我的页面红点
     */
    private void doRefreshRedPoint() {
        // Logged-out users make no request, so the dot keeps its current state until another event
        // changes it.
        if (ISLOGIN) {
            ApiRequests.fetchRedPoint(getActivity(), new HttpSubscriber<Integer>(getActivity()) {
                @Override
                protected void _onNext(Integer integer) {
                     updateRedPoint(integer);
                }
                protected void updateRedPoint(Integer integer) {
                    ET_AC_Main_SpecialLogic homeTab = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                    // Only a server value of exactly 1 shows the dot; null, 0 or any other value
                    // hides it.
                    if (integer != null && integer == 1) {
                        view_red_point.setVisibility(View.VISIBLE);
                        homeTab.setShowRedPoint(true);
                    } else {
                        view_red_point.setVisibility(View.GONE);
                        homeTab.setShowRedPoint(false);
                    }

                    // Posted after the local view is updated so the main tab indicator follows the
                    // same state.
                    EventBus.getDefault().post(homeTab);
                }

                @Override
                protected void _onError(BN_Exception ex) {

                }
            }, false, mLifeCycleEvents);


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_SpecialLogic ET_AC_Main_SpecialLogic) {
        if (ET_AC_Main_SpecialLogic.taskId == ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT) {
            // A logged-out user never sees the dot, whatever the event says.
            if (ISLOGIN) {
                if (ET_AC_Main_SpecialLogic.isShowRedPoint()) {
                    view_red_point.setVisibility(View.VISIBLE);
                } else {
                    view_red_point.setVisibility(View.GONE);
                }
            } else {
                view_red_point.setVisibility(View.GONE);
            }

        }
    }

    public void refreshMessageBadge() {
        // Events can arrive before onCreateView() has bound the views; a null iv_message means
        // there is nothing to draw on yet.
        if (iv_message == null) {
            // view 未加载
            return;
        }

        // The badge needs both the "NEW_MSG" preference (default false) and a non-empty TOKEN; if
        // either is missing, an existing badge is hidden.
        boolean havNewMsg = appSharedPreferences.getBoolean("NEW_MSG", false);

        // 获取用户信息
        getUserInfo();
        if (havNewMsg && !TextUtils.isEmpty(TOKEN)) {
            //展现
            if (badgeView == null) {
                // Built only once and attached to fl_messagebox_total, with a color_05 background
                // and a fixed 20 by 20 size.
                badgeView = new BadgeView(getActivity(), fl_messagebox_total);
                DrawableUtil.ShapeType type = DrawableUtil.ShapeType.RECTANGLE;
                int rectangleColor = getResources().getColor(R.color.color_05);
                int strokeWidth = 0;
                GradientDrawable gradient = DrawableUtil.createShapeDrawable(getActivity(), type, rectangleColor, rectangleColor, strokeWidth, 10);
                badgeView.setBackgroundDrawable(gradient);
                badgeView.setBadgePosition(2);
                badgeView.setWidth(20);
                badgeView.setHeight(20);
            }
            // Checks isShown() first so repeated refreshes do not show an already visible badge
            // again.
            if (!badgeView.isShown()) {
                badgeView.show();
            }
        } else {
            //隐藏
            if (null != badgeView && badgeView.isShown()) {
                badgeView.hide();
            }
        }
    }

    @OnClick({
            R.id.ll_zhui_buy_list, R.id.ll_red_packet, R.id.ll_buy_list, R.id.ll_my_custom_order, R.id.ll_follow_orders, R.id.ll_setting, R.id.iv_custom,
            R.id.ll_person, R.id.ll_balance, R.id.rl_recharge, R.id.rl_drawing,
            R.id.fl_messagebox_total, R.id.ll_improve, R.id.ll_sign,
            R.id.iv_eye, R.id.iv_ad_1, R.id.iv_ad_2,R.id.ll_extends
    })
    public void onClick(View view) {
        // Most cases open their target only when ISLOGIN is true and call toLogin() otherwise;
        // settings and customer service open without that check.
        switch (view.getId()) {
            case R.id.ll_extends:
                // getUserInfo() runs before ISLOGIN is tested here.
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.MY_SPREAD_PATH,
                            getResources().getString(R.string.my_extend), 2007, true);
                } else {
                    toLogin();
                }
                break;

            case R.id.iv_ad_1:
                // Both ad slots go through onBannerClick(), so boot-type routing stays in one
                // place.
                if(banners!=null&&banners.size()>0)
                   onBannerClick(banners.get(0));
                break;

            case R.id.iv_ad_2:
                if(banners!=null&&banners.size()>0)
                  onBannerClick(banners.get(1));
                break;

            case R.id.iv_eye:
                getUserInfo();
                if (ISLOGIN) {
                    // Passing the current state flips it: when the balance is shown (true) this
                    // hides it, and when hidden (false) it shows it.
                    setBalanceHidden(balanceShown);
                } else {
                    toLogin();
                }
                break;
            case R.id.fl_messagebox_total:
                if (ISLOGIN) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MessageList.class.getName(),
                            getResources().getString(R.string.item_viewflow_message));
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_improve:
                if (ISLOGIN) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), "");
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
                case R.id.ll_sign:
                    getUserInfo();
                    if (ISLOGIN) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.SIGN_ACTIVITIES_URL_ALT,
                                getResources().getString(R.string.sign_hongbao), 2023, true);
                    } else {
                        toLogin();
                    }
                   break;
            case R.id.ll_buy_list: {
                //投注列表
                if (ISLOGIN) {
                    // The app_type string resource decides the route: when it equals "109" the
                    // order list uses H5_BASE_URL with a hash route, otherwise H5_DOMAIN_API with
                    // ROUTE_ORDER_COLOR.
                    if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "#/my/ordercolor",
                                getResources().getString(R.string.buy_list), 2004, true);
                    } else {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_ORDER_COLOR,
                                getResources().getString(R.string.buy_list), 2004, true);
                    }
                } else {
                    toLogin();
                }
                break;
            }
            case R.id.ll_red_packet: {
                //我的红包
                if (ISLOGIN) {
                    //去红点
                    ApiRequests.cancelRedPoint(getActivity(), new HttpSubscriber<Object>(getActivity()) {
                        @Override
                        protected void _onNext(Object result) {
                            // Only a successful cancel hides the local dot and posts a
                            // TASKID_HONGBAO_POINT event to the main screen.
                            view_red_point.setVisibility(View.GONE);
                            ET_AC_Main_SpecialLogic homeTab = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                            EventBus.getDefault().post(homeTab);
                        }


                        @Override
                        protected void _onError(BN_Exception ex) {

                        }
                    }, false, mLifeCycleEvents);

                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.REDBAGS_URL,
                            getResources().getString(R.string.my_red_packet), 2023, true);

                } else {
                    toLogin();
                }
                break;
            }
            case R.id.ll_follow_orders: {
                //我的跟单
                getUserInfo();
                if (ISLOGIN) {
                    // The extra argument built by FG_MyFollowOrders.setNetworkVisible(true) is
                    // passed along with the intent.
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowOrders.class.getName(), ""
                            , FG_MyFollowOrders.setNetworkVisible(true));
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            }

            case R.id.ll_my_custom_order: {
                //我的定制号码
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "customized/#/",
                            getResources().getString(R.string.order_my_custom), 2023, true);

                } else {
                    toLogin();
                }
                break;
            }
            case R.id.ll_setting:
                //设置
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting.class.getName(), ""));
                break;
            case R.id.iv_custom:
                // 联系客服
                String healp = AppConstants.H5_DOMAIN_API + AppConstants.SIGN_HELP_SERVICE_URL;
                String customize = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
                H5_PageForward.h5ForwardToH5Page(getActivity(), healp, customize, 2023, true);


                break;
            case R.id.ll_person:

                //个人中心
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_balance:
                //可用余额
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.DETAILS_URL,
                            getResources().getString(R.string.money_order_detail), 2003, true);

                } else {
                    toLogin();
                }
                break;
            case R.id.rl_recharge:
                //立即充值
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.RECHARGE_URL, getResources().getString(R.string.recharge), 2005, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_drawing: {
                //立即提现
                if (ISLOGIN) {
                    // Withdrawal needs an ID card first: with no ID_CARD_NUM the user goes to the
                    // ID-binding screen and no bank request is made.
                    if (TextUtils.isEmpty(ID_CARD_NUM)) {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(), "");
                        startActivity(intent);
                    } else {
                        ApiRequests.fetchBankList(getActivity(), TOKEN, new HttpSubscriber<List<BN_Bank>>(getActivity(), true) {
                            @Override
                            protected void _onNext(List<BN_Bank> bn_banks) {
                                handleBankList(bn_banks);
                            }


                            protected void handleBankList(List<BN_Bank> bn_banks) {
                                // A null or empty bank list opens FG_Bind_Bank with the arguments
                                // from createArguments(2); any bound card opens the withdrawal
                                // screen.
                                if ((bn_banks == null || bn_banks.size() == 0)) {
                                    Bundle bundle = FG_Bind_Bank.createArguments(2);
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Bank.class.getName(), "", bundle);
                                    startActivity(intent);
                                } else {
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bank_Drawing.class.getName(), "");
                                    startActivity(intent);
                                }
                            }

                            @Override
                            protected void _onError(BN_Exception ex) {

                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
            }
            case R.id.ll_zhui_buy_list:
                //追号列表
                if (ISLOGIN) {
                    // Same app_type check as the order list: "109" uses the H5_BASE_URL hash
                    // route, any other value uses MY_NUMBERS_URL.
                    if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "#/my/numbers",
                                getResources().getString(R.string.chase_num_list), 2004, true);
                    } else {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.MY_NUMBERS_URL,
                                getResources().getString(R.string.chase_num_list), 2004, true);
                    }
                } else {
                    toLogin();
                }
                break;
            default:
                break;
        }
    }

}
