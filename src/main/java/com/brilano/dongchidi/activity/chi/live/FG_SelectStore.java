/*
 * Lists the current user's stores and opens a product picker for the tapped store. The "search"
 * argument chooses which picker opens: FG_SelectProduct_Note when it is true, and FG_SelectProduct
 * otherwise. The fragment also listens on the bus and finishes when a product selection is posted,
 * so both screens close after the user confirms products.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.find.FG_SelectProduct_Note;
import com.brilano.dongchidi.activity.chi.live.adapter.SelectStoreAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_LiveSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.store.BN_Store;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_SelectStore extends FG_SugarbeanBase {

    
    @BindView(R.id.lv_store)
    ListView lv_store;

    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    
    protected SelectStoreAdapter adapter;

    /**
     * Chooses the target screen of a row tap; it stays false when no arguments were given.
     */
    protected boolean search;
    
    /**
     * Packs the flag under the "search" key that initView reads.
     */
    public static Bundle newArguments(boolean b) {
        Bundle bundle=new Bundle();
        bundle.putBoolean("search",b);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts into bus delivery in the base class, which onEventMainThread relies on to close
        // this screen.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_select_store, container);
        view = addChildView(view, getResources().getString(R.string.select_store));
        initView();

        loadStores();

        return view;
    }

    private void loadStores() {
        // The request is built from the base class TOKEN, and the store list arrives in the
        // subscriber below.
        ApiRequests.fetchDarenStoreList(getActivity(), new HM_Token_2(TOKEN), new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object o) {
                List<BN_Store> datas = (List<BN_Store>) o;
                showStores(datas);
            }

            protected void showStores(List<BN_Store> datas) {
                // Null or empty results show the empty panel in place of the list.
                if (datas==null||datas.size()==0){
                    ll_no_products.setVisibility(View.VISIBLE);
                    lv_store.setVisibility(View.GONE);
                }else {
                    ll_no_products.setVisibility(View.GONE);
                    lv_store.setVisibility(View.VISIBLE);
                    adapter.setDatas(datas);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    private void initView() {
        Bundle bundle=getArguments();
        if (bundle!=null){
            search=bundle.getBoolean("search");
        }
        adapter = new SelectStoreAdapter(getActivity());
        lv_store.setAdapter(adapter);


        lv_store.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Both branches pass the tapped store's id and differ only in the screen they
                // open.
                if (search){
                    BN_Store store= adapter.getTs().get(position);
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_SelectProduct_Note.class.getName(),  "", FG_SelectProduct_Note.createArguments(store.getStoreId()));
                }   else {
                    BN_Store store= adapter.getTs().get(position);
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_SelectProduct.class.getName(),  "", FG_SelectProduct.createArguments(store.getStoreId()));
                }
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LiveSpecialLogic event){
        if (event.taskId == ET_LiveSpecialLogic.TASKID_SELECT_PRODUCTS){
            finishActivity();
        }
    }
}
