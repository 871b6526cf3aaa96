/*
 * Shows the account's real name, read only, next to the bank picked through an EventBus reply and
 * the typed card number, and sends the bank and number with the user token to the add-bank API.
 * The chosen bank lives only in the bank field, which onEventMainThread sets, so bind() refuses
 * until a selection event has arrived. On success it posts two bank events so other screens can
 * refresh. When fromPage is FROM_DRAWING it opens the withdrawal screen, then closes this one.
 */
package com.brilano.dongchidi.activity.my.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_BankSpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Select_Bank;
import com.brilano.dongchidi.bean.my.bank.hm.HM_Bind_Bank;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds a debit card in the account holder's (real) name: the bank is picked in
 * FG_SelectedBankList, the number typed. Opened from the bank list (1), or on the way to a
 * withdrawal (2: the me tab with no card, the ID-card step), which then goes on to FG_Bank_Drawing.
 */
public class FG_Bind_Bank extends FG_SugarbeanBase {

    public static final int FROM_BANK_LIST = 1;
    public static final int FROM_DRAWING = 2;

    /**
     * Set from the arguments in onCreateView. It stays 0, matching neither constant, when no
     * arguments are passed, and after binding that case behaves like FROM_BANK_LIST.
     */
    protected int fromPage;
    /**
     * Null until a TASKID_SELECTED_BANK event arrives. Both the picker's preselected ID and bind()
     * depend on it.
     */
    protected BN_Select_Bank bank;
    private TextView tvBankName;
    private EditText etBankNumber;

    public static Bundle createArguments(int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's EventBus handling, which onEventMainThread needs to receive
        // the picked bank.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            fromPage = getArguments().getInt("fromPage");
        }
        View content = bindView(R.layout.fg_bind_bank, container);
        ((TextView) content.findViewById(R.id.tv_real_name)).setText(REAL_NAME);
        tvBankName = (TextView) content.findViewById(R.id.tv_bank_name);
        etBankNumber = (EditText) content.findViewById(R.id.et_bank_number);
        content.findViewById(R.id.ll_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current bank's ID so the picker can mark it, or 0 when no bank has
                // been chosen yet.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SelectedBankList.class.getName(), "",
                        FG_SelectedBankList.createArgs(bank == null ? 0 : bank.getID())));
            }
        });
        content.findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
        return addChildView(content, getResources().getString(R.string.bind_bank));
    }

    /**
     * Checks the input locally before any network call. A bank must be selected, and the card
     * number, with spaces removed, must be at least 12 characters long. Each failure shows its own
     * toast and returns.
     */
    protected void bind() {
        if (bank == null) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.bank_hint_8));
            return;
        }
        // Spaces are stripped before the check and before sending. "6222 0212 3456" becomes
        // "622202123456", 12 characters, which passes. "6222 0212" becomes 8 characters and is
        // rejected.
        String number = etBankNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(number) || number.length() < 12) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.bank_number_hint));
            return;
        }
        HM_Bind_Bank request = new HM_Bind_Bank();
        request.setUserIDGuid(TOKEN);
        request.setBankID(bank.getID());
        request.setCardNumber(number);
        ApiRequests.addBank(getActivity(), request, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.bind_success));
                // TASKID_ADD makes FG_My_Bank_List reload its list, and the refresh event on the
                // next line is left to other subscribers. This class's own handler ignores both
                // events.
                EventBus.getDefault().post(new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_ADD));
                EventBus.getDefault().post(new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_REFRESH_DRAWING_BANK));
                // Only the withdrawal flow goes on to FG_Bank_Drawing. The start comes before
                // finishActivity, so the new screen is launched while this activity still exists.
                if (fromPage == FROM_DRAWING) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bank_Drawing.class.getName(), ""));
                }
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Shows the server's error text through the application context. The form keeps
                // its input, so the user can try again.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BankSpecialLogic event) {
        // Other task ids are ignored here, including the TASKID_ADD that this class posts itself.
        if (event.taskId == ET_BankSpecialLogic.TASKID_SELECTED_BANK) {
            bank = event.select_bank;
            // The event is delivered on the main thread, so the label can be set directly. The
            // name shown always matches the bank that bind() will send.
            tvBankName.setText(bank.getName());
        }
    }
}
