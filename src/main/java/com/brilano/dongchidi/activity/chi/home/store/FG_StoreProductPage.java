/*
 * Shows one store's products in a grid. The store id arrives through the arguments that
 * newInstance sets and is read in onCreate. onCreateView inflates the layout, wires the grid and
 * then requests the store's products. The response fills the adapter and switches between the grid
 * and the empty-state layout, and a tap on a cell opens that product's detail screen. When
 * scrolling stops, the estimated scroll distance decides whether an event is posted on the default
 * EventBus to show or hide a back-to-top control, and a click on the up arrow scrolls back to the
 * first item.
 */
package com.brilano.dongchidi.activity.chi.home.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.haochi.adapter.ProductGridAdapter;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_StoreID;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 店铺 产品
 */

public class FG_StoreProductPage extends FG_Tab {

    @BindView(R.id.gv_products)
    GridView gv_products;


    /**
     * Read from the arguments in onCreate and sent as-is in the product request; it stays null
     * when no arguments were set.
     */
    protected String storeId;
    /**
     * Created in setupGridView before loadProducts is called, so the response callback has an
     * adapter to fill.
     */
    protected ProductGridAdapter adapter;

    @BindView(R.id.iv_to_up)
    ImageView ivToUp;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;

    /**
     * Stores the id under "storeId", the same key onCreate reads; changing one key without the
     * other leaves storeId null.
     */
    public static Fragment newInstance(String storeId) {
        Bundle b = new Bundle();
        b.putString("storeId", storeId);

        Fragment f = new FG_StoreProductPage();
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            storeId = args.getString("storeId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound here before setupGridView uses gv_products, and setupGridView runs
        // before loadProducts so that adapter exists when the response arrives.
        View view = addChildView(bindView(R.layout.fg_store_product_page, container), "");
        setupGridView();

        //加载店铺的产品
        loadProducts();

        return view;
    }

    //加载店铺的产品
    private void loadProducts() {
        ApiRequests.fetchProductsInStore(getActivity(), new HM_StoreID(storeId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object s) {
                // The payload is cast to a list of BN_ProductObj before it is shown.
                showProducts((List<BN_ProductObj>) s);
            }

            // Passes the list to the adapter even when it is null or empty, then picks the visible
            // view: a list of 3 shows the grid, while an empty or null list hides the grid and
            // shows ll_nothing.
            protected void showProducts(List<BN_ProductObj> lst) {
                adapter.setDatas(lst);
                if (lst != null && lst.size() > 0) {
                    ll_nothing.setVisibility(View.GONE);
                    gv_products.setVisibility(View.VISIBLE);
                } else {
                    ll_nothing.setVisibility(View.VISIBLE);
                    gv_products.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception be) {
                // On failure only a toast with the error description appears; the grid and the
                // empty layout keep their current visibility.
                ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    private void setupGridView() {
        adapter = new ProductGridAdapter(getActivity());
        gv_products.setAdapter(adapter);
        gv_products.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Finds the tapped product by its position in the adapter's list and opens
                // FG_ProductDetail with that product's ID, hosted in AC_ContainFGBase.
                BN_ProductObj obj = adapter.getTs().get(i);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_ProductDetail.class.getName(), "", FG_ProductDetail.createBundle3(obj.getID()));
                startActivity(intent);
            }
        });
        gv_products.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    // Only a settled scroll is checked. Between 1500 and 3000 neither event is
                    // posted, so the control keeps its last state; for example, an offset of 2000
                    // after a show leaves it visible.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 滚动停止后，根据滚动距离显示或隐藏回到顶部按钮
                        if (getScrollOffset() > 3000) {
                            EventBus.getDefault().post(new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_SCROLL_UP_SHOW));
                        }

                        if (getScrollOffset() < 1500) {
                            EventBus.getDefault().post(new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_SCROLL_UP_HIDE));
                        }
                        break;

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    /**
     * Estimates the distance scrolled as the first visible position times the first child's
     * height, plus the part of that child that lies above the top. For example, position 10,
     * height 300 and top -120 give 3120. Returns 0 when the grid has no children.
     */
    public int getScrollOffset() {
        int scrollOffset = 0;
        //取到第一个元素view
        View view = gv_products.getChildAt(0);
        if (null != view) {
            int index = gv_products.getFirstVisiblePosition();
            scrollOffset = -view.getTop() + index * view.getHeight();//表示滚动了多高
        }
        return scrollOffset;
    }

    @OnClick(R.id.iv_to_up)
    public void onClick() {
        // Scrolls after 100 ms through the inherited handler. The null check skips the scroll if
        // the field was cleared before the runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gv_products != null) {
                    gv_products.smoothScrollToPosition(0);
                }
            }
        }, 100);
    }
}
