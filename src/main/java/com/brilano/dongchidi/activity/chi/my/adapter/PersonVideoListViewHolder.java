/*
 * Holds a video row's title, cover and likes views, found by id once per holder, and forwards taps
 * on the row to the listener with the holder's position; the adapter writes position on each bind.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class PersonVideoListViewHolder extends IViewHolder {

    TextView titleView;
    ImageView coverView;
    TextView likesView;

    private OnItemActionListener listener;
    public int position;

    public PersonVideoListViewHolder(View itemView, OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing when the holder was created without a listener.
                if (listener != null){
                    listener.onItemAction(view, PersonVideoListViewHolder.this.getPosition());
                }
            }
        });

        titleView = (TextView) itemView.findViewById(R.id.tv_video_title);
        coverView = (ImageView) itemView.findViewById(R.id.iv_video_bg);
        likesView = (TextView) itemView.findViewById(R.id.tv_video_likes);
    }
}
