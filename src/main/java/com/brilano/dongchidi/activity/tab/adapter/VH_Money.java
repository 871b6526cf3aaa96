/*
 * Row holder for MoneyAdapter: setData casts the row object to Integer and shows it in tv_money
 * through the money_hint format string.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Money extends ImageViewHolder {

    @BindView(R.id.tv_money) TextView tv_money;
    private Context context;

    public VH_Money(Context context){
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        setMoneyText(position, (Integer) data);
    }

    public void setMoneyText(int position, Integer money){
        // A null Integer throws NullPointerException at intValue(). For 50, the text is money_hint
        // with 50 put in its format argument.
        tv_money.setText(context.getResources().getString(R.string.money_hint, money.intValue()));
    }
}
