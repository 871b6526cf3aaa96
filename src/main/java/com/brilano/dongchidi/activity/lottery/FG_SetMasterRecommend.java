/*
 * A settings screen for a bet recommendation. The user picks one of three scheme types, writes a
 * reason and gives a rating. They can also pick a fee rate from a grid and enter "not win back"
 * refund amounts, and submitting posts an ET_LotteryBetSpecialLogic event with all these settings.
 * onCreateView reads the arguments built by buildProfitRateBundle, fills the views and calls
 * bindProfitRate to decide which optional sections appear. The fields bei, count, minPrize and
 * maxPrize drive the prize-range and price lines, which refreshPrizeText redraws when EventBus
 * events change them. Going back posts the current reason text.
 */
package com.brilano.dongchidi.activity.lottery;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.BetRateAdapter;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterSetRateSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_BetRate;
import com.brilano.dongchidi.bean.god.BN_PlanBetProfitRateVaild;
import com.brilano.dongchidi.bean.lottery.BN_RecommendJson;
import com.brilano.dongchidi.customview.DecimalInputFilter;
import com.brilano.dongchidi.h5.utils.ET_WebviewPageSpecialLogic;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Des:大神推荐设置
 */
public class FG_SetMasterRecommend extends FG_SugarbeanBase {
    
