/*
 * List adapter for group-buy products: each row uses the item_tuan_product_list layout and a new
 * VH_TuanProduct_List holder that fills it from a BN_TeamBuyVo.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class TuanProductAdapter extends HolderAdapter<BN_TeamBuyVo> {

  private Context context;
  /**
   * Refers to the last holder built by getHolder; earlier holders are not kept here.
   */
  VH_TuanProduct_List holder;

  public TuanProductAdapter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  protected ImageViewHolder getHolder(Context context) {
    holder = new VH_TuanProduct_List(context);
    return holder;
  }

  @Override
  protected int getView() {
    return R.layout.item_tuan_product_list;
  }
}
