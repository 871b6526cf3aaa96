/*
 * Lists plan comments in a RecyclerView and turns the buttons on each comment into EventBus
 * events. setComments and addComments fill the owned list and pick the notify call;
 * onBindViewHolder fills an OrderShareCommentViewHolder and, when like, delete or report is
 * tapped, posts an ET_ShareOrderCommentSpecialLogic with a task id and the comment id, leaving the
 * handling to whoever subscribes on the default bus.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.comment.BN_CommentAuthor;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.bean.eventtypes.ET_ShareOrderCommentSpecialLogic;
import com.brilano.dongchidi.customview.OnItemActionListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderShareCommentRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<BN_PlanComment> comments;

    private OnItemActionListener listener;

    public OrderShareCommentRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        this.comments = new ArrayList<BN_PlanComment>();
        this.listener = listener;
    }

    /**
     * Clearing first makes addComments see a size of 0, so this path posts a full refresh.
     */
    public void setComments(List<BN_PlanComment> comments) {
        this.comments.clear();
        addComments(comments);
    }

    /**
     * Example: 20 comments plus 10 more gives notifyItemRangeInserted(20, 10); a first load or an
     * empty batch uses notifyDataSetChanged.
     */
    public void addComments(List<BN_PlanComment> comments) {
        int i = this.comments.size();
        int len = comments.size();
        this.comments.addAll(comments);
        if (i > 0 && len > 0) {
            notifyItemRangeInserted(i, len);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_order_comment, parent, false);
        return new OrderShareCommentViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BN_PlanComment comment = comments.get(position);
        OrderShareCommentViewHolder vh = (OrderShareCommentViewHolder) holder;
        // The author must be non-null, since its avatar, nick and isSelf are read without a check.
        BN_CommentAuthor author = comment.getAuthor();
        ImageLoader.getInstance().getLoader().displayImage(context, author.getAvatar(), vh.avatar, R.drawable.img_head);
        vh.nickname.setText(author.getNick());
        vh.time.setText(comment.getDate());
        vh.content.setText(comment.getContent());
        // A like count of 0 shows as empty text rather than "0".
        vh.giveCount.setText(comment.getLikes() == 0 ? "" : String.valueOf(comment.getLikes()));

        // The author's own comment offers delete, anyone else's offers report, and exactly one of
        // the two is visible.
        if (author.isSelf()) {
            vh.deleteButton.setVisibility(View.VISIBLE);
            vh.reportButton.setVisibility(View.GONE);
        } else {
            vh.deleteButton.setVisibility(View.GONE);
            vh.reportButton.setVisibility(View.VISIBLE);
        }
        if (comment.isLiked()) {
            vh.giveIcon.setImageResource(R.drawable.comment_liked);
        } else {
            vh.giveIcon.setImageResource(R.drawable.comment_like);
        }
        // Listeners are replaced on every bind, so they capture this row's comment and bound
        // position.
        vh.giveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unliked comment posts a like event carrying the position and id; a liked
                // one shows a toast and posts nothing.
                if (!comment.isLiked()) {
                    ET_ShareOrderCommentSpecialLogic eventBusObj = new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_LIKED);
                    eventBusObj.position = position;
                    eventBusObj.target = comment.getId();
                    EventBus.getDefault().post(eventBusObj);
                } else {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.you_had_liked));
                }
            }
        });
        vh.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete carries both the bound position and the comment id.
                ET_ShareOrderCommentSpecialLogic eventBusObj = new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_DELETE);
                eventBusObj.position = position;
                eventBusObj.target = comment.getId();
                EventBus.getDefault().post(eventBusObj);
            }
        });
        vh.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Report carries only the comment id; position is not set.
                ET_ShareOrderCommentSpecialLogic eventBusObj = new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_REPORT);
                eventBusObj.target = comment.getId();
                EventBus.getDefault().post(eventBusObj);
            }
        });

        // The divider is hidden only under the last row.
        if (position == this.comments.size()-1){
            vh.line.setVisibility(View.GONE);
        }else{
            vh.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BN_PlanComment> getComments() {
        return comments;
    }
}
