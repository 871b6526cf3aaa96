/*
 * Runs a form for sending a goal red packet. The user enters a money amount per goal, a packet
 * count and a goal count, and picks left, draw or right. The match is picked on a separate screen,
 * and that choice comes back as an ET_RedPacket event that sets scoreDetail. Every edit to the
 * three inputs recomputes the displayed maximum, which is money times goal count. The send button
 * checks that all inputs and a match are present, asks for confirmation, submits an HM_GoalCreate
 * through HmRequestApi.createGoal, and closes the host activity on success.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.diba.FG_Select_Game_Team;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.eventtypes.ET_RedPacket;
import com.brilano.dongchidi.bean.god.hm.HM_GoalCreate;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.customview.DecimalInputFilter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 发目标红包的Fragment
 */
public class FG_GoalRedpacket extends FG_Tab {
    @BindView(R.id.et_ball_money)
    EditText etBallMoney;
    @BindView(R.id.ll_ball_money)
    LinearLayout llBallMoney;
    @BindView(R.id.et_packet_count)
    EditText etPacketCount;
    @BindView(R.id.ll_packet_count)
    LinearLayout llPacketCount;
    @BindView(R.id.tv_game_names)
    TextView tvGameNames;
    @BindView(R.id.ll_selected_game)
    LinearLayout llSelectedGame;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_both_name)
    TextView tvBothName;
    @BindView(R.id.tv_guest_name)
    TextView tvGuestName;
    @BindView(R.id.ll_game_names)
    LinearLayout llGameNames;
    @BindView(R.id.ll_goal_team)
    LinearLayout llGoalTeam;
    @BindView(R.id.et_send_ball_count)
    EditText etSendBallCount;
    @BindView(R.id.tv_max_send_money_value)
    TextView tvMaxSendMoneyValue;
    @BindView(R.id.ll_max_send)
    LinearLayout llMaxSend;
    @BindView(R.id.tv_packet_desc)
    EditText tvPacketDesc;
    @BindView(R.id.btn_send_packet)
    Button btnSendPacket;
    @BindView(R.id.tv_packet_hint_1)
    TextView tvPacketHint1;

    /**
     * Builds the argument bundle that initViews reads back, so the "masterId" key must match
     * there.
     */
    public static Bundle buildArguments(int masterId) {
        Bundle b = new Bundle();
        b.putInt("masterId", masterId);
        return b;
    }

    /**
     * Taken from the arguments in initViews; it stays 0 when the fragment has no arguments.
     */
    protected int masterId;
    /**
     * Null until a match is chosen through the event handler, and sending is refused while it is
     * null.
     */
    protected BN_Score_Detail scoreDetail;
    /**
     * 1-左，2-平，3-右
     */
    protected int selectedSide = 2;//默认是平

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts into the base class's EventBus handling, which onEventMainThread depends on to
        // receive the chosen match.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = bindView(R.layout.fg_goal_redpacket, container);
        v = addChildView(v, "");

        // Runs after bindView because it touches the bound view fields, which are unset before
        // that.
        initViews();
        return v;
    }


    private void initViews() {
        Bundle b = getArguments();
        if (b != null) {
            masterId = b.getInt("masterId");
        }

        // Starts the maximum line at "0" before any input; updateTotalMoney replaces it on the
        // first edit.
        tvMaxSendMoneyValue.setText(getResources().getString(R.string.max_send_money_hint, "0"));

        GradientDrawable cmgd = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04),
                1, 4);
        etSendBallCount.setBackgroundDrawable(cmgd);

        cmgd = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.oragle_color), getResources().getColor(R.color.oragle_color),
                0, 15);
        llGameNames.setBackgroundDrawable(cmgd);

        // Matches the visuals to selectedSide's default of 2 (draw), so the display and the field
        // agree before any tap.
        selectTab(2);

        etPacketCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any value beginning with 0 is replaced with "1", so typing "0" or "05" yields
                // "1". The setText re-enters this watcher, but "1" no longer starts with 0, so the
                // second pass only moves the cursor and recomputes.
                if (etPacketCount.getText().toString().startsWith("0")) {//以0开头时自动设为1
                    etPacketCount.setText("1");
                }
                // Runs on every change, not only after the replacement, so the cursor stays after
                // the last digit.
                DeviceUtils.moveCursorToEnd(etPacketCount);
                updateTotalMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        InputFilter[] inputFilters = new InputFilter[1];
        // DecimalInputFilter restricts what can be typed into the money field, and the money
        // watcher below recomputes the maximum on each accepted change.
        inputFilters[0] = new DecimalInputFilter();
        etBallMoney.setFilters(inputFilters);
        etSendBallCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the packet count: a leading 0 becomes "1", but here the cursor is
                // moved only when that replacement happens.
                if (etSendBallCount.getText().toString().startsWith("0")) {//以0开头时自动设为1
                    etSendBallCount.setText("1");
                    DeviceUtils.moveCursorToEnd(etSendBallCount);
                }
                updateTotalMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etBallMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotalMoney();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Computes the maximum as money per goal times goal count, treating each empty field as 0. For
     * example, money 2.5 and goal count 4 give 10.0, which is passed through PriceFormatter.format
     * before display. The packet count is parsed but does not enter the product.
     */
    protected void updateTotalMoney() {
        double money = TextUtils.isEmpty(etBallMoney.getText().toString()) ?
                0 : Double.parseDouble(etBallMoney.getText().toString());
        int fenGouPer = TextUtils.isEmpty(etPacketCount.getText().toString()) ?
                0 : Integer.parseInt(etPacketCount.getText().toString());
        int redpacketCount = TextUtils.isEmpty(etSendBallCount.getText().toString()) ?
                0 : Integer.parseInt(etSendBallCount.getText().toString());
        double totalMoney = money * redpacketCount;

        totalMoney = PriceFormatter.format(totalMoney);

        String displayContent = getResources().getString(R.string.max_send_money_hint, "" + totalMoney);
        SpannableStringBuilder ssb = new SpannableStringBuilder(displayContent);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.oragle_color));
        // The span covers String.valueOf(totalMoney).length() characters and ends one before the
        // last character, so it assumes the formatted string ends with the amount followed by
        // exactly one character. For 10.0 it colours the four characters "10.0". If the string
        // resource changes that layout, the highlight shifts.
        ssb.setSpan(colorSpan, displayContent.length() - 1 - String.valueOf(totalMoney).length()//高亮的开始位置
                , displayContent.length() - 1,//高亮的结束位置
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMaxSendMoneyValue.setText(ssb);
    }


    @OnClick({R.id.tv_guest_name, R.id.tv_major_name, R.id.tv_game_names, R.id.tv_both_name, R.id.btn_send_packet})
    public void onClick(View view) {
        // Each side tap sets selectedSide and calls selectTab with the same number, so the value
        // sent and the highlighted choice stay in step: 1 is left, 2 is draw and 3 is right.
        switch (view.getId()) {
            case R.id.tv_major_name:
                selectedSide = 1;
                selectTab(1);
                break;
            case R.id.tv_game_names:
                // Opens the match picker, passing the current match number, or "" when none is
                // chosen yet. The pick comes back through onEventMainThread rather than as an
                // activity result.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Select_Game_Team.class.getName(), "", FG_Select_Game_Team.newArguments(scoreDetail != null ? scoreDetail.getNo() : "")));
                break;
            case R.id.tv_both_name:
                selectedSide = 2;
                selectTab(2);
                break;
            case R.id.tv_guest_name:
                selectedSide = 3;
                selectTab(3);
                break;
            case R.id.btn_send_packet:
                // Checks run in order, and only the first failing one shows its toast: money, then
                // packet count, then goal count, then the selected match.
                if (TextUtils.isEmpty(etBallMoney.getText().toString())) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.send_goal_hint_1));
                } else if (TextUtils.isEmpty(etPacketCount.getText().toString())) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.send_goal_hint_2));
                } else if (TextUtils.isEmpty(etSendBallCount.getText().toString())) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.send_goal_hint_4));
                } else if (scoreDetail == null) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.send_goal_hint_3));
                } else {
                    // In the confirmation dialog, the first listener is cancel and only dismisses,
                    // while the second submits. The field values are read and parsed at confirm
                    // time, after the emptiness checks above have passed.
                    dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(
                            null, null, getResources().getString(R.string.sure_send_hb),
                            getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Argument order is packet count, goal count, money per goal,
                                    // the match's issue number and the selected side. Last comes
                                    // the description, or the default packet_hint_2 text when the
                                    // description is left empty.
                                    HmRequestApi.createGoal(getActivity(), new HM_GoalCreate(
                                                    Integer.parseInt(etPacketCount.getText().toString()),
                                                    Integer.parseInt(etSendBallCount.getText().toString()),
                                                    Double.parseDouble(etBallMoney.getText().toString()),
                                                    scoreDetail.getIssueNo(),
                                                    selectedSide,
                                                    TextUtils.isEmpty(tvPacketDesc.getText().toString()) ?
                                                            getResources().getString(R.string.packet_hint_2) : tvPacketDesc.getText().toString()),
                                            new HttpSubscriber(getActivity(), true) {
                                                @Override
                                                protected void _onNext(Object unObjcet) {
                                                    onSuccess((BN_BaseObj) unObjcet);
                                                }

                                                protected void onSuccess(BN_BaseObj unObjcet) {
                                                    // A successful response closes the hosting activity,
                                                    // leaving the form.
                                                    finishActivity();
                                                }

                                                @Override
                                                protected void _onError(BN_Exception bn_exception) {
                                                    // On failure the server's error description is shown
                                                    // and the form stays open for another try.
                                                    ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                                                }
                                            }, false, mLifeCycleEvents);

                                    // Dismissed as soon as the request is issued, without waiting
                                    // for its response.
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }

                break;
        }

    }

    /**
     * Held in a field so the anonymous listeners can dismiss it. Each send press that passes the
     * checks replaces it with a new dialog.
     */
    CustomDialog dialog;

    /**
     * Highlights one of the three side options. The chosen one gets color_05 text and a selected
     * background: the selected drawable for the outer two, or the orange colour for the middle.
     * The other two get orange text and normal backgrounds. Values other than 1, 2 or 3 change
     * nothing.
     */
    protected void selectTab(int tab) {
        if (tab == 1) {
            tvMajorName.setTextColor(getResources().getColor(R.color.color_05));
            tvGuestName.setTextColor(getResources().getColor(R.color.oragle_color));
            tvBothName.setTextColor(getResources().getColor(R.color.oragle_color));

            tvMajorName.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_game_name_selected_bg));
            tvBothName.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvGuestName.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_game_name_normal_bg));
        } else if (tab == 2) {
            tvMajorName.setTextColor(getResources().getColor(R.color.oragle_color));
            tvGuestName.setTextColor(getResources().getColor(R.color.oragle_color));
            tvBothName.setTextColor(getResources().getColor(R.color.color_05));

            tvMajorName.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_game_name_normal_bg));
            tvBothName.setBackgroundColor(getResources().getColor(R.color.oragle_color));
            tvGuestName.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_game_name_normal_bg));

        } else if (tab == 3) {
            tvMajorName.setTextColor(getResources().getColor(R.color.oragle_color));
            tvGuestName.setTextColor(getResources().getColor(R.color.color_05));
            tvBothName.setTextColor(getResources().getColor(R.color.oragle_color));

            tvMajorName.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_game_name_normal_bg));
            tvBothName.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvGuestName.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_game_name_selected_bg));

        }
    }

    /**
     * Delivered on the main thread, so the label can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RedPacket event) {
        // Only the match-selection task is handled; other ET_RedPacket events are ignored.
        if (event.taskId == ET_RedPacket.TASKID_SELECT_GAME) {
            // Setting scoreDetail lets the send checks pass the match step and supplies the issue
            // number used on submit. The label shows home VS visiting.
            scoreDetail = event.scoreDetail;
            tvGameNames.setText(scoreDetail.getHomeName() + " VS " + scoreDetail.getVisitingName());
        }
    }

}
