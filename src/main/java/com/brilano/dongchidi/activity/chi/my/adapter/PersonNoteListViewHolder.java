/*
 * Holds the views of one note row, found by id when the holder is created: a title and a more
 * icon, a note title, three note images, a time and two counts. A tap anywhere on the row is
 * forwarded to the listener with the holder's position.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class PersonNoteListViewHolder extends IViewHolder {

    TextView titleView;
    ImageView moreView;
    TextView noteTitleView;
    ImageView noteImage1;
    ImageView noteImage2;
    ImageView noteImage3;
    TextView noteTimeView;
    TextView imCountView;
    TextView likeCountView;

    private OnItemActionListener listener;
    /**
     * Set by the adapter on each bind; the click handler uses getPosition() instead of this field.
     */
    public int position;

    public PersonNoteListViewHolder(View itemView, OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps are ignored.
                if (listener != null){
                    listener.onItemAction(view, PersonNoteListViewHolder.this.getPosition());
                }
            }
        });

        // findViewById returns null for an id the row layout lacks, so a missing view shows up
        // only when the field is used.
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        moreView = (ImageView) itemView.findViewById(R.id.iv_more);
        noteTitleView = (TextView) itemView.findViewById(R.id.tv_note_title);
        noteImage1 = (ImageView) itemView.findViewById(R.id.iv_note_1);
        noteImage2 = (ImageView) itemView.findViewById(R.id.iv_note_2);
        noteImage3 = (ImageView) itemView.findViewById(R.id.iv_note_3);
        noteTimeView = (TextView) itemView.findViewById(R.id.tv_note_time);
        imCountView = (TextView) itemView.findViewById(R.id.tv_im_count);
        likeCountView = (TextView) itemView.findViewById(R.id.tv_like_count);

    }
}
