/*
 * Builds the signed-in user's "my" tab: a profile header with balance, red-packet count and a
 * new-message dot, a recommended group-buy grid, a banner and a fixed menu grid. initView wires
 * adapters, the banner child fragment and click handlers once per view. refreshUserInfo runs on
 * every resume and every time the tab is shown again. It either resets the header to logged-out
 * placeholders or starts profile, notification and red-packet requests, then always calls
 * loadHomeData for the recommendations and banner. Most actions call getUserInfo and check ISLOGIN
 * before opening a page, and fall back to toLogin.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.banner.FG_MyBannerChi;
import com.brilano.dongchidi.activity.chi.my.adapter.MyMenuAdapter;
import com.brilano.dongchidi.activity.chi.my.adapter.RecommendListAdapter;
import com.brilano.dongchidi.activity.chi.my.hongbao.FG_MyHongbao_Page;
import com.brilano.dongchidi.activity.chi.order.FG_TuanOrder;
import com.brilano.dongchidi.activity.my.FG_MessageList;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.activity.my.personinfo.FG_PersonInfoFood;
import com.brilano.dongchidi.activity.my.setting.FG_Setting_Chi;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.BN_NotifiyBody;
import com.brilano.dongchidi.bean.chi.et.ET_BannerChiSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_TOKEN;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoArrayVo;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.chi.my.menu.BN_MyMenu;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的Fragment
 */
public class FG_My_Chi extends FG_Tab {
    //用户名
    @BindView(R.id.tv_user_nickname) TextView tvUserNickname;
    //头像
    @BindView(R.id.iv_user_icon) ImageView ivUserIcon;
    //公司
    @BindView(R.id.tv_company) TextView tvCompany;
    //余额
    @BindView(R.id.tv_account_money) TextView tvAccountMoney;
    //消息个数
    @BindView(R.id.tv_msg_count) TextView tvMsgCount;

    /**
     * Container that initView fills with an FG_MyBannerChi child fragment; cv_banner around it is
     * shown or hidden by the op request in loadHomeData.
     */
    @BindView(R.id.rl_banner)RelativeLayout rl_banner;
    //团队推荐
    @BindView(R.id.ll_recommend)LinearLayout ll_recommend;
    /**
     * Row holding balance and red packets; initView gives it a rounded background in code instead
     * of the layout.
     */
    @BindView(R.id.ll_balance_redpacket)LinearLayout ll_balance_redpacket;
    /**
     * Grid of recommended group buys; its parent ll_recommend is hidden whenever the team list
     * comes back empty.
     */
    @BindView(R.id.gv_recommend)MyGridView gv_recommend;
    //固定菜单
    @BindView(R.id.gv_menu)MyGridView gv_menu;
    /**
     * Hidden until the op request returns at least one item, so an empty or missing response
     * leaves no blank card.
     */
    @BindView(R.id.cv_banner)
    CardView cv_banner;
    @BindView(R.id.fl_msg)
    FrameLayout fl_msg;
    @BindView(R.id.ll_money) LinearLayout llMoney;
    //红包
    @BindView(R.id.tv_hongbao_count)TextView tv_hongbao_count;


    /**
     * Created in initView; the recommend click handler reads its current items through getTs, so
     * positions match whatever setDatas last received.
     */
    RecommendListAdapter recommendAdapter;
    /**
     * Holds the six fixed menu entries; clicks are dispatched by comparing titles, not positions.
     */
    MyMenuAdapter menuAdapter;
    /**
     * Kept in a field so both button listeners can dismiss the dialog they belong to; it is
     * replaced each time the service item is tapped.
     */
    CustomDialog customServiceDialog;//客服电话弹框

