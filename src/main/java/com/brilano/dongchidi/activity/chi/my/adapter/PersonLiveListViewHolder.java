/*
 * Holds the views of one live row, found by id once when the holder is created, and forwards a tap
 * anywhere on the row to the listener together with the holder's current position.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class PersonLiveListViewHolder extends IViewHolder {

    TextView titleView;
    ImageView coverView;
    TextView lookCountView;
    TextView likesCountView;

    private OnItemActionListener listener;
    /**
     * Written by the adapter's bindItem; the click handler reports getPosition() rather than this
     * field.
     */
    public int position;

    public PersonLiveListViewHolder(View itemView, OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, taps on the row do nothing.
                if (listener != null){
                    listener.onItemAction(view, PersonLiveListViewHolder.this.getPosition());
                }
            }
        });

        titleView = (TextView) itemView.findViewById(R.id.tv_live_title);
        coverView = (ImageView) itemView.findViewById(R.id.iv_live_bg);
        lookCountView = (TextView) itemView.findViewById(R.id.tv_look_count);
        likesCountView = (TextView) itemView.findViewById(R.id.tv_likes_count);
    }
}
