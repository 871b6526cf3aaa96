/*
 * Shows one group-buy product card. setData casts the item to BN_TeamBuyVo, and bindItem fills the
 * image, texts and prices from it and sets a click that opens the product's group-buy detail page
 * through H5_PageForward.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_Recommend_List extends ImageViewHolder {

    @BindView(R.id.iv_product)
    ImageView iv_product;

    @BindView(R.id.tv_product_remark)
    TextView tv_product_remark;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.tv_product_spec)
    TextView tv_product_spec;

    @BindView(R.id.tv_said_count)
    TextView tv_said_count;

    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @BindView(R.id.tv_old_price)
    TextView tv_old_price;

    @BindView(R.id.cv_recommend)
    CardView cv_recommend;

    private Context context;

    @Override
    public void setData(int position, Object item) {
        bindItem(position, (BN_TeamBuyVo)item);
    }

    public VH_Recommend_List(Context context) {
        this.context = context;
    }

    public void bindItem(int position, final BN_TeamBuyVo item){
        // The loading listener comes from ImageViewHolder; its last argument turns 10 dp into
        // pixels by multiplying by screen density and truncating, so density 2.75 gives 27.5 and
        // then 27.
        ImageLoader.getInstance().getLoader().displayImage(context, item.getProductCover(), iv_product, createBitmapLoadingListener(context, iv_product, 2, (int)(10.0F * ScreenUtil.getDensity(context))));
        tv_product_name.setText(item.getProductName());
        tv_product_remark.setText(item.getProductRemark());
        tv_product_spec.setText(item.getProductSpec());
        // The paid count is formatted into the product_paid_count string with the group-buy
        // quantity as its argument.
        tv_said_count.setText(context.getResources().getString(R.string.product_paid_count, item.getTeamBuyQty()));
        tv_product_price.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(item.getTeamBuyPrice()));
        tv_old_price.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(item.getProductPrice()));
        // OR-ing the strike-through flag into the existing paint flags keeps the other flags, and
        // repeating it on a rebind changes nothing.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener is replaced on every bind and captures the final item, so a click always
        // opens the item this card last showed: the address is H5_DOMAIN_API plus tuanDetail/ plus
        // the team-buy id, titled with the product name.
        cv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5_PageForward.h5ForwardToH5Page(context, AppConstants.H5_DOMAIN_API + "tuanDetail/" + item.getTeamBuyID(), item.getProductName(),2023 , true);
            }
        });
    }

}
