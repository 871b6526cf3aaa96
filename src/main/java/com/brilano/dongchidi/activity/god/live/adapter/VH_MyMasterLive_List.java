/*
 * Fills one live row from a BN_MasterLive with the cover, start time, title and a status badge,
 * plus share and delete controls. Those controls don't act here; they post
 * ET_MasterLiveSpecialLogic events on the default EventBus. Delete opens a confirmation dialog,
 * and its confirming button posts the delete event with the row position. Delete and its divider
 * show only when the author reports isSelf. Listeners are replaced on every bind, so a reused
 * holder acts on its current item.
 */
package com.brilano.dongchidi.activity.god.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_MyMasterLive_List extends ImageViewHolder {
    private Context context;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;

    @BindView(R.id.iv_live_bg)
    ImageView iv_live_bg;
    @BindView(R.id.tv_live_start_time)
    TextView tv_live_start_time;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.view_mylive_line)
    View view_mylive_line;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    CustomDialog dialog;

    /**
     * Casts the untyped item, and anything other than BN_MasterLive throws ClassCastException.
     */
    @Override
    public void setData(int position, Object data) {
        bindData(position, (BN_MasterLive) data);
    }

    public VH_MyMasterLive_List(Context context) {
        this.context = context;
    }

    public void bindData(final int position, final BN_MasterLive item) {
        String urlStr = item.getCover();
        ImageLoader.getInstance().getLoader().displayImage(context, urlStr, iv_live_bg, R.drawable.live_big_bg);
        // The start time is shown as getStartTime returns it, with no formatting here.
        tv_live_start_time.setText(item.getStartTime());
        tv_live_title.setText(item.getTitle());

        // States 4 and 1 pick different badges, and any other state hides it. Each branch sets the
        // visibility, so a reused row keeps no stale badge.
        if (item.getState() == 4) {
            iv_status.setImageResource(R.drawable.sp2);
            iv_status.setVisibility(View.VISIBLE);
        } else if (item.getState() == 1) {
            iv_status.setImageResource(R.drawable.sp1);
            iv_status.setVisibility(View.VISIBLE);
        } else {
            iv_status.setVisibility(View.GONE);
        }
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && item.getAuthor() != null) {
                    // The share event carries the author and the item's bizcode. With no author
                    // nothing is posted.
                    ET_MasterLiveSpecialLogic e = new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_SHOW_SHARE_VIEW, item.getAuthor());
                    e.bizcode=item.getBizCode();
                    EventBus.getDefault().post(e);
                }
            }
        });
        // Delete and its divider show only for the user's own lives. With no author, they are
        // hidden.
        if (item != null && item.getAuthor() != null) {
            if (item.getAuthor().isSelf()) {
                rl_delete.setVisibility(View.VISIBLE);
                view_mylive_line.setVisibility(View.VISIBLE);
            } else {
                rl_delete.setVisibility(View.GONE);
                view_mylive_line.setVisibility(View.GONE);
            }
        } else {
            rl_delete.setVisibility(View.GONE);
            view_mylive_line.setVisibility(View.GONE);
        }
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and stored in the shared field, so both button
                // listeners can dismiss it.
                dialog = DialogHelper.getInstance(context).showStyledDialog(null, null,context.getResources().getString(R.string.sure_to_delete), context
                        .getResources().getString(R.string.cancel), context
                        .getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null && item.getAuthor() != null) {
                            // The delete event also carries the position captured at bind time, so
                            // a subscriber can tell which row to remove.
                            ET_MasterLiveSpecialLogic e = new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_DELETE_SHARE_VIEW, item.getAuthor());
                            e.bizcode=item.getBizCode();
                            e.position=position;
                            EventBus.getDefault().post(e);
                        }
                        // The dialog closes even when no event was posted because the author was
                        // missing.
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }
}
