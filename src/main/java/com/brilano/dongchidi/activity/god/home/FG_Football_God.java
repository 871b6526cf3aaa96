/*
 * Shows the same plan list as FG_MasterHomeOrderList, but with the header bar hidden and
 * pull-to-load enabled. onCreateView builds the parent's view and then changes those two settings.
 * loadData requests a page of plans using the current pageIndex and pageSize, copies each plan's
 * state onto every match it contains, and passes the plans to updateList with the refresh flag.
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
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;

/**
 * Description：[热门推荐]
 * <p/>
 */
public class FG_Football_God extends FG_MasterHomeOrderList{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView, which sets this header to VISIBLE, so this later
        // call decides the final state.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        swipe_container.setPullDataEnable(true);
        return convertView;
    }
    @Override
    protected void loadData(final boolean refresh) {
        // The only difference from the parent's loadData is the second HttpSubscriber argument,
        // which is false here and true there.
        HmRequestApi.getAllBettingPlans(getActivity(), "all", pageIndex
                ,pageSize, new HttpSubscriber(getActivity(), false) {

            @Override
            protected void _onNext(Object obj) {
                onRecommendLoaded((BN_Master_Recommend_Body) obj);
            }

            protected void onRecommendLoaded(BN_Master_Recommend_Body recommendBody) {
                //先遍历方案，把方案的state更新到比赛里面
                for(BN_MasterPlan plan : recommendBody.getPlans()){
                    //把方案的状态赋给比赛
                    for(BN_Master_MatchInfo matchInfo: plan.getMatches()){
                        // This overwrites whatever status the match already had, so a match listed
                        // under two plans ends up with the later plan's state.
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

}
