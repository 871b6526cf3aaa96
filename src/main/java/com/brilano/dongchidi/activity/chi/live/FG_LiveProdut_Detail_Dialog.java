/*
 * Shows one product, passed in through createArguments, in a dialog at the bottom of the screen,
 * and lets the user pick one spec and a quantity before either adding it to the cart or buying it
 * at once. dialogView reads the product from the arguments, inflates the layout and finds its
 * views, then setupViews fills them and wires every listener, so product must be set before the
 * views are built. The quantity field, its text watcher and the plus and minus buttons all share
 * the quantity field. Quick buy runs two requests in a row, add to cart and then confirm order,
 * and opens the order screen with a computed total. The dialog registers for bus events when
 * created, unregisters when dismissed, and closes itself when a live-dismiss event arrives.
 */
package com.brilano.dongchidi.activity.chi.live;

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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.live.adapter.ProductSpecAdapter;
import com.brilano.dongchidi.activity.chi.order.FG_SureOrder;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.hm.HM_AddToShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateShoppingcart;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.product.BN_ProductSpec;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The content view comes from dialogView, which the base class calls. Window placement is set in
 * onCreateDialog.
 */
public class FG_LiveProdut_Detail_Dialog extends FG_Dialog_Base{

    /**
     * These view fields are filled by findViewById in dialogView and are used only from setupViews
     * onward.
     */
    ImageView productImage;
    TextView nameView;
    TextView priceView;
    ImageView buyView;
    MyGridView specGrid;

    LinearLayout productNumLayout;
    TextView reduceView;
    EditText numEdit;
    TextView addView;
    TextView shoppingCartView;
    TextView quickBuyView;
    /**
     * Read from the "productObj" argument in dialogView. setupViews dereferences it without a
     * check, so the dialog must be built with createArguments.
     */
    protected BN_ProductObj product;

    protected ProductSpecAdapter specAdapter;
    /**
     * Starts at 1. The minus button never leaves it below 1, but typing can: a field holding just
     * "0" parses to 0, and the next plus tap then gives 1.
     */
    protected int quantity = 1;

