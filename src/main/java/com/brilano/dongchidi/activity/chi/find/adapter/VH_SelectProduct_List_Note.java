/*
 * Fills one product row with the product's image, name and price. setData receives the item
 * untyped, casts it to BN_ProductObj and hands it to bind. The three views are assigned by
 * VH_SelectProduct_List_Note_ViewBinding, so that binding must have run before setData.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_SelectProduct_List_Note extends ImageViewHolder {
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

    public VH_SelectProduct_List_Note(Context context) {
        this.context = context;
    }

    public void bind(int pos, BN_ProductObj mData) {

        ImageLoader.getInstance().getLoader().displayImage(context, mData.getProductImg(), iv_product, R.drawable.live_big_bg);
        tv_product_name.setText(mData.getName());
        // Appending an empty string turns the price into its text form; if getPrice returns an
        // int, passing it directly would pick setText(int), which looks it up as a string
        // resource.
        tv_product_price.setText(mData.getPrice() + "");

    }
}
