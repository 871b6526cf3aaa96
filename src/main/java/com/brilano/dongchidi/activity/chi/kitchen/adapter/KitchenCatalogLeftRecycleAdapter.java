/*
 * Feeds the left-hand catalog list, where each row shows a BN_FoodCatalog name colored by whether
 * that item is selected. Taps are forwarded with the row position to the OnItemActionListener
 * given at construction. setData replaces the rows and appendData adds to them, and both notify
 * the RecyclerView.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class KitchenCatalogLeftRecycleAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This adapter owns the list, and getData returns the same list object, so callers that change
     * it must notify the adapter themselves.
     */
    private List<BN_FoodCatalog> items;


    private OnItemActionListener listener;

    public KitchenCatalogLeftRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        items = new ArrayList<>();

        this.listener = listener;
    }

    public void setData(List<BN_FoodCatalog> oItems) {
        items.clear();
        appendData(oItems);
    }

    public void appendData(List<BN_FoodCatalog> oItems) {
        // Both sizes are read before addAll, and oItems must not be null; for example, 5 existing
        // rows plus 3 new ones gives notifyItemRangeInserted(5, 3).
        int length = this.items.size();
        int newLength = oItems.size();
        this.items.addAll(oItems);

        if (length > 0 && newLength > 0) {
            this.notifyItemRangeInserted(length, newLength);
        } else {
            // Taken when the list was empty before, which includes every setData call after clear,
            // or when the batch is empty; a full refresh replaces the range insert.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row is created by onCreateLeftViewHolder.
        return (RecyclerView.ViewHolder) onCreateLeftViewHolder(parent,viewType);
    }

    public KitchenCatalogLeftViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_food_catalog_2, parent, false);
        return new KitchenCatalogLeftViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLeftViewHolder((KitchenCatalogLeftViewHolder) holder,position);
    }

    public void bindLeftViewHolder(KitchenCatalogLeftViewHolder viewHolder, int position) {
        viewHolder.position = position;
        BN_FoodCatalog item = items.get(position);
        viewHolder.nameText.setText(item.getName());

        // Selected rows get color_06 text on color_05 and others get color_01 on color_11; both
        // branches set both colors, so a recycled row never keeps stale colors.
        if (item.isSelect()){
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_06));
            viewHolder.nameText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }else {
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.color_01));
            viewHolder.nameText.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<BN_FoodCatalog> getData(){
        return items;
    }

}
