/*
 * Supplies a list adapter over BN_Score_Detail items. Rows use the item_football_score_select
 * layout, and a new VH_Football_Score_Select holder is made on each getHolder call.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class FootballScoreSelectAdapter extends HolderAdapter<BN_Score_Detail> {

  public FootballScoreSelectAdapter(Context mContext) {
    super(mContext);
  }

  /**
   * Only the holder most recently made by getHolder is kept here, because each call replaces it.
   */
  ImageViewHolder holder;

  @Override
  protected ImageViewHolder getHolder(Context context) {
    holder  = new VH_Football_Score_Select(context);

    return holder;
  }

  @Override
  protected int getView() {
    return R.layout.item_football_score_select;
  }
}
