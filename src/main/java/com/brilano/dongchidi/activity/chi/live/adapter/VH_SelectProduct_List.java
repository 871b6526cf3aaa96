/*
 * Fills one row of a product picker from a BN_ProductObj: image from getProductImg, the name, the
 * price as text, and a selected or unselected check icon. setData casts its object to
 * BN_ProductObj and delegates to bindProduct.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_SelectProduct_List extends ImageViewHolder {
    private Context context;

    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @Override
    public void setData(int index, Object data) {
        bindProduct(index,(BN_ProductObj) data);
    }

    public VH_SelectProduct_List(Context context){
        this.context = context;
    }

    public void bindProduct(int position,BN_ProductObj product){
        ImageLoader.getInstance().getLoader().displayImage(context,product.getProductImg(),iv_product,R.drawable.live_big_bg);
        tv_product_name.setText(product.getName());
        tv_product_price.setText(product.getPrice()+"");
        // Both branches set the icon, so a reused row never keeps the previous item's check state;
        // the flag lives on the product, so toggling means updating it and binding again.
        if(product.isSelected()){
            iv_selected.setImageResource(R.drawable.selected);
        }else {
            iv_selected.setImageResource(R.drawable.unselected);
        }
    }

}
