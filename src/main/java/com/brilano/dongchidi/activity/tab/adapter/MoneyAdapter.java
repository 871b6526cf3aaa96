/*
 * Adapter over Integer amounts. Each row gets a VH_Money holder, which formats the number with the
 * money_hint string, in the item_home_money layout shared with IssueAdapter.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MoneyAdapter extends HolderAdapter<Integer> {
    public MoneyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Money(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_home_money;
    }
}
