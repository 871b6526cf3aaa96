/*
 * A screen for rating and commenting on each dish of one food order, which arrives as a
 * Serializable through newArguments. The header's custom text acts as the submit button: it checks
 * that every dish has a comment, builds one evaluation item per dish and submits them together. On
 * success, it posts a refresh-order event for this order and closes. Adding photos is done per
 * item: an event records the item position and opens the chooser, and a successful upload appends
 * the image address to that item.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_PhotoSelectBase;
import com.brilano.dongchidi.activity.chi.order.food.adapter.FoodEvaluateAdapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.et.ET_FoodOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSendEvaluateSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.bean.chi.hm.HM_Evaluate;
import com.brilano.dongchidi.bean.chi.hm.HM_EvaluateItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有菜品评论界面
 */

public class FG_SendFoodEvaluate extends FG_PhotoSelectBase{
    @BindView(R.id.lv_evaluate)
    ListView lvEvaluate;
    /**
     * Read from the arguments in initViews. Its dish list fills the adapter, and its ID is used as
     * the scheme of every submitted item.
     */
    protected BN_FoodOrderDetail orderDetail;
    protected FoodEvaluateAdapter evaluateAdapter;

    /**
     * The "foodOrderDetail" key must match the one initViews reads back.
     */
    public static Bundle newArguments(BN_FoodOrderDetail orderDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("foodOrderDetail", orderDetail);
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
        View contentView = bindView(R.layout.fg_send_evaluate, container);
        contentView = super.addChildView(contentView,getResources().getString(R.string.send_evaluate));
        initViews();
        return contentView;
    }

    private void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderDetail = (BN_FoodOrderDetail) bundle.getSerializable("foodOrderDetail");
        }
        // Turns the header's custom text into a submit button, and taps on it arrive at
        // onCustomTextEvent.
        mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.submit));
        evaluateAdapter = new FoodEvaluateAdapter(getActivity());
        lvEvaluate.setAdapter(evaluateAdapter);
        // This reads orderDetail, so the fragment has to be started with the Bundle built by
        // newArguments.
        evaluateAdapter.setDatas(orderDetail.getDetails());
    }

    /**
     * Submits only when every dish has a non-empty comment. A single empty one shows the hint and
     * sends nothing.
     */
    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        List<BN_OrderFoodInfo> orderFoodInfos=evaluateAdapter.getTs();
        boolean containEmptyComment=false;
        for (BN_OrderFoodInfo orderFoodInfo:orderFoodInfos){
            if(TextUtils.isEmpty(orderFoodInfo.getEvluateContent())){
                containEmptyComment=true;
                break;
            }
        }
        //1.有一个评价为空就提示
        if(containEmptyComment){
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.evluate_hint));
        }else{
            List<HM_EvaluateItem> items = new ArrayList<>();
            for (BN_OrderFoodInfo orderFoodInfo:orderFoodInfos){
                HM_EvaluateItem hm_evaluateItem=new HM_EvaluateItem();
                hm_evaluateItem.setContent(orderFoodInfo.getEvluateContent());
                hm_evaluateItem.setScheme(orderDetail.getID());
                hm_evaluateItem.setCook(orderFoodInfo.getCookID());
                hm_evaluateItem.setFood(orderFoodInfo.getFoodID());
                // The dish rating goes to level and the cook rating goes to star.
                hm_evaluateItem.setLevel(orderFoodInfo.getFoodEvluate());
                hm_evaluateItem.setStar(orderFoodInfo.getCookEvluate());
                // Joins the image addresses and then drops the trailing comma. For example,
                // ["a","b"] builds "a,b," and becomes "a,b", while an empty list stays empty and
                // is sent that way.
                String pictures="";
                for (String uploadImg : orderFoodInfo.getUploadimgs()) {
                    pictures += uploadImg + ",";
                }
                if (!TextUtils.isEmpty(pictures)) {
                    pictures = pictures.substring(0, pictures.length() - 1);
                }
                hm_evaluateItem.setPicture(pictures);//xxx,xxx,xxx （中间逗号隔开）
                items.add(hm_evaluateItem);
            }

            //提交评论
            HM_Evaluate hm_evaluate=new HM_Evaluate();
            hm_evaluate.setScheme(orderDetail.getID());
            hm_evaluate.setItems(items);
            // The request is tied to mLifeCycleEvents like the other calls in this screen, and a
            // failure only shows a toast while the screen stays open.
            FoodApi.submitEvaluate(getActivity(), hm_evaluate, new HttpSubscriber(getActivity(), true) {
                @Override
                protected void _onNext(Object o) {
                    onEvaluateSubmitted((BN_BaseObj) o);
                }

                protected void onEvaluateSubmitted(BN_BaseObj obj) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), FG_SendFoodEvaluate.this.getResources().getString(R.string.evluate_success));
                    //刷新订单详情
                    ET_FoodOrderSpecialLogic et_foodOrderSpecialLogic = new ET_FoodOrderSpecialLogic(ET_FoodOrderSpecialLogic.TASKID_REFRESH_ORDER);
                    // The order ID is sent as a String, so FG_OrderFoodList can fetch the detail
                    // and patch the matching row.
                    et_foodOrderSpecialLogic.orderId = orderDetail.getID() + "";
                    EventBus.getDefault().post(et_foodOrderSpecialLogic);
                    // Closes the screen only after the event has been posted.
                    FG_SendFoodEvaluate.this.finishActivity();
                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    /***************图片选择相关 start**********************/
    protected int currentPosition;
    /**
     * Records which dish asked for a photo before opening the chooser. addUploadedImage later
     * reads that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_FoodSendEvaluateSpecialLogic specialLogic) {
        if (specialLogic.taskId== ET_FoodSendEvaluateSpecialLogic.TASKID_ADD_UPLAOD_IMG) {
            currentPosition=specialLogic.position;
            showPhotoChooser();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.debug(cropperPath + "\n" + photoPath);
        // Any request code with RESULT_OK uploads cropperPath. A failed upload shows its error
        // as a toast.
        if (resultCode== Activity.RESULT_OK){
            //上传
            ApiRequests.uploadFile(getActivity(), cropperPath, new HttpSubscriber(getActivity(),true) {
                @Override
                protected void _onNext(Object o) {
                    onUploaded((String) o);
                }

                protected void onUploaded(String url) {
                    // Strips a single leading slash before adding the resource domain, so
                    // "/img/a.jpg" becomes domian_res_api followed by "img/a.jpg".
                    if (url.startsWith("/")) {
                        url = url.substring(1, url.length());
                    }
                    String fileUrl = FG_SendFoodEvaluate.this.getResources().getString(R.string.domian_res_api) + url;
                    addUploadedImage(fileUrl);
                }

                @Override
                protected void _onError(BN_Exception error) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * Appends the address to the dish at currentPosition, which is the one from the most recent
     * add-image event, and redraws the list so the new picture appears.
     */
    private void addUploadedImage(String url) {
        evaluateAdapter.getTs().get(currentPosition).getUploadimgs().add(url);
        evaluateAdapter.notifyDataSetChanged();
    }
    /***************图片选择相关 end**********************/
}
