/*
 * Runs the screen for withdrawing the user's balance to a bound bank card. When the view is
 * created it draws the inherited DIST_BALANCE, then fetches the minimum withdrawal and the card
 * list and picks a card. The amount field is corrected as the user types, and a submit is checked
 * against minimumDrawing and selectedBank before the request is posted. On success it opens the
 * order-detail H5 page and closes. EventBus events from other screens can replace selectedBank or
 * reload both fetches.
 */
package com.brilano.dongchidi.activity.my.bank;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.eventtypes.ET_BankSpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.bean.my.bank.hm.HM_Bind_Bank;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 提现Fragment
 */

public class FG_Bank_Drawing extends FG_SugarbeanBase {
    @BindView(R.id.tv_bank_avaliable_money)
    TextView tvBankAvaliableMoney;
    @BindView(R.id.et_bank_drawing_money)
    EditText etBankDrawingMoney;
    @BindView(R.id.tv_all_drawing)
    TextView tvAllDrawing;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.ll_bank_number)
    LinearLayout llBankNumber;
    @BindView(R.id.btn_drawing)
    Button btnDrawing;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.tv_no_money)
    TextView tv_no_money;

    /**
     * Null means no card is usable: submit refuses to send, and the card row opens the card list
     * instead of the card selector. It is set by bindDefaultBank and by the card-selected event.
     */
    protected BN_Bank selectedBank;
    //提现最低金额
    protected double minimumDrawing = 1d;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onEventMainThread only receives bank events because EventBus delivery is turned on here.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //填充布局
        View contentView = bindView(R.layout.fg_bank_drawing, container);
        // addChildView returns a new root view, so contentView must be reassigned; that root is
        // what the framework gets back.
        contentView = addChildView(contentView, getResources().getString(R.string.bank_drawing_hint_7));
        // initViews comes after bindView because it uses the bound fields. loadBankData comes last
        // because its callbacks write to etBankDrawingMoney and tvBankNumber.
        initViews();
        loadBankData();
        return contentView;
    }

    private void loadBankData() {
        // The two requests are independent, and neither waits for the other. Their error callbacks
        // are empty, so a failure keeps the current minimum and card.
        ApiRequests.fetchMinDrawMoney(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                setMinimumDrawing((Double) o);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }

            protected void setMinimumDrawing(Double minDrawMoney) {
                minimumDrawing = minDrawMoney;
                // String.valueOf on a Double always shows a decimal part, so a minimum of 10
                // appears in the hint as "10.0".
                String hint = getResources().getString(R.string.bank_drawing_hint_6, String.valueOf(minDrawMoney));
                etBankDrawingMoney.setHint(hint);
            }
        }, false, mLifeCycleEvents);

        ApiRequests.fetchBankList(getActivity(), TOKEN, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                bindDefaultBank((List<BN_Bank>) o);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }

            protected void bindDefaultBank(List<BN_Bank> bankList) {
                // A null or empty list clears the selection and the label, so submit shows the
                // choose-card toast.
                if (bankList == null || bankList.size() == 0) {
                    selectedBank = null;
                    tvBankNumber.setText("");
                    return;
                }

                BN_Bank bankData = null;
                // The first card flagged default wins; if none is flagged, the first card in the
                // list is used.
                for (BN_Bank bn_bank : bankList) {
                    if (bn_bank.getIsDefault()) {
                        bankData = bn_bank;
                        break;
                    }
                }

                if (bankData == null) {
                    bankData = bankList.get(0);
                }
                selectedBank = bankData;

                String bankCardNumber = bankData.getCardNumber();
                // Keeps only the last 9 characters. For example, "1234567812345678" (16 chars)
                // gives substring(7, 16) = "812345678", shown as "BankName(812345678)".
                bankCardNumber = bankCardNumber.substring(bankCardNumber.length() - 9, bankCardNumber.length());
                tvBankNumber.setText(bankData.getBankName() + "(" + bankCardNumber + ")");

            }
        }, false, mLifeCycleEvents);


    }

    private void initViews() {

        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1f, 0);
        tvAllDrawing.setBackgroundDrawable(gradientDrawable);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_bank));

        // A balance of zero or less shows tv_no_money and disables the submit button. A positive
        // balance leaves the button in its layout state.
        if (Double.parseDouble(DIST_BALANCE) <= 0) {
            tv_no_money.setVisibility(View.VISIBLE);
            btnDrawing.setBackgroundResource(R.drawable.btall1);
            btnDrawing.setEnabled(false);
        } else {
            tv_no_money.setVisibility(View.GONE);
        }

        String temp = LotteryUtil.formatNumber((Double.parseDouble(DIST_BALANCE)));
        String yuan = getResources().getString(R.string.yuan_hint, temp);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(yuan);
        // The colour covers every character but the last: end index length-1 with
        // INCLUSIVE_EXCLUSIVE means a 6-character string gets indices 0–4 coloured.
        spanStr.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.color_06)),
                0, yuan.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvBankAvaliableMoney.setText(spanStr);
        etBankDrawingMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Each setText below fires this watcher again, so each correcting branch
                    // returns, or ends, right after its change. moveCursorToEnd is needed because
                    // setText puts the cursor back at the start.
                    String textString = etBankDrawingMoney.getText().toString();
                    // A lone "0" is replaced by "1" rather than left as a zero amount.
                    if (textString.equals("0")) {
                        etBankDrawingMoney.setText("1");
                        DeviceUtils.moveCursorToEnd(etBankDrawingMoney);
                        return;
                    }
                    //当第一个字符为零时，只保留后面的数字
                    if (!textString.startsWith("0.") && textString.startsWith("0")) {
                        etBankDrawingMoney.setText(textString.substring(1, textString.length()));
                        DeviceUtils.moveCursorToEnd(etBankDrawingMoney);
                        return;
                    }
                    // An amount above the balance is replaced by the balance text and a toast.
                    // Text that will not parse, such as "" after deleting everything or a lone
                    // ".", throws NumberFormatException. The catch below absorbs it and the text
                    // is left unchanged.
                    if (Double.parseDouble(DIST_BALANCE) < Double.parseDouble(textString)) {
                        etBankDrawingMoney.setText(String.valueOf(DIST_BALANCE));
                        DeviceUtils.moveCursorToEnd(etBankDrawingMoney);
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.drawing_hint_9));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Places the cursor at the end of any preset text before the user starts typing.
        DeviceUtils.moveCursorToEnd(etBankDrawingMoney);

        String hint = getResources().getString(R.string.bank_drawing_hint_8);
        tv_hint.setText(hint);
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        Intent myBankIntent = AC_ContainFGBase.createIntent(getActivity(), FG_My_Bank_List.class.getName(), "");
        startActivity(myBankIntent);
    }

    @OnClick({R.id.tv_all_drawing, R.id.ll_bank_number, R.id.btn_drawing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_drawing:
                // Fills in only the whole-yuan part of the balance: "123.45" becomes "123". The
                // watcher then runs on this text like any typed input.
                etBankDrawingMoney.setText(String.valueOf(new Double(DIST_BALANCE).intValue()));
                DeviceUtils.moveCursorToEnd(etBankDrawingMoney);
                break;
            case R.id.ll_bank_number:
                // With no card yet, the user is sent to the card list to add one instead of the
                // selector.
                if (selectedBank == null) {
                    Intent myBankIntent = AC_ContainFGBase.createIntent(getActivity(), FG_My_Bank_List.class.getName(), "");
                    startActivity(myBankIntent);
                    return;
                }
                // The current bind ID is passed so the selector knows which card is chosen now.
                Bundle bundle = selectedBank == null ? new Bundle() : FG_My_Select_Bank_List.createArgs(selectedBank.getBindID());
                Intent selectBankIntent = AC_ContainFGBase.createIntent(getActivity(), FG_My_Select_Bank_List.class.getName(), "", bundle);
                startActivity(selectBankIntent);
                break;
            case R.id.btn_drawing:
                try {
                    // The checks run in order: empty text, below the minimum, then no card. The
                    // first one that fails shows its toast and stops the submit.
                    if (TextUtils.isEmpty(etBankDrawingMoney.getText().toString())) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.drawing_not_null));
                        return;
                    }
                    // A non-numeric amount such as "." throws here; the catch at the end of this
                    // case swallows it, so nothing is sent.
                    if (Double.parseDouble(etBankDrawingMoney.getText().toString()) < minimumDrawing) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.drawing_less_1, String.valueOf(minimumDrawing)));
                        return;
                    }

                    if (selectedBank == null) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_select_bank_card));
                        return;
                    }

                    // The request is only built while the activity is still usable.
                    if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                        HM_Bind_Bank hmBankBind = new HM_Bind_Bank();
                        hmBankBind.setUserIDGuid(TOKEN);
                        // The amount is sent as the raw field text, not as the parsed double.
                        hmBankBind.setMoney(etBankDrawingMoney.getText().toString());
                        hmBankBind.setBindID(selectedBank.getBindID());

                        // Disabled so a second tap cannot submit twice while the request is in
                        // flight. Both callbacks turn it back on.
                        btnDrawing.setEnabled(false);
                        ApiRequests.applyBankDrawing(getActivity(), hmBankBind, new HttpSubscriber(getActivity(), true) {

                            @Override
                            protected void _onNext(Object o) {
                                onDrawingSubmitted((String) o);
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                // A null activity means the fragment has been detached, so the
                                // toast and button are skipped. The toast uses the application
                                // context, which does not depend on this fragment.
                                if (getActivity() != null) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                    btnDrawing.setEnabled(true);
                                }
                            }

                            protected void onDrawingSubmitted(String orderID) {
                                btnDrawing.setEnabled(true);
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.drawing_success));
                                // The order-detail address is the H5 domain, then the drawing
                                // prefix, then the order ID returned by the server.
                                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.DRAWING_URL_PREFIX + orderID, getResources().getString(R.string.money_order_detail), 2023, true);

                                //关闭当前界面
                                finishActivity();
                            }
                        }, false, mLifeCycleEvents);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * MAIN delivery keeps these view updates on the UI thread. A selected-card event relabels the
     * card the same way bindDefaultBank does. A refresh event re-runs both fetches, minimum and
     * card list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BankSpecialLogic event) {
        if (event.taskId == ET_BankSpecialLogic.TASKID_SELECTED_MY_BANK) {
            selectedBank = event.bank;
            String bankCardNumber = selectedBank.getCardNumber();
            bankCardNumber = bankCardNumber.substring(bankCardNumber.length() - 9, bankCardNumber.length());
            tvBankNumber.setText(selectedBank.getBankName() + "(" + bankCardNumber + ")");
        } else if (event.taskId == ET_BankSpecialLogic.TASKID_REFRESH_DRAWING_BANK) {
            loadBankData();
        }
    }
}
