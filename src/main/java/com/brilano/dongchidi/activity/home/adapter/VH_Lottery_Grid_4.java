/*
 * Row holder for the item_lottery_grid_4 layout that turns one BN_Lottery into an icon, a name and
 * status badges. Its view fields are assigned by VH_Lottery_Grid_4_ViewBinding. setData casts its
 * argument and delegates to bindLottery, which picks the icon from the lottery ID and sets badge
 * visibility from the state, open and award flags.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Lottery_Grid_4 extends ImageViewHolder {

    /**
     * Passed to the image loader on each icon load; it is set only by the constructor.
     */
    private Context context;

    /**
     * These fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.iv_jiajiang)
    ImageView iv_jiajiang;
    @BindView(R.id.iv_kaijiang)
    ImageView iv_kaijiang;
    @BindView(R.id.iv_lottery_ts)
    ImageView iv_lottery_ts;

    public VH_Lottery_Grid_4(Context context) {
        this.context = context;
    }

    /**
     * Each listed ID passes the icon URL to the loader together with its own drawable resource, so
     * only the drawable differs between branches. The checks are plain equality, so the order they
     * are listed in has no effect.
     */
    public void bindLottery(int position, BN_Lottery lottery) {
        if (1 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_gc);
        } else if (2 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_gc_basketball);
        } else if (3 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_excel);
        } else if (4 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_lotto);
        } else if (5 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_3d);
        } else if (6 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_array3);
        } else if (7 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_11choose5);
        } else if (9 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_ks);
        } else if (10 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_ksjl);
        } else if (8 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_11choose5sd);
        } else if (12 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_sf9c);
        } else if (11 == lottery.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.icon_sfc);
        } else if (-1 == lottery.getLotteryID()) {
            // ID -1 is the only case that makes no loader call; it sets a local drawable directly.
            iv_lottery.setImageResource(R.drawable.icon_more);
        } else {
            // Any ID not listed above, such as 0 or 13, loads the URL with img_head.
            ImageLoader.getInstance().getLoader().displayImage(context, lottery.getIconUrl(), iv_lottery, R.drawable.img_head);
        }
        // For ID -1, iv_lottery_ts is left untouched, so it keeps whatever visibility the view
        // already had.
        if (-1 != lottery.getLotteryID()) {
            // Only state 1 hides the badge; any other value, such as 0 or 2, shows it.
            if (lottery.getState() == 1) {
                iv_lottery_ts.setVisibility(View.GONE);
            } else {
                iv_lottery_ts.setVisibility(View.VISIBLE);
            }
        }
        // An open lottery shows iv_kaijiang and hides iv_jiajiang even when isAward is 1, so at
        // most one of the two badges is ever visible.
        if (lottery.getIsOpen() == 1) {
            iv_kaijiang.setVisibility(View.VISIBLE);
            iv_jiajiang.setVisibility(View.GONE);
        } else {
            if (lottery.getIsAward() == 1) {
                iv_jiajiang.setVisibility(View.VISIBLE);
            } else {
                iv_jiajiang.setVisibility(View.GONE);
            }
            iv_kaijiang.setVisibility(View.GONE);
        }
        tv_lottery_name.setText(lottery.getLotteryName());
    }

    /**
     * The cast is unchecked, so data that is not a BN_Lottery throws ClassCastException.
     */
    @Override
    public void setData(int position, Object data) {
        bindLottery(position,(BN_Lottery) data);
    }
}
