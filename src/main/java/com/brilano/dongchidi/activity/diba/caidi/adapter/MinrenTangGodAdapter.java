/*
 * Adapts BN_MasterDetailBody items to the item_leader_god row layout through VH_MinrenTang_God.
 * The showPosition flag given at construction goes into every holder it makes, so all rows agree
 * on whether rank icons appear.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class MinrenTangGodAdapter extends HolderAdapter<BN_MasterDetailBody> {

  protected boolean showPosition = false;

  public MinrenTangGodAdapter(Context mContext, boolean showPosition) {
    super(mContext);
    this.showPosition = showPosition;
  }

  @Override
  protected ImageViewHolder getHolder(Context context) {
    return new VH_MinrenTang_God(context, showPosition);
  }

  @Override
  protected int getView() {
    return R.layout.item_leader_god;
  }
}
