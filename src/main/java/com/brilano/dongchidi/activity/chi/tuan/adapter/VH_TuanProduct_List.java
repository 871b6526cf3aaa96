/*
 * Row holder for a group-buy product. setData casts the item to BN_TeamBuyVo, and bindData fills
 * the cover image, a rectangle shape background built from color_05 and color_14, the name and the
 * spec. It then shows the original and group prices, the status message and the remark. The view
 * fields are assigned by VH_TuanProduct_List_ViewBinding. The context passed at construction
 * supplies the image loading, colors and strings.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_TuanProduct_List extends ImageViewHolder {
  @BindView(R.id.iv_product)
  ImageView iv_product;
  @BindView(R.id.tv_product_price)
  TextView tv_product_price;
  @BindView(R.id.tv_product_name)
  TextView tv_product_name;
  @BindView(R.id.tv_product_orgian_price)
  TextView tv_product_orgian_price;
  @BindView(R.id.tv_spec) TextView tv_spec;
  @BindView(R.id.ll_tuan_bg) LinearLayout ll_tuan_bg;
  @BindView(R.id.tv_status_hint)
  TextView tv_status_hint;
  @BindView(R.id.tv_remark)
  TextView tv_remark;
  private Context context;

  public VH_TuanProduct_List(Context context) {
    this.context = context;
  }

  @Override
  public void setData(int position, Object data) {
    // Throws ClassCastException if the item is not a BN_TeamBuyVo.
    bindData(position, (BN_TeamBuyVo) data);
  }

  public void bindData(final int position, final BN_TeamBuyVo data) {
    ImageLoader.getInstance().getLoader().displayImage(context, data.getProductCover(), iv_product, R.drawable.bg_nomal_two);
    // A new drawable is built on every bind, so no two rows share one drawable object.
    GradientDrawable gd_normal =
        DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
            context.getResources().getColor(R.color.color_14), 1f, 3f);
    ll_tuan_bg.setBackgroundDrawable(gd_normal);
    tv_product_name.setText(data.getProductName());
    tv_spec.setText(data.getProductSpec());
    //设置售卖
    tv_product_orgian_price.setVisibility(View.VISIBLE);
    // The money tag string is prepended to the formatted price, and the strike-through flag is
    // then added to the paint flags already set.
    tv_product_orgian_price.setText(
        context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(data.getProductPrice()));
    //添加分割线
    tv_product_orgian_price.getPaint().setFlags(tv_product_orgian_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // Uses the same money tag and formatter as the original price, but takes the group-buy price.
    tv_product_price.setText(
        context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(data.getTeamBuyPrice()));
    // The status message is shown as given, and a null value displays as empty text.
    tv_status_hint.setText(data.getTbMsg());

    tv_remark.setText(data.getProductRemark());
  }
}
