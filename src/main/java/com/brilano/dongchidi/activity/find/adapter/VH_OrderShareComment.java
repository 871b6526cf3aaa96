/*
 * Shows one comment in a list row and turns taps on it into EventBus events. setData casts the
 * item to BN_PlanComment and hands it to bindData. bindData fills the avatar, nickname, date, text
 * and like count, shows either the delete or the report button depending on whether the author is
 * the current user, and installs fresh click listeners. Each listener posts an
 * ET_ShareOrderCommentSpecialLogic with a task id and the comment id, so the like, delete or
 * report itself is left to whatever subscribes. VH_OrderShareComment_ViewBinding fills the view
 * fields, and they must be set before bindData runs.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.comment.BN_CommentAuthor;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.bean.eventtypes.ET_ShareOrderCommentSpecialLogic;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_OrderShareComment extends ImageViewHolder {

    @BindView(R.id.view_comment_line)
    View view_comment_line;

    /**
     * Used for image loading, resource strings and the toast, and kept from the constructor.
     */
    private Context context;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @BindView(R.id.tv_report)
    TextView tv_report;

    @BindView(R.id.ll_give)
    LinearLayout ll_give;

    @BindView(R.id.iv_give)
    ImageView iv_give;

    @BindView(R.id.tv_give_count)
    TextView tv_give_count;

    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;

    /**
     * Any entity that is not a BN_PlanComment fails here with ClassCastException.
     */
    @Override
    public void setData(int position, Object entity) {
        bindData(position, (BN_PlanComment) entity);
    }

    public VH_OrderShareComment(Context context) {
        this.context = context;
    }

    /**
     * The author is read without a null check, so a comment with no author throws at getAvatar.
     */
    public void bindData(final int position, final BN_PlanComment comment) {
        BN_CommentAuthor commentAuthor = comment.getAuthor();
        //加载用户头像
        ImageLoader.getInstance().getLoader().displayImage(context, commentAuthor.getAvatar(), iv_icon, R.drawable.img_head);
        //加载用户名
        tv_nickname.setText(commentAuthor.getNick());
        //加载时间
        tv_time.setText(comment.getDate());
        //加载评论内容
        tv_comment_content.setText(comment.getContent());

        //评论点赞数量
        tv_give_count.setText(comment.getLikes() == 0 ? "" : String.valueOf(comment.getLikes()));
        // Both buttons are set in each branch so a recycled row never keeps the previous comment's
        // buttons.
        if (commentAuthor.isSelf()) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }
        //点赞图片
        if (comment.isLiked()) {
            iv_give.setImageResource(R.drawable.comment_liked);
        } else {
            iv_give.setImageResource(R.drawable.comment_like);
        }

        // Listeners are replaced on every bind, and isLiked is read at tap time, so tapping an
        // already liked comment only shows a toast and posts nothing.
        ll_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!comment.isLiked()) {
                    // The event carries the position captured at bind time along with the comment
                    // id.
                    ET_ShareOrderCommentSpecialLogic event = new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_LIKED);
                    event.position = position;
                    event.target = comment.getId();
                    EventBus.getDefault().post(event);
                } else {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.you_had_liked));
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_ShareOrderCommentSpecialLogic event = new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_DELETE);
                event.position = position;
                event.target = comment.getId();
                EventBus.getDefault().post(event);
            }
        });

        // Unlike like and delete, the report event sets no position, only the comment id.
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_ShareOrderCommentSpecialLogic event = new ET_ShareOrderCommentSpecialLogic(ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_REPORT);
                event.target = comment.getId();
                EventBus.getDefault().post(event);
            }
        });
    }
}
