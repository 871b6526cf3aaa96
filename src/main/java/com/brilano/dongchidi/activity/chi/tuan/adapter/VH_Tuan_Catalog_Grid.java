/*
 * Grid cell holder for a group-buy catalog. setData casts the item to BN_TuanCatalog, and bindData
 * loads its icon into iv_catalog, passing tu3_default_2 to the loader, then shows the name. Both
 * view fields are assigned by VH_Tuan_Catalog_Grid_ViewBinding.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Tuan_Catalog_Grid extends ImageViewHolder {
  @BindView(R.id.iv_catalog)
  ImageView iv_catalog;
  @BindView(R.id.tv_name)
  TextView tv_name;

  private Context context;

  @Override
  public void setData(int position, Object data) {
    // Any item of another type throws ClassCastException.
    bindData(position, (BN_TuanCatalog) data);
  }

  public VH_Tuan_Catalog_Grid(Context context) {
    this.context = context;
  }

  public void bindData(final int position, final BN_TuanCatalog data) {
    ImageLoader.getInstance().getLoader().displayImage(context, data.getIconUrl(), iv_catalog, R.drawable.tu3_default_2);
    tv_name.setText(data.getName());
  }
}
