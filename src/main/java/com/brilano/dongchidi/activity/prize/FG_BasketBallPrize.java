/*
 * Shows basketball prize results one issue at a time in a pull-to-refresh list, with a header that
 * steps between issues or picks one from a dialog. On creation the issue list is fetched; its
 * arrival builds the header, selects index 0 and requests that issue's prizes. issueIndex and
 * issueName together name the selected issue, and every navigation path updates both before
 * calling loadData. shownIndex records the last issue whose prizes actually reached the screen.
 * Each prize response is checked against the issue name captured when its request was sent, so a
 * late reply for an abandoned selection is dropped and a failed one rolls the selection back to
 * shownIndex.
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
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.prize.adapter.BasketballPrizeAdapter;
import com.brilano.dongchidi.activity.tab.adapter.IssueAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.httpparams.HM_IssueName;
import com.brilano.dongchidi.bean.httpparams.HM_LotteryId;
import com.brilano.dongchidi.bean.prize.BN_BasketballPrize;
import com.brilano.dongchidi.bean.prize.BN_Issue;
import com.brilano.dongchidi.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FG_BasketBallPrize extends FG_RefreshListview<BN_BasketballPrize> {

    /**
     * 当前选中期次在列表中的位置
     */
    protected int issueIndex = 0;

    /**
     * 当前选中的 issue 名称
     */
    protected String issueName = "";

    /**
     * 期次列表数据源
     */
    protected List<BN_Issue> issues = new ArrayList<>();

    /**
     * Index of the issue whose prizes are on screen; -1 until one has loaded.
     */
    private int shownIndex = -1;

    /**
     * Raised whenever the pre or next button starts a load for a new issue.
     */
    protected boolean pendingLoad = true;

    /**
     * header view
     */

    protected View headView;

    /**
     * Looked up in finishRefreshing after the click listeners are attached; the listeners read
     * them only when clicked, by which time the lookups have run.
     */
    protected TextView preIssueText, currentIssueText, nextIssueText;

    /**
     * Pre raises issueIndex and next lowers it; pre is disabled at the last index and next at
     * index 0, so the two ends of issues bound both directions.
     */
    LinearLayout preIssueLayout, nextIssueLayout, currentIssueLayout;

    /**
     * Kept in a field so the item-click and cancel listeners, created before it is assigned, can
     * dismiss it; each tap on the current issue replaces it with a new dialog.
     */
    CustomDialog issueDialog;

    /**
     * Builds the issue header and adds it to lv_refresh. It must run before any button-state code
     * in onIssuesLoaded, because that code writes to the layouts and texts looked up here.
     */
    protected void finishRefreshing() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_football_head, null);
        preIssueLayout = (LinearLayout) headView.findViewById(R.id.ll_pre_issue);
        nextIssueLayout = (LinearLayout) headView.findViewById(R.id.ll_next_issue);
        currentIssueLayout = (LinearLayout) headView.findViewById(R.id.ll_current_issue);
        preIssueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks when no issues arrived; after onIssuesLoaded the list is never
                // null but may be empty.
                if (issues != null && issues.size() != 0) {
                    issueIndex++;
                    // Example: with 5 issues at index 3, the tap moves to 4, loads it and then
                    // disables pre, since 4 is the last index.
                    if (issueIndex < issues.size()) {
                        issueName = issues.get(issueIndex).getIssueName();
                        pendingLoad = true;
                        loadData(false);
                    } else {
                        issueIndex = 0;
                    }
                    // Same rule as updateIssueButtons: a button at its end is disabled and greyed
                    // with color_04, otherwise enabled with color_02.
                    if (issueIndex == issues.size() - 1) {
                        preIssueLayout.setEnabled(false);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        preIssueLayout.setEnabled(true);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (issueIndex == 0) {
                        nextIssueLayout.setEnabled(false);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        nextIssueLayout.setEnabled(true);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                }
            }
        });
        nextIssueLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (issues != null && issues.size() != 0) {
                    issueIndex--;
                    // Example: at index 1 the tap moves to 0, loads it and disables next.
                    if (issueIndex >= 0) {
                        issueName = issues.get(issueIndex).getIssueName();
                        pendingLoad = true;
                        loadData(false);
                    } else {
                        issueIndex = 0;
                    }
                    if (issueIndex == issues.size() - 1) {
                        preIssueLayout.setEnabled(false);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        preIssueLayout.setEnabled(true);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (issueIndex == 0) {
                        nextIssueLayout.setEnabled(false);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        nextIssueLayout.setEnabled(true);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                }
            }
        });
        currentIssueLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dialog rows list issue names in the same order as issues, so a picked row
                // position is used directly as issueIndex.
                ListView lv = new ListView(getActivity());
                IssueAdapter adapter = new IssueAdapter(getActivity());
                lv.setAdapter(adapter);
                List<String> mlist = new ArrayList<String>();
                for (BN_Issue b : issues) {
                    mlist.add(b.getIssueName());
                }
                adapter.setDatas(mlist);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
                        issueName = issues.get(pos).getIssueName();
                        issueIndex = pos;
                        if (issueIndex == issues.size() - 1) {
                            preIssueLayout.setEnabled(false);
                            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                        } else {
                            preIssueLayout.setEnabled(true);
                            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                        }
                        if (issueIndex == 0) {
                            nextIssueLayout.setEnabled(false);
                            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                        } else {
                            nextIssueLayout.setEnabled(true);
                            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                        }
                        // The new name is stored before loading, so any reply still pending for an
                        // earlier pick fails the name check in loadData and is ignored.
                        loadData(false);
                        issueDialog.dismiss();
                    }
                });
                // The issue list becomes the dialog body, with a single cancel button that only
                // closes it.
                issueDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, DialogHelper.DialogStyle.INFO,
                        null, getResources().getString(R.string.cancel), null, lv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                issueDialog.dismiss();
                            }
                        }, null);
                issueDialog.show();
            }
        });

        preIssueText = (TextView) headView.findViewById(R.id.tv_pre_issue);
        currentIssueText = (TextView) headView.findViewById(R.id.tv_current_issue);
        nextIssueText = (TextView) headView.findViewById(R.id.tv_next_issue);
        // The header sits above the prize rows in the same list.
        lv_refresh.addHeaderView(headView);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the setup below, which uses lv_refresh and mHeadViewRelativeLayout from the
        // base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        // Pull-up loading is allowed but not automatic; each loaded issue then sets no-more-data,
        // because one response holds the whole issue.
        lv_refresh.setPullLoadEnable(true);
        lv_refresh.setAutoLoadEnable(false);
        showEmptyView(R.drawable.nodata_basketball, R.string.no_game_hint, 0);
        // Prizes can only be requested once an issue name exists, so the chain starts with the
        // issue list.
        loadIssues();
        return view;
    }


    /**
     * 加载期次列表
     */
    private void loadIssues() {
        ApiRequests.fetchLotteryPrizeIssue(getActivity(), new HM_LotteryId(2), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The response object is cast to the list of BN_Issue this request returns.
                onIssuesLoaded((List<BN_Issue>) o);
            }

            @Override
            protected void _onError(BN_Exception ex) {

            }

            protected void onIssuesLoaded(List<BN_Issue> list) {
                // A null reply becomes an empty list, so later size checks and the dialog loop see
                // no issues instead of null.
                issues = list != null ? list : new ArrayList<BN_Issue>();
                // 创建并添加头部视图
                finishRefreshing();

                // Selects index 0; with a single issue both buttons end up disabled, since 0 is
                // also the last index.
                if (list != null && list.size() > 0) {
                    issueIndex = 0;
                    issueName = list.get(0).getIssueName();
                    if (issueIndex == list.size() - 1) {
                        preIssueLayout.setEnabled(false);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        preIssueLayout.setEnabled(true);
                        preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    if (issueIndex == 0) {
                        nextIssueLayout.setEnabled(false);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
                    } else {
                        nextIssueLayout.setEnabled(true);
                        nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
                    }
                    // First prize request, for the issue just selected.
                    loadData(false);
                }
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void setupAdapter() {
        // Rows are drawn by BasketballPrizeAdapter.
        adapter = new BasketballPrizeAdapter(getActivity());
    }

    /**
     * 加载内容
     */
    @Override
    protected void loadData(final boolean isAppend) {
        // With no issue chosen yet, nothing is requested.
        if (!TextUtils.isEmpty(issueName)) {
            // Captured per request so each response can be matched to the selection that caused
            // it.
            final String requestIssue = issueName;
            ApiRequests.fetchBasketballListPrize(getActivity(), new HM_IssueName(issueName), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onPrizeLoaded((List<BN_BasketballPrize>) o);
                }

                @Override
                protected void _onError(BN_Exception ex) {
                    // Back to the issue still on screen, so the index, name and buttons match it.
                    if (requestIssue.equals(issueName) && shownIndex >= 0) {
                        // Example: showing index 2, a pre tap sets index 3 and its request fails;
                        // the index returns to 2 and the buttons follow. If nothing has loaded
                        // yet, shownIndex is -1 and the failed selection stays.
                        issueIndex = shownIndex;
                        issueName = issues.get(shownIndex).getIssueName();
                        updateIssueButtons();
                    }
                }

                protected void onPrizeLoaded(List<BN_BasketballPrize> list) {
                    // Example: tapping pre twice sends requests for issues 1 and 2; if issue 1's
                    // reply arrives after issueName became issue 2's, it is dropped and cannot
                    // overwrite the list or header.
                    if (!requestIssue.equals(issueName)) {
                        return;
                    }
                    // The first match opens expanded; the rest keep their own flag.
                    if (list.size() > 0) {
                        list.get(0).setExpend(true);
                    }
                    updateList(list, isAppend);
                    // One response holds the whole issue, so there is never a further page.
                    lv_refresh.setNoMoreData(true);
                    // issueName is read when the response arrives. It is parsed with ISSUE_PATTERN
                    // and rewritten in DATE_PATTERN for the header, together with the match
                    // count.
                    String date = DateUtils.formatDate(DateUtils.parseDate(issueName, DateUtils.ISSUE_PATTERN), DateUtils.DATE_PATTERN);
                    currentIssueText.setText(CommonApplication.getAppContext().
                            getResources().getString(R.string.football_title_hint_3, date, list.size()));
                    // Recorded only after the list and header show this issue, so _onError has a
                    // displayed issue to roll back to.
                    shownIndex = issueIndex;
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * Applies the end-of-list rule to both buttons: pre is off at the last index and next at index
     * 0, each greyed with color_04 when off and color_02 when on.
     */
    private void updateIssueButtons() {
        if (issueIndex == issues.size() - 1) {
            preIssueLayout.setEnabled(false);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
        } else {
            preIssueLayout.setEnabled(true);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
        }
        if (issueIndex == 0) {
            nextIssueLayout.setEnabled(false);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_04));
        } else {
            nextIssueLayout.setEnabled(true);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R.color.color_02));
        }
    }


    @Override
    protected void onDataItemClick(BN_BasketballPrize bn_basketballPrize) {
        // Toggles the tapped row's expanded flag and redraws all rows; several rows can be open at
        // once.
        if (bn_basketballPrize.isExpend()) {
            bn_basketballPrize.setExpend(false);
        } else {
            bn_basketballPrize.setExpend(true);
        }
        adapter.notifyDataSetChanged();
    }


}
