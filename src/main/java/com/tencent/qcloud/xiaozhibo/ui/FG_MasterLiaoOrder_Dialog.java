/*
 * A dialog fragment anchored to the bottom of the screen lists a master's plans in a `ViewPager`.
 * `dialogView` reads `masterId` from the arguments, inflates the layout, builds the adapter in
 * `initView` and then requests the plans in `initData`. When the response arrives, the plans go
 * into the adapter and either the pager or a no-orders panel is shown. The fragment registers with
 * the bus in `onCreate` and unregisters from the default `EventBus` in `onDismiss`. While
 * registered, an `ET_MasterLive` dismiss event closes it.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.bus.BusRegistry;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.customview.ElasticHScrollView;
import com.tencent.qcloud.xiaozhibo.ui.adapter.MasterLiaoOrderPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterLiaoOrder_Dialog extends FG_Dialog_Base {
    /**
     * Stays 0 when no arguments are set, because `getInt` returns 0 for a missing key.
     */
    protected int masterId;

    List<BN_LiaoDetail> plans = new ArrayList<>();

    ViewPager vp_orders;
    protected MasterLiaoOrderPagerAdapter adapter;
    ElasticHScrollView scrollView;
    LinearLayout ll_no_order_bg;
    LinearLayout ll_liveorder_content;


    /**
     * The key "masterId" must match the one read in `dialogView`.
     */
    public static Bundle createBundle(int masterId) {

        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusRegistry.register(this);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Starts from the base class's dialog and only changes window attributes: bottom gravity,
        // full width and the bottom-sheet animation style.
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
        }

        View containerView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_masterliveorder_dialog, null);
        vp_orders = (ViewPager) containerView.findViewById(R.id.vp_orders);
        scrollView = (ElasticHScrollView) containerView.findViewById(R.id.scroll_liveorder);
        ll_no_order_bg = (LinearLayout) containerView.findViewById(R.id.ll_no_order_bg);
        ll_liveorder_content = (LinearLayout) containerView.findViewById(R.id.ll_liveorder_content);
        // Both colour arguments use `transparent_75`, so the no-orders panel gets a uniform
        // translucent shape background.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_75),
                getResources().getColor(R.color.transparent_75), 0, 5);
        ll_no_order_bg.setBackgroundDrawable(gradientDrawable);
        // `initView` must run before `initData`, because the network callback writes into
        // `adapter` and would hit null otherwise.
        initView();
        initData();
        return containerView;
    }

    private void initData() {
        HmRequestApi.fetchMasterLiaoInfo(getActivity(), masterId, new HttpSubscriber<BN_PlanWithAuthorBody>(getActivity()) {
            @Override
            protected void _onNext(BN_PlanWithAuthorBody bn_planWithAuthorBody) {
                // The response replaces the list wholesale and may be null; the check below treats
                // null the same as empty.
                plans = bn_planWithAuthorBody.getValue();
                adapter.setmList(plans);
                adapter.notifyDataSetChanged();

                // With zero plans, only the no-orders panel is visible; `scrollView` is hidden in
                // both branches, so only the pager or the panel is ever shown.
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

            // Errors are ignored, so the adapter stays empty and the views keep their
            // layout-defined visibility.
            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, null);
    }

    private void initView() {
        adapter = new MasterLiaoOrderPagerAdapter(getActivity(), masterId);
        vp_orders.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLive eventTpye) {
        // Any `ET_MasterLive` posted with the dismiss task id closes this dialog; other task ids
        // are ignored.
        if (eventTpye.taskId == ET_MasterLive.TASKID_DIALOG_DISMESS) {
                dismiss();
        }
    }
}
