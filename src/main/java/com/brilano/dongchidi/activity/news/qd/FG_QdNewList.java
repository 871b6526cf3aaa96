/*
 * Fragment that lists news for one issue chosen from a server-provided list of issue strings, with
 * a header offering previous, next and pick-from-list navigation. onCreateView sets up the refresh
 * list and optional title bar, then calls loadIssues; when the issues arrive, finishRefreshing
 * builds the header and footer, the first issue is selected and loadData requests its news.
 * issues, issueIndex and currentIssue are shared state between the three header listeners and
 * loadData: moving to the previous issue raises the index, moving to the next lowers it, and after
 * each change the last index disables "previous" while index 0 disables "next". News responses for
 * an issue that is no longer current are dropped.
 */
package com.brilano.dongchidi.activity.news.qd;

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
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.news.qd.adapter.QdDetailAdapter;
import com.brilano.dongchidi.activity.tab.adapter.IssueAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.news.BN_Qd_Issue_Body;
import com.brilano.dongchidi.bean.news.BN_Qd_Newdetail;
import com.brilano.dongchidi.bean.news.BN_Qd_Value;
import com.brilano.dongchidi.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FG_QdNewList extends FG_RefreshListview<BN_Qd_Value> {
  /**
   * Header text views, assigned in finishRefreshing and null before it runs, so anything that sets
   * their text must run after it.
   */
  protected TextView preIssueText;
  protected TextView currentIssueText;
  protected TextView nextIssueText;
  protected View headView;
  //  上期按钮
  LinearLayout preIssueLayout;
  //  下期按钮
  LinearLayout nextIssueLayout;
  //  当前期数按钮
  LinearLayout currentIssueLayout;

  /**
   * Issue picker dialog, created on each tap of the current-issue button and kept here so both its
   * cancel button and its list can dismiss it.
   */
  CustomDialog issuePopup;

  /**
   * Footer under the list, inflated in finishRefreshing and hidden when the shown issue has zero
   * entries.
   */
  protected View footerView;
  //  计数器，用来设置当前期号的索引
  protected int issueIndex = 0;
  //  当前期数
  protected String currentIssue = "";
  //  期数list
  protected List<String> issues = new ArrayList<>();
  protected boolean needReload = true;

  //  是否有头部的标识
  protected boolean hasHead;

  /**
   * Builds an arguments Bundle whose "hasHead" key is the one setupHead reads; without such
   * arguments hasHead stays false.
   */
  public static Bundle setNetworkVisible(boolean hasHead) {
    Bundle args = new Bundle();
    args.putBoolean("hasHead", hasHead);
    return args;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // super.onCreateView creates lv_refresh and the title bar used below, so it must come first;
    // pull-to-load is on but loading is not automatic, and the empty view shows until data
    // arrives.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    lv_refresh.setPullLoadEnable(true);
    lv_refresh.setAutoLoadEnable(false);
    showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_3, View.VISIBLE);
    setupHead();
    // Starts the asynchronous issue request; header, footer and the first news load all follow
    // from its success.
    loadIssues();
    return view;
  }

  /**
   * Missing arguments keep hasHead at its default false, leaving the title bar untouched.
   */
  private void setupHead() {
    Bundle args = getArguments();
    if (args != null) {
      hasHead = args.getBoolean("hasHead", false);
    }
    if (hasHead) {
      mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
      mHeadViewRelativeLayout.setTitle(title);
    }
  }

  @Override
  protected void setupAdapter() {
    adapter = new QdDetailAdapter(getActivity());
  }

  /**
   * Requests the issue list; handleIssues runs on success and the error handler does nothing.
   */
  private void loadIssues() {
    HmRequestApi.getQdIssues(getActivity(), new HttpSubscriber(getActivity()) {

      @Override
      protected void _onNext(Object o) {
        BN_Qd_Issue_Body body = (BN_Qd_Issue_Body) o;
        handleIssues(body);
      }

      protected void handleIssues(BN_Qd_Issue_Body body) {
        // The server list replaces any earlier one; it may be null, which the check below handles.
        issues = body.getValue();
        // Builds and attaches the header and footer, and must run before currentIssueText and the
        // button views are used below; each successful issue load adds another pair to the list.
        finishRefreshing();
        // A null or empty list selects no issue and makes no news request, so the empty view
        // remains.
        if (issues != null && issues.size() > 0) {
          issueIndex = 0;
          currentIssue = issues.get(0);
          // The issue string is parsed with ISSUE_PATTERN and shown formatted with DATE_PATTERN;
          // the count shows 0 until handleDetail supplies the real one.
          String formatDate = DateUtils.formatDate(DateUtils
                  .parseDate(currentIssue, DateUtils.ISSUE_PATTERN),
              DateUtils.DATE_PATTERN);
          currentIssueText.setText(CommonApplication.getAppContext().getResources().getString
              (R.string.football_title_hint_3, formatDate, 0));
          // With a single issue, index 0 is both first and last, so both navigation buttons end up
          // disabled.
          if (issueIndex == issues.size() - 1) {
            //        最早一期 不能再减了
            preIssueLayout.setEnabled(false);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R
                .color.color_04));
          } else {
            preIssueLayout.setEnabled(true);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_02));
          }

          if (issueIndex == 0) {
            //        当前一期，不能再加了
            nextIssueLayout.setEnabled(false);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor(R
                .color.color_04));
          } else {
            nextIssueLayout.setEnabled(true);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_02));
          }
          loadData(false);
        }

      }

      // On failure no header is built and no issue is selected, so the list keeps its empty view.
      @Override
      protected void _onError(BN_Exception e) {
      }
    }, false, mLifeCycleEvents);
  }

  @Override
  protected void loadData(final boolean refresh) {
    if (!TextUtils.isEmpty(currentIssue)) {
      // The issue is copied into a final local so the response can be checked against the issue
      // that was requested, not whatever is current when it returns.
      final String issue = currentIssue;
      HmRequestApi.getQdNewsByIssue(getActivity(), issue, new HttpSubscriber
          (getActivity()) {
        @Override
        protected void _onNext(Object o) {
          BN_Qd_Newdetail result = (BN_Qd_Newdetail) o;
          handleDetail(result);
        }

        protected void handleDetail(BN_Qd_Newdetail result) {
          // Responses for an issue that is no longer selected are ignored, so the list and title
          // always show the requested issue.
          if (!issue.equals(currentIssue)) {
            return;
          }
          // refresh is passed through to the base list update, and every call in this file passes
          // false.
          updateList(result.getValue(), refresh);
          String formatDate = DateUtils.formatDate(DateUtils
                  .parseDate(issue, DateUtils.ISSUE_PATTERN),
              DateUtils.DATE_PATTERN);
          // The header title combines the formatted issue date with the entry count from the
          // response.
          currentIssueText.setText(CommonApplication.getAppContext().getResources().getString
              (R.string.football_title_hint_3, formatDate, result.getCount()));
          // A count of zero, e.g. an issue with no matches, hides the footer; any positive count
          // shows it.
          if (result.getCount() == 0) {
            //            当天无赛事，隐藏脚部
            footerView.setVisibility(View.GONE);
          } else {
            footerView.setVisibility(View.VISIBLE);
          }
        }

        @Override
        protected void _onError(BN_Exception e) {
          // Request failures only show the server's error text; the list keeps its previous
          // contents.
          ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
        }

      }, false, mLifeCycleEvents);
    }
  }

  /**
   * Inflates the header and footer, wires the previous, next and picker buttons, then adds both
   * views to lv_refresh; handleIssues calls it once per successful issue load.
   */
  protected void finishRefreshing() {
    footerView = LayoutInflater.from(getActivity()).inflate(R.layout.qd_detail_footer, null);
    headView = LayoutInflater.from(getActivity()).inflate(R.layout
        .view_football_head, null);
    preIssueLayout = (LinearLayout) headView.findViewById(R.id.ll_pre_issue);
    nextIssueLayout = (LinearLayout) headView.findViewById(R.id.ll_next_issue);
    currentIssueLayout = (LinearLayout) headView.findViewById(R.id.ll_current_issue);
    //    上一期
    preIssueLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps are ignored until a non-empty issue list has arrived.
        if (!(issues == null || issues.size() == 0)) {
          // Stepping back raises the index, e.g. from 0 to 1 in a list of 3, and loads issues[1];
          // going past the end, e.g. 2 to 3, resets the index to 0 without loading.
          issueIndex++;
          if (issueIndex < issues.size()) {
            currentIssue = issues.get(issueIndex);
            needReload = true;
            loadData(false);
          } else {
            issueIndex = 0;
          }

          // Button states are recomputed from the new index: the last index disables "previous",
          // index 0 disables "next", and the grey/normal colours follow the enabled state.
          if (issueIndex == issues.size() - 1) {
            //        最早一期 不能再减了
            preIssueLayout.setEnabled(false);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_04));
          } else {
            preIssueLayout.setEnabled(true);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_02));
          }

          if (issueIndex == 0) {
            //        当前一期，不能再加了
            nextIssueLayout.setEnabled(false);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_04));
          } else {
            nextIssueLayout.setEnabled(true);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_02));
          }
        }
      }
    });

    //    下一期
    nextIssueLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!(issues == null || issues.size() == 0)) {
          // Stepping forward lowers the index, e.g. from 2 to 1, and loads issues[1]; dropping
          // below 0 resets it to 0 without loading.
          issueIndex--;
          if (issueIndex >= 0) {
            currentIssue = issues.get(issueIndex);
            needReload = true;
            loadData(false);
          } else {
            issueIndex = 0;
          }
          if (issueIndex == issues.size() - 1) {
            //        最早一期 不能再减了
            preIssueLayout.setEnabled(false);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_04));
          } else {
            preIssueLayout.setEnabled(true);
            preIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_02));
          }

          if (issueIndex == 0) {
            //        当前一期，不能再加了
            nextIssueLayout.setEnabled(false);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_04));
          } else {
            nextIssueLayout.setEnabled(true);
            nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                (R.color.color_02));
          }
        }
      }
    });
