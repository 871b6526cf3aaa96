/*
 * Screen where the user enters a real name and an ID number, confirms both in a dialog, and sends
 * them to the server as a personal-info update. The ID number is not typed into an editable field:
 * tapping tv_id_card opens FG_KeyBoard_Dialog, and onEventMainThread changes the text in response
 * to ET_PersonSpecailLogic events. On success the values are stored in userSharedPreferences and a
 * bind event is posted. If the screen was opened with FROM_PAGE_BANK, it then opens FG_Bind_Bank
 * before finishing.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.my.FG_KeyBoard_Dialog;
import com.brilano.dongchidi.activity.my.bank.FG_Bind_Bank;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.my.hm.HM_ModifyPerson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Bind_ID_Card extends FG_SugarbeanBase {

    /**
     * Read from the arguments in onCreateView; it stays 0 when no arguments were supplied, and in
     * that case the redirect to bank binding after success is skipped.
     */
    protected int fromPage;
    public static final int FROM_PAGE_BANK = 1 ;
    /**
     * Kept as a field because the button listeners are created inside the call whose result is
     * assigned here, and a local variable could not be referenced from them.
     */
    CustomDialog dialog;
    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.tv_id_card)
    TextView tv_id_card;

    @BindView(R.id.btn_cert)
    Button btnCert;

    /**
     * Builds the Bundle that onCreateView reads back; for example, newArguments(FROM_PAGE_BANK)
     * makes a successful bind continue to FG_Bind_Bank.
     */
    public static Bundle newArguments(int fromPage) {
        Bundle args = new Bundle();
        args.putInt("fromPage", fromPage);
        return args;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables EventBus for this fragment; onEventMainThread is the subscriber that needs it.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The fg_id_cert layout and the id_cert title go to the base-class helpers, and the view
        // they return is what this fragment displays.
        View view = addChildView(bindView(R.layout.fg_id_cert,container),getResources().getString(R.string.id_cert));

        Bundle args = getArguments();

        if(args!=null){
            fromPage = args.getInt("fromPage");
        }

        initViews();

        return view;
    }

    private void initViews() {
    }

    @OnClick({R.id.tv_id_card,R.id.btn_cert})
    public void onClick(View view){
        switch (view.getId()) {

            case R.id.tv_id_card:
                // A new keyboard dialog is created on each tap and shown under a fixed tag in the
                // child fragment manager.
                FG_KeyBoard_Dialog fg_keyBoard_dialog = new FG_KeyBoard_Dialog();
                fg_keyBoard_dialog.show(getChildFragmentManager(),"FG_KeyBoard_Dialog");
                break;

            case R.id.btn_cert:
                // Validation stops at the first empty field and shows a toast; break leaves the
                // switch so the confirm dialog is not shown.
                if(TextUtils.isEmpty(etRealName.getText().toString())){
                    ToastUtil.showToast(getContext(), R.string.hint_account_name);
                    break;
                }

                if(TextUtils.isEmpty(tv_id_card.getText().toString())){
                    ToastUtil.showToast(getContext(), R.string.hint_identify);
                    break;
                }
                // The dialog body is inflated fresh on each press and filled with the current name
                // and ID, so the user sees exactly what will be sent.
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View layout = inflater.inflate(R.layout.bind_idcard_dialog, null);
                TextView tv_sure_name = (TextView) layout.findViewById(R.id.tv_sure_name);
                TextView tv_idcard = (TextView) layout.findViewById(R.id.tv_idcard);
                tv_sure_name.setText(etRealName.getText().toString());
                tv_idcard.setText(tv_id_card.getText().toString());
                // The title is sure_info; the left cancel button only dismisses, and the right
                // sure button sends the request.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(getResources().getString(R.string.sure_info), null, null,getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure), layout,
                        new View.OnClickListener() {  //left 取消按钮
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }

                        , new View.OnClickListener() {  //right 确认按钮
                            @Override
                            public void onClick(View v) {

                                // The body carries type 5 as given, the name and ID read at
                                // confirm time, and TOKEN as the user id.
                                HM_ModifyPerson body = new HM_ModifyPerson();
                                body.setTypeID(5);
                                body.setRealityName(etRealName.getText().toString());
                                body.setUserIDGuid(TOKEN);
                                body.setIDCardNumber(tv_id_card.getText().toString());

                                ApiRequests.modifyPersonInfo(getActivity(), body, new HttpSubscriber(getActivity(), true) {
                                    @Override
                                    protected void _onNext(Object o) {
                                        // The result is cast to String, so a response of any other
                                        // type would throw ClassCastException here.
                                        onBindSuccess((String) o);
                                    }

                                    protected void onBindSuccess(String token) {
                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.bind_id_card_success));
                                        // Stored under REAL_NAME and ID_CARD_NUM, then
                                        // TASKID_BIND_IDCARD is posted to any EventBus subscriber.
                                        userSharedPreferences.put("REAL_NAME",etRealName.getText().toString());
                                        userSharedPreferences.put("ID_CARD_NUM",tv_id_card.getText().toString());
                                        ET_PersonSpecailLogic event = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_BIND_IDCARD);
                                        EventBus.getDefault().post(event);

                                        // From the bank flow, FG_Bind_Bank opens in a container
                                        // activity with createArguments(2) before this screen
                                        // closes; in all other cases the screen just closes.
                                        if(fromPage==FROM_PAGE_BANK){
                                           Bundle bundle = FG_Bind_Bank.createArguments(2);
                                           Intent intent =  AC_ContainFGBase.createIntent(FG_Bind_ID_Card.this.getActivity(), FG_Bind_Bank.class.getName(), "",  bundle);
                                            startActivity(intent);
                                        }

                                        finishActivity();
                                    }

                                    @Override
                                    protected void _onError(BN_Exception exception) {
                                        // The toast uses the application context, so it does not
                                        // depend on this fragment's activity.
                                        ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                                    }
                                }, false, mLifeCycleEvents);

                                // The dialog closes as soon as the request is issued, not when it
                                // completes; the outcome is reported by toast.
                                dialog.dismiss();
                            }
                        });
                dialog.show();

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event) {
        // Input events append params1 to the current text; for example, "1101" followed by "0"
        // becomes "11010".
        if (event.taskId == ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT) {
            String idcard = tv_id_card.getText().toString() + event.params1;
            tv_id_card.setText(idcard);
        }else if (event.taskId == ET_PersonSpecailLogic.TASKID_DELETE_IDCARD) {
            String idcard = tv_id_card.getText().toString();
            // Delete removes the last character and is ignored when the text is empty, so
            // substring never gets a negative end index.
            if(!TextUtils.isEmpty(idcard)){
                idcard =idcard.substring(0,idcard.length()-1);
                tv_id_card.setText(idcard);
            }
        }

    }
}
