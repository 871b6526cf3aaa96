/*
 * Adapter for the bank-name picker: HolderAdapter inflates item_bank_select_list for each row and
 * fills it through a VH_Bank_Select_List holder.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.bank.BN_Select_Bank;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 功能描述：选择银行列表
 */
public class BankSelectListAdapter extends HolderAdapter<BN_Select_Bank>{

    VH_Bank_Select_List holder;

    public BankSelectListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call makes a fresh holder; the field keeps only the last one created.
        holder = new VH_Bank_Select_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_bank_select_list;
    }
}
