/*
 * Presents BN_MasterPlan items in item_master_recommend rows using VH_Master_Recommend holders,
 * and makes each row open FG_MasterOrderDetail. Binding is left to the base adapter; getView adds
 * only the click behaviour, keyed by the author uid and plan id.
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

public class MasterRecommendAdapter extends HolderAdapter<BN_MasterPlan> {

    /**
     * Saved in the constructor for use by the row click listener.
     */
    private Context context;

    public MasterRecommendAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        return new VH_Master_Recommend(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_recommend;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // Final capture ties the listener to the plan shown at this position; rebinding a recycled
        // row installs a fresh listener for its new plan.
        final BN_MasterPlan plan = getTs().get(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both ids come from the tapped plan, and getDi() must not be null or the click
                // fails before startActivity.
                Intent it = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                context.startActivity(it);
            }
        });

        return view;
    }
}
