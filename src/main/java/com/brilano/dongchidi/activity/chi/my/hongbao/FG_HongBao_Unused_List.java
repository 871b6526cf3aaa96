/*
 * Lists unused hongbao in a refreshable list. loadData fetches them through
 * FoodApi.getUnusedHongbao, marks every returned BN_HongbaoVo available with status 1, and hands
 * the list to updateList along with the refresh flag. Failures show the exception's description as
 * a toast. The used and expired lists subclass this fragment and override only loadData, so they
 * share its empty view, adapter and click handling.
 */
package com.brilano.dongchidi.activity.chi.my.hongbao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.order.adapter.HongbaoListAdapter;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoArrayVo;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;

import java.util.List;

/**
 * 未使用红包列表
 */
public class FG_HongBao_Unused_List extends FG_RefreshListview<BN_HongbaoVo> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contenView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has built the content view. This setup is inherited
        // unchanged by both subclasses.
        showEmptyView(R.drawable.no_data_redpacket, R.string.no_more_data_2, 0);

        return contenView;
    }

    /**
     * Tapping an item does nothing here or in either subclass.
     */
    @Override
    protected void onDataItemClick(BN_HongbaoVo BN_HongbaoVo) {

    }

    @Override
    protected void setupAdapter() {
        // HongbaoListAdapter serves all three lists, because no subclass overrides setupAdapter.
        adapter = new HongbaoListAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean isRefresh) {
        FoodApi.getUnusedHongbao(getActivity(), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object obj) {
                // Assumes the subscriber delivers a BN_HongbaoArrayVo; any other type throws
                // ClassCastException.
                handleResult((BN_HongbaoArrayVo) obj);

            }

            protected void handleResult(BN_HongbaoArrayVo BN_HongbaoArrayVo) {
                List<BN_HongbaoVo> productVos = BN_HongbaoArrayVo.getValue();

                // A null value skips the marking loop but is still forwarded to updateList
                // unchanged.
                if (productVos != null) {
                    for(BN_HongbaoVo bean : productVos){

                        bean.setAvailable(true);
                        // Status 1 tags items from this list; the used list sets 2 and the expired
                        // list sets 3, all through the same loop.
                        bean.setStatus(1);
                    }

                }
                updateList(productVos, isRefresh);
            }

            @Override
            protected void _onError(BN_Exception BN_Exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), BN_Exception.getErrorDesc());
            }
        } , false, mLifeCycleEvents);
    }

}
