/*
 * Fills one address-list row from an address object: name, mobile, address text and a default tag
 * that is shown only for default addresses. Its edit button opens a screen that hosts the
 * add-address fragment, preloaded with that address.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.order.FG_Add_Address;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Address_List extends ImageViewHolder {
    /**
     * Fields are bound by ButterKnife annotations to the ids of the row layout.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_default_hint)
    TextView tv_default_hint;
    private Context context;

    /**
     * The generic entry point casts its object to BN_Address, so any other type throws
     * ClassCastException.
     */
    @Override
    public void setData(int position, Object o) {
        bindAddress(position, (BN_Address) o);
    }

    public VH_Address_List(Context context) {
        super();
        this.context = context;
    }


    public void bindAddress(int position, final BN_Address address) {
        // A default value of 2 shows the tag, filled and outlined in color_10 with a 3.0 radius.
        if (address.getAddressDefault() == 2) {
            GradientDrawable defaultDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_10), context.getResources().getColor(R.color.color_10), 0.0F, 3.0F);
            tv_default_hint.setBackgroundDrawable(defaultDrawable);
            tv_default_hint.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_default_hint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space, so rows keep the same layout whether or not the
            // address is the default.
            tv_default_hint.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(address.getName());
        tv_mobile.setText(address.getMobile());
        String address_real = address.getAddress();
        tv_address.setText(address_real);
        // The listener is set again on every bind, so a recycled row edits the address it
        // currently shows.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase.createIntent(context, FG_Add_Address.class.getName(), "", FG_Add_Address.buildArguments(address));
                context.startActivity(intent);
            }
        });
    }
}
