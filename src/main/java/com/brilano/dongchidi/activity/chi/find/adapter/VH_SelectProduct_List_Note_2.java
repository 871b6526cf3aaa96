/*
 * Fills one product row with the product's image, name and price, and gives the row's container a
 * rectangular shape background built from two color resources. setData casts the untyped item to
 * BN_ProductObj and forwards it to bind. All six view fields are assigned by
 * VH_SelectProduct_List_Note_2_ViewBinding, which must run before setData.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_SelectProduct_List_Note_2 extends ImageViewHolder {
    @BindView(R.id.ll_product_bg)
    LinearLayout ll_product_bg;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    private Context context;

    @Override
    public void setData(int pos, Object data) {
        // Throws ClassCastException if the adapter passes anything other than a BN_ProductObj.
        BN_ProductObj mData = (BN_ProductObj) data;
        bind(pos, mData);
    }

    public VH_SelectProduct_List_Note_2(Context context) {
        this.context = context;
    }

    public void bind(int pos, BN_ProductObj mData) {

        ImageLoader.getInstance().getLoader().displayImage(context, mData.getProductImg(), iv_product, R.drawable.live_big_bg);
        tv_product_name.setText(mData.getName());
        // Concatenating with an empty string shows the price as its string form; an int passed
        // straight to setText would be read as a resource id.
        tv_product_price.setText(mData.getPrice() + "");

        // A new GradientDrawable is built on every bind from the color_05 and color_04 resources,
        // so rows never share one drawable instance.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_04), 1f, 5f);
        ll_product_bg.setBackgroundDrawable(drawable);
    }
}
