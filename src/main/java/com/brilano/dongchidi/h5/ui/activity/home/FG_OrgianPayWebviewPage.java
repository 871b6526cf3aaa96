/*
 * Adds native top-up payment to the WebView page. sendPay asks the server for an Alipay or WeChat
 * payment, starts PayLauncher, and records outTradeNo. The result comes back through payResult for
 * Alipay or through an ET_PaySpecailLogic event for WeChat. A success runs startPayLoading, which
 * shows a check dialog and asks the server for the payment status. Until the server confirms,
 * startCheckRedemption polls through mHandler every five seconds while checkTime lasts, then opens
 * the unknown-status page. The back key and back events finish the activity, and onDestroyView
 * cancels any pending poll.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.order.FG_PayOrderStatusUnknow;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.pay.BN_AlipayContent;
import com.brilano.dongchidi.bean.chi.pay.BN_WxPayContent;
import com.brilano.dongchidi.bean.chi.pay.HM_CheckPayStatus;
import com.brilano.dongchidi.bean.chi.pay.HM_SendPay;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.pay.PayLauncher;
import com.brilano.dongchidi.pay.PayResultListener;
import com.brilano.dongchidi.pay.PayType;
import com.brilano.dongchidi.pay.alipay.AlipayResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付WebView
 */

public class FG_OrgianPayWebviewPage extends FG_WebviewPage implements AppEventListener, PayResultListener {
    /**
     * What value of mHandler's poll message; onDestroyView removes pending ones by this code.
     */
    public static final int TASKID_PAY_INFO_RESULT = 17;
    /**
     * Read from the arguments and only passed on to the unknown-status page.
     */
    private String orderId;
    /**
     * Set from the server reply in sendPay, then replaced by the Alipay result or the WeChat pay
     * id; mHandler polls with whatever value it holds at that moment.
     */
    private String outTradeNo;
    /**
     * Polls left. It is never reset, so repeated payments in one fragment share the budget.
     */
    private int checkTime = 6;
    /**
     * Kept in a field so the button listener created with it can dismiss it.
     */
    CustomDialog dialog;

