/*
 * Fills one row of the bank-name picker from a BN_Select_Bank: the bank name, and a hook image
 * that shows whether this is the selected bank. setData casts the row object and passes it to
 * bindData.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.bank.BN_Select_Bank;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 功能描述：银行列表项显示
 */
public class VH_Bank_Select_List extends ImageViewHolder{
    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    private Context context;

    @Override
    public void setData(int position, Object obj) {
        bindData(position, (BN_Select_Bank) obj);
    }

    public VH_Bank_Select_List(Context context) {
        super();
        this.context = context;
    }

    public void bindData(int position, BN_Select_Bank bank){
        tv_bank_name.setText(bank.getName());
        // One of the two hook images is always set, so a recycled row never keeps the previous
        // bank's tick.
        if(bank.isSelected()){
            iv_selected.setImageResource(R.drawable.icon_hook_5);
        }else {
            iv_selected.setImageResource(R.drawable.icon_hook_4);
        }

    }
}
