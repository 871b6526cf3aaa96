/*
 * Shows one group-buy order, fetched by the id passed in the fragment arguments, and offers only
 * the actions its state allows. onCreateView binds the layout and runs initProductList before
 * loadOrder, because that step reads the order id and creates the adapter that the load result
 * fills. A successful load stores the order in orderBody, fills the fields, shows or hides each
 * timeline row, picks the status texts and buttons, then calls loadTuanCount for the group hint.
 * Taps in onClick check the stored orderBody to choose an action. cancelOrder sends a state
 * change, reloads and posts a refresh event, and the EventBus handler reloads or closes the screen
 * on refresh and pay-success events.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.home.product.FG_TuanProductDetail;
import com.brilano.dongchidi.activity.chi.order.adapter.TuanOrderProductAdapter;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrder_Id;
import com.brilano.dongchidi.bean.chi.order.BN_OrderTuanProduct;
import com.brilano.dongchidi.bean.chi.order.BN_TuanOrderBody;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A group-buy order detail screen whose layout carries its own title bar and back button, so the
 * base header is hidden. Every view field below is injected by ButterKnife when bindView runs in
 * onCreateView.
 */
public class FG_TuanOrderDetail extends FG_SugarbeanBase{

    @BindView(R.id.lv_products)
    MyListView lvProducts;
    @BindView(R.id.tv_order_leave_msg)
    TextView tvOrderLeaveMsg;

