/*
 * Supplies a list adapter over BN_MasterDetailBody items. Rows use the item_home_master_list
 * layout, and VH_Home_FollowMaster_List does the per-row binding.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class HomeMasterListAdapter extends HolderAdapter<BN_MasterDetailBody> {

  public HomeMasterListAdapter(Context mContext) {
    super(mContext);
  }

  /**
   * Overwritten on each getHolder call, so this field refers only to the latest holder created.
   */
  VH_Home_FollowMaster_List holder;

  @Override
  protected ImageViewHolder getHolder(Context context) {
    holder = new VH_Home_FollowMaster_List(context);
    return holder;
  }

  @Override
  protected int getView() {
    return R.layout.item_home_master_list;
  }
}
