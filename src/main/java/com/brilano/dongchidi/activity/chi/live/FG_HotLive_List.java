/*
 * Shows a paged, refreshable list of hot live sessions and opens the matching screen when one is
 * tapped. newInstance stores a store ID in the arguments, and onCreate reads it back. The base
 * list calls setupAdapter and loadData. loadData requests the page at pageIndex and pageSize and
 * passes the values and the refresh flag to updateList. A tap checks login, then routes by state.
 * State 0 shows a not-started toast, 1 to 3 open the live player unless the user is the author,
 * and 4 plays the replay.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.live.adapter.HotLiveListAdapter;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.List;

/**
 * 热门直播的页面
 */
public class FG_HotLive_List extends FG_RefreshListview<BN_MasterLive> {

    /**
     * Factory method; keeping the store ID in the arguments lets it survive fragment recreation.
     */
    public static Fragment newInstance(String storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        FG_HotLive_List fragment = new FG_HotLive_List();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected String storeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, storeId stays null.
        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            storeId = bundle.getString("storeId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Registers the image and text the base list shows when there are no rows.
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);
        return view;
    }



    @Override
    protected void setupAdapter() {
        // The base list calls this to obtain its adapter.
        adapter = new HotLiveListAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean refresh) {
        // pageIndex and pageSize come from the base class, and refresh is captured so updateList
        // can tell a reload from a next page.
        FoodApi.getHotLives(getActivity(), pageIndex, pageSize, new HttpSubscriber<BN_LiveList>(getActivity()) {

            @Override
            protected void _onNext(BN_LiveList resData) {
                handleLiveList(resData);
            }

            protected void handleLiveList(BN_LiveList resData) {

                // If the response carries no values, updateList receives null.
                List<BN_MasterLive> lste = resData.getValues();
                updateList(lste, refresh);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }

        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_MasterLive data) {
        // Login is checked before the state, so a logged-out user goes to login whatever the
        // state.
        getUserInfo();
        if (ISLOGIN) {

            // A state outside 0 to 4 matches no branch, and the tap does nothing.
            if (data.getState() == 0) {//直播还未开始
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));

            } else if (data.getState() == 1
                    || data.getState() == 2
                    || data.getState() == 3) {
                // A user cannot enter their own live room, and a null author counts as someone
                // else.
                if (data.getAuthor() != null && data.getAuthor().isSelf()) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                } else {
                    // The live player needs only the biz code, while the replay screen below takes
                    // the whole object.
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "", FG_LivePlay_Chi.createArguments(data.getBizCode()));
                    startActivity(intent);
                }
            } else if (data.getState() == 4) {
                //播放回放
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(data));
                startActivity(intent);
            }
        } else {
            toLogin();
        }
    }


}