    @BindView(R.id.iv_scheme_public)
    ImageView iv_scheme_public;
    @BindView(R.id.tv_scheme_public)
    TextView tv_scheme_public;
    @BindView(R.id.fl_scheme_public)
    FrameLayout fl_scheme_public;
    @BindView(R.id.iv_scheme_secret)
    ImageView iv_scheme_secret;
    @BindView(R.id.tv_scheme_secret)
    TextView tv_scheme_secret;
    @BindView(R.id.fl_scheme_secret)
    FrameLayout fl_scheme_secret;
    @BindView(R.id.iv_scheme_private)
    ImageView iv_scheme_private;
    @BindView(R.id.tv_scheme_private)
    TextView tv_scheme_private;
    @BindView(R.id.fl_scheme_private)
    FrameLayout fl_scheme_private;
    @BindView(R.id.tv_buy_chuan)
    TextView tvBuyChuan;
    @BindView(R.id.iv_tips_info)
    ImageView ivTipsInfo;
    @BindView(R.id.iv_bet_rate)
    ImageView ivBetRate;
    @BindView(R.id.tv_tips_rate)
    TextView tv_tips_rate;
    @BindView(R.id.gv_bet_rate)
    MyGridView gvBetRate;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.et_bei)
    TextView etBei;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.et_scheme_content)
    EditText et_scheme_content;
    @BindView(R.id.ll_rate)
    LinearLayout ll_rate;
    @BindView(R.id.ll_not_win_back)
    LinearLayout ll_not_win_back;
    @BindView(R.id.iv_not_win_help)
    ImageView iv_not_win_help;
    @BindView(R.id.iv_private)
    ImageView iv_private;
    @BindView(R.id.ll_hide_scheme)
    LinearLayout ll_hide_scheme;
    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    @BindView(R.id.ll_conf_2)
    LinearLayout ll_conf_2;
    @BindView(R.id.ll_conf_3)
    LinearLayout ll_conf_3;
    @BindView(R.id.ll_conf_4)
    LinearLayout ll_conf_4;
    @BindView(R.id.tv_conf_1)
    TextView tv_conf_1;
    @BindView(R.id.ll_chuan)
    LinearLayout llChuan;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.et_back_money)
    EditText et_back_money;
    @BindView(R.id.et_max_money)
    EditText et_max_money;
    @BindView(R.id.et_min_money)
    EditText et_min_money;
    /**
     * When true, the rate grid is shown and submit sends the selected rate as a fee; when false,
     * the tip shows 0 and no rate is sent.
     */
    protected boolean rateExpanded = false;
    /**
     * Hide-match toggle; when true, submit sends recommondType 3 whatever schemeType is.
     */
    protected boolean privateScheme = false;
    protected BetRateAdapter adapter;
    protected BN_PlanBetProfitRateVaild profitRate;
    protected float minPrize;
    protected float maxPrize;
    /**
     * Number of bets from the arguments; the price line shows count * bei * 2, e.g. 3 bets at
     * multiple 10 gives 60.
     */
    protected int count;
    protected String chuanContent;
    /**
     * Current multiple, 10 by default; only the TASKID_MODIFY_BEI event handler changes it
     * afterwards.
     */
    protected int bei = 10;
    protected String prizeRange;
    /**
     * Latest value from the rating bar; submit needs at least 0.5 and sends it doubled as an int.
     */
    protected float ratingIndex;
    protected String recommendReason;
    protected int extraCount;
    /**
     * Not-win-back toggle, flipped by the iv_selected click; when true, the three refund amounts
     * are required and sent.
     */
    protected boolean free;
    protected int schemeType = 2; //1 公开 2 保密 3 私有

    /**
     * Shared by both info dialogs; each dismiss listener closes whichever dialog was assigned to
     * this field last.
     */
    CustomDialog feeDialog;

    /**
     * Its keys match the ones onCreateView reads, so their spellings must stay in step. The
     * recommendation text is stored under both "recommondContent" and "recommondReason", and
     * onCreateView only reads "recommondReason" to prefill the reason box.
     */
    public static Bundle buildProfitRateBundle(BN_PlanBetProfitRateVaild profitRate, float minPrize, float maxPrize, String recommendContent, String chuanContent, int totalCount) {
        Bundle b = new Bundle();
        b.putSerializable("profitRate", profitRate);
        b.putFloat("minPrize", minPrize);
        b.putFloat("maxPrize", maxPrize);
        b.putString("chuanContent", chuanContent);
        b.putString("recommondContent", recommendContent);
        b.putString("recommondReason", recommendContent); //原推荐理由
        b.putInt("count", totalCount);
        return b;
    }

    /**
     * Of these keys onCreateView reads only "chuanContent"; the others ("totalCount", "bei",
     * "totalPrice", "prePrice", "recommondContent") are names this fragment does not read.
     */
    public static Bundle buildRecommendBundle(int totalCount, int bei, int totalPrice, String chuanContent, String prePrice, String recommendContent) {
        Bundle b = new Bundle();
        b.putString("recommondContent", recommendContent);
        b.putString("chuanContent", chuanContent);
        b.putString("prePrice", prePrice);
        b.putInt("totalCount", totalCount);
        b.putInt("bei", bei);
        b.putInt("totalPrice", totalPrice);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three @Subscribe handlers below only receive events while this flag is on, so it is
        // set before the view is built.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_master_recommend_set, container);
        view = addChildView(view, getResources().getString(R.string.recommend_set));
        // Without arguments the fields keep their defaults (bei 10, count 0, zero prizes).
        Bundle args = getArguments();
        if (args != null) {
            profitRate = (BN_PlanBetProfitRateVaild) args.getSerializable("profitRate");
            minPrize = args.getFloat("minPrize");
            maxPrize = args.getFloat("maxPrize");
            recommendReason = args.getString("recommondReason");
            count = args.getInt("count");
            chuanContent = args.getString("chuanContent");
            // The first display shows the range from the arguments, scaled by the default
            // multiple.
            prizeRange = minPrize * bei + "～" + maxPrize * bei;
        }
        // One filter array is shared by all three refund fields, whose text submit later parses
        // with Float.parseFloat.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        et_min_money.setFilters(filters);
        et_back_money.setFilters(filters);
        et_max_money.setFilters(filters);
        // The multiple is a TextView, not an editor; tapping it opens the keyboard dialog in
        // onClick.
        etBei.setText(bei + "");
        tvBuyChuan.setText(chuanContent);
        String refinePrice = getResources().getString(R.string.forecast_prize, prizeRange);
        SpannableStringBuilder ssb = new SpannableStringBuilder(refinePrice);
        // The span covers prizeRange, assuming the formatted string ends with the range followed
        // by exactly one more character. For example, if refinePrice has length 20 and prizeRange
        // "15.0～40.0" has length 9, the span runs from 10 to 19.
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), refinePrice.length() - 1 - prizeRange.length(), refinePrice.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrePrice.setText(ssb);
        // Arguments are count, the multiple and the total count * bei * 2, e.g. count 3 and bei 10
        // give 60.
        String priceNum = getResources().getString(R.string.football_price, count, bei, count * bei * 2);
        tvPriceNum.setText(priceNum);
        adapter = new BetRateAdapter(getActivity());
        gvBetRate.setAdapter(adapter);

        GradientDrawable gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_12),
                1, 0);
        et_scheme_content.setBackgroundDrawable(gradientDrawable);

        gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_11),
                getResources().getColor(R.color.color_12),
                1, 2);
        etBei.setBackgroundDrawable(gradientDrawable);
        // Each time the view is built the secret tab is selected, so an earlier tab choice is not
        // restored; the branches below match the three tab clicks in onClick.
        schemeType = 2; //默认保密方案
        if (!TextUtils.isEmpty(recommendReason)) {
            et_scheme_content.setText(recommendReason);
        }
        if (schemeType == 1) {
            setSchemeTabState(true, fl_scheme_public, tv_scheme_public, iv_scheme_public);
            setSchemeTabState(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
            setSchemeTabState(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
            et_scheme_content.setVisibility(View.VISIBLE);
        } else if (schemeType == 2) {
            setSchemeTabState(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
            setSchemeTabState(true, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
            setSchemeTabState(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
            et_scheme_content.setVisibility(View.VISIBLE);
        } else {
            setSchemeTabState(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
            setSchemeTabState(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
            setSchemeTabState(true, fl_scheme_private, tv_scheme_private, iv_scheme_private);
            et_scheme_content.setVisibility(View.VISIBLE);
        }
        // Must run after the adapter is created above, because bindProfitRate hands the rate list
        // to it.
        bindProfitRate(profitRate);
        gvBetRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is single choice. Tapping an unselected rate clears every rate,
                // selects it and shows it as a percentage (rate * 100, so 0.05 is formatted from
                // 5.0). Tapping a rate that is already selected changes nothing.
                BN_BetRate rate = adapter.getTs().get(position);
                if (!rate.isSelected()) {
                    for(BN_BetRate r : adapter.getTs()){
                        r.setSelected(false);
                    }
                    rate.setSelected(true);
                    String strRate = PriceFormatter.formatPrice(rate.getRate() * 100.0);
                    tv_tips_rate.setText(getResources().getString(R.string.fee_rate, strRate) + "%");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rating_index.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Only stored here; the value is checked and sent when the buy button is tapped.
                ratingIndex = RatingCount;
            }
        });
        return view;
    }

    /**
     * Shows the not-win-back section only when free rights are granted, and the hide-scheme toggle
     * only when hiding is allowed. An empty or null rate list hides the whole rate row. Otherwise
     * the first rate is preselected and the tip shows 0% while collapsed; onCreateView calls this
     * with rateExpanded false, so the first display shows 0%.
     */
    protected void bindProfitRate(BN_PlanBetProfitRateVaild profitRateVaild) {
        List<BN_BetRate> rates = profitRateVaild.getRates();
        if (profitRateVaild.isFreeRight()) {
            ll_not_win_back.setVisibility(View.VISIBLE);
        } else {
            ll_not_win_back.setVisibility(View.GONE);
        }
        if (profitRateVaild.isCanHideMatch()) {
            ll_hide_scheme.setVisibility(View.VISIBLE);
        } else {
            ll_hide_scheme.setVisibility(View.GONE);
        }
        if (rates == null || rates.size() == 0) {
            ll_rate.setVisibility(View.GONE);
        } else {
            ll_rate.setVisibility(View.VISIBLE);
            if (rates != null && rates.size() > 0) {
                rates.get(0).setSelected(true);
            }
            adapter.setDatas(rates);
            if (!rateExpanded) {
                String strRate = PriceFormatter.formatPrice(0);
                tv_tips_rate.setText(getResources().getString(R.string.fee_rate, strRate) + "%");
            } else if (profitRateVaild.getRates() != null && profitRateVaild.getRates().size() != 0) {
                String strRate = PriceFormatter.formatPrice(profitRateVaild.getRates().get(0).getRate() * 100.0);
                tv_tips_rate.setText(getResources().getString(R.string.fee_rate, strRate) + "%");
            }
        }
    }

    @OnClick({R.id.fl_scheme_public, R.id.fl_scheme_secret, R.id.fl_scheme_private, R.id.iv_bet_rate, R.id.iv_tips_info,
            R.id.tv_lottery_buy, R.id.ll_hide_scheme, R.id.iv_not_win_help, R.id.iv_selected,R.id.et_bei})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_bei:
                // The dialog starts from the current multiple; the new value is applied only when
                // a TASKID_MODIFY_BEI event arrives in the handler below.
                FG_Lottery_KeyBoard_Dialog keyBoard = new FG_Lottery_KeyBoard_Dialog();
                Bundle args = FG_Lottery_KeyBoard_Dialog.newBeiCountArguments(etBei.getText().toString());
                keyBoard.setArguments(args);
                keyBoard.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                break;
            case R.id.iv_selected:
                // free is read before it flips below. If it was on, the four conf rows are hidden
                // and the hook_10 icon is shown; otherwise the rows appear with hook_11. Then the
                // flag flips.
                if(free){
                    iv_selected.setImageResource(R.drawable.icon_hook_10);
                    tv_conf_1.setVisibility(View.GONE);
                    ll_conf_2.setVisibility(View.GONE);
                    ll_conf_3.setVisibility(View.GONE);
                    ll_conf_4.setVisibility(View.GONE);
                }else {
                    iv_selected.setImageResource(R.drawable.icon_hook_11);
                    tv_conf_1.setVisibility(View.VISIBLE);
                    ll_conf_2.setVisibility(View.VISIBLE);
                    ll_conf_3.setVisibility(View.VISIBLE);
                    ll_conf_4.setVisibility(View.VISIBLE);
                }
                free = !free;
                break;
            // Each tab highlights itself, dims the other two and records its type (1, 2 or 3); the
            // reason box stays visible for every type.
            case R.id.fl_scheme_public:
                setSchemeTabState(true, fl_scheme_public, tv_scheme_public, iv_scheme_public);
                setSchemeTabState(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
                setSchemeTabState(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
                et_scheme_content.setVisibility(View.VISIBLE);
                schemeType = 1;
                break;
            case R.id.fl_scheme_secret:
                setSchemeTabState(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
                setSchemeTabState(true, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
                setSchemeTabState(false, fl_scheme_private, tv_scheme_private, iv_scheme_private);
                et_scheme_content.setVisibility(View.VISIBLE);
                schemeType = 2;
                break;
            case R.id.fl_scheme_private:
                setSchemeTabState(false, fl_scheme_public, tv_scheme_public, iv_scheme_public);
                setSchemeTabState(false, fl_scheme_secret, tv_scheme_secret, iv_scheme_secret);
                setSchemeTabState(true, fl_scheme_private, tv_scheme_private, iv_scheme_private);
                et_scheme_content.setVisibility(View.VISIBLE);
                schemeType = 3;
                break;
            case R.id.iv_tips_info:
                // Info dialog with a single confirm button whose listener dismisses it through the
                // shared field.
                feeDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null,getResources().getString(R.string.tips_rate_info_dialog),
                        null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                feeDialog.dismiss();
                            }
                        });
                feeDialog.show();
                break;
            case R.id.iv_bet_rate:
                // Expanding shows the grid and restores the tip to the selected rate; collapsing
                // hides the grid and resets the tip to 0. The selection itself is kept while
                // collapsed, and the flag flips only after the branch runs.
                if (!rateExpanded) {
                    gvBetRate.setVisibility(View.VISIBLE);
                    for(BN_BetRate rate : adapter.getTs()){
                        if(rate.isSelected()){
                            String strRate = PriceFormatter.formatPrice(rate.getRate() * 100.0);
                            tv_tips_rate.setText(getResources().getString(R.string.fee_rate,strRate) + "%");
                            break;
                        }
                    }
                    ivBetRate.setImageResource(R.drawable.bth_2);
                } else {
                    String strRate = PriceFormatter.formatPrice(0);
                    tv_tips_rate.setText(getResources().getString(R.string.fee_rate, strRate) + "%");
                    gvBetRate.setVisibility(View.GONE);
                    ivBetRate.setImageResource(R.drawable.bth_1);
                }
                rateExpanded = !rateExpanded;
                break;
            case R.id.ll_hide_scheme:
                // The flag flips first, so the icon shows the new state: hook_11 means on.
                privateScheme = !privateScheme;
                if (privateScheme) {
                    iv_private.setImageResource(R.drawable.icon_hook_11);
                } else {
                    iv_private.setImageResource(R.drawable.icon_hook_10);
                }
                break;
            case R.id.iv_not_win_help:
                feeDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources().getString(R.string.recommend_hint_11),
                        null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                feeDialog.dismiss();
                            }
                        });
                feeDialog.show();
                break;
            case R.id.tv_lottery_buy:
                // schemeType only ever takes 1, 2 or 3 here, so a reason is always required.
                // Emptiness is checked on the raw text but length on the trimmed text, so a box of
                // only spaces passes the first check and fails the 10 to 100 length rule with
                // length 0.
                if (schemeType == 2 || schemeType == 1 || schemeType == 3) {
                    if(TextUtils.isEmpty(et_scheme_content.getText().toString())){
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.please_write_recommond_reason));
                        return;
                    }else if(et_scheme_content.getText().toString().trim().length() < 10 || et_scheme_content.getText().toString().trim().length() > 100){
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.recommend_reason_length_hit));
                        return;
                    }
                }
                // Rejects a rating of zero, so at least half a star is needed.
                if (ratingIndex < 0.5f) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.less_05_index));
                    return;
                }
                // With not-win-back on, the minimum, refund and maximum amounts must all be filled
                // in, checked in that order with a separate message each.
                if(free){
                    if (TextUtils.isEmpty(et_min_money.getText().toString())) {
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.recommend_hint_12));
                        return;
                    }
                    if (TextUtils.isEmpty(et_back_money.getText().toString())) {
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.recommend_hint_13));
                        return;
                    }
                    if (TextUtils.isEmpty(et_max_money.getText().toString())) {
                        ToastUtil.showToast(getActivity(),getResources().getString(R.string.recommend_hint_14));
                        return;
                    }
                }
                String recommendContent = et_scheme_content.getText().toString().trim();
                ET_LotteryBetSpecialLogic betSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND_NEW);
                // The hide-match toggle sends 3; otherwise the selected scheme tab's type is sent.
                betSpecialLogic.recommondType = privateScheme ? 3 : schemeType;
                betSpecialLogic.recommondMsg = recommendContent;
                betSpecialLogic.beiCount = etBei.getText().toString();
                // Rating doubled and truncated, e.g. 3.5 gives 7.
                betSpecialLogic.index = (int) (ratingIndex * 2);
                // A fee rate is attached only while the grid is expanded; when collapsed, rate is
                // left as the event object holds it.
                if (rateExpanded) {
                    for (BN_BetRate rate : adapter.getTs()) {
                        if (rate.isSelected()) {
                            betSpecialLogic.rate = String.valueOf(rate.getRate());
                            break;
                        }
                    }
                }
                betSpecialLogic.chuanContent = tvBuyChuan.getText().toString();
                // The amounts are parsed only when free is on; Float.parseFloat throws
                // NumberFormatException on text that is not a number.
                if(free){
                    betSpecialLogic.minFreeBack = Float.parseFloat(et_min_money.getText().toString());
                    betSpecialLogic.maxFreeBack = Float.parseFloat(et_max_money.getText().toString());
                    betSpecialLogic.freeBack = Float.parseFloat(et_back_money.getText().toString());
                    betSpecialLogic.free = free;
                }
                BN_RecommendJson recommendJson = new BN_RecommendJson();
                // The fee is parsed back from the rate string set above, under the same expanded
                // condition.
                if(rateExpanded){
                    recommendJson.setFee(Float.parseFloat(betSpecialLogic.rate));
                }
                recommendJson.setFree(free);
                // When free is off, these copy the values the event object holds by default, since
                // the fields were not filled above.
                recommendJson.setFreeLimit(betSpecialLogic.minFreeBack);
                recommendJson.setFreeBackMoney(betSpecialLogic.freeBack);
                recommendJson.setFreeBackLimit(betSpecialLogic.maxFreeBack);
                recommendJson.setIndex(betSpecialLogic.index);
                recommendJson.setReason(betSpecialLogic.recommondMsg);
                betSpecialLogic.recommendJson = recommendJson;
                // The event carries both the loose fields and recommendJson built from them.
                EventBus.getDefault().post(betSpecialLogic);
                break;
        }
    }

    @Override
    public void onBackEvent() {
        // Sends the untrimmed reason text before the base back handling runs, so the caller can
        // keep what was typed.
        ET_JC_LotteryDetail_SpecialLogic logic = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_RECOMMEND_REASON_REFRESH);
        logic.recommendReason = et_scheme_content.getText().toString();
        EventBus.getDefault().post(logic);
        super.onBackEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic specialLogic) {
        // Only the multiple-change task is handled. Integer.parseInt throws on text that is not an
        // integer, and count is unchanged, so only the multiple in the totals moves.
        if (specialLogic.taskId == ET_LotteryBetSpecialLogic.TASKID_MODIFY_BEI) {
            String beiCount = specialLogic.beiCount;
            etBei.setText(beiCount);
            bei = Integer.parseInt(beiCount);
            refreshPrizeText();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterSetRateSpecailLogic specailLogic) {
        // Replaces both prize bounds and redraws; count and bei are kept.
        if (specailLogic.taskId == ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM) {
            minPrize = specailLogic.minPrize;
            maxPrize = specailLogic.maxPrize;
            refreshPrizeText();
        } else if (specailLogic.taskId == ET_MasterSetRateSpecailLogic.TASKID_FINISH_PAGE) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_WebviewPageSpecialLogic webviewPageSpecialLogic) {
        // Closes the hosting activity only when the recharge web page reports that it closed.
        if (webviewPageSpecialLogic.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE) {
            finishActivity();
        }
    }

    /**
     * Rebuilds both text lines from the current minPrize, maxPrize, bei and count. The local
     * prizeRange shadows the field, which keeps its value from onCreateView, and uses "~" rather
     * than "～". For example, minPrize 1.5, maxPrize 4.0 and bei 20 give "30.0~80.0", and count 3
     * gives a price of 120.
     */
    protected void refreshPrizeText() {
        String prizeRange = minPrize * bei + "~" + maxPrize * bei;
        String refinePrice = getResources().getString(R.string.forecast_prize, prizeRange);
        SpannableStringBuilder ssb = new SpannableStringBuilder(refinePrice);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), refinePrice.length() - 1 - prizeRange.length(), refinePrice.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrePrice.setText(ssb);
        String priceNum = getResources().getString(R.string.football_price, count, bei, count * bei * 2);
        tvPriceNum.setText(priceNum);
    }

    /**
     * The selected tab gets a color_06 frame and text colour and a visible check image; an
     * unselected tab gets a color_12 frame, color_01 text and a hidden image. The text background
     * is color_05 in both cases.
     */
    private void setSchemeTabState(boolean pitchOn, FrameLayout frameLayout, TextView textView, ImageView imageView) {
        if (pitchOn) {
            frameLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.color_06));
            textView.setTextColor(getActivity().getResources().getColor(R.color.color_06));
            textView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            imageView.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.color_12));
            textView.setTextColor(getActivity().getResources().getColor(R.color.color_01));
            textView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_05));
            imageView.setVisibility(View.GONE);
        }
    }
}
