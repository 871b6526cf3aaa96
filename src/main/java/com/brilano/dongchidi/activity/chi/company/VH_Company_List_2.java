/*
 * Renders a company row in which only the background and the name color depend on the select flag;
 * the dot is painted color_06 in every case. setData casts the item to BN_Company and forwards it
 * to bindCompanyAlt.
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
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Company_List_2 extends ImageViewHolder {

    @BindView(R.id.view_dot)
    View view_dot ;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name  ;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg ;

    private Context context ;

    public VH_Company_List_2(Context context) {
        this.context = context ;
    }

    /**
     * 绑定数据
     * @param position
     * @param datas
     */
    public void bindCompanyAlt(int position, BN_Company datas) {
        tv_company_name.setText(datas.getName());
        // The dot gets the same color_06 shape on every bind, selected or not.
        GradientDrawable gd_view_dot = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_06),context.getResources().getColor(R.color.color_06),
                0.0f,5);
        view_dot.setBackgroundDrawable(gd_view_dot);
        //选中状态
        if(datas.isSelect()){
            GradientDrawable gd = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_06),
                    1,23);
            ll_bg.setBackgroundDrawable(gd);
            tv_company_name.setTextColor(context.getResources().getColor(R.color.color_06));
        }
        else{
            // Unselected rows replace any earlier shape with a plain transparent background color,
            // so a reused holder loses the selected shape.
            ll_bg.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            tv_company_name.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }


    /**
     * @param position
     * @param datas
     */
    @Override
    public void setData(int position, Object datas) {
        // Any item that isn't a BN_Company makes this cast throw ClassCastException.
        bindCompanyAlt( position,(BN_Company)datas);
    }
}
