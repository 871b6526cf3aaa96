/*
 * Fills one row of an expert plan detail list from a BN_ExpertPlanMatch. setData casts the item
 * and passes it to bindMatch, which writes the header texts, shows one or two bet rows by bet
 * count and sets the win-state image. For each row it shows, bindMatch calls bindBet with that
 * row's own views, so one routine drives both the first row and the _2 row. bindBet resets its row
 * to the unselected look, then adds check marks from the bet result and highlights from the bet
 * plan. The constructor's context supplies every string, color and drawable.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatchBet;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Expert_Plan_Detail extends ImageViewHolder {


    /**
     * data must be a BN_ExpertPlanMatch, or the cast throws ClassCastException; position is passed
     * on to bindMatch, which never reads it.
     */
    @Override
    public void setData(int position, Object data) {
        BN_ExpertPlanMatch match = (BN_ExpertPlanMatch) data;
        bindMatch(position, match);
    }

    /**
     * When false, bindBet draws no plan highlights while the match's isBetting() is true; when
     * true, highlights show in every betting state.
     */
    protected boolean showSelection;

    /**
     * Both arguments are only stored; the view fields are filled later by the binding, so
     * bindMatch must not run before that binding exists.
     */
    public VH_Expert_Plan_Detail(Context context, boolean showSelection) {
        this.context = context;
        this.showSelection = showSelection;
    }

    private Context context;
    /**
     * Header and first bet row; these fields stay package-visible because the binding class
     * assigns them directly.
     */
    @BindView(R.id.tv_leage_name)
    TextView tv_leage_name;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_rang_qiu)
    TextView tv_rang_qiu;
    @BindView(R.id.ll_major_sp)
    LinearLayout ll_major_sp;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_major_sp)
    TextView tv_major_sp;
    @BindView(R.id.iv_major)
    ImageView iv_major;
    @BindView(R.id.ll_flat_sp)
    LinearLayout ll_flat_sp;
    @BindView(R.id.tv_flat)
    TextView tv_flat;
    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;
    @BindView(R.id.iv_flat)
    ImageView iv_flat;
    @BindView(R.id.ll_guest_sp)
    LinearLayout ll_guest_sp;
    @BindView(R.id.tv_guest)
    TextView tv_guest;
    @BindView(R.id.tv_guest_sp)
    TextView tv_guest_sp;
    @BindView(R.id.iv_guest)
    ImageView iv_guest;


    //让球胜平负
    @BindView(R.id.tv_rang_qiu_2)
    TextView tv_rang_qiu_2;
    /**
     * Second bet row views, painted only when a match carries two bets.
     */
    @BindView(R.id.ll_major_sp_2)
    LinearLayout ll_major_sp_2;
    @BindView(R.id.tv_major_2)
    TextView tv_major_2;
    @BindView(R.id.tv_major_sp_2)
    TextView tv_major_sp_2;
    @BindView(R.id.iv_major_2)
    ImageView iv_major_2;
    @BindView(R.id.ll_flat_sp_2)
    LinearLayout ll_flat_sp_2;
    @BindView(R.id.tv_flat_2)
    TextView tv_flat_2;
    @BindView(R.id.tv_flat_sp_2)
    TextView tv_flat_sp_2;
    @BindView(R.id.iv_flat_2)
    ImageView iv_flat_2;
    @BindView(R.id.ll_guest_sp_2)
    LinearLayout ll_guest_sp_2;
    @BindView(R.id.tv_guest_2)
    TextView tv_guest_2;
    @BindView(R.id.tv_guest_sp_2)
    TextView tv_guest_sp_2;
    @BindView(R.id.iv_guest_2)
    ImageView iv_guest_2;


    /**
     * ll_spf wraps the first row and ll_rqspf the second; bindMatch toggles their visibility by
     * bet count.
     */
    @BindView(R.id.ll_spf)
    LinearLayout ll_spf;
    @BindView(R.id.ll_rqspf)
    LinearLayout ll_rqspf;


    /**
     * Cell containers whose backgrounds bindBet swaps between the unselected and selected looks.
     */
    @BindView(R.id.rl_major_sp)
    RelativeLayout rl_major_sp;
    @BindView(R.id.rl_flat_sp)
    RelativeLayout rl_flat_sp;
    @BindView(R.id.rl_guest_sp)
    RelativeLayout rl_guest_sp;

    @BindView(R.id.rl_major_sp_2)
    RelativeLayout rl_major_sp_2;
    @BindView(R.id.rl_flat_sp_2)
    RelativeLayout rl_flat_sp_2;
    @BindView(R.id.rl_guest_sp_2)
    RelativeLayout rl_guest_sp_2;
    @BindView(R.id.game_view_line)
    View game_view_line;


    /**
     * The deadline is formatted into the R.string.stop_time resource as its argument.
     */
    public void bindMatch(int position, BN_ExpertPlanMatch match) {
        tv_leage_name.setText(match.getNo());
        tv_end_time.setText(context.getResources().getString(R.string.stop_time, match.getDeadline()));
        tv_major_name.setText(match.getHome());
        tv_score.setText(match.getScore());
        tv_guest_name.setText(match.getVisitor());
        // One bet shows only the first row; two bets bind bet 0 to the first row and bet 1 to the
        // second. Any other size takes neither branch, so both rows keep the visibility and
        // contents of the previous bind.
        if (match.getBet().size() == 1) {
            //单一玩法,让球胜平负或者是胜平负
            ll_spf.setVisibility(View.VISIBLE);
            ll_rqspf.setVisibility(View.GONE);
            BN_ExpertPlanMatchBet bet = match.getBet().get(0);
            bindBet(match.isBetting(), bet, tv_rang_qiu, tv_major, tv_flat, tv_guest,
                    tv_major_sp, tv_flat_sp, tv_guest_sp, rl_major_sp, rl_flat_sp, rl_guest_sp,
                    iv_major, iv_flat, iv_guest

            );
        } else if (match.getBet().size() == 2) {
            ll_spf.setVisibility(View.VISIBLE);
            ll_rqspf.setVisibility(View.VISIBLE);
            BN_ExpertPlanMatchBet bet = match.getBet().get(0);
            BN_ExpertPlanMatchBet bet2 = match.getBet().get(1);
            bindBet(match.isBetting(), bet, tv_rang_qiu, tv_major, tv_flat, tv_guest,
                    tv_major_sp, tv_flat_sp, tv_guest_sp, rl_major_sp, rl_flat_sp, rl_guest_sp,
                    iv_major, iv_flat, iv_guest
            );
            bindBet(match.isBetting(), bet2, tv_rang_qiu_2, tv_major_2, tv_flat_2, tv_guest_2,
                    tv_major_sp_2, tv_flat_sp_2, tv_guest_sp_2, rl_major_sp_2, rl_flat_sp_2, rl_guest_sp_2,
                    iv_major_2, iv_flat_2, iv_guest_2
            );

        }

        // winState 1 and 2 each pick their own drawable and show it; every other value, 0
        // included, hides the image, so a result from an earlier bind does not stay visible.
        if (match.getWinState() == 1) {
            //命中
            iv_result.setImageResource(R.drawable.m_m1);
            iv_result.setVisibility(View.VISIBLE);
        } else if (match.getWinState() == 2) {
            //未命中
            iv_result.setImageResource(R.drawable.m_m2);
            iv_result.setVisibility(View.VISIBLE);

        } else {
            //待开奖
            iv_result.setVisibility(View.GONE);
        }

    }


    /**
     * betting belongs to the match, not the bet; together with showSelection it decides whether
     * plan highlights are drawn.
     */
    protected void bindBet(boolean betting, BN_ExpertPlanMatchBet bet,
                           TextView tv_rang_qiu, TextView tv_major, TextView tv_flat, TextView tv_guest,
                           TextView tv_major_sp, TextView tv_flat_sp, TextView tv_guest_sp, RelativeLayout rl_major_sp,
                           RelativeLayout rl_flat_sp, RelativeLayout rl_guest_sp,

                           ImageView iv_major, ImageView iv_flat, ImageView iv_guest

    ) {


        // The rq text is always shown; only its color depends on an exact match with "0", so "0.0"
        // or "-1" get oragle_color.
        if ("0".equals(bet.getRq())) {
            tv_rang_qiu.setTextColor(context.getResources().getColor(R.color.color_01));
        } else {
            tv_rang_qiu.setTextColor(context.getResources().getColor(R.color.oragle_color));
        }
        tv_rang_qiu.setText(bet.getRq());

        String current_sp = bet.getSp();

        // The sp string is split in order major, flat, guest, e.g. "1.85,3.20,4.10" gives 1.85,
        // 3.20 and 4.10; at least three parts are assumed. With no comma, all three cells show
        // null_content_2.
        if (current_sp.contains(",")) {
            //胜平负赔率
            String[] sp = current_sp.split(",");
            tv_major_sp.setText(sp[0]);
            tv_flat_sp.setText(sp[1]);
            tv_guest_sp.setText(sp[2]);
        } else {
            tv_major_sp.setText(context.getResources().getString(R.string.null_content_2));
            tv_flat_sp.setText(context.getResources().getString(R.string.null_content_2));
            tv_guest_sp.setText(context.getResources().getString(R.string.null_content_2));
        }

        // The reset below must come before the result and plan steps, so that marks and highlights
        // from an earlier bindBet on the same views are cleared first.
        String current_plan = bet.getBet();
        String current_result = bet.getResult();


        //胜平负组还原默认背景
        rl_flat_sp.setBackgroundDrawable(DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_11),
                context.getResources().getColor(R.color.color_11), 0f, 0f));
        iv_flat.setVisibility(View.GONE);
        rl_major_sp.setBackgroundResource(R.drawable.sp_left_unselected_bg);
        iv_major.setVisibility(View.GONE);
        rl_guest_sp.setBackgroundResource(R.drawable.sp_right_unselected_bg);
        iv_guest.setVisibility(View.GONE);
        tv_major.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_major_sp.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_flat.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_guest.setTextColor(context.getResources().getColor(R.color.color_01));
        tv_guest_sp.setTextColor(context.getResources().getColor(R.color.color_01));


        // Matching is per character: "3", "1" or "0" anywhere in the result shows the major, flat
        // or guest mark, so "31" shows two marks. A null or empty result leaves all three hidden.
        if (!TextUtils.isEmpty(current_result)) {
            //命中则显示 对号
            if (current_result.contains("3") ) {
                iv_major.setVisibility(View.VISIBLE);
            }
            if (current_result.contains("1") ) {
                iv_flat.setVisibility(View.VISIBLE);
            }
            if (current_result.contains("0") ) {
                iv_guest.setVisibility(View.VISIBLE);
            }
        }

        // The empty branch skips highlighting while betting with showSelection false, or when
        // there is no plan, leaving the reset colors in place.
        if ((betting && !showSelection)||TextUtils.isEmpty(current_plan)) {
            //不显示选记时,下注阶段不显示选中效果  || 或者 无方案时,不选中
        } else {
            // The plan is also matched per character, so "30" highlights both the major and guest
            // cells; the flat cell gets a built rectangle in oragle_color instead of a drawable
            // resource.
            if (current_plan.contains("3")) {
                rl_major_sp.setBackgroundResource(R.drawable.sp_left_selected_bg);
                tv_major.setTextColor(context.getResources().getColor(R.color.color_05));
                tv_major_sp.setTextColor(context.getResources().getColor(R.color.color_05));
            }
            if (current_plan.contains("1")) {
                rl_flat_sp.setBackgroundDrawable(DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.oragle_color),
                        context.getResources().getColor(R.color.oragle_color), 0f, 0f));
                tv_flat.setTextColor(context.getResources().getColor(R.color.color_05));
                tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_05));
            }
            if (current_plan.contains("0")) {
                rl_guest_sp.setBackgroundResource(R.drawable.sp_right_selected_bg);
                tv_guest.setTextColor(context.getResources().getColor(R.color.color_05));
                tv_guest_sp.setTextColor(context.getResources().getColor(R.color.color_05));

            }

        }

    }




}
