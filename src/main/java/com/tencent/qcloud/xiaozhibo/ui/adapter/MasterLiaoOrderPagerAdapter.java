/*
 * Gives a ViewPager one page per BN_LiaoDetail in mList. Each page shows the plan title, its
 * matches in a MyListView through AD_MasterLiao_GameDetail, and a pay button. The button's colour,
 * text and enabled state come from the plan's time state, price and paid flag. Tapping it posts a
 * dismiss event and opens the plan's pay page. Because every page reports POSITION_NONE, all pages
 * are rebuilt whenever the pager is notified of a change.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MasterLiaoOrderPagerAdapter extends PagerAdapter{
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getCount is 0 until setmList supplies a list.
     */
    private List<BN_LiaoDetail> mList= new ArrayList<>();
    protected Context mContext;
    protected int masterId;
     public MasterLiaoOrderPagerAdapter( Context context, int masterId){
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
         this.masterId = masterId;
    }
    @Override
    public int getItemPosition(Object object) {
        // Forces the pager to destroy and recreate every page on notifyDataSetChanged, so
        // swapped-in plans always redraw.
        return PagerAdapter.POSITION_NONE;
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
        // A single plan fills the full width, while two or more pages each take 0.9 of it so the
        // next page's edge shows. For example, 3 plans give 0.9 per page.
        return mList!=null &&mList.size()==1?1f:0.9f;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself (see isViewFromObject), so it can be removed
        // directly.
        View view = (View)object;
        ((ViewPager) container).removeView(view);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final BN_LiaoDetail plan = mList.get(position);
        // Inflated without a parent and attached to the container at the end of this method.
        View view = layoutInflater.inflate(R.layout.item_master_liao_order, null);
        LinearLayout ll_game_bg = (LinearLayout) view.findViewById(R.id.ll_game_bg);
        MyListView linearLayout = (MyListView) view.findViewById(R.id.lv_games);
        RelativeLayout rlRaedPay =(RelativeLayout)  view.findViewById(R.id.rl_read_pay);
        TextView tvRaedPay =(TextView)  view.findViewById(R.id.tv_paid_read);
        TextView tvNotWinBack =(TextView)  view.findViewById(R.id.tv_not_win_back);
        TextView tvReason =(TextView)  view.findViewById(R.id.tv_reason);
        LinearLayout ll_live_bg = (LinearLayout) view.findViewById(R.id.ll_live_bg);
        ll_live_bg.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE,mContext.getResources().getColor(R.color.transparent_75), mContext.getResources().getColor(R.color.transparent_75),0,3));

        ll_game_bg.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE,mContext.getResources().getColor(R.color.color_05), mContext.getResources().getColor(R.color.color_05),0,5));
        tvReason.setText(plan.getTitle());
        AD_MasterLiao_GameDetail ad_masterLive_gameDetail = new AD_MasterLiao_GameDetail(mContext);
        linearLayout.setAdapter(ad_masterLive_gameDetail);
        ad_masterLive_gameDetail.setDatas(plan.getMatches());

        // Time state 0 marks an ongoing plan with an orange, enabled button; any other value greys
        // it out and disables it.
        if (plan.getTimeState()==0) {
            //进入中
            rlRaedPay.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE,mContext.getResources().getColor(R.color.oragle_color), mContext.getResources().getColor(R.color.oragle_color),0,5));
            tvRaedPay.setTextColor(mContext.getResources().getColor(R.color.color_05));
            tvNotWinBack.setTextColor(mContext.getResources().getColor(R.color.color_05));
            rlRaedPay.setEnabled(true);
        }else{
            //已结束
            rlRaedPay.setBackgroundDrawable(DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE,mContext.getResources().getColor(R.color.color_03), mContext.getResources().getColor(R.color.color_03),0,5));
            tvRaedPay.setTextColor(mContext.getResources().getColor(R.color.color_02));
            tvNotWinBack.setTextColor(mContext.getResources().getColor(R.color.color_02));
            rlRaedPay.setEnabled(false);
        }

        // The price is passed to liao_hint_2 as a string, so 8 becomes "8". The price block below
        // may replace this text.
        tvRaedPay.setText(mContext.getResources().getString(R.string.liao_hint_2,""+plan.getPrice()));
        if(plan.isBack()){
            tvNotWinBack.setVisibility(View.VISIBLE);
        }else{
            tvNotWinBack.setVisibility(View.GONE);
        }
        // This block runs after the time-state block, so its enabled state and plain background
        // colour win. For example, time state 1 with price 10 and not paid ends up enabled and
        // orange.
        if(plan.getPrice()==0){
            //免费直播

            rlRaedPay.setEnabled(false);
            tvRaedPay.setText(mContext.getResources().getString(R.string.liao_hint_3));
            rlRaedPay.setBackgroundColor(mContext.getResources().getColor(R.color.color_03));
        }else{
            //付费直播
            if(plan.isPaid()){
                //已付款成功
                rlRaedPay.setEnabled(false);
                // A paid plan shows liao_hint_4 with its price and disables the button.
                tvRaedPay.setText(mContext.getResources().getString(R.string.liao_hint_4,""+plan.getPrice()));
                rlRaedPay.setBackgroundColor(mContext.getResources().getColor(R.color.color_03));
            }else{
                rlRaedPay.setEnabled(true);
                rlRaedPay.setBackgroundColor(mContext.getResources().getColor(R.color.oragle_color));
            }

        }

        rlRaedPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss event is posted before the pay page opens. For example, plan id 42
                // opens H5_DOMAIN_API + "readpay/#/pay/42?islive=true".
                EventBus.getDefault().post(new ET_MasterLive(ET_MasterLive.TASKID_DIALOG_DISMESS));
                H5_PageForward.h5ForwardToH5Page(mContext, AppConstants.H5_DOMAIN_API+"readpay/#/pay/"+plan.getId()+"?islive=true", mContext.getResources().getString(R.string.read_pay), 2006, true);
            }
        });

        container.addView(view);
        return view;
    }

    public List<BN_LiaoDetail> getmList() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying the pager; callers must call
     * notifyDataSetChanged afterwards for the change to show.
     */
    public void setmList(List<BN_LiaoDetail> mList) {
        this.mList = mList;
    }
}
