/*
 * Fills one short-video row. setData casts the item to BN_SmallVideo, and bindData loads the cover
 * into the background image with live_big_bg as a placeholder, then writes the title and the like
 * count.
 */
package com.brilano.dongchidi.activity.chi.home.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.video.BN_SmallVideo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * 小视频列表样式
 */

public class VH_SmallVideo_List extends ImageViewHolder{

    @BindView(R.id.tv_video_title)
    TextView tv_video_title;

    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;

    @BindView(R.id.tv_video_likes)
    TextView tv_video_likes;

    private Context context;

    @Override
    public void setData(int position, Object dataSourceItemT) {
        // Any item that is not a BN_SmallVideo makes this cast throw ClassCastException.
        bindData(position, (BN_SmallVideo) dataSourceItemT);
    }

    public VH_SmallVideo_List(Context context) {
        this.context = context;
    }

    public void bindData(int position, BN_SmallVideo bean) {
        ImageLoader.getInstance().getLoader().displayImage(context, bean.getCover(), iv_video_bg, R.drawable.live_big_bg);
        tv_video_title.setText(bean.getTitle());
        // Appending "" turns the count into a String, so setText shows the number as text instead
        // of treating it as a resource id; 42 shows "42".
        tv_video_likes.setText(bean.getLikes() + "");

    }
}
