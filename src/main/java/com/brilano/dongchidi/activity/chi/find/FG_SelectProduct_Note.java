/*
 * Lets the user pick one product for a note. When a nonzero storeId was passed in the arguments,
 * products come from the store request; otherwise they come from the token-based request. A null
 * or empty result shows ll_no_products in place of the list. Tapping a row posts an
 * ET_NoteSpecialLogic carrying TASKID_SELECT_PRODUCT and the chosen product on the default
 * EventBus, then closes the activity.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.find.adapter.SelectProductNoteAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_NoteSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_StoreID;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FG_SelectProduct_Note extends FG_SugarbeanBase{


    @BindView(R.id.lv_products)
    ListView lvProducts;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    protected SelectProductNoteAdapter adapter;
    /**
     * Left at 0 when there are no arguments or the key is missing, and 0 selects the token-based
     * request.
     */
    protected int storeId;

    /**
     * Callers build the fragment's arguments with this; initList reads back the same storeId key.
     */
    public static Bundle createArguments(int sid) {
        Bundle bundle = new Bundle();
        bundle.putInt("storeId", sid);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Order matters: initList sets storeId and creates the adapter, and loadProducts uses
        // both.
        View view = addChildView(bindView(R.layout.fg_select_product, container), getResources().getString(R.string.select_product));
        initList();
        loadProducts();
        return view;
    }

    private void loadProducts() {
        // Example: createArguments(12) gives storeId 12, so the store request is sent with
        // HM_StoreID("12"). With no arguments storeId stays 0, and the request is sent with
        // HM_Token_2(TOKEN).
        if(storeId != 0){
            ApiRequests.fetchProductsInStore(getActivity(), new HM_StoreID(""+storeId), new HttpSubscriber
                    (getActivity(),true) {
                @Override
                protected void _onNext(Object o) {
                    // Unchecked cast: the response must be a List of BN_ProductObj.
                    List<BN_ProductObj> productList = (List<BN_ProductObj>) o;
                    showProducts(productList);
                }

                protected void showProducts(List<BN_ProductObj> productList) {
                    // Null and empty results are handled alike: the empty view is shown and the
                    // list hidden, and the adapter keeps whatever data it had before.
                    if(productList == null || productList.size() == 0){
                        ll_no_products.setVisibility(View.VISIBLE);
                        lvProducts.setVisibility(View.GONE);
                    }else {
                        ll_no_products.setVisibility(View.GONE);
                        lvProducts.setVisibility(View.VISIBLE);
                        adapter.setDatas(productList);
                    }
                }

                @Override
                protected void _onError(BN_Exception ex) {
                    // A failure only shows the error text as a toast through the application
                    // context; the list and empty view keep their current visibility.
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }else{
            ApiRequests.fetchRelativeProductsForLive(getActivity(), new HM_Token_2(TOKEN), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    List<BN_ProductObj> productList = (List<BN_ProductObj>) o;
                    showProducts(productList);
                }

                // Same display rule as the store branch: null or empty shows the empty view,
                // otherwise the adapter gets the list.
                protected void showProducts(List<BN_ProductObj> productList) {
                    if(productList == null || productList.size() == 0){
                        ll_no_products.setVisibility(View.VISIBLE);
                        lvProducts.setVisibility(View.GONE);
                    }else {
                        ll_no_products.setVisibility(View.GONE);
                        lvProducts.setVisibility(View.VISIBLE);
                        adapter.setDatas(productList);
                    }
                }

                @Override
                protected void _onError(BN_Exception ex) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }

    }

    private void initList() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // getInt returns 0 for a missing key, which has the same effect as having no bundle.
            storeId = bundle.getInt("storeId");
        }

        adapter = new SelectProductNoteAdapter(getActivity());
        lvProducts.setAdapter(adapter);
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the index into the adapter's list.
                BN_ProductObj productObj = adapter.getTs().get(position);
                //发布动态页面,添加选中的产品到动态页面
                ET_NoteSpecialLogic etNoteSpecialLogic = new ET_NoteSpecialLogic(ET_NoteSpecialLogic.TASKID_SELECT_PRODUCT);
                etNoteSpecialLogic.selectProduct = productObj;
                // Posted on the default bus before the activity closes, so current subscribers
                // receive the chosen product.
                EventBus.getDefault().post(etNoteSpecialLogic);
                finishActivity();
            }
        });
    }
}
