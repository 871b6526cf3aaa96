/*
 * Fills one row of the user's bank-card list from a BN_Bank: card number, bank name, a fixed
 * debit-card label, the default marker, and a bank-specific icon and background. HolderAdapter
 * hands the row data to setData, which casts it to BN_Bank and passes it to bindData.
 */
package com.brilano.dongchidi.activity.my.bank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 功能描述：银行列表项显示
 */
public class VH_Bank_List extends ImageViewHolder{
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_card_type)
    TextView tv_bank_card_type;
    @BindView(R.id.ll_set_default)
    LinearLayout ll_set_default;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.iv_default)
    ImageView iv_default;
    @BindView(R.id.tv_bank_number)
    TextView tv_bank_number;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    /**
     * Used to read the string resources for the labels.
     */
    private Context context;

    @Override
    public void setData(int position, Object obj) {
        bindData(position, (BN_Bank) obj);
    }

    public VH_Bank_List(Context context) {
        super();
        this.context = context;
    }

    public void bindData(int position, BN_Bank bank){
        tv_bank_number.setText(bank.getCardNumber());//银行卡号
        tv_bank_name.setText(bank.getBankName());//银行类名
        // The card-type label is the same for every card; no field of the bank is read for it.
        tv_bank_card_type.setText(context.getResources().getString(R.string.debit_card));
        // Both branches set all three views, so a recycled row that showed a default card does not
        // keep its marker. The default card's set-default area is disabled so it cannot be set as
        // default again.
        if(bank.getIsDefault()){
            ll_set_default.setEnabled(false);
            iv_default.setVisibility(View.VISIBLE);
            tv_default.setText(context.getResources().getString(R.string.default_hint));
        }else{
            ll_set_default.setEnabled(true);
            iv_default.setVisibility(View.GONE);
            tv_default.setText(context.getResources().getString(R.string.set_default));
        }
        // Bank IDs are compared as strings. Any ID not listed, for example "5", gets the
        // other_icon and other_bg images, so every row has both images set.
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
