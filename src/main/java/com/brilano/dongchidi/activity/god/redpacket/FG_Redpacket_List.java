/*
 * Shows a refreshable list of red packets for one master id and opens the detail screen for a
 * tapped item. newArguments puts the id into the arguments bundle, and onCreate reads it back into
 * masterId. loadData requests the red packet history for that id and passes the returned list to
 * updateList together with the refresh flag it was given. onDataItemClick picks a title from the
 * packet type, then starts a container activity that hosts FG_Red_Packet_Detail for the packet's
 * id.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.redpacket.adapter.RedpacketListAdapter;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.god.BN_RedpacketRptList;

import java.util.List;

public class FG_Redpacket_List extends FG_RefreshListview<BN_Redpacket>{
    protected long masterId ;
    /**
     * Stores the id as a long under "masterId"; onCreate reads it back with getLong under the same
     * key, so the key and the type must stay in step.
     */
    public static Bundle newArguments(long masterId){
        Bundle args = new Bundle() ;
        args.putLong("masterId" , masterId) ;
        return args ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments() ;
        if(bundle != null){
            // If the arguments carry no "masterId" entry, getLong returns 0; if there are no
            // arguments at all, masterId keeps its default of 0, and that 0 is what loadData then
            // sends.
            masterId = bundle.getLong("masterId") ;
        }
    }

    @Override
    protected void setupAdapter() {
        adapter = new RedpacketListAdapter(getActivity()) ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater,container,savedInstanceState);
        showEmptyView(0, R.string.no_data,0);
        return v ;
    }

    @Override
    protected void loadData(final boolean refresh) {
        // refresh is final so the anonymous subscriber can pass it on to updateList; the parent
        // class decides whether the list is replaced or appended.
        HmRequestApi.getRedpacketHistory(getActivity(),masterId,new HttpSubscriber(getActivity(),true){

            @Override
            protected void _onNext(Object o) {
                BN_RedpacketRptList objs = (BN_RedpacketRptList) o;
                handleRedpacketList(objs);
            }
            protected void handleRedpacketList(BN_RedpacketRptList objs){
                List<BN_Redpacket> redpackets = objs.getReds();
                updateList(redpackets,refresh);
            }
            // On failure only a toast with the error description is shown; the list keeps whatever
            // it already held.
            @Override
            protected void _onError(BN_Exception handleException) {
                ToastUtil.showToast(CommonApplication.getAppContext(),handleException.getErrorDesc());
            }
        },false,mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Redpacket data) {
        String titleName;
        // "fans" and "goal" get their own titles, and every other type gets the order title; a
        // null type also lands there, because equals is called on the literal.
        if ("fans".equals(data.getType())){
            titleName = getResources().getString(R.string.fans_packet);
        }else if("goal".equals(data.getType())){
            titleName = getResources().getString(R.string.goal_packet);
        }else{
            titleName = getResources().getString(R.string.order_packet);
        }
        Bundle args = FG_Red_Packet_Detail.createArguments(data.getId()) ;
        Intent intent =  AC_ContainFGBase.createIntent(getActivity(), FG_Red_Packet_Detail.class.getName(),titleName,args);
        startActivity(intent);
    }
}
