/*
 * A refreshable list of live rooms from followed streamers, with the followed-streamer avatar row
 * embedded as a list header. initFollowedHead hosts FG_MasterLive_Followed_Head as a child
 * fragment inside the header view. loadData pages live rooms from the server only for logged-in
 * users, and item taps route by room state. Pull-to-refresh also posts bus events so the avatar
 * row and banner reload, and incoming banner events toggle the header or reload live status.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.live.adapter.MasterLiveAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MastetrLiveFollowHead;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class FG_MasterLive_Followed_List extends FG_RefreshListview<BN_MasterLive> {
    /**
     * Container of the embedded avatar row; banner events show or hide it.
     */
    RelativeLayout followedHeadLayout;

    /**
     * Must run after the base view exists, since it adds to lv_refresh; onCreateView calls it
     * after super.
     */
    protected void initFollowedHead() {
        final View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_live_followed_head,
                null);

        //init banner
        followedHeadLayout=(RelativeLayout)headView.findViewById(R.id.rl_live_followed);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FG_MasterLive_Followed_Head fg_masterLive_followed_head = new FG_MasterLive_Followed_Head();

        // The head fragment fills rl_live_followed. commitAllowingStateLoss avoids the exception a
        // normal commit throws once state has been saved, though the transaction may then be lost.
        transaction.replace(R.id.rl_live_followed, fg_masterLive_followed_head);
        transaction.commitAllowingStateLoss();
        lv_refresh.addHeaderView(headView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets the empty-state image and text and hides the base class's own header area, leaving
        // the followed row as the only header.
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        initFollowedHead();
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new MasterLiveAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // ISLOGIN is read right after getUserInfo; when it is false, no request is made and the
        // list is left unchanged.
        getUserInfo();
        if (ISLOGIN) {
            HmRequestApi.getLatestIdolLivePage(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    BN_LiveList body = (BN_LiveList) o;
                    handleLiveList(body);
                }

                protected void handleLiveList(BN_LiveList body) {
                    List<BN_MasterLive> values = body.getValues();
                    // The caller's refresh flag is forwarded unchanged to updateList.
                    updateList(values, refresh);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }

            }, false, mLifeCycleEvents);
        }
    }

    @Override
    protected void onDataItemClick(final BN_MasterLive data) {
        getUserInfo();
        if (ISLOGIN) {
            // Same routing as the avatar row: state 0 shows the not-begun toast, states 1 to 3
            // open live playback unless the room is the user's own, state 4 opens recorded
            // playback, and other states do nothing.
            if (data.getState() == 0) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));

            } else if (data.getState() == 1 || data.getState() == 2 || data.getState() == 3) {

                if (data.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));

                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(data)));
                }

            } else if (data.getState() == 4) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(data)));
            }
        } else {
            toLogin();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Besides the list's own reload, the avatar row and the banner are told to refresh, so the
        // whole screen updates together.
        EventBus.getDefault().post(new ET_MastetrLiveFollowHead(ET_MastetrLiveFollowHead.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_BANNER));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveSpecialLogic eventType) {
        // A showAd value of true shows the followed header, and false hides it.
        if (eventType.taskId == ET_MasterLiveSpecialLogic.TASKID_HIDE_BANNER) {//hide banner
            if(eventType.showAd) {
                followedHeadLayout.setVisibility(View.VISIBLE);
            }
            else{
                followedHeadLayout.setVisibility(View.GONE);
            }
        } else if (eventType.taskId == ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS) {
            // Reloads live rooms with refresh set to false.
            loadData(false);
        }
    }
}
