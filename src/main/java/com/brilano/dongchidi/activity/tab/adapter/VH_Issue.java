/*
 * Row holder for IssueAdapter: setData casts the row object to String and puts it into tv_money
 * unchanged.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Issue extends ImageViewHolder {

    @BindView(R.id.tv_money) TextView tv_money;
    private Context context;

    public VH_Issue(Context context){
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        // A row object that is not a String throws ClassCastException here; a null one passes the
        // cast.
        setMoneyText(position, (String) data);
    }

    public void setMoneyText(int position, String text){
        tv_money.setText(text);
    }
}
