package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class ExpertPlanGameAdapter extends HolderAdapter<BN_ExpertPlanMatch> {

    /**
     * Replaced each time getHolder runs; getView uses the row's own holder (its tag) instead.
     */
    VH_Expert_Plan_Detail planHolder;
    protected boolean expertMode;


    public ExpertPlanGameAdapter(Context context , boolean expertMode){
        super(context);
        this.expertMode = expertMode;
    }


    @Override
    protected ImageViewHolder getHolder(Context context) {
        planHolder = new VH_Expert_Plan_Detail(context, expertMode);
        return planHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_expert_plan_games;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View h_view = super.getView(position, convertView, parent);
        // The row's own holder is its tag; the planHolder field is only the one created last.
        VH_Expert_Plan_Detail planHolder = (VH_Expert_Plan_Detail) h_view.getTag();
        // The last item hides its divider so the list ends without a line; others set it visible
        // again since rows are reused.
        if(position == getTs().size()-1){
            planHolder.game_view_line.setVisibility(View.GONE);
        }else{
            planHolder.game_view_line.setVisibility(View.VISIBLE);
        }
        return h_view;
    }
}
