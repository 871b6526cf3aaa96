/*
 * Shows one order's details and lets the buyer act on it according to the order's state. The order
 * id arrives through the arguments built by createArguments. initList reads that id and sets up
 * the product list, then loadOrderDetail fetches the order and fills the views, choosing the
 * status text, the icon and the one or two action buttons from the order state. Taps on the action
 * buttons and on the copy, logistics, store and customer-service rows all go through onClick,
 * which opens dialogs or other screens and sends changes through submitOrderOperation. After a
 * change succeeds, the detail is reloaded or the screen closes, and an ET_OrderSpecialLogic event
 * is posted; onEventMainThread reacts to events of that same type. The loaded order and the one
 * open dialog are kept in fields that all of these paths share.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.chi.order.adapter.ProductListAdapter;
import com.brilano.dongchidi.activity.chi.order.product.FG_SendProductEvaluate;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Id;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Operation;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 * 传值:订单id
 */
public class FG_OrderDetail extends FG_SugarbeanBase {

    @BindView(R.id.chat_title)
    TextView chat_title;
    @BindView(R.id.back_layout)
    LinearLayout back_layout;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.iv_icon_positioning)
    ImageView ivIconPositioning;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.ll_address_detaill)
    LinearLayout llAddressDetaill;
    @BindView(R.id.ll_user_address)
    RelativeLayout llUserAddress;
    @BindView(R.id.rl_store)
    RelativeLayout rl_store;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.lv_products)
    MyListView lvProducts;
    @BindView(R.id.tv_red_packet_content)
    TextView tvRedPacketContent;
    @BindView(R.id.ll_red_packet)
    LinearLayout llRedPacket;
    @BindView(R.id.tv_yun_fei_content)
    TextView tvYunFeiContent;
    @BindView(R.id.ll_yunfei)
    LinearLayout llYunfei;
    @BindView(R.id.tv_real_pay_content)
    TextView tvRealPayContent;
    @BindView(R.id.ll_real_pay)
    LinearLayout llRealPay;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.view_pay_time)
    View viewPayTime;
    @BindView(R.id.view_send_time)
    View view_send_time;
    @BindView(R.id.ll_cancel_time)
    LinearLayout llCancelTime;
    @BindView(R.id.ll_send_time)
    LinearLayout ll_send_time;
    @BindView(R.id.tv_order_cancel_time)
    TextView tvOrderCancelTime;
    @BindView(R.id.ll_complete_time)
    LinearLayout llCompleteTime;
    @BindView(R.id.ll_apply_refush_time)
    LinearLayout ll_apply_refush_time;
    @BindView(R.id.tv_order_complete_time)
    TextView tvOrderCompleteTime;
    @BindView(R.id.tv_order_apply_refush_time)
    TextView tv_order_apply_refush_time;
    @BindView(R.id.tv_order_send_time)
    TextView tv_order_send_time;
    @BindView(R.id.tv_order_leave_msg)
    TextView tvOrderLeaveMsg;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.tv_wuliu_name)
    TextView tvWuliuName;
    @BindView(R.id.tv_yundan_num)
    TextView tvYundanNum;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    /**
     * First action button, reused for every state. showOrderDetail sets its text, colours, enabled
     * flag and visibility from the order state. onClick decides what a tap does by reading
     * orderBody's state again, not the button's label.
     */
    @BindView(R.id.tv_order_operation_1)
    TextView tvOrderOperation1;
    /**
     * Second action button. showOrderDetail makes it visible only for the waiting-for-payment and
     * not-yet-shipped states, where it stands for pay or for remind-to-ship.
     */
    @BindView(R.id.tv_order_operation_2)
    TextView tvOrderOperation2;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;

    /**
     * 订单id
     */
    protected String orderId;

    /**
     * 商品列表适配器
     */
    protected ProductListAdapter adapter;

    /**
     * 订单详情
     */
    protected BN_OrderBody orderBody;

    /**
     * 当前弹窗
     */
    CustomDialog dialog;

    /**
     * Builds this fragment's arguments. The key must stay identical to the one initList reads;
     * otherwise orderId stays null and the detail request carries a null id.
     */
    public static Bundle createArguments(String orderId){
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before any view exists. It switches on the base class's event-bus flag,
        // next to the Subscribe-annotated onEventMainThread handler.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflates and binds the detail layout through the base class. The bound view fields can
        // be used only after this call, so it has to come before the title, the list setup and the
        // load.
        View contentView = addChildView(bindView(R.layout.fg_order_detail, container), getResources().getString(R.string.order_detail_2));

        // The base class's header is hidden because this layout has its own title text and back
        // row, which the code fills and wires instead.
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        chat_title.setText(getResources().getString(R.string.order_detail_2));

        // initList must run before loadOrderDetail. It reads orderId from the arguments and
        // creates the adapter, and the request and its success callback both depend on those two
        // fields.
        initList();
        loadOrderDetail();

        return contentView;
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail(){
        // Requests the order by user token and orderId. On success the result is cast to
        // BN_OrderBody and rendered. On failure only the server's error description is toasted,
        // and the views keep whatever they showed before. The method is also called after each
        // successful operation and on refresh events, so the same views are rewritten many times
        // over the screen's life.
        ApiRequests.fetchOrderDetail(this.getActivity(), new HM_Order_Id(TOKEN, orderId), new HttpSubscriber(this.getActivity(), true){
            @Override
            protected void _onNext(Object obj) {
                showOrderDetail((BN_OrderBody) obj);
            }

            @Override
            protected void _onError(BN_Exception errorBean) {
                ToastUtil.showToast(CommonApplication.getAppContext(), errorBean.getErrorDesc());
            }


            /**
             * 显示订单详情
             */
            protected void showOrderDetail(BN_OrderBody bean) {
                // The order is stored before anything is drawn, so onClick always acts on the
                // state now on screen. Shared fields are filled first, then at most one state
                // branch sets row visibility, status text, icon and buttons.
                orderBody = bean;
                // Postage, red packet and actual payment all go through PriceFormatter and the
                // same product_price string, so the three amounts are formatted alike.
                tvYunFeiContent.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(bean.getPostage())));
                // The red-packet row always shows a discount of zero, formatted like the other
                // amounts and prefixed with a minus sign, whatever the order holds.
                tvRedPacketContent.setText("-" + getResources().getString(R.string.product_price, PriceFormatter.formatPrice(0.00)));
                tvRealPayContent.setText(getResources().getString(R.string
                        .product_price, PriceFormatter.formatPrice(bean.getActualMoney())));
                // Recipient name, phone and address come straight from the order body, as do the
                // buyer's remark and the child order number below.
                tvName.setText(bean.getAddressee());
                tvPhone.setText(bean.getPhone());
                tvMyAddress.setText(bean.getAddress());
                tvOrderLeaveMsg.setText(bean.getRemark());
                tvOrderNum.setText(bean.getOrderChildNo());
                // Replaces the product rows with the order's detail list. Tapping a row opens that
                // product through the listener set in initList.
                adapter.setDatas(bean.getDetail());
                tv_store_name.setText(bean.getStoreName());
                tvOrderCreateTime.setText(bean.getCreateTime());
                tvOrderPayTime.setText(bean.getPayTime());
                tvOrderCancelTime.setText(bean.getCancelTime());
                // The completion-time row is filled from the order's update time, not from a
                // dedicated completion field.
                tvOrderCompleteTime.setText(bean.getUpdateTime());
                tv_order_apply_refush_time.setText(bean.getApplyTime());
                tv_order_send_time.setText(bean.getSendTime());
                // Re-enabled on every load because the refund-requested branch disables it.
                // Without this reset, a reload after the state has moved on would leave the first
                // button unresponsive.
                tvOrderOperation1.setEnabled(true);
                //订单状态(-1:已取消;0:待付款;1:未发货;2:待收货;3、4:订单完成;5:申请退款;6:已退款)
                if(bean.getState() == BN_OrderBody.STATUS_CANCEL || bean.getState() == BN_OrderBody.STATUS_HAD_REFUND){//已取消/已退款
                    llCancelTime.setVisibility(View.VISIBLE);
                    llCompleteTime.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llWuliu.setVisibility(View.GONE);

                    if (bean.getState() == BN_OrderBody.STATUS_CANCEL) {
                        tvOrderStatus.setText(getResources().getString(R.string.order_status_cancel));
                    } else {
                        tvOrderStatus.setText(getResources().getString(R.string.order_status_had_refund));
                    }

                    tvOrderStatusDesc.setText(bean.getCancelMsg());
                    iv_status.setImageResource(R.drawable.order_topico5);

                    // Each branch builds new rectangle shape drawables for its buttons. In this
                    // screen, color_03 is used for the cancel, refund and delete buttons and for
                    // the waiting-for-store label, and color_18 for pay, remind, confirm receipt
                    // and evaluate.
                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_03),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));
                    tvOrderOperation1.setText(getResources().getString(R.string.order_delete));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.GONE);

                }else if(bean.getState() == BN_OrderBody.STATUS_WAIT_PAY){//待付款
                    llCancelTime.setVisibility(View.GONE);
                    llCompleteTime.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llWuliu.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.wait_pay));
                    tvOrderStatusDesc.setText(getResources().getString(R.string.wait_pay_desc));
                    iv_status.setImageResource(R.drawable.order_topico1);

                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_03),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);

                    GradientDrawable drawableShape2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_18),1, 16);
                    tvOrderOperation2.setBackgroundDrawable(drawableShape2);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));
                    tvOrderOperation2.setTextColor(getResources().getColor(R.color.color_18));
                    tvOrderOperation1.setText(getResources().getString(R.string.order_cancel));
                    tvOrderOperation2.setText(getResources().getString(R.string.order_pay));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.VISIBLE);

                }else if(bean.getState() == BN_OrderBody.STATUS_WAIT_SEND){//未发货
                    llCancelTime.setVisibility(View.GONE);
                    llCompleteTime.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.VISIBLE);
                    llWuliu.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.wait_send));
                    tvOrderStatusDesc.setText(getResources().getString(R.string.wait_send_desc));
                    iv_status.setImageResource(R.drawable.order_topico2);

                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_03),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);

                    GradientDrawable drawableShape2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_18),1, 16);
                    tvOrderOperation2.setBackgroundDrawable(drawableShape2);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));
                    tvOrderOperation2.setTextColor(getResources().getColor(R.color.color_18));
                    tvOrderOperation1.setText(getResources().getString(R.string.order_apply_refund));
                    tvOrderOperation2.setText(getResources().getString(R.string.order_hint_send));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.VISIBLE);

                    // SEND_1 and SEND_2 leave the reminder button enabled in color_18 with the
                    // remind text. SEND_3 disables it and switches it to the already-reminded text
                    // in color_03. Other isSend values keep the look set just above, and the
                    // enabled flag the button had before this load. For SEND_1 the button is
                    // enabled, but onClick submits the reminder only for SEND_2 and shows the
                    // is_send_hint toast otherwise.
                    if(bean.getIsSend() == BN_OrderBody.SEND_1 || bean.getIsSend() == BN_OrderBody.SEND_2){
                        tvOrderOperation2.setEnabled(true);
                        GradientDrawable drawableShape3 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                                .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                                .color_18),1, 16);
                        tvOrderOperation2.setBackgroundDrawable(drawableShape3);
                        tvOrderOperation2.setTextColor(getResources().getColor(R.color.color_18));
                        tvOrderOperation2.setText(getResources().getString(R.string.order_hint_send));
                    }else if(bean.getIsSend() == BN_OrderBody.SEND_3){
                        tvOrderOperation2.setEnabled(false);
                        tvOrderOperation2.setTextColor(getResources().getColor(R.color.color_03));
                        tvOrderOperation2.setText(getResources().getString(R.string.order_hint_sent));
                    }

                }else if(bean.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED){//待收货
                    ll_send_time.setVisibility(View.VISIBLE);
                    view_send_time.setVisibility(View.VISIBLE);
                    llCancelTime.setVisibility(View.GONE);
                    llCompleteTime.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.VISIBLE);
                    llWuliu.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(getResources().getString(R.string.wait_received));
                    tvOrderStatusDesc.setText(getResources().getString(R.string.wait_received_desc));
                    iv_status.setImageResource(R.drawable.order_topico3);
                    // The carrier and waybill texts are filled only in the receipt and completed
                    // states. tv_copy and the logistics row read what is displayed here.
                    tvWuliuName.setText(bean.getExpress());
                    tvYundanNum.setText(bean.getExpressNo());

                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_18),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_18));
                    tvOrderOperation1.setText(getResources().getString(R.string.order_sure_received));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.GONE);

                }else if(bean.getState() == BN_OrderBody.STATUS_COMPLETE){//订单完成
                    ll_send_time.setVisibility(View.VISIBLE);
                    view_send_time.setVisibility(View.VISIBLE);
                    llCancelTime.setVisibility(View.GONE);
                    llCompleteTime.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                    llWuliu.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(getResources().getString(R.string.order_status_complete));
                    tvOrderStatusDesc.setText(getResources().getString(R.string.order_status_complete_desc));
                    iv_status.setImageResource(R.drawable.order_topico4);
                    tvWuliuName.setText(bean.getExpress());
                    tvYundanNum.setText(bean.getExpressNo());

                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_18),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_18));
                    tvOrderOperation1.setText(getResources().getString(R.string.order_pingjia));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.GONE);

                }else if(bean.getState() == BN_OrderBody.STATUS_COMPLETE_PINGJIA){//订单完成
                    ll_send_time.setVisibility(View.VISIBLE);
                    view_send_time.setVisibility(View.VISIBLE);
                    llCancelTime.setVisibility(View.GONE);
                    llCompleteTime.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                    llWuliu.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(getResources().getString(R.string.order_status_complete));
                    tvOrderStatusDesc.setText(getResources().getString(R.string.order_status_complete_desc));
                    iv_status.setImageResource(R.drawable.order_topico4);
                    tvWuliuName.setText(bean.getExpress());
                    tvYundanNum.setText(bean.getExpressNo());
                    tvOrderOperation1.setVisibility(View.GONE);
                    tvOrderOperation2.setVisibility(View.GONE);

                }else if(bean.getState() == BN_OrderBody.STATUS_WAIT_REFUND){//申请退款
                    llCancelTime.setVisibility(View.GONE);
                    llCompleteTime.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.VISIBLE);
                    llWuliu.setVisibility(View.GONE);
                    ll_apply_refush_time.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(getResources().getString(R.string.order_status_wait_refund));
                    tvOrderStatusDesc.setText(getResources().getString(R.string.had_refush_desc));
                    iv_status.setImageResource(R.drawable.order_topico2);

                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_03),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.GONE);
                    tvOrderOperation1.setEnabled(false);
                    tvOrderOperation1.setText(getResources().getString(R.string.order_wait_store_agree));
                }else if(bean.getState() == BN_OrderBody.STATUS_HAD_REFUND){
                    llCancelTime.setVisibility(View.VISIBLE);
                    llCompleteTime.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.VISIBLE);
                    llWuliu.setVisibility(View.GONE);
                    ll_apply_refush_time.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(getResources().getString(R.string.order_status_cancel));
                    tvOrderStatusDesc.setText(bean.getCancelMsg());
                    iv_status.setImageResource(R.drawable.order_topico2);

                    GradientDrawable drawableShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                            .RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color
                            .color_03),1, 16);
                    tvOrderOperation1.setBackgroundDrawable(drawableShape);
                    tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));
                    tvOrderOperation1.setText(getResources().getString(R.string.order_delete));
                    tvOrderOperation1.setVisibility(View.VISIBLE);
                    tvOrderOperation2.setVisibility(View.GONE);
                }
            }

        }, false, mLifeCycleEvents);
    }

    /**
     * 初始列表
     */
    private void initList() {
        // The arguments may be missing, in which case orderId stays null.
        Bundle bundle = getArguments();
        if(bundle != null){
            orderId = bundle.getString("orderId");
        }

        // The adapter is created once and kept in a field; each detail load replaces its data.
        adapter = new ProductListAdapter(getActivity());
        lvProducts.setAdapter(adapter);
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Looks up the tapped product in the adapter's current list by position, then
                // opens the product detail page using that product's id.
                BN_ShoppingProduct bean = adapter.getTs().get(position);

                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_ProductDetail.class.getName(), "" ,FG_ProductDetail.createBundle3(bean.getProductID()));
                startActivity(intent);
            }
        });
    }

    /**
     * 提交用户的操作
     * @param commodityId 订单id  String
     * @param type 操作类型:1:提醒发货;2:申请退款;3:取消订单;5:删除订单;6:确认收货  String
     * @param msg 操作原因  String
     */
    protected void submitOrderOperation(String commodityId, String type, String msg){
        // Builds the request from the token, the operation code, the order id and a reason. Cancel
        // and refund pass the chosen reason's label text; reminder, delete and confirm receipt
        // pass an empty string.
        HM_Order_Operation hm = new HM_Order_Operation();
        hm.setUserToken(TOKEN);
        hm.setType(type);
        hm.setOrderID(commodityId);
        hm.setMsg(msg);

        // The same API callback pattern as the detail load, except null is passed where
        // loadOrderDetail passes mLifeCycleEvents. On failure only a toast appears, so any open
        // dialog stays open.
        ApiRequests.operateOrder(getActivity(), hm, new HttpSubscriber(this.getActivity()){
            @Override
            protected void _onNext(Object obj) {
                // The server's reply for an operation is a plain string, later shown as the toast
                // text.
                handleOperationResult((String) obj);
            }

            @Override
            protected void _onError(BN_Exception errorBean) {
                ToastUtil.showToast(CommonApplication.getAppContext(), errorBean.getErrorDesc());
            }

            /**
             * 处理操作结果
             */
            protected void handleOperationResult(String msg) {
                // Closes whatever the dialog field holds at the moment. After a cancel or refund
                // reason is chosen, that is the reason picker, because choosing a reason does not
                // close it.
                if(dialog != null){
                    dialog.dismiss();
                }

                // Delete (code 5) closes this screen, since the order is gone, and posts a delete
                // event carrying the id. Every other operation reloads this screen's detail and
                // posts a refresh event with the id, so subscribers can update their copies.
                if(type.equals("5")){
                    ET_OrderSpecialLogic eventBean = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_DELETE);
                    eventBean.orderId = commodityId;
                    EventBus.getDefault().post(eventBean);

                    finishActivity();
                }else{
                    // Reloading brings in the new state, which redraws the buttons; for example,
                    // after a confirm receipt the first button changes from confirm receipt to
                    // evaluate.
                    loadOrderDetail();
                    ET_OrderSpecialLogic eventBean = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
                    eventBean.orderId = commodityId;
                    EventBus.getDefault().post(eventBean);
                }

                // The toast comes last, after the dialog is closed and the follow-up is started.
                ToastUtil.showToast(CommonApplication.getAppContext(), msg);
            }
        }, false, null);
    }

    /**
     * One handler for all clickable rows. The two action buttons branch on orderBody's state
     * rather than their labels, and they do nothing until the first load has set orderBody.
     */
    @OnClick({R.id.back_layout, R.id.tv_copy, R.id.ll_wuliu, R.id.rl_store, R.id.rl_custom_service, R.id.tv_order_operation_1, R.id.tv_order_operation_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finishActivity();
                break;
            case R.id.tv_copy:
                // Copies the waybill number as displayed, using the same text as both the clip
                // label and the clip content, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText(tvYundanNum.getText().toString(), tvYundanNum.getText().toString()));

                ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.copy_success_hint));
                break;
            case R.id.ll_wuliu:
                // Opens the public tracking site in the in-app H5 container under the logistics
                // title. The waybill number is not passed to the page.
                H5_PageForward.h5ForwardToH5Page(getActivity(), "http://m.kuaidi100.com", getResources().getString(R.string
                        .wuliu), 2023, true);
                break;
            case R.id.rl_store:
                // Guarded because the store id is known only from the loaded order.
                if(orderBody != null){
                    Intent store = AC_ContainFGBase.createIntent(this.getActivity(), FG_Store.class.getName(), "" ,FG_Store.newArguments(orderBody.getStoreID()));
                    startActivity(store);
                }
                break;
            case R.id.rl_custom_service:
                // Confirmation dialog for calling customer service: the same number is shown and
                // dialled. An exception while placing the call is only printed, and the dialog
                // closes either way.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, "400-555-0100", getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            DeviceUtils.callPhone(getActivity(), "400-555-0100");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                // Shown explicitly after it is stored in the shared field, so its own listeners
                // can dismiss it through that field.
                dialog.show();
                break;

            //订单状态(-1:已取消;0:待付款;1:未发货;2:待收货;3、4:订单完成;5:申请退款;6:已退款)
            case R.id.tv_order_operation_1:
                // Nothing happens if the order has not loaded yet.
                if(orderBody != null){
                    if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_PAY){ //取消订单
                        // Any previous dialog is closed before the field is overwritten. Only one
                        // reference is kept, and a dialog no longer referenced could not be
                        // dismissed from this class.
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        // Reason picker for cancelling. Each of the four reason rows submits code
                        // 3 with its own label text as the reason. tv_sure only closes the picker,
                        // without submitting anything.
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.select_cancel_reason, null);
                        TextView tv_reason_1 = (TextView) contentView.findViewById(R.id.tv_reason_1);
                        TextView tv_reason_2 = (TextView) contentView.findViewById(R.id.tv_reason_2);
                        TextView tv_reason_3 = (TextView) contentView.findViewById(R.id.tv_reason_3);
                        TextView tv_reason_4 = (TextView) contentView.findViewById(R.id.tv_reason_4);
                        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
                        tv_reason_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_1.getText().toString();
                                // The id sent here is the loaded order's numeric id turned into
                                // text, not the orderId argument the screen was opened with.
                                submitOrderOperation(orderBody.getID()+"", "3", reason);
                            }
                        });
                        tv_reason_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_2.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "3", reason);
                            }
                        });
                        tv_reason_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_3.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "3", reason);
                            }
                        });
                        tv_reason_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_4.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "3", reason);
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                        // Shown with only the custom content view: no title, message, button texts
                        // or button listeners.
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null, null, contentView, null, null);
                        dialog.show();

                    }else if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_SEND){ // 申请退款
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        // Refund reason picker, wired the same way as the cancel picker but
                        // sending code 2 with the chosen label text.
                        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.select_refund_reason, null);
                        TextView tv_reason_1 = (TextView) contentView.findViewById(R.id.tv_shop_not_send);
                        TextView tv_reason_2 = (TextView) contentView.findViewById(R.id.tv_shop_no_product);
                        TextView tv_reason_3 = (TextView) contentView.findViewById(R.id.tv_buy_error);
                        TextView tv_reason_4 = (TextView) contentView.findViewById(R.id.tv_not_want_buy);
                        TextView tv_sure = (TextView) contentView.findViewById(R.id.tv_sure);
                        tv_reason_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_1.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "2", reason);
                            }
                        });
                        tv_reason_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_2.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "2", reason);
                            }
                        });
                        tv_reason_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_3.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "2", reason);
                            }
                        });
                        tv_reason_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String reason = tv_reason_4.getText().toString();
                                submitOrderOperation(orderBody.getID()+"", "2", reason);
                            }
                        });
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null, null, contentView, null, null);
                        dialog.show();

                    } else if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED || orderBody.getState() == BN_OrderBody.STATUS_COMPLETE || orderBody.getState() == BN_OrderBody.STATUS_COMPLETE_PINGJIA){ //确认收货或评价
                        // This branch covers three states. Waiting-for-receipt asks for
                        // confirmation and sends code 6 on confirm. The two completed states open
                        // the evaluation screen and pass the whole order body.
                        if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED){
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                            //是否确认收货
                            dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources()
                                    .getString(R.string.sure_to_received), getResources().getString(R.string
                                    .cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitOrderOperation(orderBody.getID()+"", "6", "");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();

                        }else if(orderBody.getState() == BN_OrderBody.STATUS_COMPLETE || orderBody.getState() == BN_OrderBody.STATUS_COMPLETE_PINGJIA){
                            //进入评论商品界面
                            Intent sendComment = AC_ContainFGBase.createIntent(this.getActivity(), FG_SendProductEvaluate.class.getName(), "" ,FG_SendProductEvaluate.createArguments(orderBody));
                            startActivity(sendComment);
                        }


                    } else if(orderBody.getState() == BN_OrderBody.STATUS_CANCEL || orderBody.getState() == BN_OrderBody.STATUS_HAD_REFUND){ //删除订单
                        // Deleting a cancelled or refunded order asks first. On confirm, code 5 is
                        // sent, and a successful reply closes this screen.
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        //确认删除订单吗
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources()
                                .getString(R.string.sure_to_delete), getResources().getString(R.string
                                .cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitOrderOperation(orderBody.getID()+"", "5", "");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
                break;
            case R.id.tv_order_operation_2:
                if(orderBody != null){
                    // Pay passes the order id as text, the actual amount and a source tag to the
                    // payment screen. onEventMainThread handles TASKID_PAY_SUCCESS_REFRESH by
                    // closing this screen.
                    if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_PAY){
                        //去付款
                        Intent pay = AC_ContainFGBase.createIntent(this.getActivity(),
                                FG_SureToPay.class.getName(), ""
                                , FG_SureToPay.createArguments(orderBody.getID()+"",
                                orderBody.getActualMoney(), "FROM_PRODUCT"));
                        startActivity(pay);

                    }else if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_SEND){ //催发货
                        // Only SEND_2 sends the reminder (code 1). SEND_1, SEND_3 and any other
                        // value get the is_send_hint toast instead.
                        if(orderBody.getIsSend() == BN_OrderBody.SEND_2){
                            //发送通知
                            submitOrderOperation(orderBody.getID()+"", "1", "");
                        }else{
                            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.is_send_hint));
                        }

                    } else if(orderBody.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED){ //确认收货
                        // Same confirm-receipt dialog as on the first button: cancel closes it,
                        // and confirm sends code 6 and closes it.
                        if(dialog!=null){
                            dialog.dismiss();
                        }
                        //是否确认收货
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources()
                                .getString(R.string.sure_to_received), getResources().getString(R.string
                                .cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitOrderOperation(orderBody.getID()+"", "6", "");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
                break;
        }
    }


    /**
     * 订单详情界面的事件响应
     * @param eventBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderSpecialLogic eventBean){
        // A payment-success event is turned into a plain refresh event for other subscribers, and
        // this screen closes instead of reloading.
        if(eventBean.taskId == ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH){
            ET_OrderSpecialLogic eventBean2 = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
            EventBus.getDefault().post(eventBean2);

            finishActivity();
        }else if(eventBean.taskId == ET_OrderSpecialLogic.TASKID_REFRESH){
            // A refresh event, from any poster, requests the order again and redraws every
            // state-dependent view.
            loadOrderDetail();
        }
    }

}
