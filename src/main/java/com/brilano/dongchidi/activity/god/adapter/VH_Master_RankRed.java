/*
 * Fills the views of one ranked red-packet item from a BN_MasterRank: avatar, name, recommendation
 * badge and place as in VH_Master_Rank, plus hit and profit rates with the value tinted, free and
 * certified markers, and red-packet totals from info.getRedRpt(). setData casts the data and
 * passes it to bindRank, and VH_Master_RankRed_ViewBinding must have filled the view fields first.
 * Each visibility is set in both branches, so the item reflects only the current data.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Master_RankRed extends ImageViewHolder {
    protected boolean highlighted;

    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_total_redpacket)
    TextView tv_total_redpacket;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.iv_redpacket)
    ImageView iv_redpacket;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_send_count)
    TextView tv_god_send_count;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.iv_free)
    ImageView iv_free;
    @BindView(R.id.tv_hit_status)
    TextView tv_hit_status;
    @BindView(R.id.tv_win_status)
    TextView tv_win_status;

    private Context context;

    public VH_Master_RankRed(Context context, boolean highlighted) {
        this.highlighted = highlighted;
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        bindRank(position, (BN_MasterRank) data);
    }

    /**
     * info.getDi() and info.getRedRpt() are both read without checks, so both must be non-null.
     */
    public void bindRank(int position, BN_MasterRank info) {
        BN_MasterDetailBody masterGod = info.getDi();
        ImageLoader.getInstance().getLoader().displayImage(context,
                masterGod.getAvatar(), iv_god_icon, R.drawable.img_head);
        // Zero hides the recommendation badge; any other value is shown on a rectangle drawable
        // coloured from color_06.
        if (masterGod.getRecommend() == 0) {
            tv_god_send_count.setVisibility(View.GONE);
        } else {
            tv_god_send_count.setVisibility(View.VISIBLE);
            tv_god_send_count.setText(String.valueOf(masterGod.getRecommend()));
            GradientDrawable gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(context
                    , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06)
                    , context.getResources().getColor(R.color.color_06), 0.0F, 8.0F);
            tv_god_send_count.setBackgroundDrawable(gradientDrawable);
        }

        // Ranks above 3 show the number over topic04; 1 and 2 map to topic1 and topic02, and any
        // other value up to 3, including 0, maps to topic03, all with the number hidden.
        if (info.getRank() > 3) {
            tv_sort.setVisibility(View.VISIBLE);
            tv_sort.setText(String.valueOf(info.getRank()));
            iv_sort.setImageResource(R.drawable.topic04);
        } else {
            tv_sort.setVisibility(View.GONE);
            if (info.getRank() == 1) {
                iv_sort.setImageResource(R.drawable.topic1);
            } else if (info.getRank() == 2) {
                iv_sort.setImageResource(R.drawable.topic02);
            } else {
                iv_sort.setImageResource(R.drawable.topic03);
            }
        }
        tv_god_name.setText(masterGod.getNick());
        // hit_rate is formatted with the hit-rate string, which must be non-null because its
        // length is read next.
        String resultStr = context.getResources().getString(R.string.hit_rate,
                masterGod.getHitRate());
        // The span runs from the string length minus the rate's length to the end, e.g. a
        // 12-character string with rate "40%" tints indices 9 to 12; this matches the value only
        // when the format string ends with its argument.
        SpannableStringBuilder hintSpan = new SpannableStringBuilder(resultStr);
        // colour the trailing rate value
        hintSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                resultStr.length() - masterGod.getHitRate().length(), resultStr.length()
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_hit_status.setText(hintSpan);
        // The profit rate gets the same treatment with win_rate_rank and a fresh builder, so the
        // first span is not carried into tv_win_status.
        resultStr = context.getResources().getString(R.string.win_rate_rank,
                masterGod.getProfitRate());
        hintSpan = new SpannableStringBuilder(resultStr);
        hintSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                resultStr.length() - masterGod.getProfitRate().length(), resultStr.length()
                , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_win_status.setText(hintSpan);
        if (masterGod.isFree()) {
            iv_free.setVisibility(View.VISIBLE);
        } else {
            iv_free.setVisibility(View.GONE);
        }
        if (masterGod.isCertified()) {
            iv_official.setVisibility(View.VISIBLE);
        } else {
            iv_official.setVisibility(View.GONE);
        }
        // The total count is shown as a plain number, the total money through the yuan_hint
        // format.
        tv_total_redpacket.setText(String.valueOf(info.getRedRpt().getTotal()));
        tv_total_price.setText(context.getResources().getString(R.string.yuan_hint, info.getRedRpt()
                .getTotalMoney()));
        // Any positive active count shows the red-packet icon; zero or negative hides it.
        if(info.getRedRpt().getActive()>0){
            iv_redpacket.setVisibility(View.VISIBLE);
        } else {
            iv_redpacket.setVisibility(View.GONE);
        }
    }
}
