/*
 * Row holder for an address list. setData casts the item to BN_Address, and bindAddress copies its
 * address text into tv_address. The view fields are filled by VH_FoodAddress_List_ViewBinding.
 */
package com.brilano.dongchidi.activity.chi.home.food.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_FoodAddress_List extends ImageViewHolder {

    private Context context;


    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_address)
    TextView tv_address;

    public VH_FoodAddress_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object datas) {
        // An item that is not a BN_Address throws ClassCastException here.
        BN_Address bn_address=(BN_Address)datas;
        bindAddress(position,bn_address);
    }

    public void bindAddress(int position,BN_Address bn_address){
        // Only the text is set here.
        tv_address.setText(bn_address.getAddress());

    }
}
