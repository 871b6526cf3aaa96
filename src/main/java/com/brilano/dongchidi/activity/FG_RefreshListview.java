/*
 * Base for paged list screens. Subclasses supply the adapter, item click handling and loadData,
 * and pass each fetched page to updateList. onCreateView binds the list layout, adds a header
 * titled from the "title" argument, configures the XListView for automatic load-more, and loads
 * the first page. Refresh comes from the surrounding PullRefreshLayout, because the list's own
 * pull-refresh is off. pageIndex, pageSize and dataList are shared with subclasses; refresh resets
 * pageIndex to 1 before loading, while load-more reuses the current value.
 */
package com.brilano.dongchidi.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.common.android.library_common.util_ui.BaseListAdapter;
import com.brilano.dongchidi.R;

import java.util.ArrayList;
import java.util.List;

/** 展示列表基类 **/
public abstract class FG_RefreshListview<T> extends FG_SugarbeanBase implements XListView.XListViewListener {

    @BindView(R.id.swipe_container)
    protected PullRefreshLayout swipe_container;
    @BindView(R.id.lv_refresh)
    protected XListView lv_refresh;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    @BindView(R.id.iv_nothing)
    ImageView iv_nothing;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;
    @BindView(R.id.tv_nothing_desc)
    TextView tv_nothing_desc;



