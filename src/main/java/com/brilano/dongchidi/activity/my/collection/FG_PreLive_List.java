/*
 * Lists reserved live broadcasts as BN_MasterLive rows in PreLiveAdapter, with a tab position read
 * from its arguments. Tapping a row first calls getUserInfo, then sends a logged-out user to
 * login. For a logged-in user it branches on the broadcast state: not started shows a toast,
 * states 1 to 3 open the live player unless the viewer is the author, and an ended broadcast opens
 * the replay player with the whole bean.
 */
package com.brilano.dongchidi.activity.my.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.my.collection.adapter.PreLiveAdapter;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

/**
 * 预约的直播
 */

public class FG_PreLive_List extends FG_RefreshListview<BN_MasterLive> {

    /**
     * Tab index read from the arguments in onCreate; it stays 0 when there are no arguments or the
     * key is missing.
     */
    protected int position;

    /**
     * Builds the bundle that onCreate reads back, so the "position" key must be the same on both
     * sides.
     */
    public static Bundle newArguments(int position) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle b = getArguments();
        if (null != b) {
            position = b.getInt("position", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new PreLiveAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean refresh) {

    }

    @Override
    protected void onDataItemClick(BN_MasterLive bean) {
        // ISLOGIN is read right after this call, so any login state that getUserInfo sets is seen
        // by the check below.
        getUserInfo();
        if (ISLOGIN) {
            if (bean.getState() == 0) {//0：未开始直播;
                ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.live_not_begin));
            } else if (bean.getState() == 1) {   //1：直播中;
                if (bean.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "",
                            FG_LivePlay_Chi.createArguments(bean.getBizCode())));
                }
            } else if (bean.getState() == 2) {
                if (bean.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "",
                            FG_LivePlay_Chi.createArguments(bean.getBizCode())));
                }
            } else if (bean.getState() == 3) {
                if (bean.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "",
                            FG_LivePlay_Chi.createArguments(bean.getBizCode())));
                }
            } else if (bean.getState() == 4) {//4：直播结束
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "",
                        FG_LivePlayVod.createBundle(bean)));


            }
        } else {
            // A logged-out user is sent to login, and this method does not open the tapped item
            // afterwards.
            LotteryUtil.goLogin(getActivity());
        }
    }
}
