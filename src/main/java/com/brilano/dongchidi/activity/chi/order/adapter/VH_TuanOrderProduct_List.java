/*
 * Fills one group-buy order product row from a BN_OrderTuanProduct: image, name, formatted group
 * price, spec and count. setData casts its argument and calls bindOrderProduct, which rewrites all
 * five views, so a reused row carries nothing over from its previous product.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.order.BN_OrderTuanProduct;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_TuanOrderProduct_List extends ImageViewHolder {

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
        // Throws ClassCastException if the item is not a BN_OrderTuanProduct.
        bindOrderProduct(postion ,(BN_OrderTuanProduct) product);
    }

    public VH_TuanOrderProduct_List(Context context){
        this.context = context ;
    }

    public void bindOrderProduct(int position ,BN_OrderTuanProduct product){
        // Loads the product picture with img_default_list as the placeholder.
        ImageLoader.getInstance().getLoader().displayImage(context, product.getPUrl(), iv_product, R.drawable.img_default_list);
        tv_product_name.setText(product.getPName());
        // The group price, not a sale price, is formatted and inserted into the product_price
        // string.
        tv_product_price.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(product.getGroupPrice())));
        tv_product_spec.setText(product.getStandard());
        // Shows the count after an x, so a count of 2 shows as x2.
        tv_product_count.setText("x" + product.getCount());
    }
}
