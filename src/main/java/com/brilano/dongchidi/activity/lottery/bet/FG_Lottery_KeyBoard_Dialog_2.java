/*
 * Runs a keypad dialog that edits a short numeric amount and posts it as an
 * ET_LotteryNumSpecialLogic event on confirm. The start value comes from the Bundle made by the
 * static factories. Keypad presses and deletes change numCount, which is mirrored in one text
 * view, and the confirm handler posts the amount and dismisses. An empty amount is sent as "2".
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryNumSpecialLogic;
import com.brilano.dongchidi.customview.KeyBoardView;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_KeyBoard_Dialog_2 extends FG_Dialog_Base implements View.OnClickListener, KeyBoardView.KeyBoardListener {

    TextView numCountView;
    /**
     * Up to five digit characters; an empty string means nothing has been entered.
     */
    protected String numCount = "";
    /**
     * Set by the first digit and cleared again by onDeleteClick when the entry becomes empty.
     */
    protected boolean numInputStarted;
    protected int taskId = ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM;

    public static Bundle newNumCountArguments(String beiCount) {
        Bundle bundle = new Bundle();
        bundle.putString("numCount", beiCount);
        return bundle;
    }

    public static Bundle newNumCountTaskArguments(String beiCount, int taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("numCount", beiCount);
        bundle.putInt("taskId", taskId);
        return bundle;
    }

    @Override
    protected View dialogView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            numCount = bundle.getString("numCount", "");
            taskId = bundle.getInt("taskId", ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI);
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_modify_num_dialog, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close_keyboard);
        numCountView = (TextView) view.findViewById(R.id.tv_bei_count);

        GradientDrawable selectShape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_14), getResources().getColor(R.color.color_12), 1.0F, 1.0F);
        numCountView.setBackgroundDrawable(selectShape);

        imageView.setOnClickListener(this);

        KeyBoardView keyBoardView = (KeyBoardView) view.findViewById(R.id.ll_keyboard);
        keyBoardView.setListener(this);
        numCountView.setText(numCount);
        return view;
    }

    @Override
    public void onNumberClick(int number) {
        // Once input has started, digits are appended until the entry is five characters long;
        // further presses are ignored.
        if (numInputStarted) {
            if (numCount.length() < 5) {
                numCount += number;
                numCountView.setText(numCount);
            }
        } else {
            // The first digit replaces the preset amount, and 0 is changed to 1, so a new entry
            // never begins with zero.
            numCount = String.valueOf(number == 0 ? 1 : number);
            numCountView.setText(numCount);
            numInputStarted = true;
        }
    }

    @Override
    public void onDeleteClick() {
        if (numCount.length() > 1) {
            numCount = numCount.substring(0, numCount.length() - 1);
            numCountView.setText(numCount);
        } else {
            // Clearing the last digit resets numInputStarted, so the next digit starts a new entry
            // and a leading 0 becomes 1.
            numCount = "";
            numInputStarted = false;
            numCountView.setText("");
        }
    }

    @Override
    public void onConfirmClick() {
        ET_LotteryNumSpecialLogic eventLogic = new ET_LotteryNumSpecialLogic(ET_LotteryNumSpecialLogic.TASKID_MODIFY_NUM);
        // An empty entry falls back to "2"; otherwise the typed digits are sent unchanged as a
        // String.
        eventLogic.moneyCount = TextUtils.isEmpty(numCount) ? "2" : numCount;
        EventBus.getDefault().post(eventLogic);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is wired to this listener, and it dismisses without posting
        // anything.
        switch (view.getId()) {
            case R.id.iv_close_keyboard:
                dismiss();
                break;
        }
    }
}
