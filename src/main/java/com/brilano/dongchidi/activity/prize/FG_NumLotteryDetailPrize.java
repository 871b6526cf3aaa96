/*
 * Shows the result of one number-lottery draw. onCreateView reads lotteryId and issueId from the
 * arguments that createArguments builds, binds the layout, wires the prize grid, picks the rules
 * text and the detail tab, and decides whether the buy button shows. It then starts
 * loadPrizeDetail. On success the request hands a BN_LotteryPrizeDetail to showDetail, which fills
 * the header, the balls through showBalls, sales, jackpot and grid rows; on failure it only shows
 * a toast. Clicks on the two tab labels and the buy button all reach onClick, which either swaps
 * tabs through showTab or opens the picker chosen by lotteryId.
 */
package com.brilano.dongchidi.activity.prize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_DaLeTou;
import com.brilano.dongchidi.activity.lottery.FG_Fucai_3D;
import com.brilano.dongchidi.activity.lottery.FG_Pailie_3;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.prize.adapter.NumLotteryPrizeDetailAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.httpparams.HM_IssueId;
import com.brilano.dongchidi.bean.prize.BN_LotteryPrizeDetail;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * 数字彩开奖详情：开奖号码、销量、奖池、各奖级中奖注数与奖金
 */
public class FG_NumLotteryDetailPrize extends FG_SugarbeanBase {
    @BindView(R.id.tv_lottery_name)
    TextView tvLotteryName;
    @BindView(R.id.tv_lottery_issue_time)
    TextView tvLotteryIssueTime;
    /**
     * The seven ball views are filled in order by showBalls, so seven is the most numbers a draw
     * can show here.
     */
    @BindView(R.id.tv_ball_1)
    TextView tvBall1;
    @BindView(R.id.tv_ball_2)
    TextView tvBall2;
    @BindView(R.id.tv_ball_3)
    TextView tvBall3;
    @BindView(R.id.tv_ball_4)
    TextView tvBall4;
    @BindView(R.id.tv_ball_5)
    TextView tvBall5;
    @BindView(R.id.tv_ball_6)
    TextView tvBall6;
    @BindView(R.id.tv_ball_7)
    TextView tvBall7;
    @BindView(R.id.ll_balls)
    LinearLayout llBalls;
    @BindView(R.id.tv_this_sales)
    TextView tvThisSales;
    @BindView(R.id.tv_total_jackpot)
    TextView tvTotalJackpot;
    @BindView(R.id.tv_prize_detail)
    TextView tvPrizeDetail;
    @BindView(R.id.view_prize_line)
    View viewPrizeLine;
    @BindView(R.id.tv_prize_mapped)
    TextView tvPrizeMapped;
    @BindView(R.id.view_prize_mapped_line)
    View viewPrizeMappedLine;
    @BindView(R.id.gv_prize)
    MyGridView gvPrize;
    @BindView(R.id.ll_prize_mapped)
    LinearLayout ll_prize_mapped;
    @BindView(R.id.tv_this_sales_1)
    TextView tv_this_sales_1;
    @BindView(R.id.ll_sales)
    LinearLayout ll_sales;
    @BindView(R.id.ll_total_jackpot)
    LinearLayout ll_total_jackpot;
    @BindView(R.id.ll_prize_title)
    LinearLayout ll_prize_title;
    @BindView(R.id.tv_buy_lottery)
    TextView tv_buy_lottery;

    /**
     * Stays 0 when there are no arguments or no "lotteryId" key. In that case getPrizeMappedText
     * falls to its default text and the buy click opens nothing.
     */
    protected int lotteryId;
    /**
     * Stays null if the fragment has no arguments at all; a missing key gives "" instead.
     * Whichever it is goes into HM_IssueId as is.
     */
    protected String issueId;
    protected NumLotteryPrizeDetailAdapter prizeAdapter;

    /**
     * lotteryId: 3 双色球, 4 大乐透, 5 福彩3D, 6 排列三; issueId is the draw's id as text.
     */
    public static Bundle createArguments(int lotteryId, String issueId) {
        // The keys "lotteryId" and "issueID" must match the ones onCreateView reads, including the
        // capital "ID".
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putString("issueID", issueId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is absent.
            lotteryId = args.getInt("lotteryId");
            issueId = args.getString("issueID", "");
        }
        View contentView = bindView(R.layout.fg_numlottery_detail_prize, container);
        // The view returned to the framework is the one addChildView gives back, not contentView.
        View parentView = addChildView(contentView, getResources().getString(R.string.prize_detail));
        prizeAdapter = new NumLotteryPrizeDetailAdapter(getActivity(), true);
        gvPrize.setAdapter(prizeAdapter);
        // This depends on lotteryId, so it must come after the arguments are read.
        tv_this_sales_1.setText(getPrizeMappedText());
        // The page always opens on the prize table, not the prize-level rules.
        showTab(true);
        // Same rule as the Ren 14 detail: the buy button shows for CAB_BUY = 1, or once the
        // review switch has answered and is off.
        int cab_buy = userSharedPreferences.getInt("CAB_BUY", 0);
        boolean flag = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        boolean b = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // Worked cases: CAB_BUY 1 shows the button whatever the switch says. CAB_BUY 0 with the
        // review request answered (b true) and VERIFY_TURN false also shows it. If the request
        // never answered, b is false and the button stays gone.
        tv_buy_lottery.setVisibility(cab_buy == 1 || (b && !flag) ? View.VISIBLE : View.GONE);
        // The request starts last, so every view it fills is already bound and the adapter is
        // already set on the grid.
        loadPrizeDetail();
        return parentView;
    }

