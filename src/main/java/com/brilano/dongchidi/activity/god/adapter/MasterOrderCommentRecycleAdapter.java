/*
 * Shows a list of comments in a RecyclerView, filling each MasterPlanCommentViewHolder with the
 * author's avatar, nickname, date, text, like count and like state. Rows never change the data
 * themselves. The like, delete and report taps each post an ET_OrderCommentSpecialLogic event,
 * carrying the comment id and, for like and delete, the row position, on the default EventBus for
 * subscribers to act on. The adapter owns the backing list, fills it through replaceComments and
 * appendComments, and hands it out through getComments.
 */
package com.brilano.dongchidi.activity.god.adapter;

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
import com.brilano.dongchidi.bean.eventtypes.ET_OrderCommentSpecialLogic;
import com.brilano.dongchidi.customview.OnItemActionListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MasterOrderCommentRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and never reassigned, so it is never null. Callers' lists
     * are copied in, not kept.
     */
    private List<BN_PlanComment> comments;
    private Context context;
    private OnItemActionListener listener;

    public MasterOrderCommentRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        comments = new ArrayList<BN_PlanComment>();
        this.listener = listener;
    }

    /**
     * After the clear, oldSize in appendComments is 0, so a replace always ends in
     * notifyDataSetChanged, even when the new list is empty.
     */
    public void replaceComments(List<BN_PlanComment> comments) {
        this.comments.clear();
        appendComments(comments);
    }

    public void appendComments(List<BN_PlanComment> comments) {
        int oldSize = this.comments.size();
        int addSize = comments.size();
        this.comments.addAll(comments);
        // A range insert is used only when both the existing and the added lists are non-empty.
        // For example, 10 existing plus 5 new notifies positions 10 to 14. Any other case falls
        // back to a full refresh. A null argument throws at size().
        if (oldSize > 0 && addSize > 0) {
            notifyItemRangeInserted(oldSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_comment, parent, false);
        return new MasterPlanCommentViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Expects every comment to have a non-null author, since its fields are read directly
        // below.
        final BN_PlanComment comment = comments.get(position);
        final MasterPlanCommentViewHolder holder = (MasterPlanCommentViewHolder) viewHolder;
        final BN_CommentAuthor author = comment.getAuthor();
        ImageLoader.getInstance().getLoader().displayImage(context, author.getAvatar(), holder.avatar, R.drawable.img_head);
        holder.nickname.setText(author.getNick());

        holder.time.setText(comment.getDate());
        holder.contentText.setText(comment.getContent());

        // A count of zero shows blank text rather than "0".
        holder.likeCount.setText((0 == comment.getLikes()) ? ("") : (String.valueOf(comment.getLikes())));

        // Own comments get a delete button and other users' comments get a report button. Both
        // visibilities are set on every bind because holders are recycled between rows.
        if (author.isSelf()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.reportButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.reportButton.setVisibility(View.VISIBLE);
        }
        if (comment.isLiked()) {
            holder.likeIcon.setImageResource(R.drawable.comment_liked);
        } else {
            holder.likeIcon.setImageResource(R.drawable.comment_like);
        }

        // New listeners are attached on each bind, capturing this bind's comment and position.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a not-yet-liked comment posts a like event. An already-liked one just shows
                // a toast. Neither path updates the icon or count here.
                if (!comment.isLiked()) {
                    ET_OrderCommentSpecialLogic event = new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_LIKED);
                    event.position = position;
                    event.target = comment.getId();
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.you_had_liked));
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_OrderCommentSpecialLogic event = new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_DELETE);
                event.position = position;
                event.target = comment.getId();
                EventBus.getDefault().post(event);
            }
        });
        holder.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike like and delete, the report event carries only the comment id, not the
                // position.
                ET_OrderCommentSpecialLogic event = new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_REPORT);
                event.target = comment.getId();
                EventBus.getDefault().post(event);
            }
        });

        // The divider is hidden only on the last row. For example, with 5 comments only position 4
        // hides it.
        if (position == (comments.size() - 1)) {
            holder.commentLine.setVisibility(View.GONE);
        } else {
            holder.commentLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Returns the live list, so changes made through it skip the notify calls.
     */
    public List<BN_PlanComment> getComments() {
        return comments;
    }
}
