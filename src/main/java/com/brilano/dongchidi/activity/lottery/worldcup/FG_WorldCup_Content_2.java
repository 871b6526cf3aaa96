/*
 * Reuses the list, selection and order flow of FG_WorldCup_Content for play type "1502", with the
 * header always hidden and the adapter in non-champ mode, so rows show two icons. It changes
 * playTypeId in onCreate, which runs before the inherited onCreateView calls setupViews and
 * loadWorldCups. It also listens for its own refresh task id.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.os.Bundle;
import android.view.View;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.lottery.worldcup.adapter.FootballWorldCupAdapter;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_WorldCupChamp_SpecialLogic;
import com.brilano.dongchidi.bean.httpparams.HM_PlayTypeID;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名: 世界杯亚军
 */
public class FG_WorldCup_Content_2 extends FG_WorldCup_Content {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate and before onCreateView, so both the fetch request and the
        // confirm-screen arguments carry "1502".
        playTypeId = "1502";
    }


    @Override
    protected void loadWorldCups() {
        // Same request and callbacks as the parent's loadWorldCups, now reading the playTypeId set
        // in onCreate.
        ApiRequests.fetchWorldCup(getActivity(), new HM_PlayTypeID(playTypeId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object obj) {
                handleList((List<BN_WorldCup>) obj);
            }

            protected void handleList(List<BN_WorldCup> worldCupList) {
                adapter.setDatas(worldCupList);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ToastUtil.showToast(LotteryApplication.getInstance(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    @Override
    protected void setupViews() {
        // Ignores the showHead argument and sets no title, unlike the parent version.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // false puts every row in the two-icon block of VH_Football_WorldCup_Item.
        adapter = new FootballWorldCupAdapter(getActivity(), false);
        lv_worldcup_content.setAdapter(adapter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(ET_WorldCupChamp_SpecialLogic event) {
        // Replaces the parent handler, so this screen reacts only to
        // TASKID_FOOTBALL_MODIFY_REFRESH_2 and not to the parent's refresh id; the
        // reset-then-merge by issue number is otherwise the same.
        if (event.taskId == ET_WorldCupChamp_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH_2) {
            String jsonString = event.jsonContent;
            List<BN_WorldCup> newList = new Gson().fromJson(jsonString, new TypeToken<List<BN_WorldCup>>() {
            }.getType());

            List<BN_WorldCup> oldlist = adapter.getTs();
            for (BN_WorldCup worldCup : oldlist) {
                worldCup.setSelected(false);
            }

            for (BN_WorldCup oldCup : oldlist) {
                for (BN_WorldCup newCup : newList) {
                    if (newCup.getIssueNo() == oldCup.getIssueNo()) {
                        oldCup.setSelected(newCup.isSelected());
                        break;
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }

    }


}
