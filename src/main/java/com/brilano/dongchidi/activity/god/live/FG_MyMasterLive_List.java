/*
 * Lists the live sessions of one author, fetched page by page through
 * HmRequestApi.getLiveRangeByAuthor, with rows drawn by MyMasterLiveAdapter. The author id and a
 * title flag come from the arguments that createArguments builds and onCreate reads back. Item
 * taps follow the same state rules as the hot-live list, but the live room opens FG_LivePlay with
 * the whole item. Incoming ET_MasterLiveSpecialLogic events either open a share sheet for a
 * session or delete a session on the server and then drop its row from the adapter.
 */
package com.brilano.dongchidi.activity.god.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.god.live.adapter.MyMasterLiveAdapter;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.hm.HM_BizCode;
import com.brilano.dongchidi.utils.AppConstants;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的直播列表
 */
public class FG_MyMasterLive_List extends FG_RefreshListview<BN_MasterLive> {

    protected boolean canGoBack;
    protected long masterId;

    /**
     * The keys must match those read in onCreate; the boolean is stored as "canGoback" with a
     * lower-case b in both places, so renaming one breaks the other.
     */
    public static Bundle createArguments(boolean canGoBack, long masterId) {
        Bundle args = new Bundle();
        args.putBoolean("canGoback", canGoBack);
        args.putLong("masterId", masterId);
        return args;
    }

    /*=========
     * Override methods
     =========*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
        // Without arguments, canGoBack stays false, which hides the header bar. masterId stays 0
        // and is then sent as the author id in every request.
        Bundle data = getArguments();
        if (data != null) {
            canGoBack = data.getBoolean("canGoback");
            masterId = data.getLong("masterId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        //显示空记录view
        showEmptyView(R.drawable.no_data_live, R.string.no_more_data_2, 0);

        //显示title
        if (canGoBack) {
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_live_title));
        } else {
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    protected void setupAdapter() {

        adapter = new MyMasterLiveAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean isRefresh) {


        // masterId picks the author, and pageIndex and pageSize come from the base list. isRefresh
        // goes to updateList with the page, and a failure only shows a toast.
        HmRequestApi.getLiveRangeByAuthor(getActivity(), masterId,
                pageIndex, pageSize, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        handleLiveList((BN_LiveList) o);
                    }

                    protected void handleLiveList(BN_LiveList liveList) {

                        updateList(liveList.getValues(), isRefresh);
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
        // Same routing as the hot-live list: 0 toasts; 1 to 3 open FG_LivePlay unless the author
        // is the current user; 4 opens the replay; other states do nothing.
        if (ISLOGIN) {
            if (o.getState() == 0) {
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));
            } else if (o.getState() == 1 || o.getState() == 2 || o.getState() == 3) {

                //大V 自己观看
                if (o.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                } else {
                    //进入直播间
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(o)));
                }
            } else if (o.getState() == 4) {
                //进入直播回放
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(o)));
            }
        } else {
            toLogin();
        }
    }


    /*=========
     * Event bus
     =========*/


    /**
     * 该方法能兼容，主线程和子线程发起的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveSpecialLogic event) {

        //出现分享弹框
        if (event.taskId == ET_MasterLiveSpecialLogic.TASKID_SHOW_SHARE_VIEW) {
            // The share title embeds the author's nick. The link is H5_DOMAIN_API plus
            // GOD_LIVE_URL_PREFIX plus the author's uid, followed by "&userid=" with
            // ENCRYPT_USER_ID and "&bizcode=" with the event's bizcode.
            BN_LiveAuthor shareAuthor = event.liveAuthor;

            // 分享弹框所需要的分享title、subtitle等内容
            Bundle shareData = FG_Share_View.createShareArguments("",
                    getResources().getString(R.string.live_share_title, shareAuthor.getNick()),
                    getResources().getString(R.string.live_share_desc),
                    "", AppConstants.H5_DOMAIN_API + AppConstants.GOD_LIVE_URL_PREFIX + shareAuthor.getUid() + "&userid=" + ENCRYPT_USER_ID + "&bizcode=" + event.bizcode);
            //显示分享弹框
            FG_Share_View shareView = new FG_Share_View();
            shareView.setArguments(shareData);
            // Shown through the child fragment manager, so the sheet is tied to this fragment
            // rather than to the activity.
            shareView.show(getChildFragmentManager(), "shareView");

        } else if (event.taskId == ET_MasterLiveSpecialLogic.TASKID_DELETE_SHARE_VIEW) {

            BN_LiveAuthor author = event.liveAuthor;
            String bizCode = event.bizcode;
            // position is final so the callback can read it. It indexes adapter.getTs() only after
            // the server confirms the delete, so a failed delete leaves the row in place.
            final int position = event.position;

            HmRequestApi.deleteByBizCode(getActivity(), new HM_BizCode(bizCode), new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    handleDeleteResult((BN_BaseObj) o);
                }

                protected void handleDeleteResult(BN_BaseObj obj) {

                    // The row is removed by the index the event carried, not looked up again by
                    // bizcode. notifyDataSetChanged then redraws the whole list.
                    adapter.getTs().remove(position);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.delete_success));
                }

                @Override
                protected void _onError(BN_Exception bn_e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), bn_e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }
}
