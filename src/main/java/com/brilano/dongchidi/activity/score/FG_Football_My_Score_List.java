/*
 * Shows the user's followed matches. It reuses the base score list's polling, blinking and event
 * handling but fetches through getFollowScores instead. onCreate sets statusFilter to
 * MY_COLLECTION, so stop/start poll events still apply here and the goal sound (BEGIN only) never
 * plays. The issue header is swapped for an empty view, and loadData formats running-match steps
 * without diffing scores, so this list never starts a goal queue.
 */
package com.brilano.dongchidi.activity.score;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.score.adapter.ScoreFollowAdapter;
import com.brilano.dongchidi.bean.score.BN_Score;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;

import java.util.List;

/**
 * 用来显示我的关注
 */
public class FG_Football_My_Score_List extends FG_Football_Score_List {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusFilter = "MY_COLLECTION";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called after super so this image and both hint strings replace the empty state the base
        // onCreateView sets.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(R.drawable.nodata_heart, R.string.no_follow_game_hint, R.string.no_follow_game_hint_2);
        return view;
    }

    @Override
    protected void initHeader() {
        // A blank header keeps one header row in the list, so the base blink loop's offset of two
        // still lines up. The issue text and layout fields stay null, which is why loadData below
        // never touches them.
        View headerView = new View(getActivity());
        this.lv_refresh.addHeaderView(headerView);
    }

    @Override
    protected void setupAdapter() {
        adapter = new ScoreFollowAdapter(getActivity(), scoreType == 1);
        pageSize = 200;
    }

    @Override
    protected void loadData(boolean isLoadMore) {
        // Cleared before every request, polls included, so the issue from the last response is
        // never sent back. It is kept only to locate currentIndex.
        currentIssue = "";
        HmRequestApi.getFollowScores(getActivity(), scoreType, currentIssue, "", pageIndex, pageSize, new HttpSubscriber(getActivity(), showLoading) {
            @Override
            protected void _onNext(Object result) {
                handleScore((BN_Score) result);
            }

            @Override
            protected void _onError(BN_Exception e) {
                showLoading = true;
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }

            protected void handleScore(BN_Score score) {
                showLoading = true;
                currentIssue = score.getIssue();
                issueList = score.getIssues();
                score.getLeagues();
                List<BN_Score_Detail> scores = score.getScores();
                // 处理进行中比赛的时间显示
                for (BN_Score_Detail bean : scores) {
                    if (bean.getState() == 1) {
                        if (!TextUtils.isEmpty(bean.getStep()) && (bean.getStep().contains("'") || bean.getStep().contains("'"))) {
                            String step = bean.getStep().replace("'", "").replace("'", "");
                            // Example with scoreType 1: a step of 60' loses its mark and gets the
                            // begining string put in front. The row is then flagged so the blink
                            // loop toggles its status label.
                            if (scoreType == 1&&!step.contains(getResources().getString(R.string.begining))) {
                                step = getResources().getString(R.string.begining) + step;
                            }
                            bean.setStep(step);
                            bean.setBeginAnimation(true);
                        }
                    }
                }
                // Rows are replaced without a diff against the adapter, so followed matches get no
                // goal highlight or goal event.
                updateList(scores, isLoadMore);
                if (issueList != null && issueList.size() > 0) {
                    currentIndex = issueList.indexOf(currentIssue);
                }
            }
        }, false, mLifeCycleEvents);
    }
}
