/*
 * Fills the views of one ranked item from a BN_MasterRank, taking avatar, name, combo,
 * recommendation count, free flag and state from its nested BN_MasterDetailBody and the place from
 * the rank itself. setData casts the data and hands it to bindRank, and VH_Master_Rank_ViewBinding
 * must have filled the view fields first. Ranks 1 to 3 get their own image with the number hidden;
 * higher ranks share one image with the number shown as text.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Master_Rank extends ImageViewHolder {
    protected boolean highlighted;
    protected int position;

    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.tv_combo)
    TextView tv_combo;
    @BindView(R.id.tv_hint_content)
    TextView tv_hint_content;
    @BindView(R.id.iv_live)
    ImageView iv_live;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_send_count)
    TextView tv_god_send_count;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;

    /**
     * Used by bindRank for image loading and colour lookup.
     */
    private Context context;

    public VH_Master_Rank(Context context, boolean highlighted, int position) {
        this.highlighted = highlighted;
        this.context = context;
        this.position = position;
    }

    @Override
    public void setData(int position, Object data) {
        bindRank(position, (BN_MasterRank) data);
    }


    public void bindRank(int position, BN_MasterRank info) {
        // info.getDi() is read without a check and supplies every shown value except the rank, so
        // it must be non-null.
        BN_MasterDetailBody masterGod = info.getDi();
        ImageLoader.getInstance().getLoader().displayImage(context,
                masterGod.getAvatar(), iv_god_icon, R.drawable.img_head);
        // A recommendation count of 0 hides the badge; any other value, negative too, is shown on
        // a rectangle drawable coloured from color_06.
        if (masterGod.getRecommend() == 0) {
            tv_god_send_count.setVisibility(View.GONE);
        } else {
            tv_god_send_count.setVisibility(View.VISIBLE);
            tv_god_send_count.setText(String.valueOf(masterGod.getRecommend()));
            GradientDrawable gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(context
                    , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06), 0.0F, 8.0F);
            tv_god_send_count.setBackgroundDrawable(gradientDrawable);
        }
        // Example: rank 5 shows "5" over topic04, while rank 2 hides the text and uses topic02.
        // Any rank of 3 or below other than 1 and 2, including 0 or negative, falls to topic03.
        if (info.getRank() > 3) {
            tv_sort.setVisibility(View.VISIBLE);
            tv_sort.setText(String.valueOf(info.getRank()));
            iv_sort.setImageResource(R.drawable.topic04);
        } else {
            tv_sort.setVisibility(View.GONE);
            if (info.getRank() == 1) {
                iv_sort.setImageResource(R.drawable.topic1);
            } else if (info.getRank() == 2) {
                iv_sort.setImageResource(R.drawable.topic02);
            } else {
                iv_sort.setImageResource(R.drawable.topic03);
            }
        }
        tv_god_name.setText(masterGod.getNick());
        tv_combo.setText(String.valueOf(masterGod.getCombo()));
        // Here the free flag, not a biz code, decides whether the live icon shows.
        if (masterGod.isFree()) {
            iv_live.setVisibility(View.VISIBLE);
        } else {
            iv_live.setVisibility(View.GONE);
        }
        tv_hint_content.setText(info.getDi().getState());
    }
}
