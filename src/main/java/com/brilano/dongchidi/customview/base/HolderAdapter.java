/*
 * Base list adapter that builds each row from a layout resource and an ImageViewHolder. The first
 * time a row view is needed, it inflates the layout from getView(), binds the holder's fields with
 * ButterKnife and stores the holder as the view's tag. Recycled views reuse that tag, and every
 * call ends with holder.setData for the row.
 */
package com.brilano.dongchidi.customview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.BaseListAdapter;

import butterknife.ButterKnife;

/**
 * Title:HolderAdapter<br>
 */

public abstract class HolderAdapter<T> extends BaseListAdapter<T> {
    protected Context mContext;

    public HolderAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        ImageViewHolder holder;
        if (convertView == null) {
            holder = getHolder(mContext);
            convertView = View.inflate(mContext, getView(), null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }

        holder.setData(index, ts.get(index));

        return convertView;
    }

    protected abstract int getView();
    protected abstract ImageViewHolder getHolder(Context context);
}
