/*
 * Lists recent draws for a three-dice game. Each item_history_prize_kuai3 row gets the issue
 * label, the raw number string, one die image per number, and the sum with its odd/even and
 * big/small labels. Creation and binding are handed to createHistoryPrizeViewHolder and
 * bindHistoryPrizeViewHolder. The prize list is held by reference through getPrizes and setPrizes.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Prize_Num;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

public class AD_LotteryHistoryPrize_Kuai3 extends RecyclerView.Adapter {

    /**
     * 装开奖数据的集合
     */
    private List<BN_Prize_Num> prizes;
    private Context context;
    private OnItemActionListener itemClickListener;

    private int prizeType;  //彩种

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryPrizeViewHolder((HistoryPrizeViewHolder_Kuai3) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryPrizeViewHolder(parent, viewType);
    }

    public AD_LotteryHistoryPrize_Kuai3(Context context, List<BN_Prize_Num> prizes, int prizeType) {
        this.prizes = prizes;
        this.context = context;
        this.prizeType = prizeType;
    }

    public HistoryPrizeViewHolder_Kuai3 createHistoryPrizeViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_prize_kuai3, null);
        return new HistoryPrizeViewHolder_Kuai3(view, itemClickListener);
    }

    public void bindHistoryPrizeViewHolder(HistoryPrizeViewHolder_Kuai3 holder, int position) {
        holder.position = position;
        BN_Prize_Num num = prizes.get(position);

        // Uses the same date_qici format as the plain history list, with the entry's name as its
        // argument.
        holder.timeText.setText(context.getResources().getString(R.string.date_qici, num.getName()));
        holder.lotteryNumText.setText(num.getWinNumber());   //赋值开奖数据

        // Expects exactly three space-separated numbers, such as "1 3 5"; any other count skips
        // the image update.
        String [] result = num.getWinNumber().split(" ");
        if(result != null && result.length == 3){
            // Each token is turned into an image resource by LotteryUtil.getSesmallDrawable, in
            // die order.
            holder.dice1Image.setImageResource(LotteryUtil.getSesmallDrawable(result[0]));
            holder.dice2Image.setImageResource(LotteryUtil.getSesmallDrawable(result[1]));
            holder.dice3Image.setImageResource(LotteryUtil.getSesmallDrawable(result[2]));
        }

        // The sum comes from getWinSum and is not recomputed from the split numbers.
        holder.totalValueText.setText(String.valueOf(num.getWinSum()));  //所有骰子的和

        // Even sums get the twin label and odd sums the single label; for "1 3 5" the sum is 9,
        // which is odd.
        if(num.getWinSum() % 2 == 0){
            holder.singleTwinText.setText(context.getResources().getString(R.string.twin));
        }else{
            holder.singleTwinText.setText(context.getResources().getString(R.string.single));
        }

        // A sum of 11 or more reads big, and 10 or less reads small; 9 is small and 11 is big.
        if(num.getWinSum() > 10){
            holder.bigSmallText.setText(context.getResources().getString(R.string.big));
        }else{
            holder.bigSmallText.setText(context.getResources().getString(R.string.small));
        }

    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so every row uses HistoryPrizeViewHolder_Kuai3 and the cast in
        // onBindViewHolder holds.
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
     * Only stores the value; binding output depends on the entry alone.
     */
    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
