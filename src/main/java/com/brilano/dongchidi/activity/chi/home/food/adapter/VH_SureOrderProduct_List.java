/*
 * Row holder for an ordered food item. setData casts the item to BN_OrderFoodInfo. bindInfo then
 * sets the image, the name with any spec, the line total and the quantity, and it shows or hides
 * the cook views depending on whether a cook name exists. Every value comes from the one item.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_SureOrderProduct_List extends ImageViewHolder {

    private Context context;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_cooker_name)
    TextView tv_cooker_name;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_cooker_hint)
    TextView tv_cooker_hint;

    public VH_SureOrderProduct_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object datas) {
        // Any other item type throws ClassCastException here.
        BN_OrderFoodInfo bn_orderFI = (BN_OrderFoodInfo) datas;
        bindInfo(position, bn_orderFI);

    }

    public void bindInfo(int position, BN_OrderFoodInfo orderFoodInfo) {
        // Passes the food image URL and iv_product to the shared ImageLoader's loader, along with
        // the bg_nomal_two drawable resource.
        ImageLoader.getInstance().getLoader().displayImage(context, orderFoodInfo.getFoodUrl(), iv_product, R.drawable.bg_nomal_two);
        // The spec is appended only when it is non-empty. Food "Noodles" with spec "Large" shows
        // "Noodles-Large", and with an empty or null spec it shows just "Noodles".
        if(TextUtils.isEmpty(orderFoodInfo.getSpecName())){
            tv_product_name.setText(orderFoodInfo.getFoodName());
        }else{
            tv_product_name.setText(orderFoodInfo.getFoodName()+"-"+orderFoodInfo.getSpecName());
        }

        // The price colour is set on every bind, so the row never depends on an earlier colour.
        tv_product_price.setTextColor(context.getResources().getColor(R.color.color_06));
        // Shows the line total rather than the unit price. Money 12.5 with count 3 gives money_tag
        // followed by PriceFormatter's rendering of 37.5.
        tv_product_price.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(orderFoodInfo.getMoney() * orderFoodInfo.getCount()));
        // A count of 3 shows as "x3".
        tv_count.setText("x" + orderFoodInfo.getCount());

        // The else branch uses INVISIBLE rather than GONE, so both cook views keep their layout
        // space either way. Any earlier cook name text stays in the view but is hidden.
        if(!TextUtils.isEmpty(orderFoodInfo.getCookName())){
            tv_cooker_name.setText(orderFoodInfo.getCookName());
            tv_cooker_name.setVisibility(View.VISIBLE);
            tv_cooker_hint.setVisibility(View.VISIBLE);
        }else{
            tv_cooker_name.setVisibility(View.INVISIBLE);
            tv_cooker_hint.setVisibility(View.INVISIBLE);
        }

    }
}
