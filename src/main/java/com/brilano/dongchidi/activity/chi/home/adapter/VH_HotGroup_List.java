/*
 * Shows one team-buy item card and opens its detail web page on tap. setData casts the item to
 * BN_TeamBuyVo and calls bindTeamBuy. bindTeamBuy fills the image, remark, name, spec, hint and
 * both prices, then replaces the card's click listener.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_HotGroup_List extends ImageViewHolder {
    @BindView(R.id.iv_hot_product)
    ImageView ivHotProduct;
    @BindView(R.id.tv_hot_name)
    TextView tvHotName;
    @BindView(R.id.tv_product_spec)
    TextView tvProductSpec;
    @BindView(R.id.tv_hot_price)
    TextView tvHotPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_tuan_hint)
    TextView tvTuanHint;
    @BindView(R.id.tv_hot_remark)
    TextView tv_hot_remark;
    @BindView(R.id.cv_hot_group)
    CardView cv_hot_group;

    private Context context;

    public VH_HotGroup_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object o) {
        // An item of any other type makes this cast throw ClassCastException.
        BN_TeamBuyVo bn_teamBuyVo = (BN_TeamBuyVo) o;
        bindTeamBuy(position, bn_teamBuyVo);
    }

    public void bindTeamBuy(int position, final BN_TeamBuyVo teamBuyVo) {
        // img_default_banner is the placeholder passed to the loader.
        ImageLoader.getInstance().getLoader().displayImage(context, teamBuyVo.getImgUrl(), ivHotProduct,R.drawable.img_default_banner);
        tv_hot_remark.setText(teamBuyVo.getProductRemark());
        tvHotName.setText(teamBuyVo.getProductName());
        // The team-buy price is formatted without money_tag, while the old price below gets the
        // money_tag prefix.
        tvHotPrice.setText(PriceFormatter.formatPrice(teamBuyVo.getTeamBuyPrice()));
        tvOldPrice.setText(context.getResources().getString(R.string.money_tag)
                + PriceFormatter.formatPrice(teamBuyVo.getProductPrice()));
        tvProductSpec.setText(teamBuyVo.getProductSpec());
        // The strike-through is added by OR-ing into the paint's existing flags, so other flags
        // stay set.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvTuanHint.setText(teamBuyVo.getTbMsg());
        // Copied into final locals so the listener keeps the values read at bind time.
        final String detailId = "" + teamBuyVo.getTeamBuyID();
        final String productName = teamBuyVo.getProductName();
        cv_hot_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is H5_DOMAIN_API followed by tuanDetail/ and the ID; for example, ID 15
                // gives H5_DOMAIN_API + "tuanDetail/15". The product name and the fixed values
                // 2023 and true are passed as the remaining arguments.
                H5_PageForward.h5ForwardToH5Page(context,
                    AppConstants.H5_DOMAIN_API + "tuanDetail/" + detailId,
                    productName,
                    2023,
                    true);
            }
        });
    }
}
