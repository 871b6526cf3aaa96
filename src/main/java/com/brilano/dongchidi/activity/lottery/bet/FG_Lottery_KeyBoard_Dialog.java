/*
 * Runs the keypad dialog for entering a multiplier count, optionally showing a live total when a
 * per-bet amount is supplied. dialogView reads the Bundle built by one of the static factories,
 * and each keypad, preset or delete action then rewrites beiCount, refreshes the text view and
 * recomputes the total. Confirming turns the current count into one of two EventBus event types,
 * picked from limitBetAmount and taskId, and closes the dialog. An empty count is treated as 1
 * both in the total and in the posted value.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.brilano.dongchidi.customview.KeyBoardView;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_KeyBoard_Dialog extends FG_Dialog_Base implements View.OnClickListener, KeyBoardView.KeyBoardListener {

    TextView beiCountView;
    /**
     * Digits as typed, kept as a String so an empty entry can be told apart from a number; the
     * keypad caps it at five characters.
     */
    protected String beiCount = "";
    /**
     * False until the first keypad digit, so that digit replaces any preset count instead of being
     * appended to it.
     */
    protected boolean beiInputStarted;
    /**
     * Picks the event posted on confirm when no per-bet limit is set; any value other than
     * TASKID_MODIFY_BEI sends an ET_SmartZhuihaoSpecialLogic instead.
     */
    protected int taskId = ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI;

    //  限单笔投注金额  投注总价
    TextView totalPriceView;
    /**
     * Zero means no per-bet limit: the total line stays hidden and confirm falls through to the
     * taskId checks.
     */
    int limitBetAmount;

    /**
     * The keys must match those read in dialogView; requestCode is stored under "taskId" and comes
     * back on the event posted on confirm.
     */
    public static Bundle newLimitBetArguments(int limitBetAmount, int requestCode, String defaultBeiCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("limitBetAmount", limitBetAmount);
        bundle.putInt("taskId", requestCode);
        bundle.putString("beiCount", defaultBeiCount);
        return bundle;
    }

    public static Bundle newBeiCountArguments(String beiCount) {
        Bundle bundle = new Bundle();
        bundle.putString("beiCount", beiCount);
        return bundle;
    }

    public static Bundle newBeiCountTaskArguments(String beiCount, int taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("beiCount", beiCount);
        bundle.putInt("taskId", taskId);
        return bundle;
    }

    @Override
    protected View dialogView() {
        // With no arguments the field defaults stand: an empty count, TASKID_MODIFY_BEI and no
        // limit.
        Bundle bundle = getArguments();
        if (bundle != null) {
            beiCount = bundle.getString("beiCount", "");
            taskId = bundle.getInt("taskId", ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
            limitBetAmount = bundle.getInt("limitBetAmount", 0);
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_modify_beishu_dialog, null);

        totalPriceView = (TextView) view.findViewById(R.id.tv_total_price);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close_keyboard);
        beiCountView = (TextView) view.findViewById(R.id.tv_bei_count);

        GradientDrawable selectShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_14), getResources().getColor(R.color.color_12), 1.0F, 1.0F);
        beiCountView.setBackgroundDrawable(selectShape);


        TextView tv_5_bei = (TextView) view.findViewById(R.id.tv_5_bei);
        TextView tv_10_bei = (TextView) view.findViewById(R.id.tv_10_bei);
        TextView tv_50_bei = (TextView) view.findViewById(R.id.tv_50_bei);
        TextView tv_100_bei = (TextView) view.findViewById(R.id.tv_100_bei);
        TextView tv_200_bei = (TextView) view.findViewById(R.id.tv_200_bei);

        tv_5_bei.setOnClickListener(this);
        tv_10_bei.setOnClickListener(this);
        tv_50_bei.setOnClickListener(this);
        tv_100_bei.setOnClickListener(this);
        tv_200_bei.setOnClickListener(this);

        imageView.setOnClickListener(this);

        KeyBoardView keyBoardView = (KeyBoardView) view.findViewById(R.id.ll_keyboard);
        keyBoardView.setListener(this);
        // The preset count is shown and priced at once, so a supplied default like "10" appears
        // with its total before any key is pressed.
        beiCountView.setText(beiCount);

        updateTotalPrice();
        return view;
    }

    //  限单笔投注金额  投注总价
    protected void updateTotalPrice() {
        // Without a limit the total view is never touched, so it keeps whatever visibility the
        // layout gives it.
        if (limitBetAmount == 0) {
            return;
        }
        // An empty entry is priced as one multiple; with limit 2 and count "12" the total is 24,
        // and with an empty count it is 2.
        int betCount = TextUtils.isEmpty(beiCount) ? 1 : Integer.parseInt(beiCount);
        int totalPrice = betCount * limitBetAmount;
        String totalPriceStr = getResources().getString(R.string.buy_money_result_hint_3, totalPrice);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalPriceStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
        // The span starts at index 1 of the formatted text and covers as many characters as the
        // total has digits, so for 24 it colours characters 1 and 2.
        spannableStringBuilder.setSpan(foregroundColorSpan, 1, String.valueOf(totalPrice).length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        totalPriceView.setText(spannableStringBuilder);
        totalPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNumberClick(int number) {
        // After the first digit, further digits are appended until there are five, so 99999 is the
        // largest count that can be typed.
        if (beiInputStarted && !TextUtils.isEmpty(beiCount)) {
            if (beiCount.length() < 5) {
                beiCount += number;
                beiCountView.setText(beiCount);
                updateTotalPrice();
            }
        } else {
            // The first digit replaces the whole entry, and a leading 0 becomes 1: with preset
            // "10", pressing 3 gives "3" and then pressing 5 gives "35".
            beiCount = String.valueOf(number == 0 ? 1 : number);
            beiCountView.setText(beiCount);
            updateTotalPrice();
            // An empty entry also lands here after deleting everything, so a 0 typed then
            // still becomes 1.
            beiInputStarted = true;
        }
    }

    @Override
    public void onDeleteClick() {
        // Removes one trailing digit, so "35" becomes "3"; deleting the last digit leaves an empty
        // entry, which confirm reads as 1.
        if (beiCount.length() > 1) {
            beiCount = beiCount.substring(0, beiCount.length() - 1);
            beiCountView.setText(beiCount);
            updateTotalPrice();
        } else {
            beiCount = "";
            beiCountView.setText("");
            updateTotalPrice();
        }
    }

    @Override
    public void onConfirmClick() {
        // When a limit is set, the event carries the caller's own taskId, so the screen that
        // opened the dialog can recognise its reply.
        if (limitBetAmount != 0) {   //  限单笔投注金额时
            ET_LotteryBetSpecialLogic eventLogic = new ET_LotteryBetSpecialLogic(taskId);
            eventLogic.beiCount = TextUtils.isEmpty(beiCount) ? "1" : beiCount;
            EventBus.getDefault().post(eventLogic);
        } else if (taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            ET_LotteryBetSpecialLogic eventLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
            eventLogic.beiCount = TextUtils.isEmpty(beiCount) ? "1" : beiCount;
            EventBus.getDefault().post(eventLogic);
        } else {
            // This branch sends the count as an int parsed from the entry, not as a String.
            ET_SmartZhuihaoSpecialLogic eventLogic = new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE);
            eventLogic.beiCount = TextUtils.isEmpty(beiCount) ? 1 : Integer.parseInt(beiCount);
            EventBus.getDefault().post(eventLogic);
        }
        // The dialog is dismissed only after the event has been posted.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_keyboard:
                dismiss();
                break;
            // Presets replace the count but do not set beiInputStarted, so after a preset the next
            // digit still replaces the entry rather than being appended to it.
            case R.id.tv_5_bei:
                beiCount = "5";
                beiCountView.setText(beiCount);
                updateTotalPrice();
                break;
            case R.id.tv_10_bei:
                beiCount = "10";
                beiCountView.setText(beiCount);
                updateTotalPrice();
                break;
            case R.id.tv_50_bei:
                beiCount = "50";
                beiCountView.setText(beiCount);
                updateTotalPrice();
                break;
            case R.id.tv_100_bei:
                beiCount = "100";
                beiCountView.setText(beiCount);
                updateTotalPrice();
                break;
            case R.id.tv_200_bei:
                beiCount = "200";
                beiCountView.setText(beiCount);
                updateTotalPrice();
                break;
        }
    }
}
