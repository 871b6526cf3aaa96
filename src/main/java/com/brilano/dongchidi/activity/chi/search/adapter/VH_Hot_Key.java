/*
 * Row holder for hot-key items that writes the string item into tv_key.
 */
package com.brilano.dongchidi.activity.chi.search.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Hot_Key extends ImageViewHolder {

    @BindView(R.id.tv_key)
    TextView tv_key;

    private Context context;

    public VH_Hot_Key(Context context) {
        this.context = context;
    }

    /**
     * The item must be a String, or the cast throws ClassCastException; position is passed on
     * unchanged to setKeyText.
     */
    @Override
    public void setData(int position, Object _data) {
        //同样用于绑定数据哟
        String key = (String) _data;
        setKeyText(position, key);
    }

    public void setKeyText(int position, String keyText) {

        tv_key.setText(keyText);
    }

}
