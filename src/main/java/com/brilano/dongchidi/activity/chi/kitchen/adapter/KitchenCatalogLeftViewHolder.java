/*
 * Holds the name TextView for one left-catalog row and forwards a click on the whole row to the
 * listener along with the holder's position. Nothing happens on a click when the listener is null.
 * The adapter writes the public position field each time it binds the row.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class KitchenCatalogLeftViewHolder extends IViewHolder {

    TextView nameText;
    private OnItemActionListener listener;
    public int position;

    public KitchenCatalogLeftViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemAction(v,getPosition());
                }
            }
        });
        nameText = (TextView) itemView.findViewById(R.id.tv_catalog_name);
    }

}
