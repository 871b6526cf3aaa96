/*
 * Adapts BN_MasterDetailBody items to the item_leader_god layout, the same one
 * MinrenTangGodAdapter uses, and binds rows with VH_RenqiBang_God. The showPosition flag from the
 * constructor is passed to each new holder.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class RenqiBangGodAdapter extends HolderAdapter<BN_MasterDetailBody> {

  protected boolean showPosition = false;

  public RenqiBangGodAdapter(Context mContext, boolean showPosition) {
    super(mContext);
    this.showPosition = showPosition;
  }

  @Override
  protected ImageViewHolder getHolder(Context context) {
    return new VH_RenqiBang_God(context, showPosition);
  }

  @Override
  protected int getView() {
    return R.layout.item_leader_god;
  }
}
