/*
 * Shows one live-stream card in a list and routes taps on it. setData casts the row item to
 * BN_MasterLive and hands it to bindLive, which fills the author, cover, status badge, title and
 * viewer count, then installs a click handler. On each tap the handler checks a stored login flag.
 * Based on the stream's numeric state it then shows a toast, opens a live-play screen or opens a
 * replay screen.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

public class VH_HomeDarenLive_List extends ImageViewHolder {
    @BindView(R.id.cv_live)
    CardView cv_live;
    @BindView(R.id.iv_live_bg)
    ImageView iv_live_bg;
    @BindView(R.id.tv_live_look_count)
    TextView tv_live_look_count;
    @BindView(R.id.tv_master_nickname)
    TextView tv_master_nickname;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.iv_master_icon)
    ImageView iv_master_icon;

    /**
     * Used for image loading, resources, the login preference and starting activities.
     */
    private Context context;

    public VH_HomeDarenLive_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object o) {
        // An item that is not a BN_MasterLive makes this cast throw ClassCastException.
        BN_MasterLive bn_masterLive = (BN_MasterLive) o;
        bindLive(position, bn_masterLive);
    }

    public void bindLive(int position, BN_MasterLive live) {
        BN_LiveAuthor liveAuthor = live.getAuthor();
        // With no author, the nickname is cleared and the avatar shows the default image.
        if (liveAuthor != null) {
            tv_master_nickname.setText(liveAuthor.getNick());
            ImageLoader.getInstance().getLoader().displayCircleImage(context, liveAuthor.getAvatar(), iv_master_icon, R.drawable.touxiang);
        } else {
            tv_master_nickname.setText("");
            iv_master_icon.setImageResource(R.drawable.touxiang);
        }
        ImageLoader.getInstance().getLoader().displayImage(context, live.getCover(), iv_live_bg, R.drawable.live_big_bg);
        // Only states 4 and 1 get a badge. Every other state, including 2 and 3, which are still
        // playable on tap, hides the badge with GONE, so no badge left from a recycled row
        // remains.
        if (live.getState() == 4) {
            iv_status.setImageResource(R.drawable.zb2);
            iv_status.setVisibility(View.VISIBLE);
        }else if (live.getState() == 1){
            iv_status.setImageResource(R.drawable.zb1);
            iv_status.setVisibility(View.VISIBLE);
        }else {
            iv_status.setVisibility(View.GONE);
        }
        tv_live_title.setText(live.getTitle());
        // The online total is substituted into the format string live_looking_count, so the string
        // resource must carry a matching placeholder.
        tv_live_look_count.setText(context.getResources().getString(R.string.live_looking_count, live.getOnlineTotal()));
        // A new listener replaces the old one on every bind, so a recycled card always acts on the
        // stream it currently shows.
        cv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read on each tap rather than at bind time, so a login made after the list was
                // shown takes effect without rebinding.
                if (new PrefStore(context,
                    "USER_INFO")
                    .getBoolean("isLogin", false)) {
                    //登录了

                    if (live.getState() == 0) {//预告

                        ToastUtil.showToast(
                            CommonApplication.getAppContext(),
                            context.getResources()
                                .getString(R.string.live_not_begin));
                        return;
                    } else if (live.getState() == 1 ||
                        live.getState() == 2 || live.getState() == 3) {//开播

                        // Even when the stream is playable, the viewer's own stream is refused
                        // with a toast.
                        if (live.getAuthor() != null && live.getAuthor().isSelf()) {

                            ToastUtil.showToast(
                                CommonApplication.getAppContext(),
                                context.getResources().getString(R.string.cannot_enter_self_room));
                            return;
                        }

                        // Live states pass only the stream's biz code to FG_LivePlay_Chi, which is
                        // hosted in AC_ContainFGBase.
                        Intent intent = AC_ContainFGBase.createIntent(context,
                            FG_LivePlay_Chi.class.getName(),
                            "", FG_LivePlay_Chi.createArguments(live.getBizCode()));
                        context.startActivity(intent);
                    } else if (live.getState() == 4) {//回看

                        // Replay passes the whole BN_MasterLive to FG_LivePlayVod. States outside
                        // 0 to 4 match no branch, and the tap does nothing.
                        Intent intent = AC_ContainFGBase.createIntent(context,
                            FG_LivePlayVod.class.getName(),
                            "", FG_LivePlayVod.createBundle(live));
                        context.startActivity(intent);
                    }

                } else {
                    // When not logged in, the tap hands off to the login flow instead of opening
                    // anything.
                    LotteryUtil.goLogin(context);
                }
            }
        });
    }
}