    /**
     * Inflates the layout, passes it through addChildView and only then runs initView, so bound
     * views exist before adapters and listeners are attached. Data loading waits for onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = bindView(R.layout.fg_my_chi, container);
        v = addChildView(v, "");
        initView();
        return v;
    }

    /**
     * 加载页面数据
     * */
    private void loadHomeData() {
        // An empty string is sent as the city when no location code was stored, rather than
        // skipping the request.
        String cityId = appSharedPreferences.getString("location_cityCode","");
        // 团队列表
        HM_TuanList param = new HM_TuanList();
        // Company and type ids are fixed values here; only the city varies between calls.
        param.setCityId(cityId);
        param.setComId("2");
        param.setTypeId("0");
        // Results arrive asynchronously and are tied to mLifeCycleEvents, so UI updates happen
        // only through these callbacks.
        ApiRequests.fetchTurnList(getActivity(), param, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                onTuanList((List<BN_TeamBuyVo>) o);
            }

            // A null or empty list hides the whole recommend section; otherwise the adapter data
            // is replaced, not appended.
            protected void onTuanList(List<BN_TeamBuyVo> hot) {
                    if (hot != null && hot.size()>0) {
                        ll_recommend.setVisibility(View.VISIBLE);
                        recommendAdapter.setDatas(hot);
                    } else {
                        ll_recommend.setVisibility(View.GONE);
                    }
            }

            @Override
            protected void _onError(BN_Exception error) {
                ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        // Second, independent request for banner content; its order relative to the team list is
        // not fixed.
        FoodApi.getOpByType(getActivity(), 701, new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object t) {
                onOpBody((BN_OpBody) t);
            }

            // Non-empty op lists are posted on the default EventBus with the TASKID_REFRESH_MY
            // task id, so a subscriber such as the banner child can refresh, and the card is
            // shown.
            protected void onOpBody(BN_OpBody allCardBodyVo) {
                List<BN_Op> opList = allCardBodyVo.getValue();
                    if (opList != null && opList.size() >0) {
                        ET_BannerChiSpecialLogic msgLoading = new ET_BannerChiSpecialLogic(ET_BannerChiSpecialLogic.TASKID_REFRESH_MY);
                        msgLoading.op = opList;
                        EventBus.getDefault().post(msgLoading);
                        cv_banner.setVisibility(View.VISIBLE);
                    } else {
                        cv_banner.setVisibility(View.GONE);
                    }
            }

            // Banner errors are silent, leaving cv_banner in whatever visibility it last had,
            // unlike the other requests, which toast.
            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Runs once per view creation: styles badges, attaches the banner fragment, and sets up both
     * grids with their click routing.
     */
    private void initView() {

        // Rounded rectangle with the same fill and stroke color; the last two arguments are passed
        // straight to DrawableUtils (0f and 8f here, 5f for the balance row).
        GradientDrawable messagePoint = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_29), getResources().getColor(R.color.color_29), 0f, 8f);
        tvMsgCount.setBackgroundDrawable(messagePoint);

        GradientDrawable checkTxtBg = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0f, 5f);
        ll_balance_redpacket.setBackgroundDrawable(checkTxtBg);

        // Uses the child fragment manager so the banner fragment lives and dies with this
        // fragment.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        FG_MyBannerChi fg_bannerChi = new FG_MyBannerChi();
        fragmentTransaction.replace(R.id.rl_banner,fg_bannerChi);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved, at the cost of possibly losing this transaction on restore.
        fragmentTransaction.commitAllowingStateLoss();

