/*
 * Renders a lottery grid cell like VH_Lottery_Grid, but without the divider and notice views, and
 * with the open badge taking priority over the award badge. setData casts to BN_Lottery and calls
 * bindLottery. On every call, bindLottery loads the icon, sets the state and badge images, styles
 * the title tag and writes the name and title. Style tag 2 builds its background in code through
 * DrawableUtils rather than from a drawable resource.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;

public class VH_Lottery_Grid_3 extends com.brilano.dongchidi.customview.base.ImageViewHolder {

    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_desc)
    TextView tv_lottery_desc;
    @BindView(R.id.iv_jiajiang)
    ImageView iv_jiajiang;
    @BindView(R.id.iv_kaijiang)
    ImageView iv_kaijiang;
    @BindView(R.id.iv_lottery_ts)
    ImageView iv_lottery_ts;

    private Context context;

    public VH_Lottery_Grid_3(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        bindLottery(position, (BN_Lottery) data);
    }

    /**
     * The icon URL is always loaded; the lottery ID only picks the last drawable argument. IDs 1
     * to 12 each map to a resource, and any other ID, such as 13, falls back to img_head.
     */
    public void bindLottery(int position, BN_Lottery data) {

        if (1 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_gc);
        } else if (2 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_gc_basketball);
        } else if (3 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_excel);
        } else if (4 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_lotto);

        } else if (5 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_3d);
        } else if (6 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_array3);
        } else if (7 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_11choose5);
        } else if (9 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_ks);
        } else if (10 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_ksjl);
        } else if (8 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_11choose5sd);
        } else if (12 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_sf9c);
        } else if (11 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.icon_sfc);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.img_head);
        }

        // iv_lottery_ts is hidden only when state equals 1.
        if (data.getState() == 1) {
            iv_lottery_ts.setVisibility(View.GONE);
        } else {
            iv_lottery_ts.setVisibility(View.VISIBLE);
        }
        // At most one badge is visible. When isOpen is 1, iv_kaijiang shows and iv_jiajiang is
        // hidden even if isAward is also 1. Otherwise iv_kaijiang is hidden and iv_jiajiang
        // follows isAward. For example, isOpen 0 with isAward 1 shows only iv_jiajiang, and both
        // at 0 hides both.
        if(data.getIsOpen()==1){
            iv_kaijiang.setVisibility(View.VISIBLE);
            iv_jiajiang.setVisibility(View.GONE);
        }else {
            if (data.getIsAward() == 1) {
                iv_jiajiang.setVisibility(View.VISIBLE);
            } else {
                iv_jiajiang.setVisibility(View.GONE);
            }
            iv_kaijiang.setVisibility(View.GONE);
        }

        /*自定义标签文字颜色*/
        if (data.getStyleTag() == 1) {
            // Tag 1 and the default case both reset the background to transparent, which replaces
            // any shape drawable a tag 2 bind left on this view.
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else if (data.getStyleTag() == 2) {
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_05));
            // Tag 2 pairs color_05 text with a new rectangle drawable built on each bind, passing
            // color_06 for both of its color arguments.
            GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context,
                    DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0f, 12);
            tv_lottery_desc.setBackgroundDrawable(drawable);
        } else {
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // Name and title are written after styling on every call, whatever the branches above
        // chose.
        tv_lottery_name.setText(data.getLotteryName());
        tv_lottery_desc.setText(data.getTitle());
    }

}
