/*
 * Fills one team-buy product row from a BN_TeamBuyVo: cover image, name, formatted team-buy price,
 * spec and team-buy quantity. It uses the same five view ids as the other product rows, but reads
 * them from the team-buy bean. setData casts and delegates to bindTeamBuyProduct, which rewrites
 * every view.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_TuanOrderProduct_List_2 extends ImageViewHolder {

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
    public void setData(int postion, Object teamBuyVo) {
        // Throws ClassCastException if the item is not a BN_TeamBuyVo.
        bindTeamBuyProduct(postion ,(BN_TeamBuyVo) teamBuyVo);
    }

    public VH_TuanOrderProduct_List_2(Context context){
        this.context = context ;
    }

    public void bindTeamBuyProduct(int position , BN_TeamBuyVo teamBuyVo){
        // The cover image loads through the shared ImageLoader, with img_default_list as the
        // placeholder.
        ImageLoader.getInstance().getLoader().displayImage(context, teamBuyVo.getProductCover(), iv_product, R.drawable.img_default_list);
        tv_product_name.setText(teamBuyVo.getProductName());
        // The team-buy price is formatted by PriceFormatter and inserted into the product_price
        // string.
        tv_product_price.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(teamBuyVo.getTeamBuyPrice())));
        tv_product_spec.setText(teamBuyVo.getProductSpec());
        // The quantity is prefixed with x, so 5 shows as x5.
        tv_product_count.setText("x" + teamBuyVo.getTeamBuyQty());
    }
}
