/*
 * Displays the drawn results and prize tables of one issue for the ren14 and ren9 sections.
 * onCreateView reads the issue id from the fragment arguments, inflates the layout, sets the buy
 * bar's visibility from shared preferences and then starts the request in loadPrizeDetail.
 * renderDetail turns the reply into the issue heading, both sales totals, the fourteen result
 * cells (through showIssueNumbers) and three grids, each of whose lists gets a header row put in
 * front. The two buy buttons are wired through FG_Ren14PrizeDetail_ViewBinding to onClick and open
 * the matching betting screen inside AC_ContainFGBase.
 */
package com.brilano.dongchidi.activity.prize;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_RenXuan9;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.brilano.dongchidi.activity.prize.adapter.Ren14GameDetailAdapter;
import com.brilano.dongchidi.activity.prize.adapter.LotteryPrizeDetailAdapter;
import com.brilano.dongchidi.bean.httpparams.HM_IssueId;
import com.brilano.dongchidi.bean.prize.BN_Ren14GameInfo;
import com.brilano.dongchidi.bean.prize.BN_Ren14Issue;
import com.brilano.dongchidi.bean.prize.BN_Ren14PrizeDetail;
import com.brilano.dongchidi.bean.prize.BN_Ren14Sale;
import com.brilano.dongchidi.bean.prize.BN_WinDetail;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

/**
 * 任选14彩种开奖详情
 */

