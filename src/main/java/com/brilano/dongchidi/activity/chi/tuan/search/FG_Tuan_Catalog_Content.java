/*
 * Shows a two-pane catalog browser: a left list of catalogs and a right list of products grouped
 * under each catalog, kept in step in both directions. onCreateView binds the layout, builds both
 * recycler views and their listeners, then requests the catalogs for the city code stored in
 * shared preferences. The response is flattened into the shared items list (a title row, an
 * optional banner row, then product rows), handed to the right adapter, and the catalog whose id
 * equals catalogId is selected and scrolled to. Tapping a left row scrolls the right list, and
 * scrolling the right list highlights the catalog of its first visible row. Throughout, adapter
 * positions are treated as list index plus 2.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.chi.tuan.search.adapter.TuanCatalogLeftRecycleAdapter;
import com.brilano.dongchidi.activity.chi.tuan.search.adapter.TuanCatalogRightRecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanCatalog;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalogItem;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FG_Tuan_Catalog_Content extends FG_Tab {
    @BindView(R.id.rv_catalog)
    IRecyclerView rv_catalog;
    @BindView(R.id.rv_catalog_product)
    IRecyclerView rv_catalog_product;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top_head)
    LinearLayout ll_top_head;
    /**
     * The left adapter holds the catalogs themselves; the right adapter holds the flattened rows
     * built in showCatalogs.
     */
    TuanCatalogLeftRecycleAdapter leftCatalogAdapter;
    TuanCatalogRightRecycleAdapter rightCatalogAdapter;
    /**
     * Read from the arguments in initRecyclerViews; stays 0 when there are no arguments or no
     * "catalogId" key.
     */
    protected int catalogId;
    /**
     * Set by scrollToCatalog and cleared when the right list goes idle; while true, onScrolled
     * neither changes the left selection nor the title.
     */
    boolean ignoreScrollEvents=false;
    private int scrollPosition;
    /**
     * Flat row list for the right pane, rebuilt on each catalog response and passed to the right
     * adapter.
     */
    List<BN_TuanCatalogItem> items = new ArrayList<>();

    /**
     * Packs catalogId under the same "catalogId" key that initRecyclerViews reads back.
     */
    public static Bundle createArguments(int catalogId) {
        Bundle bundle = new Bundle();
        bundle.putInt("catalogId", catalogId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_kitchen_buy_content, container), "");
        // Creates both adapters, which the response callback writes into, so it must run before
        // loadCatalogs.
        initRecyclerViews();
        loadCatalogs();
        return view;
    }

    protected void loadCatalogs() {
        HM_TuanCatalog hmCatalog = new HM_TuanCatalog();
        // An absent city code is sent as an empty string.
        hmCatalog.setCityId(appSharedPreferences.getString("location_cityCode", ""));
        ApiRequests.fetchTuanListCatalog(getActivity(), hmCatalog, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // Unchecked cast; the subscriber is expected to deliver a list of catalogs.
                List<BN_TuanCatalog> catalogs = (List<BN_TuanCatalog>) o;
                showCatalogs(catalogs);
            }

            protected void showCatalogs(List<BN_TuanCatalog> catalogs) {
                // A null or empty response leaves the current rows and selection untouched.
                if (catalogs != null && catalogs.size() > 0) {
                    // Clearing first keeps a repeated load from appending duplicate rows.
                    items.clear();
                    leftCatalogAdapter.replaceData(catalogs);
                    // flatten every catalog into a title row, an optional banner row and its products
                    for (BN_TuanCatalog catalog : catalogs) {
                        BN_TuanCatalogItem title = new BN_TuanCatalogItem();
                        // A reduced copy holding only name, id and image URL, shared by this
                        // catalog's title, banner and product rows so any row can find its
                        // catalog. Example: catalog A with an image and two products, then catalog
                        // B without an image and one product, gives rows A-title, A-banner, A-p1,
                        // A-p2, B-title, B-p1 at indices 0 to 5, adapter positions 2 to 7.
                        BN_TuanCatalog titleCatalog = new BN_TuanCatalog();
                        titleCatalog.setName(catalog.getName());
                        titleCatalog.setId(catalog.getId());
                        titleCatalog.setImgUrl(catalog.getImgUrl());
                        title.setTitle(titleCatalog);
                        // The boolean overload marks this row as a header; scrollToCatalog
                        // searches for such rows.
                        title.setTitle(true);
                        items.add(title);
                        if (!TextUtils.isEmpty(catalog.getImgUrl())) {
                            BN_TuanCatalogItem bg = new BN_TuanCatalogItem();
                            bg.setTitle(titleCatalog);
                            bg.setBg(true);
                            bg.setTitle(false);
                            items.add(bg);
                        }
                        List<BN_TeamBuyVo> members = catalog.getTb();
                        for (BN_TeamBuyVo m : members) {
                            BN_TuanCatalogItem item = new BN_TuanCatalogItem();
                            item.setFood(m);
                            item.setTitle(titleCatalog);
                            item.setTitle(false);
                            items.add(item);
                        }
                    }
                    rightCatalogAdapter.replaceData(items);
                    BN_TuanCatalog defaultCatalog = null;
                    // Exactly the catalogs whose id equals catalogId are flagged selected;
                    // defaultCatalog keeps the last such match.
                    for (BN_TuanCatalog catalog : leftCatalogAdapter.getCatalogs()) {
                        if (catalog.getId() == catalogId) {
                            defaultCatalog = catalog;
                            catalog.setSelect(true);
                        } else {
                            catalog.setSelect(false);
                        }
                    }
                    leftCatalogAdapter.notifyDataSetChanged();
                    scrollToCatalog(defaultCatalog);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }


    private void initRecyclerViews() {
        Bundle data = getArguments();
        if (data != null) {
            catalogId = data.getInt("catalogId");
        }
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        rv_catalog.setLayoutManager(layout);
        // Clears every selection flag, marks the tapped catalog, redraws the left list and scrolls
        // the right list to that catalog's title row.
        leftCatalogAdapter = new TuanCatalogLeftRecycleAdapter(getActivity(), new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {
                // adapter positions include two leading header rows
                BN_TuanCatalog catalog = leftCatalogAdapter.getCatalogs().get(position - 2);
                for (BN_TuanCatalog cata : leftCatalogAdapter.getCatalogs()) {
                    cata.setSelect(false);
                }
                catalog.setSelect(true);
                leftCatalogAdapter.notifyDataSetChanged();
                scrollToCatalog(catalog);
            }
        });
        rv_catalog.setIAdapter(leftCatalogAdapter);
        LinearLayoutManager layout1 = new LinearLayoutManager(getActivity());
        rv_catalog_product.setLayoutManager(layout1);
        // Opens the team-buy detail page at H5_BASE_URL + "tuanDetail/" + the team-buy id, titled
        // with the product name; any exception from the lookup or navigation is only printed.
        rightCatalogAdapter = new TuanCatalogRightRecycleAdapter(getActivity(), new OnItemActionListener() {
            @Override
            public void onItemAction(View view, int position) {
                try {
                    BN_TeamBuyVo vo1=rightCatalogAdapter.getItems().get(position-2).getFood();
                    StringBuilder builder=new StringBuilder();
                    builder.append(AppConstants.H5_BASE_URL);
                    builder.append("tuanDetail/");
                    builder.append(vo1.getTeamBuyID());
                    H5_PageForward.h5ForwardToH5Page(getActivity(),builder.toString(),vo1.getProductName(),2023,true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rv_catalog_product.setIAdapter(rightCatalogAdapter);
        // Keeps the left selection and tvTitle in step with the right list during user scrolling.
        rv_catalog_product.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layout = (LinearLayoutManager) rv_catalog_product.getLayoutManager();
                if (!ignoreScrollEvents) {
                    // First visible adapter position minus 2 is the row index: with the example
                    // rows, position 4 gives row 2 (A-p1), so catalog A is highlighted and its
                    // name shown.
                    int pos = layout.findFirstVisibleItemPosition();
                    if(rightCatalogAdapter.getItems().size()!=0){
                        BN_TuanCatalogItem catalog = rightCatalogAdapter.getItems().get(pos-2);
                        selectCatalog(catalog.getTitle());
                        tvTitle.setText(catalog.getTitle().getName());
                    }
                    // Positions 0 and 1 are the leading header rows; from position 2 onward
                    // ll_top_head is always made visible.
                    if (pos<=1) {
                        if (Math.abs(layout.findViewByPosition(pos).getTop()) >= 0) {
                            ll_top_head.setVisibility(View.VISIBLE);
                        } else {
                            ll_top_head.setVisibility(View.GONE);
                        }
                    }else{
                        ll_top_head.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so syncing resumes once any scroll,
                // programmatic or not, comes to rest.
                if (newState == 0) {
                    ignoreScrollEvents = false;
                }
            }
        });
    }

    /**
     * Finds the first title row whose catalog id matches by linear search; if none matches,
     * selectpos stays 0 and the list goes to the first row. Adding 2 turns the row index into an
     * adapter position, e.g. B-title at index 4 scrolls to position 6, aligned to the top with
     * offset 0.
     */
    private void scrollToCatalog(BN_TuanCatalog catalog) {
        List<BN_TuanCatalogItem> list = rightCatalogAdapter.getItems();
        int selectpos = 0;
        for(int i=0;i<list.size();i++){
            BN_TuanCatalogItem item = list.get(i);
            if(item.isTitle()&&item.getTitle().getId()==catalog.getId()){
                selectpos=i;
                break;
            }
        }
        Log.i("selectpos",selectpos+"");
        // ignore scroll callbacks until this programmatic scroll settles
        ignoreScrollEvents = true;
        final int sp = selectpos + 2;
        scrollPosition = sp;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv_catalog_product.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(sp, 0);
        tvTitle.setText(catalog.getName());

    }

    /**
     * Matches by id rather than by reference, since the rows hold copies of the catalogs; runs on
     * each unmuted scroll callback and redraws the whole left list.
     */
    private void selectCatalog(BN_TuanCatalog catalog) {
        for (BN_TuanCatalog cata : leftCatalogAdapter.getCatalogs()) {
            if (cata.getId() == catalog.getId()) {
                cata.setSelect(true);
            } else {
                cata.setSelect(false);
            }
        }
        leftCatalogAdapter.notifyDataSetChanged();
        rv_catalog.invalidate();
    }
}
