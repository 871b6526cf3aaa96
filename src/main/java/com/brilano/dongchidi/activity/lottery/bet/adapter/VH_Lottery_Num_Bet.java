/*
 * Binds one ball-lottery bet row. showBallNumbers renders the red, dantuo red and blue ball lists
 * through LotteryUtil.showPick6Balls. buildCountText counts the selected balls and formats the bet
 * count and money into one of three string resources. The delete icon posts a remove event
 * carrying the row position.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 彩球投注列表项，包括普通&胆拖
 */

public class VH_Lottery_Num_Bet extends ImageViewHolder {

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_lottery_number)
    TextView tv_lottery_number;
    @BindView(R.id.tv_lottery_hint)
    TextView tv_lottery_hint;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Used for string resources and passed to LotteryUtil for rendering.
     */
    protected Context context;

    public VH_Lottery_Num_Bet(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object object) {
        // The object must be a BN_Shuangse_Ball_Bet; another type throws ClassCastException.
        bindBet(position, (BN_Shuangse_Ball_Bet) object);
    }

    public void bindBet(final int position, BN_Shuangse_Ball_Bet bet_list) {
        showBallNumbers(tv_lottery_number, bet_list);
        tv_lottery_hint.setText(buildCountText(bet_list));

        // The listener is replaced on each bind, so the posted position is the one from the latest
        // bind of this holder.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_LotteryBetSpecialLogic et_lotteryBetSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                et_lotteryBetSpecialLogic.position = position;
                EventBus.getDefault().post(et_lotteryBetSpecialLogic);
            }
        });
    }

    /**
     * 设置彩球号
     */
    protected void showBallNumbers(TextView tv, BN_Shuangse_Ball_Bet bet_list) {
        List<BN_Num> red_balls = bet_list.getRedBalls();
        List<BN_Num> dantuo_red_balls = bet_list.getDantuoRedBalls();
        List<BN_Num> blue_balls = bet_list.getBlueBalls();
        LotteryUtil.showPick6Balls(context, tv, red_balls, dantuo_red_balls, blue_balls);
    }

    /**
     * Bets with any dantuo red ball selected go through calcPick6DantuoResult, and all others
     * through calcPick6Result. The trailing 2 is passed unchanged to both.
     */
    protected String buildCountText(BN_Shuangse_Ball_Bet bet_list) {
        List<BN_Num> red_balls = bet_list.getRedBalls();
        List<BN_Num> dantuo_red_balls = bet_list.getDantuoRedBalls();
        List<BN_Num> blue_balls = bet_list.getBlueBalls();

        // Counts of selected balls from LotteryUtil.countSelected, not list sizes, feed both
        // calculations below.
        int red_selected = LotteryUtil.countSelected(red_balls);
        int dantuo_selected = LotteryUtil.countSelected(dantuo_red_balls);
        int blue_selected = LotteryUtil.countSelected(blue_balls);

        String hint_text;
        if (dantuo_selected > 0) {
            BN_LotteryResult result = LotteryUtil.calcPick6DantuoResult(red_selected, dantuo_selected, blue_selected, 2);
            // Dantuo rows use dantuo_count_money, filled with the count and money from the result.
            hint_text = context.getResources().getString(R.string.dantuo_count_money, result.getCount(), result.getAccountMoney());
        } else {
            BN_LotteryResult result = LotteryUtil.calcPick6Result(red_selected, blue_selected, 2);
            // The single-versus-compound label depends on red_balls.size(), the full list length,
            // not on red_selected. A list longer than six entries uses fushi_count_money;
            // otherwise danshi_count_money is used. Both are filled with count and money.
            hint_text = red_balls.size() > 6 ?
                    context.getResources().getString(R.string.fushi_count_money, result.getCount(), result.getAccountMoney()) :
                    context.getResources().getString(R.string.danshi_count_money, result.getCount(), result.getAccountMoney());
        }

        return hint_text;
    }
}
