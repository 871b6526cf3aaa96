/*
 * Hosts the send-red-packet screen. It inflates fg_send_redpacket, adds a header titled with the
 * send string, and places FG_SendRedPacket_Tab into ll_tab, passing on masterId. It then puts
 * custom text in the header; tapping that text opens FG_My_Send_Packet for the same id. Here
 * masterId travels as an int, not as the long used by the list screen.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

public class FG_SendRedPacket extends FG_SugarbeanBase {

    protected int masterId;

    /**
     * Stored with putInt; setupTab reads it back with getInt, and FG_SendRedPacket_Tab and
     * FG_SendRedpacket_Content use the same key.
     */
    public static Bundle newArguments(int masterId){
        Bundle args = new Bundle() ;
        args.putInt("masterId" , masterId) ;
        return args ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super.onCreateView is discarded; the screen is built from bindView
        // and addChildView.
        View v = bindView(R.layout.fg_send_redpacket,container);
        v = addChildView(v,getResources().getString(R.string.send_redpacket));
        setupTab();
        return v;
    }

    private void setupTab() {
        Bundle bundle = getArguments() ;
        if(bundle != null){
            masterId = bundle.getInt("masterId");
        }
        FG_SendRedPacket_Tab indexTab = new FG_SendRedPacket_Tab();
        indexTab.setArguments(FG_SendRedPacket_Tab.newArguments(masterId));
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace, not add, so if the view is created again the old tab fragment in ll_tab is
        // swapped out instead of a second one being stacked on top.
        ft.replace(R.id.ll_tab, indexTab);
        // commitAllowingStateLoss lets the transaction go through even after the host state has
        // been saved, at the cost of possibly losing it on restore.
        ft.commitAllowingStateLoss();
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.my_send_packet_2));
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        Bundle args = FG_My_Send_Packet.createArguments(masterId) ;
        Intent intent =  AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(),"",args);
        startActivity(intent);
    }
}