//    期号选择
    currentIssueLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Lists every issue in a dialog; the tapped position is used directly as the index into
        // issues, since the adapter receives that same list.
        ListView dataListView = new ListView(getActivity());
        IssueAdapter adapter = new IssueAdapter(getActivity());
        dataListView.setAdapter(adapter);
        adapter.setDatas(issues);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The picked issue becomes current and the buttons are updated with the same rules as
            // the previous and next handlers.
            currentIssue = issues.get(position);
            issueIndex = position;
            //            设置左右按钮的状态
            if (issueIndex == issues.size() - 1) {
              //        最早一期 不能再减了
              preIssueLayout.setEnabled(false);
              preIssueText.setTextColor(CommonApplication.getAppContext().getResources()
                  .getColor(R.color.color_04));
            } else {
              preIssueLayout.setEnabled(true);
              preIssueText.setTextColor(CommonApplication.getAppContext().getResources()
                  .getColor(R.color.color_02));
            }
            if (issueIndex == 0) {
              //        当前一期，不能再加了
              nextIssueLayout.setEnabled(false);
              nextIssueText.setTextColor(CommonApplication.getAppContext().getResources().getColor
                  (R.color.color_04));
            } else {
              nextIssueLayout.setEnabled(true);
              nextIssueText.setTextColor(CommonApplication.getAppContext().getResources()
                  .getColor(R.color.color_02));
            }

            // loadData captures the new currentIssue, so any response still pending for the old
            // issue is discarded.
            loadData(false);
            issuePopup.dismiss();
          }
        });
        // DialogHelper wraps the issue list in an info-style dialog whose cancel button listener
        // dismisses it.
        issuePopup = DialogHelper.getInstance(getContext()).showStyledDialog(
            null,
            DialogHelper.DialogStyle.INFO,
            null,
            getResources().getString(R.string.cancel),
            null,
            dataListView,
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                issuePopup.dismiss();
              }
            },
            null);

        issuePopup.show();
      }
    });

    // The header text views are looked up after the listeners are set; the listeners read them
    // only when tapped, after this method has returned.
    preIssueText = (TextView) headView.findViewById(R.id.tv_pre_issue);
    currentIssueText = (TextView) headView.findViewById(R.id.tv_current_issue);
    nextIssueText = (TextView) headView.findViewById(R.id.tv_next_issue);
    // Header and footer are added on each call, so they sit above and below the news rows.
    lv_refresh.addHeaderView(headView);
    lv_refresh.addFooterView(footerView);
  }

  @Override
  protected void onDataItemClick(BN_Qd_Value t) {
  }
}
