/*
 * Lists BN_MasterPlan items in item_master_recommend_order rows via VH_Master_Recommend_Orders and
 * opens FG_MasterOrderDetail for a tapped row. The base adapter supplies the bound row and its
 * mContext; getView only attaches the click that passes the author uid and plan id.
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

public class MasterRecommendOrdersAdapter extends HolderAdapter<BN_MasterPlan> {

    public MasterRecommendOrdersAdapter(Context context) {
        super(context);
    }


    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Master_Recommend_Orders(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_recommend_order;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // Captured as final so each click refers to the plan bound here; because every getView
        // call sets a new listener, a recycled row acts on its current plan.
        final BN_MasterPlan plan = getTs().get(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDi() has to be non-null or the tap throws before the intent is built.
                Intent it = AC_ContainFGBase.createIntent(mContext, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                mContext.startActivity(it);
            }
        });

        return view;
    }

}
