/*
 * Lets the user choose an order quantity from 1 to 10 in a dialog list. Tapping a row posts the
 * chosen count on EventBus as a select-count event and closes the dialog; the close icon closes it
 * without posting anything.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.food.adapter.FoodOrderCountAdapter;
import com.brilano.dongchidi.bean.chi.address.BN_OrderCount;
import com.brilano.dongchidi.bean.chi.et.ET_FoodSureOrderSpecialLogic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_SureOrderCount_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    protected FoodOrderCountAdapter adapter;

    @Override
    protected View dialogView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_sureorder_count_dialog, null);
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);
        ListView orderCountView = (ListView) view.findViewById(R.id.lv_order_count);
        adapter = new FoodOrderCountAdapter(getActivity());
        orderCountView.setAdapter(adapter);
        List<BN_OrderCount> countList = new ArrayList<>();
        // The choices are fixed here, not loaded, so changing the range means changing this loop;
        // row 0 holds count 1, row 9 holds count 10.
        for (int i = 1; i <= 10; i++) {
            BN_OrderCount orderCount = new BN_OrderCount();
            orderCount.setCount(i);
            countList.add(orderCount);
        }
        adapter.setDatas(countList);
        orderCountView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the adapter's own list, so tapping row 3 posts count 4.
                BN_OrderCount orderCount = adapter.getTs().get(position);
                ET_FoodSureOrderSpecialLogic eventSpecial = new ET_FoodSureOrderSpecialLogic(ET_FoodSureOrderSpecialLogic.TASKID_SELECT_COUNT);
                eventSpecial.count = orderCount.getCount();
                // The event is posted before dismiss, so the count is sent even though the dialog
                // then closes.
                EventBus.getDefault().post(eventSpecial);
                dismiss();
            }
        });
        closeView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only iv_close has this fragment as its click listener, so the switch has one case.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
