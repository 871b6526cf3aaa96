/*
 * Sets up a pull-to-refresh, load-more list for one person, using the same paging fields as the
 * live tab, PersonNoteListRecycleAdapter and no header view. onCreateView reads the id from the
 * arguments, sets up the list, then calls loadData. A refresh resets page to 1. Load-more runs
 * only while the footer allows it and the adapter has items.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.my.adapter.PersonNoteListRecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class FG_PersonNoteTab extends FG_Tab implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener,OnRefreshListener,OnItemActionListener {

    @BindView(R.id.recyclerview)
    IRecyclerView               recyclerview;

    protected String         personId;
    protected int            page     = 1;
    protected int            pageSize = 10;
    protected PersonNoteListRecycleAdapter     adapter;
    private LoadMoreFooterView loadMoreFooter;


    /**
     * initRecyclerView reads back the same "personId" key written here.
     */
    public static Bundle newArguments(String personId){
        Bundle bundle=new Bundle();
        bundle.putString("personId",personId);
        return bundle;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reuses the fg_person_live_tab layout, which must contain the recyclerview id bound to
        // this fragment.
        View rootView = bindView(R.layout.fg_person_live_tab, container);
        rootView = addChildView(rootView, "");
        initRecyclerView();
        loadData();
        return rootView;
    }

    private void initRecyclerView() {
        Bundle extras = getArguments();
        if (extras != null) {
            personId = extras.getString("personId");
        }

        // Hides the base class's title bar so the list fills the tab.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreFooter = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        adapter = new PersonNoteListRecycleAdapter(getActivity(),this);
        recyclerview.setIAdapter(adapter);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        page = 1;
        loadData();
        // The footer is reset after the reload starts, so an end state from the previous list does
        // not block load-more on the new one.
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }
    private void loadData(){

    }

    @Override
    public void onLoadMore() {
        // 如果能够更多时，就加载更多
        if (loadMoreFooter.canLoadMore()) {
            // Load-more is skipped while the list is empty.
            if (adapter.getItemCount() > 0) {
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                loadData();
            }
        }
    }

    @Override
    public void onItemAction(View view, int position) {
        if (position-2>=0){
            final int adaPosition = (position - 2 >= 0) ? (position - 2) : position;
        }
    }
}
