/*
 * Shows a centred, full-width dialog for one red packet passed in through createArguments, with
 * three panels of which the code keeps exactly one visible: unopened, opened with a win, and
 * opened with a failure. initViews fills the unopened panel from the packet and shows it. Tapping
 * the open icon checks the stored login flag and then either sends the draw request or opens a
 * login screen. A successful draw switches to the win panel and posts
 * ET_MasterDetailSpecailLogic.TASKID_HIDE_HB, which FG_Redpacket_Detail listens for to reload its
 * records; a failed draw shows the server's error text. Both detail links open
 * FG_Red_Packet_Detail for the packet and dismiss the dialog.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.my.login.FG_Login;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_DrawRedpacket;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecord;
import com.brilano.dongchidi.bean.god.hm.HM_Di;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

public class FG_MasterHB_Dialog extends FG_Dialog_Base implements View.OnClickListener {
    ImageView closeIcon;
    LinearLayout notOpenLayout, openWinLayout, openLoseLayout;
    TextView remarkText, hbValueText, errorText;

    /**
     * Set from the arguments in dialogView and read by initViews and by the open and detail click
     * paths, so it must not be null once initViews runs.
     */
    BN_Redpacket redpacket;

    /**
     * The packet is stored whole under "redpacket", so BN_Redpacket must be Serializable;
     * dialogView reads it back under the same key.
     */
    public static Bundle createArguments(BN_Redpacket bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("redpacket", bean);
        return bundle;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Stretch the window to the full screen width and centre it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER | Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    protected View dialogView() {
        // The packet is read before inflating because initViews reads its type, nick and remark
        // straight away, so a "redpacket" argument is required.
        Bundle bundle = getArguments();
        if (bundle != null) {
            redpacket = (BN_Redpacket) bundle.getSerializable("redpacket");
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_master_hb, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);
        notOpenLayout = (LinearLayout) view.findViewById(R.id.ll_not_open);
        TextView tv_master_remark = (TextView) view.findViewById(R.id.tv_master_remark);
        ImageView iv_open = (ImageView) view.findViewById(R.id.iv_open);
        iv_open.setOnClickListener(this);

        openWinLayout = (LinearLayout) view.findViewById(R.id.ll_open_win);
        remarkText = (TextView) view.findViewById(R.id.tv_master_remark_2);
        hbValueText = (TextView) view.findViewById(R.id.tv_hb_value);
        TextView lookAroundText = (TextView) view.findViewById(R.id.tv_query_detail);
        // 下划线
        lookAroundText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        lookAroundText.setOnClickListener(this);

        openLoseLayout = (LinearLayout) view.findViewById(R.id.ll_open_lose);
        errorText = (TextView) view.findViewById(R.id.tv_master_remark_3);
        TextView lookAroundText_3 = (TextView) view.findViewById(R.id.tv_query_detail_3);
        lookAroundText_3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        lookAroundText_3.setOnClickListener(this);

        // Anything other than "fans" or "goal" gets the order title, including a null type,
        // because equals is called on the literals.
        String packetTitle = "fans".equals(redpacket.getType()) ? getResources().getString(R.string.fans_packet) :
                "goal".equals(redpacket.getType()) ? getResources().getString(R.string.goal_packet) : getResources().getString(R.string.order_packet);
        String hint = getResources().getString(R.string.packet_hint_14, redpacket.getNick(), packetTitle);
        SpannableStringBuilder hintBuilder = new SpannableStringBuilder(hint);
        // Colours the first nick-length characters, so packet_hint_14 must put the nick first; for
        // a nick "Tom" the span covers characters 0 to 3.
        hintBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_16)), 0, redpacket.getNick().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_master_remark.setText(hintBuilder);
        remarkText.setText(redpacket.getRemark());

        // Start in the unopened state; the draw callbacks later switch to the win or failure
        // panel.
        openLoseLayout.setVisibility(View.GONE);
        openWinLayout.setVisibility(View.GONE);
        notOpenLayout.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_open:
                // The login flag is read from the "USER_INFO" preferences on every tap, and a
                // missing flag counts as logged out.
                boolean isLogin = new PrefStore(getActivity(), "USER_INFO").getBoolean("isLogin", false);
                if (isLogin) {
                    // The draw request is keyed by the packet's di value, not by its id.
                    HM_Di hm_di = new HM_Di(redpacket.getDi());
                    HmRequestApi.drawRedpacket(getActivity(), hm_di, new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_DrawRedpacket bean = (BN_DrawRedpacket) o;
                            onDrawn(bean);
                        }

                        protected void onDrawn(BN_DrawRedpacket bean) {
                            // If the response says the packet is picked, the remark is replaced by
                            // packet_hint_15; otherwise the remark set in initViews stays. The win
                            // panel is shown in both cases.
                            if (bean.isPicked()) {
                                remarkText.setText(getResources().getString(R.string.packet_hint_15));
                            }
                            // 打开成功『中奖』
                            openLoseLayout.setVisibility(View.GONE);
                            openWinLayout.setVisibility(View.VISIBLE);
                            notOpenLayout.setVisibility(View.GONE);
                            BN_RedpacketRecord record = bean.getRecord();
                            // The amount comes from the record inside the draw response, not from
                            // the packet passed to the dialog.
                            hbValueText.setText(record.getMoney());

                            // 发event给红包详情页面，刷新领取记录
                            EventBus.getDefault().post(new ET_MasterDetailSpecailLogic(ET_MasterDetailSpecailLogic.TASKID_HIDE_HB));
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            // The views are only touched while the fragment still has an activity,
                            // and any exception from updating them is printed and swallowed, so
                            // the error path itself cannot crash the dialog.
                            try {
                                if (getActivity() != null) {
                                    openLoseLayout.setVisibility(View.VISIBLE);
                                    openWinLayout.setVisibility(View.GONE);
                                    notOpenLayout.setVisibility(View.GONE);
                                    errorText.setText(e.getErrorDesc());
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }, false, null);
                } else {
                    if (!isLogin)
                        LotteryApplication.getInstance().setInForeground(false);
                    // Which login screen opens depends on LotteryUtil.isSpecialAppType. No draw is
                    // attempted, so the user must tap open again after logging in.
                    if (LotteryUtil.isSpecialAppType(getActivity()))
                        FG_Login_New.launch(getActivity());
                    else
                        FG_Login.launch(getActivity());
                }
                break;
            // Both detail links, the one on the win panel and the one on the failure panel, lead
            // to the same screen.
            case R.id.tv_query_detail_3://查看红包详情
            case R.id.tv_query_detail:
                // The same title choice as in initViews: fans, goal, else the order title.
                String title = "fans".equals(redpacket.getType()) ? getResources().getString(R.string.fans_packet) :
                        "goal".equals(redpacket.getType()) ? getResources().getString(R.string.goal_packet) : getResources().getString(R.string.order_packet);

                // The detail screen is opened by packet id, and the dialog is then dismissed so it
                // does not stay over the new screen.
                Bundle bundle = FG_Red_Packet_Detail.createArguments(redpacket.getId());
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Red_Packet_Detail.class.getName(), title, bundle));
                dismiss();
                break;
        }
    }
}
