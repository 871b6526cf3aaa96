/*
 * Fills one list row for a live broadcast from a BN_MasterLive. setData casts its generic item and
 * passes it on to bindLive. bindLive sets the author texts, loads the cover image and shows or
 * hides the duration and the status badge according to the broadcast's state. The view fields must
 * already be bound before setData runs, and the context passed at construction is the one used for
 * image loading.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import java.util.Locale;

public class VH_HomeMasterLive_List extends ImageViewHolder {
    private Context context;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.iv_live_bg)
    ImageView iv_live_bg;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_master_nickname)
    TextView tv_master_nickname;
    @BindView(R.id.tv_master_hint_desc)
    TextView tv_master_hint_desc;

    @Override
    public void setData(int position, Object o) {
        // The cast throws ClassCastException if the adapter passes any other type of item.
        BN_MasterLive liveBean = (BN_MasterLive) o;
        bindLive(position, liveBean);
    }

    public VH_HomeMasterLive_List(Context context) {
        this.context = context;
    }

    public void bindLive(final int position, final BN_MasterLive bean) {
        BN_LiveAuthor author = bean.getAuthor();
        // With no author, the nickname and hint texts are cleared.
        if(author != null) {
            tv_master_nickname.setText(author.getNick());
            tv_master_hint_desc.setText(author.getState());
        } else {
            tv_master_nickname.setText("");
            tv_master_hint_desc.setText("");
        }

        // Loads the cover into the background view through the shared loader, passing live_big_bg
        // as the drawable argument.
        ImageLoader.getInstance().getLoader().displayImage(context, bean.getCover(), iv_live_bg, R.drawable.live_big_bg);

        // The time is shown only for state 4. In every other state the title is written into the
        // hidden time view.
        if(bean.getState() != 4) {
            tv_live_time.setText(bean.getTitle());
            tv_live_time.setVisibility(View.GONE);
        } else {
            tv_live_time.setVisibility(View.VISIBLE);
            // duration in seconds shown as hh:mm:ss
            int duration = bean.getDuration();
            // For example, a duration of 3725 gives 3725/3600=1 hour, 125/60=2 minutes and
            // 125%60=5 seconds, so the text is "01:02:05". A duration of 100 hours or more prints
            // more than two digits for the hours.
            tv_live_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, (duration % 3600) % 60));
        }

        // State 4 shows the zb2 badge and state 1 shows zb1. Every other state hides the badge.
        // Each branch sets the visibility, so a reused row never keeps a badge from an earlier
        // item.
        if (bean.getState() == 4){
            iv_status.setImageResource(R.drawable.zb2);
            iv_status.setVisibility(View.VISIBLE);
        }else if(bean.getState() == 1){
            iv_status.setImageResource(R.drawable.zb1);
            iv_status.setVisibility(View.VISIBLE);
        }else {
            iv_status.setVisibility(View.GONE);
        }
        tv_live_title.setText(bean.getTitle());
    }
}
