/*
 * Lets the user pick a bank from the bank names the server returns, with the bank passed in as
 * 'bankId' shown as ticked. It builds on FG_RefreshListview: this class supplies the adapter, the
 * request and the row-click handling. A tapped bank is posted as a TASKID_SELECTED_BANK event over
 * EventBus, and then the activity is finished.
 */
package com.brilano.dongchidi.activity.my.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.my.bank.adapter.BankSelectListAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_BankSpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Select_Bank;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 功能描述：选择银行列表类
 */
public class FG_SelectedBankList extends FG_RefreshListview<BN_Select_Bank>{
    protected int selectedBankId; //处于选中状态的银行

    /**
     * @param id 被选择的银行的ID
     */
    public static Bundle createArgs(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("bankId", id);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments selectedBankId stays 0, so only a bank whose ID is 0 would be ticked.
        Bundle bundle = getArguments();
        if(bundle != null){
            this.selectedBankId = bundle.getInt("bankId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // loadData ignores isRefresh and fetches the whole list each time, so pull-to-load-more
        // and auto-load are switched off.
        lv_refresh.setPullLoadEnable(false);
        lv_refresh.setAutoLoadEnable(false);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.bank_hint_8));
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new BankSelectListAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean isRefresh) {
        ApiRequests.fetchBankNames(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                bindList((List<BN_Select_Bank>) o);
            }

            protected void bindList(List<BN_Select_Bank> beans) {
                // Every bank whose ID equals selectedBankId is ticked, not just the first. IDs are
                // compared as ints.
                for (BN_Select_Bank bank : beans){
                    if(bank.getID() == FG_SelectedBankList.this.selectedBankId){
                        bank.setSelected(true);
                    }
                }
                FG_SelectedBankList.this.updateList(beans, false);
            }

            @Override
            protected void _onError(BN_Exception errorMsg) {
                // On failure nothing is passed to updateList, and the server's error text is shown
                // as a toast.
                ToastUtil.showToast(CommonApplication.getAppContext(),errorMsg.getErrorDesc());
            }
        }, false, this.mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Select_Bank bank) {
        // The chosen bank goes out before the activity closes, so subscribers receive it.
        ET_BankSpecialLogic event = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_SELECTED_BANK);
        event.select_bank = bank;
        EventBus.getDefault().post(event);
        finishActivity();
    }
}
