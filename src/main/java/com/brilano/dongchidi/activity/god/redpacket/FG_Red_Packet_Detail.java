/*
 * Shows the detail of one red packet: a header with the sender's avatar, nick, remark and a
 * picked-versus-total summary, plus a child FG_Redpacket_Detail that lists the claim records. The
 * header and the child each request getRedpacketRecords for the same packetId. The header keeps
 * the returned packet in redpacket, and the quick-get button needs that packet before it can open
 * FG_MasterHB_Dialog.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecordBody;

/*
* 大神的红包详情
* */
public class FG_Red_Packet_Detail extends FG_SugarbeanBase {
    /**
     * Read from the "title" argument, which createArguments does not set, so it stays null unless
     * the caller adds it; it becomes the screen's title.
     */
    protected String title;
    protected long packetId;
    /**
     * Null until loadDetail's response arrives; the quick-get click checks for this.
     */
    protected BN_Redpacket redpacket;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_packet_value_hint)
    TextView tv_packet_value_hint;
    @BindView(R.id.tv_quick_get)
    TextView tv_quick_get;

    public static Bundle createArguments(long packet_id) {
        Bundle bundle = new Bundle();
        bundle.putLong("packetId", packet_id);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            packetId = bundle.getLong("packetId");
        }

        View v = bindView(R.layout.fg_red_redpacket_detail, container);
        View v1 = addChildView(v, title);
        // packetId must already be read here, because the child list receives it in its arguments
        // and loadDetail requests by it.
        showRecordList();
        loadDetail();
        return v1;
    }

    private void loadDetail() {
        getUserInfo();
        HmRequestApi.getRedpacketRecords(getActivity(), packetId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_RedpacketRecordBody bean = (BN_RedpacketRecordBody) o;
                onBodyLoaded(bean);
            }

            protected void onBodyLoaded(BN_RedpacketRecordBody bean) {
                redpacket = bean.getRed();
                // The quick-get button shows only when redpacket.isPicked() is false and the
                // picked fan count differs from the total. With 3 of 5 picked and isPicked false
                // it is visible; with 5 of 5 picked it is hidden.
                if (!redpacket.isPicked() && bean.getRed().getPickedFans() != bean.getRed().getFans())
                    tv_quick_get.setVisibility(View.VISIBLE);
                else
                    tv_quick_get.setVisibility(View.GONE);

                String iconUrl = redpacket.getAvatar();
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), iconUrl, ivIcon, R.drawable.img_head);
                tvName.setText(redpacket.getNick());
                tv_remark.setText(redpacket.getRemark());

                // packet_hint_10 formats the picked and total money, and that text is then placed
                // inside packet_hint_9 together with the picked and total fan counts.
                String packetValues = getResources().getString(R.string.packet_hint_10, redpacket.getPickedTotalMoney(), redpacket.getTotalMoney());
                String hint = getResources().getString(R.string.packet_hint_9, redpacket.getPickedFans(), redpacket.getFans(), packetValues);
                SpannableStringBuilder hintBuilder = new SpannableStringBuilder(hint);
                // Colours a span as long as packetValues that ends one character before the end of
                // hint, so packet_hint_9 must put the money text just before a single final
                // character. For a hint of 30 characters and money text of 8, the span covers
                // characters 21 to 29.
                hintBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 1 - packetValues.length(), hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_packet_value_hint.setText(hintBuilder);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure only a toast appears; the header keeps what it showed, and redpacket
                // stays as it was.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    private void showRecordList() {
        // Replacing into ll_red_packet_content avoids stacking a second list if this runs again,
        // and commitAllowingStateLoss avoids an exception if state has already been saved.
        FG_Redpacket_Detail fg_redpacket_detail = new FG_Redpacket_Detail();
        Bundle b = FG_Redpacket_Detail.createArguments(packetId);
        fg_redpacket_detail.setArguments(b);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction trans = childFragmentManager.beginTransaction();
        trans.replace(R.id.ll_red_packet_content, fg_redpacket_detail);
        trans.commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_quick_get})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quick_get:
                // The dialog opens only for a logged-in user with a loaded packet that is not yet
                // picked. A logged-out user is sent to login instead, and a picked or
                // not-yet-loaded packet does nothing.
                getUserInfo();
                if (ISLOGIN) {
                    if (redpacket != null && !redpacket.isPicked()) {
                        FG_MasterHB_Dialog dialog = new FG_MasterHB_Dialog();
                        dialog.setArguments(FG_MasterHB_Dialog.createArguments(redpacket));
                        // The dialog is shown through the child fragment manager, so it belongs to
                        // this fragment.
                        dialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                    }
                } else
                    toLogin();
                break;
        }
    }
}
