/*
 * Shows a grid cell with a lottery's name and a local icon picked by its numeric ID. setData casts
 * the incoming object to BN_Lottery and passes it to bindLottery. bindLottery loads the icon
 * through the shared ImageLoader and then sets the name text. The two views must already be
 * injected by @BindView before any bind.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;

public class VH_Chart_Grid extends com.brilano.dongchidi.customview.base.ImageViewHolder {

    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;

    private Context context;

    public VH_Chart_Grid(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        bindLottery(position, (BN_Lottery) data);
    }

    /**
     * Only IDs 3, 4, 5, 6, 7 and 9 make an image call, and each passes the same drawable twice.
     * For any other ID, say 8, iv_lottery is left untouched and keeps whatever it showed before.
     * The name is set in every case.
     */
    public void bindLottery(int position, BN_Lottery data) {

        if (3 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.nin_ico1, iv_lottery, R.drawable.nin_ico1);
        } else if (4 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.nin_ico2, iv_lottery, R.drawable.nin_ico2);
        } else if (5 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.nin_ico7, iv_lottery, R.drawable.nin_ico7);
        } else if (6 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.nin_ico8, iv_lottery, R.drawable.nin_ico8);
        } else if (7 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.nin_ico5, iv_lottery, R.drawable.nin_ico5);
        } else if (9 == data.getLotteryID()) {
            ImageLoader.getInstance().getLoader().displayImage(context, R.drawable.nin_ico9, iv_lottery, R.drawable.nin_ico9);
        }

        tv_lottery_name.setText(data.getLotteryName());
    }

}
