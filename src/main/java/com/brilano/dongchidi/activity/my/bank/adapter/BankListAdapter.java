/*
 * Adapter for the user's bank-card list that adds two row actions: setting a card as default and
 * deleting it. HolderAdapter builds each row from item_bank_list with a VH_Bank_List holder.
 * getView then attaches click listeners that post a TASKID_SET_DEFALUT or TASKID_DELETE event with
 * the row's card over EventBus. The actual work is left to the subscribers.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_BankSpecialLogic;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：我的银行列表
 */
public class BankListAdapter extends HolderAdapter<BN_Bank> {

    /**
     * Points at the most recently created holder; getView reaches a row's buttons through the
     * row's own holder (its tag), as a recycled row is not the last one created.
     */
    VH_Bank_List holder;

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        holder = new VH_Bank_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_bank_list;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view =  super.getView(position, convertView, parent);
        VH_Bank_List holder = (VH_Bank_List) view.getTag();
        // Listeners are replaced on every call because a recycled row shows a new position. For
        // example, a row reused from position 0 for position 7 gets new listeners that post
        // ts.get(7).
        holder.ll_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_BankSpecialLogic event = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_SET_DEFALUT);
                event.bank = ts.get(position);
                EventBus.getDefault().post(event);
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_BankSpecialLogic event = new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_DELETE);
                event.bank = ts.get(position);
                EventBus.getDefault().post(event);
            }
        });
        return view;
    }
}
