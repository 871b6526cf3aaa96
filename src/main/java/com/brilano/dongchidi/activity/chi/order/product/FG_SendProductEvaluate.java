/*
 * Runs the screen where the user reviews every product of one order, gives the whole order a 1–5
 * star score, attaches photos per product and submits it all. The order comes in through the
 * arguments built by createArguments, and its products fill a ProductEvaluateAdapter whose rows
 * write text, level and photo URLs straight into the shared product objects. Rows ask for photo
 * changes by posting EventBus events; for an add, the fragment remembers the row, calls
 * showPhotoChooser, uploads the chosen file in onActivityResult and appends the returned URL to
 * that row's product. Submitting checks every product has text, builds one HM_Evlaute_Chi request,
 * and on success posts a refresh event and closes.
 */
package com.brilano.dongchidi.activity.chi.order.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_PhotoSelectBase;
import com.brilano.dongchidi.activity.chi.order.product.adapter.ProductEvaluateAdapter;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSendEvaluateSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Evlaute_Chi;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.hedgehog.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品评论
 */
public class FG_SendProductEvaluate extends FG_PhotoSelectBase {
    /**
     * These three view fields are assigned by FG_SendProductEvaluate_ViewBinding from the inflated
     * layout and set back to null on unbind.
     */
    @BindView(R.id.lv_evaluate)
    ListView lvEvaluate;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.tv_rating_value)
    TextView tv_rating_value;

    protected ProductEvaluateAdapter adapter;
    /**
     * Index of the product row that last asked to add a photo; the upload finishes later in
     * onActivityResult, and addUploadImage uses this index to pick which product gets the URL.
     */
    protected int selectedPosition;
    protected BN_OrderBody orderBody;
    /**
     * Order-level score sent as the request's star value; it starts at 5 to match the rating bar's
     * initial state and is changed only by the rating listener.
     */
    int starRating = 5;

    /**
     * Stores the order under the key "orderBody", the same key initViews reads back, so the
     * returned bundle must be set as this fragment's arguments.
     */
    public static Bundle createArguments(BN_OrderBody orderBody) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBody", orderBody);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_send_product_evaluate, container), getResources().getString(R.string.send_evaluate));
        // Must run after the layout is bound, because it uses lvEvaluate and both rating views.
        initViews();
        return view;
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderBody = (BN_OrderBody) bundle.getSerializable("orderBody");
        }
        // The header's custom text is styled and labelled as the submit action, whose tap is
        // handled by onCustomTextEvent.
        mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.submit));

        adapter = new ProductEvaluateAdapter(getActivity());
        lvEvaluate.setAdapter(adapter);

        // The rows edit these product objects, and onCustomTextEvent later reads the text, level
        // and photo list back through adapter.getTs().
        List<BN_ShoppingProduct> products = orderBody.getDetail();
        adapter.setDatas(products);

        //评分对象
        rating_index.setStar(5);
        tv_rating_value.setText(getResources().getString(R.string.evaluate_value_5));
        // The float is cut to an int for starRating, so 4.0 gives 4; the label changes only for
        // exactly 1 to 5, so 3.5 would set starRating to 3 and keep the previous label.
        rating_index.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starRating = (int) ratingCount;
                if (ratingCount == 1) {
                    tv_rating_value.setText(getResources().getString(R.string.evaluate_value_1));
                } else if (ratingCount == 2) {
                    tv_rating_value.setText(getResources().getString(R.string.evaluate_value_2));
                } else if (ratingCount == 3) {
                    tv_rating_value.setText(getResources().getString(R.string.evaluate_value_3));
                } else if (ratingCount == 4) {
                    tv_rating_value.setText(getResources().getString(R.string.evaluate_value_4));
                } else if (ratingCount == 5) {
                    tv_rating_value.setText(getResources().getString(R.string.evaluate_value_5));
                }
            }
        });
    }

    /**
     * 提交评价
     */
    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // Submission is blocked if any product's text is null or empty: one toast is shown, the
        // loop stops at the first such product, and no request is sent.
        List<BN_ShoppingProduct> products = adapter.getTs();
        boolean evaluateEmpty = false;
        for (BN_ShoppingProduct product : products) {
            if (TextUtils.isEmpty(product.getEvaluteContent())) {
                evaluateEmpty = true;
                break;
            }
        }
        if (evaluateEmpty) {
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.evluate_hint));
            return;
        }
        // One item per product, in list order, carrying its text, its level and its product ID as
        // the goods value.
        List<HM_Evlaute_Chi.ItemsBean> list = new ArrayList<>();
        for (BN_ShoppingProduct product : products) {
            HM_Evlaute_Chi.ItemsBean itemsBean = new HM_Evlaute_Chi.ItemsBean();
            itemsBean.setContent(product.getEvaluteContent());
            itemsBean.setLevel(product.getProductLvel());
            itemsBean.setGoods(product.getProductID());
            // Joins the product's photo URLs with commas and trims the trailing one, so ["a", "b"]
            // becomes "a,b," and then "a,b"; a product with no photos sends an empty string.
            String imgPath = "";
            for (String img : product.getUploadImgs()) {
                imgPath += img + ",";
            }
            if (!TextUtils.isEmpty(imgPath)) {
                imgPath = imgPath.substring(0, imgPath.length() - 1);
            }
            itemsBean.setPicture(imgPath);
            list.add(itemsBean);
        }
        HM_Evlaute_Chi evlaute_chi = new HM_Evlaute_Chi();
        evlaute_chi.setOrder(orderBody.getID());
        // Order ID and store ID come from the order passed in, and the star count from the rating
        // bar.
        evlaute_chi.setStar(starRating);
        evlaute_chi.setStore(orderBody.getStoreID());
        evlaute_chi.setItems(list);
        FoodApi.submitChiEvaluate(getActivity(), evlaute_chi, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                onEvaluateSubmitted((BN_BaseObj) t);
            }

            protected void onEvaluateSubmitted(BN_BaseObj result) {
                ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.evluate_success));
                // The refresh event carries the order ID as a string so subscribers can tell which
                // order changed; the activity is finished only after the event is posted.
                ET_OrderSpecialLogic event = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
                event.orderId = orderBody.getID() + "";
                EventBus.getDefault().post(event);
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception baseException) {
                // On failure only the server's error text is shown; the screen stays open with all
                // input kept, so the user can submit again.
                ToastUtil.showToast(CommonApplication.getAppContext(), baseException.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodSendEvaluateSpecialLogic specialLogic) {
        // Both events come from product rows and carry the row's position in the list.
        if (specialLogic.taskId == ET_FoodSendEvaluateSpecialLogic.TASKID_ADD_UPLAOD_IMG) {
            //添加评论图片
            selectedPosition = specialLogic.position;
            showPhotoChooser();

        } else if (specialLogic.taskId == ET_FoodSendEvaluateSpecialLogic.TASKID_DELETE_UPLOAD_IMG) {
            //删除评论图片
            int position = specialLogic.position;
            String imgPath = specialLogic.uploadImg;
            // List.remove with a String removes only the first matching URL, so if the same URL
            // was added twice, one copy stays.
            BN_ShoppingProduct product = adapter.getTs().get(position);
            product.getUploadImgs().remove(imgPath);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取返回图片上传的URL
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(cropperPath + "\n" + photoPath);
        // Only a RESULT_OK result starts an upload, and the file sent is the cropped image at
        // cropperPath.
        if (resultCode == Activity.RESULT_OK) {
            ApiRequests.uploadFileWithText(getActivity(), ACCOUNT_NAME, cropperPath, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object t) {
                    onImageUrlReady((String) t);
                }

                protected void onImageUrlReady(String result) {
                    String resApi = getResources().getString(R.string.domian_res_api);
                    // A leading slash is removed before the path is appended to the resource
                    // prefix, so "/img/a.jpg" is appended as "img/a.jpg".
                    if (result.startsWith("/")) {
                        result = result.substring(1, result.length());
                    }
                    String imgUrl = resApi + result;
                    addUploadImage(imgUrl);
                }

                @Override
                protected void _onError(BN_Exception baseException) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), baseException.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * 添加评论图片
     */
    private void addUploadImage(String imgUrl) {
        // Appends to the product at selectedPosition and redraws the list, so that row's grid is
        // rebuilt with the new photo and, once the product holds six, without its add cell.
        adapter.getTs().get(selectedPosition).getUploadImgs().add(imgUrl);
        adapter.notifyDataSetChanged();
    }

}
