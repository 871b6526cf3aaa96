/*
 * Holds the views of one item_mymasterlive_list row, found once in the constructor, and forwards a
 * tap on the whole row to the given listener with getPosition(), ignoring the tap when the
 * listener is null.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class MasterDetailLiveListViewHolder extends IViewHolder {

    /**
     * Set by the adapter on each bind; the row click reports getPosition() instead.
     */
    public int position;

    private OnItemActionListener clickListener;
    TextView titleText;
    ImageView coverImage;
    TextView startTimeText;
    RelativeLayout shareLayout;
    ImageView statusImage;
    /**
     * Divider that the adapter shows or hides together with the delete button.
     */
    View lineView;
    RelativeLayout deleteLayout;

    public MasterDetailLiveListViewHolder(View itemView, final OnItemActionListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemAction(v, getPosition());
                }
            }
        });

        titleText = (TextView) itemView.findViewById(R.id.tv_live_title);
        coverImage = (ImageView) itemView.findViewById(R.id.iv_live_bg);
        startTimeText = (TextView) itemView.findViewById(R.id.tv_live_start_time);
        shareLayout = (RelativeLayout) itemView.findViewById(R.id.rl_share);
        statusImage = (ImageView) itemView.findViewById(R.id.iv_status);
        lineView = itemView.findViewById(R.id.view_mylive_line);
        deleteLayout = (RelativeLayout) itemView.findViewById(R.id.rl_delete);

    }

}
