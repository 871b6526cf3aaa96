/*
 * Shows a master's sent red packets: a header with avatar, nick, total money and packet count, and
 * below it a child FG_Redpacket_List for the same masterId. onCreateView reads masterId from the
 * arguments first, then adds the child list and starts the summary request, and both of these
 * depend on that id. If the summary request fails, a toast shows the error and the not_send_hb
 * empty view replaces the content.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.god.BN_RedpacketRpt;
import com.brilano.dongchidi.bean.god.BN_RedpacketRptList;

/*
* 我发的红包
* */
public class FG_My_Send_Packet extends FG_SugarbeanBase {
    /**
     * Read from the arguments before the list and summary are set up; it stays 0 when no arguments
     * are passed.
     */
    protected long masterId;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_packet_count)
    TextView tvPacketCount;

    /**
     * The id is stored as an int under "masterId" and widened to the long field when it is read
     * back.
     */
    public static Bundle createArguments(int masterId) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = bindView(R.layout.fg_my_send_redpacket, container);
        // addChildView wraps the bound layout under the my_send_packet_2 title, and its result,
        // not v, is the view this method returns.
        View v1 = addChildView(v, getResources().getString(R.string.my_send_packet_2));

        Bundle bundle = getArguments();
        if (bundle != null) {
            masterId = bundle.getInt("masterId");
        }
        // masterId must already be set here, because the child list receives it in its arguments
        // and the summary request is keyed by it.
        showPacketList();
        loadSendSummary();
        return v1;
    }

    private void loadSendSummary() {
        HmRequestApi.getRedpacketHistory(getActivity(), masterId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_RedpacketRptList bean = (BN_RedpacketRptList) o;
                onListLoaded(bean);
            }

            protected void onListLoaded(BN_RedpacketRptList bean) {
                // All header fields come from the rpt part of the history response.
                BN_RedpacketRpt rpt = bean.getRpt();
                String iconUrl = rpt.getAvatar();
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), iconUrl, ivIcon, R.drawable.img_head);
                tvName.setText(rpt.getNick());
                tvMoney.setText(rpt.getTotalMoney());
                tvPacketCount.setText(getResources().getString(R.string.ge_hint, rpt.getTotal()));
            }

            @Override
            protected void _onError(BN_Exception e) {
                try {
                    if (getActivity() != null) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                        // The content area is hidden in favour of the not_send_hb empty view; the
                        // activity check skips this when the fragment has already been detached.
                        initNoDataView(R.drawable.nodata_nodata, R.string.not_send_hb);
                        ll_no_data.setVisibility(View.VISIBLE);
                        ll_content.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, false, mLifeCycleEvents);
    }


    /**
     * Replacing into ll_red_packet_content swaps out any list already there instead of stacking a
     * second one. commitAllowingStateLoss lets the commit run even after state has been saved, at
     * the cost that the change may not be restored.
     */
    private void showPacketList() {
        FG_Redpacket_List fg_redpacket_list = new FG_Redpacket_List();
        Bundle b = FG_Redpacket_List.newArguments(masterId);
        fg_redpacket_list.setArguments(b);

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction trans = childFragmentManager.beginTransaction();
        trans.replace(R.id.ll_red_packet_content, fg_redpacket_list);
        trans.commitAllowingStateLoss();
    }
}
