/*
 * Keeps a list of BN_MasterLive items for a person's note list and announces changes to the
 * RecyclerView. createItemViewHolder inflates item_person_note_list and hands the shared click
 * listener to each holder, and bindItem records the row's position on the holder and reads the
 * item at that position.
 */
package com.brilano.dongchidi.activity.chi.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class PersonNoteListRecycleAdapter extends RecyclerView.Adapter {

    private List<BN_MasterLive> items = new ArrayList<BN_MasterLive>();
    private Context context;
    private OnItemActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PersonNoteListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PersonNoteListRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        this.items = new ArrayList<BN_MasterLive>();
        this.listener = listener;
    }

    /**
     * Clearing first leaves preItemSize at 0 in appendItems, so a replace always ends in a full
     * notifyDataSetChanged.
     */
    public void replaceItems(List<BN_MasterLive> items) {
        this.items.clear();
        appendItems(items);
    }

    public void appendItems(List<BN_MasterLive> items) {
        int preItemSize = this.items.size();
        int itemSize = items.size();
        this.items.addAll(items);
        // Adding 5 items to 20 already shown gives notifyItemRangeInserted(20, 5), which adds rows
        // 20 to 24; if either count is 0 the whole list is refreshed instead.
        if (preItemSize > 0 && itemSize > 0){
            notifyItemRangeInserted(preItemSize, itemSize);
        }else {
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the base adapter's type, 0 for every position, so all rows share the one note layout.
     */
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public PersonNoteListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_note_list, parent, false);
        PersonNoteListViewHolder holder = new PersonNoteListViewHolder(itemView, listener);
        return holder;
    }

    public void bindItem(PersonNoteListViewHolder holder, int position) {
        holder.position = position;
        BN_MasterLive item = items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<BN_MasterLive> getItems() {
        return this.items;
    }
}
