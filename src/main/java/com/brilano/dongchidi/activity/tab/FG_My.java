/*
 * Runs the account tab: it binds the fg_my layout, styles its panels and shadows, and fills the
 * screen from server requests and from appSharedPreferences and userSharedPreferences.
 * onCreateView runs setupViews and then loadData once. onResume, onHiddenChanged and the
 * login/register event call refreshUserInfo, whose profile callback saves user data and redraws
 * through updateLoginView. Red-point state travels over EventBus: a refresh posts
 * ET_MySpecialLogic, whose handler fetches the flag and posts ET_AC_Main_SpecialLogic, which this
 * fragment also receives to show or hide view_red_point. One ButterKnife onClick switch routes
 * taps to toLogin, H5 pages or container activities.
 */
package com.brilano.dongchidi.activity.tab;

import android.content.ClipboardManager;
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
import android.view.ViewTreeObserver;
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
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.god.FG_MyFollowOrders;
import com.brilano.dongchidi.activity.my.FG_H5Test;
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

/**
 * 我 fragment
 */
public class FG_My extends FG_Tab {

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_balance_value)
    TextView tv_balance_value;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.tv_sign_title)
    TextView tv_sign_title;
    @BindView(R.id.view_head)
    View view_head;
    @BindView(R.id.iv_head_shadow)
    ImageView iv_head_shadow;
    @BindView(R.id.iv_bottom_shadow)
    ImageView iv_bottom_shadow;
    @BindView(R.id.iv_sign_arr)
    ImageView iv_sign_arr;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.fl_messagebox_total)
    FrameLayout fl_messagebox_total;
    @BindView(R.id.tv_complete_info)
    TextView tv_complete_info;
    @BindView(R.id.view_red_point)
    View view_red_point;
    @BindView(R.id.fl_hb)
    FrameLayout fl_hb;
    @BindView(R.id.tv_hb_count)
    TextView tv_hb_count;
    //轮播图相关
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    /**
     * Last banner list from the user-centre request. It is null until that request succeeds, and
     * the iv_ad_1 and iv_ad_2 clicks read it by index.
     */
    List<BN_HomeBanner> homeBanners;
    /**
     * Each flag is set once its shadow has been sized from the measured panel. The global-layout
     * listeners stay attached and fire on every layout pass, so these flags limit the sizing to
     * the first pass.
     */
    boolean headShadowSized = false;
    boolean bottomShadowSized = false;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    /**
     * Created lazily by refreshMessageBadge the first time a new message must be shown, then
     * reused on later calls.
     */
    protected BadgeView messageBadge;
    @BindView(R.id.tv_custom_service)
    TextView tv_custom_service;
    @BindView(R.id.ll_changcai_custom_service)
    LinearLayout ll_changcai_custom_service;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_qq_2)
    TextView tv_qq_2;
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;
    @BindView(R.id.ll_bottom_part)
    LinearLayout ll_bottom_part;
    @BindView(R.id.ll_improve)
    LinearLayout ll_improve;
    @BindView(R.id.ll_extend)
    LinearLayout ll_extend;
    @BindView(R.id.view_extend_line)
    View view_extend_line;
    @BindView(R.id.ll_h5_test)
    LinearLayout ll_h5_test;

    /**
     * True when the balance is shown as plain digits. setupViews loads it from
     * BALANCE_SHOW_STATUS, the eye icon flips it, and setBalanceHidden writes it back to
     * preferences in both branches.
     */
    private boolean balanceVisible = true;
    /**
     * Obtained in setupViews and used only by the QQ and WeChat copy taps.
     */
    ClipboardManager clipboardManager;
    /**
     * Holds the phone dialog that is currently shown, so that its own button listeners can dismiss
     * it. Each tap on tv_custom_service replaces it.
     */
    CustomDialog dialog;
    /**
     * Number that the phone dialog shows and dials. setupViews replaces it with the other number
     * when app_type parses to zero or less.
     */
    String servicePhone = "4000-123-456";

    //用于控制显示客服
    boolean verifyTurn, verifyTurnRequestSuccess;
    // verify_turn请求是否成功，还是沿用默认规则控制显示 true：请求成功 false：未成功

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe handlers below only receive events once the fragment is registered on
        // EventBus, and this flag asks the base class for that.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setupViews and loadData run only after this inflate and bind, because both touch the
        // bound views. The method returns the wrapper from addChildView, not v.
        View v = bindView(R.layout.fg_my, container);
        View content = addChildView(v, "");
        setupViews();
        loadData();
        return content;
    }

    private void loadData() {
        // Starts two independent requests: the profile completion rate and the user-centre
        // banners. Both error callbacks are empty, so a failure leaves the default hint text and
        // banner area unchanged.
        ApiRequests.getPersonCompleteRate(getActivity(), 1, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
            }

            @Override
            protected void _onNext(Object t) {
                // The rate arrives as a Double and is turned into text by concatenation, so 85.0
                // becomes "85.0" inside the person_hint_2 template.
                setCompleteInfo((Double) t);
            }

            protected void setCompleteInfo(Double t) {
                tv_complete_info.setText(getResources().getString(R.string.person_hint_2, t + ""));
            }
        }, false, mLifeCycleEvents);

        // Banners are never requested for the com.hopay.lottery package, so ll_ad keeps its layout
        // default there.
        if (!"com.hopay.lottery".equals(getActivity().getPackageName()))
            HmRequestApi.getUCenterBanners(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onError(BN_Exception e) {
                }

                @Override
                protected void _onNext(Object t) {
                    showHomeBanners((BN_HomeBannerBody) t);
                }

                // Shows at most the first two banners. One banner hides iv_ad_2, two or more fill
                // both slots, and a null or empty list hides the whole ll_ad row. The list is kept
                // in homeBanners so that the image clicks can open the matching item.
                protected void showHomeBanners(BN_HomeBannerBody t) {
                    //轮播图
                    homeBanners = t.getNewses();
                    if (homeBanners != null && homeBanners.size() != 0) {
                        ll_ad.setVisibility(View.VISIBLE);
                        if (homeBanners.size() == 1) {
                            iv_ad_2.setVisibility(View.GONE);
                            iv_ad_1.setVisibility(View.VISIBLE);
                            loadAdImage(homeBanners.get(0).getCover(), iv_ad_1);
                        } else {
                            iv_ad_2.setVisibility(View.VISIBLE);
                            iv_ad_1.setVisibility(View.VISIBLE);
                            loadAdImage(homeBanners.get(0).getCover(), iv_ad_1);
                            loadAdImage(homeBanners.get(1).getCover(), iv_ad_2);
                        }
                    } else {
                        ll_ad.setVisibility(View.GONE);
                    }
                }
            }, false, mLifeCycleEvents);
    }

    /**
     * Loads a banner image, then resizes its view so the picture spans the screen width at its own
     * aspect ratio, and plays a scale-in animation. Load failures are ignored and the view keeps
     * its size.
     */
    protected void loadAdImage(String imagePath, final ImageView imageView) {
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), imagePath, imageView, new ImageLoadCallback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onLoadComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // 1280 is used as the width when the fragment is no longer attached to an
                    // activity.
                    int swidth = 1280;
                    if (getActivity() != null) {
                        swidth = ScreenUtil.getScreenWidth(getActivity());
                    }
                    // scale the height to keep the image's aspect ratio at screen width
                    int h = (int) (swidth * 1.0f / width * height);
                    // Example for h: with a 1080-pixel screen and a 540x200 bitmap, 1080 / 540 *
                    // 200 gives 400, so the view becomes 1080x400. The params class must match the
                    // parent's layout type. Any other parent leaves the params null, so the view
                    // is neither resized nor animated.
                    ViewGroup.MarginLayoutParams layoutParams = null;
                    if (imageView.getParent() instanceof FrameLayout) {
                        layoutParams = new FrameLayout.LayoutParams(swidth, h);
                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        layoutParams = new RelativeLayout.LayoutParams(swidth, h);
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        layoutParams = new LinearLayout.LayoutParams(swidth, h);
                    }
                    if (layoutParams != null && imageView != null) {
                        imageView.setLayoutParams(layoutParams);
                        Animation am = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.scale_in);
                        imageView.startAnimation(am);
                    }
                }
            }
        });
    }

    /**
     * One-time setup after binding: shape backgrounds, the custom-service entry, the shadow
     * listeners and the saved balance mode. The verify-turn flags are read only here, so the
     * service entry only changes when the view is created again.
     */
    protected void setupViews() {
        // view_red_point gets a small rounded color_06 shape. Its visibility is then set by the
        // red-point handlers and by updateLoginView.
        GradientDrawable dcolor = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources()
                .getColor(R.color.color_06), 0, 3);
        view_red_point.setBackgroundDrawable(dcolor);

        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);

        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        view_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));

        // app_type must parse as an integer for every package except com.hopay.lottery, because
        // Integer.parseInt throws otherwise. A positive value shows the online-chat entry only
        // when selfApp() holds, the verify-turn request succeeded and VERIFY_TURN is false. Zero
        // or less switches to a phone number. The value -2 shows the separate QQ/WeChat block
        // instead of the single text.
        String appType = getResources().getString(R.string.app_type);
        //是否显示客服
        if ("com.hopay.lottery".equals(getActivity().getPackageName())) {
            tv_custom_service.setVisibility(View.VISIBLE);
            tv_custom_service.setText(getResources().getString(R.string.custom_service_2, "4000-123-456"));
        } else {
            int ttId = Integer.parseInt(appType);
            if (ttId > 0) {
                //和机器人聊天
                if (selfApp() && verifyTurnRequestSuccess && !verifyTurn) {
                    tv_custom_service.setText(getResources().getString(R.string.custom_online));
                    tv_custom_service.setVisibility(View.VISIBLE);
                } else {
                    tv_custom_service.setVisibility(View.GONE);
                }
            } else {
                //拨打电话
                servicePhone = "400-123-4567";
                tv_custom_service.setText(getResources().getString(R.string.custom_service_2, servicePhone));
                if (appType.equals("-2")) {
                    ll_changcai_custom_service.setVisibility(View.VISIBLE);
                    tv_custom_service.setVisibility(View.GONE);
                } else {
                    ll_changcai_custom_service.setVisibility(View.GONE);
                    tv_custom_service.setVisibility(View.VISIBLE);
                }
            }
        }

        GradientDrawable dshape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                .getColor(R.color.color_05), 0, 74);
        iv_head.setBackgroundDrawable(dshape);

        GradientDrawable ll_sign_bga = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                .getColor(R.color.color_05), 0, 5);
        ll_head.setBackgroundDrawable(ll_sign_bga);

        GradientDrawable ll_bottom_part_bga = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources()
                .getColor(R.color.color_05), 0, 5);
        ll_bottom_part.setBackgroundDrawable(ll_bottom_part_bga);

        // A shadow's size depends on its panel's measured size, which is only known after layout,
        // so the sizing runs in a global-layout callback. The head shadow takes the panel's width
        // and its height plus 6 * getDensityDpi().
        ll_head.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!headShadowSized) {
                    iv_head_shadow.setMinimumHeight((int) (ll_head.getMeasuredHeight() + 6 * getDensityDpi()));
                    iv_head_shadow.setMinimumWidth(ll_head.getMeasuredWidth());
                    headShadowSized = true;
                }

            }
        });

        // Same once-only sizing for the bottom shadow, but with 8 * getDensityDpi() added to the
        // height.
        ll_bottom_part.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!bottomShadowSized) {
                    iv_bottom_shadow.setMinimumHeight((int) (ll_bottom_part.getMeasuredHeight() + 8 * getDensityDpi()));
                    iv_bottom_shadow.setMinimumWidth(ll_bottom_part.getMeasuredWidth());
                    bottomShadowSized = true;
                }
            }
        });
        ll_h5_test.setVisibility(View.GONE);

        // The saved value defaults to true, so on first run the balance is shown. setBalanceHidden
        // then writes the same value back and applies the matching eye icon and text masking.
        balanceVisible = appSharedPreferences.getBoolean("BALANCE_SHOW_STATUS", true);
        setBalanceHidden(!balanceVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads profile and sign-in state every time the tab resumes. It also posts a red-point
        // refresh that this fragment's own ET_MySpecialLogic handler picks up.
        refreshUserInfo();
        EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is hidden and then shown again gets no onResume, so the same refresh is
        // repeated here when the tab becomes visible.
        if (!hidden) {
            refreshUserInfo();
            EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
        }
    }

    /**
     * Stores and applies the balance mode. hide = true writes false to BALANCE_SHOW_STATUS and
     * clears balanceVisible, and false does the reverse. The flag is passed unchanged to
     * updateBalanceVisibility, whose parameter is true when the balance must be masked.
     */
    protected void setBalanceHidden(boolean hide) {
        if (hide) {   //隐藏余额的逻辑
            appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(false));
            balanceVisible = false;
        } else {   // hide == false, 显示余额
            appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(true));
            balanceVisible = true;
        }
        updateBalanceVisibility(hide);
    }

    /**
     * A true argument masks the balance digits with PasswordTransformationMethod and shows
     * icon_eyec. False shows plain digits with icon_eye. Callers pass the hide flag; for example,
     * updateLoginView passes !balanceVisible.
     */
    protected void updateBalanceVisibility(boolean balanceVisible) {
        if (balanceVisible) {
            iv_eye.setImageResource(R.drawable.icon_eyec);
            tv_balance_value.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            iv_eye.setImageResource(R.drawable.icon_eye);
            tv_balance_value.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Boot types 7 and 0 open the banner link as an H5 page titled with the banner title. Every
     * other type is handed to BootRouter.
     */
    protected void openBanner(BN_HomeBanner banner) {
        if (banner.getBootType() == 7 || banner.getBootType() == 0) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
        } else {
            BootRouter.openBannerTarget(getActivity(), banner);
        }
    }

    /**
     * One handler for all listed ids, chosen by view id. Most cases test ISLOGIN and call toLogin
     * for a logged-out user. Several cases skip that test, such as the banner images, iv_service,
     * ll_improve, ll_setting and the copy taps.
     */
    @OnClick({R.id.tv_nickname, R.id.tv_custom_service, R.id.iv_ad_1, R.id.iv_ad_2, R.id.iv_eye, R.id.iv_service, R.id.iv_message, R.id.ll_money, R.id.ll_recharge, R.id.ll_drawing,
            R.id.ll_improve, R.id.ll_sign, R.id.iv_head,
            R.id.ll_buy_list, R.id.ll_chase_num_list, R.id.ll_red_packet, R.id.ll_follow_orders, R.id.ll_my_custom_order, R.id.ll_extend,
            R.id.ll_setting, R.id.ll_h5_test, R.id.tv_qq, R.id.tv_qq_2, R.id.tv_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nickname:
                // Tapping the nickname only acts when logged out, which is when it shows the
                // register-or-login text.
                if (!ISLOGIN) toLogin();
                break;
            case R.id.tv_custom_service:
                String appName = getActivity().getPackageName();
                // Opens the H5 help chat when selfApp() holds, the verify-turn request succeeded,
                // VERIFY_TURN is false and the package is not com.hopay.lottery. In every other
                // case a dialog offers to call servicePhone.
                if (selfApp() && verifyTurnRequestSuccess && verifyTurn == false && !"com.hopay.lottery".equals(appName)) { //自己的机器人聊天
                    String URL = AppConstants.H5_DOMAIN_API + AppConstants.SIGN_HELP_SERVICE_URL;
                    String title = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
                    H5_PageForward.h5ForwardToH5Page(getActivity(), URL, title, 2023, true);
                } else {
                    dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, servicePhone,
                            getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A failing call is caught and printed, so the dialog is still
                                    // dismissed afterwards.
                                    try {
                                        DeviceUtils.callPhone(getActivity(), servicePhone);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }

                break;
            case R.id.iv_ad_1:
                // Each image opens the banner it shows: iv_ad_1 is item 0 and iv_ad_2 is item 1.
                // showHomeBanners makes iv_ad_2 visible only when the list has at least two items.
                if (homeBanners != null && homeBanners.size() > 0) {
                    openBanner(homeBanners.get(0));
                }
                break;
            case R.id.iv_ad_2:
                if (homeBanners != null && homeBanners.size() > 0) {
                    openBanner(homeBanners.get(1));
                }
                break;
            case R.id.iv_eye:
                //设置隐藏或显示余额
                getUserInfo();
                if (ISLOGIN) {
                    // Passing balanceVisible as the hide flag toggles the mode: a visible balance
                    // becomes masked, and a masked one becomes visible.
                    setBalanceHidden(balanceVisible);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_service:  //联系客服
                // Always opens the H5 help page, with no login test and no verify-turn condition.
                String URL = AppConstants.H5_DOMAIN_API + AppConstants.SIGN_HELP_SERVICE_URL;
                String title = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
                H5_PageForward.h5ForwardToH5Page(getActivity(), URL, title, 2023, true);
                break;
            case R.id.iv_message:
                //消息盒子
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MessageList.class.getName(), getResources().getString(R.string.item_viewflow_message)));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_money:
                //明细
                if (ISLOGIN) {
                    // Login-gated H5 entries like this one build the URL as H5_DOMAIN_API followed
                    // by a route constant, with a title from resources.
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.DETAILS_URL, getResources().getString(R.string.money_order_detail), 2003, true);
                } else {
                    toLogin();
                }

                break;
            case R.id.ll_recharge:
                //充值
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_RECHARGE, getResources().getString(R.string.recharge), 2005, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_drawing:
                //提取
                if (ISLOGIN) {
                    // A withdrawal needs an ID card number first; without one, the user is sent to
                    // bind it. With one, the bank list decides: none bound opens FG_Bind_Bank with
                    // createArguments(2), otherwise FG_Bank_Drawing opens. A failed bank request
                    // opens nothing.
                    if (TextUtils.isEmpty(ID_CARD_NUM)) {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(), ""));
                    } else {
                        ApiRequests.fetchBankList(getActivity(), TOKEN, new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onError(BN_Exception e) {
                            }

                            @Override
                            protected void _onNext(Object t) {
                                showBankList((List) t);
                            }

                            protected void showBankList(List<BN_Bank> t) {
                                if (t == null || t.size() == 0) {
                                    Bundle bundle = FG_Bind_Bank.createArguments(2);
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Bank.class.getName(), "", bundle);
                                    startActivity(intent);
                                } else {
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Bank_Drawing.class.getName(), "");
                                    startActivity(intent);
                                }
                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_improve:
                //完善信息
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                break;
            case R.id.ll_sign:
                //签到
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.SIGN_ACTIVITIES_URL_ALT, getResources().getString(R.string.sign_hongbao),
                            2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_head:
                //点击头像
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_buy_list:
                //购买记录
                if (ISLOGIN) {
                    // For app_type 109 the route is a literal hash path instead of
                    // ROUTE_ORDER_COLOR. The chase-number case below does the same with
                    // ROUTE_NUMBERS.
                    if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "#/my/ordercolor", getResources().getString(R.string.buy_list), 2004, true);
                    } else {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_ORDER_COLOR, getResources().getString(R.string.buy_list), 2004, true);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_chase_num_list:
                //追号记录
                if (ISLOGIN) {
                    if (getResources().getString(R.string.app_type).equals(String.valueOf(109))) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "#/my/numbers", getResources().getString(R.string.chase_num_list),
                                2004, true);
                    } else {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_NUMBERS, getResources().getString(R.string.chase_num_list),
                                2004, true);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_red_packet:
                //我的红包, 关闭红点
                if (ISLOGIN) {
                    // The red-packet page opens at once, without waiting for this request.
                    // view_red_point is hidden and the main-activity event posted only if
                    // cancelRedPoint succeeds.
                    ApiRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onError(BN_Exception e) {

                        }

                        @Override
                        protected void _onNext(Object t) {
                            view_red_point.setVisibility(View.GONE);
                            ET_AC_Main_SpecialLogic event = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                            EventBus.getDefault().post(event);
                        }
                    }, false, mLifeCycleEvents);

                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.REDBAGS_URL, getResources().getString(R.string.my_red_packet), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_follow_orders:
                getUserInfo();
                if (ISLOGIN) {
                    // Opens the follow-orders list in a container activity, with arguments from
                    // FG_MyFollowOrders.setNetworkVisible(true).
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowOrders.class.getName(), "", FG_MyFollowOrders.setNetworkVisible(true)));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_my_custom_order:
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "customized/#/", getResources().getString(R.string.order_my_custom), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_extend:
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.MY_SPREAD_PATH, getResources().getString(R.string.my_extend), 2007, true);
                } else {
                    toLogin();
                }

                break;
            case R.id.ll_setting:
                //设置
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting.class.getName(), ""));
                break;
            case R.id.ll_h5_test:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_H5Test.class.getName(), "H5 test"));
                break;
            case R.id.tv_qq:
                // Copies the displayed QQ or WeChat text to the clipboard and confirms with a
                // toast. The three copy cases differ only in the source view.
                clipboardManager.setText(tv_qq.getText().toString());
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
            case R.id.tv_qq_2:
                clipboardManager.setText(tv_qq_2.getText().toString());
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
            case R.id.tv_weixin:
                clipboardManager.setText(tv_weixin.getText().toString());
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // Register and login completion reload everything from the server through refreshUserInfo.
        // Logout only redraws through updateLoginView, with no request.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            //刷新数据
            refreshUserInfo();
        } else if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
            updateLoginView();
        }
    }

    /**
     * With an empty token it only redraws and returns. Otherwise it starts the sign-in status and
     * profile requests side by side. The sign-in result restyles the sign entry, and the profile
     * result is saved before updateLoginView redraws. Both error callbacks are empty, so a failure
     * keeps the previous screen.
     */
    private void refreshUserInfo() {
        getUserInfo();
        if (TextUtils.isEmpty(TOKEN)) {
            updateLoginView();
            return;
        }
        ApiRequests.fetchSignInfo(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
            }

            @Override
            protected void _onNext(Object t) {
                showSignInfo((BN_SignInfo) t);
            }

            protected void showSignInfo(BN_SignInfo t) {
                //签到返回
                String showTitle = t.getShowTitle();
                // A signed-in day uses the qd_bga background, color_02 text and the qd_ar1 arrow.
                // Otherwise it uses qd_bg, color_05 and qd_ar, the same style updateLoginView
                // applies when logged out.
                if (t.isSign()) {
                    ll_sign.setBackgroundResource(R.drawable.qd_bga);
                    tv_sign_title.setTextColor(getResources().getColor(R.color.color_02));
                    iv_sign_arr.setImageResource(R.drawable.qd_ar1);
                } else {
                    ll_sign.setBackgroundResource(R.drawable.qd_bg);
                    tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
                    iv_sign_arr.setImageResource(R.drawable.qd_ar);
                }
                tv_sign_title.setText(showTitle);
            }
        }, false, mLifeCycleEvents);

        ApiRequests.fetchPersonDetail(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
            }

            @Override
            protected void _onNext(Object t) {
                savePersonInfo((BN_Person_Info) t);
            }

            protected void savePersonInfo(BN_Person_Info t) {
                // Each profile field is stored under its own key. updateLoginView is called last,
                // after every key is written. The nickname, balance and red-packet count it draws
                // are not set from t directly.
                userSharedPreferences.put("headImageUrl", t.getFaceUrl());
                userSharedPreferences.put("REAL_NAME", t.getRealityName());
                userSharedPreferences.put("S_USER_PASSPORTID", Integer.valueOf(t.getID()));
                userSharedPreferences.put("nickName", t.getNickName());
                userSharedPreferences.put("mobile", t.getMobile());
                userSharedPreferences.put("DIST_BALANCE", t.getDistillBalance());
                userSharedPreferences.put("BALANCE", t.getBalance());
                userSharedPreferences.put("ID_CARD_NUM", t.getIDCardNumber());
                userSharedPreferences.put("ACCOUNT_NAME", t.getName());
                userSharedPreferences.put("hav_nickName", Boolean.valueOf(t.isHavNickName()));
                userSharedPreferences.put("PWD_LOGIN", Boolean.valueOf(t.isHavPwd()));
                userSharedPreferences.put("HAV_PAY", Boolean.valueOf(t.isHavPay()));
                userSharedPreferences.put("HB_COUNT", Integer.valueOf(t.getHBCount()));
                userSharedPreferences.put("CAB_BUY", Integer.valueOf(t.isBuy()));
                updateLoginView();
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Calls getUserInfo() first, then branches on ISLOGIN. Logged in shows the avatar, nickname
     * and balance in the saved masking mode, and switches the improve, extend and red-packet rows
     * on or off. Logged out resets every row to its guest state with "--" as the balance. Both
     * paths then refresh the message badge and resize the head shadow.
     */
    private void updateLoginView() {
        getUserInfo();
        //刷新界面
        if (ISLOGIN) {
            updateBalanceVisibility(!balanceVisible);
            iv_eye.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, iv_head, R.drawable.img_head);
            tv_nickname.setText(NICKNAME);
            tv_balance_value.setText(String.valueOf(BALANCE));
            // The improve-info row appears when either the mobile number or the ID card number is
            // empty.
            if (TextUtils.isEmpty(MOBILE) || TextUtils.isEmpty(ID_CARD_NUM))
                ll_improve.setVisibility(View.VISIBLE);
            else
                ll_improve.setVisibility(View.GONE);
            if (UNION_USER) {
                ll_extend.setVisibility(View.VISIBLE);
                view_extend_line.setVisibility(View.VISIBLE);
            } else {
                ll_extend.setVisibility(View.GONE);
                view_extend_line.setVisibility(View.GONE);
            }
            // A red-packet count of 0 hides fl_hb. Any other value is shown as its number, so 3
            // shows "3".
            if (HB_COUNT == 0) fl_hb.setVisibility(View.GONE);
            else {
                fl_hb.setVisibility(View.VISIBLE);
                tv_hb_count.setText(String.valueOf(HB_COUNT));
            }
        } else {//未登录
            ll_sign.setBackgroundResource(R.drawable.qd_bg);
            tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
            tv_sign_title.setText(getResources().getString(R.string.sign_hongbao));

            // Logged out clears the masking so the "--" placeholder stays readable, and hides the
            // eye icon so the mode cannot be toggled.
            tv_balance_value.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv_eye.setVisibility(View.GONE);
            iv_head.setImageResource(R.drawable.img_head);
            tv_balance_value.setText("--");
            tv_nickname.setText(getResources().getString(R.string.register_or_login));
            ll_improve.setVisibility(View.GONE);
            ll_extend.setVisibility(View.GONE);
            view_extend_line.setVisibility(View.GONE);
            view_red_point.setVisibility(View.GONE);
            fl_hb.setVisibility(View.GONE);
        }
        refreshMessageBadge();
        // Unlike the once-only listener in setupViews, this runs on every redraw and also caps the
        // maximum size. It uses ll_head's size from its most recent measure.
        iv_head_shadow.setMinimumHeight((int) (ll_head.getMeasuredHeight() + 6 * getDensityDpi()));
        iv_head_shadow.setMinimumWidth(ll_head.getMeasuredWidth());
        iv_head_shadow.setMaxHeight((int) (ll_head.getMeasuredHeight() + 6 * getDensityDpi()));
        iv_head_shadow.setMaxWidth(ll_head.getMeasuredWidth());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic event) {
        // Home-page red-point events only refresh the message badge here.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT) {
            refreshMessageBadge();
        }
    }

    /**
     * Shows the badge on fl_messagebox_total only when NEW_MSG is true and a token exists;
     * otherwise it hides the badge if it is shown. It returns early while iv_message is null,
     * which is the case before view binding.
     */
    public void refreshMessageBadge() {
        if (iv_message == null) {
            return;
        }
        boolean hasNewMessage = appSharedPreferences.getBoolean("NEW_MSG", false);
        getUserInfo();
        if (hasNewMessage && !TextUtils.isEmpty(TOKEN)) {
            // The BadgeView is built once with its shape, position 2 and a 20x20 size. Later calls
            // only show or hide it.
            if (messageBadge == null) {
                messageBadge = new BadgeView(getActivity(), fl_messagebox_total);
                GradientDrawable dcolor = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.color_05), 0, 10);
                messageBadge.setBackgroundDrawable(dcolor);
                messageBadge.setBadgePosition(2);
                messageBadge.setWidth(20);
                messageBadge.setHeight(20);
            }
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
    public void onEventMainThread(ET_MySpecialLogic event) {
        // When logged in, a refresh request asks the server for the red-packet flag; when logged
        // out it does nothing. A value of 1 shows view_red_point, and anything else, including
        // null, hides it. Either way the result is rebroadcast as ET_AC_Main_SpecialLogic, which
        // this fragment also receives. A hide request only posts that event with false.
        if (event.taskId == ET_MySpecialLogic.TASKID_REFRESH_REDPOINT) {
            if (ISLOGIN) {
                ApiRequests.fetchRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onError(BN_Exception e) {

                    }

                    @Override
                    protected void _onNext(Object t) {
                        showRedPoint((Integer) t);
                    }

                    protected void showRedPoint(Integer t) {
                        ET_AC_Main_SpecialLogic event = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                        if (t != null && t == 1) {
                            view_red_point.setVisibility(View.VISIBLE);
                            event.setShowRedPoint(true);
                        } else {
                            view_red_point.setVisibility(View.GONE);
                            event.setShowRedPoint(false);
                        }
                        EventBus.getDefault().post(event);
                    }
                }, false, mLifeCycleEvents);
            }
        } else if (event.taskId == ET_MySpecialLogic.TASKID_HIDE_REDPOINT) {
            ET_AC_Main_SpecialLogic redevent = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
            redevent.setShowRedPoint(false);
            EventBus.getDefault().post(redevent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_AC_Main_SpecialLogic event) {
        // Sets view_red_point for every HONGBAO_POINT event, whoever sent it. The point is shown
        // only when logged in and the event asks for it, and hidden in every other case.
        if (event.taskId == ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT) {
            if (ISLOGIN) {
                if (event.isShowRedPoint()) {
                    view_red_point.setVisibility(View.VISIBLE);
                } else {
                    view_red_point.setVisibility(View.GONE);
                }
            } else {
                view_red_point.setVisibility(View.GONE);
            }
        }
    }
}
