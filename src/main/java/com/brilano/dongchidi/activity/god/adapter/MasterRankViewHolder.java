/*
 * Caches the views of one rank row and forwards row taps. It extends IViewHolder from the
 * irecyclerview library. The adapter in this package sets the package-private fields directly
 * during binding. A click passes the holder's position at the moment of the tap to the
 * OnItemActionListener, and nothing happens when no listener was given.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class MasterRankViewHolder extends IViewHolder {

    private OnItemActionListener listener;
    /**
     * Written by the adapter on every bind. The click handler here does not read it.
     */
    public int position;

    ImageView rankIcon;
    TextView rankText;
    TextView comboText;
    TextView stateText;
    ImageView godIcon;
    TextView sendCountText;
    TextView godName;
    ImageView liveIcon;
    TextView hitStatusText;

    public MasterRankViewHolder(final View view, final OnItemActionListener listener) {
        super(view);
        this.listener = listener;
        // Position is resolved when the tap happens, so a recycled holder reports the row it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, getPosition());
                }
            }
        });
        // Every id must exist in item_master_rank, or the field stays null and binding it fails.
        rankIcon = (ImageView) view.findViewById(R.id.iv_sort);
        rankText = (TextView) view.findViewById(R.id.tv_sort);
        comboText = (TextView) view.findViewById(R.id.tv_combo);
        stateText = (TextView) view.findViewById(R.id.tv_hint_content);
        godIcon = (ImageView) view.findViewById(R.id.iv_god_icon);
        sendCountText = (TextView) view.findViewById(R.id.tv_god_send_count);
        godName = (TextView) view.findViewById(R.id.tv_god_name);
        liveIcon = (ImageView) view.findViewById(R.id.iv_live);
        hitStatusText = (TextView) view.findViewById(R.id.tv_hit_status);
    }
}
