/*
 * Fills one live row from a BN_MasterLive with the author's avatar, nickname and state, the cover
 * image, the title, a status badge and, for state 4, an hh:mm:ss duration. setData casts the
 * untyped item and hands it to bindData. bindData rewrites every view and replaces the click
 * listeners, so a reused holder always acts on its current item. Tapping the avatar or the hint
 * area goes through onMasterClick, which shows a one-button hint dialog for official lives or
 * opens the author's detail screen. The dialog field is shared across taps, so an open dialog is
 * dismissed before a new one replaces it.
 */
package com.brilano.dongchidi.activity.god.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import java.util.Locale;

public class VH_MasterLive_List extends ImageViewHolder {
    private Context context;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;

    @BindView(R.id.tv_master_desc)
    TextView tv_master_desc;

    @BindView(R.id.iv_live_bg)
    ImageView iv_live_bg;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.iv_master_icon)
    ImageView iv_master_icon;
    @BindView(R.id.tv_master_nickname)
    TextView tv_master_nickname;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.ll_master_info)
    LinearLayout ll_master_info;

    @BindView(R.id.ll_master_hit_info)
    LinearLayout ll_master_hit_info;//进入详情的用户提示信息

    CustomDialog dialog;

    /**
     * The cast assumes the adapter holds BN_MasterLive items, and any other type throws
     * ClassCastException.
     */
    @Override
    public void setData(int position, Object data) {
        bindData(position, (BN_MasterLive) data);
    }

    public VH_MasterLive_List(Context context) {
        this.context = context;
    }

    public void bindData(final int position, final BN_MasterLive item) {

        BN_LiveAuthor author = item.getAuthor();
        // The author views are filled when an author is present. Otherwise they are reset so
        // nothing from the previous item stays in this reused holder.
        if (author != null) {
            ImageLoader.getInstance().getLoader().displayCircleImage(context, item.getAuthor().getAvatar(), iv_master_icon, R.drawable.tu3_default_2);
            tv_master_nickname.setText(author.getNick());
            tv_master_desc.setText(author.getState());
        } else {
            iv_master_icon.setImageResource(R.drawable.tu3_default_2);
            tv_master_nickname.setText("");
            tv_master_desc.setText("");
        }

        String urlStr = item.getCover();
        ImageLoader.getInstance().getLoader().displayImage(context, urlStr, iv_live_bg, R.drawable.live_big_bg);

        // Only state 4 shows the duration. For every other state the time view is hidden, so the
        // title written into it is not seen.
        if (item.getState() != 4) {
            tv_live_time.setText(item.getTitle());
            tv_live_time.setVisibility(View.GONE);
        } else {
            tv_live_time.setVisibility(View.VISIBLE);
            // The duration in seconds is split into hours, minutes and seconds: 3725 gives
            // 3725/3600 = 1, 125/60 = 2 and 125%60 = 5, printed as 01:02:05. The fixed locale
            // keeps the digit format independent of the device setting.
            int duration = item.getDuration();
            tv_live_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", duration / 3600, duration %
                    3600 / 60, duration % 3600 % 60));
        }

        // Every branch sets the visibility, so a badge from a previously bound item cannot linger.
        if (item.getState() == 4) {
            iv_status.setImageResource(R.drawable.sp2);
            iv_status.setVisibility(View.VISIBLE);
        } else if (item.getState() == 1) {
            iv_status.setImageResource(R.drawable.sp1);
            iv_status.setVisibility(View.VISIBLE);
        } else {
            iv_status.setVisibility(View.GONE);
        }

        tv_live_title.setText(item.getTitle());

        // Both listeners capture the current item and replace the ones set by the previous bind.
        iv_master_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMasterClick(item);
            }
        });

        ll_master_hit_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMasterClick(item);
            }
        });
    }

    /**
     * An official live gets a hint dialog whose single confirm button just closes it. Otherwise
     * the author's uid opens FG_MasterDetail inside AC_ContainFGBase, and with no author the tap
     * does nothing.
     */
    protected void onMasterClick(BN_MasterLive live) {
        if (live.isOfficial()) {
            if (dialog != null) dialog.dismiss();
            dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, context.getResources().getString(R.string.live_list_follow_hint), context
                    .getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }, null);
            dialog.show();
        } else if (live.getAuthor() != null) {
            //跳转至个人信息
            Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(live.getAuthor().getUid()));
            context.startActivity(intent);
        }
    }
}
