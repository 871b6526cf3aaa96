/*
 * Backs the left column of a catalog screen, where each row shows one catalog name. Rows are
 * highlighted when their catalog reports itself selected. Callers fill the list through
 * replaceData or appendData. Row views are built by inflateViewHolder and filled by bindItem,
 * which the RecyclerView callbacks delegate to. Taps go through the shared OnItemActionListener,
 * which each holder receives.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class TuanCatalogLeftRecycleAdapter extends RecyclerView.Adapter {

    /**
     * This is the adapter's own list. getCatalogs hands out this same list, so edits made by
     * callers change what is displayed.
     */
    private List<BN_TuanCatalog> catalogs;
    private Context context;

    private OnItemActionListener listener;

    public TuanCatalogLeftRecycleAdapter(Context mContext, OnItemActionListener listener) {
        this.context=mContext;
        catalogs = new ArrayList<BN_TuanCatalog>();
        this.listener = listener;
    }

    /**
     * Clearing first leaves the original count at zero, so appendData always falls back to a full
     * refresh here.
     */
    public void replaceData(List<BN_TuanCatalog> newCatalogs) {
        this.catalogs.clear();
        appendData(newCatalogs);
    }

    public void appendData(List<BN_TuanCatalog> newCatalogs) {
        int originalCount = this.catalogs.size();
        int addCount = newCatalogs.size();
        this.catalogs.addAll(newCatalogs);
        // A range insert is announced only when rows already existed and new ones arrived. For
        // example, with 3 existing rows and 2 new ones, the call is notifyItemRangeInserted(3, 2).
        // Empty-to-filled and zero-length additions do a full notifyDataSetChanged instead. A null
        // list throws at size() before anything is added.
        if (originalCount > 0 && addCount > 0)
            notifyItemRangeInserted(originalCount, addCount);
        else
            notifyDataSetChanged();
    }

    public TuanCatalogLeftViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        TuanCatalogLeftViewHolder viewHolder;
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_catalog_2, parent,
                false);
        viewHolder = new TuanCatalogLeftViewHolder(view,listener);
        return viewHolder;
    }

    /**
     * Both branches set the text colour and the background colour. This means a holder bound again
     * always matches its catalog's current selection state. Selected rows use color_06 on
     * color_05; other rows use color_01 on color_11.
     */
    public void bindItem(TuanCatalogLeftViewHolder holder, int position) {
        holder.position = position;
        BN_TuanCatalog catalog = catalogs.get(position);
        holder.nameView.setText(catalog.getName());
        if(catalog.isSelect()){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_06));
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }else{
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_01));
            holder.nameView.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        }
    }




    public int getItemCount() {
        return catalogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the live list, not a copy. Toggling a catalog's selection through it appears on
     * screen only after the caller triggers a notify call.
     */
    public List<BN_TuanCatalog> getCatalogs() {
        return catalogs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TuanCatalogLeftViewHolder) holder,position);
    }
}
