/*
 * Row holder that shows a BN_CompanyRegion's name in tv_title. setData casts the adapter item and
 * passes it to bindRegion.
 */
package com.brilano.dongchidi.activity.chi.company.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Child_Region_List extends ImageViewHolder {

    private Context context;

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public void setData(int pos, Object data) {
        // Items must be BN_CompanyRegion, or the cast throws ClassCastException.
        bindRegion(pos, (BN_CompanyRegion) data);
    }

    public VH_Child_Region_List(Context context) {
        this.context = context;
    }
    public void bindRegion(int pos, BN_CompanyRegion companyRegion){
        tv_title.setText(companyRegion.getName());
    }
}
