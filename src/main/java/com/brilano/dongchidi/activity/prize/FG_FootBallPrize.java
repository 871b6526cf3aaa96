/*
 * Shows football match results one issue at a time, with a header that steps between issues.
 * onCreateView starts loadIssueList, which fetches the issues for lottery id 1, builds the header
 * and then calls loadData for the issue at index 0. The previous, next and picker controls share
 * currentIndex, currentIssueName and issueList, and each of them calls loadData after changing the
 * selection. loadData keeps the issue name it was asked for, so it can drop responses that arrive
 * after the selection has moved on. On success it records shownIndex, and a later failure uses
 * that value to put the selection back.
 */
package com.brilano.dongchidi.activity.prize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.prize.adapter.FootballPrizeAdapter;
import com.brilano.dongchidi.activity.tab.adapter.IssueAdapter;
import com.brilano.dongchidi.bean.httpparams.HM_IssueName;
import com.brilano.dongchidi.bean.httpparams.HM_LotteryId;
import com.brilano.dongchidi.bean.prize.BN_FootballPrize;
import com.brilano.dongchidi.bean.prize.BN_Issue;
import com.brilano.dongchidi.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球开奖信息界面
 */
public class FG_FootBallPrize extends FG_RefreshListview<BN_FootballPrize> {

    /**
     * Header inflated by initHeadView and added above the match list; it stays null until the
     * issue list has arrived.
     */
    protected View headView;
    protected TextView tvPreIssue, tvNextIssue, tvCurrentIssue;
    LinearLayout llPreIssue, llNextIssue, llCurrentIssue;

