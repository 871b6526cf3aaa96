/*
 * Shows one suggested keyword string in a row's text view. setData casts the incoming object to
 * String and passes it with its position to bindKeyWord.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Association_KeyWord extends ImageViewHolder {

    /**
     * Assigned by VH_Association_KeyWord_ViewBinding; it stays null until that binding has run.
     */
    @BindView(R.id.tv_key)                          TextView tv_key;

    private Context context;

    /**
     * Data that is not a String makes this cast throw a ClassCastException.
     */
    @Override public void setData(int position, Object data) {
        bindKeyWord(position,(String) data);
    }

    public VH_Association_KeyWord(Context context){
        this.context=context;
    }

    public void bindKeyWord(int pos, String key) {
        tv_key.setText(key);
    }
}
