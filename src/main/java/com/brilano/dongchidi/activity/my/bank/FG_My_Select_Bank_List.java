/*
 * Shows the user's saved bank cards so one can be picked, and reports the pick to the rest of the
 * app. Creating the view sets up the adapter and requests the card list. The response marks the
 * card whose bind id matches the 'bankId' argument and then fills the adapter. Tapping a row posts
 * a TASKID_SELECTED_MY_BANK event carrying that card over EventBus and closes the hosting
 * activity.
 */
package com.brilano.dongchidi.activity.my.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.bank.adapter.MySelectBankListAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_BankSpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 我的银行列表-用于选择用
 */
public class FG_My_Select_Bank_List extends FG_SugarbeanBase {
    @BindView(R.id.lv_bank)
    ListView lvBank;
    MySelectBankListAdapter adapter;

    /**
     * Bind id of the card to show as selected, read from the 'bankId' argument. It stays null when
     * no arguments were given, and then no card is marked.
     */
    protected String selectedBankId;

    /**
     * Builds the arguments that loadBanks reads; the key must match the one read there.
     */
    public static Bundle createArgs(String bankId){
        Bundle bundle = new Bundle();
        bundle.putString("bankId",bankId);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_my_select_bank_list, container), getResources().getString(R.string.my_bank_list));
        // setupAdapter uses lvBank, so it runs after the layout is bound on the line above. It
        // also runs before the request starts, so the response has an adapter to fill.
        setupAdapter();
        this.loadBanks();
        return view;
    }

    @OnItemClick(R.id.lv_bank)
    protected void onItemClick(int position){
        // The position indexes the adapter's current list, which holds the cards from the last
        // response.
        BN_Bank bank = adapter.getTs().get(position);
        ET_BankSpecialLogic event = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_SELECTED_MY_BANK);
        event.bank = bank;
        // The event is posted before the activity finishes, so subscribers receive the chosen
        // card.
        EventBus.getDefault().post(event);
        finishActivity();
    }

    private void loadBanks(){
        Bundle bundle = getArguments();
        if(bundle!=null){
            this.selectedBankId = bundle.getString("bankId");
        }

        ApiRequests.fetchBankList(getActivity(), TOKEN, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                bindBanks((List<BN_Bank>) o);
            }

            protected void bindBanks(List<BN_Bank> beans) {
                for (BN_Bank bank : beans){
                    if(bank.getBindID().equals(FG_My_Select_Bank_List.this.selectedBankId)){
                        bank.setSelected(true);
                        // Only the first matching card is marked; any later card with the same
                        // bind id stays unselected.
                        break;
                    }
                }
                FG_My_Select_Bank_List.this.adapter.setDatas(beans);
            }

            // On failure the list stays empty and the server's message is shown.
            @Override
            protected void _onError(BN_Exception errorMsg) {
                ToastUtil.showToast(CommonApplication.getAppContext(), errorMsg.getErrorDesc());
            }
        }, false, this.mLifeCycleEvents);
    }

    private void setupAdapter(){
        adapter = new MySelectBankListAdapter(getActivity());
        lvBank.setAdapter(adapter);
    }
}
