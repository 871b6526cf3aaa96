/*
 * Shows the latest draw of every lottery and routes a tap to that lottery's draw-history screen.
 * Any load the base list asks for runs refreshData, which fetches the full list and hands it to
 * updateList, so load-more is switched off. A tap picks the history fragment by lottery id and
 * opens it in a container activity titled with the lottery name. Only the Ren 14 and number
 * lottery screens receive the id.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.prize.FG_BasketBallPrize;
import com.brilano.dongchidi.activity.prize.FG_FootBallPrize;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryListPrize;
import com.brilano.dongchidi.activity.prize.FG_Ren14LotteryListPrize;
import com.brilano.dongchidi.activity.tab.adapter.HomePrizeListAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.prize.BN_HomePrize;

import java.util.List;

/**
 * Latest draw of every lottery, one row each (the whole list in one answer). A row opens the draw
 * history of its lottery: JC football (id 1), JC basketball (2), Ren 14 (11), or a number lottery.
 */
public class FG_ListPrize extends FG_RefreshListview<BN_HomePrize> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // There is no further page to fetch, because refreshData always asks for the full list.
        lv_refresh.setPullLoadEnable(false);
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new HomePrizeListAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean isLoad) {
        // isLoad is ignored, so a pull-down and any other load both refetch everything with the
        // progress dialog.
        refreshData(true);
    }

    /** Reloads the whole list, with or without the progress dialog. */
    public void refreshData(boolean needDialog) {
        ApiRequests.fetchAllLotteryPrize(getActivity(), new HttpSubscriber<List<BN_HomePrize>>(getActivity(), needDialog) {
            @Override
            protected void _onNext(List<BN_HomePrize> prizes) {
                // Always passes false, the flag the hot news list sends for a first-page load.
                updateList(prizes, false);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // Uses the application context instead of getActivity(), which can be null if the
                // fragment is detached when the error arrives.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_HomePrize prize) {
        String title = prize.getLotteryName();
        // Ids 1, 2 and 11 each have their own screen.
        if (prize.getLotteryID() == 1) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootBallPrize.class.getName(), title));
        } else if (prize.getLotteryID() == 2) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_BasketBallPrize.class.getName(), title));
        } else if (prize.getLotteryID() == 11) {
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Ren14LotteryListPrize.class.getName(), title,
                    FG_Ren14LotteryListPrize.newArguments(prize.getLotteryID())));
        } else {
            // Every id other than 1, 2 and 11 ends here. For example, id 5 opens the number
            // lottery list with newArguments(5).
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(), title,
                    FG_NumLotteryListPrize.newArguments(prize.getLotteryID())));
        }
    }
}
