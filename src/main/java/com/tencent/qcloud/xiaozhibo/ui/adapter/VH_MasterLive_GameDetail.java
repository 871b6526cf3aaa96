/*
 * Fills one match row from a BN_Master_MatchInfo: match number, home and visiting names joined by
 * the compare_big string, and a rounded background for the bet area. Unlike the expert holder it
 * sets no bet text. Its view fields are filled by VH_MasterLive_GameDetail_ViewBinding before
 * setData runs.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_MasterLive_GameDetail extends ImageViewHolder<BN_Master_MatchInfo> {
    /**
     * Set by the companion ViewBinding and reset to null by its unbind.
     */
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_names)
    TextView tv_game_names;
    @BindView(R.id.ll_game_detail_bet)
    LinearLayout ll_game_detail_bet;

    private Context mContext;

    public VH_MasterLive_GameDetail(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setData(int position, BN_Master_MatchInfo bn_master_matchInfo) {
        tv_game_no.setText(bn_master_matchInfo.getNo());
        tv_game_names.setText(bn_master_matchInfo.getHomeName() + " " + mContext.getResources().getString(R.string.compare_big) + " " + bn_master_matchInfo.getVisitingName());
        // A new shape drawable is built on each bind, so rows never share one background instance.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.color_11), mContext.getResources().getColor(R.color.color_11), 0, 3);
        ll_game_detail_bet.setBackgroundDrawable(drawable);
    }
}
