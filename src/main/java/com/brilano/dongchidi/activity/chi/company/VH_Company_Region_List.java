/*
 * Renders one region row with the same color scheme as the company list, keyed on
 * BN_CompanyRegion's select flag. setData casts the item to BN_CompanyRegion and forwards it to
 * bindRegion, which styles the row first and sets the name last.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Company_Region_List extends ImageViewHolder {
    @BindView(R.id.view_dot)
    View view_dot ;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name  ;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg ;

    private Context context ;

    public VH_Company_Region_List(Context context) {
        this.context = context ;
    }

    /**
     * 绑定数据
     * @param position
     * @param datas
     */
    public void bindRegion(int position, BN_CompanyRegion datas) {

            // Both branches rewrite the row background, the text color and the dot, so a reused
            // holder shows only the current item's state.
            if (datas.isSelect()) {
                // Selected: color_06 goes into the row shape, the name text and both colors of the
                // dot.
                GradientDrawable gd_ll_bg = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_06),
                        1, 20);
                ll_bg.setBackgroundDrawable(gd_ll_bg);
                tv_company_name.setTextColor(context.getResources().getColor(R.color.color_06));
                GradientDrawable gd_view_dot = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06),
                        0.0f, 5);
                view_dot.setBackgroundDrawable(gd_view_dot);
            } else {
                // Unselected: color_04 replaces color_06 in the row shape and the dot, and the
                // name uses color_01.
                GradientDrawable gd_ll_bg = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_04),
                        1, 20);
                ll_bg.setBackgroundDrawable(gd_ll_bg);
                tv_company_name.setTextColor(context.getResources().getColor(R.color.color_01));
                GradientDrawable gd_view_dot = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_04), context.getResources().getColor(R.color.color_04),
                        0.0f, 5);
                view_dot.setBackgroundDrawable(gd_view_dot);
            }
        // The name is set after the styling; neither branch touches the text itself, so this order
        // has no effect on the result.
        tv_company_name.setText(datas.getName());

    }


    @Override
    public void setData(int position, Object datas) {
        // Any item that isn't a BN_CompanyRegion makes this cast throw ClassCastException.
        bindRegion( position,(BN_CompanyRegion)datas);
    }


}
