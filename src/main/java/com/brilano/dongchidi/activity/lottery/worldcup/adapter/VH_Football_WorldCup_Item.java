/*
 * Fills one row of the list from a BN_WorldCup: issue number, rate and prize, then either the
 * single-icon block or the two-icon block depending on champMode, and finally colours showing
 * whether the entry can be picked and whether it is picked. setData is the entry point; it casts
 * its object and delegates to bindData. The views are bound from the layout by the matching
 * binding class before any data arrives.
 */
package com.brilano.dongchidi.activity.lottery.worldcup.adapter;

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
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * @类名: 世界杯冠军/亚军
 */
public class VH_Football_WorldCup_Item extends ImageViewHolder {

    @BindView(R.id.tv_game_no)
    public TextView tv_game_no;
    @BindView(R.id.ll_game_info)
    public LinearLayout ll_game_info;

    @BindView(R.id.ll_champ)
    public LinearLayout ll_champ;
    @BindView(R.id.iv_champ_major)
    public ImageView iv_champ_major;
    @BindView(R.id.tv_champ_name)
    public TextView tv_champ_name;


    @BindView(R.id.ll_runup)
    public LinearLayout ll_runup;
    @BindView(R.id.iv_runup_major)
    public ImageView iv_runup_major;
    @BindView(R.id.tv_runup_name)
    public TextView tv_runup_name;
    @BindView(R.id.iv_runup_vistor)
    public ImageView iv_runup_vistor;


    @BindView(R.id.tv_game_prize)
    public TextView tv_game_prize;
    @BindView(R.id.tv_game_rate)
    public TextView tv_game_rate;


    private Context context;
    /**
     * Fixed per holder by the adapter; decides on every bind which of ll_champ and ll_runup is
     * visible.
     */
    private boolean champMode;

    @Override
    public void setData(int index, Object data) {
        // data must be a BN_WorldCup; any other type throws ClassCastException here.
        bindData(index, (BN_WorldCup) data);
    }

    public VH_Football_WorldCup_Item(Context context,boolean champMode) {
        this.context = context;
        this.champMode=champMode;

    }

    public void bindData(int index, BN_WorldCup worldCup) {
        tv_game_no.setText(String.valueOf(worldCup.getIssueNo()));
        tv_game_rate.setText(worldCup.getWinRate());
        tv_game_prize.setText(String.valueOf(worldCup.getWinMoney()));

        // Both blocks get an explicit visibility on every bind, so a reused row never shows the
        // other mode's block.
        if (champMode) {
            ll_champ.setVisibility(View.VISIBLE);
            ll_runup.setVisibility(View.GONE);
            // R.drawable.mjcc is passed to the loader as the default drawable for the icon.
            ImageLoader.getInstance().getLoader().displayImage(context, worldCup.getHIcon(), iv_champ_major, R.drawable.mjcc);
            tv_champ_name.setText(worldCup.getTeamName());
        } else {
            ll_champ.setVisibility(View.GONE);
            ll_runup.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().getLoader().displayImage(context, worldCup.getHIcon(), iv_runup_major, R.drawable.mjcc);
            // The second icon comes from getVIcon and appears only in this mode.
            ImageLoader.getInstance().getLoader().displayImage(context, worldCup.getVIcon(), iv_runup_vistor, R.drawable.mjcc);
            tv_runup_name.setText(worldCup.getTeamName());
        }

        // There are three styles: state 1 and selected, state 1 and not selected, and any other
        // state. Every branch sets the background and all three text colours, so a reused row
        // carries no stale style.
        if (worldCup.getState() == 1) {
            //可选状态
            if(worldCup.isSelected()){
                // Only the first colour argument differs between the selected case (color_06) and
                // the unselected case (color_05); the other arguments stay the same.
                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06),   context.getResources().getColor(R.color.color_12), 1, 0);
                ll_game_info.setBackgroundDrawable(gradientDrawable);

                // Both name views are recoloured even though one is hidden, so the hidden one
                // needs no extra restyling if it is shown later.
                tv_champ_name.setTextColor(context.getResources().getColor(R.color.color_05));
                tv_runup_name.setTextColor(context.getResources().getColor(R.color.color_05));
                tv_game_prize.setTextColor(context.getResources().getColor(R.color.color_05));

            }else{

                GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),   context.getResources().getColor(R.color.color_12), 1, 0);
                ll_game_info.setBackgroundDrawable(gradientDrawable);

                tv_champ_name.setTextColor(context.getResources().getColor(R.color.color_01));
                tv_runup_name.setTextColor(context.getResources().getColor(R.color.color_01));
                tv_game_prize.setTextColor(context.getResources().getColor(R.color.color_01));
            }

        }else {
            //不可选状态
            GradientDrawable gradientDrawable =  DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_12),   context.getResources().getColor(R.color.color_12), 1, 0);
            // Entries not in state 1 use color_12 for both colour arguments and color_03 text; the
            // fragments' onItemClick ignores taps on these entries.
            ll_game_info.setBackgroundDrawable(gradientDrawable);

            tv_champ_name.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_runup_name.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_game_prize.setTextColor(context.getResources().getColor(R.color.color_03));
        }

    }

}
