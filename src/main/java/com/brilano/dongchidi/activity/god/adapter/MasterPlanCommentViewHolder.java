/*
 * Caches the child views of one comment row, looked up once by id when the holder is created. A
 * tap on the whole row reports the holder's current position to the OnItemActionListener, if one
 * was given. The fields are package-private so the adapter in the same package can fill them
 * directly.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class MasterPlanCommentViewHolder extends RecyclerView.ViewHolder {
    private OnItemActionListener listener;
    public int position;

    View commentLine;
    ImageView avatar;
    TextView nickname;
    TextView time;
    TextView deleteButton;
    TextView reportButton;
    LinearLayout likeLayout;
    ImageView likeIcon;
    TextView likeCount;
    TextView contentText;

    public MasterPlanCommentViewHolder(final View view, final OnItemActionListener listener) {
        super(view);
        this.listener = listener;
        // The listener is null-checked at click time. getPosition() is also read at click time, so
        // a recycled holder reports the row it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, getPosition());
                }
            }
        });
        // Each id must exist in the inflated layout, otherwise the field stays null and binding it
        // fails.
        commentLine = view.findViewById(R.id.view_comment_line);
        avatar = (ImageView) view.findViewById(R.id.iv_icon);
        nickname = (TextView) view.findViewById(R.id.tv_nickname);
        time = (TextView) view.findViewById(R.id.tv_time);
        deleteButton = (TextView) view.findViewById(R.id.tv_delete);
        reportButton = (TextView) view.findViewById(R.id.tv_report);
        likeLayout = (LinearLayout) view.findViewById(R.id.ll_give);
        likeIcon = (ImageView) view.findViewById(R.id.iv_give);
        likeCount = (TextView) view.findViewById(R.id.tv_give_count);
        contentText = (TextView) view.findViewById(R.id.tv_comment_content);
    }
}
