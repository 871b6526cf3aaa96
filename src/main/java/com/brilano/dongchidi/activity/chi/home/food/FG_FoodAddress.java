/*
 * Shows a list of BN_Address items with pull-to-refresh, auto-load and pull-load all turned off.
 * Tapping an item posts an ET_FoodSureOrderSpecialLogic select-address event that carries the item
 * on the default EventBus, then closes the hosting activity.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.chi.home.food.adapter.FoodAddressAdapter;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSureOrderSpecialLogic;

import org.greenrobot.eventbus.EventBus;

public class FG_FoodAddress extends FG_RefreshListview<BN_Address> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView has built the view, because finishRefreshing works on the
        // list and head view fields of that view.
        finishRefreshing();
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new FoodAddressAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean enforceUpdate) {
    }

    @Override
    protected void onDataItemClick(BN_Address item) {
        // The event is posted before finishActivity, so the chosen address is sent out even though
        // this screen closes right after.
        ET_FoodSureOrderSpecialLogic event = new ET_FoodSureOrderSpecialLogic(ET_FoodSureOrderSpecialLogic.TASKID_SELECT_ADDRESS);
        event.address = item;
        EventBus.getDefault().post(event);
        finishActivity();
    }

    private void finishRefreshing() {
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        lv_refresh.setPullRefreshEnable(false);
        lv_refresh.setAutoLoadEnable(false);
        lv_refresh.setPullLoadEnable(false);
    }

}
