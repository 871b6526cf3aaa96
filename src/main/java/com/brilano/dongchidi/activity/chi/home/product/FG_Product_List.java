/*
 * Lists one store's products in a refreshable grid. It loads them with
 * ApiRequests.fetchProductsInStore using the storeId taken from the fragment arguments, and opens
 * product detail on item click. Each time scrolling stops, it estimates the scroll offset and
 * posts an ET_ProductSpecialLogic show or hide event over EventBus. It also reacts to the
 * scroll-to-top event by smoothly scrolling back to the first row.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_StoreID;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Product_List extends FG_RefreshListview<BN_ProductObj> {


  /**
   * The id is stored under "storeId", the same key onCreate reads back, so the two must stay in
   * sync.
   */
  public static Fragment newInstance(String storeId) {
    Bundle bundle = new Bundle();
    bundle.putString("storeId", storeId);
    FG_Product_List fragment_product_list = new FG_Product_List();
    fragment_product_list.setArguments(bundle);

    return fragment_product_list;
  }

  protected String storeId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This enables the base class's EventBus option; onEventMainThread below only receives events
    // once this fragment is registered.
    setNeedEventBus(true);
    Bundle intent = this.getArguments();
    // Without arguments, for example when the fragment is created without newInstance, storeId
    // stays null and is sent to the request as-is.
    if (null != intent) {
      storeId = intent.getString("storeId");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    mHeadViewRelativeLayout.setVisibility(View.GONE);
    lv_refresh.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
          case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            // The offset is measured only at SCROLL_STATE_IDLE, so each scroll gesture posts at
            // most one event.
            final int totalScrollMetaData = finishRefreshing();
            // The two thresholds leave a band between 1500 and 3000 px where nothing is posted, so
            // small scrolls near one threshold do not flip the state back and forth. For example,
            // stopping at 2120 sends neither event.
            if (totalScrollMetaData > 3000) {
              EventBus.getDefault().post(new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_SCROLL_UP_SHOW));
            }
            if (totalScrollMetaData < 1500) {
              EventBus.getDefault().post(new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_SCROLL_UP_HIDE));
            }
            break;
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

      }
    });
    showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data_2, 0);

    return view;
  }

  // Approximate vertical scroll offset of the list, assuming equal row heights
  public int finishRefreshing() {
    final View c = lv_refresh.getChildAt(0);
    // With no visible child, for instance an empty list, the offset is 0, which is below 1500, so
    // an idle state posts the hide event.
    if (c == null) {
      return 0;
    }
    int firstVisiblePosition = lv_refresh.getFirstVisiblePosition();
    int top = c.getTop();

    // The offset is the hidden part of the first visible row plus the full rows above it. Example:
    // position 5, row height 400, top -120 gives 120 + 5 × 400 = 2120.
    return -top + firstVisiblePosition * c.getHeight() ;
  }


  @Override
  protected void setupAdapter() {
    adapter = new ProductGridAdapter(getActivity());
  }

  @Override
  protected void loadData(final boolean refresh) {
    // refresh is captured by the subscriber and forwarded with the result to updateList.
    ApiRequests.fetchProductsInStore(getActivity(), new HM_StoreID(storeId),
            new HttpSubscriber(getActivity()) {
              @Override
              protected void _onNext(Object actionBeanList) {
                // The raw response object is cast to a product list without any check.
                handleResult((List<BN_ProductObj>) actionBeanList);
              }

              protected void handleResult(List<BN_ProductObj> actionBeanList) {
                updateList(actionBeanList, refresh);
              }

              @Override
              protected void _onError(BN_Exception http_exception) {
                // On failure only a toast with the server's error description is shown, and the
                // list is left as it was.
                ToastUtil.showToast(CommonApplication.getAppContext(), http_exception.getErrorDesc());
              }
            }, false, mLifeCycleEvents);
  }


  @Override
  protected void onDataItemClick(BN_ProductObj object) {
    // The detail page runs inside the container activity, and its arguments are built from the
    // clicked product's ID.
    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_ProductDetail.class.getName(), "",
            FG_ProductDetail.createBundle3(object.getID())));
  }

  /**
   * Only TASKID_SCROLL_UP is acted on. The SHOW and HIDE events this fragment posts itself arrive
   * here too, but they fail the taskId check.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final ET_ProductSpecialLogic event) {
    /**处理回到顶部逻辑**/
    if (event.taskId == ET_ProductSpecialLogic.TASKID_SCROLL_UP) {
      // The scroll starts 100 ms later. lv_refresh is re-checked inside run() because the view may
      // have been torn down by the time it executes.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (lv_refresh != null) {
            lv_refresh.smoothScrollToPosition(0);
          }
        }
      }, 100);
    }
  }
}
