/*
 * A dialog fragment anchored to the bottom of the screen shows the plans of a serialized
 * `BN_Master_Recommend_Body` in a `ViewPager`, with a no-orders panel when there are none. It lets
 * the user change a plan's multiple through a round trip on the `EventBus`. A count event stores
 * the plan index in `pos` and opens a keyboard dialog. The keyboard's input-value event writes the
 * new multiple into `plans.get(pos)` and refreshes the adapter. The count event must therefore
 * come before the value event, and registration lasts from `onCreate` until `onDismiss`.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveOrderDialogSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.customview.ElasticHScrollView;
import com.tencent.qcloud.xiaozhibo.ui.adapter.MasterLiveOrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterLiveOrder_Dialog extends FG_Dialog_Base {
    protected int masterId;
    /**
     * Read from the arguments and passed unchanged into the adapter's constructor.
     */
    protected boolean isOffical;

    List<View> gameViews = new ArrayList<>();
    List<BN_MasterPlan> plans = new ArrayList<>();

    ViewPager vp_orders;
    protected MasterLiveOrderPagerAdapter adapter;
    ElasticHScrollView scrollView;
    LinearLayout ll_no_order_bg;
    LinearLayout ll_liveorder_content;


    protected BN_Master_Recommend_Body masterBody;
    /**
     * Index of the plan whose multiple is being edited; written by the count event and read when
     * the keyboard's value arrives.
     */
    int pos = 0;
    CustomDialog tipsDialog;

    /**
     * Sets only "masterId", so `masterBody` stays null and `initView` uses an empty list. For
     * example, `createBundle(7)` leads to the no-orders panel being shown.
     */
    public static Bundle createBundle(int masterId) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        return bundle;
    }

    /**
     * Sets no "masterId", so `masterId` reads as 0 in `dialogView`, while `isOffical` and the
     * plans come from these arguments.
     */
    public static Bundle createBundle(BN_Master_Recommend_Body masterBody, boolean isOffical) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterBody", masterBody);
        bundle.putBoolean("isOffical", isOffical);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistering first avoids the exception `EventBus.register` throws when a subscriber is
        // already registered, for instance if `onCreate` runs again for the same instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected View dialogView() {
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getInt("masterId");
            masterBody = (BN_Master_Recommend_Body) args.getSerializable("masterBody");
            isOffical = args.getBoolean("isOffical");
        }

        View containerView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_masterliveorder_dialog, null);
        vp_orders = (ViewPager) containerView.findViewById(R.id.vp_orders);
        scrollView = (ElasticHScrollView) containerView.findViewById(R.id.scroll_liveorder);
        ll_no_order_bg = (LinearLayout) containerView.findViewById(R.id.ll_no_order_bg);
        ll_liveorder_content = (LinearLayout) containerView.findViewById(R.id.ll_liveorder_content);
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_75),
                getResources().getColor(R.color.transparent_75), 0, 5);
        ll_no_order_bg.setBackgroundDrawable(gradientDrawable);
        initView();
        return containerView;
    }


    private void initView() {
        // Without a body the list is a new empty one; a body whose `getPlans` returns null is
        // caught by the null check below.
        plans = masterBody != null ? masterBody.getPlans() : new ArrayList<BN_MasterPlan>();

        adapter = new MasterLiveOrderPagerAdapter(getActivity(), isOffical, masterId);
        vp_orders.setAdapter(adapter);
        adapter.setmList(plans);
        adapter.notifyDataSetChanged();

        // With zero plans, only the no-orders panel is visible; `scrollView` is hidden in both
        // branches.
        if (plans == null || plans.size() == 0) {
            scrollView.setVisibility(View.GONE);
            vp_orders.setVisibility(View.GONE);
            ll_no_order_bg.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.GONE);
            ll_no_order_bg.setVisibility(View.GONE);
            vp_orders.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SmartZhuihaoSpecialLogic eventTpye) {
        if (eventTpye.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE) {
                int beiCount = eventTpye.getBeiCount();
                // pos is set when the keyboard is opened and must be a valid index into plans.
                BN_MasterPlan gamePlan = plans.get(pos);
                // The plan is changed in place and the list is pushed to the adapter again, so the
                // page shown reflects the new multiple; `postInvalidate` queues a redraw of the
                // pager.
                gamePlan.setMultiple(beiCount);
                Log.i("beiCount", beiCount + "");
                adapter.setmList(plans);
                adapter.notifyDataSetChanged();
                vp_orders.postInvalidate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveOrderDialogSpecialLogic eventTpye) {
        if (eventTpye.taskId == ET_MasterLiveOrderDialogSpecialLogic.TASKID_COUNT) {
                // Stored before the keyboard opens so the later input-value event updates the plan
                // that raised this event.
                pos = eventTpye.position;
                int multiple = eventTpye.multiple;
                FG_Lottery_KeyBoard_Dialog dialog = new FG_Lottery_KeyBoard_Dialog();
                // The current multiple seeds the keyboard as text. `TASKID_FETCH_INPUT_VALUE` is
                // the task id the value handler above checks before applying the result.
                Bundle bundle = FG_Lottery_KeyBoard_Dialog.newBeiCountTaskArguments(String.valueOf(multiple), ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE);
                dialog.setArguments(bundle);
                // The child fragment manager ties the keyboard dialog to this dialog fragment.
                dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive eventTpye) {
        // Any `ET_MasterLive` carrying the dismiss task id closes this dialog; other task ids are
        // ignored.
        if (eventTpye.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS) {
                dismiss();
        }
    }
}