    /**
     * Position in issueList of the selected issue. The previous control increases it and the next
     * control decreases it, so the previous control moves toward the end of the list.
     */
    protected int currentIndex = 0;
    /**
     * Name sent to the match request. While it is empty, loadData sends nothing.
     */
    protected String currentIssueName = "";
    /**
     * Replaced by loadIssueList with the server list, or with an empty list when the server
     * returns null. The picker rows are listed in this same order, so a row position is also an
     * index here.
     */
    protected List<BN_Issue> issueList = new ArrayList<>();
    /**
     * Index of the issue whose matches are on screen; -1 until one has loaded.
     */
    private int shownIndex = -1;
    protected boolean needReload=true;
    /**
     * Must run before any code that enables or disables the controls, because the header views are
     * assigned only here. The listeners are attached before the text views are looked up, which
     * works because a click can only reach a listener after this method has returned.
     */
    protected void initHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
        llPreIssue = (LinearLayout) headView.findViewById(R.id.ll_pre_issue);
        llNextIssue = (LinearLayout) headView.findViewById(R.id.ll_next_issue);
        llCurrentIssue = (LinearLayout) headView.findViewById(R.id.ll_current_issue);
        // Moves one issue toward the end of the list and loads it. The control is disabled at the
        // last index, so the wrap back to 0 is only a guard and does not load anything.
        llPreIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (issueList != null && issueList.size() != 0) {
                    currentIndex = currentIndex + 1;
                    if (currentIndex < issueList.size()) {
                        currentIssueName = issueList.get(currentIndex).getIssueName();
                        needReload=true;
                        loadData(false);
                    }else{
                        currentIndex=0;
                    }
                    // Control state comes from the index alone: the last index disables
                    // "previous", index 0 disables "next", and a disabled control is greyed with
                    // color_04. For example, with 3 issues, index 1 enables both controls and
                    // index 2 disables only "previous". The same rule is repeated in each handler
                    // and in updateIssueButtons.
                    if (currentIndex == issueList.size() - 1) {
                        llPreIssue.setEnabled(false);
                        tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        llPreIssue.setEnabled(true);
                        tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (currentIndex == 0) {
                        llNextIssue.setEnabled(false);
                        tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        llNextIssue.setEnabled(true);
                        tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                }
            }


        });
        // Moves one issue toward the start of the list. If the index drops below 0, it is set back
        // to 0 and no request is sent.
        llNextIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (issueList != null && issueList.size() != 0) {
                    currentIndex = currentIndex - 1;
                    if (currentIndex >= 0) {
                        currentIssueName = issueList.get(currentIndex).getIssueName();
                        needReload=true;
                        loadData(false);
                    }else{
                        currentIndex=0;
                    }
                    if (currentIndex == issueList.size() - 1) {
                        llPreIssue.setEnabled(false);
                        tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        llPreIssue.setEnabled(true);
                        tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (currentIndex == 0) {
                        llNextIssue.setEnabled(false);
                        tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        llNextIssue.setEnabled(true);
                        tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                }
            }
        });
        // Opens a dialog that lists every issue name. Picking a row jumps straight to that issue.
        llCurrentIssue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ListView listView = new ListView(getActivity());
                IssueAdapter adapter = new IssueAdapter(getActivity());
                listView.setAdapter(adapter);
                List<String> datas = new ArrayList<>();
                // Names are added in issueList order, so the row position passed to onItemClick
                // indexes issueList directly.
                for (BN_Issue issue : issueList) {
                    datas.add(issue.getIssueName());
                }
                adapter.setDatas(datas);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Sets both the index and the name before loadData runs, because loadData
                        // reads currentIssueName.
                        currentIssueName = issueList.get(position).getIssueName();
                        currentIndex = position;
                        loadData(false);
                        if (currentIndex == issueList.size() - 1) {
                            llPreIssue.setEnabled(false);
                            tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                        } else {
                            llPreIssue.setEnabled(true);
                            tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                        }
                        if (currentIndex == 0) {
                            llNextIssue.setEnabled(false);
                            tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                        } else {
                            llNextIssue.setEnabled(true);
                            tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                        }
                        // Dismisses whichever dialog was stored last in issueDialog, which is the
                        // one that is showing.
                        issueDialog.dismiss();
                    }
                });
                // The dialog is stored in a field because both the row listener and the cancel
                // listener must dismiss it after this method has returned.
                issueDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, DialogHelper.DialogStyle.INFO,
                        null, getResources().getString(R.string.cancel), null, listView, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                issueDialog.dismiss();
                            }
                        }, null);
                issueDialog.show();

            }
        });
        tvPreIssue = (TextView) headView.findViewById(R.id.tv_pre_issue);
        tvCurrentIssue = (TextView) headView.findViewById(R.id.tv_current_issue);
        tvNextIssue = (TextView) headView.findViewById(R.id.tv_next_issue);
        // The header is added to the list and scrolls with it.
        lv_refresh.addHeaderView(headView);
    }


    /**
     * The issue picker that is open, or that was opened most recently.
     */
    CustomDialog issueDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Makes the base layout's header area visible.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        // Pull-to-refresh is off; only the load-more gesture is enabled, and it does not start by
        // itself. Reaching another issue is done through the header controls.
        lv_refresh.setPullRefreshEnable(false);
        lv_refresh.setPullLoadEnable(true);
        lv_refresh.setAutoLoadEnable(false);
        // The base class shows this empty state while no matches are listed.
        showEmptyView(R.drawable.nodata_football, R.string.no_game_hint, 0);
        // Matches can only be requested once an issue name is known, so the issue list is fetched
        // first.
        loadIssueList();
        return view;
    }

    private void loadIssueList() {
        // The lottery id is fixed at 1 for this screen.
        HM_LotteryId hm = new HM_LotteryId(1);
        ApiRequests.fetchLotteryPrizeIssue(getActivity(), hm, new HttpSubscriber<List<BN_Issue>>(getActivity()) {
            @Override
            protected void _onNext(List<BN_Issue> bn_issues) {
                applyIssues(bn_issues);
            }

            protected void applyIssues(List<BN_Issue> bn_issues) {
                // A null response becomes an empty list, so the picker loop and the size checks
                // never read null.
                issueList = bn_issues != null ? bn_issues : new ArrayList<BN_Issue>();
                // Builds the header before the control-state code below uses its views.
                initHeadView();
                // With no issues, nothing is selected or loaded, and the empty state stays on
                // screen.
                if (bn_issues != null && bn_issues.size() > 0) {
                    currentIndex = 0;
                    currentIssueName = bn_issues.get(0).getIssueName();
                    // With a single issue, index 0 is both the first and the last position, so
                    // both controls are disabled.
                    if (currentIndex == bn_issues.size() - 1) {
                        llPreIssue.setEnabled(false);
                        tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        llPreIssue.setEnabled(true);
                        tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (currentIndex == 0) {
                        llNextIssue.setEnabled(false);
                        tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        llNextIssue.setEnabled(true);
                        tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    loadData(false);
                }
            }

            // On a failed issue request, the header is never built and no matches are requested.
            @Override
            protected void _onError(BN_Exception e) {

            }

        }, false, mLifeCycleEvents);
    }


    @Override
    protected void setupAdapter() {
        adapter = new FootballPrizeAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        if (!TextUtils.isEmpty(currentIssueName)) {
            // Keeps the name this request was made for, so the callbacks can check whether the
            // selection has changed since.
            final String issueName = currentIssueName;
            HM_IssueName hm = new HM_IssueName(currentIssueName);
            ApiRequests.fetchFootballListPrize(getActivity(), hm, new HttpSubscriber<List<BN_FootballPrize>>(getActivity()) {
                @Override
                protected void _onNext(List<BN_FootballPrize> bn_footballPrizes) {
                    applyPrizes(bn_footballPrizes);
                }

                protected void applyPrizes(List<BN_FootballPrize> bn_footballPrizes) {
                    // A response for an issue that is no longer selected is dropped.
                    if (!issueName.equals(currentIssueName)) {
                        return;
                    }
                    // The first match of the issue is shown expanded.
                    if (bn_footballPrizes.size() > 0) {
                        bn_footballPrizes.get(0).setExpend(true);
                    }
                    updateList(bn_footballPrizes, refresh);
                    // All matches for an issue arrive in one response, so load-more is switched
                    // off.
                    lv_refresh.setNoMoreData(true);
                    // The issue name is read as a date in ISSUE_PATTERN and shown in DATE_PATTERN
                    // with the match count; 12 results put 12 into football_title_hint_3.
                    String date = DateUtils.formatDate(DateUtils.parseDate(currentIssueName, DateUtils.ISSUE_PATTERN), DateUtils.DATE_PATTERN);
                    tvCurrentIssue.setText(CommonApplication.getAppContext().getResources()
                            .getString(R.string.football_title_hint_3, date, bn_footballPrizes.size()));
                    // Recorded only after the list and title have been updated, so it always
                    // points to the issue that is on screen.
                    shownIndex = currentIndex;
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // Back to the issue still on screen, so the index, name and buttons match it.
                    if (issueName.equals(currentIssueName) && shownIndex >= 0) {
                        currentIndex = shownIndex;
                        currentIssueName = issueList.get(shownIndex).getIssueName();
                        updateIssueButtons();
                    }
                }
            }, false, mLifeCycleEvents);


        }

    }

    /**
     * Applies the same control-state rule as the inline blocks, using currentIndex as it stands.
     */
    private void updateIssueButtons() {
        if (currentIndex == issueList.size() - 1) {
            llPreIssue.setEnabled(false);
            tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
        } else {
            llPreIssue.setEnabled(true);
            tvPreIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
        }
        if (currentIndex == 0) {
            llNextIssue.setEnabled(false);
            tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
        } else {
            llNextIssue.setEnabled(true);
            tvNextIssue.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
        }
    }

    @Override
    protected void onDataItemClick(BN_FootballPrize bn_footballPrize) {
        if (bn_footballPrize.isExpend()) {
            bn_footballPrize.setExpend(false);
        } else {
            bn_footballPrize.setExpend(true);
        }
        adapter.notifyDataSetChanged();
    }
}
