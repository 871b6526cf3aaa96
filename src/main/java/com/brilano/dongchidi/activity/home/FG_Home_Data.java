/*
 * A home-page fragment with no visible UI of its own that works through EventBus: other code posts
 * ET_HomePageDataSpecailLogic events, and onEventMainThread picks a branch by taskId and sends the
 * matching HTTP request. Cart changes and the sold-out feedback flow both end by posting
 * TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT. The handler in this class answers that event by
 * re-querying the cart and posting the totals as TASKID_FETCH_FOOD_SHOPPING_COUNT. onCreateView
 * posts TASKID_LAUNCH_PIC, whose branch stores the first op's cover and JSON in the "VERSION"
 * preferences and downloads the cover. The dialog methods share saleOutDialog, and every request
 * is tied to mLifeCycleEvents.
 */
package com.brilano.dongchidi.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.devDownload.DLFileInfo;
import com.common.android.library_common.devDownload.DownloadCache;
import com.common.android.library_common.devDownload.DownloadScheduler;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodSureOrder;
import com.brilano.dongchidi.bean.chi.et.ET_FoodShoppingCartSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.chi.food.BN_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.chi.food.HM_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_3;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明 : 这里做一些首页所需数据获取的请求
 */

public class FG_Home_Data extends FG_SugarbeanBase {
    /**
     * Holds the dialog shown last, first the sold-out prompt and then the feedback dialog that
     * replaces it. The click listeners read this field when clicked, so each one dismisses
     * whatever was stored last.
     */
    CustomDialog saleOutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event-bus use is switched on here so that onEventMainThread can receive events,
        // including the one posted from onCreateView.
        setNeedEventBus(true);
    }

    @Override
    protected void masterHb() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created but then hidden, and the returned view is the bound
        // fg_home_data layout after addChildView.
        View createdView = super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_home_data, container);
        view = addChildView(view, "");
        createdView.setVisibility(View.GONE);
        // Starts the launch-picture fetch by posting an event rather than calling directly, so it
        // runs in the same main-thread handler branch as the other tasks.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_LAUNCH_PIC));
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_HomePageDataSpecailLogic event) {
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT) {
            // getUserInfo() runs before ISLOGIN is tested, as in the other login-gated branch
            // below; when not logged in this branch does nothing at all.
            getUserInfo();
            if (ISLOGIN) {
                ApiRequests.queryFoodShoppingcart(
                        getActivity(),
                        new HM_Token_3(TOKEN, event.flag),
                        new HttpSubscriber<List<BN_ShoppingcartFood>>(getActivity()) {
                            @Override
                            protected void _onNext(List<BN_ShoppingcartFood> data) {
                                handleCartList(data);
                            }

                            // totalCount adds every item's count, even offline or zero-stock
                            // items, but both prices add only items with state PRODUCT_ONLINE and
                            // getFoodCount() > 0. totalPrice always uses getPrice(), while
                            // totalSalPrice uses getDiscPrice() when getIsDisc() == 1. Example: an
                            // online item with count 2, price 10, discPrice 8 and isDisc 1 adds 2,
                            // 20 and 16; an offline item with count 3 adds only 3 to totalCount. A
                            // null or empty list posts zeros.
                            protected void handleCartList(List<BN_ShoppingcartFood> cartList) {
                                int totalCount = 0;
                                double totalPrice = 0;
                                double totalSalPrice = 0;
                                if (cartList != null && cartList.size() > 0) {
                                    for (BN_ShoppingcartFood cartFood : cartList) {
                                        totalCount = totalCount + cartFood.getCount();
                                        if (cartFood.getState() == BN_ShoppingcartFood.PRODUCT_ONLINE && cartFood.getFoodCount() > 0) {
                                            if (cartFood.getIsDisc() == 1) {
                                                totalPrice = totalPrice + cartFood.getPrice() * cartFood.getCount();
                                                totalSalPrice = totalSalPrice + cartFood.getDiscPrice() * cartFood.getCount();
                                            } else {
                                                totalPrice = totalPrice + cartFood.getPrice() * cartFood.getCount();
                                                totalSalPrice = totalSalPrice + cartFood.getPrice() * cartFood.getCount();
                                            }
                                        }
                                    }
                                }
                                ET_HomePageDataSpecailLogic countEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_FOOD_SHOPPING_COUNT);
                                countEvent.totalCount = totalCount;
                                countEvent.totalPrice = totalPrice;
                                countEvent.totalSalPrice = totalSalPrice;
                                // The request's flag is copied back so receivers can match these
                                // totals to the request that asked for them.
                                countEvent.flag = event.flag;
                                org.greenrobot.eventbus.EventBus.getDefault().post(countEvent);
                            }

                            @Override
                            protected void _onError(BN_Exception exception) {
                                // On error no count event is posted, so listeners keep their
                                // previous totals.
                                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
            }
        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_MESSAGE_LIST
                || event.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO
                || event.taskId == ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN) {
            // nothing to do for these tasks here
        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FOOD_LIKE_DIALOG) {
            // foodId stays a string here and is parsed only if the user confirms in the dialog.
            showSaleOutDialog(event.foodId);
        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART) {
            addFoodToCart(event.food, event.add, event.flag);
        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_FOOD_TO_PREVIEW) {
            getUserInfo();
            if (ISLOGIN) {
                // The preview request carries the token and the event's flag. On success the
                // returned order and the same flag are passed to FG_FoodSureOrder; a user who is
                // not logged in is sent to toLogin() instead.
                HM_PreviewFoodOrder previewFoodOrder = new HM_PreviewFoodOrder();
                previewFoodOrder.setUserToken(TOKEN);
                previewFoodOrder.Flag = event.flag;
                ApiRequests.previewFoodShoppingcart(getActivity(), previewFoodOrder, new HttpSubscriber<BN_PreviewFoodOrder>(getActivity(), true) {
                    @Override
                    protected void _onNext(BN_PreviewFoodOrder data) {
                        handlePreviewOrder(data);
                    }

                    protected void handlePreviewOrder(BN_PreviewFoodOrder order) {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_FoodSureOrder.class.getName(), "", FG_FoodSureOrder.newArguments(order, event.flag));
                        startActivity(intent);
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {
                        // On failure a refresh event goes to the shopping-cart listeners before
                        // the error text is shown.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ET_FoodShoppingCartSpecialLogic(ET_FoodShoppingCartSpecialLogic.TASKID_REFRESH));
                        ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
            } else {
                toLogin();
            }
        } else if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_LAUNCH_PIC) {
            FoodApi.getOpByType(getActivity(), 301, new HttpSubscriber<BN_OpBody>(getActivity()) {
                @Override
                protected void _onNext(BN_OpBody data) {
                    handleLaunchPic(data);
                }

                protected void handleLaunchPic(BN_OpBody data) {
                    // Only the first op in the list is used. A null or empty list overwrites both
                    // preference keys with empty strings, so an earlier launch picture is no
                    // longer stored.
                    List<BN_Op> msgs = data.getValue();
                    if (msgs != null && msgs.size() > 0) {
                        BN_Op msg = msgs.get(0);
                        if (!TextUtils.isEmpty(msg.getCover())) {
                            // The download starts only for a non-empty cover, but both preferences
                            // are written either way, so bootContent can hold an op whose PreUrl
                            // is empty.
                            downloadFile(msg.getCover(), "jpg");
                        }
                        PrefStore prefStore = new PrefStore(getActivity(), "VERSION");

                        // The whole op is serialized with Gson so it can be stored as one string
                        // under bootContent.
                        String json = new Gson().toJson(msg);
                        prefStore.put("PreUrl", (Object) msg.getCover());
                        prefStore.put("bootContent", (Object) json);
                    } else {
                        PrefStore prefStore = new PrefStore(getActivity(), "VERSION");
                        prefStore.put("PreUrl", (Object) "");
                        prefStore.put("bootContent", (Object) "");
                    }
                }

                // Errors are ignored, leaving the stored preferences as they were.
                @Override
                protected void _onError(BN_Exception exception) {

                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * The name is the hex form of the URL's String.hashCode() plus "." and the format, so the same
     * URL always maps to the same file name. Example: a URL whose hashCode is -1 gives
     * "ffffffff.jpg".
     */
    public String buildFileKey(String url, String format) {
        return Integer.toHexString(url.hashCode()) + "." + format;
    }

    private void downloadFile(String url, String format) {
        DownloadCache.prepare(getActivity());
        DLFileInfo dlFile = new DLFileInfo();
        dlFile.setDirectory(DownloadCache.downloadDir);
        dlFile.setUrl(url);
        dlFile.setExtension(format);
        dlFile.setFileName(buildFileKey(url, format));
        AppLogger.debug("Add DL File() --> = " + dlFile.getFileName() + dlFile.getExtension());
        // The scheduler reports one of three outcomes: the task was added, the task already
        // exists, or the task list is full. Each callback shows a short toast.
        DownloadScheduler.addTask(getActivity(), dlFile, new DownloadScheduler.DownloadListener() {

            @Override
            public void onTaskAdded(int mode, String param) {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTaskExists(int mode, String param) {
                Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTaskListFull(int mode, String param) {
                Toast.makeText(getActivity(), "任务列表已满", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cancel only dismisses the dialog. Confirm sends feedback with foodId run through
     * Integer.parseInt, which throws NumberFormatException unless foodId is a decimal integer
     * string.
     */
    protected void showSaleOutDialog(final String foodId) {
        String saleOutMsg = getResources().getString(R.string.sale_out_msg);
        saleOutDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, saleOutMsg, getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleOutDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodApi.submitFoodFeedback(getActivity(), new HM_Food(Integer.parseInt(foodId)), new HttpSubscriber<BN_BaseObj>(getActivity(), true) {
                    @Override
                    protected void _onNext(BN_BaseObj data) {
                        // Success and failure both lead to the same follow-up dialog, so the user
                        // sees one outcome either way.
                        showSaleOutFeedbackDialog();
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {
                        showSaleOutFeedbackDialog();
                    }
                }, false, mLifeCycleEvents);
            }
        });
        saleOutDialog.show();
    }

    /**
     * Dismisses the sold-out prompt if it is still showing, then stores a dialog with a single
     * button in the same field. That button posts a cart-count refresh without setting flag.
     */
    protected void showSaleOutFeedbackDialog() {
        if (saleOutDialog != null && saleOutDialog.isShowing()) {
            saleOutDialog.dismiss();
        }
        String feedbackMsg = getResources().getString(R.string.sale_out_feedback_msg);
        saleOutDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, feedbackMsg, null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleOutDialog.dismiss();
                org.greenrobot.eventbus.EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
            }
        });
        saleOutDialog.show();
    }

    /**
     * With zero or one spec the change is sent directly: specId is "0" when there are no specs, or
     * the single spec's id, and the spec name is empty. With several specs nothing is sent;
     * removing shows a hint, and adding does nothing here. Example: a food with one spec S and
     * needAddCount true calls updateCartCount(true, food, S.getSpecID(), "", flag).
     */
    protected void addFoodToCart(BN_Food food, boolean needAddCount, int flag) {
        List<BN_FoodSpec> specs = food.getSpec();
        if (specs == null || specs.size() <= 1) {
            String specId = "0";
            final String specName = "";
            if (specs != null && specs.size() == 1) {
                specId = specs.get(0).getSpecID();
            }
            updateCartCount(needAddCount, food, specId, specName, flag);
        } else {
            if (!needAddCount) {
                ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.mulit_spec_delete_hint));
            }
        }
    }

    protected void updateCartCount(boolean add, BN_Food food, String specId, String specName, final int flag) {
        HM_AddShoppingcart addCart = new HM_AddShoppingcart();
        addCart.setUserToken(TOKEN);
        // Count is the new absolute quantity, derived from the food's current cart count, and
        // AddCount is the signed change. Example: cartCount 3 with add false sends Count "2" and
        // AddCount "-1".
        addCart.setCount(String.valueOf(add ? food.getCartCount() + 1 : food.getCartCount() - 1));
        addCart.setFoodID(String.valueOf(food.getID()));
        addCart.setSpecID(specId);
        addCart.setSpecName(specName);
        addCart.setAddCount(String.valueOf(add ? 1 : -1));
        ApiRequests.addFoodShoppingcart(getActivity(), addCart, new HttpSubscriber<BN_ShoppingcartFood>(getActivity(), true) {
            @Override
            protected void _onNext(BN_ShoppingcartFood data) {
                onCartUpdated(data);
            }

            // Success posts a count refresh carrying the same flag, which sends control back into
            // the re-query branch of onEventMainThread.
            protected void onCartUpdated(BN_ShoppingcartFood food) {
                ET_HomePageDataSpecailLogic cartEvent = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                cartEvent.flag = flag;
                org.greenrobot.eventbus.EventBus.getDefault().post(cartEvent);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // On error no refresh is posted, so the displayed count stays as it was.
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
