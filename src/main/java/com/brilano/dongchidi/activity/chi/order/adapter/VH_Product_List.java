/*
 * Fills one product row from a BN_ShoppingProduct: image, name, formatted sale price, spec and buy
 * count. setData casts its argument and hands it to bindProduct, which overwrites every bound
 * view, so a recycled row shows only the new product.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_Product_List extends ImageViewHolder {

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.iv_product)
    ImageView iv_product;

    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @BindView(R.id.tv_product_spec)
    TextView tv_product_spec;

    @BindView(R.id.tv_product_count)
    TextView tv_product_count;

    private Context context;

    @Override
    public void setData(int postion, Object product) {
        // Throws ClassCastException if the item is not a BN_ShoppingProduct.
        bindProduct(postion ,(BN_ShoppingProduct) product);
    }

    public VH_Product_List(Context context){
        this.context = context ;
    }

    public void bindProduct(int position ,BN_ShoppingProduct product){
        // The image loads through the shared ImageLoader, with img_default_list as the
        // placeholder.
        ImageLoader.getInstance().getLoader().displayImage(context, product.getImageUrl(), iv_product, R.drawable.img_default_list);
        tv_product_name.setText(product.getProductName());
        // PriceFormatter formats the sale price, and the result is inserted into the product_price
        // string resource.
        tv_product_price.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(product.getSalePrice())));
        tv_product_spec.setText(product.getStandard());
        // The count is prefixed with x, so a buy count of 3 shows as x3.
        tv_product_count.setText("x" + product.getBuyCount());
    }
}
