/*
 * Loads live scores for a plan that has already been issued, using getMasterPlanScore where the
 * parent uses getSchemeScore. The list, adapter, refresh and blink loops, and lifecycle handling
 * all come from FG_Scheme_Score_Detail unchanged.
 */
package com.brilano.dongchidi.activity.score;

import android.text.TextUtils;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.score.BN_FootballBetMatch;
import com.brilano.dongchidi.bean.score.BN_FootballlSchemeScore;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;

/**
 * 发单后,比分详情
 */
public class FG_MasterPlan_Score_Detail extends FG_Scheme_Score_Detail {

  @Override
  protected void loadScores() {
    // This override is called by the parent's onCreateView and by every MSG_REFRESH tick, so all
    // polling goes to this endpoint.
    HmRequestApi.getMasterPlanScore(getActivity(), schemeId, new HttpSubscriber(getActivity()) {
      @Override protected void _onNext(Object o) {
        applyScores((BN_FootballlSchemeScore) o);
      }

      protected void applyScores(BN_FootballlSchemeScore mBN_FootballlSchemeScore) {
        needFlush = mBN_FootballlSchemeScore.isNeedFlush();
        for (BN_FootballBetMatch lMatch : mBN_FootballlSchemeScore.getMatches()) {
          BN_Score_Detail lS = lMatch.getScore();
          int lState = lS.getState();
          // Only a live match (state 1) whose step text holds a quote mark is rewritten. For
          // example, a step of 35' becomes 35, with the begining string put in front if it is not
          // already there. beginAnimation is then set so that the blink loop flashes its status
          // text.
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
        adapter.setDatas(mBN_FootballlSchemeScore.getMatches());
      }

      // Only a toast is shown on failure, and needFlush keeps its last value, so polling continues
      // if it was true.
      @Override protected void _onError(BN_Exception e) {
        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
      }
    }, false, mLifeCycleEvents);
  }
}
