/*
 * Shows a bottom-anchored dialog that lists the foods for the ids passed in its arguments, with a
 * cart badge and a shortcut to the shopping cart. dialogView reads the ids, binds the views and
 * creates the adapter, then starts a network load. That load's callback either fills the list or
 * shows the empty panel. The dialog registers for bus events in onCreate and unregisters in
 * onDismiss. While registered, ET_HomePageDataSpecailLogic events reload the list or update the
 * cart badge, and ET_MasterLive events close the dialog or open a nested product detail dialog.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.adapter.HomeProductAdapter;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodShoppingcart;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_Product_Key;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_LiveFood_List_Dialog extends FG_Dialog_Base {

    /**
     * Views bound in dialogView; they stay null until it runs, and both the load callback and the
     * bus handlers write to them.
     */
    LinearLayout productContent;
    LinearLayout emptyView;
    TextView totalProductText;
    ListView productListView;
    TextView cartCountView;
    /**
     * Ids taken from the "key" argument and sent with every food request; it stays null when no
     * arguments were set.
     */
    protected String shopIds;
    protected HomeProductAdapter foodAdapter;

    /**
     * Builds the arguments that dialogView reads, storing the ids string under "key", so both
     * places must use the same key.
     */
    public static Bundle newArguments(String keys) {
        Bundle bundle = new Bundle();
        bundle.putString("key", keys);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDismiss, so bus events reach this dialog only between
        // creation and dismissal.
        BusRegistry.register(this);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the window to the bottom edge at full screen width and applies the bottom-sheet
        // animation style; the changed attributes take effect only once written back with
        // setAttributes.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(lp);

        return dialog;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unregisters only while still registered, so a second dismiss skips the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View dialogView() {

        // Without arguments, shopIds keeps its previous value, null on first use, and that value
        // is what loadFoodList sends.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopIds = bundle.getString("key");
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_live_food_list_dialog, null);
        cartCountView = (TextView) view.findViewById(R.id.tv_total_count);
        FrameLayout fl_cart = (FrameLayout) view.findViewById(R.id.fl_cart);
        productContent = (LinearLayout) view.findViewById(R.id.ll_prodcut_content);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_no_product_bg);
        totalProductText = (TextView) view.findViewById(R.id.tv_total_product);
        productListView = (ListView) view.findViewById(R.id.lv_products);

        // Translucent shape used as the background of the empty-list panel.
        GradientDrawable noBgDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_75),
                getResources().getColor(R.color.transparent_75), 0f, 5f);

        emptyView.setBackgroundDrawable(noBgDrawable);

        // Opens the shopping cart fragment in its own container activity; nothing here dismisses
        // this dialog, so it stays under the new screen.
        fl_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_FoodShoppingcart.class.getName(), "");
                startActivity(intent);
            }
        });


        // The adapter must exist before loadFoodList runs, because the success callback calls
        // foodAdapter.setDatas and would otherwise hit a null adapter.
        initListView();

        loadFoodList();

        // Asks ET_HomePageDataSpecailLogic subscribers to refresh the cart count; the handler in
        // this class answers that same task id by calling loadFoodList.
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));


        return view;
    }

    private void loadFoodList() {
        // The user token comes from the "USER_INFO" preferences and is sent together with the ids
        // on every request.
        PrefStore ps = new PrefStore(getActivity(), "USER_INFO");
        String userToken = ps.getString("S_USER_TOKEN", "");

        HM_Product_Key hm = new HM_Product_Key();
        hm.setUserToken(userToken);
        hm.setIds(shopIds);

        ApiRequests.fetchKitchenLiveFoods(getActivity(),hm, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object bn) {
                // The result arrives as an Object and is cast to a list of BN_Food; the element
                // type is not checked at this point.
                showFoods((List<BN_Food>) bn);
            }


            protected void showFoods(List<BN_Food> foods) {
                // Null and empty results are handled alike: only visibility changes, so the
                // adapter keeps its earlier rows and the total text keeps its earlier value.
                if (foods == null || foods.size() == 0) {
                    //no data
                    emptyView.setVisibility(View.VISIBLE);
                    productListView.setVisibility(View.GONE);
                } else {
                    //has data
                    emptyView.setVisibility(View.GONE);
                    productListView.setVisibility(View.VISIBLE);
                    foodAdapter.setDatas(foods);
                    // The list size fills the all_food_title format string; for example, three
                    // foods pass 3 as its argument.
                    totalProductText.setText(getResources().getString(R.string.all_food_title,foods.size()));
                }

            }

            @Override
            protected void _onError(BN_Exception e) {
                // Failures only show the error description as a toast; the list and empty panel
                // keep their current state.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, null);

    }

    private void initListView() {
        // The adapter receives this fragment as well as the activity.
        foodAdapter = new HomeProductAdapter(getActivity(),this);
        productListView.setAdapter(foodAdapter);
        //listen click event
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The clicked position indexes the adapter's backing list directly, so rows and
                // list entries must line up one to one, with no header rows before them.
                BN_Food food = foodAdapter.getTs().get(position);

                // The numeric id becomes a string by concatenation before going to
                // FG_FoodDetail.newArguments; for example, id 42 is passed as "42".
                Intent intent = AC_ContainFGBase.createIntent(getActivity(),FG_FoodDetail.class.getName(), "",FG_FoodDetail.newArguments(food.getID() + ""));
                startActivity(intent);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive eventMessage) {

        // Either of the two dismiss task ids closes this dialog.
        if (eventMessage.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS || eventMessage.taskId == ET_MasterLive.TASKID_LIVE_PRODUCTS_DISMESS) {
            dismiss();
        } else if (eventMessage.taskId == ET_MasterLive.TASKID_TO_SHOPPING_SPEC) {
            BN_ProductObj productObj = eventMessage.productObj;
            // The product detail dialog is shown through the child fragment manager, so it is
            // managed as a child of this dialog rather than of the activity.
            FG_LiveProdut_Detail_Dialog dialog = new FG_LiveProdut_Detail_Dialog();
            dialog.setArguments(FG_LiveProdut_Detail_Dialog.createArguments(productObj));
            dialog.show(getChildFragmentManager(), "FG_LiveProdut_Detail_Dialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic msg) {
        if (msg.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT) {
            // A refresh request reloads the whole food list from the server.
            loadFoodList();
        } else if (msg.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT) {
            int totalCount = msg.totalCount;
            // Only a count of exactly zero hides the badge; any other value, negative included, is
            // shown.
            if (totalCount == 0) {
                cartCountView.setVisibility(View.GONE);
            } else {
                cartCountView.setVisibility(View.VISIBLE);
                // For example, a totalCount of 4 shows the badge with the text "4" over a newly
                // built color_06 shape drawable.
                GradientDrawable shapeDrawable = DrawableUtil.createShapeDrawable(
                        getActivity(),
                        DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_06),
                        getResources().getColor(R.color.color_06),
                        0,
                        10);
                cartCountView.setBackgroundDrawable(shapeDrawable);
                cartCountView.setText(String.valueOf(totalCount));
            }
        }
    }
}
