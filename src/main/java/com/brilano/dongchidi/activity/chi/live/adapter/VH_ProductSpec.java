/*
 * Draws one product-spec chip in one of three states: sold out, available and unselected, or
 * selected. bindSpec picks the state from the spec's counts and selection flag, builds a rectangle
 * GradientDrawable through DrawableUtil with colours for that state, and sets the enabled flag and
 * text colour to match. The spec text is set last in every case. setData casts its object to
 * BN_ProductSpec before delegating.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductSpec;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 商品规格
 */

public class VH_ProductSpec extends ImageViewHolder {

    @BindView(R.id.tv_product_spec)
    TextView tv_product_spec;

    private Context context;

    @Override
    public void setData(int index, Object data) {
        bindSpec(index, (BN_ProductSpec)data);
    }

    public VH_ProductSpec(Context context){
        this.context = context;
    }


    public void bindSpec(final int index, final BN_ProductSpec spec){

        // Only exact equality counts as sold out: total 10 and sale 10 disables the chip, while
        // total 10 and sale 12 falls into the available branch.
        if(spec.getTotalCount() == spec.getSaleCount()){ // 卖完了
            // 不可用
            GradientDrawable disableDra = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_14),
                    context.getResources().getColor(R.color.color_14), 0f, 3.0f);
            tv_product_spec.setBackgroundDrawable(disableDra);
            tv_product_spec.setEnabled(false);
            tv_product_spec.setTextColor(context.getResources().getColor(R.color.color_11));
        }else{
            // Re-enabling here is needed because a holder bound earlier to a sold-out spec was
            // disabled, and nothing else turns it back on.
            tv_product_spec.setEnabled(true);
            // Selection is read from the spec itself, so changing the selection means updating
            // isSelected and binding again for the chip to change.
            if(!spec.isSelected()){// 未选中
                // 默认
                // 可用
                GradientDrawable disableDra = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_11),
                        context.getResources().getColor(R.color.color_14), 1.0f, 3.0f);
                tv_product_spec.setBackgroundDrawable(disableDra);
                tv_product_spec.setTextColor(context.getResources().getColor(R.color.color_03));

            }else{
                // 选中
                GradientDrawable disableDra = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.custom_color_01),
                        context.getResources().getColor(R.color.color_18), 1.0f, 3.0f);
                tv_product_spec.setBackgroundDrawable(disableDra);
                tv_product_spec.setTextColor(context.getResources().getColor(R.color.color_18));
            }
        }

        tv_product_spec.setText(spec.getStandard());
    }

}
