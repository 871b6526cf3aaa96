/*
 * Runs the pay-confirmation screen for one order. It reads the order id, amount and source page
 * from the arguments, then fetches the account balance. If the balance covers the amount, a
 * confirm dialog sends a balance payment to one of four source-specific endpoints. Otherwise it
 * asks the server for an Alipay or WeChat payment covering the shortfall and hands it to
 * PayLauncher. A finished third-party payment is verified with checkPayStatus, with retries on a
 * 5-second handler delay until the retry budget runs out; then it opens the unknown-status page.
 * The shared fields orderId, from, payId, orderMoney and accountBalance are filled by
 * showOrderAmounts, the balance response and the pay callbacks, and every later step reads them.
 */
package com.brilano.dongchidi.activity.chi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.order.FG_Order;
import com.brilano.dongchidi.activity.chi.order.FG_OrderDetail;
import com.brilano.dongchidi.activity.chi.order.FG_PayOrderStatusUnknow;
import com.brilano.dongchidi.activity.chi.order.FG_TuanOrderDetail;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_AccountMoney;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Id;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_No;
import com.brilano.dongchidi.bean.chi.hm.HM_TOKEN;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrder_Id;
import com.brilano.dongchidi.bean.chi.pay.BN_AlipayContent;
import com.brilano.dongchidi.bean.chi.pay.BN_WxPayContent;
import com.brilano.dongchidi.bean.chi.pay.HM_CheckPayStatus;
import com.brilano.dongchidi.bean.chi.pay.HM_SendPay;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.pay.PayLauncher;
import com.brilano.dongchidi.pay.PayResultListener;
import com.brilano.dongchidi.pay.PayType;
import com.brilano.dongchidi.pay.alipay.AlipayResult;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the host activity's key-down listener once onCreate has registered it, and as the result
 * listener of each PayLauncher it creates. It also subscribes to EventBus, because WeChat outcomes
 * and the end of the pay flow arrive as ET_PaySpecailLogic events rather than through payResult.
 */
