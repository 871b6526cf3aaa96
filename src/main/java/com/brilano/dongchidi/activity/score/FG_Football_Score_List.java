/*
 * Shows a live football score list that polls the server and animates running matches and goals.
 * One Handler runs several self-rescheduling chains: MSG_REFRESH reloads through loadData every 5
 * s, MSG_BLINK toggles running-match status labels, MSG_NEXT_GOAL plays queued goals one at a
 * time, and MSG_CLEAR_GOAL ends each goal highlight. Each response is diffed against the adapter's
 * current rows to fill the goal queue, then the list and issue header are updated.
 * finishRefreshing starts polling once the view exists. onDestroyView and the stop-poll event
 * remove the refresh, blink and goal messages, and the start-poll event schedules them again.
 */
package com.brilano.dongchidi.activity.score;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_NormalWebview;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.score.adapter.BaseScoreAdapter;
import com.brilano.dongchidi.activity.tab.adapter.IssueAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_ScoreSpecialLogic;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.bean.score.BN_Score;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 即时比分列表
 */
public class FG_Football_Score_List extends FG_RefreshListview<BN_Score_Detail> {
    /**
     * Position of currentIssue in issueList. The pre button stops at the last index and the next
     * button stops at 0. It is -1 when the response's issue is not in its own list.
     */
    protected int currentIndex = 0;
    /**
     * Sent with each request and overwritten by the issue returned in each response.
     */
    protected String currentIssue = "";
    protected SoundPool soundPool;
    protected final static int REFRESH_DELAY = 5 * 1000;
    /**
     * 1 enables goal playback, the goal event, the step prefix and the home/away flag order in
     * diffScores. It also reaches the adapter as a boolean.
     */
    protected int scoreType = 1;
    /**
     * BEGIN turns on the goal sound. BEGIN or MY_COLLECTION lets the stop/start poll events
     * control this fragment.
     */
    protected String statusFilter = "BEGIN";
    protected View headerView;
    protected TextView preIssueText;
    protected TextView currentIssueText;
    protected TextView nextIssueText;
    LinearLayout preIssueLayout, nextIssueLayout, currentIssueLayout;
    CustomDialog issueDialog;
    protected List<String> issueList;
    /**
     * Replaced wholesale by diffScores on every load and drained one item per MSG_NEXT_GOAL.
     */
    protected Queue<BN_Score_Detail> pendingGoals = new LinkedList<BN_Score_Detail>();
    /**
     * Passed to HttpSubscriber for the next request. MSG_REFRESH clears it so timed reloads differ
     * from user-triggered ones, and every response or error sets it back to true.
     */
    protected boolean showLoading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only load-more is offered; refreshing comes from the timed MSG_REFRESH chain instead of
        // a pull gesture.
        lv_refresh.setPullRefreshEnable(false);
        lv_refresh.setPullLoadEnable(true);
        lv_refresh.setAutoLoadEnable(false);
        showEmptyView(R.drawable.nodata_football, R.string.no_game_hint,0);
        // Must follow super.onCreateView, which provides lv_refresh. Polling starts only after the
        // header views exist, because loadData writes to them.
        initHeader();
        finishRefreshing();
        return view;
    }

    protected void onListReady() {

    }

    /**
     * Picks one of two header layouts based on the verify flags and the ui type property. Both
     * layouts must contain every id looked up below.
     */
    protected void initHeader() {

        if (verifyTurn && verifyTurnRequestSuccess) {
            if (LotteryUtil.getUiTypeProperty(getActivity()).equals("new_ui_4")) {
                headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head_2, null);
            } else {
                headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
            }
        } else {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
        }

        preIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_pre_issue);
        nextIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_next_issue);
        currentIssueLayout = (LinearLayout) headerView.findViewById(R.id.ll_current_issue);

        // Steps currentIndex up by one and reloads that issue. Going past the end resets the index
        // to 0 without a request. loadData disables this layout when the index is already at the
        // last position.
        preIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issueList == null || issueList.size() == 0) {
                    return;
                }
                currentIndex++;
                if (currentIndex < issueList.size()) {
                    currentIssue = issueList.get(currentIndex);
                    showLoading = true;
                    loadData(false);
                } else {
                    currentIndex = 0;
                }
            }
        });

        // Mirror of the pre button: steps the index down and reloads that issue. Going below 0
        // resets the index to 0 without a request. loadData disables this layout at index 0.
        nextIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issueList == null || issueList.size() == 0) {
                    return;
                }
                currentIndex--;
                if (currentIndex >= 0) {
                    currentIssue = issueList.get(currentIndex);
                    showLoading = true;
                    loadData(false);
                } else {
                    currentIndex = 0;
                }
            }
        });

        currentIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a picker over issueList. Choosing a row sets both the issue and its index
                // before reloading, then closes the dialog.
                ListView issueListView = new ListView(getActivity());
                IssueAdapter issueAdapter = new IssueAdapter(getActivity());
                issueListView.setAdapter(issueAdapter);
                issueAdapter.setDatas(issueList);
                issueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        currentIssue = issueList.get(position);
                        currentIndex = position;
                        loadData(false);
                        issueDialog.dismiss();
                    }
                });
                issueDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, DialogHelper.DialogStyle.INFO, null, getResources().getString(R.string.cancel), null, issueListView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        issueDialog.dismiss();
                    }
                }, null);
                issueDialog.show();
            }
        });

        preIssueText = (TextView) headerView.findViewById(R.id.tv_pre_issue);
        currentIssueText = (TextView) headerView.findViewById(R.id.tv_current_issue);
        nextIssueText = (TextView) headerView.findViewById(R.id.tv_next_issue);
        lv_refresh.addHeaderView(headerView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.debug("score onHiddenChanged " + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("score onresume");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("score onPause");
    }

    @Override
    protected void setupAdapter() {
        adapter = new BaseScoreAdapter(getActivity(), scoreType == 1);
        pageSize = 200;
    }

    protected static final int MSG_REFRESH = 17;
    protected static final int MSG_NEXT_GOAL = 18;
    protected static final int MSG_CLEAR_GOAL = 19;
    protected static final int MSG_BLINK = 20;

    /**
     * 主动获取新数据
     */
    protected Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Reloads without a loading indicator, then schedules itself again. The chain runs
                // until the message is removed.
                case MSG_REFRESH:
                    showLoading = false;
                    loadData(false);
                    pollHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY);
                    break;
                case MSG_NEXT_GOAL:
                    if (pendingGoals.size() > 0) {
                        // The clear message carries the match's issueNo, so the highlight is
                        // removed by match even if the list has been reloaded meanwhile.
                        final BN_Score_Detail goal = pendingGoals.poll();
                        Message msg_goal = new Message();
                        msg_goal.what = MSG_CLEAR_GOAL;
                        msg_goal.obj = goal.getIssueNo();
                        // 8s 后停止闪烁对应项
                        pollHandler.sendMessageDelayed(msg_goal, 8000L);
                        if (goal.getScore().contains(":")) {

                            if ("BEGIN".equals(statusFilter)) {
                                // The pool is created once and loads the sound on each goal.
                                // Playback happens in the load-complete listener, so it waits
                                // until loading has finished.
                                if (soundPool == null) {
                                    soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                                }
                                soundPool.load(getActivity(), R.raw.duan, 1);
                                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                        soundPool.play(1, 1, 1, 0, 0, 1.5f);
                                    }
                                });
                            }
                            // The event is posted off the Handler thread. Subscribers declared
                            // with ThreadMode.MAIN, like the ones below, still receive it on the
                            // main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (scoreType == 1) {
                                        ET_ScoreSpecialLogic event = new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_GOAL);
                                        event.score_detail = goal;
                                        EventBus.getDefault().post(event);
                                    }
                                }
                            }).start();

                        }
                        // 6s 后检查下一个
                        pollHandler.sendEmptyMessageDelayed(MSG_NEXT_GOAL, 6000L);
                    }
                    break;
                // Clears the goal flag on the first row whose issueNo matches and redraws. If that
                // match is no longer listed, nothing changes.
                case MSG_CLEAR_GOAL:
                    String issueNo = (String) msg.obj;
                    Iterator i = adapter.getTs().iterator();
                    while (i.hasNext()) {
                        BN_Score_Detail score_detail = (BN_Score_Detail) i.next();
                        if (score_detail.getIssueNo().equals(issueNo)) {
                            score_detail.setGoalStatus(false);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }

                    break;
                case MSG_BLINK:
                    if (lv_refresh != null) {
                        int first = lv_refresh.getFirstVisiblePosition();
                        int last = lv_refresh.getLastVisiblePosition();
                        // Child indexes are relative to the first visible position. Example: first
                        // = 3 and i2 = 0 give realPosition 1, the second data row, because two
                        // rows come before the data.
                        for (int i2 = 0; i2 <= last - first; i2++) {
                            View item = lv_refresh.getChildAt(i2);
                            if (item != null) {
                                final TextView step = (TextView) item.findViewById(R.id.tv_living_status);
                                if (step != null) {
                                    // 跳过列表头部
                                    int realPosition = i2 + first - 2;
                                    if(realPosition>=0 && realPosition <= adapter.getTs().size()-1) {
                                        final BN_Score_Detail scoreDetail = (BN_Score_Detail) adapter.getTs().get(realPosition);
                                        // Running matches flagged by the step formatting alternate
                                        // between visible and invisible. Every other row's label
                                        // is kept invisible.
                                        if (scoreDetail.getState() == 1 && scoreDetail.isBeginAnimation()) {
                                            if (step.getVisibility() == View.VISIBLE) {
                                                step.setVisibility(View.INVISIBLE);
                                            } else {
                                                step.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            step.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }

                            }
                        }
                        // Rescheduled only while lv_refresh exists, so a null list ends the blink
                        // chain.
                        pollHandler.sendEmptyMessageDelayed(MSG_BLINK, 1200L);

                    }
                    break;

            }
        }
    };


    /**
     * First poll 5 s after the view is built and first blink after 1 s. Each chain then
     * reschedules itself.
     */
    protected void finishRefreshing() {
        pollHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY);
        pollHandler.sendEmptyMessageDelayed(MSG_BLINK, 1000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        // Redraws rows after login or registration completes, without fetching again.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void loadData(boolean isLoadMore) {
        // Skips the request when the host activity is gone. This also stops a pending MSG_REFRESH
        // from reaching a dead activity, although that chain still reschedules itself.
        if (getActivity() == null || !ActivityStateUtil.isActivityAvailable(getActivity())) {
            return;
        }
        HmRequestApi.getInstantScores(getActivity(), scoreType, currentIssue, "", pageIndex, pageSize, new HttpSubscriber(getActivity(), showLoading) {
            @Override
            protected void _onNext(Object result) {
                handleScore((BN_Score) result);
            }

            @Override
            protected void _onError(BN_Exception e) {
                showLoading = true;
            }

            protected void handleScore(BN_Score score) {
                showLoading = true;
                int counts = score.getCounts();
                String date = score.getDate();
                currentIssue = score.getIssue();
                issueList = score.getIssues();
                score.getLeagues();
                List<BN_Score_Detail> scores = score.getScores();

                // 处理进行中比赛的时间显示
                for (BN_Score_Detail bean : scores) {
                    // Example with scoreType 1: a running match with step 45' becomes the begining
                    // string followed by 45, and gets flagged for the blink loop. A step that
                    // already contains that string is not prefixed twice.
                    if (bean.getState() == 1) {
                        if (!TextUtils.isEmpty(bean.getStep()) && (bean.getStep().contains("'") || bean.getStep().contains("'"))) {
                            String step = bean.getStep().replace("'", "").replace("'", "");
                            if (scoreType == 1&&!step.contains(getResources().getString(R.string.begining))) {
                                step = getResources().getString(R.string.begining) + step;
                            }
                            bean.setStep(step);
                            bean.setBeginAnimation(true);
                        }
                    }
                }
                // Diff & trigger
                pendingGoals = diffScores(adapter.getTs(), scores);
                // Trigger all events if exists
                if (pendingGoals.size() > 0 && scoreType == 1) {
                    // The queue is replaced on every load, so goals not yet played from the
                    // previous load are dropped. Playback starts 100 ms later and only for
                    // scoreType 1, unless a running chain is already scheduled to play the queue.
                    if (!pollHandler.hasMessages(MSG_NEXT_GOAL)) {
                        pollHandler.sendEmptyMessageDelayed(MSG_NEXT_GOAL, 100);
                    }
                }

                // Must run after diffScores, which compares against the adapter rows this call
                // replaces.
                updateList(scores, isLoadMore);

                if (issueList != null && issueList.size() > 0) {
                    // Example: with 5 issues and index 4, pre is disabled and next is enabled.
                    // With index 0, next is disabled. If indexOf returns -1, both stay enabled.
                    currentIndex = issueList.indexOf(currentIssue);
                    if (currentIndex == issueList.size() - 1) {
                        preIssueLayout.setEnabled(false);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        preIssueLayout.setEnabled(true);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (currentIndex == 0) {
                        nextIssueLayout.setEnabled(false);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        nextIssueLayout.setEnabled(true);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                }
                // Header title built from the issue, the response date and its count.
                currentIssueText.setText(CommonApplication.getAppContext().getResources().getString(R.string.football_title_hint, currentIssue, date, counts));


            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Queues a match when its score changed while it was running in both the old and the new list.
     * Only the first new row with the same issueNo is checked for each old row. A match that was
     * not running in the old list never triggers a goal. Queued rows get their goal highlight flag
     * set.
     */
    protected Queue<BN_Score_Detail> diffScores(List<BN_Score_Detail> oldScores, List<BN_Score_Detail> newScores) {
        Queue<BN_Score_Detail> pendingGoals = new LinkedList<BN_Score_Detail>();

        for (BN_Score_Detail oldBean : oldScores) {
            if (oldBean.getState() == 1) {
                for (BN_Score_Detail newBean : newScores) {
                    if (!TextUtils.isEmpty(newBean.getScore()) && newBean.getState() == 1 &&
                            newBean.getIssueNo().equals(oldBean.getIssueNo()) && !newBean.getScore().equals(oldBean.getScore())) {

                        pendingGoals.offer(newBean);
                        //不一样就判断是主队还是客队进球了
                        if (newBean.getScore().contains(":") && oldBean.getScore().contains(":")) {
                            String[] newScores1 = newBean.getScore().split(":");
                            String[] oldScores1 = oldBean.getScore().split(":");
                            if (newScores1[0].equals(oldScores1[0])) {
                                if (scoreType == 1) {
                                    newBean.setHomeGoal(false);
                                } else {
                                    newBean.setHomeGoal(true);
                                }
                            } else {
                                if (scoreType == 1) {
                                    newBean.setHomeGoal(true);
                                } else {
                                    newBean.setHomeGoal(false);
                                }
                            }
                        }

                        newBean.setGoalStatus(true);
                        break;
                    }
                }
            }
        }
        return pendingGoals;
    }

    @Override
    protected void onDataItemClick(BN_Score_Detail scoreDetailBean) {

        // Analysis opens only when the verify request succeeded and verifyTurn is false. Otherwise
        // a row tap does nothing.
        if (!verifyTurn && verifyTurnRequestSuccess) {
            HmRequestApi.getFootballAnalyse(getActivity(), scoreDetailBean.getIssueNo(), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object result) {
                    handleAnalyse((BN_FootballAnalyse) result);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }

                protected void handleAnalyse(BN_FootballAnalyse footballAnalyse) {
                    if (footballAnalyse != null && !TextUtils.isEmpty(footballAnalyse.getOriginAnalyseDetailHref())) {
                        // Opens the analysis page in a web view titled with both team names. A
                        // missing response or an empty link shows a toast instead.
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NormalWebview.class.getName(), scoreDetailBean.getHomeName() + getResources().getString(R.string.compare_big) + scoreDetailBean.getVisitingName(), FG_NormalWebview.buildArguments(footballAnalyse.getOriginAnalyseDetailHref(),scoreDetailBean.getIssueNo()));
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_detail_data));
                    }

                }
            }, false, mLifeCycleEvents);
        }
    }

    @Override
    public void onDestroyView() {
        // The chains are stopped before super so no pending message reaches a torn-down list. The
        // released pool is set to null so a later goal creates a new one.
        if (pollHandler != null) {
            pollHandler.removeMessages(MSG_REFRESH);
            pollHandler.removeMessages(MSG_BLINK);
            pollHandler.removeMessages(MSG_NEXT_GOAL);
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ScoreSpecialLogic event) {
        // Unfollowing a match reloads at once instead of waiting for the next poll.
        if (event.taskId == ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW_CANCEL) {
            loadData(false);
        } else if (event.taskId == ET_ScoreSpecialLogic.TASKID_STOP_POLL) {
            if (statusFilter.equals("BEGIN") || statusFilter.equals("MY_COLLECTION")) {
                pollHandler.removeMessages(MSG_REFRESH);
                pollHandler.removeMessages(MSG_BLINK);
                pollHandler.removeMessages(MSG_NEXT_GOAL);
            }

        } else if (event.taskId == ET_ScoreSpecialLogic.TASKID_START_POLL && scoreType == 1 && (statusFilter.equals("BEGIN") || statusFilter.equals("MY_COLLECTION"))) {
            pollHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY);
            pollHandler.sendEmptyMessageDelayed(MSG_BLINK, 1000L);
        }
    }
}
