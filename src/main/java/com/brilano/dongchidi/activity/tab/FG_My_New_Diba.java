/*
 * Builds the account tab: it binds its views, loads operations banners once when the view is
 * created, and reloads the user's sign-in, profile and master-preview data each time the tab
 * resumes or is shown again. Profile results are written to userSharedPreferences and then
 * rendered by updateLoginState. That method draws either the logged-in or the logged-out look and
 * finishes by refreshing the message badge. The choice to show or mask the balance lives both in
 * balanceVisible and in the app preference BALANCE_SHOW_STATUS, and toggleBalance keeps the two in
 * step. One click handler routes each entry to a login prompt, a native page or an H5 page, while
 * event-bus handlers refresh the badge or the whole screen after login, registration or logout.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.diba.home.FG_Football_Recommend_List;
import com.brilano.dongchidi.activity.diba.my.FG_MyFollowMaster_New;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_MyFollowOrders;
import com.brilano.dongchidi.activity.god.live.FG_MyMasterLive_List;
import com.brilano.dongchidi.activity.lottery.FG_SellingInfo_Football_Lottery;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.my.bank.FG_Bank_Drawing;
import com.brilano.dongchidi.activity.my.bank.FG_Bind_Bank;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_ID_Card;
import com.brilano.dongchidi.activity.my.personinfo.FG_PersonInfo;
import com.brilano.dongchidi.activity.my.setting.FG_Setting;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.ET_AC_Main_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MySpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_MasterPreviewInfo;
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
import com.tencent.qcloud.xiaozhibo.ui.FG_PublishLiveSetting;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的”tab页
 */
