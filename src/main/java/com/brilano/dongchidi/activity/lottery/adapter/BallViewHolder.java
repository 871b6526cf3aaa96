/*
 * Holds the ball and miss text views of one grid cell and forwards a click on the whole cell to
 * the given listener, along with the holder's position.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class BallViewHolder extends RecyclerView.ViewHolder  {
    /**
     * Set by the adapter on each bind; the click handler reports getPosition() instead of this
     * field.
     */
    public int position;

    public TextView ballText ;
    public TextView missText ;


    private OnItemActionListener itemClickListener;

    public BallViewHolder(View view, final OnItemActionListener listener) {
        super(view);
        this.itemClickListener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the click a no-op.
                if(listener != null){
                    listener.onItemAction(v, BallViewHolder.this.getPosition());
                }
            }
        });

        ballText = (TextView) view.findViewById(R.id.tv_ball);
        missText = (TextView) view.findViewById(R.id.tv_miss);
    }
}