        //团队推荐
        recommendAdapter = new RecommendListAdapter(getActivity());
        gv_recommend.setAdapter(recommendAdapter);
        // Tapping a recommendation opens an H5 page whose URL is H5_DOMAIN_API plus "tuanDetail/"
        // plus the item's team-buy id, titled with the product name.
        gv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //跳转到团购详情
                BN_TeamBuyVo team = recommendAdapter.getTs().get(position);
                H5_PageForward.h5ForwardToH5Page(
                        getActivity(),
                        AppConstants.H5_DOMAIN_API + "tuanDetail/" + team.getTeamBuyID(),
                        team.getProductName(),
                        2023,true);
            }
        });

        // 我的菜单
        menuAdapter = new MyMenuAdapter(getActivity());
        gv_menu.setAdapter(menuAdapter);
        // Six entries built from string resources in display order; only titles are set, and the
        // click handler relies on those same resources, so each title must stay distinct.
        List<BN_MyMenu> list = new ArrayList<>();
        BN_MyMenu bn1 = new BN_MyMenu();
        bn1.setTitle(getResources().getString(R.string.my_group));
        list.add(bn1);
        BN_MyMenu bn2 = new BN_MyMenu();
        bn2.setTitle(getResources().getString(R.string.send_food_title));
        list.add(bn2);
        BN_MyMenu bn3 = new BN_MyMenu();
        bn3.setTitle(getResources().getString(R.string.order_statistics));
        list.add(bn3);
        BN_MyMenu bn4 = new BN_MyMenu();
        bn4.setTitle(getResources().getString(R.string.setting));
        list.add(bn4);
        BN_MyMenu bn5 = new BN_MyMenu();
        bn5.setTitle(getResources().getString(R.string.cooperate));
        list.add(bn5);
        BN_MyMenu bn6 = new BN_MyMenu();
        bn6.setTitle(getResources().getString(R.string.my_custom_service));
        list.add(bn6);

        menuAdapter.setDatas(list);
        // Each branch matches the tapped item's title against a string resource. Reordering the
        // list changes layout only, not which page opens.
        gv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                //跳转到相应的页面
                BN_MyMenu menu = menuAdapter.getTs().get(position);
                // For the group, send-food, statistics and setting entries, getUserInfo runs first
                // so ISLOGIN reflects the latest stored login before deciding between the page and
                // toLogin.
                if(menu.getTitle().equals(getResources().getString(R.string.my_group))) {
                    getUserInfo();
                    if ( ISLOGIN) {
                        Intent intent_action = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrder.class.getName(), "", FG_TuanOrder.createArguments(0));
                        startActivity(intent_action);
                    } else {
                        toLogin();
                    }
                } else if(menu.getTitle().equals(getResources().getString(R.string.send_food_title))) {
                    getUserInfo();
                    if ( ISLOGIN) {
                        Intent intent_action = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                        startActivity(intent_action);
                    } else {
                        toLogin();
                    }
                } else if(menu.getTitle().equals(getResources().getString(R.string.order_statistics))) {
                    getUserInfo();
                    if ( ISLOGIN) {
                        H5_PageForward.h5ForwardToH5Page(
                                getActivity(),
                                AppConstants.H5_DOMAIN_API + "statistics",
                                getResources().getString(R.string.order_statistics),
                                2023,true);
                    } else {
                        toLogin();
                    }
                } else if(menu.getTitle().equals(getResources().getString(R.string.setting))) {
                    getUserInfo();
                    if ( ISLOGIN) {
                        Intent intent_action = AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Chi.class.getName(), "");
                        startActivity(intent_action);
                    } else {
                        toLogin();
                    }
                } else if(menu.getTitle().equals(getResources().getString(R.string.cooperate))) {
                        // The cooperate page is the only menu entry that opens without a login
                        // check.
                        H5_PageForward.h5ForwardToH5Page(
                                getActivity(),
                                AppConstants.H5_DOMAIN_API + "cooperation",
                                getResources().getString(R.string.cooperate),
                                2023,true);
                } else if(menu.getTitle().equals(getResources().getString(R.string.my_custom_service))) {
                    //客服电话
                    customServiceDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null,null,"400-000-0000", getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel),null, new View.OnClickListener() {
                        // Cancel button: just closes the dialog.
                        @Override
                        public void onClick(View v) {
                            customServiceDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //拨打客服电话
                            try {
                                // Dialing is wrapped so any exception only prints a stack trace;
                                // the dialog is dismissed either way.
                                DeviceUtils.callPhone(getActivity(), "400-000-0000");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            customServiceDialog.dismiss();
                        }
                    });
                    // The dialog is created and shown again on every tap of the service entry.
                    customServiceDialog.show();
                }
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Called before TOKEN is read so the empty-token check uses the current stored login.
        getUserInfo();
        // Logged-out branch: placeholders are written straight into the views and no user requests
        // are sent. "--" marks both balance and red packets as unknown.
        if (TextUtils.isEmpty(TOKEN)) {//未登录
            ivUserIcon.setImageResource(R.drawable.img_head);
            tvUserNickname.setText(getResources().getString(R.string.register_or_login));
            tvMsgCount.setVisibility(View.GONE);
            tvCompany.setText("");
            tvAccountMoney.setText("--");
            tv_hongbao_count.setText("--");
            tvCompany.setVisibility(View.GONE);
        } else {//已登录
            // Logged-in branch starts three independent requests (profile, notifications, red
            // packets); each updates only its own views, in whatever order they return.
            ApiRequests.fetchPersonInfo(getActivity(), new HM_TOKEN(TOKEN), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onPersonInfo((BN_PersonInfo) o);
                }
                // Copies every profile field into user preferences so later getUserInfo calls and
                // other pages read fresh values. ENCRYPT_USER_ID receives the same user id as
                // text.
                protected void onPersonInfo(BN_PersonInfo bn_personInfo) {
                    //保存用户名
                    userSharedPreferences.put("ACCOUNT_NAME", bn_personInfo.getName());
                    //保存头像
                    userSharedPreferences.put("headImageUrl", bn_personInfo.getFaceUrl());
                    //昵称
                    userSharedPreferences.put("nickName", bn_personInfo.getNickName());
                    //保存城市名称
                    userSharedPreferences.put("CITY_NAME", bn_personInfo.getCityName());
                    //关注
                    userSharedPreferences.put("attentionCount", bn_personInfo.getAttentionCount());
                    //用户地址
                    userSharedPreferences.put("cityId", bn_personInfo.getCityID()+"");
                    //用户地址
                    userSharedPreferences.put("proId", bn_personInfo.getProID()+"");
                    //用户地址
                    userSharedPreferences.put("proName", bn_personInfo.getProName());
                    //粉丝数
                    userSharedPreferences.put("fansCount", bn_personInfo.getFansCount());
                    //点赞数
                    userSharedPreferences.put("likeCount", bn_personInfo.getLikeCount());
                    //手机号
                    userSharedPreferences.put("mobile", bn_personInfo.getMobile());
                    //个性签名
                    userSharedPreferences.put("remark", bn_personInfo.getRemark());
                    //用户类型
                    userSharedPreferences.put("accountType", bn_personInfo.getType());
                    //用户ID
                    userSharedPreferences.put("userID", bn_personInfo.getUserID());
                    //加密用户ID
                    userSharedPreferences.put("ENCRYPT_USER_ID", bn_personInfo.getUserID() + "");
                    //是否有密码(true,有;false,没有)
                    userSharedPreferences.put("IS_HAVE_PWD", bn_personInfo.isHavPw());
                    //是否是第三方登陆(true,第三方;false,我们的)
                    userSharedPreferences.put("IS_THIRD", bn_personInfo.isThird());
                    //第三方昵称
                    userSharedPreferences.put("THIRD_NICKNAME", bn_personInfo.getThirdNickName());
                    //余额
                    userSharedPreferences.put("BALANCE", bn_personInfo.getBalance());
                    //生日
                    userSharedPreferences.put("BIRTHDAY", bn_personInfo.getBirthday());
                    //公司地址
                    if (bn_personInfo.getAddressInfo() != null) {
                        // The address object is stored as Gson JSON; when the response has none,
                        // any earlier COMPANY_ADDRESS value is left in place.
                        Gson gson = new Gson();
                        String json = gson.toJson(bn_personInfo.getAddressInfo());
                        userSharedPreferences.put("COMPANY_ADDRESS", json);
                    }
                    // Called again after the writes above so HEAD_IMG, NICKNAME and BALANCE, read
                    // just below, reflect this response.
                    getUserInfo();
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, ivUserIcon, R.drawable.img_head);

                    //昵称
                    tvUserNickname.setText(NICKNAME);
                    //设置默认公司
                    companyAddress = fetchKitchenCompany();
                    // With no default company, tvCompany keeps its earlier text and visibility,
                    // including the GONE set by the logged-out branch.
                    if (companyAddress != null) {
                        String companyName = companyAddress.getCName();
                        //设置公司
                        tvCompany.setText(companyName);
                        tvCompany.setVisibility(View.VISIBLE);
                    }
                    //设置余额
                    tvAccountMoney.setText(getResources().getString(R.string.yuan_hint, BALANCE));

                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(),error.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

            //获取信息状态
            FoodApi.getNotifyIndex(getActivity(), new HttpSubscriber(getActivity()) {
                // Only toggles the message dot; the number of fresh notices is never shown.
                @Override
                protected void _onNext(Object o) {
                    onNotifies((BN_NotifiyBody)o);
                }
                protected void onNotifies(BN_NotifiyBody bn) {
                    //信息状态
                    boolean hasNew = false;
                    // The scan stops at the first fresh notice; an empty list leaves hasNew false
                    // and hides the dot. For example, flags false, true, false stop at the second.
                    List<BN_Notify> notifies = bn.getNotifies();
                    for (BN_Notify notify : notifies) {
                        if (notify.isFresh()) {
                            hasNew = true;
                            break;
                        }
                    }
                    if (hasNew) {
                        tvMsgCount.setVisibility(View.VISIBLE);
                    } else {
                        tvMsgCount.setVisibility(View.GONE);
                    }
                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(),error.getErrorDesc());
                }

            }, false, mLifeCycleEvents);

            //获取红包
            FoodApi.getUnusedHongbao(getActivity(), new HttpSubscriber(getActivity()) {
                // The count is always made visible once this succeeds, replacing the "--"
                // placeholder.
                @Override
                protected void _onNext(Object o) {
                    onHongbaoList((BN_HongbaoArrayVo)o);
                }
                protected void onHongbaoList(BN_HongbaoArrayVo bn) {
                    List<BN_HongbaoVo> hongbaoList = bn.getValue();
                    // A null or empty list shows zero; otherwise the list size is formatted, e.g.
                    // three unused packets give ge_hint with 3.
                    if (hongbaoList != null && hongbaoList.size()>0) {
                        //显示红包
                        tv_hongbao_count.setText(getResources().getString(R.string.ge_hint, hongbaoList.size()));
                        tv_hongbao_count.setVisibility(View.VISIBLE);
                    } else {
                        //红包数为0
                        tv_hongbao_count.setText(getResources().getString(R.string.ge_hint, 0));
                        tv_hongbao_count.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(),error.getErrorDesc());
                }

            }, false, mLifeCycleEvents);
        }

        // Runs for logged-out users too, so recommendations and banner load regardless of login.
        loadHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps header, badges and lists current after returning from
        // pages opened here, such as settings or recharge.
        refreshUserInfo();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Tab switching via hide/show does not call onResume, so the refresh is repeated here
        // whenever the fragment becomes visible.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    /**
     * Handles header taps; all four targets are login-gated, and logged-out taps go to toLogin.
     */
    @OnClick({R.id.ll_money, R.id.ll_person_info, R.id.fl_msg, R.id.ll_hongbao})
    public void onClick(View view) {
        switch (view.getId()) {
            // Red packets and messages check ISLOGIN without calling getUserInfo first, so they
            // rely on the value loaded by the last refresh or by an earlier call.
            case R.id.ll_hongbao://红包
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyHongbao_Page.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            // Balance opens the recharge H5 page through the pay-specific forwarder rather than
            // the plain H5 one used elsewhere.
            case R.id.ll_money://余额
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToOrgianlPayH5Page(
                            getActivity(),
                            AppConstants.H5_DOMAIN_API + "recharge",
                            getResources().getString(R.string.account_money),
                            2023,true);
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_person_info: //个人资料
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfoFood.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.fl_msg: //我的消息
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MessageList.class.getName(), getResources().getString(R.string.item_viewflow_message)));
                } else {
                    toLogin();
                }
                break;
        }
    }
}
