/*
 * Dialog fragment whose view is the follow-orders layout. dialogView inflates it with no parent,
 * and bindViews keeps a reference to its content container for later use.
 */
package com.brilano.dongchidi.activity.god.live;

import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brilano.dongchidi.R;

public class FG_MasterFollowOrders_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    LinearLayout contentLayout;

    @Override
    protected View dialogView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_masterfollow_order_dialog, null);

        bindViews(rootView);
        return rootView;
    }

    private void bindViews(View rootView) {
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

}
