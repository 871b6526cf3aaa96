/*
 * Backs the right column of a catalog screen, which mixes three kinds of rows in one list: catalog
 * title headers, catalog background images and team-buy product cards. getItemViewType classifies
 * each BN_TuanCatalogItem. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder picks what to fill by checking the holder's class. Callers load rows through
 * replaceData or appendData. Taps on product and background rows reach the shared
 * OnItemActionListener with the adapter position.
 */
package com.brilano.dongchidi.activity.chi.tuan.search.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalogItem;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class TuanCatalogRightRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Holds title, background and product entries in display order. Each entry's flags decide its
     * row type.
     */
    private List<BN_TuanCatalogItem> items;

    private OnItemActionListener listener;

    public TuanCatalogRightRecycleAdapter(Context mContext, OnItemActionListener listener) {
        this.context=mContext;
        items = new ArrayList<BN_TuanCatalogItem>();
        this.listener = listener;
    }

    /**
     * Clearing first makes appendData see an original count of zero, so the whole list is
     * refreshed.
     */
    public void replaceData(List<BN_TuanCatalogItem> newFoods) {
        this.items.clear();
        appendData(newFoods);
    }

    public void appendData(List<BN_TuanCatalogItem> newItems) {
        int originalCount = this.items.size();
        int addCount = newItems.size();
        this.items.addAll(newItems);
        // Only an addition to a non-empty list is announced as a range insert. For example, with 5
        // existing items and 3 new ones, the call is notifyItemRangeInserted(5, 3). An empty
        // starting list or an empty addition triggers notifyDataSetChanged.
        if (originalCount > 0 && addCount > 0)
            notifyItemRangeInserted(originalCount, addCount);
        else
            notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any view type other than title or product falls through to the background layout. The
        // ItemType constants must therefore match getItemViewType exactly.
        if(viewType==ItemType.TYPE_TITLE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expend_product_title_head, parent,
                    false);
            // Title holders get a null listener, so taps on section headers are ignored.
            holder = new TitleViewHolder(view, null);
        }else if(viewType==ItemType.TYPE_PRODUCT){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_product_list_catalog, parent,
                    false);
            holder = new ProductViewHolder(view,listener);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_product_list_catalog_bg, parent,
                    false);
            holder = new BgViewHolder(view,listener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, which was chosen from this item's view type, decides which part of
        // the item is read.
        BN_TuanCatalogItem item = items.get(position);
        if(holder instanceof TitleViewHolder){
            // Title rows and background rows both read the catalog from getTitle(); only product
            // rows read getFood().
            BN_TuanCatalog catalog=item.getTitle();
            TitleViewHolder viewHolder=(TitleViewHolder)holder;
            viewHolder.titleView.setText(catalog.getName());
        }else if(holder instanceof ProductViewHolder){
            BN_TeamBuyVo food=item.getFood();
            ProductViewHolder viewHolder=(ProductViewHolder)holder;
            ImageLoader.getInstance().getLoader().displayImage(context, food.getProductCover(), viewHolder.productImage, R.drawable.bg_nomal_two );
            viewHolder.descView.setText(food.getProductSpec());
            viewHolder.nameView.setText(food.getProductName());
            viewHolder.remarkView.setText(food.getProductRemark());
            // The price colour is set on every bind rather than once in the holder.
            viewHolder.priceView.setTextColor(context.getResources().getColor(R.color.color_06));
            // Both prices get the money_tag string as a prefix to the PriceFormatter output. The
            // original price is the product price, and the shown price is the team-buy price.
            viewHolder.originalPriceView.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getProductPrice()));
            // OR-ing the strike-through bit keeps the paint's other flags. Repeating it on later
            // binds leaves the flags unchanged.
            viewHolder.originalPriceView.getPaint().setFlags(viewHolder.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.priceView.setText(context.getResources().getString(R.string.money_tag) +PriceFormatter.formatPrice(food.getTeamBuyPrice()));
        }else{
            BN_TuanCatalog catalog=item.getTitle();
            BgViewHolder viewHolder=(BgViewHolder)holder;
            // Background rows show the catalog's image URL, with img_default_list as the
            // placeholder.
            ImageLoader.getInstance().getLoader().displayImage(context, catalog.getImgUrl(), viewHolder.imageView, R.drawable.img_default_list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BN_TuanCatalogItem item=this.items.get(position);
        // The title flag is checked before the background flag, so an item with both flags set
        // becomes TYPE_TITLE. An item with neither flag is treated as a product.
        return item.isTitle()?ItemType.TYPE_TITLE:item.isBg()?ItemType.TYPE_BG:ItemType.TYPE_PRODUCT;
    }

    /**
     * Returns the live backing list; callers that change it must trigger the notify calls
     * themselves.
     */
    public List<BN_TuanCatalogItem> getItems() {
        return items;
    }


    /**
     * Header row holder that shows the catalog name in tv_title.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemActionListener listener;

        private TextView titleView;

        public TitleViewHolder(View itemView, final OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onClick(View v) {
            // The adapter passes null here, so this branch never reports title taps from that
            // adapter.
            if (listener != null)
                listener.onItemAction(v, getPosition());
        }
    }

    /**
     * Product card holder. It looks up the image, name, spec, remark, price and original price
     * views once, so that binding only sets their contents.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private OnItemActionListener listener;

        private ImageView productImage;

        private TextView priceView;

        private TextView remarkView;

        private TextView nameView;

        private TextView descView;

        private TextView originalPriceView;

        public ProductViewHolder(View itemView, final OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;

            productImage = (ImageView)itemView.findViewById(R.id.iv_product);
            priceView = (TextView) itemView.findViewById(R.id.tv_product_price);
            remarkView = (TextView) itemView.findViewById(R.id.tv_product_remark);
            nameView = (TextView) itemView.findViewById(R.id.tv_product_name);
            descView = (TextView) itemView.findViewById(R.id.tv_product_desc);
            originalPriceView = (TextView) itemView.findViewById(R.id.tv_product_orgian_price);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemAction(v, getPosition());
        }
    }

    /**
     * Background row holder that shows a single catalog image in iv_hot.
     */
    class BgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemActionListener listener;

        private ImageView imageView;

        public BgViewHolder(View itemView, final OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            imageView = (ImageView) itemView.findViewById(R.id.iv_hot);
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemAction(v, getPosition());
        }
    }

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder. They must stay distinct so
     * that each row maps to a single layout.
     */
    public interface ItemType {
        int TYPE_TITLE =0;
        int TYPE_PRODUCT = 1;
        int TYPE_BG=2;
    }
}
