/*
 * Binds one football match (BN_Score_Detail) into a selectable score row. It shows both team logos
 * and names, a title built from the match number, league and start time, and a selected or
 * unselected mark. The score line and status then depend on the match state: not begun (0), in
 * progress (1), or anything else treated as finished. setData is the untyped entry point and casts
 * to BN_Score_Detail before calling bindScore.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Football_Score_Select extends ImageViewHolder {

    /**
     * These fields are filled by ButterKnife from the row layout's ids. They are null until that
     * binding has run, and bindScore uses them all.
     */
    @BindView(R.id.ll_score_root)
    LinearLayout ll_score_root;
    @BindView(R.id.tv_time_and_league)
    TextView tv_time_and_league;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_living_status)
    TextView tv_living_status;
    @BindView(R.id.tv_major_hint)
    TextView tv_major_hint;
    @BindView(R.id.tv_guest_hint)
    TextView tv_guest_hint;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    @BindView(R.id.iv_major_icon)
    ImageView iv_major_icon;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;

    protected Context context;

    /**
     * Any object that is not a BN_Score_Detail fails with ClassCastException here.
     */
    @Override
    public void setData(int position, Object o) {
        bindScore(position, (BN_Score_Detail) o);
    }

    public VH_Football_Score_Select(Context context) {
        this.context = context;
    }

    public void bindScore(int position, BN_Score_Detail data) {

        ImageLoader.getInstance().getLoader().displayImage(context, data.getHomeLogo(), iv_major_icon, R.drawable.tu3_default_2);
        ImageLoader.getInstance().getLoader().displayImage(context, data.getVisitingLogo(), iv_guest_icon, R.drawable.tu3_default_2);

        // The match number, league and start time fill the football_title_hint_2 resource in that
        // order.
        String titlematchHint = context.getResources().getString(R.string
                .football_title_hint_2, data.getNo(), data.getLeague(), data.getBegin());

        tv_time_and_league.setText(titlematchHint);


        // Both branches set an image, so a row bound again never keeps the previous match's
        // selection mark.
        if (data.isSelect()) {
            iv_selected.setImageResource(R.drawable.selected);
        } else {
            iv_selected.setImageResource(R.drawable.unselected);
        }

        // The home and away hints are always hidden (GONE), so they take no space in any state.
        tv_major_hint.setVisibility(View.GONE);
        tv_guest_hint.setVisibility(View.GONE);

        tv_guest_name.setText(data.getVisitingName());
        tv_major_name.setText(data.getHomeName());

        // Every state branch sets both the text and the color of tv_score and tv_status. This
        // means nothing from an earlier binding stays on the row.
        if (data.getState() == 0) {
            // 未开打

            tv_score.setText(context.getResources().getString
                    (R.string.compare_big));

            tv_status.setText(context.getResources().getString
                    (R.string.not_begin));

            // The live-status label is INVISIBLE in all three states, so it keeps its space in the
            // layout without showing.
            tv_living_status.setVisibility(View.INVISIBLE);

            tv_score.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));

        } else if (data.getState() == 1) {

            // 进行中


            String score = data.getScore();

            tv_score.setText(score);
            tv_score.setTextColor(context.getResources().getColor(R.color.color_17));

            tv_status.setText(data.getStep());

            tv_status.setTextColor(context.getResources().getColor(R.color.color_06));

            tv_living_status.setVisibility(View.INVISIBLE);

        } else {
            // Every state other than 0 and 1 lands here and is shown as finished.
            tv_living_status.setVisibility(View.INVISIBLE);

            String score = data.getScore();
            tv_score.setText(score);

            String endStatus = context.getResources().getString
                    (R.string.game_end);

            String endResult = context.getResources().getString
                    (R.string.middle_game, data.getHalfScore());

            // The finished status joins the game_end text with the middle_game text filled with
            // the half-time score, giving one line.
            tv_status.setText(endStatus + endResult);
            tv_score.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        }

    }
}
