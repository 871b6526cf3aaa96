/*
 * Shows expired hongbao, reusing the empty view, adapter and click handling of
 * FG_HongBao_Unused_List. Only the request changes: FoodApi.getExpiredHongbao. Each returned item
 * is stamped available with status 3 before updateList.
 */
package com.brilano.dongchidi.activity.chi.my.hongbao;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoArrayVo;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoVo;

import java.util.List;

/**
 * 过期未使用红包列表
 */
public class FG_Hongbao_Expired_List extends FG_HongBao_Unused_List {

    @Override
    protected void loadData(final boolean isRefresh) {
        FoodApi.getExpiredHongbao(getActivity(), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object obj) {
                // Casts the result, so any non-BN_HongbaoArrayVo payload fails with
                // ClassCastException.
                handleResult((BN_HongbaoArrayVo) obj);

            }

            protected void handleResult(BN_HongbaoArrayVo BN_HongbaoArrayVo) {
                List<BN_HongbaoVo> productVos = BN_HongbaoArrayVo.getValue();

                // A null list is passed to updateList without marking.
                if (productVos != null) {
                    for(BN_HongbaoVo bean : productVos){

                        bean.setAvailable(true);
                        // Status 3 separates these items from the unused list's 1 and the used
                        // list's 2, even though all are set available.
                        bean.setStatus(3);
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
