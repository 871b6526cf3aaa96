/*
 * Shows the red-packet race totals in a dialog. createHbArguments puts a BN_HomeHBBody into the
 * arguments under "hb". dialogView reads it back, fills the total money and hands the race list to
 * HbInfoAdapter. onCreate sets transport before the base dialog builds anything. Every click the
 * dialog listens for dismisses it.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.adapter.HbInfoAdapter;
import com.brilano.dongchidi.bean.home.BN_HomeHBBody;

/**
 * Red-packet race dialog of the lottery home tabs: the total prize and one row per race (lottery,
 * time, money). Closes on its close view.
 */
public class FG_HB_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    /**
     * The key must match the one read in dialogView.
     */
    public static Bundle createHbArguments(BN_HomeHBBody body) {
        // The body is stored as Serializable, so it travels with the fragment's arguments.
        Bundle args = new Bundle();
        args.putSerializable("hb", body);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // transport is set after super.onCreate but before dialogView runs.
        transport = true;
    }

    @Override
    protected View dialogView() {
        // With no arguments or no "hb" key, body is null. The list then stays empty and the money
        // view keeps its layout text.
        BN_HomeHBBody body = getArguments() == null ? null : (BN_HomeHBBody) getArguments().getSerializable("hb");
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fg_hb_dialog, null);
        TextView money = (TextView) v.findViewById(R.id.tv_money);
        ListView list = (ListView) v.findViewById(R.id.lv_hb);
        HbInfoAdapter adapter = new HbInfoAdapter(getActivity());
        list.setAdapter(adapter);
        if (body != null) {
            // A null HBMoney shows as "0". Any other value goes through String.valueOf into
            // hb_total_money.
            money.setText(getResources().getString(R.string.hb_total_money,
                    body.getHBMoney() == null ? "0" : String.valueOf(body.getHBMoney())));
            adapter.setDatas(body.getArr());
        }
        // Only the close view is given this listener, and onClick ignores which view it got, so
        // this view is the one way the dialog closes here.
        v.findViewById(R.id.view_1_close).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