    /**
     * Recorded by sendPay so the unknown-status page can show the amount.
     */
    protected String money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
        // Makes this fragment the container's back listener; if the host is not an
        // AC_ContainFGBase, the cast fails and the exception is only printed.
        try {
            ((AC_ContainFGBase) getActivity()).setOnBackEventListener((AppEventListener) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView.findViewById(R.id.ll_progressBar).setBackgroundResource(R.color.color_11);

        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            pageFrom = bundle.getString("pageFrom");
            // The page origin is also written to the PAY_FILE preferences under FROM_PAGE, so it
            // outlives this fragment.
            new PrefStore(getActivity(), "PAY_FILE").put("FROM_PAGE", (Object) pageFrom);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending poll so checkPayResult cannot run after the view is gone.
        mHandler.removeMessages(TASKID_PAY_INFO_RESULT);
        try {
            clearCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    /**
     * 启动支付结果
     */
    public void startPayLoading(final String payNumber, final PayType payType) {
        // The dialog is posted to the UI thread so this method can be called from a payment
        // callback thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showDefaultPayCheckDialog(getActivity());
            }
        });
        HM_CheckPayStatus hmCheckPayStatus = new HM_CheckPayStatus();
        hmCheckPayStatus.setUserToken(TOKEN);
        hmCheckPayStatus.setPayNumber(payNumber);

        // Any value delivered to _onNext counts as paid. Error code 1 is handled the same way, and
        // every other error falls through to delayed polling.
        ApiRequests.checkPayStatus(getActivity(), hmCheckPayStatus, new HttpSubscriber<Integer>(getActivity()) {
            @Override
            protected void _onNext(Integer bean_s) {
                DialogUtil.dismissPayCheckDialog();
                ToastUtil.showToast(getActivity(), R.string.order_pay_success);

                clearCache();
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                if (bn_exception.getErrorCode() == 1) {
                    DialogUtil.dismissPayCheckDialog();

                    ToastUtil.showToast(getActivity(), R.string.order_pay_success);
                    clearCache();
                    finishActivity();
                } else {
                    startCheckRedemption();
                }
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void payResult(String paySomething, PayType payType) {
        // The Alipay result arrives as the raw result and the trade number joined by "_#QZSP#_".
        // Other pay types, strings without the marker, or a split that does not give exactly two
        // parts are ignored.
        if (payType == PayType.ALIPAY && paySomething.contains("_#QZSP#_")) {

            String[] tempSplit = paySomething.split("_#QZSP#_");
            if (tempSplit.length == 2) {
                String alipayResult = tempSplit[0];
                outTradeNo = tempSplit[1];
                AlipayResult result = new AlipayResult(alipayResult);
                String resultStatus = result.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (!TextUtils.isEmpty(outTradeNo) && "9000".equals(resultStatus)) {
                    startPayLoading(outTradeNo, PayType.ALIPAY);

                } else {
                    // An empty trade number or any status other than "9000" lands here. The
                    // warning's OK button finishes the activity.
                    DialogUtil.dismissLoadingDialogQuietly();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCancelPayWarning();
                        }
                    });
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic event) {
        // A WeChat success carries the pay id, which replaces outTradeNo before checking. A
        // failure shows the same warning as an Alipay failure.
        if (event.taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY) {
            outTradeNo = event.getPayId();
            startPayLoading(outTradeNo, PayType.WEIXIN);
        } else if (event.taskId == ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL) {
            showCancelPayWarning();
        }
    }

    /**
     * Called only from mHandler. checkTime drops before each request.
     */
    public void checkPayResult(String outTradeNo) {
        checkTime--;
        HM_CheckPayStatus hmCheckPayStatus = new HM_CheckPayStatus();
        hmCheckPayStatus.setUserToken(TOKEN);
        hmCheckPayStatus.setPayNumber(outTradeNo);

        ApiRequests.checkPayStatus(getActivity(), hmCheckPayStatus, new HttpSubscriber<Integer>(getActivity()) {
            @Override
            protected void _onNext(Integer bn_s) {
                DialogUtil.dismissPayCheckDialog();

                ToastUtil.showToast(getActivity(), R.string.order_pay_success);
                clearCache();
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                // Same outcomes as in startPayLoading: confirmed means toast and finish, and other
                // errors schedule the next poll.
                if (bn_exception.getErrorCode() == 1) {
                    DialogUtil.dismissPayCheckDialog();

                    ToastUtil.showToast(getActivity(), R.string.order_pay_success);
                    clearCache();
                    finishActivity();
                } else {
                    startCheckRedemption();
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 支付警告
     */
    private void showCancelPayWarning() {
        // The dialog offers only an OK action, which dismisses it and leaves the page.
        dialog = DialogHelper.getInstance(getContext()).showDialog(getString(R.string.str_cancel_pay_warning), null, getString(R.string.str_ok), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishActivity();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackEvent() {
        finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and never reaches the base page; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivers the delayed poll on the fragment's thread, which calls checkPayResult with the
     * current outTradeNo.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case TASKID_PAY_INFO_RESULT:
                    checkPayResult(outTradeNo);
                    break;
                default:
                    break;
            }
        }
    };

    private void startCheckRedemption() {
        // Trace: a failed first check leaves checkTime at 6 and schedules a poll. The polls drop
        // it to 5, 4, 3, 2, 1, 0, and each failure schedules another. The seventh poll drops it to
        // -1, and its failure takes the else branch, so at most eight status requests are made.
        if (checkTime >= 0) {
            //每隔5秒查询一次
            Message msg = new Message();
            msg.what = TASKID_PAY_INFO_RESULT;
            mHandler.sendMessageDelayed(msg, 5 * 1000);
        } else {
            DialogUtil.dismissPayCheckDialog();
            //最后还未查出来，就跳转到“未知状态页”
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PayOrderStatusUnknow.class.getName(), getString(R.string.pay_result_unknow), FG_PayOrderStatusUnknow.newArguments(money, orderId, outTradeNo, "FROM_RECHARGE")));
            finishActivity();
        }
    }

    /**
     * 发送支付信息  payMethod：wx  zfb
     */
    public void sendPay(String money, String payMethod) {
        this.money = money;
        if (payMethod.equals("zfb")) {
            HM_SendPay hm = new HM_SendPay();
            hm.setUserToken(TOKEN);
            hm.setOrderID("0");
            hm.setCode("zfb");
            hm.setMoney(money);
            hm.setTypeID(0);

            ApiRequests.sendPay(getActivity(), hm, new HttpSubscriber<BN_AlipayContent>(getActivity(), true) {

                @Override
                protected void _onNext(BN_AlipayContent rsp_sendPaySucc) {
                    // The reply's msg serves as the trade number and is passed to PayLauncher in
                    // both identifier slots.
                    outTradeNo = rsp_sendPaySucc.getMsg();
                    PayLauncher payLauncher = new PayLauncher(getActivity(), PayType.ALIPAY);
                    payLauncher.setResultListener(FG_OrgianPayWebviewPage.this);
                    payLauncher.pay(rsp_sendPaySucc.getBody(), outTradeNo, outTradeNo);
                    hidePayProgressDialog();
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // A failed request only shows the server's error text; nothing is retried.
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

        } else if (payMethod.equals("wx")) {
            HM_SendPay hm = new HM_SendPay();
            hm.setUserToken(TOKEN);
            hm.setOrderID("0");
            hm.setCode("wx");
            hm.setMoney(money);
            hm.setTypeID(0);

            // WeChat uses sendPayAlt, and the whole reply is serialized to JSON as the payment
            // data for PayLauncher.
            ApiRequests.sendPayAlt(getActivity(), hm, new HttpSubscriber<BN_WxPayContent>(getActivity(), true) {

                @Override
                protected void _onNext(BN_WxPayContent rsp_sendPaySucc) {
                    outTradeNo = rsp_sendPaySucc.getMsg();

                    PayLauncher payLauncher = new PayLauncher(getActivity(), PayType.WEIXIN);
                    payLauncher.setResultListener(FG_OrgianPayWebviewPage.this);
                    payLauncher.pay(new Gson().toJson(rsp_sendPaySucc), outTradeNo, outTradeNo);
                    hidePayProgressDialog();
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // A failed request only shows a toast with the server's error text.
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }
}
