/*
 * Shows the user's food shopping cart in a dialog and keeps it in step with the server. dialogView
 * inflates the layout, wires the clear and buy buttons and starts loadShoppingCart, whose reply
 * fills the adapter and calls refreshTotals to work out the count and price footer. Row actions
 * come in as EventBus events: changing a quantity or deleting an item calls the server and then
 * edits the adapter's list in place. Each change, and the buy button, first passes checkUserInfo,
 * which reads the saved company address. The fragment is registered on EventBus from onCreate
 * until onDismiss, and flag, from the arguments, goes into the query and every event it posts.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.chi.et.ET_FoodShoppingCartDialogSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_3;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车dialog_fragment
 */
public class FG_ShoppingCart_Dialog extends FG_Dialog_Base {

    /**
     * The adapter's list is the only local copy of the cart: refreshTotals reads it, and the event
     * handlers change its items or remove them.
     */
    protected ShoppingCartProductAdapter adapter;
    protected TextView totalPriceView, countView, emptyView, totalNormalPriceView;
    protected LinearLayout bottomPriceLayout;
    /**
     * Read from the "flag" argument in onCreate and sent with the cart query, the count-refresh
     * events and the preview event; it stays 0 if no arguments were given.
     */
    protected int flag;
    /**
     * The prompt that asks the user to complete their details; its cancel button closes it through
     * this field.
     */
    CustomDialog updateInfoDialog;

