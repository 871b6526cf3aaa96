/*
 * Feeds a RecyclerView with a mixed list of BN_FindOrderShare items, each either a news entry or a
 * shared order scheme. getItemViewType picks the row kind from the item's type, onCreateViewHolder
 * inflates the matching layout into a HomeFindInfoViewHolder or HomeFindOrderViewHolder, and
 * onBindViewHolder fills it from getNews or getScheme. Within this class, setShares and addShares
 * are what change the list, and they choose between a ranged insert notice and a full refresh;
 * taps go straight from the holders to the listener passed in.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.find.BN_FindOrderShare;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class HomeFindRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Created once in the constructor and mutated in place; getShares returns this same list, so
     * changes made through it need a matching notify call.
     */
    private List<BN_FindOrderShare> shares;

    private OnItemActionListener listener;

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public interface ViewType {
        int TYPE_INFO = 0;
        int TYPE_ORDER = 1;
    }

    public HomeFindRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        this.shares = new ArrayList<BN_FindOrderShare>();
        this.listener = listener;
    }

    /**
     * Clears first, so addShares sees a starting size of 0 and always posts a full refresh.
     */
    public void setShares(List<BN_FindOrderShare> shares) {
        this.shares.clear();
        addShares(shares);
    }

    /**
     * Starting size and batch length are read before addAll; e.g. 10 rows plus 5 new posts
     * notifyItemRangeInserted(10, 5). An empty list or an empty batch falls back to
     * notifyDataSetChanged. A null batch throws on shares.size().
     */
    public void addShares(List<BN_FindOrderShare> shares) {
        int i = this.shares.size();
        int len = shares.size();
        this.shares.addAll(shares);
        if (i > 0 && len > 0) {
            notifyItemRangeInserted(i, len);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder vh;
        // Any type other than TYPE_INFO gets the order layout.
        if (type == ViewType.TYPE_INFO) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_information_type_1, parent, false);
            vh = new HomeFindInfoViewHolder(itemView, listener);
        } else {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_find_order_share, parent, false);
            vh = new HomeFindOrderViewHolder(itemView, listener);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BN_FindOrderShare share = shares.get(position);
        // The kind comes from the same getItemViewType that onCreateViewHolder received, so the
        // casts below match the holder built there.
        switch (getItemViewType(position)) {
            case ViewType.TYPE_INFO: {
                HomeFindInfoViewHolder vh = (HomeFindInfoViewHolder) holder;
                BN_HomeBanner content =share.getNews();
                vh.title.setText(content.getTitle());
                vh.time.setText(content.getCreate());
                vh.publisher.setText(content.getAuthor());
                // Visibility and max lines are set explicitly on each bind because holders are
                // recycled between rows. With no cover the icon is hidden and the title gets two
                // lines; with a cover it gets three, icon2 is hidden and the cover loads with
                // img_head as placeholder.
                if (TextUtils.isEmpty(content.getCover())) {
                    vh.icon.setVisibility(View.GONE);
                    vh.icon.setVisibility(View.GONE);
                    vh.title.setMaxLines(2);
                } else {
                    vh.title.setMaxLines(3);
                    vh.icon2.setVisibility(View.GONE);
                    vh.icon.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(context,content.getCover() , vh.icon, R.drawable.img_head);
                }
                break;
            }
            case ViewType.TYPE_ORDER: {
                final BN_Order_Share_Content content = share.getScheme();
                HomeFindOrderViewHolder vh = (HomeFindOrderViewHolder) holder;
                // A new rectangle background drawable, built from color_27 and color_28, is
                // created on every bind and set on the order block.
                GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context
                        , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE
                        , context.getResources().getColor(R.color.color_27)
                        , context.getResources().getColor(R.color.color_28)
                        , 1, 0);
                vh.orderContent.setBackgroundDrawable(drawable);

                // With no author, the avatar and nickname are reset to their defaults for this row.
                if(content.getAuthor()!=null){
                    ImageLoader.getInstance().getLoader().displayImage(context, content.getAuthor().getAvatar(), vh.godIcon, R.drawable.img_head);
                    vh.godName.setText(content.getAuthor().getNick());
                } else {
                    vh.godIcon.setImageResource(R.drawable.img_head);
                    vh.godName.setText("");
                }

                // The lottery icon is loaded with fx_ico_default passed as its default image.
                ImageLoader.getInstance().getLoader().displayImage(context, content.getLotteryIcon(), vh.lottery, R.drawable.fx_ico_default);

                // These two badges are hidden for every order row.
                vh.official.setVisibility(View.GONE);
                vh.free.setVisibility(View.GONE);
                vh.time.setText(content.getCreate());
                vh.orderDesc.setText(content.getRemark());
                vh.lotteryName.setText(content.getLotteryName());
                vh.issue.setText(content.getIssueName());

                // isDiPlan rows swap in the second set of labels and show getBetFollower through
                // follow_count plus getFollowBetMoney and getFollowBetWonMoney formatted by
                // PriceFormatter into yuan_hint, with badge bq4 and all six views visible.
                if (content.isDiPlan()) {
                    vh.title1.setText(context.getResources().getString(R.string.order_price_hint_2));
                    vh.title2.setText(context.getResources().getString(R.string.order_win_hint_2));
                    vh.title3.setText(context.getResources().getString(R.string.order_prize_hint_2));
                    vh.orderPrice.setText(context.getResources().getString(R.string.follow_count,content.getBetFollower()));
                    vh.orderWinHint.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(content.getFollowBetMoney())));
                    vh.orderPrize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(content.getFollowBetWonMoney())));
                    vh.winStatus.setImageResource(R.drawable.order_status_bq4);
                    vh.orderPrice.setVisibility(View.VISIBLE);
                    vh.orderPrize.setVisibility(View.VISIBLE);
                    vh.orderWinHint.setVisibility(View.VISIBLE);

                    vh.title1.setVisibility(View.VISIBLE);
                    vh.title2.setVisibility(View.VISIBLE);
                    vh.title3.setVisibility(View.VISIBLE);
                } else {
                    // For other rows, state 5 shows all three figures with badge bq3; any other
                    // state keeps only the price and its label and uses badge bq2.
                    if (content.getState() == 5 /* 已中奖*/) {
                        vh.orderPrice.setVisibility(View.VISIBLE);
                        vh.orderPrize.setVisibility(View.VISIBLE);
                        vh.orderWinHint.setVisibility(View.VISIBLE);
                        vh.title1.setVisibility(View.VISIBLE);
                        vh.title2.setVisibility(View.VISIBLE);
                        vh.title3.setVisibility(View.VISIBLE);

                        vh.winStatus.setImageResource(R.drawable.order_status_bq3);
                    } else {
                        vh.orderPrice.setVisibility(View.VISIBLE);
                        vh.orderPrize.setVisibility(View.GONE);
                        vh.orderWinHint.setVisibility(View.GONE);
                        vh.title1.setVisibility(View.VISIBLE);
                        vh.title2.setVisibility(View.GONE);
                        vh.title3.setVisibility(View.GONE);

                        vh.winStatus.setImageResource(R.drawable.order_status_bq2);
                    }
                    // The hidden views still get their texts; the profit rate is shown as the raw
                    // string from getProfitRate.
                    vh.orderPrice.setText(context.getResources().getString(
                            R.string.yuan_hint, PriceFormatter.formatPrice(content.getBetMoney())));
                    vh.orderPrize.setText(context.getResources().getString(
                            R.string.yuan_hint, PriceFormatter.formatPrice(content.getBetWonMoney())));
                    vh.orderWinHint.setText(content.getProfitRate());

                    vh.title1.setText(context.getResources().getString(R.string.order_price_hint));
                    vh.title2.setText(context.getResources().getString(R.string.order_win_hint));
                    vh.title3.setText(context.getResources().getString(R.string.order_prize_hint));
                }
                // Runs after both branches, so an isJh row shows the jh badge whatever badge was
                // chosen above.
                if(content.isJh()){
                    vh.winStatus.setImageResource(R.drawable.jh);
                }
                // String.valueOf turns the counts into text; passing an int to setText would be
                // read as a resource id.
                vh.likeCount.setText(String.valueOf(content.getLikes()));
                vh.messageCount.setText(String.valueOf(content.getComments()));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return shares.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to an info row; every other type value maps to an order row.
        return shares.get(position).getType() == 0 ? ViewType.TYPE_INFO : ViewType.TYPE_ORDER;
    }



    /**
     * Returns the live backing list, not a copy.
     */
    public List<BN_FindOrderShare> getShares() {
        return shares;
    }
}
