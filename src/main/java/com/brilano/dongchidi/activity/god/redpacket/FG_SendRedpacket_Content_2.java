/*
 * Turns the red packet form into the "followBet" variant: it sets packetType in onCreate, before
 * any click can happen, and after the parent has built the view it swaps in the packet_hint_5 hint
 * and shows the limit row.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;

public class FG_SendRedpacket_Content_2 extends FG_SendRedpacket_Content {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packetType = "followBet";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        String temp = getResources().getString(R.string.packet_hint_5);
        tvPacketHint1.setText(temp);
        // Must come after super.onCreateView, because the parent's setupViews hides this row.
        ll_packet_limit.setVisibility(View.VISIBLE);
        return v;
    }

}
