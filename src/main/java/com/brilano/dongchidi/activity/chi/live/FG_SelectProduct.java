/*
 * Lets the user pick products from one store, whose id arrives through createArguments. initView
 * reads the id and wires a list whose rows toggle each product's selected flag, and loadProducts
 * then fetches that store's products into the list. The title bar confirm action collects the
 * checked products, posts them in an ET_LiveSpecialLogic event and closes the screen, or shows a
 * hint if none are checked.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.live.adapter.SelectProductAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_LiveSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_StoreID;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_SelectProduct extends FG_SugarbeanBase {


    @BindView(R.id.lv_products)
    ListView lvProducts;

    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;

    /**
     * Holds the fetched products, whose selected flags record the user's choices until confirm.
     */
    protected SelectProductAdapter adapter;

    /**
     * Store whose products are listed; it stays 0 when no arguments were given.
     */
    protected int storeId;

    /**
     * Packs the store id under the "storeId" key that initView reads.
     */
    public static Bundle createArguments(int id) {
        Bundle bundle=new Bundle();
        bundle.putInt("storeId",id);
        return bundle;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_select_product, container);
        view = addChildView(view, getResources().getString(R.string.select_product));

        // initView must run first, because it sets storeId and creates the adapter that the load
        // callback fills.
        initView();

        loadProducts();


        return view;
    }

    private void loadProducts() {
        // The store id is sent as text; for example, id 12 becomes "12".
        ApiRequests.fetchProductsInStore(getActivity(), new HM_StoreID(""+storeId), new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object o) {
                List<BN_ProductObj> datas = (List<BN_ProductObj>) o;
                showProducts(datas);
            }

            protected void showProducts(List<BN_ProductObj> datas) {
                // Null or empty results show the no-products panel in place of the list.
                if (datas==null||datas.size()==0){
                    ll_no_products.setVisibility(View.VISIBLE);
                    lvProducts.setVisibility(View.GONE);
                }else {
                    ll_no_products.setVisibility(View.GONE);
                    lvProducts.setVisibility(View.VISIBLE);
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
            storeId=bundle.getInt("storeId");
        }

        // The title bar's custom text acts as the confirm button handled in onCustomTextEvent.
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.sure));

        adapter = new SelectProductAdapter(getActivity());
        lvProducts.setAdapter(adapter);
        // A tap checks or unchecks the product; the check mark follows isSelected.
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_ProductObj product = adapter.getTs().get(position);
                // The flag lives on the product object itself, so the selection survives adapter
                // refreshes of the same list.
                product.setSelected(!product.isSelected());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        List<BN_ProductObj> selectProducts = new ArrayList<>();
        List<BN_ProductObj> products =  adapter.getTs();
        // Guards against confirm being pressed before any data was loaded into the adapter.
        if (products != null){
            for (BN_ProductObj productObj  : products){
                if (productObj.isSelected()){
                    selectProducts.add(productObj);
                }
            }
        }
        if (selectProducts.size() > 0){
            ET_LiveSpecialLogic eventObj = new ET_LiveSpecialLogic(ET_LiveSpecialLogic.TASKID_SELECT_PRODUCTS);
            eventObj.selectProducts = selectProducts;
            // The event goes out before this screen finishes; FG_SelectStore also finishes on this
            // task id.
            EventBus.getDefault().post(eventObj);
            finishActivity();
        } else {
            // With nothing checked, the screen stays open and only shows the hint.
            ToastUtil.showToast(CommonApplication.getAppContext(),getResources().getString(R.string.please_select_product_hint));
        }
    }
}
