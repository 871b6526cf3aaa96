/*
 * Group-order list screen: a ViewPager with five fixed tabs (all, waiting for payment, waiting for
 * group, waiting to ship, waiting to receive), each tab described by a code and a name. The pages
 * come from AD_TuanOrder, and the tab strip is styled and then moved to the page given in the
 * arguments. The fragment also listens for TASKID_SHOW_PAY_DIALOG events and opens FG_SureToPay
 * with the event's order id and amount, tagged "FROM_TUAN".
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.order.adapter.AD_TuanOrder;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 描述：团的订单
 */
public class FG_TuanOrder extends FG_SugarbeanBase {

    /**
     * Null until the first initTabs call. After that it guards against building the tabs twice.
     */
    protected AD_TuanOrder adapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.title_indicator)
    PagerSlidingTab title_indicator;

    /**
     * Index of the page to show first, read from the "position" argument. It defaults to 0, the
     * "all" tab.
     */
    protected int position;

    /**
     * Callers pick the starting tab. 0 to 4 match the catalog order built in initTabs.
     */
    public static Bundle createArguments(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus for this fragment so the TASKID_SHOW_PAY_DIALOG handler below receives
        // events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before initTabs, which uses mViewPager and title_indicator.
        View view = addChildView(bindView(R.layout.fg_order, container),getResources().getString(R.string.my_order));
        initTabs();
        return view;
    }

    private void initTabs() {
        Bundle arg = getArguments();
        if (arg != null) {
            // getInt returns 0 when the key is missing. Without any bundle, position keeps its
            // current value.
            position = arg.getInt("position",0);
        }

        if (adapter == null) {
            // List order is tab order, so index 1 is "order_wait_pay" and 4 is
            // "order_wait_received", matching the values callers pass as position.
            List<BN_New_Catalog> catalogs = new ArrayList<>();
            BN_New_Catalog all = new BN_New_Catalog();
            all.setCode("order_all");
            all.setName(getResources().getString(R.string.order_all));
            catalogs.add(all);

            BN_New_Catalog wait_pay = new BN_New_Catalog();
            wait_pay.setCode("order_wait_pay");
            wait_pay.setName(getResources().getString(R.string.order_wait_pay));
            catalogs.add(wait_pay);

            BN_New_Catalog wait_group = new BN_New_Catalog();
            wait_group.setCode("order_wait_group");
            wait_group.setName(getResources().getString(R.string.order_wait_group));
            catalogs.add(wait_group);

            BN_New_Catalog wait_send = new BN_New_Catalog();
            wait_send.setCode("order_wait_send");
            wait_send.setName(getResources().getString(R.string.order_wait_send));
            catalogs.add(wait_send);

            BN_New_Catalog wait_received = new BN_New_Catalog();
            wait_received.setCode("order_wait_received");
            wait_received.setName(getResources().getString(R.string.order_wait_received));
            catalogs.add(wait_received);

            // Uses the child fragment manager, so the page fragments are nested in this fragment
            // and follow its lifecycle.
            adapter = new AD_TuanOrder(getActivity(), getChildFragmentManager());
            adapter.setCatalogs(catalogs);
            mViewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Linked after setAdapter, so the pager already has its adapter when the tab strip
            // attaches to it.
            title_indicator.setViewPager(mViewPager);
            // Scales 14 by the screen density and truncates. For example, density 3.0 gives 42
            // pixels and density 1.5 gives 21.
            float scale = getResources().getDisplayMetrics().density;
            title_indicator.setTabSelectedTextColorResource(R.color.color_06);
            title_indicator.setIndicatorColorResource(R.color.color_01);
            title_indicator.setTypeface(null, 0);
            title_indicator.setTextSize((int) (14 * scale));
            title_indicator.setIndicatorColorResource(R.color.color_06);
            title_indicator.updateTabStyles();
            // Runs after the tab strip is set up. ViewPager clamps the index to the page range, so
            // 7 opens the last tab.
            mViewPager.setCurrentItem(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderSpecialLogic event) {
        // Amount and order id come from the event, and the "FROM_TUAN" tag tells FG_SureToPay this
        // payment started from the group-order list.
        if (event.taskId == ET_OrderSpecialLogic.TASKID_SHOW_PAY_DIALOG) {
            double totalPrice = event.money;
            String orderId = event.orderId;
            Intent orderActivity = AC_ContainFGBase.createIntent(getActivity(),FG_SureToPay.class.getName(),
                    "",FG_SureToPay.createArguments(orderId,totalPrice,"FROM_TUAN"));
            startActivity(orderActivity);
        }
    }
}
