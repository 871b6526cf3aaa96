/*
 * Fills one company-site row with the site name and paints the row background, the text color and
 * a small dot in one of two color schemes, chosen by whether the site is selected. The adapter
 * hands each item to setData, which casts it and delegates to bindSite. The three view fields are
 * set by VH_SelectCompany_List_ViewBinding and must be in place before bindSite runs.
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
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_SelectCompany_List extends ImageViewHolder {

    /**
     * Used in bindSite to resolve colors and to build the shape drawables.
     */
    private Context context;

    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    @BindView(R.id.view_dot)
    View view_dot;

    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;


    @Override
    public void setData(int pos, Object data) {
        // The cast is unchecked, so the adapter's items must be BN_CompanySite; any other type
        // throws ClassCastException.
        bindSite(pos, (BN_CompanySite) data);
    }

    public VH_SelectCompany_List(Context context) {
        this.context = context;
    }
    /**
     * Both branches set every styled property: row background, text color and dot background. A
     * holder that is bound again therefore never keeps the look of its previous item.
     */
    public void bindSite(int pos, BN_CompanySite site){
        tv_company_address.setText(site.getName());
        if(site.isSelected()){
            // Selected: the row shape is built from color_05 and color_06 with the arguments 1 and
            // 20. The text turns color_06, and the dot uses color_06 for both colors with 0 and 5.
            GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color
                    .color_06), 1, 20);
            ll_bg.setBackgroundDrawable(gradientDrawable);
            tv_company_address.setTextColor(context.getResources().getColor(R.color.color_06));
            GradientDrawable gradientDrawable2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color
                    .color_06), context.getResources().getColor(R.color
                    .color_06), 0, 5);
            view_dot.setBackgroundDrawable(gradientDrawable2);
        }else{
            // Unselected: the same shapes are built with color_04 in place of color_06, and the
            // text uses color_01.
            GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color
                    .color_04), 1, 20);
            ll_bg.setBackgroundDrawable(gradientDrawable);
            tv_company_address.setTextColor(context.getResources().getColor(R.color.color_01));
            GradientDrawable gradientDrawable2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color
                    .color_04), context.getResources().getColor(R.color
                    .color_04), 0, 5);
            view_dot.setBackgroundDrawable(gradientDrawable2);
        }
    }

}
