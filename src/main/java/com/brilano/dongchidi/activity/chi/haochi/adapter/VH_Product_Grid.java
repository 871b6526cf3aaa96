/*
 * Binds one BN_ProductObj into a grid cell: the first image URL, the name, the paid count, the
 * sale price, and a card tap that opens the product detail screen. setData passes the item on to
 * bindProduct, and VH_Product_Grid_ViewBinding fills the annotated view fields.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Product_Grid extends ImageViewHolder{
    @Override
    public void setData(int position, Object data) {
        // The cast throws ClassCastException if the adapter supplies any other item type.
        BN_ProductObj bn = (BN_ProductObj) data;
        bindProduct(position,bn);
    }

    @BindView(R.id.iv_live_bg)
    ImageView iv_live_bg;

    @BindView(R.id.tv_paid_count)
    TextView tv_paid_count;

    @BindView(R.id.tv_live_title)
    TextView tv_live_title;

    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @BindView(R.id.cv_product)
    CardView cv_product;

    private Context  context;

    protected boolean showProductSale;


    public VH_Product_Grid(Context context) {
        this.context = context;

        PrefStore prefStore = new PrefStore(context, "sugarBean");

        // Read once per holder at construction, so changing the preference affects only holders
        // created afterwards.
        showProductSale = prefStore.getBoolean("SHOW_PRODUCT_SALE", false);

    }

    public void bindProduct(int position, final BN_ProductObj product) {

        final String imgUrl;

        String productImgUrls = product.getImgUrls();

        // Image URLs arrive as one comma-separated string and only the first is shown, e.g.
        // a.jpg,b.jpg gives a.jpg; a string with no comma is used whole.
        if(productImgUrls.contains(",")){
            imgUrl = productImgUrls.split(",")[0];
        } else {
            imgUrl = productImgUrls;
        }


        ImageLoader.getInstance()
                .getLoader()
                .displayImage(context,
                        imgUrl,
                        iv_live_bg,
                        R.drawable.bg_nomal_two
                );

        tv_live_title.setText(product.getName());

        // The paid count stays filled but is hidden with INVISIBLE when the preference is off, so
        // the cell keeps the same layout.
        if(showProductSale) {

            tv_paid_count.setVisibility(View.VISIBLE);

        }else{
            tv_paid_count.setVisibility(View.INVISIBLE);

        }

        tv_paid_count.setText(context.getResources().getString(R.string.product_paid_count,product.getPayCount()));

        // The sale price is shown in its plain string form, with no currency tag or formatting.
        tv_product_price.setText(product.getSalePrice()+"");

        // A new listener on each bind captures the current product and opens FG_ProductDetail
        // inside AC_ContainFGBase with that product's ID.
        cv_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 产品的查看
                Intent intent = AC_ContainFGBase.createIntent(context, FG_ProductDetail.class.getName(), "", FG_ProductDetail.createBundle3(product.getID()));

                context.startActivity(intent);

            }
        });
    }
}
