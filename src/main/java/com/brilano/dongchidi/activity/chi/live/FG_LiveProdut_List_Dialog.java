/*
 * Shows a bottom sheet dialog listing the products of one live session, identified by the "key"
 * argument that newArguments packs. dialogView reads that key, inflates the layout, wires the list
 * adapter and then starts the request, and the request callback fills the same adapter. Tapping a
 * row opens the full product detail screen. Bus events on the main thread either close the dialog
 * or stack a product detail dialog on top of it.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.live.adapter.LiveProductListAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.hm.HM_Product_Key;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog fragment that anchors to the bottom of the screen and is populated asynchronously after
 * its view is built.
 */
public class FG_LiveProdut_List_Dialog extends FG_Dialog_Base {

    LinearLayout productContainer;
    
    LinearLayout noProductLayout;
    
    TextView totalProductText;
    
    ListView productListView;
    
    
    /**
     * Created in initListView and fed by the request callback, so it must exist before
     * loadProducts runs.
     */
    protected LiveProductListAdapter productAdapter;
    
    /**
     * Live session key taken from the arguments; it stays null when no arguments were set.
     */
    protected String liveKey;
    
    List<BN_ProductObj> products = new ArrayList<>();
    
    /**
     * Builds the arguments that dialogView reads back under the same "key" name.
     */
    public static Bundle newArguments(String key){
        Bundle bundle = new Bundle();
        bundle.putString("key",key);
        return bundle;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the bus events handled by onEventMainThread; onDismiss undoes this.
        BusRegistry.register(this);
        
        transport = true;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tell the window to take up the entire width of the screen
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the dialog a full-width sheet that slides
        // with the bottom animation style.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(wlp);
        
        return dialog;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        
        // Unregisters only when this instance is still registered with the default EventBus, so a
        // repeated dismiss skips the call.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    
    @Override
    protected View dialogView() {
        
        // Arguments are read here, not in onCreate, so liveKey is set before loadProducts builds
        // its request.
        Bundle bundle = getArguments();
        if (bundle != null){
            liveKey = bundle.getString("key");
        }
        
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_liveproduct_list_dialog, null);
        productContainer = (LinearLayout) view.findViewById(R.id.ll_prodcut_content);
        noProductLayout = (LinearLayout) view.findViewById(R.id.ll_no_product_bg);
        totalProductText = (TextView) view.findViewById(R.id.tv_total_product);
        productListView = (ListView) view.findViewById(R.id.lv_products);

        // Rounded translucent rectangle with a 5 radius used as the backdrop of the empty-state
        // panel.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_75), getResources().getColor(R.color.transparent_75),  0, 5);

        noProductLayout.setBackgroundDrawable(drawable);
                
        // The adapter must exist before loadProducts, because the response handler calls
        // productAdapter.setDatas.
        initListView();
        
        loadProducts();
        
        return  view;
    }
    
    private void loadProducts() {
        // The user token comes from the "USER_INFO" preferences and falls back to the given
        // default when none is stored.
        PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
        String token = prefStore.getString("S_USER_TOKEN", "");
        ApiRequests
                .fetchProductsInLivePage(getActivity(),
                                        new HM_Product_Key(token, liveKey),
                                                     new HttpSubscriber(getActivity()) {
                                                         @Override
                                                         protected void _onNext(Object o) {
                                                             // The subscriber hands back an untyped result that
                                                             // is cast to the product list this request returns.
                                                             List<BN_ProductObj> datas = (List<BN_ProductObj>) o;
                                                            showProducts(datas);
                                                         }

                                                         protected void showProducts(List<BN_ProductObj> datas) {
                                                             // A null or empty result shows the empty panel and
                                                             // hides the list, so the total text is left
                                                             // unchanged.
                                                             if (datas == null || datas.size() == 0){
                                                                 noProductLayout.setVisibility(View.VISIBLE);
                                                                 productListView.setVisibility(View.GONE);
                                                             } else {
                                                                 noProductLayout.setVisibility(View.GONE);
                                                                 productListView.setVisibility(View.VISIBLE);
                                                                 
                                                                 // The list is handed to the adapter, and the row
                                                                 // click handler later indexes that same list.
                                                                 productAdapter.setDatas(datas);
                                                                 
                                                                 // The count fills the title format; for example, 3
                                                                 // products passes 3 as the format argument.
                                                                 totalProductText.setText(getResources().getString(R.string.all_product_title,datas.size()));
                                                             }
                                                         }

                                                         @Override
                                                         protected void _onError(BN_Exception e) {
                                                             // Failures only show the server's error text, and
                                                             // the views keep their current visibility.
                                                             ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                                         }
                                                     }
                                     , false, null
                                );
    }

    private void initListView() {
        productAdapter = new LiveProductListAdapter(getActivity());
        productListView.setAdapter(productAdapter);
        
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the adapter's list, so the product matches the row
                // that was tapped.
                BN_ProductObj productObj = productAdapter.getTs().get(position);
                
                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_ProductDetail.class.getName(),  "", FG_ProductDetail.createBundle3(productObj.getID()));
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive event) {
        // Either dismiss task id closes this dialog.
        if (event.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS || event.taskId == ET_MasterLive.TASKID_LIVE_PRODUCTS_DISMESS){
            dismiss();
        } else if (event.taskId == ET_MasterLive.TASKID_TO_SHOPPING_SPEC){
            // Opens the product's spec dialog as a child of this dialog, using the product carried
            // by the event.
            BN_ProductObj mProductObj = event.productObj;
            final FG_LiveProdut_Detail_Dialog productDetailDialog = new FG_LiveProdut_Detail_Dialog();
            productDetailDialog.setArguments(FG_LiveProdut_Detail_Dialog.createArguments(mProductObj));
            productDetailDialog.show(getChildFragmentManager(),"FG_LiveProdut_Detail_Dialog");
        }
    }
}
