/*
 * Lists betting plans in a refreshable list backed by MasterRecommend2Adapter. onCreateView shows
 * the header bar and sets up the empty view, and setupAdapter supplies the adapter. loadData
 * fetches the page given by pageIndex and pageSize, copies each plan's state down onto its
 * matches, and passes the plans to updateList with the refresh flag. Errors are shown as a toast
 * with the error description. FG_Football_God reuses this flow and changes only the view setup.
 */
package com.brilano.dongchidi.activity.god.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.adapter.MasterRecommend2Adapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;

/**
 * Description：[热门推荐]
 * <p/>
 */
public class FG_MasterHomeOrderList extends FG_RefreshListview<BN_MasterPlan> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        // Sets the picture and message that appear while the list has no rows.
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_recommend, 0);

        return convertView;
    }
    @Override
    protected void setupAdapter() {
        adapter = new MasterRecommend2Adapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        HmRequestApi.getAllBettingPlans(getActivity(), "all", pageIndex
                ,pageSize, new HttpSubscriber(getActivity(), true) {

            @Override
            protected void _onNext(Object obj) {
                onRecommendLoaded((BN_Master_Recommend_Body) obj);
            }

            protected void onRecommendLoaded(BN_Master_Recommend_Body recommendBody) {
                //先遍历方案，把方案的state更新到比赛里面
                for(BN_MasterPlan plan : recommendBody.getPlans()){
                    //把方案的状态赋给比赛
                    for(BN_Master_MatchInfo matchInfo: plan.getMatches()){
                        // The status is copied before updateList runs, so the matches already
                        // carry their plan's state when the list receives them.
                        matchInfo.setStatus(plan.getState());
                    }
                }
                updateList(recommendBody.getPlans(), refresh);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
    /**
     * Left empty, so tapping a plan row does nothing in this class.
     */
    @Override
    protected void onDataItemClick(BN_MasterPlan item) {


    }
}
