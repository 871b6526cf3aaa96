/*
 * Supplies HolderAdapter with the item_masterlive_game_bet row layout and a
 * VH_MasterLive_GameDetail holder for BN_Master_MatchInfo items.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class AD_MasterLive_GameDetail extends HolderAdapter<BN_Master_MatchInfo> {
    public AD_MasterLive_GameDetail(Context context) {
        super(context);
    }
    /**
     * Keeps only the most recent holder, because getHolder overwrites it on every call.
     */
    VH_MasterLive_GameDetail masterLiveGameDetail;
    @Override
    protected ImageViewHolder getHolder(Context context) {
       masterLiveGameDetail = new VH_MasterLive_GameDetail(context);

        return masterLiveGameDetail;
    }

    @Override
    protected int getView() {
        return R.layout.item_masterlive_game_bet;
    }
}
