/*
 * Feeds a RecyclerView with a list of BN_OrderBody items, each row inflated from item_find_content
 * into a FindContentViewHolder that looks up its note-card views once when created. A tap on a row
 * goes from the holder's onClick to the shared OnItemActionListener, along with the holder's
 * adapter position. The adapter owns the list, but callers can also read or swap it directly.
 * addItem and removeItem send their own notifications, while refresh redraws only when autoNotify
 * is set.
 */
package com.brilano.dongchidi.activity.chi.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class AD_Find_RecycleView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    // data source
    private List<BN_OrderBody> items = new ArrayList<BN_OrderBody>();

    // item click listener
    private OnItemActionListener listener;

    /**
     * Only refresh checks this flag; addItem and removeItem notify whether it is set or not.
     */
    protected boolean autoNotify = true;

    private RecyclerView recyclerView;
    /**
     * Each holder receives the listener when it is created and keeps it, so holders that already
     * exist keep the old listener after this is called.
     */
    public void setItemClickListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public AD_Find_RecycleView(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FindContentViewHolder holder;
        // Passing parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_content, parent, false);
        holder = new FindContentViewHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView and must match the current list, so changes made
        // through getItems or setItems need a notify before the next layout.
        BN_OrderBody item = items.get(position);
        FindContentViewHolder viewHolder = (FindContentViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's view references so the findViewById lookups run once per inflated row
     * instead of on every bind.
     */
    class FindContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemActionListener listener;

        // 用户icon
        private ImageView userIcon;
        // 用户类型icon，如 达人 icon
        private ImageView userTypeIcon;
        // 用户昵称
        private TextView nickname;
        // 发表笔记时间
        private TextView noteTime;
        // 笔记标题
        private TextView noteTitle;
        // 笔记图片1
        private ImageView image1;
        // 笔记图片1上的视频icon
        private ImageView video1Icon;
        // 笔记图片2
        private ImageView image2;
        // 笔记图片2上的视频icon
        private ImageView video2Icon;
        // 笔记图片3
        private ImageView image3;
        // 笔记图片3上的视频icon
        private ImageView video3Icon;
        // 定位位置
        private TextView location;
        // 消息视图布局
        private LinearLayout msgLayout;
        // 评论数
        private TextView msgCount;
        // 喜欢视图布局
        private LinearLayout likeLayout;
        // 心数
        private TextView likeCount;


        public FindContentViewHolder(View itemView, OnItemActionListener listener) {
            super(itemView);
            // The whole row view is the click target, and this holder handles the tap.
            itemView.setOnClickListener(this);
            this.listener = listener;
            userIcon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            userTypeIcon = (ImageView) itemView.findViewById(R.id.iv_user_type);
            nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            noteTime = (TextView) itemView.findViewById(R.id.tv_note_time);
            noteTitle = (TextView) itemView.findViewById(R.id.tv_note_title);
            image1 = (ImageView) itemView.findViewById(R.id.iv_img_1);
            video1Icon = (ImageView) itemView.findViewById(R.id.iv_img_video_1);
            image2 = (ImageView) itemView.findViewById(R.id.iv_img_2);
            video2Icon = (ImageView) itemView.findViewById(R.id.iv_img_video_2);
            image3 = (ImageView) itemView.findViewById(R.id.iv_img_3);
            video3Icon = (ImageView) itemView.findViewById(R.id.iv_img_video_3);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            msgLayout = (LinearLayout) itemView.findViewById(R.id.ll_msg);
            msgCount = (TextView) itemView.findViewById(R.id.tv_msg_count);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_like);
            likeCount = (TextView) itemView.findViewById(R.id.tv_like_count);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getPosition can return -1 while the row is being removed or laid out, and the
                // listener receives that value unchecked.
                listener.onItemAction(view, getPosition());
            }
        }
    }

    /**
     * Redraws every row, but does nothing while autoNotify is false; a caller batching changes can
     * turn it off, make the edits, then turn it on and call refresh.
     */
    public void refresh() {
        if (autoNotify) {
            notifyDataSetChanged();
        }
    }

    public void addItem(BN_OrderBody body) {
        items.add(body);
        // The item is appended at the end: with 3 items before the call, index 3 is reported as
        // inserted and rows from index 3 onward are marked changed.
        notifyItemInserted(items.size() - 1);
        notifyItemRangeChanged(items.size() - 1, items.size());
    }

    public void removeItem(int position) {
        // position must be within the list or List.remove throws, and in that case no removal is
        // reported.
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, not a copy; edits made through it reach the adapter without any
     * notify.
     */
    public List<BN_OrderBody> getItems() {
        return items;
    }

    /**
     * Replaces the list reference without notifying, so call refresh afterwards with autoNotify
     * on; a null list would make getItemCount throw.
     */
    public void setItems(List<BN_OrderBody> items) {
        this.items = items;
    }

    public boolean isAutoNotify() {
        return autoNotify;
    }

    public void setAutoNotify(boolean autoNotify) {
        this.autoNotify = autoNotify;
    }
}
