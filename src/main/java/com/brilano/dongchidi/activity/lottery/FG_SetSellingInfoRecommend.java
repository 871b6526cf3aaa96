/*
 * A fragment where the user writes a title and reason for a paid recommendation, optionally picks
 * a price from a list of rates, and submits it to the server. The scheme details arrive through
 * the bundle built by createArguments and are read in onCreateView, which then sets up the grid
 * adapter and fills it from the price list. Selection state lives in the BN_BetRate items of
 * rateAdapter, while priceOpened and backOpened track two toggles; onClick reads all of these when
 * it builds the request. On success it opens FG_PlanDetail for the returned id and closes the
 * current activity.
 */
package com.brilano.dongchidi.activity.lottery;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.BetRateAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_BetRate;
import com.brilano.dongchidi.bean.god.BN_LiaoBettingContent;
import com.brilano.dongchidi.bean.god.hm.HM_LiaoGteRequest;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FG_SetSellingInfoRecommend extends FG_SugarbeanBase {

    @BindView(R.id.et_recommend_title)
    EditText etRecommendTitle;
    @BindView(R.id.et_recommend_reason)
    EditText etRecommendReason;
    @BindView(R.id.gv_buy_count)
    MyGridView gvBuyCount;
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    @BindView(R.id.iv_back_open)
    ImageView ivBackOpen;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_price_show)
    TextView tv_price_show;
    @BindView(R.id.ll_hint_title)
    LinearLayout ll_hint_title;
    @BindView(R.id.iv_price_open)
    ImageView iv_price_open;
    @BindView(R.id.iv_help)
    ImageView iv_help;
    @BindView(R.id.ll_nohit_back)
    LinearLayout ll_nohit_back;
    /**
     * Kept as a field so the dialog's own OK listener can reach and dismiss it.
     */
    CustomDialog tipsDialog;
    /**
     * Sent as the back flag of the request; set to false when the price list is empty and whenever
     * the price section is closed.
     */
    protected boolean backOpened = false;

    //是否开启赔率区间
    protected boolean priceOpened = true;

    //方案的信息
    protected String issueId, chuanContent;
    /**
     * Passed unchanged from the "money" argument into setSingleMoney.
     */
    protected int singleMoney;

    protected String endTimeResult;
    BN_LiaoBettingContent bettingContent;
    protected int playType;
    protected BetRateAdapter rateAdapter;

    /**
     * Keys here must match those read in onCreateView; money is stored under "money" and
     * bettingContent under "priceList".
     */
    public static Bundle createArguments(String chuanContent, String issueId, int money,int playType,
                                         String endTimeResult, BN_LiaoBettingContent bettingContent) {
        Bundle bundle = new Bundle();
        bundle.putString("chuanContent", chuanContent);
        bundle.putString("issueId", issueId);
        bundle.putInt("money", money);
        bundle.putString("endTimeResult", endTimeResult);
        bundle.putSerializable("priceList", bettingContent);
        bundle.putInt("playType", playType);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_sellinginfo_recommend_set, container),
                getResources().getString(R.string.recommend_set_11));

        // Without arguments the scheme fields keep their defaults, nulls and 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            issueId = bundle.getString("issueId");
            chuanContent= bundle.getString("chuanContent");
            endTimeResult = bundle.getString("endTimeResult");
            bettingContent = (BN_LiaoBettingContent) bundle.getSerializable("priceList");
            singleMoney = bundle.getInt("money");
            playType=bundle.getInt("playType");

        }
        // Order matters: initViews creates rateAdapter, which loadPriceRates then fills, and both
        // use the values just read from the bundle.
        initViews();
        loadPriceRates();
        return view;
    }
    /**
     * Shows the end time, attaches an empty BetRateAdapter to the grid, gives the title and reason
     * fields the same rectangle background, and installs single-choice selection on the grid.
     */
    private void initViews() {
        tvEndTime.setText(endTimeResult);
        rateAdapter = new BetRateAdapter(getActivity());
        gvBuyCount.setAdapter(rateAdapter);


        GradientDrawable d = DrawableUtil.createShapeDrawable(getActivity(),
                ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_12), 1, 0);
        etRecommendReason.setBackgroundDrawable(d);
        GradientDrawable d2 = DrawableUtil.createShapeDrawable(getActivity(),
                ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_12), 1, 0);
        etRecommendTitle.setBackgroundDrawable(d2);
        // Clicking an unselected rate clears every other item and selects it; clicking the
        // selected one changes nothing. Either way the hint is then refreshed from the selection.
        gvBuyCount.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //改变每一条记录是否选择的状态
                BN_BetRate betRate=rateAdapter.getTs().get(position);
                if(!betRate.isSelected()){
                for (BN_BetRate bN_BetRate : rateAdapter.getTs()) {
                    bN_BetRate.setSelected(false);
                }
                betRate.setSelected(true);
                rateAdapter.notifyDataSetChanged();
                }
                //获取当前的赔率
                double beanCount = 0;
                // The first selected item supplies the rate; for example, after tapping a 2.5 item
                // the hint is formatted with "2.5".
                for (BN_BetRate bN_BetRate:rateAdapter.getTs()) {
                    if (bN_BetRate.isSelected()) {
                        beanCount = bN_BetRate.getRate();
                        break;
                    }
                }
                tv_price_show.setText(getResources().getString(R.string.liao_hint_1, ""+beanCount));

            }
        });
    }
    /**
     * Builds one BN_BetRate per price, selects the first, and shows that price in the hint. With
     * prices [2.0, 5.0] the grid gets two items with 2.0 selected and the hint reads "2.0". With a
     * null or empty list, the rate section, its toggle and the no-hit row are hidden, both flags
     * become false, and the hint shows "0.0".
     */
    private void loadPriceRates() {
        List<Float> priceList = bettingContent.getPrice();
        if(priceList!=null&&priceList.size()!=0){
            priceOpened=true;
         }else{
             //如果该玩法没有倍率区间，就不展示
             ll_hint_title.setVisibility(View.GONE);
             priceOpened=false;
             iv_price_open.setImageResource(R.drawable.bth_1);
             iv_price_open.setVisibility(View.GONE);
             ll_nohit_back.setVisibility(View.GONE);
             gvBuyCount.setVisibility(View.GONE);
             backOpened=false;
         }
        List<BN_BetRate> betRateList=new ArrayList<BN_BetRate>();
        // The null test in the loop condition makes a null list produce an empty adapter rather
        // than fail.
        for (int i=0;priceList!=null&&i<priceList.size();i++){
            BN_BetRate bN_BetRate=new BN_BetRate();
            if(i==0){
                bN_BetRate.setSelected(true);
            }
            bN_BetRate.setRate(priceList.get(i));
            bN_BetRate.setShowRate(String.valueOf(priceList.get(i)));
            betRateList.add(bN_BetRate);
        }


        rateAdapter.setDatas(betRateList);
        //获取当前的赔率
        double beanCount = 0;
        for (BN_BetRate bN_BetRate:rateAdapter.getTs()) {
            if (bN_BetRate.isSelected()) {
                beanCount = bN_BetRate.getRate();
                break;
            }
        }
        tv_price_show.setText(getResources().getString(R.string.liao_hint_1, String.valueOf(beanCount)));
    }
    /**
     * One handler for four views, told apart by id.
     */
    @OnClick({R.id.tv_lottery_buy, R.id.iv_help, R.id.iv_price_open, R.id.iv_back_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lottery_buy:
                // Title checks run in order and stop at the first failure: empty text, then a
                // trimmed length outside 10 to 40. A title of only spaces passes the first check
                // but fails the second with length 0.
                if (TextUtils.isEmpty(etRecommendTitle.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_write_recommond_title));
                    return;
                }
                if (etRecommendTitle.getText().toString().trim().length() < 10
                        || etRecommendTitle.getText().toString().trim().length() > 40) {

                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_write_recommond_title_hint));
                    return;
                }
                if (TextUtils.isEmpty(etRecommendReason.getText().toString())) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_write_recommond_reason));
                    return;
                }
                // The reason needs at least 100 characters after trimming; no upper limit is
                // checked here.
                if (etRecommendReason.getText().toString().trim().length() < 100) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.recommend_reason_length_hit_2));
                    return;
                }
                // The untrimmed text is what gets sent.
                String title = etRecommendTitle.getText().toString();
                String content = etRecommendReason.getText().toString();

                //获取当前的赔率
                double beanCount = 0;
                // Reads the currently selected rate; with no items it stays 0.
                for (BN_BetRate bN_BetRate:rateAdapter.getTs()) {
                    if (bN_BetRate.isSelected()) {
                        beanCount = bN_BetRate.getRate();
                        break;
                    }
                }

                Log.i("beanCount1", "" + beanCount);
                double price=0;
                // When the price section is closed the request carries price 0 whatever rate is
                // selected.
                if (priceOpened) {
                    price = beanCount;
                }

                Log.i("beanCount2", "" + price);

                HM_LiaoGteRequest liaoGteRequest = new HM_LiaoGteRequest();
                liaoGteRequest.setBack(backOpened);
                liaoGteRequest.setBettingContent(chuanContent);
                liaoGteRequest.setContent(content);
                liaoGteRequest.setIssueId(issueId);
                liaoGteRequest.setPlayType(playType);
                liaoGteRequest.setSingleMoney(singleMoney);
                liaoGteRequest.setPrice(price);
                liaoGteRequest.setTitle(title);
                Log.i("issueId",issueId);
                // The call is asynchronous; _onNext receives the response as Object and casts it
                // to BN_LiaoId, so the API must deliver that type.
                HmRequestApi.submitLiaoRequest(getActivity(), liaoGteRequest, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        openPlanDetail((BN_LiaoId) o);
                    }

                    // Starts a container activity showing FG_PlanDetail for the new id, then
                    // finishes this one, so going back does not return to the submitted form.
                    protected void openPlanDetail(BN_LiaoId liaoId) {
                        Intent intent = AC_ContainFGBase.createIntent(FG_SetSellingInfoRecommend.this.getActivity(), FG_PlanDetail.class.getName(), "", FG_PlanDetail.newArguments(liaoId.getId()));
                        FG_SetSellingInfoRecommend.this.startActivity(intent);
                        FG_SetSellingInfoRecommend.this.finishActivity();
                       
                    }
                    @Override
                    protected void _onError(BN_Exception t) {
                        // Shows the server's error description; the form keeps its contents so the
                        // user can submit again.
                        ToastUtil.showToast(CommonApplication.getAppContext(),t.getErrorDesc());
                    }
                }, false , mLifeCycleEvents);


                break;
            case R.id.iv_help:
                tipsDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null,
                        getResources().getString(R.string.tips_free_info_dialog_2), null,
                        getResources().getString(R.string.str_ok), null, null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();

                            }
                        });
                tipsDialog.show();

                break;
            // Toggles the price section and flips priceOpened at the end, so each branch is
            // written for the state before the flip.
            case R.id.iv_price_open:
                if (!priceOpened) {
                    ll_nohit_back.setVisibility(View.VISIBLE);
                    gvBuyCount.setVisibility(View.VISIBLE);
                iv_price_open.setImageResource(R.drawable.bth_2);
                    //获取当前的赔率
                    beanCount = 0;
                    for (BN_BetRate bN_BetRate:rateAdapter.getTs()) {
                        if (bN_BetRate.isSelected()) {
                            beanCount = bN_BetRate.getRate();
                            break;
                        }
                    }
                    List<BN_BetRate> betRateList=rateAdapter.getTs();
                    // If the selected rate is 0 or no item is selected, the hint falls back to the
                    // first item's rate without marking that item selected.
                    if(betRateList.size()>0){
                        if(beanCount==0){
                            beanCount=betRateList.get(0).getRate();
                        }
                    }
                    tv_price_show.setText(getResources().getString(R.string.liao_hint_1, String.valueOf(beanCount)));
                } else {
                    // Closing the price section also switches the back option off, resets its
                    // icon, and sets the hint to "0".
                    backOpened = false;
                    ivBackOpen.setImageResource(R.drawable.icon_hook_10);
                    ll_nohit_back.setVisibility(View.GONE);
                    iv_price_open.setImageResource(R.drawable.bth_1);
                    tv_price_show.setText(getResources().getString(R.string.liao_hint_1, "0"));
                    gvBuyCount.setVisibility(View.GONE);
                }
                priceOpened = !priceOpened;

                break;
            case R.id.iv_back_open:
                // Flips backOpened, showing icon_hook_11 when it turns on and icon_hook_10 when it
                // turns off; this toggle works whether or not the price section is open.
                if (backOpened) {
                    ivBackOpen.setImageResource(R.drawable.icon_hook_10);
                } else {
                    ivBackOpen.setImageResource(R.drawable.icon_hook_11);

                }
                backOpened=(!backOpened?true:false);

                break;
            default:
                break;
        }
    }

}
