/*
 * Shows BN_LiaoDetail items in item_master_betting_liao rows, each filled by a
 * VH_Master_Betting_Liao holder, and makes a tapped row open FG_PlanDetail for its item. The base
 * HolderAdapter supplies the row through getHolder and the layout id, and getView only adds the
 * click step after that.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.FG_PlanDetail;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MasterBettingLiaoAdapter extends HolderAdapter<BN_LiaoDetail> {

    public MasterBettingLiaoAdapter(Context context) {
        super(context);
    }

    @Override

    protected ImageViewHolder getHolder(Context context) {
        return new VH_Master_Betting_Liao(context);
    }

    @Override
    protected int getView() {
        return R.layout.item_master_betting_liao;
    }

    @Override

    public View getView(int position, View convertView, final ViewGroup parent) {

        View view = super.getView(position, convertView, parent);

        // Read once and captured as final, so the listener opens the entry bound at this position;
        // each bind sets a new listener, which replaces the one a recycled row carried.
        final BN_LiaoDetail detail = getTs().get(position);

        //点击查看方案详情
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail fragment runs inside AC_ContainFGBase, which gets the fragment class
                // name, an empty title and arguments holding only the item id.
                Intent it = AC_ContainFGBase.createIntent(mContext, FG_PlanDetail.class.getName(), "", FG_PlanDetail.newArguments(detail.getId()));
                mContext.startActivity(it);
            }
        });

        return view;

    }
}
