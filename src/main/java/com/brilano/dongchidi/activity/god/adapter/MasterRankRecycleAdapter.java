/*
 * Renders a ranked list in a RecyclerView, one row per BN_MasterRank, with most row data read from
 * its nested BN_MasterDetailBody. Data enters through replaceRanks and appendRanks.
 * onCreateViewHolder and onBindViewHolder delegate to createListItemViewHolder and
 * bindListItemViewHolder. Ranks 1 to 3 get their own icons, while higher ranks show the number
 * over a shared icon. The list type fixed at construction decides whether a fan-count line
 * appears. Row taps reach the OnItemActionListener through MasterRankViewHolder.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class MasterRankRecycleAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * 区分达人排行列表分类
     */
    private int type;

    private List<BN_MasterRank> ranks;
    private OnItemActionListener listener;

    /**
     * listType is stored as type. Binding checks only for the value 2, which shows the fan count;
     * every other value hides that line.
     */
    public MasterRankRecycleAdapter(Context context, OnItemActionListener listener, int listType) {
        this.context = context;
        ranks = new ArrayList<BN_MasterRank>();
        this.listener = listener;
        type = listType;
    }

    /**
     * After the clear, appendRanks sees oldSize 0, so a replace always triggers a full
     * notifyDataSetChanged.
     */
    public void replaceRanks(List<BN_MasterRank> ranks) {
        this.ranks.clear();
        appendRanks(ranks);
    }

    /**
     * A range insert is used only when both the old and added lists are non-empty. For example, 20
     * existing plus 10 new notifies positions 20 to 29. Otherwise the whole list is refreshed.
     */
    public void appendRanks(List<BN_MasterRank> ranks) {
        int oldSize = this.ranks.size();
        int addSize = ranks.size();
        this.ranks.addAll(ranks);
        if (oldSize > 0 && addSize > 0) {
            notifyItemRangeInserted(oldSize, addSize);
        } else {
            notifyDataSetChanged();
        }
    }

    public MasterRankViewHolder createListItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_rank, parent, false);
        return new MasterRankViewHolder(view, listener);
    }

    public void bindListItemViewHolder(MasterRankViewHolder holder, int position) {
        // The position is stored for the holder's use, but the holder's click handler reads
        // getPosition() instead.
        holder.position = position;
        BN_MasterRank rankItem = ranks.get(position);
        BN_MasterDetailBody godBrief = rankItem.getDi();
        ImageLoader.getInstance().getLoader().displayImage(context, godBrief.getAvatar(), holder.godIcon, R.drawable.img_head);
        // A recommend count of 0 hides the badge. Any other value shows the number on a shape
        // background in color_06, built anew on every bind.
        if (godBrief.getRecommend() == 0) {
            holder.sendCountText.setVisibility(View.GONE);
        } else {
            holder.sendCountText.setVisibility(View.VISIBLE);
            holder.sendCountText.setText(String.valueOf(godBrief.getRecommend()));
            GradientDrawable backgroundDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06), 0.0F, 8.0F);
            holder.sendCountText.setBackgroundDrawable(backgroundDrawable);
        }
        // Ranks above 3 show their number over topic04, and ranks 1 and 2 get topic1 and topic02.
        // Every other value, including 3, 0 or a negative rank, falls to topic03. For example,
        // rank 7 shows "7" on topic04, and rank 0 shows topic03 with no number.
        if (rankItem.getRank() > 3) {
            holder.rankText.setVisibility(View.VISIBLE);
            holder.rankText.setText(String.valueOf(rankItem.getRank()));
            holder.rankIcon.setImageResource(R.drawable.topic04);
        } else {
            holder.rankText.setVisibility(View.GONE);
            if (rankItem.getRank() == 1) {
                holder.rankIcon.setImageResource(R.drawable.topic1);
            } else if (rankItem.getRank() == 2) {
                holder.rankIcon.setImageResource(R.drawable.topic02);
            } else {
                holder.rankIcon.setImageResource(R.drawable.topic03);
            }
        }
        /*
         * 达人bizCode不为空，显示直播图标
         */
        if (TextUtils.isEmpty(godBrief.getBizCode())) {
            holder.liveIcon.setVisibility(View.GONE);
        } else {
            holder.liveIcon.setVisibility(View.VISIBLE);
        }

        holder.godName.setText(godBrief.getNick());

        /*
         * 类型为2时显示关注数
         */
        if (type == 2) {
            // The fan count is formatted into host_funs_hint. The span then colours the last N
            // characters, where N is the number of digits, which assumes the count ends the
            // string. For example, 125 fans colours the final 3 characters.
            String str = context.getResources().getString(R.string.host_funs_hint, godBrief.getFans() + "");
            SpannableStringBuilder span = new SpannableStringBuilder(str);
            span.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                    str.length() - (godBrief.getFans() + "").length(), str.length(), Spanned
                            .SPAN_INCLUSIVE_EXCLUSIVE);
            holder.hitStatusText.setText(span);
            holder.hitStatusText.setVisibility(View.VISIBLE);
        } else
            holder.hitStatusText.setVisibility(View.GONE);

        holder.comboText.setText(String.valueOf(godBrief.getCombo()));
        // Reads the same detail object as godBrief, by indexing the list again.
        holder.stateText.setText(ranks.get(position).getDi().getState());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createListItemViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindListItemViewHolder((MasterRankViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return ranks.size();
    }

    /**
     * Returns the default type, so all rows share one layout and viewType is ignored in
     * createListItemViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the live list, so changes made through it bypass the notify calls.
     */
    public List<BN_MasterRank> getRanks() {
        return ranks;
    }
}
