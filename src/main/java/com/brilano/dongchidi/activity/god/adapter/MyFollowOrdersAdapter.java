/*
 * Lists BN_MasterPlan items in item_my_follow_order rows bound by VH_MyFollow_Orders and opens
 * FG_MasterOrderDetail for a tapped row. The base adapter returns the bound row, and getView adds
 * the listener that passes the plan's author uid and plan id.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MyFollowOrdersAdapter extends HolderAdapter<BN_MasterPlan> {

    public MyFollowOrdersAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_MyFollow_Orders(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_my_follow_order;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // Final so the listener opens the plan bound at this position; each bind replaces the
        // listener on a recycled row.
        final BN_MasterPlan plan = getTs().get(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent needs getDi() to be non-null; otherwise the tap throws a
                // NullPointerException.
                Intent it = AC_ContainFGBase.createIntent(mContext, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                mContext.startActivity(it);
            }
        });

        return view;
    }
}
