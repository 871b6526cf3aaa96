/*
 * Shows recent draw results as a list of item_history_prize rows, each with the issue label and
 * the winning numbers. Creation and binding are handed to createHistoryPrizeViewHolder and
 * bindHistoryPrizeViewHolder. At bind time, prizeType decides whether the number string is shown
 * plain or coloured in three segments around its '+'. The prize list is held by reference and
 * exposed through getPrizes and setPrizes.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Prize_Num;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

/**
 * 用来展示 近期开奖数据
 */
public class AD_LotteryHistoryPrize extends RecyclerView.Adapter {
    /**
     * 装开奖数据的集合
     */
    private List<BN_Prize_Num> prizes;
    private Context context;
    /**
     * Handed to each holder created here, which checks it for null before reporting a click.
     */
    private OnItemActionListener itemClickListener;

    /**
     * Only the values 3 and 4 select the coloured layout; any other value shows the numbers
     * unformatted.
     */
    private int prizeType;  //彩种

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryPrizeViewHolder((HistoryPrizeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryPrizeViewHolder(parent, viewType);
    }

    public AD_LotteryHistoryPrize(Context context, List<BN_Prize_Num> prizes, int prizeType) {
        this.prizes = prizes;
        this.context = context;
        this.prizeType = prizeType;
    }

    public HistoryPrizeViewHolder createHistoryPrizeViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_prize, null);
        return new HistoryPrizeViewHolder(view, itemClickListener);
    }

    public void bindHistoryPrizeViewHolder(HistoryPrizeViewHolder holder, int position) {
        holder.position = position;
        BN_Prize_Num num = prizes.get(position);

        // Formats the row label through the date_qici string resource, with the entry's name as
        // its single argument.
        holder.timeText.setText(context.getResources().getString(R.string.date_qici, num.getName()));

        if (prizeType == 3 || prizeType == 4) {
            // 以 "+" 分隔的中奖号码分三段着色
            String result = num.getWinNumber();
            //找下标

            int index = result.indexOf("+");
            // Example: for "01 02 03 04 05 06+07", index is 17. Characters 0–16 get color_06, the
            // '+' at 17 gets color_03, and 18 to the end gets color_13. Only the first '+' is
            // found, so any later '+' falls in the last segment.
            SpannableStringBuilder builder = new SpannableStringBuilder(result);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_03));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_13));
            builder.setSpan(redSpan, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(blackSpan, index, index+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, index+1, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Passing the builder itself keeps the colour spans on the displayed text.
            holder.lotteryNumText.setText(builder);

        } else {
            holder.lotteryNumText.setText(num.getWinNumber());

        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list; the adapter has a single view type, so it is always one row per
        // entry.
        return prizes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, which is why onBindViewHolder can always cast to HistoryPrizeViewHolder.
        return super.getItemViewType(position);
    }

    public List<BN_Prize_Num> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<BN_Prize_Num> prizes) {
        this.prizes = prizes;
    }

    public int getPrizeType() {
        return prizeType;
    }

    /**
     * Changes only the stored type; rows already bound keep their old format until they are
     * rebound.
     */
    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