    private void loadPrizeDetail() {
        ApiRequests.fetchNumLotteryDetailPrize(getActivity(), new HM_IssueId(issueId), new HttpSubscriber<BN_LotteryPrizeDetail>(getActivity(), true) {
            @Override
            protected void _onNext(BN_LotteryPrizeDetail detail) {
                showDetail(detail);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Only a toast is shown. The views keep their layout defaults, and nothing retries
                // the request.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    protected void showDetail(BN_LotteryPrizeDetail detail) {
        tvLotteryName.setText(detail.getLotteryName());
        // endTime is parsed with the full date-time pattern and re-formatted for display. The
        // formatted date then fills the num_lottery_time string together with the issue name.
        String date = DateUtils.formatDate(DateUtils.parseDate(detail.getEndTime(), DateUtils.FULL_DATE_TIME_FORMAT), DateUtils.DISPLAY_PATTERN);
        tvLotteryIssueTime.setText(getResources().getString(R.string.num_lottery_time, detail.getIssueName(), date));
        showBalls(detail.getWinNumber());
        // Sales are always written, even when the server value is empty.
        tvThisSales.setText(getResources().getString(R.string.yuan_hint, detail.getSaleMoney()));
        // 3D and Pailie 3 have no jackpot: the row is hidden when the server sends none.
        if (TextUtils.isEmpty(detail.getTotalMoney())) {
            ll_total_jackpot.setVisibility(View.GONE);
        } else {
            ll_total_jackpot.setVisibility(View.VISIBLE);
            tvTotalJackpot.setText(getResources().getString(R.string.yuan_hint, detail.getTotalMoney()));
        }
        // A null item list leaves whatever rows the adapter already held.
        if (detail.getItem() != null) {
            prizeAdapter.setDatas(detail.getItem());
        }
    }

    /**
     * "01 02 03 04 05 06+07" (双色球, 大乐透 with two after "+") or "1,2,3" (3D, 排列三): numbers
     * before "+" are shown as red balls, numbers after it as blue balls; unused balls are hidden.
     */
    protected void showBalls(String winNumber) {
        TextView[] balls = {tvBall1, tvBall2, tvBall3, tvBall4, tvBall5, tvBall6, tvBall7};
        // Example "01 02 03 04 05 06+07" gives parts of "01 02 03 04 05 06" and "07". "1,2,3" has
        // no "+", so there is a single part and back stays empty. An empty or null winNumber
        // leaves both arrays empty, and every ball is hidden.
        String[] parts = TextUtils.isEmpty(winNumber) ? new String[0] : winNumber.split("\\+");
        // trim stops a leading space from making an empty first token. The class "[ ,]+" accepts
        // both space-separated and comma-separated numbers.
        String[] front = parts.length > 0 ? parts[0].trim().split("[ ,]+") : new String[0];
        String[] back = parts.length > 1 ? parts[1].trim().split("[ ,]+") : new String[0];
        // Trace for "01 02 03 04 05+06 07": front has 5 entries and back has 2. Balls 0–4 get red
        // styling, balls 5 and 6 take back[0] and back[1] in blue, and nothing is hidden. For
        // "1,2,3", balls 3–6 are GONE. Numbers past the seventh are dropped.
        for (int i = 0; i < balls.length; i++) {
            if (i < front.length) {
                balls[i].setVisibility(View.VISIBLE);
                balls[i].setText(front[i]);
                LotteryUtil.styleBetButton(getActivity(), true, balls[i]);
            } else if (i < front.length + back.length) {
                balls[i].setVisibility(View.VISIBLE);
                balls[i].setText(back[i - front.length]);
                LotteryUtil.styleBetButton(getActivity(), false, balls[i]);
            } else {
                balls[i].setVisibility(View.GONE);
            }
        }
    }

    protected String getPrizeMappedText() {
        // Ids 3 and 4 have their own rules text. 5, 6 and any other id, including 0, share
        // prize_mapped_5.
        switch (lotteryId) {
            case 3:
                return getResources().getString(R.string.prize_mapped_3);
            case 4:
                return getResources().getString(R.string.prize_mapped_4);
            default:
                return getResources().getString(R.string.prize_mapped_5);
        }
    }

    /**
     * true shows the prize table (开奖详情), false the prize-level rules (奖级对照).
     */
    protected void showTab(boolean detail) {
        ll_prize_title.setVisibility(detail ? View.VISIBLE : View.GONE);
        gvPrize.setVisibility(detail ? View.VISIBLE : View.GONE);
        // The tab underlines switch to INVISIBLE rather than GONE, so they keep their space and
        // the labels don't shift when the tab changes.
        viewPrizeLine.setVisibility(detail ? View.VISIBLE : View.INVISIBLE);
        ll_prize_mapped.setVisibility(detail ? View.GONE : View.VISIBLE);
        viewPrizeMappedLine.setVisibility(detail ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * One handler serves all three views, chosen by view id.
     */
    @OnClick({R.id.tv_prize_detail, R.id.tv_prize_mapped, R.id.tv_buy_lottery})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prize_detail:
                showTab(true);
                break;
            case R.id.tv_prize_mapped:
                showTab(false);
                break;
            case R.id.tv_buy_lottery:
                // The picker of this draw's lottery, as BootRouter opens it.
                if (lotteryId == 3) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", FG_Shuangse_Ball.newArguments(lotteryId)));
                } else if (lotteryId == 4) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", FG_DaLeTou.newArguments(lotteryId)));
                } else if (lotteryId == 5) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", FG_Fucai_3D.newArguments(lotteryId)));
                } else if (lotteryId == 6) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", FG_Pailie_3.newArguments(lotteryId)));
                }
                break;
        }
    }
}
