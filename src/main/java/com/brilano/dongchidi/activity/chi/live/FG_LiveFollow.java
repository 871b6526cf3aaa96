/*
 * Shows a refreshable list of live sessions under a header that holds an empty-state block and a
 * grid of hot lives. The rows load from the same hot-lives request and paging as the hot list.
 * Tapping either a row or a grid item routes the same way: login first, then by state. State 0
 * shows a toast, 1 to 3 open the live player unless the user is the author, and 4 opens the
 * replay. The grid uses its own adapter, and its item listener repeats the routing inline instead
 * of calling onDataItemClick.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.home.adapter.HomeDarenLiveAdapter;
import com.brilano.dongchidi.activity.chi.live.adapter.HotLiveListAdapter;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.List;

/**
 * 关注的直播的页面
 */
public class FG_LiveFollow extends FG_RefreshListview<BN_MasterLive> {

  /**
   * Taken from the header layout and kept as fields so they stay reachable after setupHeader
   * returns.
   */
  protected LinearLayout emptyView;

  protected MyGridView hotLiveGrid;

  /**
   * Separate from the list's adapter; the grid's click handler reads items from this one.
   */
  protected HomeDarenLiveAdapter hotLiveAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Hides the base class's title bar for this screen.
    mHeadViewRelativeLayout.setVisibility(View.GONE);

    // Must come after super.onCreateView, because setupHeader ends by adding to lv_refresh.
    setupHeader();
    return view;
  }

  private void setupHeader() {
    // Inflated with a null parent because a ListView header gets its layout params from the list
    // when it is added.
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_live_follow_header, null);
    emptyView = (LinearLayout) view.findViewById(R.id.ll_find_nothing);
    hotLiveGrid = (MyGridView) view.findViewById(R.id.gv_hot_live);
    hotLiveAdapter = new HomeDarenLiveAdapter(getActivity());
    hotLiveGrid.setAdapter(hotLiveAdapter);
    hotLiveGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // position indexes the grid adapter's own list directly, since the grid has no header rows
        // shifting it.
        final BN_MasterLive bn = hotLiveAdapter.getTs().get(position);

        // Called before ISLOGIN is read, as in the list-row handler below.
        getUserInfo();
        if (ISLOGIN) {

          // State 0 means not started, and any state outside 0 to 4 does nothing.
          if (bn.getState() == 0) {//直播还未开始
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));

          } else if (bn.getState() == 1
                  || bn.getState() == 2
                  || bn.getState() == 3) {
            // A user cannot enter their own room, and a null author counts as someone else.
            if (bn.getAuthor() != null && bn.getAuthor().isSelf()) {
              ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
            } else {
              // The live player is opened by biz code alone.
              intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "", FG_LivePlay_Chi.createArguments(bn.getBizCode()));
              startActivity(intent);
            }
          } else if (bn.getState() == 4) {
            //播放回放
            intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(bn));
            startActivity(intent);
          }
        } else {
          toLogin();
        }
      }
    });
    // Added once per onCreateView. After this, list positions include the header row before the
    // base class maps them to items.
    lv_refresh.addHeaderView(view);
  }

  @Override
  protected void setupAdapter() {
    // List rows use the hot-list adapter, while the header grid uses HomeDarenLiveAdapter.
    adapter = new HotLiveListAdapter(getActivity());
  }

  @Override
  protected void loadData(final boolean refresh) {
    // Same endpoint, paging fields and refresh handling as the hot-list page; the header grid is
    // not filled by this request.
    FoodApi.getHotLives(getActivity(), pageIndex, pageSize, new HttpSubscriber<BN_LiveList>(getActivity()) {

      @Override
      protected void _onNext(BN_LiveList resData) {
        handleLiveList(resData);
      }

      protected void handleLiveList(BN_LiveList resData) {

        // Only the page's values go to updateList; the refresh flag decides how the base class
        // merges them.
        List<BN_MasterLive> lste = resData.getValues();
        updateList(lste, refresh);
      }

      @Override
      protected void _onError(BN_Exception ex) {
        // Errors only show the server's description, and the list keeps whatever it already shows.
        ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
      }

    }, false, mLifeCycleEvents);
  }

  @Override
  protected void onDataItemClick(BN_MasterLive data) {
    // Same routing as the grid listener above, reached through the base class for list rows.
    getUserInfo();
    if (ISLOGIN) {

      if (data.getState() == 0) {//直播还未开始
        ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));

      } else if (data.getState() == 1
              || data.getState() == 2
              || data.getState() == 3) {
        // Authors are kept out of their own room, and a null author is treated as not self.
        if (data.getAuthor() != null && data.getAuthor().isSelf()) {
          ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
        } else {
          Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay_Chi.class.getName(), "", FG_LivePlay_Chi.createArguments(data.getBizCode()));
          startActivity(intent);
        }
      } else if (data.getState() == 4) {
        //播放回放
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(data));
        startActivity(intent);
      }
    } else {
      // Reached for any state when the user is not logged in.
      toLogin();
    }

  }
}
