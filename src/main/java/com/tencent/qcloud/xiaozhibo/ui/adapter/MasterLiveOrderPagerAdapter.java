/*
 * Builds one ViewPager page per plan in mList, showing its matches, parlay type, the master's own
 * bet amount, reason, a free badge and a share-count stepper with its computed price. The plan
 * objects are the shared state: the minus and plus buttons change the plan's multiple, and
 * setCountView redraws the count and price from it. A tap on the count only posts an event
 * carrying the page position. The follow button first asks the server whether the viewer is the
 * master; only the error path goes on to close the dialog by event and open the H5 pay page with a
 * JSON order. Because getItemPosition returns POSITION_NONE, replacing the list with setmList and
 * calling notifyDataSetChanged rebuilds every page.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveOrderDialogSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Tip;
import com.brilano.dongchidi.bean.god.hm.HM_Bet_H5;
import com.brilano.dongchidi.bean.god.hm.HM_PlanBet_H5;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MasterLiveOrderPagerAdapter extends PagerAdapter {
    /**
     * Backing list for the pages. setmList swaps the reference, and getmList hands out this same
     * instance, so changes made through it only show after notifyDataSetChanged.
     */
    private List<BN_MasterPlan> mList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    protected Context mContext;

    /**
     * Shared by all pages. Each tap on the free icon replaces it; each dialog's OK button
     * dismisses that dialog itself.
     */
    CustomDialog tipsDialog;
    /**
     * When true, the master avatar and nickname frame is shown on each page; otherwise it is
     * removed from layout.
     */
    protected boolean isOffical;
    /**
     * Sent to checkIsSelf when the follow button is tapped, to tell whether the viewer is this
     * master.
     */
    protected int masterId;

    public MasterLiveOrderPagerAdapter(Context mContext, boolean isOffical,int masterId) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.isOffical = isOffical;
        this.masterId = masterId;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
        // pages, so each one re-reads its plan; otherwise pages already built would keep their old
        // views after the list changes.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // A single plan fills the whole width; with two or more, each page takes 80% so the next
        // card peeks in from the side.
        return (mList != null && mList.size() == 1) ? 1f : 0.8f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final BN_MasterPlan plan = mList.get(position);
        // Inflated without a parent; addView at the end attaches it, and the returned view itself
        // is the key that isViewFromObject compares against.
        View view = layoutInflater.inflate(R.layout.item_master_live_order, null);

        LinearLayout ll_game_bg = (LinearLayout) view.findViewById(R.id.ll_game_bg);
        MyListView lv_games = (MyListView) view.findViewById(R.id.lv_games);
        TextView tv_chuan = (TextView) view.findViewById(R.id.tv_chuan);
        ImageView iv_order_free = (ImageView) view.findViewById(R.id.iv_order_free);
        TextView tv_master_buy_money = (TextView) view.findViewById(R.id.tv_master_buy_money);
        TextView tv_reason = (TextView) view.findViewById(R.id.tv_reason);
        LinearLayout ll_count = (LinearLayout) view.findViewById(R.id.ll_count);
        TextView tv_reduce = (TextView) view.findViewById(R.id.tv_reduce);
        final TextView et_count = (TextView) view.findViewById(R.id.et_count);
        TextView tv_add = (TextView) view.findViewById(R.id.tv_add);
        final TextView tv_money_hint = (TextView) view.findViewById(R.id.tv_money_hint);
        TextView tv_quick_follow = (TextView) view.findViewById(R.id.tv_quick_follow);
        LinearLayout ll_live_bg = (LinearLayout) view.findViewById(R.id.ll_live_bg);
        FrameLayout fl_master_info = (FrameLayout) view.findViewById(R.id.fl_master_info);
        TextView tv_master_nickname = (TextView) view.findViewById(R.id.tv_master_nickname);
        ImageView iv_master_icon = (ImageView) view.findViewById(R.id.iv_master_icon);

        //设置部分drawable的背景色
        tv_master_nickname.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.transparent_75), mContext.getResources().getColor(R.color.transparent_75), 0, 14));
        ll_live_bg.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.transparent_75), mContext.getResources().getColor(R.color.transparent_75), 0, 3));
        ll_game_bg.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.color_05), mContext.getResources().getColor(R.color.color_05), 0, 5));
        tv_quick_follow.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.color_21), mContext.getResources().getColor(R.color.color_21), 0, 3));
        ll_count.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.color_05), mContext.getResources().getColor(R.color.color_05), 0, 3));

        if (isOffical) {
            fl_master_info.setVisibility(View.VISIBLE);
        } else {
            fl_master_info.setVisibility(View.GONE);
        }
        //设置大神信息
        if (plan.getDi() != null) {
            ImageLoader.getInstance().getLoader().displayImage(mContext, plan.getDi().getAvatar(), iv_master_icon, R.drawable.tu3_default_2);
            tv_master_nickname.setText(plan.getDi().getNick());
        }
        //设置比赛详情
        AD_MasterLive_GameDetail adapter = new AD_MasterLive_GameDetail(mContext);
        lv_games.setAdapter(adapter);
        adapter.setDatas(plan.getMatches());
        //设置串关普通信息
        tv_chuan.setText(mContext.getResources().getString(R.string.buy_type_hint, plan.getParlay()));
        String masterMoney = mContext.getResources().getString(R.string.master_buy_money, String.valueOf(plan.getBet().getDiBetAmount()));
        SpannableStringBuilder masterMoneyBuilder = new SpannableStringBuilder(masterMoney);
        // Colors the amount digits, assuming exactly one character follows the amount in the
        // formatted text. Example: text of length 10 and amount "100" give a span from 10-1-3=6 to
        // 9, covering indices 6 to 8.
        masterMoneyBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_06)), masterMoney.length() - 1 - String.valueOf(plan.getBet().getDiBetAmount()).length(), masterMoney.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_master_buy_money.setText(masterMoneyBuilder);
        //设置推荐理由
        tv_reason.setText(plan.getReason());
        //设置免费信息
        if (plan.isFree()) {
            iv_order_free.setVisibility(View.VISIBLE);
        } else {
            iv_order_free.setVisibility(View.GONE);
        }
        //初始化购买金额
        setCountView(et_count, tv_money_hint, plan);
        //免费说明
        iv_order_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip is fetched fresh on every tap instead of being cached with the plan.
                HmRequestApi.getPlanTip(mContext, plan.getPlanId(), new HttpSubscriber<BN_Tip>(mContext) {
                    @Override
                    protected void _onNext(BN_Tip bn_tip) {
                        // One-slot array so the OK listener can reach the dialog, which only
                        // exists once showStyledDialog returns; a plain local could not be
                        // captured before it is assigned.
                        final CustomDialog[] shown = new CustomDialog[1];
                        shown[0] = DialogHelper.getInstance(mContext).showStyledDialog(null, null, bn_tip.getTip(), null, mContext.getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shown[0].dismiss();
                            }
                        });
                        tipsDialog = shown[0];
                        tipsDialog.show();
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // Failures show the server's error text through the application context.
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        });
        //减少份数
        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped so the multiple never drops below 1: from 1 the result 0 becomes 1, and
                // from 0 the result -1 also becomes 1.
                int i = plan.getMultiple() - 1;
                if (i <= 0) {
                    i = 1;
                }
                plan.setMultiple(i);
                setCountView(et_count, tv_money_hint, plan);
            }
        });
        //增加份数
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied; the new multiple is stored on the plan so a rebuilt
                // page keeps it.
                int i = plan.getMultiple() + 1;
                plan.setMultiple(i);
                setCountView(et_count, tv_money_hint, plan);
            }
        });
        //设置份数
        et_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page does not edit the count itself; it posts its position and current
                // multiple on the default EventBus.
                ET_MasterLiveOrderDialogSpecialLogic et_masterLiveOrderDialogSpecialLogic = new ET_MasterLiveOrderDialogSpecialLogic(ET_MasterLiveOrderDialogSpecialLogic.TASKID_COUNT);
                et_masterLiveOrderDialogSpecialLogic.position = position;
                et_masterLiveOrderDialogSpecialLogic.multiple = plan.getMultiple();
                EventBus.getDefault().post(et_masterLiveOrderDialogSpecialLogic);
            }
        });

        //购买
        tv_quick_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success here means the viewer is this master, so following is refused with a
                // toast; an error response is the path that places the order.
                HmRequestApi.checkIsSelf(mContext, masterId, new HttpSubscriber(mContext) {
                    @Override
                    protected void _onNext(Object o) {
                        ToastUtil.showToast(mContext,mContext.getResources().getString(R.string.cannot_follow_self));
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // With no master data there is no uid for the order, so the tap does
                        // nothing.
                        if (plan.getDi() == null) {
                            return;
                        }
                        // The dialog dismiss event is posted before the pay page opens.
                        EventBus.getDefault().post(new ET_MasterLive(ET_MasterLive.TASKID_DIALOG_DISMESS));
                        String count = et_count.getText().toString();
                        HM_Bet_H5 hm_bet_h5 = new HM_Bet_H5();
                        //当用户未选择购买金额时默认为一份
                        int resultCount = TextUtils.isEmpty(count) ? 1 : Integer.parseInt(count);
                        hm_bet_h5.setTimes(resultCount);
                        hm_bet_h5.setAmount(resultCount * plan.getBet().getLimitBetAmount());
                        HM_PlanBet_H5 hm_planBet_h5 = new HM_PlanBet_H5(plan.getDi().getUid(), plan.getPlanId(), hm_bet_h5);
                        Gson gson = new Gson();
                        String bean = gson.toJson(hm_planBet_h5);
                        // The serialized order is passed as the last argument; the route carries
                        // islive=true as a query parameter.
                        H5_PageForward.h5PayPage(mContext, AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_PAY + "?islive=true", mContext.getResources().getString(R.string.master_order_pay), 2006, true, bean);
                    }
                }, false, null);
            }
        });
        container.addView(view);
        return view;
    }

    /**
     * Writes the count and price for a plan, treating a multiple of 0 as 1 in both. Example:
     * multiple 3 and limit bet amount 20 show "3" and a price of 60, with the price digits colored
     * by the same one-trailing-character span rule used for the master amount.
     */
    protected void setCountView(TextView et_count, TextView tv_money_hint, BN_MasterPlan plan) {
        et_count.setText(plan.getMultiple() == 0 ? "1" : String.valueOf(plan.getMultiple()));
        int limitBetAmount = plan.getBet().getLimitBetAmount();
        int i = (plan.getMultiple() == 0 ? 1 : plan.getMultiple()) * limitBetAmount;
        String money_hint = mContext.getResources().getString(R.string.bei_hint_2, String.valueOf(i));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(money_hint);
        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_16)), money_hint.length() - 1 - String.valueOf(i).length(), money_hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_money_hint.setText(stringBuilder);
    }

    public List<BN_MasterPlan> getmList() {
        return mList;
    }

    /**
     * Replaces the list reference without copying; call notifyDataSetChanged afterwards so
     * POSITION_NONE rebuilds the pages.
     */
    public void setmList(List<BN_MasterPlan> mList) {
        this.mList = mList;
    }
}
