/*
 * Shows a pull-to-refresh list of football matches for choosing one game, with the game whose
 * number matches the "gameId" argument pre-selected. onCreateView reads the argument and
 * configures the list, and the base class's loadData fetches every score in one request. The match
 * rows are marked and reformatted before being handed to updateList. Tapping a row posts the
 * chosen match on the EventBus and closes the screen.
 */
package com.brilano.dongchidi.activity.diba;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.diba.caidi.adapter.FootballScoreSelectAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_RedPacket;
import com.brilano.dongchidi.bean.score.BN_Score;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FG_Select_Game_Team extends FG_RefreshListview<BN_Score_Detail> {

    protected String gameId;

    /**
     * Builds the arguments that onCreateView reads back under the same "gameId" key.
     */
    public static Bundle newArguments(String gameId) {
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        return bundle;
    }

    /**
     * Requires lv_refresh to exist, so it is only called after super.onCreateView has built the
     * list.
     */
    protected void initHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.select_game_head, null);
        lv_refresh.addHeaderView(headerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null){
            gameId = bundle.getString("gameId");
        }
        lv_refresh.setPullRefreshEnable(true);
        lv_refresh.setPullLoadEnable(false);
        lv_refresh.setAutoLoadEnable(false);
        // Sets up the placeholder for an empty result: the no-games drawable and hint string.
        showEmptyView(R.drawable.no_data_games, R.string.no_game_hint, 0);
        initHeaderView();
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.select_game_title));
        return contentView;
    }
    @Override
    protected void setupAdapter() {
        adapter = new FootballScoreSelectAdapter(getActivity());
        // 200 rows per page lets the single unpaged score response fit, which is why load-more is
        // switched off above.
        pageSize = 200;
    }


    @Override
    protected void loadData(final boolean refresh) {
        // Skips the request when the fragment is detached or its activity is no longer usable, so
        // callbacks never touch a dead screen.
        if (getActivity() == null || !ActivityStateUtil.isActivityAvailable(getActivity()))
            return;
        HmRequestApi.getScoreList(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                BN_Score score = (BN_Score) t;
                applyScores(score);
            }

            protected void applyScores(BN_Score score) {
                List<BN_Score_Detail> scoreDetails = score.getScores();
                // Only the first match whose number equals gameId is selected; the loop stops
                // there, so a duplicate number stays unselected.
                for (BN_Score_Detail scoreDetail : scoreDetails) {
                    String gId = scoreDetail.getNo();
                    if (gId.equals(gameId)) {
                        scoreDetail.setSelect(true);
                        break;
                    }
                }
                for (BN_Score_Detail scoreDetail : scoreDetails) {
                    // Only running matches (state 1) with a non-empty step text containing an
                    // apostrophe are rewritten: apostrophes are removed and the "begining" string
                    // is prepended once, then the row is flagged for animation.
                    if (scoreDetail.getState() == 1 && !TextUtils.isEmpty(scoreDetail.getStep()) && (scoreDetail.getStep().contains("'") || scoreDetail.getStep().contains("'"))) {
                        String step = scoreDetail.getStep().replace("'", "").replace("'", "");
                        if (!step.contains(getResources().getString(R.string.begining))) {
                            step = getResources().getString(R.string.begining) + step;
                        }
                        scoreDetail.setStep(step);
                        scoreDetail.setBeginAnimation(true);
                    }
                }
                updateList(scoreDetails, refresh);
                // The whole list arrives at once, so the list is told there is nothing more to
                // load.
                lv_refresh.setNoMoreData(true);
                lv_refresh.stopRefresh();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                lv_refresh.stopRefresh();
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Score_Detail detail) {
        // Listeners filtering on TASKID_SELECT_GAME receive the tapped match through the event's
        // scoreDetail field before this screen finishes.
        ET_RedPacket redPacket = new ET_RedPacket(ET_RedPacket.TASKID_SELECT_GAME);
        redPacket.scoreDetail = detail;
        EventBus.getDefault().post(redPacket);
        finishActivity();
    }
}
