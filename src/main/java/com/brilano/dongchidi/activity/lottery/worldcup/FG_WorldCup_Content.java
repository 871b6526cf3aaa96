/*
 * Shows a selectable list of BN_WorldCup entries for one play type and turns the user's picks into
 * an order. onCreateView inflates the layout. It then calls setupViews, which reads the showHead
 * argument, sets the header and creates the adapter, and then loadWorldCups, which fetches entries
 * for playTypeId into that adapter. Taps toggle selection on entries in state 1, the clean control
 * clears all picks, and the sure button serializes the picks to JSON and opens
 * FG_WorldCupJC_ConfirmOrder. A main-thread event can overwrite the selection flags from a JSON
 * list, matched by issue number.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.worldcup.adapter.FootballWorldCupAdapter;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_WorldCupChamp_SpecialLogic;
import com.brilano.dongchidi.bean.httpparams.HM_PlayTypeID;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类名: 夺冠冠军
 */
public class FG_WorldCup_Content extends FG_SugarbeanBase {

    @BindView(R.id.lv_worldcup_content)
    ListView lv_worldcup_content;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.btn_sure)
    Button btnSure;


    /**
     * Play type sent with the fetch request and passed on to the confirm screen; the value "1501"
     * also selects the R.string.champ header title in setupViews. A subclass may replace it in
     * onCreate, which runs before onCreateView reads it.
     */
    protected String playTypeId = "1501";
    /**
     * Copied from the "showHead" argument in setupViews; stays false when the fragment has no
     * arguments.
     */
    protected boolean showHead;


    /**
     * Created in setupViews and used by the fetch callback, both click handlers and the event
     * handler, so all of them assume setupViews has already run.
     */
    protected FootballWorldCupAdapter adapter;

    /**
     * Builds the bundle that setupViews reads; the "showHead" key must match the one read there.
     */
    public static android.os.Bundle buildArguments(boolean showHead) {
        android.os.Bundle localBundle = new android.os.Bundle();
        localBundle.putBoolean("showHead", showHead);
        return localBundle;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for event bus handling, which the @Subscribe method below relies on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = addChildView(bindView(R.layout.fg_worldcup_content, container), "");
        // setupViews must run before loadWorldCups, because the fetch callback writes into the
        // adapter that setupViews creates.
        setupViews();
        loadWorldCups();

        return view;
    }


    protected void loadWorldCups() {
        // The subscriber is tied to mLifeCycleEvents. On success the result list replaces the
        // adapter data; on failure the error description is toasted using the application context.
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


    protected void setupViews() {
        android.os.Bundle bundle = getArguments();
        if (bundle != null) {
            showHead = bundle.getBoolean("showHead");
        }

        if (showHead) {
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }

        // Any playTypeId other than "1501" gets the R.string.runnerup title instead.
        if (playTypeId.equals("1501")) {
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.champ));
        } else {
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.runnerup));
        }
        // true puts every row in champ mode, which shows the single-icon block in
        // VH_Football_WorldCup_Item.
        adapter = new FootballWorldCupAdapter(getActivity(), true);
        lv_worldcup_content.setAdapter(adapter);
    }


    @OnItemClick(R.id.lv_worldcup_content)
    protected void onItemClick(int position) {
        // position is the row index, so it indexes straight into the adapter's backing list.
        BN_WorldCup target = adapter.getTs().get(position);
        //只有状态为1的才可选择
        if (target.getState() != 1) return;
        // Toggles the flag on the shared object itself; notifyDataSetChanged redraws the list so
        // the row picks up its selected or unselected styling.
        target.setSelected(!target.isSelected());
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_clean, R.id.btn_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clean:
                // Only the flags on the adapter's own objects are reset; the list keeps every
                // entry.
                List<BN_WorldCup> list = adapter.getTs();
                for (BN_WorldCup worldCup : list) {
                    worldCup.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_sure:
                List<BN_WorldCup> worldCups = adapter.getTs();
                // The first pass only checks whether anything is selected and stops at the first
                // hit; the second pass then collects every selected entry in list order.
                boolean selected = false;
                for (BN_WorldCup worldCup : worldCups) {
                    if (worldCup.isSelected()) {
                        selected = true;
                        break;
                    }
                }

                List<BN_WorldCup> newList = new ArrayList<>();
                if (selected) {
                    for (BN_WorldCup worldCup : worldCups) {
                        if (worldCup.isSelected()) {
                            newList.add(worldCup);
                        }
                    }

                    // Example: with entries A (selected), B and C (selected), newList is [A, C].
                    // It is wrapped in a BN_JC_Bet, serialized with Gson and passed with
                    // playTypeId to the confirm screen, which opens under the R.string.champ title
                    // for either play type.
                    BN_JC_Bet bet=new BN_JC_Bet();
                    bet.setWorldCups(newList);

                    android.os.Bundle bundle= FG_WorldCupJC_ConfirmOrder.buildArguments(new Gson().toJson(bet),playTypeId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WorldCupJC_ConfirmOrder.class.getName(), getResources().getString(R.string.champ), bundle));

                } else {
                    // With nothing selected, no screen opens and only the R.string.worldcup_hint_1
                    // toast is shown.
                    ToastUtil.showToast(getActivity(),getResources().getString(R.string.worldcup_hint_1));
                }

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_WorldCupChamp_SpecialLogic event) {
        // Only TASKID_FOOTBALL_MODIFY_REFRESH events are handled; any other task id leaves the
        // list untouched.
        if (event.taskId == ET_WorldCupChamp_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            String jsonString = event.jsonContent;
            // The JSON is parsed into new objects, so only their selected flags are copied back
            // and the adapter keeps its own entries.
            List<BN_WorldCup> newList = new Gson().fromJson(jsonString, new TypeToken<List<BN_WorldCup>>() {
            }.getType());

            List<BN_WorldCup> oldlist = adapter.getTs();
            // All flags are cleared first, so an entry whose issue number is missing from the
            // incoming list ends up unselected.
            for (BN_WorldCup worldCup : oldlist) {
                worldCup.setSelected(false);
            }

            for (BN_WorldCup oldCup : oldlist) {
                for (BN_WorldCup newCup : newList) {
                    // Entries are matched by issue number and the first match wins. For example,
                    // old entries 3 and 7 with incoming [7 selected] leave 3 unselected and 7
                    // selected.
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
