/*
 * Shows one tag row: the tag's name plus a selected or unselected check image chosen by
 * BN_Tag.isSelect. setData casts the untyped item to BN_Tag and forwards it to bind. Both views
 * are assigned by VH_SelectTag_List_ViewBinding, which must run first.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tag.BN_Tag;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_SelectTag_List extends ImageViewHolder {
    @BindView(R.id.tv_tag_name)
    TextView tv_tag_name;
    @BindView(R.id.iv_selected)
    ImageView iv_selected;

    private Context context;
    @Override
    public void setData(int pos, Object data) {
        // Throws ClassCastException if the item is not a BN_Tag.
        BN_Tag mData = (BN_Tag) data;
        bind(pos,mData);
    }

    public VH_SelectTag_List(Context context) {
        this.context = context;
    }

    public void bind(int pos,BN_Tag mData) {

        tv_tag_name.setText(mData.getName());

        // Both branches set an image, so a recycled row never keeps the previous tag's check
        // state.
        if (mData.isSelect()) {
            iv_selected.setImageResource(R.drawable.selected);
        } else {
            iv_selected.setImageResource(R.drawable.unselected);
        }
    }

}
