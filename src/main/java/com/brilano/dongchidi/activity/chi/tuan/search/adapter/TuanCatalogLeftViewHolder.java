/*
 * Holds the name text view of one left-column catalog row. It forwards a tap anywhere on the row
 * to the item action listener, passing the row's adapter position.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class TuanCatalogLeftViewHolder extends IViewHolder {

    private OnItemActionListener listener;

    TextView nameView;

    /**
     * The left adapter writes this field on every bind. The click handler reports getPosition()
     * instead of this field.
     */
    public int position;

    public TuanCatalogLeftViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing rather than throw.
                if (listener != null)
                    listener.onItemAction(v, getPosition());
            }
        });

        nameView = (TextView) itemView.findViewById(R.id.tv_catalog_name);
    }

}