    /**
     * The key written here must match the one dialogView reads. The product travels as a
     * Serializable inside the Bundle.
     */
    public static Bundle createArguments(BN_ProductObj product) {
        Bundle args = new Bundle();
        args.putSerializable("productObj", product);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onEventMainThread receive ET_MasterLive events. The matching
        // unregister is in onDismiss.
        BusRegistry.register(this);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width anchors the dialog to the screen's lower edge
        // across its full width, and the window uses the BottomDialogAnimation style.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The isRegistered check means unregister runs only while this dialog is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View dialogView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            product = (BN_ProductObj) arguments.getSerializable("productObj");
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_liveproduct_detail_dialog, null);
        productImage = (ImageView) view.findViewById(R.id.iv_product);
        nameView = (TextView) view.findViewById(R.id.tv_product_name);
        priceView = (TextView) view.findViewById(R.id.tv_product_price);
        buyView = (ImageView) view.findViewById(R.id.iv_buy);
        // The buy icon from the shared layout is hidden in this dialog.
        buyView.setVisibility(View.GONE);
        specGrid = (MyGridView) view.findViewById(R.id.gv_product_spec);
        productNumLayout = (LinearLayout) view.findViewById(R.id.ll_product_num);
        reduceView = (TextView) view.findViewById(R.id.tv_reduce);
        numEdit = (EditText) view.findViewById(R.id.et_prodcut_num);
        addView = (TextView) view.findViewById(R.id.tv_add);
        shoppingCartView = (TextView) view.findViewById(R.id.tv_into_shoppingcart);
        quickBuyView = (TextView) view.findViewById(R.id.tv_quick_buy);
        // setupViews needs both product and every view found above, so it must stay after these
        // lookups.
        setupViews();
        return view;
    }

    private void setupViews() {

        GradientDrawable shape = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_11),
                1.0F,
                2.0F);
        // Gives the quantity row a rectangular background shape built from two colours, a 1.0
        // width and a 2.0 radius value.
        productNumLayout.setBackgroundDrawable(shape);

        // With a comma-separated list, only the first URL is shown: "a.jpg,b.jpg" loads "a.jpg".
        // Any other value, including a single URL, is passed unchanged. live_big_bg is given to
        // the loader as the placeholder image.
        if (!TextUtils.isEmpty(product.getImgUrls()) && product.getImgUrls().contains(",")) {
            String[] url = product.getImgUrls().split(",");
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), url[0], productImage,R.drawable.live_big_bg);
        } else {
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), product.getImgUrls(), productImage,R.drawable.live_big_bg);
        }
        nameView.setText(product.getName());
        priceView.setText(getResources().getString(R.string.product_price, ""+product.getPrice()));

        specAdapter = new ProductSpecAdapter(getActivity());
        specGrid.setAdapter(specAdapter);
        // The spec grid lists the entries of product.getDetial; the adapter's list is the one the
        // click handlers later scan for a selection.
        specAdapter.setDatas(product.getDetial());

        specGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single select with toggle: every spec is cleared, then the tapped one gets the
                // opposite of its old state. Tapping an unselected spec selects only it, while
                // tapping the selected one leaves nothing selected.
                BN_ProductSpec item = specAdapter.getTs().get(position);
                boolean select = item.isSelected();
                for (BN_ProductSpec temp : specAdapter.getTs()) {
                    temp.setSelected(false);
                }
                item.setSelected(!select);
                specAdapter.notifyDataSetChanged();
            }
        });

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads numEdit instead of s and drops one leading zero per pass. Because setText
                // fires the watcher again, "007" becomes "07" and then "7". A lone "0" is kept
                // because its length is 1.
                if (numEdit.getText().toString().startsWith("0") && numEdit.getText().length() > 1) {
                    //不能以0开头
                    numEdit.setText(numEdit.getText().toString().substring(1));
                    DeviceUtils.moveCursorToEnd(numEdit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Text that parses to an int becomes the shared quantity, so the buttons start
                    // from the last number the field showed.
                    quantity = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // Empty or too long: quantity keeps its last value.
                }
            }
        });
        DeviceUtils.moveCursorToEnd(numEdit);
        // quantity follows the buttons and any typed number, so the next +/- starts from the
        // value the field last showed.
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit: each tap adds 1 and writes it back. The watcher then parses the
                // same value into quantity again.
                quantity += 1;
                numEdit.setText(String.valueOf(quantity));
                DeviceUtils.moveCursorToEnd(numEdit);
            }
        });
        reduceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 1, one tap gives 0, so quantity is reset to 1 and a minimum-count toast is
                // shown. A typed 0 likewise goes to -1 and then back to 1.
                quantity -= 1;
                if (quantity <= 0) {
                    quantity = 1;
                    ToastUtil.showToast(CommonApplication.getAppContext(), R.string.min_buy_count_msg);
                }
                numEdit.setText(String.valueOf(quantity));
                DeviceUtils.moveCursorToEnd(numEdit);
            }
        });
        shoppingCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productSpecId = "";
                // Takes the id of the first selected spec. Since the grid allows at most one, an
                // empty result means no spec is chosen.
                for (BN_ProductSpec temp : specAdapter.getTs()) {
                    if (temp.isSelected()) {
                        productSpecId = "" + temp.getID();
                        break;
                    }
                }
                if (TextUtils.isEmpty(productSpecId)) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.first_select_spec));
                } else {
                    String token = new PrefStore(getActivity(), "USER_INFO").getString("S_USER_TOKEN", "");
                    // The token comes from the USER_INFO preferences, with an empty default. A
                    // count of 1 is sent whatever the field shows. On success the dialog is
                    // dismissed; on failure the server's error text is shown and the dialog stays
                    // open.
                    ApiRequests.addToShoppingcart(getActivity(), new HM_AddToShoppingcart(token, "" + product.getStoreID(), "" + product.getID(), productSpecId, 1), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object t) {
                            String cartId = (String) t;
                            dismissDialog(cartId);
                        }

                        protected void dismissDialog(String cartId) {
                            dismiss();
                        }

                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false, null);
                }
            }
        });
        quickBuyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same spec check as add to cart, so quick buy also stops with a toast when no
                // spec is selected.
                String productSpecId = "";
                for (BN_ProductSpec temp : specAdapter.getTs()) {
                    if (temp.isSelected()) {
                        productSpecId = "" + temp.getID();
                        break;
                    }
                }
                if (TextUtils.isEmpty(productSpecId)) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.first_select_spec));
                } else {
                    int typedCount;
                    try {
                        // Parses the field text itself instead of using quantity. Empty or
                        // unparsable text shows the minimum-count toast and sends no request.
                        typedCount = Integer.parseInt(numEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), R.string.min_buy_count_msg);
                        return;
                    }
                    // The count and token are copied into final locals so the nested request
                    // callbacks can read them after this method returns.
                    final int buyCount = typedCount;
                    final String token = new PrefStore(getActivity(), "USER_INFO").getString("S_USER_TOKEN", "");
                    // Quick buy sends the typed quantity, unlike add-to-cart. The request chain
                    // is: add the item, then confirm the order with the returned cart id to get the
                    // order confirmation data.
                    ApiRequests.addToShoppingcart(getActivity(), new HM_AddToShoppingcart(token, "" + product.getStoreID(), "" + product.getID(), productSpecId, buyCount), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object t) {
                            String cartId = (String) t;
                            updateCart(cartId);
                        }

                        protected void updateCart(String cartId) {
                            // Runs only after add to cart succeeds, and passes the cart id it
                            // returned. Its own failure shows the error text and keeps the dialog
                            // open.
                            ApiRequests.confirmOrder(getActivity(), new HM_UpdateShoppingcart(token, cartId), new HttpSubscriber(getActivity(), true) {
                                @Override
                                protected void _onNext(Object t) {
                                    //保存成功， 进行跳转
                                    BN_Shoppingcart_SureOrder checkOrder = (BN_Shoppingcart_SureOrder) t;
                                    openSureOrder(checkOrder);
                                }

                                protected void openSureOrder(BN_Shoppingcart_SureOrder checkOrder) {
                                    // Total passed on is salePrice × typed quantity; e.g. sale
                                    // price 12 with "3" typed gives 36. The quantity read at the
                                    // tap is used, so an edit made meanwhile does not change the
                                    // total.
                                    Intent i = AC_ContainFGBase.createIntent(getActivity(), FG_SureOrder.class.getName(), "", FG_SureOrder.createArguments(checkOrder,product.getSalePrice()*buyCount));
                                    startActivity(i);
                                    // Dismissed only after the order screen has been started, so
                                    // the dialog stays open while either request is pending.
                                    dismiss();
                                }

                                @Override
                                protected void _onError(BN_Exception ex) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                                }
                            }, false, null);
                        }

                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false, null);
                }
            }
        });
        // The two action buttons share the 18.0 radius value. The cart button pairs color_05 and
        // color_18 in its shape with color_18 text, while quick buy uses color_18 for both shape
        // colours with color_05 text.
        GradientDrawable shape3 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_18),
                1.0F,
                18.0F);
        shoppingCartView.setBackgroundDrawable(shape3);
        shoppingCartView.setTextColor(getResources().getColor(R.color.color_18));

        GradientDrawable shape3_2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_18),
                getResources().getColor(R.color.color_18),
                1.0F,
                18.0F);
        quickBuyView.setBackgroundDrawable(shape3_2);
        quickBuyView.setTextColor(getResources().getColor(R.color.color_05));

    }

    //接收到事件在UI线程中执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive event) {
        // Only the dismiss task id closes the dialog; any other ET_MasterLive task id is ignored
        // here.
        if (event.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS) {
            dismiss();
        }

    }
}
