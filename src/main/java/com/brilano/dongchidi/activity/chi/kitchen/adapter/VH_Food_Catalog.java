/*
 * Shows one food catalog name, colored by whether the catalog is selected. Its TextView is
 * injected through ButterKnife's generated binding, and the context supplied in the constructor
 * resolves the colors.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Food_Catalog extends ImageViewHolder {
    @BindView(R.id.tv_catalog_name)
    TextView tv_catalog_name;
    private Context context;
    @Override
    public void setData(int position, Object o) {
        // The object must be a BN_FoodCatalog, or the cast throws ClassCastException.
        bindCatalog(position, (BN_FoodCatalog) o);

    }

    public VH_Food_Catalog(Context context) {
        this.context = context;
    }


    public void bindCatalog(int position, BN_FoodCatalog catalog) {
        tv_catalog_name.setText(catalog.getName());
        // Both branches set a color (color_06 when selected, color_01 otherwise), so a recycled
        // holder never keeps the previous item's color.
        if(catalog.isSelect()){
            tv_catalog_name.setTextColor(context.getResources().getColor(R.color.color_06));
        }else {
            tv_catalog_name.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }
}
