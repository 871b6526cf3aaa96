/*
 * Keeps the user's bound cards in a BankListAdapter and reloads them from the server whenever a
 * card is added, made the default or deleted. Changes arrive as ET_BankSpecialLogic events.
 * TASKID_ADD only triggers a reload, while set-default and delete first call the matching API with
 * the card's bind ID. The add entry in onClick sends the user either to ID-card binding or
 * straight to FG_Bind_Bank, depending on whether REAL_NAME is set.
 */
package com.brilano.dongchidi.activity.my.bank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.bank.adapter.BankListAdapter;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_ID_Card;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_BankSpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.bean.my.bank.hm.HM_Bind_Bank;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My bank cards (from the withdrawal screen): the list, set a card as default, delete one, and
 * the add row, which binds the ID card first when no real name is on the account.
 */
public class FG_My_Bank_List extends FG_SugarbeanBase {

    /**
     * Filled by ButterKnife when the layout is bound. lvBank is used right after bindView returns,
     * so it must be set by then.
     */
    @BindView(R.id.lv_bank)
    ListView lvBank;
    @BindView(R.id.rl_add_bank)
    RelativeLayout rlAddBank;

    /**
     * Created in onCreateView before the first load, so any response has an adapter to fill.
     */
    BankListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the base class's EventBus handling, which the add, set-default and delete events
        // depend on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_my_bank_list, container), getResources().getString(R.string.my_bank_list));
        adapter = new BankListAdapter(getActivity());
        lvBank.setAdapter(adapter);
        // Loads once each time the view is created. Every later reload is triggered by an event.
        loadBanks();
        return view;
    }

    /**
     * Each successful call replaces all of the adapter's data with the server's list. A failure
     * only shows a toast and keeps what is already displayed.
     */
    protected void loadBanks() {
        ApiRequests.fetchBankList(getActivity(), TOKEN, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                adapter.setDatas((List<BN_Bank>) o);
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Reads REAL_NAME after calling getUserInfo. An empty name routes the user through
     * FG_Bind_ID_Card with FROM_PAGE_BANK. Otherwise FG_Bind_Bank opens with fromPage 1, which is
     * FROM_BANK_LIST, so after binding that screen simply closes and its TASKID_ADD event reloads
     * this list.
     */
    void onClick() {
        getUserInfo();
        if (TextUtils.isEmpty(REAL_NAME)) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(), "",
                    FG_Bind_ID_Card.newArguments(FG_Bind_ID_Card.FROM_PAGE_BANK)));
        } else {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_Bank.class.getName(), "",
                    FG_Bind_Bank.createArguments(1)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BankSpecialLogic event) {
        // TASKID_ADD is posted by FG_Bind_Bank after a successful bind.
        if (event.taskId == ET_BankSpecialLogic.TASKID_ADD) {
            loadBanks();
        } else if (event.taskId == ET_BankSpecialLogic.TASKID_SET_DEFALUT || event.taskId == ET_BankSpecialLogic.TASKID_DELETE) {
            // Set-default and delete use the same request: only the token and the card's bind ID
            // are filled in.
            HM_Bind_Bank request = new HM_Bind_Bank();
            request.setUserIDGuid(TOKEN);
            request.setBindID(event.bank.getBindID());
            // One subscriber serves both calls. On success it reloads the list and posts the
            // withdrawal-card refresh. That refresh id is none of the three handled in this
            // method, so posting it does not loop back here.
            HttpSubscriber subscriber = new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    loadBanks();
                    EventBus.getDefault().post(new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_REFRESH_DRAWING_BANK));
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            };
            // The two task ids differ only in the endpoint called.
            if (event.taskId == ET_BankSpecialLogic.TASKID_DELETE) {
                ApiRequests.deleteBank(getActivity(), request, subscriber, false, mLifeCycleEvents);
            } else {
                ApiRequests.setDefaultBank(getActivity(), request, subscriber, false, mLifeCycleEvents);
            }
        }
    }
}