    @BindView(R.id.tv_order_cancel_time)
    TextView tvOrderCancelTime;
    @BindView(R.id.tv_order_complete_time)
    TextView tvOrderCompleteTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_apply_refush_time)
    TextView tv_order_apply_refush_time;
    @BindView(R.id.tv_order_send_time)
    TextView tv_order_send_time;
    @BindView(R.id.tv_order_group_time)
    TextView tv_order_group_time;

    @BindView(R.id.ll_cancel_time)
    LinearLayout llCancelTime;
    @BindView(R.id.ll_complete_time)
    LinearLayout llCompleteTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_create_time)
    LinearLayout ll_create_time;
    @BindView(R.id.ll_apply_refush_time)
    LinearLayout ll_apply_refush_time;
    @BindView(R.id.ll_send_time)
    LinearLayout ll_send_time;
    @BindView(R.id.ll_apply_group_time)
    LinearLayout ll_apply_group_time;

    @BindView(R.id.view_complete_time)
    View view_complete_time;
    @BindView(R.id.view_cancel_time)
    View view_cancel_time;
    @BindView(R.id.view_pay_time)
    View view_pay_time;
    @BindView(R.id.view_refush_time)
    View view_refush_time;
    @BindView(R.id.view_send_time)
    View view_send_time;
    @BindView(R.id.view_group_time)
    View view_group_time;


    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tv_order_operation_1)
    TextView tvOrderOperation1;
    @BindView(R.id.tv_order_operation_2)
    TextView tvOrderOperation2;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.chat_title)
    TextView chat_title;
    @BindView(R.id.back_layout)
    LinearLayout back_layout;
    @BindView(R.id.iv_icon_positioning)
    ImageView ivIconPositioning;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.ll_user_address)
    RelativeLayout llUserAddress;
    @BindView(R.id.ll_address_detaill)
    LinearLayout llAddressDetaill;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_real_pay_content)
    TextView tvRealPayContent;

    @BindView(R.id.iv_status)
    ImageView iv_status;

    /**
     * Read from the "orderId" argument in initProductList and stays null when the fragment has no
     * arguments. loadOrder sends it with the token on every fetch.
     */
    protected String orderId;
    /**
     * Null until the first successful load. Every click branch that reads it checks for null
     * first. Each reload replaces it, so buttons always act on the latest fetched state.
     */
    protected BN_TuanOrderBody orderBody;

    /**
     * Created in initProductList and refilled with the order's detail list on each load. Item taps
     * read their product from it by position.
     */
    protected TuanOrderProductAdapter productAdapter;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_tuan_count)
    TextView tv_tuan_count;
    @BindView(R.id.ll_tuan_detail)
    LinearLayout ll_tuan_detail;

    /**
     * The key written here must match the one initProductList reads. Callers pass the result as
     * the fragment arguments.
     */
    public static Bundle buildArguments(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled in onCreate, before any view exists. It turns on the base class's EventBus
        // handling, which the @Subscribe method at the end of this class relies on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates and binds the order layout, then wraps it with the title string. The wrapper's
        // header is hidden on the next line because chat_title and back_layout in this layout take
        // its place.
        View root1 = bindView(R.layout.fg_tuan_order_detail, container);
        View rootView = addChildView(root1, getResources().getString(R.string.order_detail_2));
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        chat_title.setText(getResources().getString(R.string.order_detail_2));
        // Must come before loadOrder. It sets orderId for the request and creates productAdapter,
        // which the success callback fills.
        initProductList();
        loadOrder();
        return rootView;
    }

    private void loadOrder() {
        // Fetches the order with the token and the current orderId. The same method is called
        // again after a cancel or confirm succeeds, and on each TASKID_REFRESH event, so the whole
        // screen is rebuilt from the server each time.
        ApiRequests.fetchTuanProductDetail(getActivity(), new HM_TuanOrder_Id(TOKEN, this.orderId),
                new HttpSubscriber(getActivity(), true){
                    @Override
                    protected void _onError(BN_Exception exception) {
                        // On failure only the server's error text is shown. Views keep whatever
                        // the previous load left, and orderBody is not cleared.
                        ToastUtil.showToast(com.common.android.library_common.config.CommonApplication.getAppContext(), exception.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(Object t) {
                        showOrderDetail((BN_TuanOrderBody) t);

                    }

                    // Applies one fetched order to the screen. The orderBody field is set first so
                    // that click handlers see the same data the buttons were labelled from.
                    protected void showOrderDetail(BN_TuanOrderBody orderBody) {
                        FG_TuanOrderDetail.this.orderBody = orderBody;
                        // Pay money goes through PriceFormatter and then into the product_price
                        // format string.
                        tvRealPayContent.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(orderBody.getPayMoney())));
                        tvName.setText(orderBody.getReceiver());
                        tvPhone.setText(orderBody.getPhoneNo());
                        tvMyAddress.setText(orderBody.getCompanyAddress());
                        productAdapter.setDatas(orderBody.getDetail());
                        tvOrderLeaveMsg.setText(orderBody.getRemark());
                        tvOrderNum.setText(orderBody.getSerialNo());

                        // Each timeline row is shown only when its time string is non-empty, and
                        // TextUtils.isEmpty treats null and "" the same way. The create row has no
                        // divider view. Each of the other rows toggles its divider along with it,
                        // so hidden rows leave no stray separator.
                        if(!TextUtils.isEmpty(orderBody.getCreateTime())){
                            ll_create_time.setVisibility(View.VISIBLE);
                        }else{
                            ll_create_time.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(orderBody.getPayTime())){
                            llPayTime.setVisibility(View.VISIBLE);
                            view_pay_time.setVisibility(View.VISIBLE);
                        }else{
                            llPayTime.setVisibility(View.GONE);
                            view_pay_time.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(orderBody.getRefundTime())){
                            ll_apply_refush_time.setVisibility(View.VISIBLE);
                            view_refush_time.setVisibility(View.VISIBLE);
                        }else{
                            ll_apply_refush_time.setVisibility(View.GONE);
                            view_refush_time.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(orderBody.getSendTime())){
                            ll_send_time.setVisibility(View.VISIBLE);
                            view_send_time.setVisibility(View.VISIBLE);
                        }else{
                            ll_send_time.setVisibility(View.GONE);
                            view_send_time.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(orderBody.getArriveTime())){
                            llCompleteTime.setVisibility(View.VISIBLE);
                            view_complete_time.setVisibility(View.VISIBLE);
                        }else{
                            llCompleteTime.setVisibility(View.GONE);
                            view_complete_time.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(orderBody.getCancelTime())){
                            llCancelTime.setVisibility(View.VISIBLE);
                            view_cancel_time.setVisibility(View.VISIBLE);
                        }else{
                            llCancelTime.setVisibility(View.GONE);
                            view_cancel_time.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(orderBody.getGroupTime())){
                            ll_apply_group_time.setVisibility(View.VISIBLE);
                            view_group_time.setVisibility(View.VISIBLE);
                        }else{
                            ll_apply_group_time.setVisibility(View.GONE);
                            view_group_time.setVisibility(View.GONE);
                        }
                        // Texts are set even for hidden rows. A row that later becomes visible on
                        // reload then already holds the current value.
                        tvOrderCreateTime.setText(orderBody.getCreateTime());
                        tvOrderPayTime.setText(orderBody.getPayTime());
                        tvOrderCancelTime.setText(orderBody.getCancelTime());
                        tvOrderCompleteTime.setText(orderBody.getArriveTime());
                        tv_order_apply_refush_time.setText(orderBody.getRefundTime());
                        tv_order_send_time.setText(orderBody.getSendTime());
                        tv_order_group_time.setText(orderBody.getGroupTime());

                        // state: 1/2 拼团中, 0 待付款, 3 待收货, 4 已完成, -1 已取消, 6 已退款
                        if (orderBody.getState() == BN_TuanOrderBody.STATUS_WAIT_SEND || orderBody.getState() == BN_TuanOrderBody.STATUS_HAD_PAY) {
                            // Paid and waiting-to-send orders share one branch. The first button
                            // is styled as a rounded rectangle from color_05 and color_03 with the
                            // values 1 and 16, and its text uses color_03.
                            GradientDrawable mGradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 1, 16);
                            tvOrderOperation1.setBackgroundDrawable(mGradientDrawable);
                            tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));

                            // An isEnd of 0 means the group is still open. The first button then
                            // invites others, and the description shows the time left. Any other
                            // value shows the waiting-to-send texts and hides the button.
                            if (orderBody.getIsEnd() == 0) {
                                tvOrderOperation1.setText(getResources().getString(R.string.invite_tuan));
                                tvOrderOperation1.setVisibility(View.VISIBLE);
                                tvOrderStatus.setText(getResources().getString(R.string.order_wait_group));
                                // The order's service time is used as the starting point instead
                                // of the device clock. Both times are parsed with the full
                                // date-time format, and their difference is the remaining time.
                                Date end = DateUtils.parseDate(orderBody.getEndTime(), DateUtils.FULL_DATE_TIME_FORMAT);
                                Date st = DateUtils.parseDate(orderBody.getServiceTime(), DateUtils.FULL_DATE_TIME_FORMAT);
                                //计算两个时间的差值，并将差值转化为天/时/分
                                long diff = end.getTime() - st.getTime();
                                // Integer division splits the millisecond difference into whole
                                // units. For example, a diff of 90,061,000 ms gives 90,061,000 /
                                // 86,400,000 = 1 day, 90,061,000 / 3,600,000 = 25 hours, and 25 %
                                // 24 = 1 hour. It also gives 90,061,000 / 60,000 = 1501 minutes,
                                // and 1501 % 60 = 1 minute. The largest divisor, 86,400,000, still
                                // fits in an int.
                                int days = (int) (diff / (1000 * 60 * 60 * 24));
                                int hours = (int) (diff / (1000 * 60 * 60) % 24);
                                int minutes = (int) (diff / (1000 * 60) % 60);

                                // Each number is followed by its localized unit string, and the
                                // result is then placed into the tuan_order_desc_5 format.
                                String time_desc = days + getResources().getString(R.string.time_day)
                                        + hours + getResources().getString(R.string.time_hour) + minutes + getResources().getString(R.string.time_min);

                                tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_5, time_desc));
                            } else {
                                tvOrderOperation1.setVisibility(View.GONE);
                                tvOrderStatus.setText(getResources().getString(R.string.order_wait_send));
                                tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_4));
                            }
                            // Neither sub-case of the paid branch offers a second action.
                            tvOrderOperation2.setVisibility(View.GONE);
                        } else if (orderBody.getState() == BN_TuanOrderBody.STATUS_WAIT_PAY) {
                            // Waiting-for-payment orders get the first status icon and two
                            // buttons: cancel, styled with color_03, and pay, styled with
                            // color_18. onClick maps these buttons to the reason picker and the
                            // payment screen.
                            tvOrderStatus.setText(getResources().getString(R.string.wait_pay));
                            tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_6));
                            iv_status.setImageResource(R.drawable.order_topico1);

                            GradientDrawable mGradientDrawable1 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 1, 16);
                            tvOrderOperation1.setBackgroundDrawable(mGradientDrawable1);
                            GradientDrawable mGradientDrawable2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_18), 1, 16);
                            tvOrderOperation2.setBackgroundDrawable(mGradientDrawable2);

                            tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_03));
                            tvOrderOperation2.setTextColor(getResources().getColor(R.color.color_18));

                            tvOrderOperation1.setText(getResources().getString(R.string.order_cancel));
                            tvOrderOperation2.setText(getResources().getString(R.string.order_pay));

                            tvOrderOperation1.setVisibility(View.VISIBLE);
                            tvOrderOperation2.setVisibility(View.VISIBLE);
                        } else if (orderBody.getState() == BN_TuanOrderBody.STATUS_SENDING) {
                            // Orders being delivered get one button, styled with color_18, that
                            // asks the user to confirm receipt. The second button is hidden.
                            tvOrderStatus.setText(getResources().getString(R.string.wait_received));
                            tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_3));
                            iv_status.setImageResource(R.drawable.order_topico3);
                            GradientDrawable mGradientDrawable1 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_18), 1, 16);
                            tvOrderOperation1.setBackgroundDrawable(mGradientDrawable1);
                            tvOrderOperation1.setTextColor(getResources().getColor(R.color.color_18));
                            tvOrderOperation1.setText(getResources().getString(R.string.order_sure_received));
                            tvOrderOperation1.setVisibility(View.VISIBLE);
                            tvOrderOperation2.setVisibility(View.GONE);
                        } else if (orderBody.getState() == BN_TuanOrderBody.STATUS_COMPLETE) {
                            // Completed orders show only status texts and an icon. Both buttons
                            // are hidden.
                            tvOrderStatus.setText(getResources().getString(R.string.order_status_complete));
                            tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_2));
                            iv_status.setImageResource(R.drawable.order_topico4);
                            tvOrderOperation1.setVisibility(View.GONE);
                            tvOrderOperation2.setVisibility(View.GONE);
                        } else if (orderBody.getState() == BN_TuanOrderBody.STATUS_CANCEL || orderBody.getState() == BN_TuanOrderBody.STATUS_HAD_REFUND) {
                            // Cancelled and refunded orders share the same icon and hidden
                            // buttons, and differ only in their status and description texts.
                            if (orderBody.getState() == BN_TuanOrderBody.STATUS_CANCEL) {
                                tvOrderStatus.setText(getResources().getString(R.string.order_status_cancel));
                                tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_1));
                            } else {
                                tvOrderStatus.setText(getResources().getString(R.string.order_status_had_refund));
                                tvOrderStatusDesc.setText(getResources().getString(R.string.tuan_order_desc_7));
                            }
                            iv_status.setImageResource(R.drawable.order_topico5);
                            tvOrderOperation1.setVisibility(View.GONE);
                            tvOrderOperation2.setVisibility(View.GONE);
                        }
                        // Runs after every state branch. A state that matches none of the branches
                        // leaves the status texts, icon and buttons as the previous load set them.
                        loadTuanCount(orderBody.getGroupID());
                    }

                },false,mLifeCycleEvents);
    }

    /**
     * Fetches the team-buy record for the order's group to set the hint in tv_tuan_count. Errors
     * are ignored, so the hint keeps its previous text.
     */
    protected void loadTuanCount(int groupID) {
        FoodApi.getTeamBuyDetail(getActivity(), groupID, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception exception) {
            }

            @Override
            protected void _onNext(Object t) {
                showTuanHint((BN_TeamBuyVo)t);

            }

            protected void showTuanHint(BN_TeamBuyVo teamBuyVo) {
                // A successful group always shows hint 11. Otherwise a timeState of 3 shows hint
                // 13 and a timeState of 2 shows hint 12. Any other timeState leaves the text
                // unchanged.
                if (teamBuyVo.isSuccess()) {
                    tv_tuan_count.setText(getResources().getString(R.string.tuan_hint_11));
                } else {
                    if (teamBuyVo.getTimeState() == 3) {
                        tv_tuan_count.setText(getResources().getString(R.string.tuan_hint_13));
                    } else if (teamBuyVo.getTimeState() == 2) {
                        tv_tuan_count.setText(getResources().getString(R.string.tuan_hint_12));
                    }
                }
            }

        },false,mLifeCycleEvents);
    }

    /**
     * Reads orderId from the arguments and attaches the product adapter and its item-tap handler.
     * It runs once per view creation, before the first load.
     */
    private void initProductList() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
        productAdapter = new TuanOrderProductAdapter(getActivity());
        lvProducts.setAdapter(productAdapter);
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter's current list, which showOrderDetail
                // last replaced.
                BN_OrderTuanProduct shopProduct = productAdapter.getTs().get(position);

                // Opens the product detail screen, built from the item's PID, in a container
                // activity.
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanProductDetail.class.getName(), "",
                        FG_TuanProductDetail.createBundle4(shopProduct.getPID()));
                startActivity(intent);
            }
        });
    }

    /**
     * A general order state update, despite its name. The cancel reasons pass -1 with the tapped
     * reason text, and receipt confirmation passes 4 with an empty reason. Unlike the fetches, it
     * is not tied to mLifeCycleEvents.
     */
    protected void cancelOrder(String orderId, int state, String reason) {
        ApiRequests.updateTuanOrderState(getActivity(), new HM_TuanOrder_Id(TOKEN, orderId, state, reason),
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onError(BN_Exception exception) {
                        // On failure the reason dialog stays open, so the user can pick again.
                        ToastUtil.showToast(com.common.android.library_common.config.CommonApplication.getAppContext(), exception.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(Object t) {
                        onCancelSuccess((String)t);
                    }

                    protected void onCancelSuccess(String result) {
                        // Closes whichever dialog the dialog field currently holds. This is the
                        // reason picker when a reason was tapped. The confirm dialog has already
                        // dismissed itself by this point.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Reloads this screen, then posts a refresh event carrying the order id so
                        // that other subscribers can update that order.
                        loadOrder();
                        ET_OrderSpecialLogic eT_OrderSpecialLogic =new ET_OrderSpecialLogic((ET_OrderSpecialLogic.TASKID_REFRESH));
                        eT_OrderSpecialLogic.orderId=orderId;
                        EventBus.getDefault().post(eT_OrderSpecialLogic);
                        // The success payload is a string and is shown to the user as-is.
                        ToastUtil.showToast(com.common.android.library_common.config.CommonApplication.getAppContext(), result);
                    }

                },false,null);
    }

    /**
     * Shared by the service, reason and confirm dialogs. Opening a new one overwrites the
     * reference. The reason and confirm branches dismiss any previous dialog first, and listeners
     * close the dialog through this field.
     */
    CustomDialog dialog;

    /**
     * Handles the back button, both action buttons, the customer service row and the group detail
     * row. What the action buttons do depends on orderBody's state, which matches how
     * showOrderDetail labelled them.
     */
    @OnClick({R.id.back_layout, R.id.tv_order_operation_1, R.id.tv_order_operation_2, R.id.rl_custom_service,R.id.ll_tuan_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finishActivity();
                break;
            case R.id.rl_custom_service:
                // Shows a dialog with the service number and two buttons. Cancel only closes the
                // dialog, and the other button tries to dial that number.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(
                        null, null, "400-000-0000", getResources().getString(R.string.cancel),
                        getResources().getString(R.string.dialog_tel), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A failed call attempt is printed and swallowed, so the dialog is
                                // still dismissed.
                                try {
                                    DeviceUtils.callPhone(getActivity(), "400-000-0000");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.ll_tuan_detail:
                if (orderBody != null) {
                    // Opens the group detail web page, built from the H5 domain, "tuanDetail/" and
                    // the group id. The first product's name is used as the title, so the order's
                    // detail list is expected to be non-empty here.
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API
                            + "tuanDetail/" + orderBody.getGroupID(), orderBody.getDetail().get(0).getPName(), 2023, true);
                }
                break;
            case R.id.tv_order_operation_1:
                if (orderBody != null) {
                    // Uses the same state test as the display branch. The first button invites
                    // only while the group is still open (isEnd 0), and it is hidden otherwise.
                    if (orderBody.getState() == BN_TuanOrderBody.STATUS_WAIT_SEND || orderBody.getState() == BN_TuanOrderBody.STATUS_HAD_PAY) {
                        if (orderBody.getIsEnd() == 0) {
                            // The share link carries the user's nickname from the USER_INFO
                            // preferences, or an empty name if it is not stored. Uri.encode keeps
                            // spaces and symbols from breaking the query string.
                            PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                            String name = prefStore.getString("nickName", "");
                            try {
                                // Builds the share title from the first product's group price and
                                // name, and the link from the H5 base domain, the group id and the
                                // name. Any exception while building or showing the share sheet is
                                // printed instead of crashing the screen.
                                Bundle args = FG_Share_View.createShareArguments(
                                        "", getResources().getString(R.string.tuan_share_title, orderBody.getDetail().get(0).getGroupPrice() + "", orderBody.getDetail().get(0).getPName()),
                                        getResources().getString(R.string.tuan_share_desc), "", getResources().getString(R.string.h5_domian_api_base)
                                                + "tuanShare/?key=" + orderBody.getGroupID() + "&name=" + Uri.encode(name));
                                FG_Share_View fragment = new FG_Share_View();
                                fragment.setArguments(args);
                                fragment.show(getChildFragmentManager(), "shareView");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (orderBody.getState() == BN_TuanOrderBody.STATUS_WAIT_PAY) {
                        // Waiting-for-payment orders: the first button opens a reason picker. Any
                        // open dialog is closed first so that the field points only at the new
                        // one.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.select_cancel_reason, null);
                        final TextView tv_reason_1 = (TextView) layout.findViewById(R.id.tv_reason_1);
                        final TextView tv_reason_2 = (TextView) layout.findViewById(R.id.tv_reason_2);
                        final TextView tv_reason_3 = (TextView) layout.findViewById(R.id.tv_reason_3);
                        final TextView tv_reason_4 = (TextView) layout.findViewById(R.id.tv_reason_4);
                        final TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);

                        // Each of the four reasons cancels at once with its own visible text as
                        // the reason. The picker is closed only when the request succeeds.
                        tv_reason_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_1.getText().toString();
                                cancelOrder(orderBody.getID() + "", -1, reason);
                            }
                        });

                        tv_reason_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_2.getText().toString();
                                cancelOrder(orderBody.getID() + "", -1, reason);
                            }
                        });

                        tv_reason_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_3.getText().toString();
                                cancelOrder(orderBody.getID() + "", -1, reason);
                            }
                        });

                        tv_reason_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_4.getText().toString();
                                cancelOrder(orderBody.getID() + "", -1, reason);
                            }
                        });

                        // The sure button only closes the picker and sends no request.
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        // The picker is a custom layout with no built-in buttons or listeners. All
                        // actions come from the views wired above.
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, null, null, null, layout, null, null);
                        dialog.show();
                    } else if (orderBody.getState() == BN_TuanOrderBody.STATUS_SENDING) {
                        // Orders being delivered: the first button asks for confirmation before
                        // the state update with 4 and an empty reason is sent.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(
                                null, null, getResources().getString(R.string.sure_to_received),
                                getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The request is sent before the dialog closes.
                                        // onCancelSuccess later reloads the screen and posts the
                                        // refresh event.
                                        cancelOrder(orderBody.getID() + "", 4, "");
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }
                }
                break;
            case R.id.tv_order_operation_2:
                // Payment is offered only while the loaded order still waits for payment. The
                // payment screen receives the order id, the pay money and the "FROM_TUAN" source
                // tag.
                if (orderBody != null && orderBody.getState() == BN_TuanOrderBody.STATUS_WAIT_PAY) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SureToPay.class.getName(), "",
                            FG_SureToPay.createArguments(orderBody.getID() + "", orderBody.getPayMoney(), "FROM_TUAN")));
                }
                break;
        }
    }

    /**
     * Runs on the main thread. A pay-success event is re-posted as a plain refresh for other
     * screens, and this screen then closes. A refresh event reloads this order, and any other task
     * id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderSpecialLogic event) {
        if (event.taskId == ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH) {
            EventBus.getDefault().post(new ET_OrderSpecialLogic((ET_OrderSpecialLogic.TASKID_REFRESH)));
            finishActivity();
        }else if (event.taskId == ET_OrderSpecialLogic.TASKID_REFRESH) {
            loadOrder();
        }
    }
}
