/*
 * Shows the per-match scores of one scheme in a list and keeps them current. loadScores fetches
 * the matches, reshapes the step text of live matches, flags them for blinking and passes the list
 * to the adapter. A single Handler runs two self-reposting loops. MSG_REFRESH reloads every 5000
 * ms for as long as needFlush stays true. MSG_ANIMATE toggles the status text of visible live rows
 * every 1200 ms. onResume starts both loops, showing the fragment again restarts refresh, pause
 * and hide cancel both, and onDestroyView cancels refresh. schemeId comes from the arguments made
 * by createArguments.
 */
package com.brilano.dongchidi.activity.score;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.score.adapter.OrderScoreAdapter;
import com.brilano.dongchidi.bean.score.BN_FootballBetMatch;
import com.brilano.dongchidi.bean.score.BN_FootballlSchemeScore;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;

/**
 * 比分详情
 */
public class FG_Scheme_Score_Detail extends FG_SugarbeanBase {

  @BindView(R.id.lv_scheme) MyListView lv_scheme;
  protected OrderScoreAdapter adapter;
  protected long schemeId;

  /**
   * Delay between score polls, in milliseconds.
   */
  protected static final int REFRESH_INTERVAL = 5000;
  /**
   * Overwritten by every successful response. Once it is false, the refresh loop stops reloading
   * and stops reposting itself.
   */
  protected boolean needFlush = true;

  protected static final int MSG_REFRESH = 17;
  protected static final int MSG_ANIMATE = 20;

  protected Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case MSG_REFRESH:
          // Reposting only inside this check keeps the refresh chain alive exactly as long as the
          // server asks for updates.
          if (needFlush) {
            loadScores();
            handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
          }
          break;
        case MSG_ANIMATE:
          int lVisFirst = -1, lVisLast = -1;
          View lItem = null;         // Visible views
          TextView lTvState = null; // Status view
          if (null != lv_scheme) {
            lVisFirst = lv_scheme.getFirstVisiblePosition(); // adapter index
            lVisLast = lv_scheme.getLastVisiblePosition();
            // lLen is the visible row count minus one. For example, with visible positions 3 to 7,
            // i runs from 0 to 4 and child i is the row at adapter position 3+i.
            for (int i = 0, lLen = lVisLast - lVisFirst; i <= lLen; i++) {
              lItem = lv_scheme.getChildAt(i);  // View index (start from first visible view)
              if (null != lItem) {
                lTvState = (TextView) lItem.findViewById(R.id.tv_living_status);
                if (null != lTvState) {
                  // lVisLast is reused here as this row's adapter position. Positions outside the
                  // adapter's data are skipped.
                  lVisLast = i + lVisFirst;
                  if (lVisLast < 0 || lVisLast > adapter.getTs().size() - 1) continue;
                  BN_Score_Detail lDetail = adapter.getTs().get(lVisLast).getScore();
                  // Rows flagged by applyScores flip between visible and invisible on each tick,
                  // which makes them blink. Every other row keeps its status hidden.
                  if (lDetail.getState() == 1 && lDetail.isBeginAnimation()) {
                    if (lTvState.getVisibility() == View.VISIBLE) {
                      lTvState.setVisibility(View.INVISIBLE);
                    } else {
                      lTvState.setVisibility(View.VISIBLE);
                    }
                  } else {
                    lTvState.setVisibility(View.INVISIBLE);
                  }
                }
              }
            }
            // This is reposted only while lv_scheme is non-null, so the blink loop ends once the
            // list field is cleared.
            sendEmptyMessageDelayed(MSG_ANIMATE, 1200);
          }
          break;
      }
    }
  };

  /**
   * onCreate reads schemeId back from this bundle. With no arguments at all, schemeId stays 0.
   */
  public static Bundle createArguments(long schemeId) {
    Bundle args = new Bundle();
    args.putLong("schemeId", schemeId);
    return args;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle lArgs = getArguments();
    if (null != lArgs) {
      schemeId = lArgs.getLong("schemeId");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View v = bindView(R.layout.fg_scheme_score_detail, container);
    View convertView = addChildView(v, getResources().getString(R.string.scheme_score_title));
    // The adapter must exist before the first load, because applyScores writes straight into it.
    initAdapter();
    scheduleRefresh();
    loadScores();
    return convertView;
  }

  private void initAdapter()
  {
    adapter = new OrderScoreAdapter(getActivity());
    lv_scheme.setAdapter(adapter);
  }

  protected void scheduleRefresh() {
    handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
  }

  /**
   * Fetches the scheme's matches without recording a result. The only state kept between calls is
   * needFlush and the adapter's list.
   */
  protected void loadScores() {
    HmRequestApi.getSchemeScore(getActivity(), schemeId, new HttpSubscriber(getActivity()) {
      @Override protected void _onNext(Object o) {
        applyScores((BN_FootballlSchemeScore) o);
      }

      protected void applyScores(BN_FootballlSchemeScore mBN_FootballlSchemeScore) {
        needFlush = mBN_FootballlSchemeScore.isNeedFlush();
        for (BN_FootballBetMatch lMatch : mBN_FootballlSchemeScore.getMatches()) {
          BN_Score_Detail lS = lMatch.getScore();
          int lState = lS.getState();
          // The same rewrite as in the subclass: live steps containing a quote mark are stripped
          // of it, get the begining prefix, and are flagged for blinking.
          if (lState == 1 && !TextUtils.isEmpty(lS.getStep()) &&
              (lS.getStep().contains("'") || lS.getStep().contains("'"))) {
            String lStep = lS.getStep().replace("'", "").replace("'", "");
            if (!lStep.contains(getResources().getString(R.string.begining))) {
              lStep = getResources().getString(R.string.begining) + lStep;
            }
            lS.setStep(lStep);
            lS.setBeginAnimation(true);
          }
        }
        // The adapter's whole list is replaced, so matches missing from a response disappear from
        // the view.
        adapter.setDatas(mBN_FootballlSchemeScore.getMatches());
      }

      @Override protected void _onError(BN_Exception e) {
        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
      }
    }, false, mLifeCycleEvents);
  }

  /**
   * Removes pending refreshes so that loadScores is not triggered after the view is torn down.
   */
  @Override public void onDestroyView() {
    if (null != handler) {
      handler.removeMessages(MSG_REFRESH);
    }
    super.onDestroyView();
  }

  @Override public void onResume() {
    super.onResume();
    Log.i("scoreResume", "onResume");
    if (null != handler) {
      // onCreateView has already posted a refresh, so on first display more than one MSG_REFRESH
      // can be queued at once.
      handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
      handler.sendEmptyMessageDelayed(MSG_ANIMATE, 1200);
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Log.i("scoreHidden", "" + hidden);
    if (null != handler) {
      // Handle refresh schedule when foreground swaps.
      if (hidden) {
        // Hiding cancels both loops. Showing again restarts only refresh, and blinking resumes
        // only at the next onResume.
        handler.removeMessages(MSG_REFRESH);
        handler.removeMessages(MSG_ANIMATE);
      } else { // when hidden == false, visible.
        handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.i("scorePause", "onPause");
    if (null != handler) {
      // Both loops stop while paused, and onResume posts them again.
      handler.removeMessages(MSG_REFRESH);
      handler.removeMessages(MSG_ANIMATE);
    }
  }
}
