/*
 * Fills one comment row from a BN_Comment. setData casts the item, and bind sets the content and
 * date text, then shows the referenced title only when a reference is present.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.news.BN_Comment;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_News_Comment extends ImageViewHolder {

    @BindView(R.id.tv_comment_content)
    TextView tv_comment_content;
    @BindView(R.id.tv_comment_time)
    TextView tv_comment_time;
    @BindView(R.id.tv_new_title)
    TextView tv_new_title;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    private Context context;

    public VH_News_Comment(Context ctx) {
        context = ctx;
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (BN_Comment) data);
    }

    public void bind(int position, final BN_Comment categoryItem) {
        tv_comment_content.setText(categoryItem.getContent());
        tv_comment_time.setText(categoryItem.getDate());

        // When there is no reference, the title view is set to GONE rather than left with its old
        // text, so a recycled row does not show the previous item's title.
        if (categoryItem.getRef() != null) {
            tv_new_title.setText(categoryItem.getRef().getTitle());
            tv_new_title.setVisibility(View.VISIBLE);
        } else {
            tv_new_title.setVisibility(View.GONE);
        }

    }
}
