/*
 * Confirms a food order before payment. The preview order comes from the fragment arguments and is
 * shown on screen. The user can then switch between delivery and arrive/eat-in mode, change the
 * address, meal time, remark, count and red packet, and submit. onCreateView binds the preview
 * first, then starts two independent requests, one for the kitchen and one for red-packet
 * availability; they may return in either order. Picker screens and dialogs report back through
 * the event-bus handlers, which mutate previewOrder, remark and hongbao. The submit click reads
 * that shared state into a create-order request and hands the returned scheme to the payment
 * screen.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.company.FG_CompanyAddress;
import com.brilano.dongchidi.activity.chi.home.food.adapter.SureOrderProductAdapter;
import com.brilano.dongchidi.activity.chi.order.FG_SelectHongbao;
import com.brilano.dongchidi.activity.chi.region.FG_Region_Next_Step;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSureOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_CreateOrder;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.bean.chi.food.BN_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_CreateFoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchKitchen;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoArrayVo;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegionSpecialLogic;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确定订单页面
 */
public class FG_FoodSureOrder extends FG_SugarbeanBase implements OnDateSetListener {
    @BindView(R.id.ll_user_address)
    RelativeLayout llUserAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ad_remider)
    TextView tvAdRemider;
    @BindView(R.id.ll_address_detaill)
    LinearLayout llAddressDetaill;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.lv_products)
    MyListView lvProducts;
    @BindView(R.id.ll_products)
    LinearLayout llProducts;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.ll_order_remark)
    LinearLayout llOrderRemark;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.ll_order_count)
    LinearLayout llOrderCount;
    @BindView(R.id.tv_red_packet_value)
    TextView tvRedPacketValue;
    @BindView(R.id.tv_total_product_normal_price)
    TextView tvTotalProductNormalPrice;
    @BindView(R.id.tv_total_product_price)
    TextView tvTotalProductPrice;
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;
    /**
     * Mode toggle buttons; switchPayMode recolours tv_arrive and tv_send so the selected one is
     * filled with color_06.
     */
    @BindView(R.id.tv_arrive)
    TextView tv_arrive;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_send_time_and_pay)
    LinearLayout llSendTimeAndPay;
    @BindView(R.id.ll_enter_eat)
    LinearLayout ll_enter_eat;
    @BindView(R.id.tv_eat_style)
    TextView tv_eat_style;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.ll_buy_style)
    LinearLayout ll_buy_style;
    @BindView(R.id.ll_buy_style_line)
    View ll_buy_style_line;
    @BindView(R.id.iv_address_arrow)
    ImageView iv_address_arrow;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    //美食预购信息
    protected BN_PreviewFoodOrder previewOrder;
    /**
     * Fed with previewOrder.getDetails() in bindPreviewData; the same list is sent as DetailList
     * on submit.
     */
    protected SureOrderProductAdapter foodAdapter;
    /**
     * Starts empty, is replaced by the TASKID_ORDER_REMARK event, and is sent as Remark when the
     * order is created.
     */
    protected String remark = "";
    /**
     * Set by the TASKID_SELECT_COUNT event and only written into tvOrderCount.
     */
    protected int orderCount;
    /**
     * The chosen red packet, or null for none. Null makes HBMoney "0", HongBaoID 0 and PayMoney
     * equal to the full money.
     */
    protected BN_HongbaoVo hongbao;
    /**
     * Availability text built when the red-packet list loads; it is restored when the selected red
     * packet is cleared.
     */
    protected String hongbaoHint;
    protected CustomDialog dialog;
    /**
     * True for arrive/eat-in layout, false for delivery. It is reset to false in bindPreviewData
     * and sent as SchemeType 1 or 0.
     */
    protected boolean arriveMode;
    @BindView(R.id.ll_order_remark_bg)
    LinearLayout ll_order_remark_bg;
    @BindView(R.id.ll_eat_style)
    LinearLayout ll_eat_style;
    @BindView(R.id.tv_send_time_2)
    TextView tv_send_time_2;
    @BindView(R.id.ll_send_time_2)
    LinearLayout ll_send_time_2;
    @BindView(R.id.iv_icon_positioning)
    ImageView ivIconPositioning;
    TimePickerDialog timePickerDialog;
    /**
     * False only when previewOrder.getTBuyType() is 1; only then may onDateSet roll a past time to
     * the next day.
     */
    boolean sameDayOnly;
    /**
     * Shown only when orderFlag is not 1 and the loaded kitchen reports IsEatin == 1.
     */
    @BindView(R.id.ll_eat_catalog)
    LinearLayout ll_eat_catalog;
    @BindView(R.id.tv_eat_style_2)
    TextView tv_eat_style_2;
    /**
     * Null until fetchKitchen succeeds; switchPayMode checks it before reading the kitchen
     * address.
     */
    BN_Kitchen kitchen;
    //订单来源
    protected int orderFlag;

    /**
     * Builds the arguments bindPreviewData expects: the serialized preview under
     * "previewFoodOrder" and the order source under "flag".
     */
    public static Bundle newArguments(BN_PreviewFoodOrder previewFoodOrder, int flag) {
        Bundle b = new Bundle();
        b.putSerializable("previewFoodOrder", previewFoodOrder);
        b.putInt("flag", flag);
        return b;
    }

    /**
     * Without "flag", Bundle.getInt returns 0, so orderFlag is 0.
     */
    public static Bundle newArguments(BN_PreviewFoodOrder previewFoodOrder) {
        Bundle b = new Bundle();
        b.putSerializable("previewFoodOrder", previewFoodOrder);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests event-bus use from the base class; the @Subscribe handlers below are how
        // remark, count, red packet, address, region and payment results reach this screen.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = addChildView(bindView(R.layout.fg_food_sure_order, container), getResources().getString(R.string.sure_order));

        // Must run before loadKitchenAndCoupons, which reads previewOrder's money and buy type and
        // orderFlag that are set here.
        bindPreviewData();
        loadKitchenAndCoupons();
        return rootView;
    }

    private void loadKitchenAndCoupons() {
        // The kitchen and red-packet requests run independently. Each callback only updates views
        // and fields of its own, so either may finish first.
        int kitchenId = fetchKitchenId();
        HM_FetchKitchen hm = new HM_FetchKitchen();
        hm.KitchenID = kitchenId;
        hm.UserToken = TOKEN;
        ApiRequests.fetchKitchen(getActivity(), hm, new HttpSubscriber(getActivity()) {
            // Errors are ignored, so kitchen stays null and the eat catalog keeps whatever
            // visibility it already has.
            @Override
            protected void _onError(BN_Exception e) {

            }

            @Override
            protected void _onNext(Object o) {
                onKitchenLoaded((BN_Kitchen) o);
            }

            protected void onKitchenLoaded(BN_Kitchen kitchen) {
                FG_FoodSureOrder.this.kitchen = kitchen;
                // The kitchen address is written only if the user already chose arrive mode;
                // otherwise switchPayMode writes it later when that mode is picked.
                if (arriveMode)
                    tvMyAddress.setText(kitchen.getAddress());
                if (orderFlag == 1) {
                    ll_eat_catalog.setVisibility(View.GONE);
                } else {
                    if (kitchen.getIsEatin() == 1) {//堂食服务
                        ll_eat_catalog.setVisibility(View.VISIBLE);
                    } else {
                        ll_eat_catalog.setVisibility(View.GONE);
                    }
                }


            }
        }, false, mLifeCycleEvents);

        // Asks which red packets apply to this order's money and buy type; the result only drives
        // the hint text and its colours.
        FoodApi.selectHongbao(getActivity(), previewOrder.getMoney(), previewOrder.getBuyType(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }

            @Override
            protected void _onNext(Object o) {
                onHongbaosLoaded((BN_HongbaoArrayVo) o);
            }

            protected void onHongbaosLoaded(BN_HongbaoArrayVo bn) {
                List<BN_HongbaoVo> bns = bn.getValue();
                int count = 0;
                // Counts available entries. For example, three red packets with two available give
                // count 2 and the can_use_hongbao text with 2. A null or empty list gives 0.
                if (bns != null && bns.size() > 0) {
                    for (BN_HongbaoVo bvn : bns) {
                        count = bvn.isAvailable() ? count + 1 : count;
                    }
                }

                if (count == 0) {
                    hongbaoHint = getResources().getString(R.string.no_can_use_hongbao);
                    // The zero and non-zero cases swap the color_05 and color_06 roles between
                    // background and text.
                    tvRedPacketValue.setBackgroundColor(getResources().getColor(R.color.color_06));
                    tvRedPacketValue.setTextColor(getResources().getColor(R.color.color_05));
                    tvRedPacketValue.setText(hongbaoHint);
                } else {
                    hongbaoHint = getResources().getString(R.string.can_use_hongbao, count);
                    tvRedPacketValue.setText(hongbaoHint);
                    tvRedPacketValue.setBackgroundColor(getResources().getColor(R.color.color_05));
                    tvRedPacketValue.setTextColor(getResources().getColor(R.color.color_06));
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 绑定数据
     */

    private void bindPreviewData() {
        // previewOrder must be present in the arguments, because the lines below dereference it
        // without a check.
        Bundle bundle = getArguments();
        if (bundle != null) {
            previewOrder = (BN_PreviewFoodOrder) bundle.getSerializable("previewFoodOrder");
            orderFlag = bundle.getInt("flag");
        }
        // Orders with flag 1 use the "maybe arrive" label and hide the buy-style row and its
        // divider.
        if (orderFlag == 1) {
            tv_arrive_time.setText(getResources().getString(R.string.maybe_arrive));
            ll_buy_style_line.setVisibility(View.GONE);
            ll_buy_style.setVisibility(View.GONE);
        }
        // Rounded, bordered background for the eat catalog block, using color_05 and color_11 with
        // width 1 and radius 15.
        GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_11),
                1, 15);
        ll_eat_catalog.setBackgroundDrawable(gd);
        tv_eat_style_2.setText(previewOrder.getTBuyTypeMsg());
        tv_send_time_2.setText(previewOrder.getTMealTime());
        // TBuyType 1 allows a picked time already past today to move to tomorrow; every other
        // value keeps the picked time on today.
        if (previewOrder.getTBuyType() == 1) {
            sameDayOnly = false;
        } else {
            sameDayOnly = true;
        }

        foodAdapter = new SureOrderProductAdapter(getActivity());

        lvProducts.setAdapter(foodAdapter);

        tvPhone.setText(previewOrder.getPhoneNo());

        tvName.setText(previewOrder.getReceiver());
        tvAdRemider.setVisibility(View.GONE);
        llAddressDetaill.setVisibility(View.VISIBLE);
        // Shows company, site and address joined by "-". The switchPayMode(false) call at the end
        // of this method then replaces it with company-site only.
        tvMyAddress.setText(previewOrder.getCompanyName() + "-" + previewOrder.getSiteName() + "-" + previewOrder.getAddress());
        llReceive.setVisibility(View.VISIBLE);
        tvSendTime.setText(previewOrder.getMealTime() + getResources().getString(R.string.before));
        tv_eat_style.setText(previewOrder.getBuyTypeMsg());

        List<BN_OrderFoodInfo> datas = previewOrder.getDetails();

        foodAdapter.setDatas(datas);

        // Both totals start as the preview money before any red packet; only tvTotalProductPrice
        // is recomputed when a red packet is chosen.
        tv_total_price.setText(getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(previewOrder.getMoney()));
        tvTotalProductPrice.setText(PriceFormatter.formatPrice(previewOrder.getMoney()));

        // Shows the preview discount amount; the red-packet event adds the packet fee to it.
        tvTotalProductNormalPrice.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(previewOrder.getDiscMoney())));
        arriveMode = false;
        switchPayMode(arriveMode);
    }

    /**
     * Applies one of two layouts. Arrive highlights tv_arrive, shows the eat-in block, hides the
     * send-time/pay block and receiver row, disables the address click and shows the kitchen
     * address. Delivery does the reverse and shows company-site.
     */
    protected void switchPayMode(boolean arriveMode) {
        if (arriveMode) {
            GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06)
                    , 0, 15);
            tv_arrive.setBackgroundDrawable(gd);
            tv_arrive.setTextColor(getResources().getColor(R.color.color_05));

            GradientDrawable gd1 = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05)
                    , 0, 15);
            tv_send.setBackgroundDrawable(gd1);
            tv_send.setTextColor(getResources().getColor(R.color.color_02));
            ll_enter_eat.setVisibility(View.VISIBLE);
            llSendTimeAndPay.setVisibility(View.GONE);
            llUserAddress.setEnabled(false);
            llReceive.setVisibility(View.GONE);
            iv_address_arrow.setVisibility(View.INVISIBLE);
            // Before the kitchen request returns, the address text is left unchanged; the kitchen
            // callback fills it in if arrive mode is still on.
            if (kitchen != null)
                tvMyAddress.setText(kitchen.getAddress());
        } else {
            GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06)
                    , 0, 15);
            tv_send.setBackgroundDrawable(gd);
            tv_send.setTextColor(getResources().getColor(R.color.color_05));

            GradientDrawable gd1 = DrawableUtil.createShapeDrawable(getActivity(),
                    DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05)
                    , 0, 15);
            tv_arrive.setBackgroundDrawable(gd1);
            tv_arrive.setTextColor(getResources().getColor(R.color.color_02));
            ll_enter_eat.setVisibility(View.GONE);
            llSendTimeAndPay.setVisibility(View.VISIBLE);
            llUserAddress.setEnabled(true);
            llReceive.setVisibility(View.VISIBLE);
            iv_address_arrow.setVisibility(View.VISIBLE);
            // Delivery mode shows only company and site, without the street address bound at
            // start.
            if (previewOrder != null)
                tvMyAddress.setText(previewOrder.getCompanyName() + "-" + previewOrder.getSiteName());
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_arrive, R.id.ll_user_address, R.id.ll_hongbao, R.id.ll_order_remark, R.id.tv_sure_order, R.id.ll_send_time, R.id.ll_order_count, R.id.ll_send_time_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                arriveMode = false;
                switchPayMode(arriveMode);
                break;
            case R.id.tv_arrive:
                arriveMode = true;
                switchPayMode(arriveMode);
                break;

            case R.id.ll_user_address:
                // companyAddress is re-read on each tap; if it is null the tap does nothing.
                // IsVirtual 0 opens the site picker for the current company and site; any other
                // value opens the region step built from the DC id and name. Results come back
                // through the event handlers below.
                companyAddress = fetchKitchenCompany();
                if (companyAddress != null) {
                    if (companyAddress.getIsVirtual() == 0) {//非虚拟站点
                        //跳转到栋地址
                        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                                FG_CompanyAddress.class.getName(), getResources().getString(R.string.change_food_address),
                                FG_CompanyAddress.buildSelectSiteArguments(previewOrder.getCompanyID(), previewOrder.getSiteID())));
                    } else {
                        //城市下的子站点
                        BN_CompanyRegion region = new BN_CompanyRegion();
                        region.setID(companyAddress.getDCID());
                        region.setName(companyAddress.getDCName());
                        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                                FG_Region_Next_Step.class.getName(), "", FG_Region_Next_Step.newArguments(region)));
                    }
                }
                break;
            case R.id.ll_hongbao:
                // The current selection is passed along with money and buy type; the choice
                // returns as a TASKID_ORDER_HONGBAO event.
                if (previewOrder != null) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_SelectHongbao.class.getName(), "", FG_SelectHongbao.newArguments(previewOrder.getMoney(), previewOrder.getBuyType(), hongbao)));
                }
                break;
            case R.id.ll_order_remark:
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_OrderRemark.class.getName(), ""));
                break;
            case R.id.ll_send_time:
            case R.id.ll_send_time_2:
                // Both time rows open an hours/minutes picker; the chosen value arrives in
                // onDateSet with this fragment as callback.
                timePickerDialog = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId(getResources().getString(R.string.cancel))
                        .setSureStringId(getResources().getString(R.string.sure))
                        .setHourText(getResources().getString(R.string.time_hour))
                        .setMinuteText(getResources().getString(R.string.time_min))
                        .setType(Type.HOURS_MINS)
                        .build();
                timePickerDialog.show(getChildFragmentManager(), "timePicker");
                break;
            case R.id.ll_order_count:
                // The count dialog reports back through a TASKID_SELECT_COUNT event.
                new FG_SureOrderCount_Dialog().show(getChildFragmentManager(), "FG_SureOrderCount_Dialog");
                break;
            case R.id.tv_sure_order:
                // Every money value is sent as a string formatted by PriceFormatter, and the IDs
                // are sent as strings.
                HM_CreateFoodOrder hm = new HM_CreateFoodOrder();
                hm.setUserToken(TOKEN);
                hm.setBuyType(String.valueOf(previewOrder.getBuyType()));
                hm.setCompanyID(String.valueOf(previewOrder.getCompanyID()));
                hm.setCompanyName(previewOrder.getCompanyName());
                hm.setDiscMoney(PriceFormatter.formatPrice(previewOrder.getDiscMoney()));
                hm.setHBMoney(hongbao == null ? "0" : PriceFormatter.formatPrice(hongbao.getDiscountFee()));
                hm.setMoney(PriceFormatter.formatPrice(previewOrder.getMoney()));
                // PayMoney is the money minus the red-packet fee. For example, money 30 and fee 5
                // give 25, while no red packet sends the full 30.
                hm.setPayMoney(PriceFormatter.formatPrice(previewOrder.getMoney() - (hongbao == null ? 0 : hongbao.getDiscountFee())));
                hm.setPhoneNo(previewOrder.getPhoneNo());
                hm.setReceiver(previewOrder.getReceiver());
                hm.setRemark(remark);
                hm.setHongBaoID(hongbao == null ? 0 : hongbao.getId());
                hm.setSiteID(String.valueOf(previewOrder.getSiteID()));
                hm.setSiteName(previewOrder.getSiteName());
                hm.setDetailList(previewOrder.getDetails());
                hm.setFlag(orderFlag);
                hm.setTBuyType(String.valueOf(previewOrder.getTBuyType()));
                // Sends TMealTime, which onDateSet may have replaced with the picked time.
                hm.setMealTime(previewOrder.getTMealTime());
                // Arrive mode is sent as scheme type 1 and delivery as 0.
                hm.setSchemeType(arriveMode ? 1 : 0);
                ApiRequests.createFoodOrder(getActivity(), hm, new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(Object o) {
                        onOrderCreated((BN_CreateOrder) o);
                    }

                    // Payment uses the scheme ID and money returned by the server, not the locally
                    // computed PayMoney.
                    protected void onOrderCreated(BN_CreateOrder bn) {
                        //跳转到app支付
                        goToPay(bn.getSchemeID(), bn.getMoney());//提交后订单ID
                    }
                }, false, mLifeCycleEvents);


                break;

        }
    }

    /**
     * Opens the payment screen tagged "FROM_FOOD", then finishes the host activity so this
     * confirmation screen closes once payment starts.
     */
    protected void goToPay(String schemeID, double money) {
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_SureToPay.class.getName(), "", FG_SureToPay.createArguments(schemeID, money, "FROM_FOOD")));
        //完成当前页面
        finishActivity();
    }

    //事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodSureOrderSpecialLogic et) {
        // Routes by taskId; each branch stores the value in a field and refreshes only its own
        // views.
        if (et.taskId == ET_FoodSureOrderSpecialLogic.TASKID_ORDER_REMARK) {
            remark = et.remark;
            tvOrderRemark.setText(remark);
        } else if (et.taskId == ET_FoodSureOrderSpecialLogic.TASKID_SELECT_COUNT) {
            orderCount = et.count;
            tvOrderCount.setText(getResources().getString(R.string.order_count_hint, orderCount));
        } else if (et.taskId == ET_FoodSureOrderSpecialLogic.TASKID_ORDER_HONGBAO) {
            this.hongbao = et.hongbaoVo;
            // A chosen red packet lowers the shown total and raises the shown discount by its fee.
            // For example, money 30, discount 4 and fee 5 show 25 and 9. Clearing it restores the
            // hint and the original figures.
            if (hongbao != null) {
                // The fee is concatenated unformatted here, unlike the totals, which go through
                // PriceFormatter.
                tvRedPacketValue.setText("-" + hongbao.getDiscountFee() + getResources().getString(R.string.yuan));
                tvTotalProductPrice.setText(PriceFormatter.formatPrice(previewOrder.getMoney() - hongbao.getDiscountFee()));

                tvTotalProductNormalPrice.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(previewOrder.getDiscMoney() + hongbao.getDiscountFee())));

            } else {
                tvRedPacketValue.setText(hongbaoHint);
                tvTotalProductPrice.setText(PriceFormatter.formatPrice(previewOrder.getMoney()));
                tvTotalProductNormalPrice.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(previewOrder.getDiscMoney())));
            }
        }
    }

    //地址变更通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic et) {
        // After the site picker succeeds, previewOrder's site ID and name change locally first,
        // then the server binding is updated. This relies on companyAddress having been set by the
        // address tap.
        if (et.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_COMPANY_ADDRESS) {//修改派送地址成功
            //修改派送地址
            BN_CompanySite bn = et.companySite;
            previewOrder.setSiteID(bn.getID());
            previewOrder.setSiteName(bn.getName());
            tvMyAddress.setText(previewOrder.getCompanyName() + "-" + previewOrder.getSiteName());

            HM_UpdateBindCompanyInfo hmInfo = new HM_UpdateBindCompanyInfo();
            // The binding request pairs companyAddress's company ID with the new site ID; the
            // returned address info is passed to updateKitchenCompany.
            hmInfo.TypeID = 1;
            hmInfo.CompanyID = "" + companyAddress.getCID();
            hmInfo.SiteID = "" + bn.getID();
            hmInfo.UserToken = TOKEN;

            ApiRequests.updateBindCompanyInfo(getActivity(), hmInfo, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }

                @Override
                protected void _onNext(Object o) {
                    onPersonInfoUpdated((BN_PersonInfo) o);
                }

                protected void onPersonInfoUpdated(BN_PersonInfo bn) {
                    updateKitchenCompany(bn.getAddressInfo());
                }
            }, false, mLifeCycleEvents);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic et) {
        // The screen closes once payment reports it has finished.
        if (et.taskId == ET_PaySpecailLogic.TASKID_PAY_END) {//支付完成
            finishActivity();
        }
    }

    /**
     * Combines the picked hour and minute with today's date and appends ":00" seconds to build a
     * full date-time.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        String time = DateUtils.formatDate(new Date(millseconds), DateUtils.TIME_PATTERN);
        Date date2 = DateUtils.parseDate(DateUtils.formatDate(new Date(), DateUtils.DATE_PATTERN) + " " + time + ":00", DateUtils.FULL_DATE_TIME_FORMAT);
        // If rolling is allowed and that time is already past, tomorrow is used. For example, at
        // 14:00 a pick of 12:30 shows the tomorrow prefix plus 12:30 and stores tomorrow's
        // 12:30:00. When sameDayOnly is true, today's 12:30 is stored even though it has passed.
        if (!sameDayOnly && date2.getTime() < new Date().getTime()) {
            String tom = getResources().getString(R.string.tomorrom) + time;
            tv_send_time_2.setText(tom);
            //增加一天
            Calendar cal = Calendar.getInstance();
            cal.setTime(date2);
            cal.add(Calendar.DATE, 1);
            String format = DateUtils.formatDate(cal.getTime(), DateUtils.FULL_DATE_TIME_FORMAT);
            if (previewOrder != null)
                previewOrder.setTMealTime(format);
        } else {
            tv_send_time_2.setText(time);
            String format = DateUtils.formatDate(date2, DateUtils.FULL_DATE_TIME_FORMAT);
            if (previewOrder != null)
                previewOrder.setTMealTime(format);
        }
    }

    /**
     * After a region is set, the company and site come from fetchKitchenCompany and overwrite
     * previewOrder's company ID, company name, site ID and site name, so the next submit uses
     * them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegionSpecialLogic et) {
        if (et.taskId == ET_RegionSpecialLogic.TASKID_SET_REGION_SUCCESS) {
            companyAddress = fetchKitchenCompany();
            if (companyAddress != null) {
                //直接用公司地址
                previewOrder.setSiteID(companyAddress.getSiteID());
                previewOrder.setSiteName(companyAddress.getSiteName());
                previewOrder.setCompanyName(companyAddress.getCName());
                previewOrder.setCompanyID(companyAddress.getCID());

                //修改到当前页面
                tvMyAddress.setText(companyAddress.getCName() + "-" + companyAddress.getSiteName());
            }
        }
    }

}
