/*
 * Lists a kitchen's live entries as a paged, refreshable list built on FG_RefreshListview.
 * onCreate reads the kitchen id from the arguments, and setupAdapter supplies KitchenLiveAdapter.
 * loadData requests one page for that id using the inherited pageIndex and pageSize, then hands
 * the returned values and the refresh flag to updateList. Failures show the error description as a
 * toast on the application context.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.kitchen.adapter.KitchenLiveAdapter;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLiveBody;

/**
 * 寒舍直播
 */

public class FG_Kitchen_Live extends FG_RefreshListview<BN_KitchenLive> {

    /**
     * Stays 0 when there are no arguments or the key is missing, since getInt returns 0 for an
     * absent key, and that 0 is then sent to the API.
     */
    protected int kitchenId;

    public static Bundle newArguments(int kitchenId){
        Bundle arguments = new Bundle();
        arguments.putInt("kitchenId", kitchenId);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null){
            kitchenId = args.getInt("kitchenId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // The header container comes from the base class's view; this fragment makes it visible
        // after super.onCreateView has built it.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    protected void setupAdapter() {
        adapter = new KitchenLiveAdapter(getActivity(), this);
    }

    @Override
    protected void loadData(final boolean refresh) {
        FoodApi.getKitchenLives(getActivity(), kitchenId, pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                // The response is expected to be a BN_KitchenLiveBody; any other type fails this
                // cast.
                handleBody((BN_KitchenLiveBody) t);
            }

            protected void handleBody(BN_KitchenLiveBody data) {
                // The refresh value that loadData received is captured by the subscriber and
                // passed on with this page's values.
                updateList(data.getValues(), refresh);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(),ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(final BN_KitchenLive item) {
    }
}
