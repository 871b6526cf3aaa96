/*
 * Order confirmation for the fourteen-game variant. It reuses the nine-pick confirmation screen
 * and changes only three things: the required game count, the lottery name and the hint in
 * loadConfig, plus how the bet is priced. updateEmptyView multiplies the option counts of the
 * games into betCount, prices each bet at 2, then has refreshPriceText render the result.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.utils.PriceFormatter;

public class FG_RenXuan14_OrderConfirm extends FG_RenXuan9_OrderConfirm {

    @Override
    protected void loadConfig() {
        requiredGameCount = 14;
        lotteryName = getResources().getString(R.string.win_lose_cai);
        priceHintText = getResources().getString(R.string.ren_xuan_14_hint_1);
    }

    @Override
    protected void refreshPriceText() {
        // Both 0 and -1 (too few games picked) show only the hint and reset the bet to zero; the
        // coloured span covers the two characters that end three characters before the hint's end.
        int games = getValidGameCount();
        if (games == 0 || games == -1) {
            SpannableStringBuilder spb = new SpannableStringBuilder(priceHintText);
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), priceHintText.length() - 5, priceHintText.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPriceNum.setText(spb);
            betAmount = betCount = 0;
        } else {
            String unitPriceStr = PriceFormatter.formatAmount(betAmount, false);
            // The total is the bet amount times the multiplier typed into etBei; for example,
            // amount 8 with multiplier 3 gives 24.
            String totalPriceStr = PriceFormatter.formatAmount(betAmount * Integer.parseInt(etBei.getText().toString()), false);
            String priceStr = getResources().getString(R.string.ren9_price, unitPriceStr, Integer.parseInt(etBei.getText().toString()) + "", totalPriceStr);
            SpannableStringBuilder spb = new SpannableStringBuilder(priceStr);
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, unitPriceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The multiplier span starts one character after the unit price, and the total span
            // ends one character before the string's end, so these offsets rely on the ren9_price
            // layout placing one character between them and one after the total.
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), unitPriceStr.length() + 1, unitPriceStr.length() + 1 + etBei.getText().toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), priceStr.length() - 1 - totalPriceStr.length(), priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPriceNum.setText(spb);
        }
        tvCount.setText(getResources().getString(R.string.count_games, getSelectedGameCount()));
    }

    @Override
    protected void updateEmptyView() {
        if (getValidGameCount() != -1) {
            // number of bets is the product of the options picked per game
            int combinations = 1;
            for (BN_Ren9Game game : gameAdapter.getTs()) {
                combinations *= game.getSpfList().size();
            }
            // Example: two games with two options each and the rest with one give 2 × 2 = 4 bets
            // and an amount of 8.
            betCount = combinations;
            betAmount = betCount * 2;
            refreshPriceText();
        }
    }
}