    /**
     * Returns only the argument Bundle, not a fragment, so the caller must set it as the
     * fragment's arguments for onCreate to read flag.
     */
    public static Bundle newInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so any earlier registration is
        // removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            flag = args.getInt("flag");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unregisters when the dialog closes, so events posted after that no longer reach this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected View dialogView() {
        // The adapter is created before loadShoppingCart runs below, because the reply's handler
        // fills it and refreshTotals reads from it.
        adapter = new ShoppingCartProductAdapter(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_shoppingcart_dialog, null);
        TextView clearView = (TextView) view.findViewById(R.id.tv_clear);
        ListView productView = (ListView) view.findViewById(R.id.lv_products);
        totalPriceView = (TextView) view.findViewById(R.id.tv_total_product_price);
        totalNormalPriceView = (TextView) view.findViewById(R.id.tv_total_product_normal_price);
        TextView buyView = (TextView) view.findViewById(R.id.tv_buy);
        FrameLayout countFrameView = (FrameLayout) view.findViewById(R.id.fl_shoppingcart);
        countView = (TextView) view.findViewById(R.id.tv_shoppingcart_count);
        bottomPriceLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_price);
        emptyView = (TextView) view.findViewById(R.id.tv_no_shoppingcart_data);
        productView.setAdapter(adapter);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read from the USER_INFO prefs on every click; the clear request
                // sends no flag, unlike the query.
                PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                String token = prefStore.getString("S_USER_TOKEN", "");
                HM_Token_3 hmToken = new HM_Token_3(token);
                ApiRequests.clearFoodShoppingcart(getActivity(), hmToken, new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onNext(Object object) {
                        BN_BaseObj baseObj = (BN_BaseObj) object;
                        handleResult(baseObj);
                    }

                    protected void handleResult(BN_BaseObj baseObj) {
                        // Clearing the cart asks other screens to refresh their cart count and
                        // then closes the dialog, without updating the local list.
                        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                        FG_ShoppingCart_Dialog.this.dismiss();
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        });
        buyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewFood();
            }
        });
        // The request runs while the view is still being built; the footer stays as inflated until
        // the reply reaches refreshTotals.
        loadShoppingCart();
        return view;
    }

    private void loadShoppingCart() {
        PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
        String token = prefStore.getString("S_USER_TOKEN", "");
        // The cart is requested with the token and this dialog's flag, so the reply depends on
        // which flag opened the dialog.
        HM_Token_3 hmToken = new HM_Token_3(token, flag);
        ApiRequests.queryFoodShoppingcart(getActivity(), hmToken, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object object) {
                List<BN_ShoppingcartFood> shoppingcartFoods = (List<BN_ShoppingcartFood>) object;
                handleResult(shoppingcartFoods);
            }

            protected void handleResult(List<BN_ShoppingcartFood> shoppingcartFoods) {
                adapter.setDatas(shoppingcartFoods);
                refreshTotals();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, null);
    }

    /**
     * Works out the item count, the amount to pay and the saving from the adapter's list, then
     * shows or hides the count badge, footer and empty view.
     */
    protected void refreshTotals() {
        List<BN_ShoppingcartFood> shoppingcartFoods = adapter.getTs();
        double total = 0;
        int shoppingcartFoodCount = 0;
        double totalSeconde = 0;
        for (BN_ShoppingcartFood shoppingcartFood : shoppingcartFoods) {
            // Items that are not online add nothing to the count or either total.
            if (shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_ONLINE) {
                shoppingcartFoodCount += shoppingcartFood.getCount();
                // total always uses the normal price and totalSeconde the discount price where
                // isDisc is 1. With price 10, discount price 8 and count 2, total becomes 20 and
                // totalSeconde 16, so the footer shows 16 to pay and a saving of 4.
                if (shoppingcartFood.getIsDisc() == 1) {
                    totalSeconde += shoppingcartFood.getDiscPrice() * shoppingcartFood.getCount();
                    total += shoppingcartFood.getPrice() * shoppingcartFood.getCount();
                } else {
                    totalSeconde += shoppingcartFood.getPrice() * shoppingcartFood.getCount();
                    total += shoppingcartFood.getPrice() * shoppingcartFood.getCount();
                }
            }
        }
        // The count of online units decides which is shown: with no online units the empty message
        // replaces the badge and the price footer, even if offline items are still listed.
        if (shoppingcartFoodCount == 0) {
            countView.setVisibility(View.GONE);
            bottomPriceLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            bottomPriceLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            countView.setVisibility(View.VISIBLE);
            // Builds the badge background in code, a rectangle filled and outlined in color_06,
            // instead of setting it in the layout.
            GradientDrawable backgroundDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0f, 10f);
            countView.setBackgroundDrawable(backgroundDrawable);
            countView.setText(String.valueOf(shoppingcartFoodCount));
        }
        // Both prices are set even when the footer is hidden, so an empty cart formats 0.
        totalPriceView.setText(PriceFormatter.formatPrice(totalSeconde));
        totalNormalPriceView.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(total - totalSeconde)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic eventSpecial) {
        // Only this task id recalculates the footer from the current list; other home-page events
        // are ignored here.
        if (eventSpecial.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT) {
            refreshTotals();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodShoppingCartDialogSpecialLogic eventSpecial) {
        // Sent by a row's add or reduce button; the server changes the quantity by one, and the
        // reply's count replaces the local one.
        if (eventSpecial.taskId == ET_FoodShoppingCartDialogSpecialLogic.TASKID_MODIFY_SHOPPINGCART_COUNT) {
            PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
            String token = prefStore.getString("S_USER_TOKEN", "");
            // Without complete user details the prompt is shown and no request is sent, so the
            // quantity stays unchanged.
            if (checkUserInfo()) {
                final HM_AddShoppingcart hmAddShoppingcart = new HM_AddShoppingcart();
                final BN_ShoppingcartFood shoppingcartFood = eventSpecial.shoppingcartFood;
                hmAddShoppingcart.setUserToken(token);
                if (eventSpecial.add) {
                    // The change is sent as the string "1" or "-1", a step relative to the
                    // server's current count, not an absolute quantity.
                    hmAddShoppingcart.setAddCount(String.valueOf(1));
                } else {
                    hmAddShoppingcart.setAddCount(String.valueOf(-1));
                }
                hmAddShoppingcart.setCartID(String.valueOf(shoppingcartFood.getCartID()));
                ApiRequests.updateFoodShoppingcart(getActivity(), hmAddShoppingcart, new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onNext(Object object) {
                        BN_ShoppingcartFood updatedFood = (BN_ShoppingcartFood) object;
                        handleResult(updatedFood);
                    }

                    protected void handleResult(BN_ShoppingcartFood updatedFood) {
                        // The matching item is found by cart ID and changed in place; if the reply
                        // arrives after the list has been reloaded without that ID, nothing
                        // changes locally.
                        List<BN_ShoppingcartFood> foods = adapter.getTs();
                        for (BN_ShoppingcartFood food : foods) {
                            if (food.getCartID() == shoppingcartFood.getCartID()) {
                                food.setCount(updatedFood.getCount());
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Posts the count refresh with this dialog's flag so that listeners can
                        // tell which cart changed.
                        ET_HomePageDataSpecailLogic countEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                        countEvent.flag = flag;
                        EventBus.getDefault().post(countEvent);
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        } else if (eventSpecial.taskId == ET_FoodShoppingCartDialogSpecialLogic.TASKID_DELETE_PRODUCT) {
            // Deletion also needs complete user details first, like a quantity change.
            if (checkUserInfo()) {
                final BN_ShoppingcartFood shoppingcartFood = eventSpecial.shoppingcartFood;
                PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                String token = prefStore.getString("S_USER_TOKEN", "");
                HM_AddShoppingcart hmDeleteCartFood = new HM_AddShoppingcart();
                hmDeleteCartFood.setUserToken(token);
                hmDeleteCartFood.setCartID(String.valueOf(shoppingcartFood.getCartID()));
                ApiRequests.deleteFoodShoppingcart(getActivity(), hmDeleteCartFood, new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onNext(Object object) {
                        BN_BaseObj baseObj = (BN_BaseObj) object;
                        handleResult(baseObj);
                    }

                    protected void handleResult(BN_BaseObj baseObj) {
                        // Removing inside the for-each loop is only allowed because break ends the
                        // loop at once; going on would make the iterator throw.
                        List<BN_ShoppingcartFood> foods = adapter.getTs();
                        for (BN_ShoppingcartFood food : foods) {
                            if (food.getCartID() == shoppingcartFood.getCartID()) {
                                foods.remove(food);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        ET_HomePageDataSpecailLogic countEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                        countEvent.flag = flag;
                        EventBus.getDefault().post(countEvent);
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        }
    }

    /**
     * Returns true only if a company address is saved and it has a mobile, a real name, a sex and
     * a DCID other than 0; otherwise it shows the prompt and returns false.
     */
    protected boolean checkUserInfo() {
        BN_CompanyAddress companyAddress = getCompanyAddress();
        if (companyAddress == null || TextUtils.isEmpty(companyAddress.getMobile()) || TextUtils.isEmpty(companyAddress.getReaName()) || TextUtils.isEmpty(companyAddress.getSex()) || companyAddress.getDCID() == 0) {
            String message = getResources().getString(R.string.update_user_info_hint);
            updateInfoDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, message, getResources().getString(R.string.cancel), getResources().getString(R.string.update_user_info_hint_2), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateInfoDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button opens the company-info screen and leaves the prompt open.
                    Intent infoIntent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyInfo.class.getName(), "");
                    startActivity(infoIntent);
                }
            });
            updateInfoDialog.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null when nothing is saved under COMPANY_ADDRESS; otherwise Gson parses the stored
     * JSON, and malformed JSON makes fromJson throw.
     */
    protected BN_CompanyAddress getCompanyAddress() {
        PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
        String companyAddressStr = prefStore.getString("COMPANY_ADDRESS", "");
        if (!TextUtils.isEmpty(companyAddressStr)) {
            Gson gson = new Gson();
            return gson.fromJson(companyAddressStr, BN_CompanyAddress.class);
        }
        return null;
    }

    protected void previewFood() {
        // The preview event is only posted once the user details pass the check; the dialog stays
        // open, and whatever receives the event handles the preview.
        if (checkUserInfo()) {
            ET_HomePageDataSpecailLogic eventSpecail = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_TO_PREVIEW);
            eventSpecail.flag = flag;
            EventBus.getDefault().post(eventSpecail);
        }
    }
}