    protected BaseListAdapter adapter;
    protected String title;
    /**
     * Items accumulated across pages; appendList hands this whole list to the adapter.
     */
    protected List<T> dataList = new ArrayList<>();
    protected View rootView;
    /**
     * Page number for subclasses' loadData. It starts at 1, and updateList increments it after
     * each page holding at least pageSize items.
     */
    protected int pageIndex = 1;
    /**
     * A page with fewer items than this (20 by default) is treated as the last one.
     */
    protected int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = bindView(R.layout.fg_live_histroy_list, container);
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
        }
        // title stays null when the fragment has no arguments.
        View view = addChildView(rootView, title);
        setupListView();
        loadFirstPage();
        return view;
    }

    public void setupListView() {
        // The header bar is hidden, but its events are still routed to this fragment.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        lv_refresh.setPullRefreshEnable(false);
        lv_refresh.setPullLoadEnable(true);
        lv_refresh.setAutoLoadEnable(true);
        lv_refresh.setXListViewListener(this);

        lv_refresh.setPullRefreshLayout(swipe_container);
        // The swipe gesture calls this class's onRefresh, so it also resets pageIndex.
        swipe_container.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_RefreshListview.this.onRefresh();
            }
        });

        // setupAdapter must assign adapter here; otherwise the next line installs null.
        setupAdapter();
        lv_refresh.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv_refresh)
    protected void onItemClick(int position) {
        // Positions include header views. With one header, position 0 is ignored and position 3
        // maps to adapter item 2. Any exception, such as an out-of-range index, is printed and
        // swallowed.
        int headerViewsCount = lv_refresh.getHeaderViewsCount();
        // 点击的是列表头部时不处理
        if (headerViewsCount > 0 && position <= headerViewsCount - 1) {
            return;
        }
        try {
            onDataItemClick((T) adapter.getTs().get(position - headerViewsCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnItemLongClick(R.id.lv_refresh)
    protected boolean onItemLongClick(int position){
        // Subtracts header views without the header check, so a header position gives a negative
        // index whose exception is caught. Returning false leaves the long click unconsumed.
        int headerViewsCount = lv_refresh.getHeaderViewsCount();

        try {
            onItemLongPress((T) adapter.getTs().get(position - headerViewsCount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses whatever pageIndex currently holds, which is 1 on first creation.
     */
    protected void loadFirstPage(){
        this.loadData(false);
    }

    /**
     * Default long-press hook does nothing; subclasses override it.
     */
    protected void onItemLongPress(T t){

    };

    protected abstract void onDataItemClick(T data);

    /**
     * 初始化 Adapter
     */
    protected abstract void setupAdapter();

    /**
     * 数据加载
     */
    protected abstract void loadData(final boolean isLoad);

    @Override
    public void onRefresh() {
        // Reset before loading so loadData requests page 1.
        this.pageIndex = 1;
        this.loadData(false);
    }

    @Override
    public void onLoadMore() {
        // pageIndex was already advanced past the last full page, so this requests the next one.
        this.loadData(true);
    }

    /**
     * 更新列表
     *
     * @param list
     *            单次数据返回列表
     * @param isLoad
     *            是否上拉加载
     */
	protected synchronized void updateList(List<T> list , boolean isLoad) {
        // Load-more branch: a full page (for example 20 of 20) is appended and pageIndex advances.
        // A short page (for example 7) marks no more data and appends the 7 without advancing;
        // null or empty only ends paging. synchronized keeps two callbacks on this instance from
        // interleaving list edits.
        if (isLoad) {
            // 上拉加载
            if (list != null && list.size() >= pageSize) {
                lv_refresh.setNoMoreData(false);
                appendList(list);
                pageIndex++;
            } else {
                // 没更多数据
                lv_refresh.setNoMoreData(true);
                lv_refresh.stopLoadMore();
                if (list != null && list.size()>0) {
                    appendList(list);
                }
            }
        } else {
            // Replace branch: the adapter's items are cleared and the list invalidated before the
            // new page is set.
            adapter.getTs().clear();
            adapter.notifyDataSetInvalidated();
            adapter.setDatas(list);
            // The first page counts like the others: a full one moves on to the next page, a short
            // one ends paging, and load-more appends to it.
            dataList.clear();
            if (list != null) dataList.addAll(list);
            if (list != null && list.size() >= pageSize) pageIndex++;
            lv_refresh.setNoMoreData(list == null || list.size() < pageSize);
            adapter.notifyDataSetChanged();
            // Stops the spinners, then shows the empty view if the adapter ended up with no items.
            finishRefreshing();
            updateEmptyState();
        }
    }

	protected void updateEmptyState() {
        boolean isEmptyVis = (adapter.getTs().size() == 0);
        setEmptyVisible(isEmptyVis);
    }

    private void finishRefreshing() {
        // Posted to handler, so it runs after the current work. lv_refresh is checked because
        // unbinding may have cleared the views by then.
        handler.post(new Runnable() {
            @Override
            public void run() {
	            if (lv_refresh != null) {
		            lv_refresh.stopLoadMore();
		            swipe_container.setRefreshing(false);
	            }
            }
        });
    }

    private void appendList(List<T> list) {
        // The empty view is toggled on the accumulated total, not on this page alone.
        dataList.addAll(list);

        if (dataList.size() == 0) {
            setEmptyVisible(true);
        } else {
            setEmptyVisible(false);
        }

        adapter.setDatas(dataList);

        lv_refresh.stopLoadMore();
    }

    protected void showEmptyView(int iconId, int tip, int desc){
        // A nonzero iconId shows the icon unless verifyTurnRequestSuccess and verifyTurn are both
        // true. A zero desc leaves the description text unchanged, and tip must be a string
        // resource id.
        if(0 != iconId) {
            iv_nothing.setImageResource(iconId);
            iv_nothing.setVisibility(View.VISIBLE);
            if ((verifyTurnRequestSuccess) && verifyTurn) {
                iv_nothing.setVisibility(View.GONE);
            } else {
                iv_nothing.setVisibility(View.VISIBLE);
            }
        }else{
            iv_nothing.setVisibility(View.GONE);
        }

        tv_nothing.setText(tip);
        if(0 != desc) {
            tv_nothing_desc.setText(desc);
        }
    }

    protected void setEmptyVisible(boolean isVisible) {
        // Skipped when ll_nothing is not bound.
        if (ll_nothing != null) {
	        ll_nothing.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private  void setNetworkVisible(boolean isVisible) {
        // Hides the list root while the no-network layout shows, and always hides ll_no_data.
        rootView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        ll_no_network.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ll_no_data.setVisibility(View.GONE);
    }
}
