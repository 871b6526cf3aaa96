/*
 * A settings dialog for the smart multi-period betting plan: the user sets a period count, a
 * multiple, and either a target win rate or a target win amount, and the result is published on
 * the default EventBus. The dialog view reads a BN_Schema from the arguments, fills the fields
 * from it, and attaches watchers that correct typed values through clampInput. The plus and minus
 * buttons go through stepInput and computeStepValue. The two radio-style icons switch between
 * win-rate and win-money mode, and the mode decides which of the two target fields can be edited.
 * Confirm writes every field back into the schema before posting it.
 */
package com.brilano.dongchidi.activity.lottery;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Schema;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_Smart_Zhuihao_Dialog extends FG_Dialog_Base implements View.OnClickListener {
    TextView reduceQiButton;
    EditText qiCountEdit;
    TextView plusQiButton;
    TextView reduceBeiButton;
    EditText beiCountEdit;
    TextView plusBeiButton;
    ImageView winRateImage;
    TextView winRateContentText;
    EditText winRateEdit;
    TextView rateHintText;
    ImageView winMoneyImage;
    TextView winMoneyContentText;
    EditText winMoneyEdit;
    TextView yuanText;
    TextView cancelButton;

    TextView confirmButton;

    /**
     * Mode selector: true means the win-rate field is the active target. Only applyWinRateMode and
     * applyWinMoneyMode change it, and confirm copies it into the schema.
     */
    protected boolean winRateFlag;

    /**
     * Plan being edited. It is read from the arguments in dialogView and filled in from the inputs
     * on confirm.
     */
    BN_Schema schema;

    /**
     * Wraps the schema under the "schema" key. dialogView reads the dialog's arguments back from
     * that key.
     */
    public static Bundle createArguments(BN_Schema schema){
        Bundle bundle = new Bundle();

        bundle.putSerializable("schema",schema);
        return bundle;
    }

    @Override
    protected View dialogView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            schema = (BN_Schema)bundle.getSerializable("schema");
        }


        // Bordered box used as the background of the period and multiple stepper rows, and later
        // for whichever target field is active.
        GradientDrawable qiDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_12), 1,3);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_lottery_smart_zhuihao_chuan, null);



        LinearLayout  llQi = (LinearLayout)view.findViewById(R.id.ll_qi);
        reduceQiButton = (TextView) view.findViewById(R.id.tv_reduce_qi);
        qiCountEdit = (EditText)view.findViewById(R.id.tv_bei_count_qi);
        plusQiButton = (TextView) view.findViewById(R.id.tv_plus_qi);

        reduceQiButton.setOnClickListener(this);
        plusQiButton.setOnClickListener(this);
        llQi.setBackgroundDrawable(qiDrawable);



        // Fires on every edit, including the setText calls made by clampInput and the initial fill
        // from the schema. Each nested call must therefore settle, and it does, because "1" or
        // "50" passes the checks unchanged.
        qiCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clampInput(qiCountEdit, true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        LinearLayout  llBei = (LinearLayout)view.findViewById(R.id.ll_bei);
        llBei.setBackgroundDrawable(qiDrawable);
        reduceBeiButton = (TextView) view.findViewById(R.id.tv_reduce_bei);
        beiCountEdit = (EditText)view.findViewById(R.id.tv_bei_count_bei);
        plusBeiButton = (TextView) view.findViewById(R.id.tv_plus_bei);

        reduceBeiButton.setOnClickListener(this);
        plusBeiButton.setOnClickListener(this);


        // The multiple field only gets the leading-zero correction here; the 999 limit is applied
        // only by the plus button.
        beiCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clampInput(beiCountEdit, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        winRateImage = (ImageView) view.findViewById(R.id.iv_win_rate);
        winRateContentText = (TextView) view.findViewById(R.id.tv_win_rate_content);
        winRateEdit = (EditText)view.findViewById(R.id.tv_win_rate);
        rateHintText = (TextView) view.findViewById(R.id.tv_rate_hint);

        winRateImage.setOnClickListener(this);


        winRateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clampInput(winRateEdit, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        winMoneyImage = (ImageView) view.findViewById(R.id.iv_win_money);
        winMoneyContentText = (TextView) view.findViewById(R.id.tv_win_money_content);
        winMoneyEdit = (EditText)view.findViewById(R.id.tv_win_money);
        yuanText = (TextView)view.findViewById(R.id.tv_yuan);
        winMoneyImage.setOnClickListener(this);


        winMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clampInput(winMoneyEdit, false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) view.findViewById(R.id.tv_sure);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);



        // Starting background for both target fields. When a schema is present, one of the
        // apply*Mode calls below replaces it straight away.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_11), 1,3);

        winMoneyEdit.setBackgroundDrawable(drawable);
        winRateEdit.setBackgroundDrawable(drawable);

        // Without a schema, neither mode is applied, so winRateFlag stays false and the fields
        // keep their layout defaults.
        if (schema != null) {
            if (schema.isWinRateFlag()) {
                applyWinRateMode();
            } else {
                applyWinMoneyMode();
            }



            // Each setText fires that field's watcher, so stored values are corrected as they
            // load. A period count of 0 shows as 1, and 80 shows as 50 with the maximum-periods
            // toast.
            winRateEdit.setText(String.valueOf(schema.getWinRate()));
            winMoneyEdit.setText(String.valueOf(schema.getWinMoney()));
            beiCountEdit.setText(String.valueOf(schema.getBeiCount()));
            qiCountEdit.setText(String.valueOf(schema.getZhuijiaCount()));

        }
        return view;
    }


    /**
     * Corrects the field in place rather than rejecting input. Any text that starts with "0"
     * becomes "1". When inRange is true, which only the period field passes, a value above 50
     * becomes 50. After each rewrite the cursor is moved to the end so typing can continue.
     */
    protected void clampInput(EditText edit, boolean inRange) {
        String inputStr =  edit.getText().toString();
        // This catches "0" itself and also leading zeros such as "05"; both become "1".
        if (inputStr.startsWith("0")) {
            edit.setText("1");
            DeviceUtils.moveCursorToEnd(edit);
            return;
        }

        // Empty text reads as "1" through getInputText, so clearing the field does not reach a
        // parse of an empty string.
        if (inRange) {
            int input = Integer.valueOf(getInputText(edit));
            if (input > 50) {
                edit.setText(String.valueOf(50));
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.max_zhuijia_hint, 50));

                DeviceUtils.moveCursorToEnd(edit);
                return;
            }
        }

    }



    /**
     * Empty fields count as 1. Both the steppers and the confirm handler read values through this
     * method.
     */
    protected String getInputText(EditText edit) {
        String raw = edit.getText().toString();
        return TextUtils.isEmpty(raw) ? "1" : raw;
    }

    /**
     * Plus increments while below maxValue and otherwise returns maxValue, so 50 with max 50 stays
     * 50, and 60 is pulled down to 50. Minus never goes below 1: 1 becomes 0, which is replaced by
     * 1.
     */
    protected int computeStepValue(boolean add, int value, int maxValue) {
        if (add) {
            return (value < maxValue) ? (value + 1) : maxValue;
        }
        int next = value - 1;
        return next > 0 ? next : 1;
    }

    /**
     * The setText here fires the field's watcher, so stepped values also pass through clampInput.
     */
    protected void stepInput(EditText edit, boolean add, int maxValue) {
        int current = Integer.parseInt(getInputText(edit));
        edit.setText(String.valueOf(computeStepValue(add, current, maxValue)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Empty fields are saved as 1. The disabled target field is still saved with whatever
            // value it shows.
            case R.id.tv_sure:

                //bus 更新
                schema.setBeiCount(Integer.parseInt(getInputText(beiCountEdit)));
                schema.setWinRateFlag(winRateFlag);
                schema.setWinRate(Integer.parseInt(getInputText(winRateEdit)));
                schema.setWinMoney(Integer.parseInt(getInputText(winMoneyEdit)));
                schema.setZhuijiaCount(Integer.parseInt(getInputText(qiCountEdit)));

                // Receivers subscribed to BN_Schema get the updated plan before the dialog closes.
                EventBus.getDefault().post(schema);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();

                break;

            // The period count steps between 1 and 50, matching the typed limit in clampInput.
            case R.id.tv_reduce_qi:
                stepInput(qiCountEdit, false, 50);
                break;
            case R.id.tv_plus_qi:
                stepInput(qiCountEdit, true, 50);
                break;

            // The multiple steps between 1 and 999.
            case R.id.tv_reduce_bei:
                stepInput(beiCountEdit, false, 999);
                break;
            case R.id.tv_plus_bei:
                stepInput(beiCountEdit, true, 999);
                break;

            case R.id.iv_win_rate:
                applyWinRateMode();
                break;
            case R.id.iv_win_money:
                applyWinMoneyMode();
                break;
        }
    }


    /**
     * Makes win rate the target. It enables the rate field and disables the money field, and swaps
     * the selected and unselected icons and text colors between the two rows.
     */
    protected void applyWinRateMode() {
        winRateFlag = true;
        winRateImage.setImageResource(R.drawable.pionttk);
        winRateContentText.setTextColor(getResources().getColor(R.color.color_02));
        winRateEdit.setEnabled(true);
        rateHintText.setTextColor(getResources().getColor(R.color.color_02));

        winMoneyImage.setImageResource(R.drawable.pionttka);
        winMoneyContentText.setTextColor(getResources().getColor(R.color.color_03));
        winMoneyEdit.setEnabled(false);

        yuanText.setTextColor(getResources().getColor(R.color.color_03));


        // The active field gets the same box as the stepper rows, and the inactive field gets a
        // color_11 variant. applyWinMoneyMode mirrors this.
        GradientDrawable winRateDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_12), 1,3);
        winRateEdit.setBackgroundDrawable(winRateDrawable);



        GradientDrawable winMoneyDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1,3);
        winMoneyEdit.setBackgroundDrawable(winMoneyDrawable);
    }


    /**
     * Mirror of applyWinRateMode: sets winRateFlag to false, enables only the money field, and
     * highlights its icon, label and "yuan" unit text.
     */
    protected void applyWinMoneyMode() {
        winRateFlag = false;
        winRateImage.setImageResource(R.drawable.pionttka);
        winRateContentText.setTextColor(getResources().getColor(R.color.color_03));
        winRateEdit.setEnabled(false);
        rateHintText.setTextColor(getResources().getColor(R.color.color_03));


        winMoneyImage.setImageResource(R.drawable.pionttk);
        winMoneyContentText.setTextColor(getResources().getColor(R.color.color_02));
        winMoneyEdit.setEnabled(true);
        yuanText.setTextColor(getResources().getColor(R.color.color_02));



        GradientDrawable winRateDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1,3);
        winRateEdit.setBackgroundDrawable(winRateDrawable);



        GradientDrawable winMoneyDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_12), 1,3);
        winMoneyEdit.setBackgroundDrawable(winMoneyDrawable);
    }
}