public class FG_SureToPay extends FG_SugarbeanBase implements UiEventListener, PayResultListener {
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.iv_weixin_select)
    ImageView ivWeixinSelect;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_weixin_pay)
    LinearLayout llWeixinPay;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_need_pay_money)
    TextView tvNeedPayMoney;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    /**
     * Retry budget for status checks. Only queryPayStatus changes it, by decrementing it before
     * each request, and retryOrOpenUnknown schedules another query while it is still at least 0.
     * Starting from 6, a first failed check is followed by queries that leave it at 5, 4, 3, 2, 1,
     * 0 and -1, so at most eight checks run before the unknown page opens. It is never reset, so a
     * later attempt on the same screen starts from whatever is left.
     */
    private int remainingRetries = 6;
    /**
     * Message code shared by retryOrOpenUnknown, which posts it, and onDestroy and the
     * cancel-order confirm, which remove it, so pending retries can be cancelled as a group.
     */
    public static final int CHECK_PAY_STATUS_WHAT = 0x11;
    /**
     * Handler created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment. Each delayed message runs queryPayStatus on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CHECK_PAY_STATUS_WHAT:
                    // Reads the payId field when the message is delivered, not when it was
                    // scheduled, so a newer payment that replaced the field in the meantime is the
                    // one that gets checked.
                    queryPayStatus(payId);
                    break;
            }
        }
    };

    // 支付宝是否为选中状态
    protected boolean alipaySelected = true;
    /**
     * Becomes true only in the balance response. Until then the pay button skips the balance
     * comparison and charges the whole order amount through the selected third-party method, and
     * this also happens if the balance request fails.
     */
    protected boolean accountLoaded;
    // 订单ID
    protected String orderId = "0";
    //订单支付ID
    protected String payId;
    // 来自哪个页面
    protected String from;
    /**
     * The one field used for the pay-from-balance confirm, the cancel-pay warning and the
     * cancel-order warning. Every dialog's buttons dismiss through this field, so they act on
     * whichever dialog was assigned last.
     */
    CustomDialog dialog;
    // 跳转至此页面的来源评估
    public static final String FROM_FOOD_SOURCE = "FROM_FOOD";
    public static final String FROM_PRODUCT_SOURCE = "FROM_PRODUCT";
    public static final String FROM_TUAN_SOURCE = "FROM_TUAN";
    public static final String FROM_PRODUCT_LIST_SOURCE = "FROM_PRODUCT_LIST";
    //订单金额
    public double orderMoney;
    //消费账户余额
    public double accountBalance;

    /**
     *
     * @param orderId  订单ID
     * @param orderMoney  订单金额
     * @param from  区分具体调用哪个支付接口  "FROM_TUAN" 代表团购  "FROM_FOOD" 代表点餐   "FROM_PRODUCT"代表产品订单  "FROM_PRODUCT_LIST"代表产品折扣订单
     * @return 页面参数
     */
    public static Bundle createArguments(String orderId, double orderMoney, String from){
        // The keys "orderId", "from" and "money" must match the reads in showOrderAmounts; a key
        // written under another name would leave that field at its default.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("from",from);
        bundle.putDouble("money", orderMoney);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to AC_ContainFGBase so that hardware key presses reach onKeyDown. If
        // the host is another activity type, the ClassCastException is printed and the fragment
        // runs without key callbacks.
        try {
            ((AC_ContainFGBase)getActivity()).setOnKeyDownListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Requested here so that the @Subscribe handler below receives the WeChat result and
        // pay-end events.
        setNeedEventBus(true);
    }

    @Override
    public void onDestroy() {
        // Drops any pending status retry so that queryPayStatus and its navigation cannot run
        // after the fragment is destroyed.
        handler.removeMessages(CHECK_PAY_STATUS_WHAT);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = bindView(R.layout.fg_sure_to_pay, container);
        // Wraps the bound layout in the base container with the screen title; the wrapper is what
        // the fragment returns.
        View rootView = addChildView(bindView, getResources().getString(R.string.sure_to_pay));

        // Must run before any use of orderId, from or orderMoney, because it copies them from the
        // arguments. The balance response then compares its value against orderMoney.
        showOrderAmounts();
        loadAccountMoney();
        return rootView;
    }

    private void loadAccountMoney() {
        // Fetches the balance with the user token. On success the three amount labels and the
        // visibility of the payment-method area are updated.
        ApiRequests.fetchAccountMoney(getActivity(),new HM_TOKEN(TOKEN),new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
                // A failed fetch only shows a toast. accountLoaded stays false, so the pay button
                // charges the full order amount by third-party payment.
                ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
            }

            @Override
            protected void _onNext(Object object) {
                handleAccountMoney((BN_AccountMoney)object);
            }

            protected void handleAccountMoney(BN_AccountMoney result){
                accountLoaded =true;
                accountBalance = result.getBalance();
                // The order label is written again here with the same value showOrderAmounts
                // already set.
                tvAccountMoney.setText(PriceFormatter.formatPrice(accountBalance)+getResources().getString(R.string.yuan));
                tvOrderMoney.setText(PriceFormatter.formatPrice(orderMoney)+getResources().getString(R.string.yuan));
                // Equal amounts count as covered. With balance 60 and order 50, the need-to-pay
                // label shows the default zero text and the method row is hidden. With balance 30
                // and order 50, it shows 50 − 30 = 20 and the row stays visible.
                if(accountBalance >= orderMoney){
                    tvNeedPayMoney.setText(getResources().getString(R.string.default_yuan)+getResources().getString(R.string.yuan));
                    // INVISIBLE rather than GONE keeps the row's space in the layout while hiding
                    // the method choice, since a balance payment needs no method.
                    ll_pay.setVisibility(View.INVISIBLE);
                }else {
                    tvNeedPayMoney.setText(PriceFormatter.formatPrice(orderMoney -accountBalance)+getResources().getString(R.string.yuan));
                    ll_pay.setVisibility(View.VISIBLE);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 设置订单金额信息
     */
    private void showOrderAmounts() {
        // Without arguments, orderId keeps "0", from stays null (handled as a food order) and
        // orderMoney stays 0.0.
        Bundle arguments = getArguments();
        if(arguments!= null){
            orderId = arguments.getString("orderId");
            from = arguments.getString("from");
            orderMoney  = arguments.getDouble("money");
        }
        // Placeholder state until the balance arrives: the balance shows the default text, and the
        // full order amount is shown as the sum to pay.
        tvOrderMoney.setText(PriceFormatter.formatPrice(orderMoney)+getResources().getString(R.string.yuan));
        tvAccountMoney.setText(getResources().getString(R.string.default_yuan)+getResources().getString(R.string.yuan));
        tvNeedPayMoney.setText(PriceFormatter.formatPrice(orderMoney)+getResources().getString(R.string.yuan));
    }

    /**
     * Handles the two method rows, which only toggle alipaySelected and the check icons, and the
     * pay button, which starts one of the three pay paths.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_weixin_pay,R.id.tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                alipaySelected = true;
                ivAlipaySelect.setImageResource(R.drawable.selected);
                ivWeixinSelect.setImageResource(R.drawable.unselected);
                break;
            case R.id.ll_weixin_pay:
                alipaySelected = false;
                ivAlipaySelect.setImageResource(R.drawable.unselected);
                ivWeixinSelect.setImageResource(R.drawable.selected);
                break;
            case R.id.tv_to_pay:
                if(!accountLoaded){
                    // Balance not known: pays the whole order amount, sending "zfb" when Alipay is
                    // selected and "wx" otherwise.
                    startPay(String.valueOf(PriceFormatter.formatPrice(orderMoney)), alipaySelected ? "zfb" : "wx");
                    return;
                }
                // 如果账户余额足够
                if(accountBalance >= orderMoney){
                    // Any dialog still showing is closed before the field is overwritten, so it is
                    // not left on screen with no reference to dismiss it.
                    if(dialog!= null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    //是否确认支付从余额中扣除
                    dialog = DialogHelper.getInstance(getContext()).showDialog(getString(R.string.sure_to_pay_2),
                            getString(R.string.cancel), getString(R.string.sure), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 从余额支付
                                    if(FROM_PRODUCT_LIST_SOURCE.equals(from)){
                                        ApiRequests.payProductOrder(getActivity(),new HM_Order_No(TOKEN,orderId),new HttpSubscriber(getActivity()) {
                                            @Override
                                            protected void _onError(BN_Exception e) {
                                                ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
                                            }

                                            @Override
                                            protected void _onNext(Object object) {
                                                handleOrderPaid((String)object);
                                            }

                                            // On success it dismisses the pay-check dialog, shows
                                            // a toast, opens the order list or detail page, posts
                                            // the cart-count refresh and pay-end events, and
                                            // finishes the activity.
                                            protected void handleOrderPaid(String result){
                                                DialogUtil.dismissPayCheckDialog();
                                                ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                                                //如果是产品订单
                                                if(FROM_PRODUCT_SOURCE.equals(from)){
                                                    ET_OrderSpecialLogic et1 = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
                                                    et1.orderId = orderId;
                                                    EventBus.getDefault().post(et1);
                                                    EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                                                    startActivity(intent);
                                                    //否则就是折扣订单
                                                }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                                                    startActivity(intent);
                                                }
                                                EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                                                // TASKID_PAY_END is also received by this fragment's
                                                // own onEventMainThread, which calls finishActivity
                                                // as well.
                                                EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END));
                                                finishActivity();
                                            }
                                        },false,mLifeCycleEvents);
                                    }else{
                                        // 从余额支付
                                        if(FROM_PRODUCT_SOURCE.equals(from)){
                                            // Balance payment for a single product order,
                                            // identified by HM_Order_Id; on success it opens that
                                            // order's detail page.
                                            ApiRequests.payChildOrder(getActivity(),new HM_Order_Id(TOKEN, orderId),new HttpSubscriber(getActivity(),true) {
                                                @Override
                                                protected void _onError(BN_Exception e) {
                                                    ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
                                                }

                                                @Override
                                                protected void _onNext(Object object) {
                                                    handleOrderPaid((String)object);
                                                }

                                                protected void handleOrderPaid(String result){
                                                    DialogUtil.dismissPayCheckDialog();
                                                    ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                                                    if(FROM_PRODUCT_SOURCE.equals(from)){
                                                        EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                                                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                                                        startActivity(intent);
                                                    }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                                                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                                                        startActivity(intent);
                                                    }
                                                    EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                                                    EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END));
                                                    finishActivity();
                                                }
                                            },false,mLifeCycleEvents);
                                        }else if(FROM_TUAN_SOURCE.equals(from)){
                                            // 支付团购余额
                                            ApiRequests.payTuanBalance(getActivity(),new HM_TuanOrder_Id(TOKEN, orderId),new HttpSubscriber(getActivity(),true) {
                                                @Override
                                                protected void _onError(BN_Exception e) {
                                                    ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
                                                }

                                                @Override
                                                protected void _onNext(Object object) {
                                                    handleOrderPaid((String)object);
                                                }

                                                protected void handleOrderPaid(String result){
                                                    DialogUtil.dismissPayCheckDialog();
                                                    ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(), "", FG_TuanOrderDetail.buildArguments(orderId));
                                                    startActivity(intent);
                                                    EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                                                    EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END));
                                                    finishActivity();
                                                }
                                            },false,mLifeCycleEvents);
                                        }else{
                                            // 支付点餐订单余额
                                            ApiRequests.confirmFoodOrderPayment(getActivity(),new HM_FoodOrder(TOKEN, orderId),new HttpSubscriber(getActivity(),true) {
                                                @Override
                                                protected void _onError(BN_Exception e) {
                                                    ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
                                                }

                                                @Override
                                                protected void _onNext(Object object) {
                                                    handleOrderPaid((String)object);
                                                }

                                                protected void handleOrderPaid(String result){
                                                    DialogUtil.dismissPayCheckDialog();
                                                    ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(orderId));
                                                    startActivity(intent);
                                                    EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                                                    EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END));
                                                    finishActivity();
                                                }
                                            },false,mLifeCycleEvents);
                                        }
                                    }
                                    // The confirm dialog is closed as soon as the request is sent,
                                    // without waiting for its result. An error then only shows a
                                    // toast and the user stays on this screen.
                                    dialog.dismiss();
                                }
                    });
                    dialog.show();
                }else{
                    // Balance too low: only the shortfall goes to the third-party method. For
                    // example, an order of 50 with a balance of 30 sends 50 − 30 = 20.
                    startPay(String.valueOf(PriceFormatter.formatPrice(orderMoney-accountBalance)), alipaySelected ? "zfb" : "wx");
                }
                break;
        }
    }

    /**
     * 启动支付
     * @param momey 支付金额
     * @param type "zfb" 代表支付宝  "wx" 代表微信
     */
    public void startPay(String momey, String type) {
        // Only "zfb" and "wx" do anything; any other string returns without a request. Both
        // branches build the same HM_SendPay and differ only in endpoint, response type and
        // launcher type.
        if (type.equals("zfb")) {//支付宝
            HM_SendPay hm_sendPay = new HM_SendPay();
            hm_sendPay.setUserToken(TOKEN);
            hm_sendPay.setOrderID(orderId);
            hm_sendPay.setCode("zfb");
            hm_sendPay.setMoney(momey);

            // Order type sent to the server: group-buy 4, food 1, product list 2, and 3 for the
            // product source or any null or unmatched source.
            int orderType = 0;
            if(FROM_TUAN_SOURCE.equals(from)){
                //团购
                orderType = 4;
            }else if(FROM_FOOD_SOURCE.equals(from)){
                //点餐
                orderType = 1;
            }else if(FROM_PRODUCT_LIST_SOURCE.equals(from)){
                //产品折扣订单
                orderType = 2;
            }else {
                //产品订单
                orderType = 3;
            }
            hm_sendPay.setTypeID(orderType);

            // The Alipay request returns a BN_AlipayContent. Its msg becomes the payment id used
            // for verification, and its body is the payload given to PayLauncher.
            ApiRequests.sendPay(getActivity(), hm_sendPay, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }

                @Override
                protected void _onNext(Object object) {
                    BN_AlipayContent alipayContent = (BN_AlipayContent) object;
                    handleAlipayContent(alipayContent);
                }

                protected void handleAlipayContent(BN_AlipayContent alipayContent){
                    // Stored in the field because later steps read it: the handler retry, the
                    // WeChat event path and the unknown-status page all use payId.
                    payId = alipayContent.getMsg();
                    PayLauncher payLauncher = new PayLauncher(getActivity(), PayType.ALIPAY);
                    payLauncher.setResultListener(FG_SureToPay.this);
                    payLauncher.pay(alipayContent.getBody(), payId, orderId);
                    // Closes the loading dialog after the launcher has been started, posting to
                    // the UI thread through runOnUiThread.
                    hideLoading();
                }
            }, false, mLifeCycleEvents);
        } else if (type.equals("wx")) {//微信
            HM_SendPay hm_sendPay = new HM_SendPay();
            hm_sendPay.setUserToken(TOKEN);
            hm_sendPay.setOrderID(orderId);
            hm_sendPay.setCode("wx");
            hm_sendPay.setMoney(momey);
            int orderType = 0;
            if(FROM_TUAN_SOURCE.equals(from)){
                //团购
                orderType = 4;
            }else if(FROM_FOOD_SOURCE.equals(from)){
                //点餐
                orderType = 1;
            }else if(FROM_PRODUCT_LIST_SOURCE.equals(from)){
                //产品折扣订单
                orderType = 2;
            }else {
                //产品订单
                orderType = 3;
            }
            hm_sendPay.setTypeID(orderType);
            // The WeChat request uses sendPayAlt. The whole BN_WxPayContent is serialized to JSON
            // with Gson as the launcher payload, and its msg is kept as payId.
            ApiRequests.sendPayAlt(getActivity(), hm_sendPay, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }

                @Override
                protected void _onNext(Object object) {
                    BN_WxPayContent wxPayContent = (BN_WxPayContent) object;
                    handleWxPayContent(wxPayContent);
                }

                protected void handleWxPayContent(BN_WxPayContent wxPayContent){
                    payId = wxPayContent.getMsg();
                    PayLauncher payLauncher = new PayLauncher(getActivity(), PayType.WEIXIN);
                    payLauncher.setResultListener(FG_SureToPay.this);
                    payLauncher.pay(new Gson().toJson(wxPayContent), payId, orderId);
                    hideLoading();
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * 支付结果回调
     *
     * @param data 支付结果与支付ID，以 "_#QZSP#_" 分隔
     * @param code 支付方式
     */
    @Override
    public void payResult(String data, PayType code) {
        // Only Alipay results are handled here. WeChat outcomes arrive as EventBus events in
        // onEventMainThread, and other calls fall through without effect.
        if (code == PayType.ALIPAY) {
            // The result and the payment id come joined by the separator, so "X_#QZSP#_Y" splits
            // into "X" and "Y". The separator contains no regex metacharacters, so split treats it
            // literally.
            if(data.contains("_#QZSP#_")){
                String[] sub = data.split("_#QZSP#_");
                // Any other piece count is ignored silently. For example, "X_#QZSP#_" yields one
                // piece because split drops trailing empty strings, so no check starts and no
                // warning is shown.
                if(sub.length==2){
                    data =sub[0];
                    payId=sub[1];
                    AlipayResult alipayResult = new AlipayResult(data);
                    String status = alipayResult.getResultStatus();
                    // Verification starts only when the payment id is non-empty and the Alipay
                    // result status is "9000". Every other status dismisses the loading dialog and
                    // shows the cancel-pay warning.
                    if (!TextUtils.isEmpty(payId) && "9000".equals(status)) {
                        //启动交易核查
                        checkPayResult(payId,PayType.ALIPAY);
                    } else {
                        //退出loading
                        DialogUtil.dismissLoadingDialogQuietly();
                        // Posted to the UI thread because the dialog must be shown there, and the
                        // thread that delivers payResult is not assumed to be the main thread.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                //支付失败
                                showCancelPayWarning();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * 交易核查
     * @param payId 订单支付ID
     * @param code 支付方式
     */
    public void checkPayResult(String payId, PayType code){
        // Shows the pay-check dialog on the UI thread. It stays up through every retry, until a
        // success or the unknown page dismisses it.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                DialogUtil.showDefaultPayCheckDialog(getActivity());
            }
        });
        HM_CheckPayStatus hm_checkPayStatus = new HM_CheckPayStatus();
        hm_checkPayStatus.setUserToken(TOKEN);
        hm_checkPayStatus.setPayNumber(payId);
        // The first status check. Any value from _onNext counts as paid, and so does an error with
        // code 1; any other error goes to retryOrOpenUnknown.
        ApiRequests.checkPayStatus(getActivity(),hm_checkPayStatus, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
                // Error code 1 is handled exactly like a successful response, with the same toast,
                // navigation, events and finish.
                if (e.getErrorCode() ==1){
                    DialogUtil.dismissPayCheckDialog();
                    ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                    // The success page depends on the source: group-buy detail, product detail
                    // (after a refresh event), order list for product-list orders, and food detail
                    // for anything else.
                    if(FROM_TUAN_SOURCE.equals(from)){
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(), "", FG_TuanOrderDetail.buildArguments(orderId));
                        startActivity(intent);
                    }else if(FROM_PRODUCT_SOURCE.equals(from)){
                        EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                        startActivity(intent);
                    }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                        startActivity(intent);
                    }else {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(orderId));
                        startActivity(intent);
                    }
                    EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                    // Unlike the balance path, this pay-end event carries orderId.
                    ET_PaySpecailLogic et = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END);
                    et.orderId = orderId;
                    EventBus.getDefault().post(et);
                    finishActivity();
                }else{
                    retryOrOpenUnknown();
                }
            }

            @Override
            protected void _onNext(Object object) {
                // The returned Integer is cast but its value is not inspected; reaching _onNext is
                // enough to count the order as paid.
                handlePayStatus((Integer) object);
            }

            protected void handlePayStatus(Integer result){
                DialogUtil.dismissPayCheckDialog();
                ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                if(FROM_TUAN_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(), "", FG_TuanOrderDetail.buildArguments(orderId));
                    startActivity(intent);
                }else if(FROM_PRODUCT_SOURCE.equals(from)){
                    EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                    startActivity(intent);
                }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                    startActivity(intent);
                }else {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(orderId));
                    startActivity(intent);
                }
                EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                ET_PaySpecailLogic et = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END);
                et.orderId = orderId;
                EventBus.getDefault().post(et);
                finishActivity();
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Decides whether to try again or give up, using remainingRetries as the budget. It is called
     * only from the failure branches of the two status checks.
     */
    private void retryOrOpenUnknown(){
        // The budget is tested before queryPayStatus decrements it, so a value of 0 still allows
        // one more query, which takes it to -1.
        if(remainingRetries>=0){
            // 延时后再次检查支付状态
            Message message = new Message();
            message.what = CHECK_PAY_STATUS_WHAT;
            // Retries after 5000 ms through the handler, which calls queryPayStatus with the
            // current payId.
            handler.sendMessageDelayed(message,5000);
        }else {
            DialogUtil.dismissPayCheckDialog();
            // 超过查询次数，进入支付结果未知页面
            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_PayOrderStatusUnknow.class.getName(), getString(R.string.pay_result_unknow), FG_PayOrderStatusUnknow.newArguments(String.valueOf(orderMoney),orderId,payId,from));
            startActivity(intent);
            finishActivity();
        }
    }

    /**
     * Same decision rules as checkPayResult but without reopening the pay-check dialog, which is
     * still showing. It is driven only by the handler's delayed message.
     */
    public void queryPayStatus(String payId){
        // Decremented before the request, so the budget counts queries already started even if a
        // response never arrives.
        remainingRetries--;
        HM_CheckPayStatus hm_checkPayStatus = new HM_CheckPayStatus();
        hm_checkPayStatus.setUserToken(TOKEN);
        hm_checkPayStatus.setPayNumber(payId);
        ApiRequests.checkPayStatus(getActivity(),hm_checkPayStatus, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
                if (e.getErrorCode() ==1){
                    DialogUtil.dismissPayCheckDialog();
                    ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                    if(FROM_TUAN_SOURCE.equals(from)){
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(), "", FG_TuanOrderDetail.buildArguments(orderId));
                        startActivity(intent);
                    }else if(FROM_PRODUCT_SOURCE.equals(from)){
                        EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                        startActivity(intent);
                    }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                        startActivity(intent);
                    }else {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(orderId));
                        startActivity(intent);
                    }
                    // Here the pay-end event is posted before the cart refresh, the reverse of the
                    // order in checkPayResult.
                    ET_PaySpecailLogic et = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END);
                    et.orderId = orderId;
                    EventBus.getDefault().post(et);
                    EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                    finishActivity();
                }else{
                    retryOrOpenUnknown();
                }
            }

            @Override
            protected void _onNext(Object object) {
                handlePayStatus((Integer) object);
            }

            protected void handlePayStatus(Integer result){
                DialogUtil.dismissPayCheckDialog();
                ToastUtil.showToast(getActivity(),R.string.order_pay_success);
                if(FROM_TUAN_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(), "", FG_TuanOrderDetail.buildArguments(orderId));
                    startActivity(intent);
                }else if(FROM_PRODUCT_SOURCE.equals(from)){
                    EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                    startActivity(intent);
                }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                    startActivity(intent);
                }else {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(orderId));
                    startActivity(intent);
                }
                ET_PaySpecailLogic et = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END);
                et.orderId = orderId;
                EventBus.getDefault().post(et);
                EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                finishActivity();
            }
        }, false, mLifeCycleEvents);
    }
    /**
     *  mainThread回调
     * 微信支付的结果事件回调
     * ET_PaySpecailLogic.TASKID_WEIXIN_PAY  微信支付成功回调   调用核查接口
     * ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL  微信支付失败   提示警告弹窗
     * ET_PaySpecailLogic.TASKID_PAY_END    支付流程结束的回调   这时需要退出此界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic et){
        // WeChat success: the payment id carried by the event replaces the field before
        // verification starts, and retries then use that id.
        if(et.taskId ==  ET_PaySpecailLogic.TASKID_WEIXIN_PAY){
            this.payId = et.getPayId();
            checkPayResult(payId,PayType.WEIXIN);
        }else if(et.taskId ==  ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL){
            // WeChat failure shows the same single-button warning as a failed Alipay result.
            showCancelPayWarning();
        }else if(et.taskId ==  ET_PaySpecailLogic.TASKID_PAY_END){
            // Also triggered by this fragment's own pay-end posts, and by any other pay-end event
            // posted elsewhere while this screen is subscribed.
            finishActivity();
        }
    }

    /**
     *提示终止支付的警告弹窗
     */
    private void showCancelPayWarning() {
        // A single OK button that only dismisses. The reference to any previous dialog is replaced
        // without closing that dialog first.
        dialog = DialogHelper.getInstance(getContext()).showDialog(getString(R.string.str_cancel_pay_warning), null, getString(R.string.str_ok), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 关闭等待界面
     */
    public void hideLoading(){
        // Posted through runOnUiThread so it can be called from the HTTP response callback; it
        // dismisses the loading dialog rather than the pay-check dialog.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                DialogUtil.dismissLoadingDialog();
            }
        });
    }

    /**
     * 确认要取消订单的弹窗
     */
    private void showCancelOrderWarning() {
        //跳转到相应的未支付的订单页面中
        dialog = DialogHelper.getInstance(getContext()).showDialog(getString(R.string.str_cancel_order_warning), getString(R.string.cancel), getString(R.string.sure), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming leaves the screen: it cancels pending status retries, opens the order
                // page for the source, posts the cart refresh and pay-end events, and finishes.
                dialog.dismiss();
                // Without this, a scheduled retry could still fire and navigate again after the
                // user has already left for the order page.
                handler.removeMessages(CHECK_PAY_STATUS_WHAT);
                //订单状态要分为团购、产品、产品折扣订单、点餐
                if (FROM_TUAN_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_TuanOrderDetail.class.getName(), "", FG_TuanOrderDetail.buildArguments(orderId));
                    startActivity(intent);
                }else if (FROM_PRODUCT_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(orderId));
                    startActivity(intent);
                }else if (FROM_PRODUCT_LIST_SOURCE.equals(from)){
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                    startActivity(intent);
                }else {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(orderId));
                    startActivity(intent);
                }
                EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                ET_PaySpecailLogic et = new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END);
                et.orderId = orderId;
                EventBus.getDefault().post(et);
                finishActivity();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackEvent(){
        // Back from the base UI shows the cancel-order warning instead of closing the screen
        // directly.
        showCancelOrderWarning();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        //实现keyDown回调
        if(keyCode==KeyEvent.KEYCODE_BACK  ){
            // Only the back key is handled; other key codes are ignored. Both this and onBackEvent
            // can show the warning, and each call replaces the dialog field.
            showCancelOrderWarning();
        }
    }
}
