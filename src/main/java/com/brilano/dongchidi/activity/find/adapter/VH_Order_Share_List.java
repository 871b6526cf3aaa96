/*
 * Renders one shared order from a BN_Order_Share_Content: the sharer's avatar and name, the
 * lottery icon, name and issue, a three-column summary, like and comment counts, and a bordered
 * background. bindData picks the summary by case. A DiPlan order shows the follower count, follow
 * stake and follow winnings, while any other order shows its stake, profit rate and winnings, and
 * only state 5 reveals the last two columns. Every visibility and image is set on each bind so a
 * recycled row carries nothing over, and the jh icon is applied last.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_Order_Share_List extends ImageViewHolder {

    //上级标题
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.iv_free)
    ImageView iv_free;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_order_desc)
    TextView tv_order_desc;
    //中间订单内容
    @BindView(R.id.ll_order_content)
    LinearLayout ll_order_content;
    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_issue)
    TextView tv_issue;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_win_hint)
    TextView tv_order_win_hint;
    @BindView(R.id.tv_order_prize)
    TextView tv_order_prize;
    @BindView(R.id.iv_win_status)
    ImageView iv_win_status;
    //底部点赞和评论
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;

    @BindView(R.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.tv_title_3)
    TextView tv_title_3;

    /**
     * Source of resources, formatted strings and drawables, set once in the constructor.
     */
    private Context context;

    public VH_Order_Share_List(Context context) {
        this.context = context;
    }

    /**
     * Throws ClassCastException for any item that is not a BN_Order_Share_Content.
     */
    @Override
    public void setData(int position, Object entity) {
        bindData(position, (BN_Order_Share_Content) entity);
    }

    public void bindData(int position, BN_Order_Share_Content entity) {
        // A null author loads no avatar, which cancels the recycled row's pending one and shows the
        // default image, and clears the name.
        if (entity.getAuthor() != null) {
            ImageLoader.getInstance().getLoader().displayImage(context, entity.getAuthor().getAvatar(), iv_god_icon, R.drawable.img_head);
            tv_god_name.setText(entity.getAuthor().getNick());
        } else {
            ImageLoader.getInstance().getLoader().displayImage(context, (String) null, iv_god_icon, R.drawable.img_head);
            tv_god_name.setText("");
        }

        // fx_ico_default is the placeholder for the lottery icon.
        ImageLoader.getInstance().getLoader().displayImage(context, entity.getLotteryIcon(), iv_lottery, R.drawable.fx_ico_default);

        // These two badges are hidden for every item, whatever its data.
        iv_official.setVisibility(View.GONE);
        iv_free.setVisibility(View.GONE);
        //分享内容
        tv_time.setText(entity.getCreate());
        tv_order_desc.setText(entity.getRemark());
        //订单内容
        tv_lottery_name.setText(entity.getLotteryName());
        tv_issue.setText(entity.getIssueName());

        // DiPlan rows show all three columns with the _2 labels and the follow figures, and they
        // get the bq4 status image unless jh replaces it.
        if (entity.isDiPlan()) {
            tv_title_1.setVisibility(View.VISIBLE);
            tv_title_2.setVisibility(View.VISIBLE);
            tv_title_3.setVisibility(View.VISIBLE);
            tv_order_win_hint.setVisibility(View.VISIBLE);
            tv_order_prize.setVisibility(View.VISIBLE);

            tv_title_1.setText(context.getResources().getString(R.string.order_price_hint_2));
            tv_title_2.setText(context.getResources().getString(R.string.order_win_hint_2));
            tv_title_3.setText(context.getResources().getString(R.string.order_prize_hint_2));
            tv_order_price.setText(context.getResources().getString(R.string.follow_count, entity.getBetFollower()));
            // Both money columns go through PriceFormatter before being placed in the yuan_hint
            // string.
            tv_order_win_hint.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(entity.getFollowBetMoney())));
            tv_order_prize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(entity.getFollowBetWonMoney())));
            iv_win_status.setImageResource(R.drawable.order_status_bq4);
        } else {
            // 仅状态为5时显示盈利和奖金
            if (entity.getState() != 5) {
                //订单状态
                iv_win_status.setImageResource(R.drawable.order_status_bq2);
                //隐藏头布局
                tv_title_1.setVisibility(View.VISIBLE);
                // Only the stake column stays, and profit and winnings are hidden until the order
                // reaches state 5.
                tv_title_2.setVisibility(View.GONE);
                tv_title_3.setVisibility(View.GONE);
                tv_order_win_hint.setVisibility(View.GONE);
                tv_order_prize.setVisibility(View.GONE);
            } else {
                //订单状态
                iv_win_status.setImageResource(R.drawable.order_status_bq3);
                //显示头布局
                tv_title_1.setVisibility(View.VISIBLE);
                tv_title_2.setVisibility(View.VISIBLE);
                tv_title_3.setVisibility(View.VISIBLE);
                tv_order_win_hint.setVisibility(View.VISIBLE);
                tv_order_prize.setVisibility(View.VISIBLE);
            }
            // These texts are written in both state cases, so hidden columns still hold current
            // values.
            tv_order_price.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(entity.getBetMoney())));
            tv_order_prize.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatPrice(entity.getBetWonMoney())));
            // The profit rate is shown as the bean's own string, without PriceFormatter.
            tv_order_win_hint.setText(entity.getProfitRate());
            tv_title_1.setText(context.getResources().getString(R.string.order_price_hint));
            tv_title_2.setText(context.getResources().getString(R.string.order_win_hint));
            tv_title_3.setText(context.getResources().getString(R.string.order_prize_hint));
        }
        //点赞和评论数量
        tv_like_count.setText(String.valueOf(entity.getLikes()));
        tv_message_count.setText(String.valueOf(entity.getComments()));
        //背景
        GradientDrawable orderContentDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_27), context.getResources().getColor(R.color.color_28), 1.0F, 0.0F);
        ll_order_content.setBackgroundDrawable(orderContentDrawable);

        // isJh 时显示 jh 图标
        if (entity.isJh()) {
            // This runs after both branches, so for a jh order this image replaces bq2, bq3 or
            // bq4.
            iv_win_status.setImageResource(R.drawable.jh);
        }
    }
}
