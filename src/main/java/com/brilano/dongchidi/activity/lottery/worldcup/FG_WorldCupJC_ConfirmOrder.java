/*
 * Shows a confirm-order screen for World Cup picks that arrive as a JSON `BN_JC_Bet` in the
 * fragment arguments, prices them and hands the order to an H5 pay page. `initData` parses the
 * arguments into `worldCups` and gives them to the adapter. Every change then runs through
 * `refreshPrice`, which sets `unitMoney`/`totalMoney` and calls `refreshPreWinPrice` for the
 * expected-winnings range. EventBus events from the keyboard dialog and list rows change the
 * multiplier or the list, and `sendModifyRefresh` posts the edited list back. `submitOrder` then
 * builds the buy JSON from the same adapter list and totals. `playId` "1501" picks the champion
 * title and event id; any other value picks the runner-up ones.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.activity.lottery.worldcup.adapter.WorldCupBetAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_WorldCupChamp_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements `UiEventListener` so the host activity can forward back-key presses here, which then
 * go through `exitPage`.
 */
public class FG_WorldCupJC_ConfirmOrder extends FG_SugarbeanBase implements UiEventListener{
    @BindView(R.id.lv_selected_lottery)
    MyListView lv_selected_lottery;
    HolderAdapter adapter;
    @BindView(R.id.iv_selected_protocl)
    ImageView ivSelectedProtocl;
    @BindView(R.id.tv_buy_protocl)
    TextView tvBuyProtocl;
    @BindView(R.id.iv_remove_all)
    ImageView ivRemoveAll;
    @BindView(R.id.sv_selected)
    ScrollView sv_selected;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.et_bei)
    TextView etBei;
    @BindView(R.id.tv_price_num)
    TextView tv_price_num;
    @BindView(R.id.tv_pre_price)
    TextView tv_pre_price;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    CustomDialog removeDialog;
    @BindView(R.id.ll_chuan)
    LinearLayout ll_chuan;
    @BindView(R.id.chuan_line)
    View chuan_line;
    /**
     * Working copy of the picks; the adapter's own list (`getTs()`) is what pricing, submission
     * and events read.
     */
    private List<BN_WorldCup> worldCups=new ArrayList<>();
    /**
     * Number of picks last priced by `refreshPrice`; `showContent(false)` resets it to zero.
     */
    protected int selectedCount = 0;
    protected int gameCount;
    /**
     * Cost of one multiple, 2 per pick, sent per play number in `buildBuyJson`.
     */
    protected int unitMoney;
    //总金额
    protected int totalMoney;
    /**
     * Lowest expected prize already scaled by the multiplier and by 2.
     */
    protected double minPrize;
    /**
     * Either "0" or "min~max", filled by `refreshPreWinPrice` and sent as the order's expected win
     * money.
     */
    protected String expectWinMoney;
    protected String playId;

    /**
     * The `gameLevel` value is stored under the "BN_JC_Bet" key, and `initData` parses it as
     * `BN_JC_Bet` JSON, so callers must pass that JSON here.
     */
    public static Bundle buildArguments(String gameLevel, String playId) {
        Bundle args = new Bundle();
        args.putString("BN_JC_Bet", gameLevel);
        args.putString("playId", playId);
        return args;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
        ((AC_ContainFGBase) getActivity()).setOnKeyDownListener(this);
        // 默认隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playId = bundle.getString("playId");
        }
        String addTitle="";
        // `playId` must be present in the arguments, since it is compared before any null check.
        if (playId.equals("1501"))
            addTitle = getResources().getString(R.string.champ);
        else {
            addTitle = getResources().getString(R.string.runnerup);;
        }
        View inflatedView = bindView(R.layout.fg_worldcup_jc_confirm_order, container);
        View rootView = addChildView(inflatedView, addTitle);
        // Runs after `bindView`, because `initData` touches the bound views and the adapter.
        initData();
        return rootView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String jsonContent = bundle.getString("BN_JC_Bet");

            Log.i("jsonContent", jsonContent);
            bet = new Gson().fromJson(
                    jsonContent, BN_JC_Bet.class);

            // If the JSON parses to null, the list stays empty and the prices render as zero.
            if (bet != null) {
                worldCups.addAll(bet.getWorldCups());
            }
        }
        // INVISIBLE rather than GONE keeps the combination row's space in the layout while hiding
        // it.
        ll_chuan.setVisibility(View.INVISIBLE);
        chuan_line.setVisibility(View.INVISIBLE);

        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_11), getResources().getColor(R.color.color_12), 1, 2);
        etBei.setBackgroundDrawable(gradientDrawable);
        // 初始化并主动刷新
        createAdapter();
        lv_selected_lottery.setAdapter(adapter);
        adapter.setDatas(worldCups);
        refreshPrice();
    }

    /**
     * Overridable hook; a replacement must assign `adapter` before `initData` continues.
     */
    protected void createAdapter() {
        adapter = new WorldCupBetAdapter(getActivity());
    }

    BN_JC_Bet bet;
    protected void submitOrder() {
        // `ISLOGIN` and `TOKEN` are read after this call, so it must come first.
        getUserInfo();
        if (ISLOGIN) {
            List<BN_WorldCup> bean = adapter.getTs();
            //串数不够
            if (bean.size() == 0) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_selected_less_1_hint_2));
            } else if (totalMoney == 0) {
                refreshPrice();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (totalMoney == 0) {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.game_count_less));
                        }
                    }
                }, 200);
            } else {
                // The list is non-empty here, which `buildBuyJson` relies on for `beans.get(0)`.
                String jsonContent = buildBuyJson(bean);
                H5_PageForward.h5PayPage(getActivity(),  AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_PAY, getResources().getString(R.string.pay_page), 1001, true, jsonContent);
            }
        } else {
            toLogin();
        }
    }

    @OnClick({R.id.tv_lottery_buy, R.id.rl_add_game, R.id.tv_buy_protocl, R.id.iv_remove_all, R.id.et_bei, R.id.iv_selected_protocl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lottery_buy:
                submitOrder();
                break;
            case R.id.rl_add_game:
                // Posts the current list back before finishing, so the selection screen can pick
                // up removals.
                sendModifyRefresh();
                finishActivity();
                break;
            //购彩服务协议
            case R.id.tv_buy_protocl:
                // The agreement page opens only when the `app_type` resource is none of "1", "2"
                // or "3"; otherwise the tap does nothing. The `iv_selected_protocl` click has no
                // case and does nothing.
                if (!getResources().getString(R.string.app_type).equals("1")
                        && !getResources().getString(R.string.app_type).equals("2")
                        && !getResources().getString(R.string.app_type).equals("3")) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "46", getResources().getString(R.string.service_hint_1), 2023, true);
                }
                break;
            case R.id.iv_remove_all:
                removeDialog = DialogHelper.getInstance(getContext()).showStyledDialog(getResources().getString(R.string.delete_num_title),
                        DialogHelper.DialogStyle.ALERT, getResources().getString(R.string.delete_jc_message), getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
                        null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                removeDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 清空
                                onListCleared();
                                showContent(false);
                                adapter.getTs().clear();
                                adapter.notifyDataSetChanged();
                                refreshPrice();
                                removeDialog.dismiss();
                            }
                        });
                removeDialog.show();
                break;
            case R.id.et_bei:
                // Opens the numeric keyboard prefilled with the current multiplier; the new value
                // comes back as a `TASKID_MODIFY_BEI` event.
                FG_Lottery_KeyBoard_Dialog keyBoardDialog = new FG_Lottery_KeyBoard_Dialog();
                keyBoardDialog.setArguments(FG_Lottery_KeyBoard_Dialog
                        .newBeiCountArguments(etBei.getText().toString()));
                keyBoardDialog.show(getChildFragmentManager(),
                        "FG_Lottery_KeyBoard_Dialog");
                break;
        }
    }

    /**
     * Builds the purchase payload with lottery id 15 and no chase. `totalMoney` is the full
     * amount, while each play number carries `unitMoney`.
     */
    protected String buildBuyJson(List<BN_WorldCup> beans) {
        HM_LotteryBuy buyObject = new HM_LotteryBuy();
        buyObject.setLotteryID(15);
        String title = "";
        if (playId.equals("1501"))
            title = getResources().getString(R.string.champ);
        else {
            title = getResources().getString(R.string.runnerup);;
        }
        buyObject.setLotteryName(title);
        buyObject.setIssueName("");
        buyObject.setIssueID(beans.get(0).getIssueID() + "");
        // Multiplier text must parse as an int, or `Integer.parseInt` throws
        // `NumberFormatException`.
        buyObject.setMulti(Integer.parseInt(etBei.getText().toString()));
        // 用于判定是追期还是追中即停
        buyObject.setIsStopWin(0);
        // 追期期数
        buyObject.setChaseCount(0);
        buyObject.setRecommendType(0);
        buyObject.setRecommendMsg("");
        buyObject.setTotalMoney(String.valueOf(totalMoney));
        buyObject.setUserCode(TOKEN);
        buyObject.setExpectWinMoney(expectWinMoney);
        buyObject.setRewardRate("");
        buyObject.setIndex(0);

        // No. items
        List<HM_PayNumber> HM_PayNumbers = new ArrayList<>();
        HM_PayNumber HM_PayNumber = new HM_PayNumber();
        HM_PayNumber.setPlayTypeID(Integer.parseInt(playId));
        HM_PayNumber.setMoney(String.valueOf(unitMoney));
        StringBuffer sb = new StringBuffer();

        // Reads the adapter's list, not the `beans` parameter; `submitOrder` passes the same list.
        // Each issue number is followed by ';', so issues 3 and 7 give "3;7;".
        for (BN_WorldCup beName : (List<BN_WorldCup>) adapter.getTs()) {
            sb.append(beName.getIssueNo()).append(";");
        }
        HM_PayNumber.setNumber(sb.toString());
        HM_PayNumbers.add(HM_PayNumber);
        buyObject.setNumber(HM_PayNumbers);
        return new Gson().toJson(buyObject);
    }

    /**
     * 列表项被清空或删除之后执行的操作
     */
    protected void onListCleared() {
    }

    /**
     * `true` shows the list area; `false` shows the empty-state view and clears the pick count.
     */
    protected void showContent(boolean show) {
        if (show) {
            ll_nodata.setVisibility(View.GONE);
            fl_content.setVisibility(View.VISIBLE);
        } else {
            selectedCount = 0;
            ll_nodata.setVisibility(View.VISIBLE);
            fl_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackEvent() {
        exitPage();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
    }

    /**
     * Posts `TASKID_BACK_KEY_DOWN` before finishing, so subscribers learn about the exit while
     * this screen still exists.
     */
    protected void exitPage() {
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
        finishActivity();
    }

    /**
     * 发送修改完成事件
     */
    protected void sendModifyRefresh() {
        // Serializes the adapter's current picks, not the `worldCups` field, so the posted list
        // matches what is displayed.
        List<BN_WorldCup> worldCups = adapter.getTs();
        String jsonContent = new Gson().toJson(worldCups);
        ET_WorldCupChamp_SpecialLogic bean=null;
        if (playId.equals("1501"))
            bean = new ET_WorldCupChamp_SpecialLogic(
                    ET_WorldCupChamp_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH);
        else {
            bean = new ET_WorldCupChamp_SpecialLogic(
                    ET_WorldCupChamp_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH_2);
        }
        bean.jsonContent = jsonContent;
        // 刷新
        EventBus.getDefault().post(bean);
    }

    // 刷新
    protected void refreshPrice() {
        // Events can arrive after the activity is finishing; the guard avoids touching resources
        // then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        List<BN_WorldCup> HM_LotteryMethods = new ArrayList<>();
        HM_LotteryMethods.addAll(adapter.getTs());
        selectedCount = adapter.getTs().size();
        // 根据总倍数
        int multiple = Integer.parseInt(etBei.getText().toString());
        // Each pick costs 2 per multiple. For example, 3 picks at multiplier 4 show 3, 4 and 24,
        // giving `unitMoney` 6 and `totalMoney` 24.
        String result = getResources().getString(R.string.football_price,
                selectedCount, multiple, selectedCount * multiple * 2);

        unitMoney = selectedCount * 2;
        totalMoney = multiple * this.unitMoney;
        tv_price_num.setText(result);
        // Run last so the prize range uses the same multiplier just read.
        refreshPreWinPrice();
    }

    /**
     * 软键盘修改重新刷新列表
     *
     * @param betSpecialLogic
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(
            ET_LotteryBetSpecialLogic betSpecialLogic) {
        if (betSpecialLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_BOTTOM_REFRESH) {
            refreshPrice();
        } else if (betSpecialLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION) {
            int position = betSpecialLogic.position;
            // `position` comes from the event and indexes the adapter's list directly.
            adapter.getTs().remove(position);
            adapter.notifyDataSetChanged();
            onListCleared();
            // 注数，金额，可赢清空
            if (adapter.getTs().size() == 0) {
                // Once the last pick is gone, the empty-state view replaces the list.
                showContent(false);
            }
            refreshPrice();
            // Posted after repricing so the other screen receives the reduced list.
            sendModifyRefresh();
        } else if (betSpecialLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD) {
            // Replaces the list with the event's picks rather than appending to it.
            worldCups=betSpecialLogic.jc_bet.getWorldCups();
            adapter.setDatas(worldCups);
            showContent(true);
            refreshPrice();
        } else if (betSpecialLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            String multipleStr = betSpecialLogic.beiCount;
            // The keyboard's string goes straight into the text view, and `refreshPrice` parses it
            // as an int.
            etBei.setText(multipleStr);
            refreshPrice();
        } else if (betSpecialLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_MODIFY) {
            showContent(true);
            // The subclass hook runs before the list redraw and repricing, so its changes are
            // included.
            onFootballModified();
            adapter.notifyDataSetChanged();
            refreshPrice();
            sendModifyRefresh();
        }
    }

    /**
     * 投注项被修改
     */
    protected void onFootballModified() {
    }

    /**
     * 刷新预期奖金
     */
    protected void refreshPreWinPrice() {
        List<BN_WorldCup> lists = adapter.getTs();
        // 遍历所有期数的preWinMoney,取出最大值和最小值
        List<Double> preWinPrizesDisplay = new ArrayList<Double>();
        // Each `getWinMoney()` must parse as a double, or `Double.valueOf` throws.
        for (BN_WorldCup worldCups : lists) {
            preWinPrizesDisplay.add(Double.valueOf(worldCups.getWinMoney()));
        }

        if (preWinPrizesDisplay.size() > 0) {
            // 根据倍数
            int multiple = Integer.parseInt(etBei.getText().toString());
            // Both ends are scaled by the multiplier and by 2. For example, win money 1.5 and 3.0
            // at multiplier 2 give "6.0~12.0".
            minPrize = Collections.min(preWinPrizesDisplay) * multiple * 2;
            expectWinMoney = minPrize + "~"
                    + Collections.max(preWinPrizesDisplay) * multiple * 2;
        } else {
            expectWinMoney = "0";
        }
        String winPriceStr = getResources().getString(R.string.forecast_prize, expectWinMoney);
        SpannableStringBuilder builder = new SpannableStringBuilder(winPriceStr);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
        // The red span covers `expectWinMoney` on the assumption that the formatted text ends with
        // it followed by exactly one character.
        builder.setSpan(redSpan, winPriceStr.length() - 1 - expectWinMoney.length(), winPriceStr.length() - 1, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_pre_price.setText(builder);
    }
}
