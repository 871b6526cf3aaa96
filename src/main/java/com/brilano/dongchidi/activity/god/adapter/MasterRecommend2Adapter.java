/*
 * Lists BN_MasterPlan items in item_master_recommend_2 rows built by VH_Master_Recommend_2 and
 * turns each row into a link to FG_MasterOrderDetail. The base adapter binds the row first, and
 * getView then attaches a listener that carries the plan's author uid and plan id.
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

public class MasterRecommend2Adapter extends HolderAdapter<BN_MasterPlan> {

    /**
     * Kept from the constructor so the click listener can build the intent and start the detail
     * screen.
     */
    private Context context;

    public MasterRecommend2Adapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Master_Recommend_2(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_recommend_2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // Captured as final so the tap opens the plan bound at this position; every bind replaces
        // the listener, so recycled rows never keep an old plan.
        final BN_MasterPlan plan = getTs().get(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getDi() must return non-null here, otherwise the tap throws a
                // NullPointerException before the intent exists.
                Intent it = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                context.startActivity(it);
            }
        });

        return view;
    }
}
