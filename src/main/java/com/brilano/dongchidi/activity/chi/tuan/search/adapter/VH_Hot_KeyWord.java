/*
 * Shows a search keyword bean's name in a row and shows or hides a vertical divider based on the
 * row's position. setData casts the data to BN_SearchKey and passes it with its position to
 * bindKey.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_SearchKey;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Hot_KeyWord extends ImageViewHolder {

    /**
     * Both views are assigned by VH_Hot_KeyWord_ViewBinding and stay null until it runs.
     */
    @BindView(R.id.tv_hot_key)                          TextView tv_hot_key;
    @BindView(R.id.view_line)                           View   vert_line_style;

    private Context context;

    /**
     * Data that is not a BN_SearchKey makes the cast throw a ClassCastException.
     */
    @Override public void setData(int position, Object data) {
        bindKey(position,(BN_SearchKey) data);
    }

    public VH_Hot_KeyWord(Context context){
        this.context=context;
    }

    public void bindKey(int pos,BN_SearchKey key) {
        tv_hot_key.setText(key.getName());
        //偶数位置显示竖线,奇数位置隐藏
        if(pos%2==0) {
            vert_line_style.setVisibility(View.VISIBLE);
        }else{
            vert_line_style.setVisibility(View.GONE);
        }
    }
}
