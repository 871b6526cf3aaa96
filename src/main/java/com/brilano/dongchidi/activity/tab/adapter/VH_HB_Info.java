/*
 * Item holder that shows a BN_HB_Item's money, time and lott values in three bound text views.
 * setData casts its object to BN_HB_Item, so callers must pass that type.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.BN_HB_Item;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_HB_Info extends ImageViewHolder {
    private Context context;

    @Override
    public void setData(int position, Object data) {
        bindItem(position, (BN_HB_Item) data);
    }

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_lott)
    TextView tv_lott;

    public VH_HB_Info(Context context) {
        this.context = context;
    }

    /**
     * The three views must be bound before this runs, or they are still null.
     */
    public void bindItem(int position, BN_HB_Item item) {
        tv_money.setText(item.getMoney());
        tv_time.setText(item.getTime());
        tv_lott.setText(item.getLott());
    }
}
