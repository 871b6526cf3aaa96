/*
 * Hosts a two-tab score screen: FG_Football_Tab and FG_Basketball_Tab are both attached at
 * creation, each into its own container, and switching tabs only restyles the two labels and flips
 * which container is visible. Arguments from createArguments decide whether the back icon shows.
 * Header and label colors depend on verify flags from shared preferences and on the UI type from
 * LotteryUtil. Hiding or showing this fragment posts an ET_ScoreSpecialLogic event that asks for
 * polling to stop or start.
 */
package com.brilano.dongchidi.activity.tab;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.score.FG_Basketball_Tab;
import com.brilano.dongchidi.activity.score.FG_Football_Tab;
import com.brilano.dongchidi.bean.eventtypes.ET_ScoreSpecialLogic;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

public class FG_Score extends FG_SugarbeanBase {

    @BindView(R.id.tv_footabll)
    TextView tvFootabll;
    @BindView(R.id.tv_baksetball)
    TextView tvBaksetball;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_score_football)
    LinearLayout llScoreFootball;
    @BindView(R.id.ll_score_basketball)
    LinearLayout llScoreBasketball;

    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stays false when no arguments were given, which hides the back icon; it must be read before
     * setupView runs.
     */
    protected boolean canGoBack;

    /**
     * The key "canGoback" must match the one read in onCreateView, or the flag is lost.
     */
    public static Bundle createArguments(boolean canGoBack) {
        Bundle b = new Bundle();
        b.putBoolean("canGoback", canGoBack);
        return b;
    }

    public static Bundle createArguments(boolean canGoBack, String needShowDialog){
        Bundle b = new Bundle();
        b.putBoolean("canGoback", canGoBack);
        b.putString("nid", needShowDialog);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be bound before setupView runs, because setupView uses the views
        // declared with @BindView.
        View v = addChildView(bindView(R.layout.fg_score, container), "");
        Bundle b = getArguments();
        if (b != null) {
            canGoBack = b.getBoolean("canGoback");
        }

        setupView();

        return v;
    }

    private void setupView() {
        if (canGoBack) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }

        GradientDrawable headDrawable = null;
        // The header branch uses verifyTurn and verifyTurnRequestSuccess as they stand when
        // setupView starts. updateTabs below reloads them from preferences only afterwards, so
        // header styling and label styling can rest on different values.
        if (verifyTurn && verifyTurnRequestSuccess) {
            rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
            tv_title.setTextColor(getResources().getColor(R.color.color_05));

            // Under the "new_ui_4" UI type the title strip shape differs only in its last
            // argument, 0 instead of 5; every other case uses 5.
            if (LotteryUtil.getUiTypeProperty(getActivity()).equals("new_ui_4")) {
                headDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 1, 0);
            } else {
                headDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 1, 5);
            }

        } else {
            rl_head.setBackgroundColor(getResources().getColor(R.color.color_05));
            headDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 1, 5);
        }

        mHeadViewRelativeLayout.setVisibility(View.GONE);
        llTitle.setBackgroundDrawable(headDrawable);

        updateTabs(true);

        // Both tab fragments are created in one transaction, so both stay alive and only their
        // containers' visibility changes. commitAllowingStateLoss does not throw if the activity
        // state was already saved, but the transaction is then not kept on restore.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.ll_score_football, new FG_Football_Tab());
        ft.replace(R.id.ll_score_basketball, new FG_Basketball_Tab());
        ft.commitAllowingStateLoss();
    }

    /**
     * Reloads the verify flags from shared preferences into the inherited fields, so each click
     * uses the current stored values, then restyles both labels. The selected label gets its
     * selected drawable and the accent text color, which is app_head_color when both flags are
     * true and color_06 otherwise. The other label gets color_05 text and an accent or drawable
     * background.
     */
    protected void updateTabs(boolean isFootballSelected) {
        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnModule = appSharedPreferences.getString("VERIFY_TURN_MODULE", "");
        verifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        if (isFootballSelected) {
            if (verifyTurn && verifyTurnRequestSuccess) {
                if (LotteryUtil.getUiTypeProperty(getActivity()).equals("new_ui_4")) {
                    tvBaksetball.setBackgroundColor(getResources().getColor(R.color.app_head_color));
                    tvFootabll.setTextColor(getResources().getColor(R.color.app_head_color));
                } else {
                    tvBaksetball.setBackgroundColor(getResources().getColor(R.color.app_head_color));
                    tvFootabll.setTextColor(getResources().getColor(R.color.app_head_color));
                    // setBackgroundResource replaces the color background set two lines above.
                    tvBaksetball.setBackgroundResource(R.drawable.appheadcolor_type_selected_bg);
                }
            } else {
                tvBaksetball.setBackgroundColor(getResources().getColor(R.color.color_06));
                tvFootabll.setTextColor(getResources().getColor(R.color.color_06));
                tvBaksetball.setBackgroundResource(R.drawable.defaultcolor_type_selected_bg);
            }

            // Applied after the branches, so the unselected label ends with color_05 text
            // whichever branch ran.
            tvBaksetball.setTextColor(getResources().getColor(R.color.color_05));

            tvFootabll.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvFootabll.setBackgroundResource(R.drawable.football_selected_bg);
        } else {

            if (verifyTurn && verifyTurnRequestSuccess) {
                if (LotteryUtil.getUiTypeProperty(getActivity()).equals("new_ui_4")) {
                    tvFootabll.setBackgroundColor(getResources().getColor(R.color.app_head_color));
                    tvBaksetball.setTextColor(getResources().getColor(R.color.app_head_color));
                } else {
                    tvFootabll.setBackgroundColor(getResources().getColor(R.color.app_head_color));
                    tvBaksetball.setTextColor(getResources().getColor(R.color.app_head_color));
                    tvFootabll.setBackgroundResource(R.drawable.football_normal_bg);
                }
            } else {
                tvFootabll.setBackgroundColor(getResources().getColor(R.color.color_06));
                tvBaksetball.setTextColor(getResources().getColor(R.color.color_06));
                tvFootabll.setBackgroundResource(R.drawable.defaultfootball_normal_bg);
            }


            tvFootabll.setTextColor(getResources().getColor(R.color.color_05));

            tvBaksetball.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvBaksetball.setBackgroundResource(R.drawable.basketball_type_selected_bg);
        }
    }

    /**
     * Each tab click restyles the labels before toggling the containers, so label and content stay
     * in step; clicking the already selected tab just reapplies the same state.
     */
    @OnClick({R.id.tv_footabll, R.id.tv_baksetball, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.tv_footabll:
                updateTabs(true);
                llScoreFootball.setVisibility(View.VISIBLE);
                llScoreBasketball.setVisibility(View.GONE);
                break;
            case R.id.tv_baksetball:
                updateTabs(false);
                llScoreFootball.setVisibility(View.GONE);
                llScoreBasketball.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.debug("score onHiddenChanged " + hidden);
        // Android calls this when a transaction hides or shows the fragment: hidden maps to
        // TASKID_STOP_POLL and shown to TASKID_START_POLL, and every EventBus subscriber for
        // ET_ScoreSpecialLogic receives the event.
        ET_ScoreSpecialLogic event = new ET_ScoreSpecialLogic(hidden?ET_ScoreSpecialLogic.TASKID_STOP_POLL:ET_ScoreSpecialLogic.TASKID_START_POLL);
        EventBus.getDefault().post(event);
    }

}
