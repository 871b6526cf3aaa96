/*
 * Row holder that draws a food spec option in a selected or unselected style. setData casts the
 * item to BN_FoodSpec. bindSpec then builds a new rectangular GradientDrawable and picks a text
 * colour from the item's selection flag, and finally shows the spec name. The context from the
 * constructor supplies every colour.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_FoodSpec extends ImageViewHolder {

    private Context context;
    @BindView(R.id.tv_product_spec)
    TextView tv_product_spec;

    public VH_FoodSpec(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object datas) {
        BN_FoodSpec bn_address = (BN_FoodSpec) datas;
        bindSpec(position, bn_address);
    }

    public void bindSpec(int position, BN_FoodSpec bn_foodSpec) {

        // Both branches set the background and the text colour, so a view bound earlier in the
        // other state keeps none of that style. The branches differ only in colours: the shape
        // type and the 1.0f and 3.0f arguments are the same.
        if(!bn_foodSpec.isSelected()){
            GradientDrawable mDrawable = DrawableUtil.createShapeDrawable(context,DrawableUtil.ShapeType.RECTANGLE,context.getResources().getColor(R.color.color_11),
                    context.getResources().getColor(R.color.color_14), 1.0f,3.0f);
            tv_product_spec.setBackgroundDrawable(mDrawable);
            tv_product_spec.setTextColor(context.getResources().getColor(R.color.color_03));
        }else{
            // In the selected style the text colour is color_18, the same colour passed as the
            // drawable's second colour.
            GradientDrawable mDrawable = DrawableUtil.createShapeDrawable(context,DrawableUtil.ShapeType.RECTANGLE,context.getResources().getColor(R.color.custom_color_01),
                    context.getResources().getColor(R.color.color_18), 1.0f,3.0f);
            tv_product_spec.setBackgroundDrawable(mDrawable);
            tv_product_spec.setTextColor(context.getResources().getColor(R.color.color_18));
        }
        // The name is set after the style and does not depend on selection.
        tv_product_spec.setText(bn_foodSpec.getSpecName());

    }
}
