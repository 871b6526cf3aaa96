/*
 * Shown when a payment's outcome is unclear, this screen displays the amount and trade number and
 * lets the user re-query the payment, go home or call support. The arguments (money, orderId,
 * outTradeNo, pageFrom) are read in initView after the layout is bound, so the bound views are
 * ready. The status check is sent with outTradeNo. When the payment is confirmed, the screen opens
 * the order detail that matches pageFrom by orderId, posts a pay-end event on EventBus and closes
 * the hosting activity.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.bean.chi.pay.HM_CheckPayStatus;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:未知支付状态
 */
public class FG_PayOrderStatusUnknow extends FG_SugarbeanBase {
    /**
     * Filled from the arguments in initView. Each one falls back to an empty string when its key
     * is missing, and all of them stay null when there are no arguments.
     */
    protected String orderId,outTradeNo,pageFrom,money;
    /**
     * Values for pageFrom. Only FROM_PRODUCT and FROM_RECHARGE are compared in this class; any
     * other value, FROM_FOOD and FROM_RECHARGE included, takes the food-order path after payment.
     */
    public final static String FROM_PRODUCT = "FROM_PRODUCT";
    public final static String FROM_FOOD = "FROM_FOOD";
    public final static String FROM_RECHARGE = "FROM_RECHARGE";
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_refresh_pay_result)
    TextView tvRefreshPayResult;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_connection_custom)
    TextView tvConnectionCustom;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    /**
     * Held in a field so the two dialog button listeners, which are created before it is assigned,
     * can dismiss it when clicked.
     */
    CustomDialog dialog;
    public static Bundle newArguments(String money, String orderId, String outTradeNo, String pageFrom) {
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("orderId", orderId);
        args.putString("outTradeNo", outTradeNo);
        args.putString("pageFrom", pageFrom);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = bindView(R.layout.fg_payorder_status_unknow, container);
        View v = addChildView(bindView, getResources().getString(R.string.pay_hint));
        initView();

        return v;
    }

    private void initView() {
        Bundle b = getArguments();
        if (b != null) {
            orderId = b.getString("orderId", "");
            outTradeNo = b.getString("outTradeNo", "");
            pageFrom = b.getString("pageFrom", "");
            money = b.getString("money", "");
        }
        // One rounded rectangle drawable, built from two colour resources with 1 and 20 as its
        // last arguments, serves as the background of both buttons.
        GradientDrawable background = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1, 20);
        tvBackHome.setBackgroundDrawable(background);
        tvRefreshPayResult.setBackgroundDrawable(background);
        // Recharge payments relabel the number row with the order_no string; other sources keep
        // the layout's label.
        if(FROM_RECHARGE.equals(pageFrom)){
            tv_order_no.setText(getResources().getString(R.string.order_no));
        }
        tvOrderMoney.setText(getResources().getString(R.string.money_tag)+money);
        // The number shown is outTradeNo, the same value the refresh button queries.
        tvOrderNum.setText(outTradeNo);
    }

    @OnClick({R.id.tv_refresh_pay_result,R.id.tv_back_home,R.id.tv_connection_custom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refresh_pay_result://刷新支付结果
                checkPayStatus(outTradeNo);
                break;
            case R.id.tv_back_home://返回首页
                skipHome();
                break;
            case R.id.tv_connection_custom://联系客服
                // Support dialog showing the number with the cancel and call texts. The first
                // listener only dismisses it, and the second dials the number.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, "400-000-0000",
                        getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A failure to start the call is printed and ignored, and the
                                // dialog is dismissed either way.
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
        }
    }

    public void checkPayStatus(String orderNum) {
        HM_CheckPayStatus hmit=new HM_CheckPayStatus();
        hmit.setUserToken(TOKEN);
        hmit.setPayNumber(orderNum);
        ApiRequests.checkPayStatus(getActivity(), hmit,new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onError(BN_Exception exception) {
                // Error code 1 counts as a completed payment and runs the same steps as
                // onPaySuccess; any other error only shows its description.
                if(exception.getErrorCode()==1){
                    DialogUtil.dismissLoadingDialogQuietly();
                    ToastUtil.showToast(getActivity(), R.string.order_pay_success);
                    Intent intent =null;
                    if(FROM_PRODUCT.equals(pageFrom)){
                       intent= AC_ContainFGBase.createIntent(getActivity(),FG_OrderDetail.class.getName(),"",FG_OrderDetail.createArguments(orderId));
                       startActivity(intent);
                    }else{
                       intent= AC_ContainFGBase.createIntent(getActivity(),FG_OrderFoodDetail.class.getName(),"",FG_OrderFoodDetail.createArguments(orderId));
                       startActivity(intent);
                    }

                     EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END));
                     finishActivity();
                }else{
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }
            }

            @Override
            protected void _onNext(Object t) {
                // The response body is expected to be an Integer.
                Integer state= (Integer) t;
                onPaySuccess(state);
            }

            protected void onPaySuccess(Integer state) {
                // The loading dialog is dismissed before navigating, and then the success toast is
                // shown.
                DialogUtil.dismissLoadingDialogQuietly();
                ToastUtil.showToast(getActivity(), R.string.order_pay_success);
                Intent intent =null;
                // Product orders open FG_OrderDetail, and every other source opens
                // FG_OrderFoodDetail; both are keyed by orderId.
                if(FROM_PRODUCT.equals(pageFrom)){
                    intent= AC_ContainFGBase.createIntent(getActivity(),FG_OrderDetail.class.getName(),"",FG_OrderDetail.createArguments(orderId));
                    startActivity(intent);
                }else{
                    intent= AC_ContainFGBase.createIntent(getActivity(),FG_OrderFoodDetail.class.getName(),"",FG_OrderFoodDetail.createArguments(orderId));
                    startActivity(intent);
                }

                // Posted so screens subscribed to ET_PaySpecailLogic learn that payment has ended;
                // the hosting activity is then finished.
                EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_PAY_END));
                finishActivity();
            }
        }, false, mLifeCycleEvents);
    }
}
