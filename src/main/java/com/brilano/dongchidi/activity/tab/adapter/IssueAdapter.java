/*
 * Adapter over plain String rows. Each row gets a VH_Issue holder, which writes the string into
 * tv_money, in the item_home_money layout that MoneyAdapter also uses.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class IssueAdapter extends HolderAdapter<String> {
    public IssueAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Issue(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_home_money;
    }
}
