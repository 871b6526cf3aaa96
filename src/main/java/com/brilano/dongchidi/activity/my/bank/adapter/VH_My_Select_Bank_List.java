/*
 * Fills one row of the saved-card picker from a BN_Bank: card number, bank name, a tick image for
 * the selected card, and a bank-specific icon and background. setData casts the row object and
 * hands it to bindData. The selected flag it reads is the one FG_My_Select_Bank_List sets on the
 * matching card before it fills the adapter.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 我的银行列表，用于选择用
 */
public class VH_My_Select_Bank_List extends ImageViewHolder{

    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_number)
    TextView tv_bank_number;

    @BindView(R.id.iv_selected)
    ImageView iv_selected;

    private Context context;

    @Override
    public void setData(int position, Object obj) {
        bindData(position, (BN_Bank) obj);
    }

    public VH_My_Select_Bank_List(Context context) {
        super();
        this.context = context;
    }

    public void bindData(int position, BN_Bank bank){
        tv_bank_number.setText(bank.getCardNumber());//银行卡号
        tv_bank_name.setText(bank.getBankName());//银行类名

        // One of the two tick images is set every time, so a recycled row drops the previous
        // card's state.
        if(bank.isSelected()){
            iv_selected.setImageResource(R.drawable.righttk4);
        }else {
            iv_selected.setImageResource(R.drawable.righttk3);
        }

        // The ID-to-image mapping matches VH_Bank_List. An ID not listed, such as "5", falls
        // through to the other_icon and other_bg images.
        if(bank.getBankID().equals("1")){//工行
            iv_bank_icon.setImageResource(R.drawable.icbc_icon);
            iv_bg.setImageResource(R.drawable.icbc_bg);
        }else if(bank.getBankID().equals("2")){//农行
            iv_bank_icon.setImageResource(R.drawable.abc_icon);
            iv_bg.setImageResource(R.drawable.abc_bg);
        }else if(bank.getBankID().equals("3")){//中国银行
            iv_bank_icon.setImageResource(R.drawable.bc_icon);
            iv_bg.setImageResource(R.drawable.bc_bg);
        }else if(bank.getBankID().equals("8")){//招行
            iv_bank_icon.setImageResource(R.drawable.cmb_icon);
            iv_bg.setImageResource(R.drawable.cmb_bg);
        }else if(bank.getBankID().equals("4")){//建行
            iv_bank_icon.setImageResource(R.drawable.cbc_icon);
            iv_bg.setImageResource(R.drawable.cbc_bg);
        }else{//其他
            iv_bank_icon.setImageResource(R.drawable.other_icon);
            iv_bg.setImageResource(R.drawable.other_bg);
        }
    }

}
