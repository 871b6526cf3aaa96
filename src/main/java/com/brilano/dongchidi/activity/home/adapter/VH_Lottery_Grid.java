/*
 * Renders one lottery cell in a grid: icon, name, a styled title tag, and badge images driven by
 * flags on BN_Lottery. setData casts the item to BN_Lottery and passes it to bindLottery.
 * bindLottery sets every view it touches from the data on each call, so earlier content on those
 * views is overwritten. The Context kept at construction feeds the image loader and the resource
 * lookups.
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

public class VH_Lottery_Grid extends com.brilano.dongchidi.customview.base.ImageViewHolder {

    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_desc)
    TextView tv_lottery_desc;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_hor_line)
    View view_hor_line;
    @BindView(R.id.iv_jiajiang)
    ImageView iv_jiajiang;
    @BindView(R.id.iv_kaijiang)
    ImageView iv_kaijiang;
    @BindView(R.id.iv_lottery_ts)
    ImageView iv_lottery_ts;
    @BindView(R.id.iv_lottery_notice)
    ImageView iv_lottery_notice;

    private Context context;

    public VH_Lottery_Grid(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        bindLottery(position, (BN_Lottery) data);
    }

    /**
     * view_line is hidden on every bind with INVISIBLE, which keeps its space in the layout,
     * unlike GONE.
     */
    public void bindLottery(int position, BN_Lottery data) {

        view_line.setVisibility(View.INVISIBLE);

        // Every branch loads data.getIconUrl() into iv_lottery; the lottery ID only picks the
        // drawable passed last. IDs 1 to 12 each have their own resource. They are tested in an
        // order where 8 follows 10 and 12 comes before 11, which does not matter because each test
        // is an exact match. Any other ID, for instance 0 or 13, takes the final branch with
        // img_head, so an image call always happens.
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
        }else {
            ImageLoader.getInstance().getLoader().displayImage(context,
                    data.getIconUrl(), iv_lottery, R.drawable.img_head);
        }

        // Only a state of exactly 1 hides iv_lottery_ts; 0, 2 or any other value shows it.
        if (data.getState() == 1) {
            iv_lottery_ts.setVisibility(View.GONE);
        } else {
            iv_lottery_ts.setVisibility(View.VISIBLE);
        }
        // The award and open flags are checked independently, so both badges can show at once when
        // each equals 1.
        if(data.getIsAward()==1){
            iv_jiajiang.setVisibility(View.VISIBLE);
        }else{
            iv_jiajiang.setVisibility(View.GONE);
        }
        if(data.getIsOpen()==1){
            iv_kaijiang.setVisibility(View.VISIBLE);
        }else{
            iv_kaijiang.setVisibility(View.GONE);
        }

        /*自定义标签文字颜色*/
        if (data.getStyleTag() == 1) {
            // Each style-tag branch sets both text color and background. Tag 1 gives color_06 on
            // transparent, tag 2 gives color_05 on the pwingo drawable, and any other tag gives
            // color_03 on transparent. Moving from tag 2 to another tag therefore replaces the
            // drawable.
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        } else if (data.getStyleTag() == 2) {
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_lottery_desc.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pwingo));
        } else {
            tv_lottery_desc.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_lottery_desc.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // Texts are set last and on every call; the desc view shows getTitle().
        tv_lottery_name.setText(data.getLotteryName());
        tv_lottery_desc.setText(data.getTitle());
    }

}
