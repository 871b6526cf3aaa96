/*
 * Shows a list of products fetched from the server and reports the one the user taps over
 * EventBus. onCreateView inflates the layout, builds the adapter and only then starts the request,
 * so the response callback always finds an adapter to fill. The callback either fills the adapter
 * or shows the empty panel. A tap posts an ET_NoteSpecialLogic with TASKID_SELECT_PRODUCT and the
 * chosen product, then closes the hosting activity so a subscriber such as FG_Send_Note can take
 * the product.
 */
package com.brilano.dongchidi.activity.chi.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.find.adapter.SelectProductNote2Adapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_NoteSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FG_SelectProduct_Note_2 extends FG_SugarbeanBase {
    @BindView(R.id.lv_products)
    ListView lvProducts;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;

    /**
     * Created in initList and read by both the load callback and the click listener, so it must
     * exist before any response arrives.
     */
    protected SelectProductNote2Adapter productAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_select_product, container),
                getResources().getString(R.string.select_product));
        // initList must run before loadProducts; otherwise the response callback would call
        // setDatas on a null adapter.
        initList();
        loadProducts();
        return view;
    }

    private void loadProducts() {
        // Results arrive in _onNext and failures in _onError, both on this anonymous subscriber.
        ApiRequests.fetchRelativeProductsForLive(getActivity(), new HM_Token_2(TOKEN), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object response) {
                // The untyped response is cast to List<BN_ProductObj>; the cast is unchecked, so
                // element types are not verified here.
                List<BN_ProductObj> products = (List<BN_ProductObj>) response;
                showProducts(products);
            }

            protected void showProducts(List<BN_ProductObj> products) {
                // Null and empty both count as no products: the empty panel is shown and the list
                // hidden. Otherwise the reverse happens and the adapter gets the list.
                if (products == null || products.size() == 0) {
                    ll_no_products.setVisibility(View.VISIBLE);
                    lvProducts.setVisibility(View.GONE);
                } else {
                    ll_no_products.setVisibility(View.GONE);
                    lvProducts.setVisibility(View.VISIBLE);
                    productAdapter.setDatas(products);
                }

            }

            @Override
            protected void _onError(BN_Exception exception) {
                // A failure only shows the error description as a toast; the views keep whatever
                // visibility they had.
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

    }

    private void initList() {
        productAdapter = new SelectProductNote2Adapter(getActivity());
        lvProducts.setAdapter(productAdapter);
        lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data list, which is the list the view
                // displays.
                BN_ProductObj product = productAdapter.getTs().get(position);
                ET_NoteSpecialLogic logic = new ET_NoteSpecialLogic(ET_NoteSpecialLogic.TASKID_SELECT_PRODUCT);
                logic.selectProduct = product;
                EventBus.getDefault().post(logic);
                // The activity closes right after posting, so only a subscriber that is still
                // registered, such as the note composer, receives the product.
                finishActivity();
            }
        });
    }
}
