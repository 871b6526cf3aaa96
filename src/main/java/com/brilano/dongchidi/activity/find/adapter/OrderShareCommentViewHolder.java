/*
 * Holds the views of one comment row for OrderShareCommentRecycleAdapter, which reads the
 * package-private fields directly and sets their content and button listeners on each bind; the
 * holder itself only forwards a tap on the whole row to the listener with the row's current
 * position.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class OrderShareCommentViewHolder extends RecyclerView.ViewHolder {

    public int type;

    private OnItemActionListener listener;

    /**
     * Package-private so the adapter in the same package can reach them.
     */
    View line;
    ImageView avatar;
    TextView nickname;
    TextView time;
    TextView deleteButton;
    TextView reportButton;
    LinearLayout giveLayout;
    ImageView giveIcon;
    TextView giveCount;
    TextView content;
    public OrderShareCommentViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        this.listener = listener;

        // A null listener means row taps do nothing; the position is read at tap time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(view, getPosition());
                }
            }
        });
        // Lookups by id in the item_order_comment layout the adapter inflates; a missing id leaves
        // its field null.
        line = itemView.findViewById(R.id.view_comment_line);
        avatar =(ImageView) itemView.findViewById(R.id.iv_icon);
        nickname=(TextView)itemView.findViewById(R.id.tv_nickname);
        time=(TextView)itemView.findViewById(R.id.tv_time);
        deleteButton=(TextView)itemView.findViewById(R.id.tv_delete);
        reportButton=(TextView)itemView.findViewById(R.id.tv_report);
        giveLayout=(LinearLayout)itemView.findViewById(R.id.ll_give);
        giveIcon=(ImageView) itemView.findViewById(R.id.iv_give);
        giveCount=(TextView)itemView.findViewById(R.id.tv_give_count);
        content=(TextView)itemView.findViewById(R.id.tv_comment_content);

    }
}
