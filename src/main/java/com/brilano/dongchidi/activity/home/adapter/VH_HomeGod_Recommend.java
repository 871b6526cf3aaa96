/*
 * Renders one slide of a carousel of master plans: avatar, nickname, certification and free
 * badges, a state line, the total followed bet amount with that amount colored, and a button
 * background. setData casts the item to BN_MasterPlan and passes it to bindPlan. bindPlan reads
 * everything from the plan's getDi() and getBet() parts. The views must already be injected by
 * @BindView.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * 首页大神推荐，轮播
 */

public class VH_HomeGod_Recommend extends com.brilano.dongchidi.customview.base.ImageViewHolder {

    @BindView(R.id.iv_arr_left)
    ImageView iv_arr_left;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.iv_free)
    ImageView iv_free;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.tv_god_history_win)
    TextView tv_god_history_win;
    @BindView(R.id.iv_arr_right)
    ImageView iv_arr_right;
    @BindView(R.id.tv_follow_money)
    TextView tv_follow_money;
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;


    private Context context;

    public VH_HomeGod_Recommend(Context context) {
        this.context = context;
    }


    @Override
    public void setData(int position, Object data) {
        bindPlan(position, (BN_MasterPlan) data);
    }


    /**
     * Both badges are set to VISIBLE or GONE on every call, so a flag that is off hides a badge an
     * earlier plan showed.
     */
    public void bindPlan(int position, BN_MasterPlan data) {
        ImageLoader.getInstance().getLoader().displayCircleImage(context,
                data.getDi().getAvatar(), iv_god_icon, R.drawable.img_head);



        tv_god_name.setText(data.getDi().getNick());

        if (data.getDi().isCertified()) {
            iv_official.setVisibility(View.VISIBLE);
        } else {
            iv_official.setVisibility(View.GONE);
        }

        if (data.getDi().isFree()) {
            iv_free.setVisibility(View.VISIBLE);
        } else {
            iv_free.setVisibility(View.GONE);
        }

        tv_god_history_win.setText(data.getDi().getState());

        String wban_value = LotteryUtil.formatNumber(data.getBet().getTotalFollowedBetAmount());
        String wban_all = context.getResources().getString(R.string.had_follow_money, wban_value);

        // highlight the amount, which sits just before the last character of the text
        SpannableStringBuilder style_win = new SpannableStringBuilder(wban_all);
        // The span starts wban_value.length() characters before the last character and stops just
        // before it. For a 10-character text whose 5-character amount is followed by one final
        // character, it covers indices 4 to 8. If the formatted amount does not sit in that
        // position, other characters get colored.
        style_win.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                wban_all.length() - 1 - wban_value.length(), wban_all.length() - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_follow_money.setText(style_win);

        // A new shape drawable is built on every bind, with color_21 in both color arguments, and
        // set as the button background.
        GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context,
                DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_21), context.getResources().getColor(R.color.color_21), 0f, 5);
        btn_random_buy.setBackgroundDrawable(drawable);


    }
}
