/*
 * Shows a tabbed catalog screen for group-buy products. On view creation it reads the requested
 * catalog id from the arguments and then fetches the catalog list over HTTP. On success it turns
 * each entry into a BN_New_Catalog page for AD_TuanCatalog_Page, links the ViewPager to the
 * PagerSlidingTab strip and opens the tab whose id matches the argument. The position field must
 * be read before the fetch so the matching loop can find that tab. It also listens for
 * ET_OrderSpecialLogic events and, on a pay-dialog event, opens FG_SureToPay with the event's
 * order id and amount.
 */
package com.brilano.dongchidi.activity.chi.tuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.tuan.adapter.AD_TuanCatalog_Page;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.bean.news.BN_New_Catalog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分页容器
 *
 */

public class FG_TuanCatalog_Page extends FG_SugarbeanBase {


    @BindView(R.id.title_indicator)
    PagerSlidingTab title_indicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Catalog id to select, compared as a string with each catalog's id; stays empty without
     * arguments, so no tab matches and currentIndex keeps its default of 0.
     */
    protected String       position = "";
    /**
     * Index of the tab shown after binding; if several catalogs match, the last match wins.
     */
    protected int                    currentIndex;
    /**
     * Created only on the first successful response; while it is non-null, later responses are
     * ignored.
     */
    protected AD_TuanCatalog_Page adapter;


    /**
     * Stores the id under the key position, which readPositionArgument reads back.
     */
    public static Bundle buildArguments(String position) {
        Bundle intent = new Bundle();
        intent.putString("position", position);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the base class for EventBus registration so onEventMainThread receives
        // ET_OrderSpecialLogic events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        super.onCreateView(inflater, container, savedInstanceState);
        View child = bindView(R.layout.fg_order, container);
        child = addChildView(child, getResources().getString(R.string.catalog_type));


        // Must run before loadCatalogs, because the response handler compares each catalog id with
        // position.
        readPositionArgument();
        loadCatalogs();
        return child;
    }

    private void loadCatalogs() {
        ApiRequests.fetchTurnCatalog(getActivity(), new HttpSubscriber<List<BN_TuanCatalog>>(getActivity()) {

            @Override
            protected void _onNext(List<BN_TuanCatalog> catalogs) {
                bindCatalogs(catalogs);
            }

            protected void bindCatalogs(List<BN_TuanCatalog> catalogs) {
                // This guard makes binding one-shot: the adapter, tab styling and initial
                // selection are set up on the first response only.
                if (adapter == null) {
                    List<BN_New_Catalog> data=new ArrayList<BN_New_Catalog>();
                    for (int i = 0; i < catalogs.size(); i++) {
                        BN_New_Catalog bn_new_catalog=new BN_New_Catalog();
                        // The id becomes a string by concatenation, e.g. id 7 becomes "7", the
                        // same form as the stored position.
                        bn_new_catalog.setCode(catalogs.get(i).getId()+"");
                        bn_new_catalog.setName(catalogs.get(i).getName());
                        bn_new_catalog.setImgUrl(catalogs.get(i).getImgUrl());
                        data.add(bn_new_catalog);
                        if (position.equals(catalogs.get(i).getId()+"")) {
                            currentIndex = i;
                        }
                    }

                    adapter = new AD_TuanCatalog_Page(getActivity(), getChildFragmentManager());
                    adapter.setCatalogs(data);
                    mViewPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                    // The strip is attached only after the pager has its adapter and data.
                    title_indicator.setViewPager(mViewPager);

                    // Sizes scale with screen density: at density 2.0 the text size is 32 and the
                    // side padding 24.
                    float density = getResources().getDisplayMetrics().density;
                    title_indicator.setTabSelectedTextColorResource(R.color.color_06);
                    title_indicator.setIndicatorColorResource(R.color.color_01);
                    title_indicator.setTypeface(null, 0);
                    title_indicator.setTextSize((int) (16 * density));
                    // This second call replaces the color_01 set above, so the indicator ends up
                    // color_06.
                    title_indicator.setIndicatorColorResource(R.color.color_06);
                    title_indicator.setTabPaddingLeftRight((int) (12 * density));
                    title_indicator.updateTabStyles();

                    // Selected last, once the adapter and tabs exist; with no matching id this is
                    // tab 0.
                    mViewPager.setCurrentItem(currentIndex);
                }
            }

            @Override
            protected void _onError(BN_Exception ex) {
                // On failure only the error description is shown as a toast and no pager is built.
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    private void readPositionArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to an empty string, so position stays non-null for the equals call in
            // bindCatalogs.
            position = arguments.getString("position", "");
        }
    }


    /**
     * Runs on the main thread, so it can start an activity; events with any other taskId do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderSpecialLogic e) {

        if (e.taskId == ET_OrderSpecialLogic.TASKID_SHOW_PAY_DIALOG) {

            double money = e.money;
            String orderId = e.orderId;

            //继续支付
            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SureToPay.class.getName(), "", FG_SureToPay.createArguments(orderId, money, "FROM_PRODUCT"));
            // Opens the confirm-payment page inside the container activity, marking the source as
            // FROM_PRODUCT.
            startActivity(intent);
        }


    }

}
