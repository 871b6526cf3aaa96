/*
 * Adapter for the saved-card picker: HolderAdapter inflates item_my_select_bank_list for each row
 * and fills it through a VH_My_Select_Bank_List holder.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 我的银行列表选择
 */
public class MySelectBankListAdapter extends HolderAdapter<BN_Bank> {

    VH_My_Select_Bank_List holder;

    public MySelectBankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        // Each call makes a fresh holder; the field keeps only the last one created.
        holder = new VH_My_Select_Bank_List(context);
        return holder;
    }

    @Override
    protected int getView() {
        return R.layout.item_my_select_bank_list;
    }

}
