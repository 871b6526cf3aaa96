/*
 * Shows an order's eat code as an encoded image and as spaced text, both built from the foodCode
 * argument. It then polls the order detail. Each response that is not STATUS_COMPLETE keeps the
 * code visible and schedules another request one second later through the handler. A complete
 * response switches to the hint layout and posts a refresh-order event. onDestroyView removes any
 * pending poll message.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.google.zxing.WriterException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.chi.et.ET_FoodOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.customview.ChangeTextViewSpace;
import com.brilano.dongchidi.utils.CodeBitmapUtil;

import org.greenrobot.eventbus.EventBus;

public class FG_FoodEatCode extends FG_SugarbeanBase {
    @BindView(R.id.tv_code)
    ChangeTextViewSpace tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_code_hint)
    LinearLayout llCodeHint;

    /**
     * Both values come from the arguments in loadArguments. orderId has to be set before the first
     * loadOrderStatus, which sends it in the request.
     */
    protected String foodCode;
    protected String orderId;

    /**
     * The keys must match the ones read in loadArguments. A null value here leaves the matching
     * field null.
     */
    public static Bundle newArguments(String foodCode, String orderId) {
        Bundle args = new Bundle();
        args.putString("foodCode", foodCode);
        args.putString("orderId", orderId);
        return args;
    }

    // Polls the order status once per second until the code has been used
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled. This is the code posted after an incomplete poll and
            // removed in onDestroyView; other messages are ignored.
            switch (msg.what) {
                case 1:
                    loadOrderStatus();
                    break;
            }
        }
    };

    private void loadOrderStatus() {
        ApiRequests.fetchFoodOrderDetail(getActivity(), new HM_FoodOrder(TOKEN, orderId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The result is cast to BN_FoodOrderDetail, so the request must deliver that type.
                onDetailLoaded((BN_FoodOrderDetail) o);
            }

            protected void onDetailLoaded(BN_FoodOrderDetail order) {
                // Any other state schedules the next request in 1000 ms. For example, if an order
                // completes 3.5 s after the first request, polls go out at about 0, 1, 2, 3 and 4
                // s plus network time, and the fifth sees it complete.
                if(order.getState()==BN_FoodOrderDetail.STATUS_COMPLETE){
                    showCodeState(true);
                }else {
                    showCodeState(false);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }

            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure only a toast is shown and no message is scheduled, so polling stops
                // until the view is created again.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound before loadArguments runs, because loadArguments writes to ivCode
        // and tvCode.
        View v = addChildView(bindView(R.layout.fg_order_eat_code, container), getResources().getString(R.string.food_eat_code));
        // Arguments load before the first poll so that orderId is ready for the request.
        loadArguments();
        loadOrderStatus();
        return v;
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            foodCode = bundle.getString("foodCode");
            orderId = bundle.getString("orderId");
        }
        // With an empty or missing foodCode, neither the image nor the text is set.
        if (!TextUtils.isEmpty(foodCode)) {
            Bitmap bitmap;
            try {
                // The width is the screen width less 40 dp and the height is 100 dp. For example,
                // if the screen is 1080 px and dpToPx(40) returns 120, the bitmap is 960 px wide.
                int _300 = ScreenUtil.getScreenWidth((Context) getActivity()) - ScreenUtil.dpToPx(getActivity(), 40);
                bitmap = CodeBitmapUtil.encodeAsBitmap(foodCode,
                        _300, ScreenUtil.dpToPx(getActivity(), 100));
                ivCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            tvCode.setSpacing(10);
            tvCode.setText(foodCode);
        }
    }

    /**
     * true shows the hint, hides the code and posts a refresh-order event. false does the reverse
     * and is called again after every incomplete poll.
     */
    protected void showCodeState(boolean isCodeShown) {
        if(isCodeShown){
            llCodeHint.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            EventBus.getDefault().post(new ET_FoodOrderSpecialLogic(ET_FoodOrderSpecialLogic.TASKID_REFRESH_ORDER));
        }else {
            llCodeHint.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);

        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null != handler){
            // Removing pending message 1 stops the next scheduled poll once the view is gone.
            handler.removeMessages(1);
        }
    }


}
