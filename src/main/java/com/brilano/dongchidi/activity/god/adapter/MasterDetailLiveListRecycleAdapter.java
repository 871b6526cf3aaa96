/*
 * Lists BN_MasterLive entries inflated from item_mymasterlive_list, and uses the same setData and
 * appendData refresh rules as the other adapter in this package. Each bind loads the cover, start
 * time and title, maps the state to a status image, and attaches share and delete handlers. Those
 * handlers act only by posting ET_MasterLiveSpecialLogic events to the default EventBus with the
 * author and bizcode attached. Deletion first asks for confirmation in a dialog kept in one field
 * shared by all rows.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.OnItemActionListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MasterDetailLiveListRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BN_MasterLive> items;
    private OnItemActionListener clickListener;

    public MasterDetailLiveListRecycleAdapter(Context context, OnItemActionListener clickListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.clickListener = clickListener;
    }

    public void setData(List<BN_MasterLive> data) {
        items.clear();
        appendData(data);
    }

    /**
     * A range insert is reported only when appending a non-empty batch to existing rows; any other
     * case gives a full refresh.
     */
    public void appendData(List<BN_MasterLive> data) {
        int positionStart = items.size();
        int itemCount = data.size();
        items.addAll(data);
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MasterDetailLiveListViewHolder) holder, position);
    }

    public MasterDetailLiveListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mymasterlive_list, parent, false);
        return new MasterDetailLiveListViewHolder(itemView, clickListener);
    }

    public void bindViewHolder(MasterDetailLiveListViewHolder holder, final int position) {
        holder.position = position;
        final BN_MasterLive live = items.get(position);
        ImageLoader.getInstance().getLoader().displayImage(context, live.getCover(), holder.coverImage, R.drawable.live_big_bg);
        holder.startTimeText.setText(live.getStartTime());
        holder.titleText.setText(live.getTitle());
        // State 4 shows sp2 and state 1 shows sp1; any other state hides the image, so a recycled
        // row drops its old badge.
        if (live.getState() == 4) {
            holder.statusImage.setImageResource(R.drawable.sp2);
            holder.statusImage.setVisibility(View.VISIBLE);
        } else if (live.getState() == 1) {
            holder.statusImage.setImageResource(R.drawable.sp1);
            holder.statusImage.setVisibility(View.VISIBLE);
        } else {
            holder.statusImage.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so that it captures this row's item; sharing needs
        // an author and does nothing without one.
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (live != null && live.getAuthor() != null) {
                    ET_MasterLiveSpecialLogic item = new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_SHOW_SHARE_VIEW, live.getAuthor());
                    item.bizcode = live.getBizCode();
                    EventBus.getDefault().post(item);
                }

            }
        });
        // The delete button and its divider appear only when the author isSelf; a missing author
        // hides both.
        if (live != null && live.getAuthor() != null) {
            if (live.getAuthor().isSelf()) {
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.deleteLayout.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            }
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        }
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is sure_to_delete; one listener only dismisses, and the other posts
                // the delete event and then dismisses. The dialog is stored in the shared field so
                // both listeners can reach it.
                dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, context.getResources().getString(R.string.sure_to_delete),
                        context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (live != null && live.getAuthor() != null) {
                                    ET_MasterLiveSpecialLogic item = new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_DELETE_SHARE_VIEW, live.getAuthor());
                                    item.bizcode = live.getBizCode();
                                    // position is the value captured at bind time, so the
                                    // subscriber gets the row index as of this row's last bind.
                                    item.position = position;
                                    EventBus.getDefault().post(item);
                                }
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });
    }

    /**
     * Shared by all rows and overwritten each time a delete dialog opens; the listeners dismiss
     * whichever dialog the field holds at the moment of the click.
     */
    CustomDialog dialog;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base value is 0 everywhere, so there is a single view type.
        return super.getItemViewType(position);
    }

    /**
     * Returns the backing list itself; this adapter does not report changes made through it.
     */
    public List<BN_MasterLive> getItems() {
        return items;
    }

}
