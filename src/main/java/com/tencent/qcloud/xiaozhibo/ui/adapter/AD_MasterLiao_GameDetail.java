/*
 * Supplies HolderAdapter with the item_masterliao_game_bet row layout and a
 * VH_MasterLiao_GameDetail holder for BN_ExpertPlanMatch items.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class AD_MasterLiao_GameDetail extends HolderAdapter<BN_ExpertPlanMatch> {
    public AD_MasterLiao_GameDetail(Context context) {
        super(context);
    }
    /**
     * Keeps only the most recent holder, because getHolder overwrites it on every call.
     */
    VH_MasterLiao_GameDetail masterLiveGameDetail;
    @Override
    protected ImageViewHolder getHolder(Context context) {
       masterLiveGameDetail = new VH_MasterLiao_GameDetail(context);

        return masterLiveGameDetail;
    }

    @Override
    protected int getView() {
        return R.layout.item_masterliao_game_bet;
    }
}