public class FG_Ren14PrizeDetail extends FG_SugarbeanBase {
    @BindView(R.id.tv_lottery_name)
    TextView tvLotteryName;
    @BindView(R.id.tv_lottery_issue_time)
    TextView tvLotteryIssueTime;
    @BindView(R.id.tv_ren14_1)
    TextView tv_ren14_1;
    @BindView(R.id.tv_ren14_2)
    TextView tv_ren14_2;
    @BindView(R.id.tv_ren14_3)
    TextView tv_ren14_3;
    @BindView(R.id.tv_ren14_4)
    TextView tv_ren14_4;
    @BindView(R.id.tv_ren14_5)
    TextView tv_ren14_5;
    @BindView(R.id.tv_ren14_6)
    TextView tv_ren14_6;
    @BindView(R.id.tv_ren14_7)
    TextView tv_ren14_7;
    @BindView(R.id.tv_ren14_8)
    TextView tv_ren14_8;
    @BindView(R.id.tv_ren14_9)
    TextView tv_ren14_9;
    @BindView(R.id.tv_ren14_10)
    TextView tv_ren14_10;
    @BindView(R.id.tv_ren14_11)
    TextView tv_ren14_11;
    @BindView(R.id.tv_ren14_12)
    TextView tv_ren14_12;
    @BindView(R.id.tv_ren14_13)
    TextView tv_ren14_13;
    @BindView(R.id.tv_ren14_14)
    TextView tv_ren14_14;
    @BindView(R.id.ll_ren14)
    LinearLayout llRen14;
    @BindView(R.id.tv_total_ren14)
    TextView tvTotalRen14;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_total_ren9)
    TextView tvTotalRen9;
    @BindView(R.id.ll_total_jackpot)
    LinearLayout llTotalJackpot;
    @BindView(R.id.gv_ren14)
    MyGridView gvRen14;
    @BindView(R.id.gv_ren9)
    MyGridView gvRen9;
    @BindView(R.id.gv_prize_detail)
    MyGridView gvPrizeDetail;
    @BindView(R.id.tv_buy_ren14)
    TextView tvBuyRen14;
    @BindView(R.id.tv_buy_ren9)
    TextView tvBuyRen9;
    @BindView(R.id.ll_buy_bottom)
    LinearLayout ll_buy_bottom;

    /**
     * Issue to load, read from the "issueID" argument. It is an empty string when that key is
     * missing, and null when no arguments bundle was set at all, because onCreateView then never
     * assigns it.
     */
    protected String issueId;
    /**
     * Adapters for the two prize-level grids and the match grid; each is replaced by a new
     * instance every time a response is rendered.
     */
    protected LotteryPrizeDetailAdapter ren14Adapter;
    protected LotteryPrizeDetailAdapter ren9Adapter;
    protected Ren14GameDetailAdapter prizeDetailAdapter;
    /**
     * Heading passed to addChildView, read from the "title" argument key; stays null when that key
     * is absent.
     */
    protected String title;

    /**
     * The given string is stored under "issueID", so it becomes issueId in onCreateView. The
     * "title" key that onCreateView also reads is not set here, so a caller that wants a heading
     * must add it to the returned bundle.
     */
    public static Bundle createArguments(String strTitle) {
        Bundle args = new Bundle();
        args.putString("issueID", strTitle);
        return args;
    }

    /**
     * Arguments are read first because addChildView needs title and loadPrizeDetail needs issueId.
     * The layout is inflated by bindView before updateBuyButtons and the request, because both of
     * them write to bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Bundle arg = getArguments();
        if (arg != null) {
            title = arg.getString("title");
            issueId = arg.getString("issueID", "");
        }

        View contentView = bindView(R.layout.layout_ren14_prize_detail, container);

        // The view returned by addChildView, not contentView, is returned as this fragment's root
        // view.
        View parentView = addChildView(contentView, title);
        updateBuyButtons();
        loadPrizeDetail();

        return parentView;
    }

    /**
     * Requests the detail for issueId and renders it on success. On failure _onError does nothing,
     * so the views keep whatever the layout shows.
     */
    private void loadPrizeDetail() {
        ApiRequests.fetchRenDetail(getActivity(), new HM_IssueId(issueId), new HttpSubscriber<BN_Ren14PrizeDetail>(getActivity(), true) {

            @Override
            protected void _onNext(BN_Ren14PrizeDetail bn_ren14PrizeDetail) {
                renderDetail(bn_ren14PrizeDetail);
            }

            // The response must carry non-null issue, RXJ, SFC and item parts, since each is
            // dereferenced without a check. RXJ feeds the ren9 total and grid, and SFC feeds the
            // ren14 ones.
            protected void renderDetail(BN_Ren14PrizeDetail ren14PrizeDetail) {
                BN_Ren14Issue issue = ren14PrizeDetail.getIssue();
                BN_Ren14Sale rxj_detail = ren14PrizeDetail.getRXJ();
                BN_Ren14Sale sfc_detail = ren14PrizeDetail.getSFC();

                List<BN_Ren14GameInfo> bn_ren14GameInfoList = ren14PrizeDetail.getItem();

                String ren9_sale = rxj_detail.getSaleAmount();
                String ren14_sale = sfc_detail.getSaleAmount();

                // Each amount string is passed as the format argument of yuan_hint; no numeric
                // parsing happens here.
                tvTotalRen9.setText(getResources().getString(R.string.yuan_hint, ren9_sale));
                tvTotalRen14.setText(getResources().getString(R.string.yuan_hint, ren14_sale));

                // The win number string drives the fourteen result cells; showIssueNumbers decides
                // what happens with short, long or empty strings.
                showIssueNumbers(getActivity(), issue.getWinNumber());

                tvLotteryName.setText(issue.getLotteryName());
                // The end time is parsed with FULL_DATE_TIME_FORMAT and shown in DISPLAY_PATTERN, so both
                // patterns must match what the server sends.
                String mDate = DateUtils.formatDate(DateUtils.parseDate(issue.getEndTime(), DateUtils.FULL_DATE_TIME_FORMAT), DateUtils.DISPLAY_PATTERN);
                // The heading combines the issue name and the reformatted end time through the
                // num_lottery_time resource.
                String text = getResources().getString(R.string.num_lottery_time, issue.getIssueName(), mDate);
                tvLotteryIssueTime.setText(text);

                // A synthetic first row holding column captions. Adapters receive it as an
                // ordinary item, so the grid's first cells read as titles above the real prize
                // levels.
                BN_WinDetail ren14headWinDetail = new BN_WinDetail();
                ren14headWinDetail.setWinLevel(getResources().getString(R.string.win_lose_cai));
                ren14headWinDetail.setWinCount(getResources().getString(R.string.prize_count));
                ren14headWinDetail.setWinMoney(getResources().getString(R.string.one_lottery_prize));

                List<BN_WinDetail> ren14WinDetailList = sfc_detail.getWinDetail();
                // add(0, …) changes the list owned by the response object in place and shifts the
                // real rows down by one. Rendering the same response object again would put a
                // second header in front.
                ren14WinDetailList.add(0, ren14headWinDetail);

                // A fresh adapter is attached before its data is set, replacing any adapter from
                // an earlier render.
                ren14Adapter = new LotteryPrizeDetailAdapter(getActivity(), true);
                gvRen14.setAdapter(ren14Adapter);
                ren14Adapter.setDatas(ren14WinDetailList);


                // Built the same way as the ren14 header, differing only in the first caption
                // (ren_xuan_9 instead of win_lose_cai).
                BN_WinDetail ren9headWinDetail = new BN_WinDetail();
                ren9headWinDetail.setWinLevel(getResources().getString(R.string.ren_xuan_9));
                ren9headWinDetail.setWinCount(getResources().getString(R.string.prize_count));
                ren9headWinDetail.setWinMoney(getResources().getString(R.string.one_lottery_prize));

                List<BN_WinDetail> ren9WinDetailList = rxj_detail.getWinDetail();
                ren9WinDetailList.add(0, ren9headWinDetail);

                ren9Adapter = new LotteryPrizeDetailAdapter(getActivity(), true);
                gvRen9.setAdapter(ren9Adapter);
                ren9Adapter.setDatas(ren9WinDetailList);


                // Header for the match grid: the issue number, home team, result and visiting team
                // fields carry column captions instead of match data.
                BN_Ren14GameInfo headRen14Game = new BN_Ren14GameInfo();
                headRen14Game.setIssueNo(getResources().getString(R.string.game_count_header));
                headRen14Game.setHTeam(getResources().getString(R.string.hteam_header));
                headRen14Game.setResult(getResources().getString(R.string.result_header));
                headRen14Game.setVTeam(getResources().getString(R.string.vteam_header));


                // Put in front in place like the prize headers, so the match list grows by one
                // entry; with fourteen matches the grid gets fifteen rows.
                bn_ren14GameInfoList.add(0, headRen14Game);

                prizeDetailAdapter = new Ren14GameDetailAdapter(getActivity(), true);
                gvPrizeDetail.setAdapter(prizeDetailAdapter);
                prizeDetailAdapter.setDatas(bn_ren14GameInfoList);


            }

            @Override
            protected void _onError(BN_Exception ex) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Decides whether the bottom buy bar is shown, using one user preference and two app
     * preferences.
     */
    private void updateBuyButtons() {
        int cab_buy = userSharedPreferences.getInt("CAB_BUY", 0);
        boolean flag = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        boolean b = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // The bar is visible when CAB_BUY is 1, or when VERIFY_TURN_REQUEST_SUCCESS is true while
        // VERIFY_TURN is false. Example: CAB_BUY 0, VERIFY_TURN_REQUEST_SUCCESS true and
        // VERIFY_TURN false gives VISIBLE. The same values with VERIFY_TURN true give GONE, as do
        // the defaults 0, false, false when nothing was stored.
        if (cab_buy == 1 || (b && !flag)) {
            ll_buy_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_buy_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Shared handler for both buy buttons; the view id picks which fragment class name is put into
     * the AC_ContainFGBase intent that gets started.
     */
    @OnClick({R.id.tv_buy_ren14, R.id.tv_buy_ren9})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_ren14:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), ""));
                break;
            case R.id.tv_buy_ren9:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), ""));
                break;
        }
    }

    //显示14场开奖结果，无结果时显示占位文字
    protected void showIssueNumbers(Context context, String issueNo) {
        // splitComma turns the comma-separated result into one entry per match; the null check
        // covers a null return as well as an empty array.
        String[] numbers = LotteryUtil.splitComma(issueNo);
        if (numbers != null && numbers.length > 0) {
            // Index i fills cell i+1, and each filled cell gets the styleRen9Button look first.
            // Entries past index 13 have no cell and are skipped. With fewer than fourteen
            // entries, for example "3,1,0", only cells 1 to 3 change, and cells 4 to 14 keep their
            // layout text and style.
            for (int i = 0; i < numbers.length; i++) {
                if (i == 0) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_1);
                    tv_ren14_1.setText(numbers[i]);
                }
                if (i == 1) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_2);
                    tv_ren14_2.setText(numbers[i]);
                }
                if (i == 2) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_3);
                    tv_ren14_3.setText(numbers[i]);
                }
                if (i == 3) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_4);
                    tv_ren14_4.setText(numbers[i]);
                }
                if (i == 4) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_5);
                    tv_ren14_5.setText(numbers[i]);
                }
                if (i == 5) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_6);
                    tv_ren14_6.setText(numbers[i]);
                }
                if (i == 6) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_7);
                    tv_ren14_7.setText(numbers[i]);
                }
                if (i == 7) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_8);
                    tv_ren14_8.setText(numbers[i]);

                }
                if (i == 8) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_9);
                    tv_ren14_9.setText(numbers[i]);
                }
                if (i == 9) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_10);
                    tv_ren14_10.setText(numbers[i]);
                }
                if (i == 10) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_11);
                    tv_ren14_11.setText(numbers[i]);
                }
                if (i == 11) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_12);
                    tv_ren14_12.setText(numbers[i]);
                }
                if (i == 12) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_13);
                    tv_ren14_13.setText(numbers[i]);
                }
                if (i == 13) {
                    LotteryUtil.styleRen9Button(context, tv_ren14_14);
                    tv_ren14_14.setText(numbers[i]);
                }
            }
        } else {
            // When there is no result, all fourteen cells show the null_content_2 placeholder, and
            // styleRen9Button is not applied to them.
            tv_ren14_1.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_2.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_3.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_4.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_5.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_6.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_7.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_8.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_9.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_10.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_11.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_12.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_13.setText(context.getResources().getString(R.string.null_content_2));
            tv_ren14_14.setText(context.getResources().getString(R.string.null_content_2));

        }
    }
}
