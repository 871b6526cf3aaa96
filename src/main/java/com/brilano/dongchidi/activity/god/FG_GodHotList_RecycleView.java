package com.brilano.dongchidi.activity.god;

import android.view.View;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;

import java.util.List;

/**
 * Variant of FG_GodList_RecycleView whose pages are fetched with getHotBettingPage.
 */
public class FG_GodHotList_RecycleView extends FG_GodList_RecycleView {

    /**
     * Loads one page of hot plans, then merges it into the shared adapter, the paging counter and
     * the footer state kept by the parent fragment.
     */
    @Override
    protected void requestPlans(){
        // Marks a request in flight. Only the success and error paths below clear it.
        loading = true;
        // Captures the page number the request was issued for, so the response can later be
        // checked against the current page.
        final int requestedPage = page;
        HmRequestApi.getHotBettingPage(getActivity(), page, pageSize, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object data) {
            	onRecommendLoaded((BN_Master_Recommend_Body) data);
            }

			protected void onRecommendLoaded(BN_Master_Recommend_Body body) {
				// A refresh restarted paging while this request was in flight, so its plans are dropped.
				if (requestedPage != page) {
					return;
				}
				loading = false;
				
				List<BN_MasterPlan> plans = body.getPlans();
				// Each match copies its plan's state, so views that read matches alone show the
				// plan's status.
				for (BN_MasterPlan plan : plans) {
					for (BN_Master_MatchInfo item : plan.getMatches()) {
						item.setStatus(plan.getState());
					}
				}

				// Page 1 replaces the list, as after a refresh. Later pages append and need an
				// explicit notifyDataSetChanged.
				if (page == 1) {
					adapter.setPlans(plans);
				} else {
					adapter.getPlans().addAll(plans);

					adapter.notifyDataSetChanged();
				}
				recyclerview.setRefreshing(false);

				// A short page means the last one. With pageSize 10, four plans on page 2 show
				// THE_END. An empty first page hides the footer instead.
				if (body.getPlans().size() < pageSize && adapter.getPlans().size() != 0) {
					footerView.setStatus(LoadMoreFooterView.Status.THE_END);
				} else {
					footerView.setStatus(LoadMoreFooterView.Status.GONE);
				}

				// Advances only after a successful merge, so the next call asks for the following
				// page.
				page++;

				// The empty-state panel depends on the whole list, not on this page alone.
				if (adapter.getPlans() == null || adapter.getPlans().size() == 0) {
					ll_no_data_recommend.setVisibility(View.VISIBLE);
					tv_no_comment_data.setText(getResources().getString(R.string.no_more_data_recommend));
				} else {
					ll_no_data_recommend.setVisibility(View.GONE);
				}
			}

			@Override
			protected void _onError(BN_Exception exception) {
				// Cleared here too so that a later scroll or refresh can request again.
				loading = false;
				try {
					// The views are touched only while the fragment is attached to an activity.
					if (getActivity() != null) {
						footerView.setStatus(LoadMoreFooterView.Status.GONE);
						stopRefreshing();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}, false, mLifeCycleEvents);

	}
}
