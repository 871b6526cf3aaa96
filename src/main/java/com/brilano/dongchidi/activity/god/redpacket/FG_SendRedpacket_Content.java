/*
 * Collects the input for a new red packet: total amount, packet count, an optional description
 * and, for types other than "fans", a limit. setupViews reads masterId, styles the input
 * backgrounds, installs watchers that replace a leading zero with "1", and attaches a decimal
 * filter to the amount field. onClick checks the input in a fixed order and shows a confirmation
 * dialog. Confirming builds an HM_CreateRedpacket and sends it with createRedpacket; on success
 * the user's sent-packet list opens and this activity finishes. packetType starts as "fans"; a
 * subclass changes it to switch on the limit field.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.hm.HM_CreateRedpacket;
import com.brilano.dongchidi.customview.DecimalInputFilter;

public class FG_SendRedpacket_Content extends FG_SugarbeanBase {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.et_input_value)
    EditText etInputValue;
    @BindView(R.id.ll_total_value)
    LinearLayout llTotalValue;
    @BindView(R.id.et_packet_count)
    EditText etPacketCount;
    @BindView(R.id.ll_packet_count)
    LinearLayout llPacketCount;
    @BindView(R.id.tv_packet_desc)
    EditText tvPacketDesc;
    @BindView(R.id.btn_send_packet)
    Button btnSendPacket;
    @BindView(R.id.tv_packet_hint_1)
    TextView tvPacketHint1;
    @BindView(R.id.ll_packet_limit)
    LinearLayout ll_packet_limit;
    @BindView(R.id.et_packet_limit)
    EditText et_packet_limit;
    /**
     * Assigned in onClick before the dialog is shown; both button listeners dismiss through this
     * field.
     */
    CustomDialog dialog;
    protected int masterId;
    /**
     * Controls whether the limit is checked and sent: only when packetType is not "fans" do
     * onClick and the confirm listener use et_packet_limit.
     */
    protected String packetType = "fans";
    public static Bundle newArguments(int masterId){
        Bundle args = new Bundle() ;
        args.putInt("masterId" , masterId) ;
        return args ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = bindView(R.layout.fg_send_redpacket_content,container);
        v = addChildView(v,"");
        setupViews();
        return v;
    }

    private void setupViews() {
        // The limit row starts hidden; FG_SendRedpacket_Content_2 shows it again after this method
        // runs.
        ll_packet_limit.setVisibility(View.GONE);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        Bundle bundle = getArguments() ;
        if(bundle != null){
            masterId = bundle.getInt("masterId");
        }
        /** 改变XML文件中背景颜色 **/
        GradientDrawable gradientDrawablePublic01 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_04),
                1.0f,
                4);
        et_packet_limit.setBackgroundDrawable(gradientDrawablePublic01);
        // Any count text starting with "0" is replaced by "1", so typing "05" leaves "1". The
        // setText call fires this watcher again, but "1" does not start with "0", so it stops
        // there; the cursor is moved to the end in both branches.
        etPacketCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPacketCount.getText().toString().startsWith("0")){
                    etPacketCount.setText("1");
                    DeviceUtils.moveCursorToEnd(etPacketCount);
                }else {
                    DeviceUtils.moveCursorToEnd(etPacketCount);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Same leading-zero rule for the limit field, but here the cursor is moved only when the
        // text was replaced.
        et_packet_limit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (et_packet_limit.getText().toString().startsWith("0")){
                    et_packet_limit.setText("1");
                    DeviceUtils.moveCursorToEnd(et_packet_limit);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        /** 改变XML文件中背景颜色 **/
        GradientDrawable gradientDrawablePublic = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_05),
                0,
                5);
        // The two rows share one drawable instance, so both always look the same.
        llTotalValue.setBackgroundDrawable(gradientDrawablePublic);
        llPacketCount.setBackgroundDrawable(gradientDrawablePublic);
        InputFilter[] filters = {new DecimalInputFilter()};
        // The amount field is later read with Double.parseDouble, both in the validation and in
        // the request.
        etInputValue.setFilters(filters);
    }

    @OnClick(R.id.btn_send_packet)
    public void onClick() {
        // The checks run in order and stop at the first failure, each showing its own toast:
        // amount empty, count empty, amount too small for the count, then the limit for non-fans
        // types.
        if (TextUtils.isEmpty(etInputValue.getText().toString())){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.red_packet_value_null));
        }else if (TextUtils.isEmpty(etPacketCount.getText().toString())){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.red_packet_count_null));
        }else if (1*Double.parseDouble(etInputValue.getText().toString())*100<Integer.parseInt(etPacketCount.getText().toString())){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.red_packet_money_null));
        }else if (packetType != "fans" && (TextUtils.isEmpty(et_packet_limit.getText().toString()) || Integer.parseInt(et_packet_limit.getText().toString())<2)){
            ToastUtil.showToast(getActivity(),getResources().getString(R.string.red_packet_limit_null));
        }else {
            // The cancel listener only dismisses the dialog; all the sending happens in the
            // confirm listener.
            dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null,null,getResources().getString(R.string.sure_send_hb),getResources().getString(R.string.cancel),getResources().getString(R.string.sure),null,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            },new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HM_CreateRedpacket createRedpacket = new HM_CreateRedpacket();
                    createRedpacket.setFans(Integer.parseInt(etPacketCount.getText().toString()));
                    createRedpacket.setMoney(Double.parseDouble(etInputValue.getText().toString()));
                    // An empty description is replaced by the packet_hint_2 text, so the request
                    // always carries a remark.
                    createRedpacket.setRemark(TextUtils.isEmpty(tvPacketDesc.getText().toString()) ? getResources().getString(R.string.packet_hint_2)
                            : tvPacketDesc.getText().toString());
                    createRedpacket.setType(packetType);
                    if (packetType != "fans"){
                        // The limit is checked as an int in onClick but sent as a double.
                        createRedpacket.setBetMoneyLimit(Double.parseDouble(et_packet_limit.getText().toString()));
                    }
                    HmRequestApi.createRedpacket(getActivity(), createRedpacket, new HttpSubscriber(getActivity(),true) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_BaseObj tb = (BN_BaseObj)o;
                            handleBaseObj(tb);
                        }
                        // The response content is not read; any success opens the sent-packet list
                        // for masterId and then finishes the activity that hosts this form.
                        protected void handleBaseObj(BN_BaseObj tb){
                            Intent intent;
                            Bundle args = FG_My_Send_Packet.createArguments(masterId);
                            intent = AC_ContainFGBase.createIntent(getActivity(),FG_My_Send_Packet.class.getName(),"",args);
                            startActivity(intent);
                            finishActivity();
                        }
                        @Override
                        protected void _onError(BN_Exception handleException) {
                            ToastUtil.showToast(CommonApplication.getAppContext(),handleException.getErrorDesc());
                        }
                    },false,mLifeCycleEvents);
                    // Runs right after the request is issued, so the dialog closes before the
                    // response arrives.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
