package com.common.android.library_common.util_ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items (ts); subclasses make the rows.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> ts = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public List<T> getTs() {
        return ts;
    }

    /** Shows the given list (the adapter keeps it, not a copy). */
    public void setDatas(List<T> datas) {
        ts = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ts.size();
    }

    @Override
    public Object getItem(int position) {
        return ts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
