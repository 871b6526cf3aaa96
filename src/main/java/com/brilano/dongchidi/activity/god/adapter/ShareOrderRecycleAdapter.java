/*
 * Shows shared orders as recycler rows and lets the caller replace or extend them. setData clears
 * the list and hands off to appendData, which sends a ranged insert only when both the old list
 * and the new batch are non-empty and otherwise refreshes everything. Each bind fills one row from
 * a BN_Order_Share_Content: icon, time, remark, lottery name and issue. It then picks one of two
 * money layouts by isDiPlan, picks a status badge by state with isJh taking precedence, and shows
 * like and comment counts. Because holders are reused, every visibility in the money section is
 * set on each path.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class ShareOrderRecycleAdapter extends RecyclerView.Adapter<ShareOrderViewHolder> {
    /**
     * Backing list for every row, changed through the adapter only by setData and appendData.
     */
    private List<BN_Order_Share_Content> items;
    private Context context;
    private OnItemActionListener itemClickListener;

    public ShareOrderRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.itemClickListener = listener;
    }

    /**
     * Clearing first makes appendData see a start of 0, so replacing always ends in
     * notifyDataSetChanged. The list must not be null.
     */
    public void setData(List<BN_Order_Share_Content> list) {
        items.clear();
        appendData(list);
    }

    /**
     * For example, 10 rows plus 5 gives notifyItemRangeInserted(10, 5). An empty old list or an
     * empty batch falls back to a full refresh.
     */
    public void appendData(List<BN_Order_Share_Content> list) {
        int start = items.size();
        int itemCount = list.size();
        items.addAll(list);
        if (start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public ShareOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_masterdetail_find_order_share, parent, false);
        return new ShareOrderViewHolder(itemView, itemClickListener);

    }

    @Override
    public void onBindViewHolder(ShareOrderViewHolder holder, final int position) {
        // Stores the bound position in the holder's type field.
        holder.type = position;
        BN_Order_Share_Content orderContent = items.get(position);

        // The bordered background of the order area is rebuilt on every bind.
        GradientDrawable shape = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_27), context.getResources().getColor(R.color.color_28), 1, 0);
        holder.orderContent.setBackgroundDrawable(shape);

        // Loads the lottery icon into lotteryIcon, passing fx_ico_default as the drawable
        // argument.
        ImageLoader.getInstance().getLoader().displayImage(context, orderContent.getLotteryIcon(), holder.lotteryIcon, R.drawable.fx_ico_default);

        holder.timeView.setText(orderContent.getCreate());
        holder.orderDesc.setText(orderContent.getRemark());

        holder.lotteryName.setText(orderContent.getLotteryName());
        holder.issue.setText(orderContent.getIssueName());

        // A plan order shows its follower count and the followed and followed-won totals under the
        // _2 titles, with all six views visible and badge order_status_bq4.
        if (orderContent.isDiPlan()) {
            holder.title1.setText(context.getResources().getString(R.string.order_price_hint_2));
            holder.title2.setText(context.getResources().getString(R.string.order_win_hint_2));
            holder.title3.setText(context.getResources().getString(R.string.order_prize_hint_2));
            holder.orderPrice.setText(context.getResources().getString(R.string.follow_count, orderContent.getBetFollower()));
            holder.winHint.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderContent.getFollowBetMoney())));
            holder.orderPrize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderContent.getFollowBetWonMoney())));
            holder.winStatus.setImageResource(R.drawable.order_status_bq4);
            holder.orderPrice.setVisibility(View.VISIBLE);
            holder.orderPrize.setVisibility(View.VISIBLE);
            holder.winHint.setVisibility(View.VISIBLE);
            holder.title1.setVisibility(View.VISIBLE);
            holder.title2.setVisibility(View.VISIBLE);
            holder.title3.setVisibility(View.VISIBLE);
        } else {
            // For other orders, state 5 shows price, win hint and prize with badge bq3. Any other
            // state shows only the price and its title, with badge bq2.
            if (orderContent.getState() == 5) {
                holder.orderPrice.setVisibility(View.VISIBLE);
                holder.orderPrize.setVisibility(View.VISIBLE);
                holder.winHint.setVisibility(View.VISIBLE);
                holder.title1.setVisibility(View.VISIBLE);
                holder.title2.setVisibility(View.VISIBLE);
                holder.title3.setVisibility(View.VISIBLE);

                holder.winStatus.setImageResource(R.drawable.order_status_bq3);
            } else {
                holder.orderPrice.setVisibility(View.VISIBLE);
                holder.orderPrize.setVisibility(View.GONE);
                holder.winHint.setVisibility(View.GONE);
                holder.title1.setVisibility(View.VISIBLE);
                holder.title2.setVisibility(View.GONE);
                holder.title3.setVisibility(View.GONE);

                holder.winStatus.setImageResource(R.drawable.order_status_bq2);
            }
            // The texts are set in both state cases, so hidden views still hold this order's
            // values rather than a previous row's.
            holder.orderPrice.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderContent.getBetMoney())));
            holder.orderPrize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(orderContent.getBetWonMoney())));
            holder.winHint.setText(orderContent.getProfitRate());
            holder.title1.setText(context.getResources().getString(R.string.order_price_hint));
            holder.title2.setText(context.getResources().getString(R.string.order_win_hint));
            holder.title3.setText(context.getResources().getString(R.string.order_prize_hint));
        }
        // isJh overrides whichever badge was chosen above, so this check must stay after the
        // branches.
        if (orderContent.isJh()) {
            holder.winStatus.setImageResource(R.drawable.jh);
        }
        // The counts are converted with String.valueOf, so the number is shown as text and not
        // treated as a resource id by setText.
        holder.likeCount.setText(String.valueOf(orderContent.getLikes()));
        holder.messageCount.setText(String.valueOf(orderContent.getComments()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the same layout and holder type.
        return super.getItemViewType(position);
    }

    /**
     * Returns the adapter's own backing list rather than a copy. A caller that modifies it must
     * notify the adapter itself.
     */
    public List<BN_Order_Share_Content> getData() {
        return items;
    }
}
