/*
 * Lists the claim records of one red packet inside FG_RefreshListview, using
 * RedpacketDetailAdapter. loadData fetches the whole record set for packetId in one request, flags
 * the best-luck record, hands the list to updateList and then switches off further loading.
 * onCreate asks for EventBus delivery with setNeedEventBus(true), and the fragment reloads when
 * FG_MasterHB_Dialog posts TASKID_HIDE_HB after a successful draw.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.redpacket.adapter.RedpacketDetailAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecord;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecordBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/*
* 红包详情（记录列表）
* */
public class FG_Redpacket_Detail extends FG_RefreshListview<BN_RedpacketRecord> {
    private long packetId;

    public static Bundle createArguments(long packet_id) {
        Bundle bundle = new Bundle();
        bundle.putLong("packetId", packet_id);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
        // packetId stays 0 if no arguments are given.
        Bundle bundle = getArguments();
        if (bundle != null)
            packetId = bundle.getLong("packetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        showEmptyView(0, R.string.no_data, 0);
        return v;
    }

    @Override
    protected void setupAdapter() {
        adapter = new RedpacketDetailAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean isRefresh) {
        HmRequestApi.getRedpacketRecords(getActivity(), packetId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_RedpacketRecordBody bean = (BN_RedpacketRecordBody) o;
                onBodyLoaded(bean);
            }

            protected void onBodyLoaded(BN_RedpacketRecordBody body) {
                List<BN_RedpacketRecord> records = body.getRecords();
                // Only the first record whose uid equals bigWinner is flagged, because the loop
                // breaks there; if none match, no record is flagged.
                for (BN_RedpacketRecord r : records) {
                    // 相同的就是最佳手气
                    if (r.getUid() == body.getBigWinner()) {
                        r.setShowBigWinner(true);
                        break;
                    }
                }
                updateList(body.getRecords(), isRefresh);

                // loadData takes no page or offset, so every call returns the whole list and
                // further loading is switched off.
                lv_refresh.setNoMoreData(true);
                lv_refresh.stopRefresh();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                // Refresh is stopped on failure as well, so the list does not stay in its
                // refreshing state.
                lv_refresh.stopRefresh();
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_RedpacketRecord data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterDetailSpecailLogic eventBean) {
        // Only TASKID_HIDE_HB triggers a reload, which runs with isRefresh false; other task ids
        // of this event type are ignored. ThreadMode.MAIN delivers the event on the main thread,
        // where the list can be updated.
        if (eventBean.taskId == ET_MasterDetailSpecailLogic.TASKID_HIDE_HB) {
            loadData(false);
        }
    }
}
