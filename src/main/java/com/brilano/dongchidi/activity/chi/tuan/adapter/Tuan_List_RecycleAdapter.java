/*
 * RecyclerView adapter that shows group-buy products as cards with cover, name, remark, spec, sold
 * count, group price and a struck-through original price. Data comes in through setItems or
 * addItems, which fill an internal list and pick either a ranged insert notice or a full refresh.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. Tapping the
 * card opens the product's H5 detail page, while the holder separately reports row clicks to the
 * OnItemActionListener. Covers are resized once loaded so they span one of two columns and keep
 * the bitmap's aspect ratio.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class Tuan_List_RecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Owned by the adapter; setItems and addItems copy entries into it instead of keeping the
     * caller's list.
     */
    private List<BN_TeamBuyVo> items;
    private OnItemActionListener listener;

    public Tuan_List_RecycleAdapter(Context context,OnItemActionListener listener) {
        this.context = context;
        items = new ArrayList<BN_TeamBuyVo>();
        this.listener = listener;
    }

    /**
     * Clears first and then reuses addItems; with the list now empty, old is 0, so a full refresh
     * is always sent.
     */
    public void setItems(List<BN_TeamBuyVo> items) {
        this.items.clear();

        addItems(items);
    }

    /**
     * Appends the items, then notifies the view. For example, with 10 items present and 5 added,
     * notifyItemRangeInserted(10, 5) covers positions 10 to 14. An empty list before the call, or
     * nothing added, leads to notifyDataSetChanged instead. A null argument throws
     * NullPointerException at items.size().
     */
    public void addItems(List<BN_TeamBuyVo> items) {
        int old = this.items.size();
        int add = items.size();
        this.items.addAll(items);

        if (old > 0 && add > 0) {
            notifyItemRangeInserted(old, add);
        }else
            notifyDataSetChanged();
    }

    public Tuan_List_ViewHolder createHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_product_list, parent, false);
        Tuan_List_ViewHolder holder = new Tuan_List_ViewHolder(view, listener);

        return holder;
    }

    /**
     * Fills one card from items at posion and records that position on the holder.
     */
    public void bindHolder(Tuan_List_ViewHolder holder, final int posion) {
        holder.position = posion;

        final BN_TeamBuyVo item = items.get(posion);

        //设置图片
        ImageLoadCallback cb = createImageCallback(context, holder.productImage, 2
                , (int) (10 * ScreenUtil.getDensity(context)));

        // The callback is built for 2 columns with 10dp of horizontal margin converted to pixels,
        // so the shown width is (screen width - margin) / 2. For example, a 1080px screen at
        // density 3 gives (1080 - 30) / 2 = 525px.
        ImageLoader.getInstance().getLoader().displayImage(context, item.getProductCover(), holder.productImage, cb);

        //设置标题
        holder.productName.setText(item.getProductName());

        //设置推荐内容
        holder.remarkText.setText(item.getProductRemark());

        //商品描述
        holder.specText.setText(item.getProductSpec());

        //已售数量
        holder.saidCountText.setText(context.getResources().getString(R.string.product_paid_count, item.getTeamBuyQty()));

        //设置售卖
        holder.priceText.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(item.getTeamBuyPrice()));
        // The original price gets a strike-through below, added to the paint's existing flags.
        holder.oldPriceText.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(item.getProductPrice()));

        //添加分割线
        holder.oldPriceText.getPaint().setFlags(holder.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //设置事件
        holder.recommendCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail URL is H5_BASE_URL followed by "tuanDetail/" and the team-buy ID, and
                // the product name is passed along with it.
                H5_PageForward.h5ForwardToH5Page(context
                        , AppConstants.H5_BASE_URL+"tuanDetail/"+item.getTeamBuyID()
                        , item.getProductName()
                        , 2023, true);
            }
        });
    }

    @Override
    public int getItemCount() {

        return items.size();
    }


    /**
     * One view type only; the inherited implementation returns 0 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a Tuan_List_ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Tuan_List_ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    /**
     * Returns the live internal list, not a copy; changing it without a notify call leaves the
     * RecyclerView out of step.
     */
    public List<BN_TeamBuyVo> getItems() {
        return items;
    }


    /**
     * row is the number of columns, and width is the total horizontal margin in pixels, subtracted
     * from the screen width before dividing.
     */
    protected ImageLoadCallback createImageCallback(final Context context, final ImageView imageView, final int row, final int width) {
        return new ImageLoadCallback() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                // Load failures are ignored, and a null bitmap leaves the layout params as they
                // were.
                if (bitmap != null) {

                    int bp_width = bitmap.getWidth();
                    int bp_height = bitmap.getHeight();

                    int showwidth = 0;
                    if (context != null) {
                        // Without a context, 1280px is used as the shown width.
                        showwidth = (ScreenUtil.getScreenWidth(context) - width) / row;
                    } else {
                        showwidth = 1280;
                    }

                    //计算出比例
                    float zoom = (float) showwidth / (float) bp_width;
                    // Height scales by the same factor as width: a 600x400 bitmap shown at 525px
                    // gives zoom 0.875 and a height of 350. The params type must match the parent;
                    // for any other parent nothing is changed. New params replace those from the
                    // layout file, so margins set there, and in a RelativeLayout its position
                    // rules, are not carried over.
                    ViewGroup.MarginLayoutParams lp = null;
                    if (imageView.getParent() instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(showwidth, (int) ((zoom / 1) * bp_height));

                    } else if (imageView.getParent() instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(showwidth, (int) ((zoom / 1) * bp_height));
                    } else if (imageView.getParent() instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(showwidth, (int) ((zoom / 1) * bp_height));
                    }

                    if (lp != null) {
                        imageView.setLayoutParams(lp);
                    }
                }
            }
        };
    }

}
