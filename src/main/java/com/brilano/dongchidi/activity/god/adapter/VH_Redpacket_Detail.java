/*
 * Fills one draw record: the avatar is loaded through the shared ImageLoader, followed by the
 * nickname and the money set into the yuan_hint string. The best-luck label is shown only for the
 * record flagged as the big winner.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecord;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * One draw of a red packet: who drew it, how much, and the best-luck mark on the biggest draw.
 */
public class VH_Redpacket_Detail extends ImageViewHolder {
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_best_luck)
    TextView tv_best_luck;

    private Context context;

    public VH_Redpacket_Detail(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        BN_RedpacketRecord record = (BN_RedpacketRecord) data;
        // img_head is passed to the loader as the default image for this avatar.
        ImageLoader.getInstance().getLoader().displayImage(context, record.getAvatar(), iv_god_icon, R.drawable.img_head);
        tv_god_name.setText(record.getNick());
        tv_money.setText(context.getResources().getString(R.string.yuan_hint, record.getMoney()));
        // GONE, not INVISIBLE, so rows without the mark leave no blank space. Visibility is set on
        // every call, either way.
        tv_best_luck.setVisibility(record.isShowBigWinner() ? View.VISIBLE : View.GONE);
    }
}
