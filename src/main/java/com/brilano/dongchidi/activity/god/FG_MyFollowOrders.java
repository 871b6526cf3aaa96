/*
 * Lists the plans the user follows, with paging, the list view and the empty view supplied by the
 * FG_RefreshListview base. A "goBack" argument decides whether the title header is shown. Each
 * server reply has its plan state copied onto every match before the plans are handed to
 * updateList, and tapping a plan opens its master order detail.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.adapter.MyFollowOrdersAdapter;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;

public class FG_MyFollowOrders extends FG_RefreshListview<BN_MasterPlan> {

  protected boolean goBack;

  /**
   * Despite the name, this only builds the arguments holding the goBack flag read in onCreate.
   */
  public static Bundle setNetworkVisible(boolean goBack) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("goBack", goBack);
    return bundle;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      goBack = bundle.getBoolean("goBack");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // With goBack set the header is shown with the title; otherwise it is hidden.
    if (goBack){
      mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
      mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_follow_order));
    }else{
      mHeadViewRelativeLayout.setVisibility(View.GONE);
    }
    // Sets the empty-list image and text that the base shows when there are no plans.
    showEmptyView(R.drawable.no_data_follow, R.string.no_more_data, 0);
    return view;
  }

  @Override protected void setupAdapter() {
    adapter = new MyFollowOrdersAdapter(getActivity());
  }

  /**
   * pageIndex and pageSize belong to the base, and loadMore is passed through so updateList knows
   * whether to append or replace.
   */
  @Override protected void loadData(final boolean loadMore) {
    HmRequestApi.getFollowedPlans(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity(), true) {
      @Override protected void _onNext(Object t) {
        handleRecommendBody((BN_Master_Recommend_Body) t);
      }

      protected void handleRecommendBody(BN_Master_Recommend_Body body) {
        // Each match gets its plan's state so the match rows can show it.
        for (BN_MasterPlan plan : body.getPlans()) {
          for (BN_Master_MatchInfo info : plan.getMatches()) {
            info.setStatus(plan.getState());
          }
        }
        FG_MyFollowOrders.this.updateList(body.getPlans(), loadMore);
      }

      @Override protected void _onError(BN_Exception e) {
        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
      }
    }, false, mLifeCycleEvents);
  }

  /**
   * The detail screen is opened with the plan's di uid and the plan id.
   */
  @Override protected void onDataItemClick(BN_MasterPlan item) {
    BN_MasterPlan masterPlan = item;
    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "",
        FG_MasterOrderDetail.createArguments(masterPlan.getDi().getUid(),
            masterPlan.getPlanId())));
  }
}
