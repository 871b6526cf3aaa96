/*
 * Variant of the issue news list that shows rows through QdDetailListAdapter and reacts to
 * EventBus events. A refresh event shows a payment-success toast and reloads the current issue, a
 * buy event opens the H5 pay page for the given issue when logged in or starts login otherwise,
 * and a finished login or registration reloads the current issue. Every reload goes through the
 * inherited loadData, so it always targets currentIssue.
 */
package com.brilano.dongchidi.activity.news.qd;

import android.os.Bundle;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.news.qd.adapter.QdDetailListAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_QdSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.home.BN_Qd_Pay;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_QdNewList2 extends FG_QdNewList {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Turns on EventBus for this fragment through the base class; the @Subscribe handlers below
    // rely on it.
    setNeedEventBus(true);
  }

  @Override
  protected void setupAdapter() {
    adapter = new QdDetailListAdapter(getActivity());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ET_QdSpecailLogic loginEventLogic) {
    // Only two task ids are handled; any other ET_QdSpecailLogic task is ignored.
    if (loginEventLogic.taskId == ET_QdSpecailLogic.TASKID_REFRESH_QD_RESULT) {
      ToastUtil.showToast(getActivity(), getResources().getString(R.string.order_pay_success));
      loadData(false);
    } else if (loginEventLogic.taskId == ET_QdSpecailLogic.TASKID_QD_TO_BUY) {
      // getUserInfo is called right before ISLOGIN and TOKEN are read, so the check uses the
      // latest login state.
      getUserInfo();
      if (ISLOGIN) {
        // The issue number from the event and the current TOKEN, as the user code, form the
        // payment parameters.
        String paypar = buildPayJson(loginEventLogic.issueNo, TOKEN);
        // Opens the pay route under H5_BASE_URL with request code 1001 and the JSON parameters.
        H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_BASE_URL + AppConstants.ROUTE_PAY,
            getResources().getString(R.string.pay_page), 1001, true, paypar);
        AppLogger.debug("payRESULT", loginEventLogic.issueNo);
      } else {
        toLogin();
      }
    }
  }

  //  生成支付参数 JSON
  private String buildPayJson(String num, String userCode) {
    String json;
    BN_Qd_Pay pay = new BN_Qd_Pay();
    pay.setIssueNo(num);
    pay.setUserCode(userCode);
    Gson gson = new Gson();
    json = gson.toJson(pay);
    return json;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic loginEventLogic) {
    // Both login and registration completion reload the current issue, so its list reflects the
    // newly signed-in user.
    if (loginEventLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE ||
        loginEventLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
      loadData(false);
    }
  }
}
