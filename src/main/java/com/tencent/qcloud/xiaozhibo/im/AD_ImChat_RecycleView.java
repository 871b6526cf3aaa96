/*
 * Adapter that shows a live-room chat list in a RecyclerView, with each BN_Message rendered as
 * either a system notice or a person's message. getItemViewType picks the kind from the message's
 * cmd, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills its text. The
 * message list is held by reference, not copied, so addItem, removeItem and getData all work on
 * the caller's list. Those who change the list directly must call notification or a notify method
 * afterwards.
 */
package com.tencent.qcloud.xiaozhibo.im;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.R;

import java.util.List;

/**
 * im聊天界面的适配器
 */

public class AD_ImChat_RecycleView extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list passed to the constructor, used directly; every position argument indexes into it.
     */
    private List<BN_Message> data;
    private MyItemClickListener myItemClickListener;
    private RecyclerView recyclerview;

    private Context mContext;

    /**
     * Starts true; when false, notification does nothing, so a full-list refresh can be held back.
     */
    protected boolean refreshAll=true;

    public AD_ImChat_RecycleView(Context context, RecyclerView recyclerview, List<BN_Message> data){
        this.recyclerview=recyclerview;
        this.mContext = context;
        this.data = data;
    }

    public void setMyItemClickListener(MyItemClickListener myItemClickListener){
        this.myItemClickListener=myItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,final int viewType){
        View view;

        RecyclerView.ViewHolder holder;

        // Only IM_SYSTEM_MSG gets the system layout; any other view type falls back to the person
        // layout.
        if(viewType==IMsgViewType.IM_SYSTEM_MSG){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_im_system_part,parent,false);
            holder = new SystemViewholder(view,myItemClickListener);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.item_im_person_part_2,parent,false);
            holder = new PersonViewholder(view,myItemClickListener);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
        BN_Message item = data.get(position);


        if(holder instanceof PersonViewholder){
            PersonViewholder holder1 = (PersonViewholder) holder;

//显示昵称+聊天内容
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Offset where the message text begins; it stays 0 when there is no nickname.
            int start = 0;

            Log.i("imadapter","nickname "+item.getUserName()+" , msg "+item.getMsg());

            if (!TextUtils.isEmpty(item.getUserName())) {
                builder.append(item.getUserName().trim());
                builder.append(":");

                // The orange span covers the trimmed name plus the colon, e.g. name " Tom " gives
                // "Tom:" with span 0 to 4, and the message then starts at offset 4.
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.oragle_color)), start, start + item.getUserName().trim().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                start += item.getUserName().trim().length() + 1;
            }

            if (!TextUtils.isEmpty(item.getMsg())) {
                builder.append(item.getMsg().trim());

                // The message span runs from start over the trimmed message length, so it matches
                // exactly the text appended just above.
                builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_05)),start, start + item.getMsg().trim().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder1.tv_im_message.setText(builder);

        }else if(holder instanceof SystemViewholder){

            // For a join message (cmd "2") the item's own msg is overwritten with the user name
            // plus "joined the live room", so the shared list entry is changed on every bind.
            if(item.getCmd().equals("2")){
                item.setMsg(item.getUserName()+"加入了直播间");
            }

            SystemViewholder holder2 = (SystemViewholder) holder;

            holder2.tv_im_system_message.setText(item.getMsg());

            holder2.tv_im_system_message.setTextColor(mContext.getResources().getColor(R.color.oragle_color));
        }
    }

    @Override
    public int getItemCount(){
        return data.size();
    }

    @Override
    public int getItemViewType(int position){
        BN_Message item = data.get(position);

        // cmd "2", "-1" and "6" are shown as system notices; every other cmd is shown as a
        // person's message.
        if(item.getCmd().equals("2") || item.getCmd().equals("-1") || item.getCmd().equals("6")){
            return IMsgViewType.IM_SYSTEM_MSG;
        }else{
            return IMsgViewType.IM_PERSON_MSG;
        }
    }

    class PersonViewholder extends RecyclerView.ViewHolder
                            implements View.OnClickListener{

        private TextView tv_im_message;
        private MyItemClickListener mListener;

        public PersonViewholder(View itemView,MyItemClickListener listener){
            super(itemView);

            mListener=listener;

            tv_im_message = (TextView) itemView.findViewById(R.id.tv_im_message);
            tv_im_message.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){
            if(mListener != null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }


    class SystemViewholder extends RecyclerView.ViewHolder
                            implements View.OnClickListener{

        private TextView tv_im_system_message;
        private MyItemClickListener mListener;

        public SystemViewholder(View itemView,MyItemClickListener listener){
            super(itemView);

            mListener=listener;

            // The system layout is expected to hold a view with the same id tv_im_message as the
            // person layout.
            tv_im_system_message = (TextView) itemView.findViewById(R.id.tv_im_message);
            tv_im_system_message.setOnClickListener(this);
        }

        @Override
        public void onClick(View v){
            if(mListener != null){
                // Reports the position this holder has when the click happens, not when it was
                // bound.
                mListener.onItemClick(v,getPosition());
            }
        }
    }

    /**
     * Scrolls so the target item ends up at the top. Targets above or below the visible range just
     * use scrollToPosition. For a visible target, getChildAt takes the index among visible
     * children, e.g. firstItem 5 and position 7 give child 2, and scrolling by its top moves it up
     * to the top edge.
     */
    private void moveToPosition(int position, LinearLayoutManager layoutManager, RecyclerView mRecyclerView){
        int firstItem=layoutManager.findFirstVisibleItemPosition();
        int lastItem=layoutManager.findLastVisibleItemPosition();

        if(position<=firstItem){
            mRecyclerView.scrollToPosition(position);
        }else if(position<=lastItem){
            int top=mRecyclerView.getChildAt(position-firstItem).getTop();
            mRecyclerView.scrollBy(0,top);
        }else{
            mRecyclerView.scrollToPosition(position);
        }
    }

    public int getScollYDistance(){
        LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerview.getLayoutManager();
        int position=layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView=layoutManager.findViewByPosition(position);
        int itemHeight=firstVisiableChildView.getHeight();
        // Estimates the scrolled distance by assuming every item is as tall as the first visible
        // one, e.g. position 3, height 100 and top -40 give 340.
        return position*itemHeight-firstVisiableChildView.getTop();
    }

    /**
     * 根据refreshAll决定是否刷新整个列表
     */
    public void notification(){
        if(refreshAll){
            notifyDataSetChanged();
        }
    }

    public void addItem(BN_Message data) {
        this.data.add(data);
        // The new item is always appended, so its index is size - 1 after the add.
        notifyItemInserted(this.data.size() - 1);
        notifyItemRangeChanged(this.data.size() - 1, 1);
    }

    public void removeItem(int position){
        this.data.remove(position);
        // Items after the removed position shift up by one, so earlier positions held by callers
        // become stale.
        notifyItemRemoved(position);
    }

    public List<BN_Message> getData(){
        return this.data;
    }

    public boolean isRefreshAll(){
        return refreshAll;
    }

    public void setRefreshAll(boolean refreshAll){
        this.refreshAll=refreshAll;
    }

    public interface IMsgViewType{
        int IM_PERSON_MSG = 0;

        /**
         * Value returned by getItemViewType and checked in onCreateViewHolder to choose the system
         * layout.
         */
        int IM_SYSTEM_MSG = 2;
    }

}
