/*
 * Shows a paged, pull-to-refresh list of live sessions from FoodApi.getHotLives, with paging and
 * list handling inherited from FG_RefreshListview and rows drawn by MasterLiveAdapter. loadData
 * hands each page to updateList. A tap checks login, then picks between a toast, the live room and
 * the replay player by the item's state. The fragment both posts and receives
 * ET_MasterLiveSpecialLogic: refreshing asks for a banner refresh, and a live-status event
 * triggers a reload.
 */
package com.brilano.dongchidi.activity.god.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.god.live.adapter.MasterLiveAdapter;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  直播首页直播列表
 */
public class FG_MasterLive_List extends FG_RefreshListview<BN_MasterLive> {

    /*=========
     * Override methods
     =========*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts into the base class's event-bus handling, which the @Subscribe handler at the
        // bottom needs in order to receive events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        //显示空记录view
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        // The header bar is always hidden here, unlike the my-live list, which can show a title.
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    protected void setupAdapter() {
        adapter = new MasterLiveAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean isRefresh) {

        // Requests the page given by the base class's pageIndex and pageSize. isRefresh is
        // captured by the callback and passed on to updateList with the page. On error only a
        // toast appears and the list is left as it was.
        FoodApi.getHotLives(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleLiveList((BN_LiveList) o);
            }

            protected void handleLiveList(BN_LiveList liveList) {
                List<BN_MasterLive> result = liveList.getValues();
                updateList(result, isRefresh);
            }

            @Override
            protected void _onError(BN_Exception bn_e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), bn_e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_MasterLive o) {

        //判断是否已登陆
        getUserInfo();
        // ISLOGIN is read right after getUserInfo(), so it reflects what that call leaves. State 0
        // toasts; 1, 2 and 3 open FG_LivePlay_Chi by bizCode unless the author is the current
        // user; 4 opens the replay; any other state does nothing.
        if (ISLOGIN) {
            if (o.getState() == 0) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));
            } else if (o.getState() == 1 || o.getState() == 2 || o.getState() == 3) {

                //大V 自己观看
                if (o.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                } else {
                    //进入直播间
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "", FG_LivePlay_Chi.createArguments(o.getBizCode())));
                }
            } else if (o.getState() == 4) {
                //进入直播回放
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(o)));
            }
        } else {
            toLogin();
        }
    }

    /**
     * 刷新列表时同时刷新首页大图
     */
    @Override
    public void onRefresh() {
        // The base refresh runs first, then the banner event is posted; this fragment's own
        // handler acts only on TASKID_REFRESH_LIVE_STATUS.
        super.onRefresh();
        // 通知直播首页刷新大图
        EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_BANNER));
    }


    /*=========
     * Event bus
     =========*/


    /**
     * 该方法能兼容，主线程和子线程发起的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveSpecialLogic event) {

        // 刷新直播间状态结束，重新加载数据
        if (event.taskId == ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS) {
            // Reloads with the current pageIndex, passing false so updateList is not told this is
            // a refresh.
            loadData(false);
        }
    }
}
