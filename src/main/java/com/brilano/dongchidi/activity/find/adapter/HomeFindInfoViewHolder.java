/*
 * Holds the views of one news row and turns a tap on the row into a callback: the constructor
 * looks up the title, publisher, time, two icons and divider once, and HomeFindRecycleAdapter
 * fills them on each bind.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class HomeFindInfoViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TextView publisher;

    public TextView time;

    public ImageView icon;

    public ImageView icon2;

    public View line;

    public int type;

    private OnItemActionListener listener;

    public HomeFindInfoViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;

        // The position is read when the tap happens, so it follows the row after recycling; a null
        // listener just makes taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(view, getPosition());
                }
            }
        });
        // Each lookup yields null if the inflated layout lacks that id.
        title = (TextView) itemView.findViewById(R.id.tv_title);
        publisher = (TextView) itemView.findViewById(R.id.tv_pulisher);
        time = (TextView) itemView.findViewById(R.id.tv_time);
        icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        icon2 = (ImageView) itemView.findViewById(R.id.iv_icon_2);
        line = itemView.findViewById(R.id.view_line);
    }

}