public class FG_My_New_Diba extends FG_Tab {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;//头布局
    @BindView(R.id.iv_head)
    ImageView ivHead; // 用户头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname; // 用户昵称
    @BindView(R.id.tv_complete_info)
    TextView tvCompleteInfo; //完善个人信息
    @BindView(R.id.iv_message)
    ImageView ivMessage;//消息
    @BindView(R.id.fl_messagebox_total)
    FrameLayout flMessageboxTotal; //消息容器
    @BindView(R.id.ll_money)//余额明细
    LinearLayout llMoney;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue; // 余额值
    @BindView(R.id.iv_recharge)
    TextView ivRecharge; // 充值
    @BindView(R.id.iv_drawing)
    TextView ivDrawing; // 提现
    @BindView(R.id.ll_improve)
    LinearLayout llImprove;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;//签到文案切换（使用背景及字色修饰）
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle; // 签到相关文字
    @BindView(R.id.ll_buy_list)
    LinearLayout rlBuyList; //购彩列表(真人合买)
    @BindView(R.id.ll_red_packet)
    LinearLayout rlRedPacket; //我的红包
    @BindView(R.id.ll_follow_orders)
    LinearLayout rlFollowOrders; //我的跟单
    @BindView(R.id.fl_hb)
    FrameLayout fl_hb;
    @BindView(R.id.tv_hb_count)
    TextView tvHongbao;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.ll_extends)
    LinearLayout rlExtend; //我的推广
    @BindView(R.id.view_extend_line)
    View view_extend_line; //分割线
    @BindView(R.id.ll_setting)
    LinearLayout rlSetting; //设置
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService; //在线客服
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;//广告图
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2; //广告图
    /**
     * Banner list from the last successful banner response. The ad image clicks read it again, so
     * it stays null until that response arrives.
     */
    List<BN_HomeBanner> banners;
    @BindView(R.id.ll_i_am_master)
    LinearLayout ll_i_am_master; //帝吧详情
    /**
     * Shown by the master-preview error path and hidden when the preview succeeds.
     */
    @BindView(R.id.ll_apply_master)
    LinearLayout ll_apply_master; // 申请成为帝帝吧
    @BindView(R.id.view_master_line)
    View view_master_line; //分割线
    @BindView(R.id.ll_nearest_info)
    LinearLayout ll_nearest_info; //方案管理
    @BindView(R.id.ll_wait_money)
    LinearLayout ll_wait_money; //奖金记录
    @BindView(R.id.ll_mylive)
    LinearLayout ll_mylive; //我的直播
    @BindView(R.id.tv_operation_1)//热门推荐
    TextView tv_operation_1;
    @BindView(R.id.tv_operation_2)//竞彩投注
    TextView tv_operation_2;
    @BindView(R.id.tv_operation_3)//开通直播
    TextView tv_operation_3;
    /**
     * Master block; it becomes visible only after a successful master-preview response and is
     * hidden in the logged-out state.
     */
    @BindView(R.id.ll_master)
    LinearLayout ll_master;
    /**
     * Holds the unsettled amount from the master preview, or the null_content placeholder string
     * when logged out.
     */
    @BindView(R.id.tv_wait_money)
    TextView tv_wait_money;


    /**
     * True when the balance text is shown unmasked. initDrawables loads it from
     * BALANCE_SHOW_STATUS, with true as the default, and toggleBalance writes both this field and
     * the preference together.
     */
    private boolean balanceVisible = true;
    /**
     * Created lazily by refreshRedPoint the first time a new message must be flagged, then reused,
     * so it is built at most once per fragment instance.
     */
    protected BadgeView messageBadge;

    /*------------------------------帝帝吧运营特殊广告逻辑（可以配置一些相关的广告）-----------------------------------*/

    protected void openBanner(BN_HomeBanner bannerlItemEntity) {
        //(H5跳转)
        //7为H5，0为没有跳转
        if (bannerlItemEntity.getBootType() == 7
                || bannerlItemEntity.getBootType() == 0) {
            // Boot types 7 and 0 both open the banner link in an H5 page with the banner's title;
            // every other boot type is handed whole to BootRouter.
            H5_PageForward.h5ForwardToH5Page(getActivity(), bannerlItemEntity.getLink(),
                    bannerlItemEntity.getTitle(), 2023, true);
        } else {//透传到BootRouter统一处理
            BootRouter.openBannerTarget(getActivity(), bannerlItemEntity);
        }
    }

    //加载广告图
    protected void loadAdImage(String img, final ImageView iv) {
        // The image loads asynchronously, and the view is resized only when a bitmap arrives; a
        // failed load leaves the view's size as it was.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), img, iv, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                // A null bitmap is ignored, so the view keeps its current size.
                if (bitmap != null) {
                    int bit_height = bitmap.getHeight(); //图片的高度
                    int bit_width = bitmap.getWidth(); //图片的宽度
                    // Fallback width, used when the fragment is no longer attached to an activity
                    // at the time the callback runs.
                    int parent_width = 1280;//图片的母布局宽度
                    if (getActivity() != null) {
                        parent_width = ScreenUtil.getScreenWidth(getActivity());
                    }
                    // Keeps the bitmap's aspect ratio at full screen width. For example, a 750x200
                    // bitmap on a 1080-pixel-wide screen gives 1080 / 750 * 200 = 288 pixels of
                    // height. The float math avoids integer division, which would truncate the
                    // 1.44 ratio to 1.
                    int average_height = (int) (parent_width * 1.0f / bit_width * bit_height);
                    ViewGroup.MarginLayoutParams lp = null;
                    // The layout params must match the parent's type. For a parent of any other
                    // type, lp stays null, and neither the resize nor the animation happens.
                    if ((iv.getParent()) instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(parent_width, average_height);
                    } else if ((iv.getParent()) instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(parent_width, average_height);
                    } else if ((iv.getParent()) instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(parent_width, average_height);
                    }
                    if (lp != null && iv != null) {
                        iv.setLayoutParams(lp);
                        // The scale-in animation starts only after the new size is applied, so the
                        // banner animates at its final height.
                        Animation scaleAnimation = AnimationUtils.loadAnimation(iv.getContext(), R.anim.scale_in);
                        iv.startAnimation(scaleAnimation);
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
        // Asks the base fragment for event-bus use before the view exists; the @Subscribe handlers
        // at the end of this class depend on that delivery.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindView inflates the layout and binds the annotated fields, so initDrawables and
        // loadAds, which touch those fields, must run after this line.
        View v = addChildView(bindView(R.layout.fg_my_new_diba, container), "");
        initDrawables();
        //广告逻辑
        loadAds();
        return v;
    }

    //广告逻辑
    private void loadAds() {
        // Banners are fetched once per view creation, not on every resume. An error is ignored, so
        // the ad row keeps whatever visibility it already had.
        HmRequestApi.getUCenterBanners(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The subscriber is untyped, so the result is cast here; a response of any other
                // type would throw ClassCastException.
                handleBanners((BN_HomeBannerBody) o);
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }
        }, false, mLifeCycleEvents);
    }

    //广告逻辑的处理
    protected void handleBanners(BN_HomeBannerBody bannerBody) {
        banners = bannerBody.getNewses();
        // Zero banners, or a null list, hide the whole ad row. Exactly one banner shows only the
        // first image. Two or more show the first two images and ignore the rest.
        if (banners == null || banners.size() == 0) {
            ll_ad.setVisibility(View.GONE);
        } else {
            ll_ad.setVisibility(View.VISIBLE);
            if (banners.size() == 1) {
                iv_ad_2.setVisibility(View.GONE);
                iv_ad_1.setVisibility(View.VISIBLE);
                loadAdImage(banners.get(0).getCover(), iv_ad_1);
            } else {
                iv_ad_2.setVisibility(View.VISIBLE);
                iv_ad_1.setVisibility(View.VISIBLE);
                loadAdImage(banners.get(0).getCover(), iv_ad_1);
                loadAdImage(banners.get(1).getCover(), iv_ad_2);
            }
        }
    }

    /**
     * Gives the red-packet count and the profile prompt rounded shape backgrounds, then restores
     * the saved balance visibility. It needs the bound views, so it runs only after bindView.
     */
    private void initDrawables() {
        //红包数背景
        GradientDrawable money_bg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0f, 8f);
        tvHongbao.setBackgroundDrawable(money_bg);
        //完善资料背景
        GradientDrawable ll_perfect_bg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_23), getResources().getColor(R.color.color_23), 0f, 15f);
        llImprove.setBackgroundDrawable(ll_perfect_bg);

        //余额显示状态
        balanceVisible = appSharedPreferences.getBoolean("BALANCE_SHOW_STATUS", true);
        // Passing the negation makes toggleBalance re-apply the stored state rather than flip it.
        // A stored true gives toggleBalance(false), which writes true back and shows the balance;
        // a stored false gives toggleBalance(true), which masks it.
        toggleBalance(!balanceVisible);
    }

    /**
     * Hides the balance when currentStatus is true and shows it when false, writing the new state
     * to both BALANCE_SHOW_STATUS and balanceVisible. A click passes balanceVisible itself, so a
     * shown balance becomes hidden and a hidden one becomes shown.
     */
    protected void toggleBalance(boolean currentStatus) {
        if (currentStatus) {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", false);
            balanceVisible = false;
        } else {
            appSharedPreferences.put("BALANCE_SHOW_STATUS", true);
            balanceVisible = true;
        }
        updateBalanceView(currentStatus);
    }

    /**
     * PasswordTransformationMethod masks the text with dots but keeps the real value in the
     * TextView. This lets updateLoginState set the amount without knowing whether it is masked.
     */
    protected void updateBalanceView(boolean balanceHidden) {
        if (balanceHidden) {
            ivEye.setImageResource(R.drawable.icon_eyec);
            tvBalanceValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ivEye.setImageResource(R.drawable.icon_eye);
            tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    public void onResume() {
        // Data is reloaded both here and in onHiddenChanged, because a tab fragment can become
        // visible again by being shown rather than resumed.
        super.onResume();
        //重新加载数据
        loadUserData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads; hiding the tab triggers no requests.
        if (!hidden) {
            //重新加载数据
            loadUserData();
        }
    }

    /**
     * When a token exists, this fires three independent requests that may finish in any order, and
     * only the profile request ends in updateLoginState. Without a token, no request is made and
     * the screen is redrawn at once.
     */
    private void loadUserData() {
        // Called first so that the TOKEN check below sees whatever getUserInfo loads.
        getUserInfo();
        if (!TextUtils.isEmpty(TOKEN)) {
            //加载签到信息
            ApiRequests.fetchSignInfo(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber<BN_SignInfo>(getActivity()) {

                @Override
                protected void _onNext(BN_SignInfo bnSignInfo) {
                    handleSignInfo(bnSignInfo);
                }

                protected void handleSignInfo(BN_SignInfo bnSignInfo) {
                    String desc = bnSignInfo.getShowTitle();
                    // The sign flag only chooses the background drawable; the server-supplied
                    // title is shown in both states.
                    if (bnSignInfo.isSign()) {
                        llSign.setBackgroundResource(R.drawable.signed_bg);
                        tvSignTitle.setTextColor(getResources().getColor(R.color.color_05));
                    } else {
                        llSign.setBackgroundResource(R.drawable.qdbg);
                        tvSignTitle.setTextColor(getResources().getColor(R.color.color_05));
                    }
                    tvSignTitle.setText(desc);
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            }, false, mLifeCycleEvents);


            //加载个人详细信息
            ApiRequests.fetchPersonDetail(this.getActivity(), TOKEN, new HttpSubscriber<BN_Person_Info>(getActivity()) {
                @Override
                protected void _onNext(BN_Person_Info bean) {
                    handlePersonInfo(bean);
                }

                // Every profile field is copied into userSharedPreferences before updateLoginState
                // runs. updateLoginState takes its values from getUserInfo and the inherited
                // fields, not from this bean.
                protected void handlePersonInfo(BN_Person_Info bean) {
                    //头像
                    String head = bean.getFaceUrl();
                    userSharedPreferences.put("headImageUrl", head);
                    //真实姓名
                    String real_name = bean.getRealityName();
                    userSharedPreferences.put("REAL_NAME", real_name);
                    //id
                    int id = bean.getID();
                    userSharedPreferences.put("S_USER_PASSPORTID", id);
                    //昵称
                    String nickName = bean.getNickName();
                    userSharedPreferences.put("nickName", nickName);
                    //手机号
                    String mobile = bean.getMobile();
                    userSharedPreferences.put("mobile", mobile);
                    //提现余额
                    String withDraw = bean.getDistillBalance();
                    userSharedPreferences.put("DIST_BALANCE", withDraw);
                    //余额
                    String balance = bean.getBalance();
                    userSharedPreferences.put("BALANCE", balance);
                    //身份证号码
                    String idCardNum = bean.getIDCardNumber();
                    userSharedPreferences.put("ID_CARD_NUM", idCardNum);
                    //账户名称
                    String wxName = bean.getName();
                    userSharedPreferences.put("ACCOUNT_NAME", wxName);
                    //是否有昵称
                    boolean havNickName = bean.isHavNickName();
                    userSharedPreferences.put("hav_nickName", havNickName);
                    //记录是否有密码
                    boolean havPwd = bean.isHavPwd();
                    userSharedPreferences.put("PWD_LOGIN", havPwd);
                    //是否有支付密码
                    boolean havPay = bean.isHavPay();
                    userSharedPreferences.put("HAV_PAY", havPay);
                    //红包数量
                    int HB_count = bean.getHBCount();
                    userSharedPreferences.put("HB_COUNT", HB_count);
                    // 刷新登陆状态
                    updateLoginState();
                }

                @Override
                protected void _onError(BN_Exception exception) {
                }
            }, false, mLifeCycleEvents);

            //加载帝帝吧详情
            HmRequestApi.getMasterPreviewInfo(getActivity(), new HttpSubscriber<BN_MasterPreviewInfo>(getActivity()) {
                @Override
                protected void _onNext(BN_MasterPreviewInfo bean) {
                    handleMasterPreview(bean);
                }

                protected void handleMasterPreview(BN_MasterPreviewInfo bean) {
                    // A successful preview treats the user as a master: the master block with the
                    // unsettled amount is shown, and the apply entry and its divider are hidden.
                    ll_master.setVisibility(View.VISIBLE);
                    tv_wait_money.setText(bean.getUnsettledMoney());
                    ll_apply_master.setVisibility(View.GONE);
                    view_master_line.setVisibility(View.GONE);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    // Any error, including a failed network call, is treated as the user not being
                    // a master, so the apply entry and its divider are shown instead.
                    ll_master.setVisibility(View.GONE);
                    ll_apply_master.setVisibility(View.VISIBLE);
                    view_master_line.setVisibility(View.VISIBLE);
                }
            }, false, mLifeCycleEvents);
        } else {
            // 刷新状态
            updateLoginState();
        }
    }


    /**
     * Calls getUserInfo and then branches on ISLOGIN to draw the logged-in or logged-out state
     * from the inherited session fields. Both branches end by refreshing the message badge.
     */
    private void updateLoginState() {
        getUserInfo();
        if (ISLOGIN) {
            //加载头像
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, ivHead, R.drawable.img_head);
            //昵称
            tvNickname.setText(NICKNAME);
            //余额
            tvBalanceValue.setText(String.valueOf(BALANCE));
            // Re-applies the masking after the new text is set, using the saved balanceVisible.
            updateBalanceView(!balanceVisible);
            // Only UNION_USER accounts see the promotion entry and its divider line.
            if (UNION_USER) {
                rlExtend.setVisibility(View.VISIBLE);
                view_extend_line.setVisibility(View.VISIBLE);
            } else {
                rlExtend.setVisibility(View.GONE);
                view_extend_line.setVisibility(View.GONE);
            }
            // A zero count hides both the badge container and the count text; any other value
            // shows the count as text.
            if (HB_COUNT == 0) {
                fl_hb.setVisibility(View.GONE);
                tvHongbao.setVisibility(View.GONE);
            } else {
                fl_hb.setVisibility(View.VISIBLE);
                tvHongbao.setVisibility(View.VISIBLE);
                tvHongbao.setText(String.valueOf(HB_COUNT));
            }
            //判断是否身份证号码和手机号都存在
            if (TextUtils.isEmpty(MOBILE) || TextUtils.isEmpty(ID_CARD_NUM)) {
                llImprove.setVisibility(View.GONE);
            } else {
                llImprove.setVisibility(View.GONE);
            }
        } else {
            //未登录状态
            llSign.setBackgroundResource(R.drawable.qdbg);
            tvSignTitle.setTextColor(getResources().getColor(R.color.color_05));
            tvSignTitle.setText(getResources().getString(R.string.sign_hongbao));
            //显示余额
            tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //头像
            ivHead.setImageResource(R.drawable.img_head);
            // In the logged-out state the balance is a placeholder shown unmasked, whatever
            // balanceVisible holds, and the stored preference is left unchanged.
            tvBalanceValue.setText("--");
            //昵称
            tvNickname.setText(getResources().getString(R.string.register_or_login));
            //完善资料
            llImprove.setVisibility(View.GONE);
            //红包数
            tvHongbao.setVisibility(View.GONE);
            // The master block is hidden and its amount reset. After a later login, the
            // placeholder stays until the preview request answers.
            ll_master.setVisibility(View.GONE);
            tv_wait_money.setText(getResources().getString(R.string.null_content));
        }
        // 刷新消息红点
        refreshRedPoint();
    }

    /**
     * ButterKnife routes every listed view id to this method. Most entries call toLogin when
     * ISLOGIN is false, but customer service, the two ad images, settings and the intro page open
     * without a login check. Some branches call getUserInfo before checking ISLOGIN, while others
     * read the field as it was last set.
     */
    @OnClick({R.id.ll_i_am_master, R.id.tv_operation_1, R.id.tv_operation_2,
            R.id.tv_operation_3, R.id.iv_eye, R.id.iv_message, R.id.ll_money,
            R.id.ll_improve, R.id.ll_sign, R.id.iv_head, R.id.ll_buy_list, R.id.ll_red_packet,
            R.id.ll_follow_orders, R.id.ll_my_custom_order, R.id.ll_setting, R.id.tv_intro,
            R.id.ll_apply_master, R.id.tv_custom_service, R.id.ll_extends, R.id.iv_recharge, R.id.iv_drawing,
            R.id.ll_nearest_info, R.id.ll_wait_money, R.id.ll_mylive, R.id.iv_ad_1, R.id.iv_ad_2,
            R.id.ll_follow_master
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_custom_service://在线客服
                // The customer-service URL joins the H5 domain with its path. The page title is
                // the hint string formatted with the app name.
                String url = AppConstants.H5_DOMAIN_API + AppConstants.SIGN_HELP_SERVICE_URL;
                String customService = this.getResources().getString(R.string.custom_service_hint, this.getResources().getString(R.string.app_name));//在线客服
                H5_PageForward.h5ForwardToH5Page(getActivity(), url, customService, 2023, true);
                break;
            case R.id.iv_ad_1://广告图1
                // An ad image can be clicked before the banner request returns, hence the null and
                // size checks before reading the list.
                if (banners != null && banners.size() > 0) {
                    openBanner(banners.get(0));
                }

                break;
            case R.id.iv_ad_2://广告图2
                if (banners != null && banners.size() > 0) {
                    openBanner(banners.get(1));
                }
                break;
            case R.id.iv_eye:
                getUserInfo();
                if (ISLOGIN) {
                    // Passing the current visibility flips it: a shown balance is masked, a masked
                    // one is shown, and the new state is saved.
                    toggleBalance(balanceVisible);
                } else {
                    toLogin();
                }

                break;
            case R.id.iv_message://消息
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MessageList.class.getName(),
                            getResources().getString(R.string.item_viewflow_message)));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_money://余额明细
                if (ISLOGIN) {
                    String url2 = AppConstants.H5_DOMAIN_API + AppConstants.DETAILS_URL;
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.money_order_detail), 2003, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_improve://完善资料
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_sign://签到
                getUserInfo();
                if (ISLOGIN) {
                    String url1 = AppConstants.H5_DOMAIN_API + AppConstants.SIGN_ACTIVITIES_URL_ALT;
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url1, getResources().getString(R.string.sign_hongbao), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_head:
                // 头像
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_buy_list://购彩列表(真人合买)
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), "", getResources().getString(R.string.buy_list), 2010, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_red_packet://我的红包
                if (ISLOGIN) {
                    String url2 = AppConstants.H5_DOMAIN_API + AppConstants.REDBAGS_URL;
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.my_red_packet), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_follow_orders://我的跟单
                getUserInfo();
                if (ISLOGIN) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowOrders.class.getName(), "", FG_MyFollowOrders.setNetworkVisible(true));
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_my_custom_order: // 我的定制
                getUserInfo();
                if (ISLOGIN) {
                    String url2 = AppConstants.H5_DOMAIN_API + "customized/#/";
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.order_my_custom), 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_setting:
                //设置
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting.class.getName(), ""));
                break;
            case R.id.ll_extends://我的推广
                getUserInfo();
                if (ISLOGIN) {
                    String url2 = AppConstants.H5_DOMAIN_API + AppConstants.MY_SPREAD_PATH;
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.my_extend), 2007, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_recharge://充值
                if (ISLOGIN) {
                    String url2 = AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_RECHARGE;
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.recharge), 2005, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_drawing://提现
                if (ISLOGIN) {
                    // A withdrawal first needs an ID card number. Without one, the user is sent to
                    // bind it; only otherwise is the bank list fetched.
                    if (TextUtils.isEmpty(ID_CARD_NUM)) {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(), ""));
                    } else {
                        // The next page is chosen only after the bank-list response arrives; an
                        // error opens nothing.
                        ApiRequests.fetchBankList(getActivity(), TOKEN, new HttpSubscriber<List<BN_Bank>>(getActivity(), true) {

                            @Override
                            protected void _onNext(List<BN_Bank> bnBanks) {
                                handleBankList(bnBanks);
                            }

                            protected void handleBankList(List<BN_Bank> bnBanks) {
                                // No cards, whether the list is null or empty, leads to the
                                // bind-card page with argument 2. One or more cards lead straight
                                // to the withdrawal page.
                                if (bnBanks == null || bnBanks.size() == 0) {//无银行卡
                                    Bundle bundle = FG_Bind_Bank.createArguments(2);
                                    Intent intent2 = AC_ContainFGBase.createIntent(getActivity(),
                                            FG_Bind_Bank.class.getName(), "", bundle);
                                    startActivity(intent2);
                                } else {//有银行卡
                                    Intent intent3 = AC_ContainFGBase.createIntent(getActivity(),
                                            FG_Bank_Drawing.class.getName(), "");
                                    startActivity(intent3);
                                }
                            }

                            @Override
                            protected void _onError(BN_Exception exception) {

                            }
                        }, false, mLifeCycleEvents);

                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_i_am_master:
                //帝帝吧详情
                getUserInfo();
                if (ISLOGIN) {
                    try {
                        // ENCRYPT_USER_ID must parse as an int. A non-numeric value throws
                        // NumberFormatException, which is caught and printed, and no page opens.
                        int id = Integer.parseInt(ENCRYPT_USER_ID);
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "",
                                FG_MasterDetail.buildArgs(id)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    toLogin();
                }
                break;
            case R.id.tv_intro://介绍
                String title = getResources().getString(R.string.rank_info);
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "diapply/#/my/direcom", title, 2023, true);
                break;
            case R.id.ll_nearest_info://方案管理
                getUserInfo();
                if (ISLOGIN) {
                    String title2 = getResources().getString(R.string.operation_1);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "orderlist/#/ticketdetail/recent", title2, 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_mylive://我的直播
                getUserInfo();
                if (ISLOGIN) {
                    try {
                        // This uses the same int parse as the master detail entry; on a parse
                        // failure the exception is printed and the live list does not open.
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyMasterLive_List.class.getName(), "", FG_MyMasterLive_List.createArguments(true, Integer.parseInt(ENCRYPT_USER_ID))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    toLogin();
                }
                break;
            case R.id.ll_wait_money://奖金记录
                getUserInfo();
                if (ISLOGIN) {
                    String title3 = getResources().getString(R.string.operation_3);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "waitbalance/#/waitbalance", title3, 2023, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_operation_2://竞彩投注
                // 足球彩票
                getUserInfo();
                if (ISLOGIN) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SellingInfo_Football_Lottery.class.getName(), "", FG_SellingInfo_Football_Lottery.createArguments(1));
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_operation_3://开通直播
                getUserInfo();
                if (ISLOGIN) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_PublishLiveSetting.class.getName(), "");
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_operation_1://热门推荐
                getUserInfo();
                if (ISLOGIN) {
                    //热门推荐
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Football_Recommend_List.class.getName(), "");
                    startActivity(intent);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_follow_master://我的关注
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowMaster_New.class.getName(), "", FG_MyFollowMaster_New.buildArguments(true)));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_apply_master://申请成为帝帝吧
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "diapply/#/my/applydi", getResources().getString(R.string.god_apply),
                            2023, true);
                } else {
                    toLogin();
                }
                break;
        }
    }


    //消息标志
    public void refreshRedPoint() {
        // Does nothing while ivMessage is null. This covers calls from the event handlers that
        // arrive before the view is bound.
        if (ivMessage != null) {
            boolean hasNew = appSharedPreferences.getBoolean("NEW_MSG", false);
            getUserInfo();

            // The badge needs both the NEW_MSG preference and a non-empty token, so it stays
            // hidden without a token even if the flag is still set.
            if (hasNew && !TextUtils.isEmpty(TOKEN)) {
                //有新消息才会显示
                if (messageBadge == null) {
                    // The badge is attached to the message container and styled once here; later
                    // calls only show or hide it.
                    messageBadge = new BadgeView(getActivity(), flMessageboxTotal);
                    GradientDrawable red = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0f, 10f);
                    messageBadge.setBackgroundDrawable(red);
                    messageBadge.setBadgePosition(2);
                    messageBadge.setWidth(20);
                    messageBadge.setHeight(20);
                }
                // The isShown checks skip show or hide when the badge is already in that state.
                if (!messageBadge.isShown()) {
                    messageBadge.show();
                }
            } else {
                if (messageBadge != null && messageBadge.isShown()) {
                    messageBadge.hide();
                }
            }


        }
    }

    /**
     * 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic taskB) {
        // Only the red-point task id is handled; other task ids of this event type are ignored.
        if (taskB.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT) {
                //刷新是否有消息的红点
                refreshRedPoint();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic taskB) {
        // Login or registration completion reloads everything from the server. Logout only redraws
        // through updateLoginState and starts no requests.
        if (taskB.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE || taskB.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
                loadUserData();
        } else if (taskB.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT) {
                //登出的时候刷新界面
                updateLoginState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MySpecialLogic et_mySpecialLogic) {
        // Runs on the main thread and posts to the default bus; other task ids of
        // ET_MySpecialLogic are ignored.
        if (et_mySpecialLogic.taskId == ET_MySpecialLogic.TASKID_HIDE_REDPOINT) {
            //隐藏红包红点
                // This fragment does not draw the red-packet point itself. It forwards the request
                // to the main activity through its own event type.
                ET_AC_Main_SpecialLogic et1 = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                et1.setShowRedPoint(false);
                EventBus.getDefault().post(et1);
        }

    }
}
