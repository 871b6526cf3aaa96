/*
 * Feeds a ViewPager with one card per BN_MasterPlan, using the same card layout and sizing as the
 * master pager. Each card shows the plan master's avatar and nickname. Its description reports the
 * total amount others have bet following the plan, with the amount shown in an accent color.
 * Tapping a card opens the plan's order detail for that master and plan id. Plans arrive through
 * setPlans, which swaps the list reference.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_Followed;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class HotOrderPagerAdapter extends PagerAdapter {

    private List<BN_MasterPlan> plans = new ArrayList<>();

    private LayoutInflater inflater;
    protected Context context;

    public HotOrderPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return plans.size();
    }

    // 来判断显示的是否是同一个页面，这里我们将两个参数相比较返回即可
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // A single plan fills the full pager width; two or more plans are each 0.8 wide so the
        // next card peeks in.
        if (plans != null && plans.size() == 1) {
            return 1F;
        }
        return 0.8F;
    }

    // 页面超出缓存范围时会调用这个方法，将页面移除
    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        View pagerView = (View) object;
        ((ViewPager) view).removeView(pagerView);
    }

    // 初始化要显示的页面，将页面视图加入到ViewGroup中，然后作为返回值返回即可
    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        View mView = inflater.inflate(R.layout.item_di_pager, null);
        LinearLayout llCaidiContent = (LinearLayout) mView.findViewById(R.id.ll_caidi_content);
        ImageView ivPagerImg = (ImageView) mView.findViewById(R.id.iv_master_icon);
        TextView tvNick = (TextView) mView.findViewById(R.id.tv_nickname);
        TextView tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        TextView tvOperation = (TextView) mView.findViewById(R.id.tv_operation);

        // Final so the click listener can read the plan for this page.
        final BN_MasterPlan plan = plans.get(position);

        // A plan without a master skips the avatar and nickname, leaving the layout's defaults in
        // place.
        BN_MasterDetailBody master = plan.getDi();
        if (master != null) {
            ImageLoader.getInstance().getLoader().displayImage(context, master.getAvatar(), ivPagerImg, R.drawable.tu3_default_2);
            tvNick.setText(master.getNick());
        }

        BN_Master_Followed master_followed = plan.getBet();
        // The formatted follow amount is placed into the follow_pay_value_hint string resource and
        // then colored in the span below.
        String hint = context.getResources().getString(R.string.follow_pay_value_hint, PriceFormatter.formatAmount(master_followed.getTotalFollowedBetAmount(), false));
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        // The span ends one character before the end of the hint and is as long as the formatted
        // amount. For example, with a hint of 20 characters and a 5-character amount, indices 14
        // to 18 are colored. This only colors the amount if exactly one character follows it in
        // the resource string.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.oragle_color)), hint.length() - 1 - PriceFormatter.formatAmount(master_followed.getTotalFollowedBetAmount(), false).length(), hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvDesc.setText(style);

        llCaidiContent.setBackgroundDrawable(DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_11), context.getResources().getColor(R.color.color_12), 1, 33));
        tvOperation.setBackgroundDrawable(DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.oragle_color), context.getResources().getColor(R.color.oragle_color), 0, 13));
        tvOperation.setText(context.getResources().getString(R.string.follow_pay_hint));
        view.addView(mView);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a master there is no uid to open, so the tap is ignored.
                if (plan.getDi() == null) {
                    return;
                }
                // FG_MasterOrderDetail receives both the master's uid and this plan's id.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan.getPlanId()));
                context.startActivity(intent);
            }
        });
        return mView;
    }

    public List<BN_MasterPlan> getPlans() {
        return plans;
    }

    /**
     * Replaces the reference without notifying the pager; notifyDataSetChanged is not called here.
     */
    public void setPlans(List<BN_MasterPlan> plans) {
        this.plans = plans;
    }
}
