/*
 * Shows a payment dialog for one order: the order id and total come in through the argument
 * bundle, and the total is shown formatted. Tapping the ll_zfb or ll_wx row swaps the two check
 * icons and sets alipaySelected. Tapping the pay button sends the user token, the code "XTCZ", the
 * amount and the order id to notifyOrderPaySuccess. On success it posts a pay-success refresh
 * event, opens the order list and dismisses itself. On failure it shows a toast and stays open.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_PaySuccess;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单对话框
 */
public class FG_SubmitOrder_Dialog extends FG_Dialog_Base {

    /**
     * Filled from the arguments in dialogView. They stay null and 0.0 when the dialog is shown
     * without a bundle.
     */
    protected String orderId;
    protected double totalPrice;

    /**
     * The keys "totalPrice" and "orderId" must match the ones dialogView reads back, or the dialog
     * shows and sends default values.
     */
    public static Bundle createArguments(double totalPrice, String orderId){
        Bundle bundle = new Bundle();
        bundle.putDouble("totalPrice",totalPrice);
        bundle.putString("orderId", orderId);
        return bundle;
    }

    /**
     * Starts true, which matches the icons dialogView sets first: the ll_zfb icon is selected and
     * the ll_wx icon is not.
     */
    protected boolean alipaySelected = true;

    @Override
    protected View dialogView() {
        // Read inside dialogView rather than earlier, so the fields are set before the total text
        // and the click handlers use them.
        Bundle arg = getArguments();

        if (arg != null) {
            orderId = arg.getString("orderId");
            totalPrice = arg.getDouble("totalPrice");
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_submitorder_dialog, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        LinearLayout ll_zfb = (LinearLayout) view.findViewById(R.id.ll_zfb);
        final ImageView iv_alipay_select = (ImageView) view.findViewById(R.id.iv_alipay_select);
        LinearLayout ll_wx = (LinearLayout) view.findViewById(R.id.ll_wx);
        final ImageView iv_weixin_select = (ImageView) view.findViewById(R.id.iv_weixin_select);
        TextView tv_total_price = (TextView) view.findViewById(R.id.tv_total_price);
        TextView tv_to_pay = (TextView) view.findViewById(R.id.tv_to_pay);
        tv_to_pay.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_18),
                getResources().getColor(R.color.color_18),
                0,5));
        // The double is formatted by PriceFormatter first and then put into the product_price
        // string resource.
        tv_total_price.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(totalPrice)));

        iv_alipay_select.setImageResource(R.drawable.selected);
        iv_weixin_select.setImageResource(R.drawable.unselected);

        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are swapped only when the choice really changes, so tapping the row
                // that is already selected does not redraw anything. The flag is still set on
                // every tap.
                if(alipaySelected){
                    iv_alipay_select.setImageResource(R.drawable.unselected);
                    iv_weixin_select.setImageResource(R.drawable.selected);
                }
                alipaySelected = false;
            }
        });

        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!alipaySelected){
                    iv_alipay_select.setImageResource(R.drawable.selected);
                    iv_weixin_select.setImageResource(R.drawable.unselected);
                }
                alipaySelected = true;
            }
        });

        tv_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the token from the USER_INFO preferences at click time. If no token was
                // ever stored, an empty string is sent and the request still goes out.
                String token = new PrefStore(getActivity(), "USER_INFO").getString("S_USER_TOKEN", "");
                 HM_PaySuccess holder = new HM_PaySuccess();
                holder.setUserToken(token);
                holder.setCode("XTCZ");
                // String concatenation of a double, so 12.5 becomes "12.5" and 10 becomes "10.0".
                // This is not the PriceFormatter text shown on screen.
                holder.setMoney(totalPrice + "");
                holder.setOrderID(orderId);
                ApiRequests.notifyOrderPaySuccess(getActivity(), holder, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        // Casts the server result to String, so a result of any other type throws
                        // ClassCastException here.
                        onPaySuccess((String)o);
                    }

                    protected void onPaySuccess(String o){
                        // Posted before the next screen opens. An open FG_SureOrder handles this
                        // task id by finishing its activity.
                        EventBus.getDefault().post(new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH));
                        // Opens FG_Order in a container activity, with 0 passed to its
                        // buildArguments.
                        Intent detailActivity = AC_ContainFGBase.createIntent(getActivity(), FG_Order.class.getName(), "", FG_Order.buildArguments(0));
                        startActivity(detailActivity);
                        dismiss();
                    }
                    @Override
                    protected void _onError(BN_Exception error) {
                        // Uses the application context, so the toast still shows if the dialog's
                        // activity is going away. The dialog is not dismissed, so the user can tap
                        // pay again.
                        ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                    }
                }, false,null);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending any request.
                dismiss();
            }
        });
        return view;
    }
}
