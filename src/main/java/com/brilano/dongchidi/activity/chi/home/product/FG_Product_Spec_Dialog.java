/*
 * Shows a bottom-anchored dialog where the user picks one product spec and a quantity, then
 * confirms. The product and a from-cart flag come in through the arguments built by
 * createArguments, and dialogView reads them before bindData fills the views. The confirm button
 * has two paths. From the cart, it adds the item, posts a refresh event and closes. Otherwise, it
 * adds the item, confirms an order with the returned cart id and opens the order screen with a
 * total. The count field, the adapter's selection flags and an event-bus subscription that can
 * close the dialog are shared across these steps.
 */
package com.brilano.dongchidi.activity.chi.home.product;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_imageloader.options.CacheOptions;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.live.adapter.ProductSpecAdapter;
import com.brilano.dongchidi.activity.chi.order.FG_SureOrder;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_AddToShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateShoppingcart;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.product.BN_ProductSpec;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Product_Spec_Dialog extends FG_Dialog_Base {
    /**
     * Read from the arguments in dialogView; its detail list supplies both the selectable specs
     * and the price first shown.
     */
    protected BN_ProductObj productObj;
    protected ProductSpecAdapter specAdapter;
    /**
     * Quantity shared by the text watcher, the add and reduce buttons and the confirm handler; it
     * starts at 1 to match a one-item default.
     */
    protected int count = 1;
    /**
     * Chooses the confirm path: true only adds to the cart, false adds and then goes straight to
     * order confirmation.
     */
    protected boolean fromShoppingcart;

    ImageView    productImage;
    TextView     priceView;
    MyGridView   specGridView;
    LinearLayout countLayout;
    TextView     reduceView;
    EditText     countEdit;
    TextView     addView;
    TextView     sureView;

    /**
     * The keys written here must match the ones dialogView reads back, "productObj" and
     * "shoppingcart".
     */
    public static Bundle createArguments(BN_ProductObj productObj, boolean fromShoppingcart) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("productObj", productObj);
        arguments.putBoolean("shoppingcart",fromShoppingcart);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onEventMainThread can close the dialog; onDismiss removes the
        // registration again.
        BusRegistry.register(this);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Takes the dialog from the base class and changes only its window attributes: pinned to
        // the bottom edge, full screen width, and animated with the bottom dialog style.
        Dialog returnDialog = super.onCreateDialog(savedInstanceState);
        Window window = returnDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        wlp.windowAnimations = R.style.BottomDialogAnimation;

        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(wlp);
        return returnDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Guarded so that a second dismiss, or a dismiss without a registration, does not try to
        // unregister twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View dialogView() {
        // Without arguments, productObj stays null and bindData cannot fill the views.
        if (getArguments() != null) {
            productObj = (BN_ProductObj) getArguments().getSerializable("productObj");
            fromShoppingcart = getArguments().getBoolean("shoppingcart",false);
        }

        // Inflated without a parent because the dialog base class places the returned view itself.
        View returnView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_product_spec_dialog,
                                                                     null);

        LinearLayout contentLayout = (LinearLayout) returnView.findViewById(R.id.ll_product_content);
        LinearLayout imageLayout = (LinearLayout) returnView.findViewById(R.id.ll_prodcut_icon);
        contentLayout.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(),
                                                           DrawableUtil.ShapeType.RECTANGLE,
                                                           getResources().getColor(R.color.color_05),
                                                           getResources().getColor(R.color.color_05),
                                                           0,
                                                           3));
        imageLayout.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(),
                                                         DrawableUtil.ShapeType.RECTANGLE,
                                                         getResources().getColor(R.color.color_05),
                                                         getResources().getColor(R.color.color_05),
                                                         0,
                                                         2));

        productImage = (ImageView) returnView.findViewById(R.id.iv_product);
        priceView = (TextView) returnView.findViewById(R.id.tv_price);
        specGridView = (MyGridView) returnView.findViewById(R.id.gv_product_spec);
        countLayout = (LinearLayout) returnView.findViewById(R.id.ll_product_num);
        reduceView = (TextView) returnView.findViewById(R.id.tv_reduce);
        countEdit = (EditText) returnView.findViewById(R.id.et_prodcut_num);
        addView = (TextView) returnView.findViewById(R.id.tv_add);
        sureView = (TextView) returnView.findViewById(R.id.tv_sure);

        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                                                   DrawableUtil.ShapeType.RECTANGLE,
                                                   getResources().getColor(R.color.color_18),
                                                   getResources().getColor(R.color.color_18),
                                                   0,
                                                   5);
        sureView.setBackgroundDrawable(drawable);

        // Must run after every view lookup above, since bindData attaches listeners and data to
        // those fields.
        bindData();
        return returnView;
    }

    /**
     * 描述：绑定界面
     */
    private void bindData() {

        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(),
                                                   DrawableUtil.ShapeType.RECTANGLE,
                                                   getResources().getColor(R.color.color_05),
                                                   getResources().getColor(R.color.color_11),
                                                   1,
                                                   2);
        countLayout.setBackgroundDrawable(drawable);

        // When imgUrls holds several comma-separated addresses, only the first is shown; for
        // example, "a.jpg,b.jpg" becomes "a.jpg".
        String imgUrls = productObj.getImgUrls();
        if (imgUrls.contains(",")) {
            imgUrls = imgUrls.split(",")[0];
        }

        ImageLoader.getInstance().getLoader().displayRoundedImage(getActivity(),
                               imgUrls,
                               productImage,
                               5,
                               CacheOptions.CacheType.ALL);
        // The initial price comes from the first spec, so the detail list must hold at least one
        // entry, even before any spec is selected.
        List<BN_ProductSpec> datas = productObj.getDetial();
        priceView.setText(getResources().getString(R.string.product_price,
                                                   datas.get(0).getSalePrice() + ""));

        specAdapter = new ProductSpecAdapter(getActivity());
        specGridView.setAdapter(specAdapter);
        specAdapter.setDatas(productObj.getDetial());
        // Selection state lives on the spec objects themselves, and the confirm handler later
        // scans them for the selected one.
        specGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The old selection state is saved before every spec is cleared, so that the
                // clicked spec can be toggled afterwards.
                BN_ProductSpec model = specAdapter.getTs().get(position);
                boolean isSelect = model.isSelected();

                List<BN_ProductSpec> models = specAdapter.getTs();
                for (BN_ProductSpec currentModel : models) {
                    currentModel.setSelected(false);
                }

                // With at most one spec selected, clicking an unselected spec selects only that
                // spec. Clicking the selected spec leaves none selected, and confirm then asks the
                // user to pick a spec first.
                model.setSelected(!isSelect);

                specAdapter.notifyDataSetChanged();

                // The price follows the clicked spec even when the click deselects it.
                priceView.setText(getResources().getString(R.string.product_price,
                                                           model.getSalePrice() + ""));

            }
        });

        countEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field returns early and keeps the previous count; for example, erasing
                // "3" leaves count at 3.
                if (TextUtils.isEmpty(countEdit.getText())) {
                    return;
                }
                // 去掉开头的 0
                if (countEdit.getText().toString().startsWith("0") &&
                    countEdit.getText().length() > 1) {
                    // Setting the text fires this listener again for the new text. For example,
                    // "05" becomes "5", and the nested call already sets count to 5. "00" becomes
                    // "0", which gives a count of 0 that confirm then rejects.
                    countEdit.setText(countEdit.getText().toString().substring(1));
                    // The cursor is put back at the end because setText moves it to the start.
                    DeviceUtils.moveCursorToEnd(countEdit);

                    FG_Product_Spec_Dialog.this.count = Integer.parseInt(countEdit.getText().toString());
                } else {
                    FG_Product_Spec_Dialog.this.count = Integer.parseInt(countEdit.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The cursor starts after the initial text so that typing adds to the number.
        DeviceUtils.moveCursorToEnd(countEdit);

        addView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The field update below fires the text watcher, which parses the same value back
                // into count.
                count++;
                countEdit.setText(String.valueOf(count));
                DeviceUtils.moveCursorToEnd(countEdit);
            }
        });

        reduceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                count--;
                // The quantity never drops below 1 from this button; for example, pressing reduce
                // at 1 gives 0, which resets to 1 and shows the minimum-quantity message.
                if (count <= 0) {
                    count = 1;
                    ToastUtil.showToast(CommonApplication.getAppContext(), R.string.min_buy_count_msg);
                }
                countEdit.setText(String.valueOf(count));
                DeviceUtils.moveCursorToEnd(countEdit);
            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // 来自购物车时只加入购物车，否则加入后直接确认订单
                if (fromShoppingcart){
                    // An empty id means no spec is selected; the loop takes the id of the first
                    // selected spec it finds.
                    String spectId = "";
                    for (BN_ProductSpec spec : specAdapter.getTs()){
                        if (spec.isSelected()){
                            spectId = spec.getID() + "";
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(spectId)){
                        ToastUtil.showToast(CommonApplication.getAppContext(),
                                getResources().getString(R.string.first_select_spec));
                        return;
                    }
                    // Typed input can still bring count to 0, for example "0" or "00" reduced to
                    // "0", so the count is checked again here.
                    if (count <=0 ){
                        ToastUtil.showToast(CommonApplication.getAppContext(), R.string.min_buy_count_msg);
                        return;
                    }
                    // The user token comes from the "USER_INFO" preferences; if none is stored, an
                    // empty string is sent.
                    PrefStore store = new PrefStore(getActivity(), "USER_INFO");
                    String token = store.getString("S_USER_TOKEN", "");

                    ApiRequests.addToShoppingcart(getActivity(),
                            new HM_AddToShoppingcart(token,productObj.getStoreID()+"",productObj.getID()+"",spectId,count),
                            new HttpSubscriber(getActivity()) {
                                @Override
                                protected void _onNext(Object o) {
                                    // On success the result is taken as the new cart entry id, as
                                    // a String.
                                    String shoppingcartId = (String) o;
                                    onAddedToCart(shoppingcartId);
                                }

                                protected void onAddedToCart(final String shoppingcartId) {
                                    // Tells listeners to refresh the cart before the dialog
                                    // closes.
                                    EventBus.getDefault().post(new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_REFRESH_SHOPPING_NEW));
                                    ToastUtil.showToast(CommonApplication.getAppContext(),
                                            FG_Product_Spec_Dialog.this.getResources().getString(R.string.add_success));
                                    FG_Product_Spec_Dialog.this.dismiss();
                                }

                                @Override
                                protected void _onError(BN_Exception be) {
                                    // On failure the dialog stays open, so the user can retry with
                                    // the same selection.
                                    ToastUtil.showToast(CommonApplication.getAppContext(),be.getErrorDesc());
                                }
                            }
                            ,false,null);
                    return;
                }
                // Same spec and quantity checks as the cart path; either one failing stops the
                // process before any request is sent.
                String spectId = "";
                for (BN_ProductSpec spec : specAdapter.getTs()){
                    if (spec.isSelected()){
                        spectId = spec.getID() + "";
                        break;
                    }
                }
                if (TextUtils.isEmpty(spectId)){
                    ToastUtil.showToast(CommonApplication.getAppContext(),
                            getResources().getString(R.string.first_select_spec));
                    return;
                }
                if (count <= 0) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), R.string.min_buy_count_msg);
                    return;
                }
                // Copied to a final local so the nested callbacks can use it, and so the total is
                // built from the quantity that was sent, even if count changes during the request.
                final int buyCount = count;
                PrefStore store = new PrefStore(getActivity(), "USER_INFO");
                final String token = store.getString("S_USER_TOKEN", "");

                // Like the cart path, this path uses count and requires a quantity of at least 1.
                ApiRequests.addToShoppingcart(getActivity(),
                        new HM_AddToShoppingcart(token,productObj.getStoreID()+"",productObj.getID()+"",spectId,buyCount),
                        new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                String shoppingcartId = (String) o;
                                onAddedForOrder(shoppingcartId);
                            }

                            protected void onAddedForOrder(final String shoppingcartId) {

                                // This second request starts only after the add succeeds, because
                                // it needs the cart id returned by the first.
                                ApiRequests.confirmOrder(FG_Product_Spec_Dialog.this.getActivity(),
                                        new HM_UpdateShoppingcart(token,shoppingcartId),
                                        new HttpSubscriber(FG_Product_Spec_Dialog.this.getActivity(),true) {
                                            @Override
                                            protected void _onNext(Object o) {
                                                onOrderConfirmed((BN_Shoppingcart_SureOrder) o);
                                            }

                                            protected void onOrderConfirmed(BN_Shoppingcart_SureOrder shoppingcart) {
                                                // The total handed on is the product's own sale
                                                // price times the quantity that was sent, not the
                                                // selected spec's price. For example, a price of 20
                                                // with a quantity of 3 gives 60.
                                                Intent intent = AC_ContainFGBase.createIntent(FG_Product_Spec_Dialog.this.getActivity(),
                                                        FG_SureOrder.class.getName(),
                                                        "",
                                                        FG_SureOrder.createArguments(shoppingcart, productObj.getSalePrice() * buyCount));
                                                // The order screen is started before the dialog is
                                                // dismissed, while the activity is still reachable
                                                // through this fragment.
                                                FG_Product_Spec_Dialog.this.startActivity(intent);
                                                FG_Product_Spec_Dialog.this.dismiss();
                                            }

                                            @Override
                                            protected void _onError(BN_Exception be) {
                                                // If the order confirmation fails, the item stays
                                                // added to the cart and the dialog remains open.
                                                ToastUtil.showToast(CommonApplication.getAppContext(),be.getErrorDesc());
                                            }
                                        }
                                        ,false,null);
                            }

                            @Override
                            protected void _onError(BN_Exception be) {
                                // A failed add shows the server's error text, and no order request
                                // is made.
                                ToastUtil.showToast(CommonApplication.getAppContext(),be.getErrorDesc());
                            }
                        }
                        ,false,null);

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive et) {
        // Only the dismiss task closes the dialog; every other ET_MasterLive event is ignored
        // here.
        if (et.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS) {
            dismiss();
        }
    }

}
