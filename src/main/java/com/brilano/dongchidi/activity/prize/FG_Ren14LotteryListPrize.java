/*
 * Lists the draw results of one lottery, chosen by the id in the fragment arguments, using the
 * same request as the number-lottery list but a different adapter. onCreate reads the id,
 * setupAdapter passes it to the adapter, and loadData requests the results and hands them to the
 * base class. Every row opens the match detail for its draw id.
 */
package com.brilano.dongchidi.activity.prize;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.prize.adapter.Ren14LotteryPrizeListAdapter;
import com.brilano.dongchidi.bean.httpparams.HM_LotteryId;
import com.brilano.dongchidi.bean.prize.BN_NumLotteryListPrize;

import java.util.List;

public class FG_Ren14LotteryListPrize extends FG_RefreshListview<BN_NumLotteryListPrize> {

    /**
     * Comes from the "lotteryId" argument, and stays 0 when no arguments were set.
     */
    protected int lotteryId;

    /**
     * Builds the arguments that onCreate reads back. The key must match the one used there.
     */
    public static Bundle newArguments(int lotteryId) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The swipe gesture is turned off, so only the base class starts a load.
        swipe_container.setPullDataEnable(false);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new Ren14LotteryPrizeListAdapter(getActivity(), lotteryId);
    }

    @Override
    protected void loadData(final boolean refresh) {
        HM_LotteryId hm = new HM_LotteryId(lotteryId);
        // Uses the same endpoint and result type as the number-lottery list, so only the adapter
        // decides how the rows look.
        ApiRequests.fetchNumLotteryListPrize(getActivity(), hm, new HttpSubscriber<List<BN_NumLotteryListPrize>>(getActivity(), true) {
            @Override
            protected void _onNext(List<BN_NumLotteryListPrize> bn_numLotteryListPrizes) {
                applyList(bn_numLotteryListPrizes);
            }

            protected void applyList(List<BN_NumLotteryListPrize> bn_numLotteryListPrizes) {
                // Passes the refresh flag on, so the base class can decide between replacing the
                // list and adding to it.
                updateList(bn_numLotteryListPrizes, refresh);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // A failed request shows the server's error text as a toast and leaves the list as
                // it was.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_NumLotteryListPrize data) {
            Bundle args = FG_Ren14PrizeDetail.createArguments(data.getID() + "");
            // Passes title to the new screen, where the number-lottery list passes an empty
            // string.
            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Ren14PrizeDetail.class.getName(), title, args);
            startActivity(intent);
    }
}
