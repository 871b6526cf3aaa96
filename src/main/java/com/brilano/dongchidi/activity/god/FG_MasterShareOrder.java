/*
 * Shows one master's shared orders in a pull-to-refresh, load-more list and opens a detail screen
 * when an item is tapped. onCreateView sets up the list, then requests the first page; each
 * success replaces or appends adapter data according to the shared page counter, updates the
 * footer and advances page. Refresh resets page to 1 and reloads, while load-more fetches the next
 * page only when the footer allows it. After each success a handler message switches between the
 * list and the no-data views.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.find.FG_Order_Share_Detail;
import com.brilano.dongchidi.activity.god.adapter.ShareOrderRecycleAdapter;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.find.BN_Order_Share_ContentBody;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

public class FG_MasterShareOrder extends FG_SugarbeanBase implements SwipeRefreshLayout.OnRefreshListener,OnLoadMoreListener, OnRefreshListener,OnItemActionListener {
    protected ShareOrderRecycleAdapter adapter;
  @BindView(R.id.recyclerview)
  IRecyclerView recyclerview;
  private LoadMoreFooterView loadMoreFooter;
  protected int masterId;
  public final static int MSG_CHECK_EMPTY=0x11;

  /**
   * Builds the arguments read in initRecyclerView under "masterId"; without arguments masterId
   * stays 0.
   */
  public static Bundle createArguments(int masterId) {
    Bundle bundle = new Bundle();
    bundle.putInt("masterId", masterId);
    return bundle;
  }

  @Override protected void masterHb() {

  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // initRecyclerView must run before loadShareOrders, since the request callbacks use adapter,
    // recyclerview and loadMoreFooter.
    View view = addChildView(bindView(R.layout.fg_master_share_order, container), "");
    initRecyclerView();
    loadShareOrders();
    return view;
  }

  private void initRecyclerView() {
    // The base header is hidden here, and masterId is read before the first request is sent.
    mHeadViewRelativeLayout.setVisibility(View.GONE);
    Bundle bundle = getArguments();
    if (bundle != null) {
      masterId = bundle.getInt("masterId");
    }
    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    loadMoreFooter = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
    adapter = new ShareOrderRecycleAdapter(getActivity(),this);
    recyclerview.setIAdapter(adapter);
    recyclerview.setOnLoadMoreListener(this);
    recyclerview.setOnRefreshListener(this);
  }

  /**
   * page holds the next page to request: it goes up by one after each success and goes back to 1
   * on refresh.
   */
  protected int page = 1;
  protected int pageSize = 10;

  protected void loadShareOrders() {
    HmRequestApi.getMasterShareOrders(getActivity(), masterId, page, pageSize, new HttpSubscriber(
        getActivity(), true) {
      @Override protected void _onNext(Object t) {
        handleShareOrders((BN_Order_Share_ContentBody) t);
      }

      protected void handleShareOrders(BN_Order_Share_ContentBody body) {
        List<BN_Order_Share_Content> orders = body.getValue();
        // Page 1 replaces the list and scrolls to the top; any later page is appended.
        if (page == 1) {
          adapter.setData(orders);
          recyclerview.scrollToPosition(0);
        }
        else {
          adapter.appendData(orders);
        }
        // A short page marks the end, e.g. with pageSize 10, a reply of 7 orders sets THE_END and
        // a reply of 10 hides the footer so more can load.
        if (orders.size()<pageSize){
          loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }else {
          loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        }
        recyclerview.setRefreshing(false);
        page++;
        // The empty check runs as a message after the adapter has been updated, so it sees the new
        // item count.
        handler.sendEmptyMessage(MSG_CHECK_EMPTY);
      }

      // On error page is not incremented, so the next refresh or load-more asks for the same page
      // again.
      @Override protected void _onError(BN_Exception e) {
        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
        recyclerview.setRefreshing(false);
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
      }
    }, false, this.mLifeCycleEvents);
  }

  /**
   * Both branches set the same no-data text and image; only the visibility of content and no-data
   * views differs by whether the adapter is empty.
   */
  private Handler handler=new Handler(){
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
        case MSG_CHECK_EMPTY:
          if (adapter.getData().size()==0){
            ll_content.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(getResources().getString(R.string.no_more_data));
            iv_no_data.setImageResource(R.drawable.nodata_nodata);
          }else{
            ll_content.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            tv_no_data.setText(getResources().getString(R.string.no_more_data));
            iv_no_data.setImageResource(R.drawable.nodata_nodata);
          }
          break;
      }
    }
  };

  /**
   * Resetting page before the request makes the reply replace the list instead of appending to it.
   */
  @Override public void onRefresh() {
    page = 1;
    loadShareOrders();
    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
  }

  /**
   * Load-more is ignored while the footer disallows it or the list is empty, so an empty list can
   * only be filled by refresh.
   */
  @Override public void onLoadMore() {
    if (!loadMoreFooter.canLoadMore()) return;
    if (adapter.getItemCount() > 0) {
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
      loadShareOrders();
    }
  }

  @Override
  public void onItemAction(View view, int position) {
    // The reported position is treated as two ahead of the data index and clamped at 0, e.g.
    // position 5 reads item 3, and positions 0, 1 and 2 all read item 0.
    position=position-2;
    if (position<0){
      position=0;
    }
    BN_Order_Share_Content item = adapter.getData().get(position);
      // Items flagged by isDiPlan that have an author open the master order detail using the
      // author's uid and the scheme id; all others open the share detail by order id.
      if (item.isDiPlan()&&item.getAuthor()!=null) {
          startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(item.getAuthor().getUid(), item.getSchemeId())));
      }else {
          BN_Order_Share_Content order = item;
          startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Order_Share_Detail.class.getName(),"",FG_Order_Share_Detail.newArguments(order.getId())));
      }

  }
}
