/*
 * Binds one BN_PlanComment into a comment row: avatar, nickname, date, text, like count and like
 * icon, plus either a delete or a report action depending on whether the author is the current
 * user. Its view fields are assigned by VH_OrderComment_ViewBinding. User actions are not carried
 * out here; each posts an ET_OrderCommentSpecialLogic on the default EventBus with a task id and
 * the comment id, and whatever subscriber receives it does the work.
 */
package com.brilano.dongchidi.activity.god.comment;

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
import com.brilano.dongchidi.bean.eventtypes.ET_OrderCommentSpecialLogic;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_OrderComment extends ImageViewHolder {

    /**
     * Bound fields are package-private so VH_OrderComment_ViewBinding can assign them directly and
     * OrderCommentAdapter can toggle view_comment_line.
     */
    @BindView(R.id.view_comment_line)
    View view_comment_line;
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
     * 上下文
     */
    private Context context;

    @Override
    public void setData(int position, Object data) {
        // The cast assumes the adapter's list holds only BN_PlanComment objects; any other type
        // throws ClassCastException.
        bindComment(position, (BN_PlanComment) data);

    }


    /**
     * 构造方法
     */
    public VH_OrderComment(Context context) {
        this.context = context;

    }


    /**
     * position and comment are final so the listeners below can capture them; since every call
     * installs new listeners, a recycled row acts on the comment it now shows.
     */
    public void bindComment(final int position, final BN_PlanComment comment) {
        BN_CommentAuthor author = comment.getAuthor();

        ImageLoader.getInstance().getLoader().displayImage(context, author.getAvatar(), iv_icon,
                R.drawable.img_head);

        tv_nickname.setText(author.getNick());
        tv_time.setText(comment.getDate());
        tv_comment_content.setText(comment.getContent());
        // A count of 0 shows empty text rather than "0"; 5 likes show "5".
        tv_give_count.setText(comment.getLikes() == 0 ? "" : String.valueOf(comment.getLikes()));

        // Exactly one of delete and report is visible: authors can delete their own comments and
        // can only report other people's.
        if (author.isSelf()) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        } else {
            tv_delete.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }
        // Both icons are set explicitly so a recycled row does not keep the previous comment's
        // liked state.
        if (comment.isLiked()) {
            iv_give.setImageResource(R.drawable.comment_liked);
        } else {
            iv_give.setImageResource(R.drawable.comment_like);
        }


        ll_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking only goes one way: an already-liked comment shows a toast and sends no
                // event. The flag is read from the comment object at tap time, so it changes only
                // when that object is updated and the row is rebound.
                if (!comment.isLiked()) {
                    ET_OrderCommentSpecialLogic et = new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_LIKED);
                    // The like and delete events carry the list position along with the comment
                    // id.
                    et.position = position;
                    et.target = comment.getId();
                    EventBus.getDefault().post(et);

                } else {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.you_had_liked));
                }
            }
        });

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_OrderCommentSpecialLogic et = new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_DELETE);
                et.position = position;
                et.target = comment.getId();
                EventBus.getDefault().post(et);
            }
        });

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report event sets only the target, so its position field keeps whatever
                // default ET_OrderCommentSpecialLogic gives it.
                ET_OrderCommentSpecialLogic et = new ET_OrderCommentSpecialLogic(ET_OrderCommentSpecialLogic.TASKID_COMMENT_REPORT);
                et.target = comment.getId();
                EventBus.getDefault().post(et);
            }
        });
    }
}
