/*
 * Shows the setup screen before a broadcast: it loads the user's own live cover into the
 * background, takes a title, and starts a broadcast either from the phone or from a PC.
 * onCreateView binds the layout, then initView styles the views and sets up the click throttle and
 * clipboard, then initData requests the cover. A phone start checks the title and network, checks
 * the recording permission and calls liveGte, which creates the live session and opens
 * FG_LivePublish. A permission granted later through onRequestPermissionsResult also calls
 * liveGte. A PC start creates a session and shows a dialog that copies its push URL.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.hm.HM_CreateGte;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.tencent.qcloud.xiaozhibo.common.utils.TCFrequeControl;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;

/**
 * Must be hosted by an AC_ContainFGBase, since onCreate casts the activity to it. It also serves
 * as that activity's listener for permission results.
 */
public class FG_PublishLiveSetting extends FG_SugarbeanBase implements AppEventListener {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.et_live_title)
    EditText etLiveTitle;
    @BindView(R.id.ll_title_bg)
    LinearLayout llTitleBg;
    @BindView(R.id.tv_live_phone)
    TextView tvLivePhone;
    @BindView(R.id.tv_live_pc)
    TextView tvLivePc;
    @BindView(R.id.iv_qq_share)
    ImageView ivQqShare;
    @BindView(R.id.iv_qqzone_share)
    ImageView ivQqzoneShare;
    @BindView(R.id.ll_live_protocl)
    LinearLayout llLiveProtocl;
    /**
     * Throttle checked before each PC-start request, so a run of taps does not send a request for
     * every tap. It is configured in initView.
     */
    TCFrequeControl          frequeControl;
    /**
     * Receives the push URL when the user confirms the copy dialog.
     */
    ClipboardManager         cm;
    /**
     * The copy dialog now on screen, if any. It is kept so that a later success response can
     * dismiss it before showing a new one.
     */
    CustomDialog             dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForPermissionListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView and initData, because both use the bound views: the
        // header, the buttons and ivLiveBg.
        View bindView = bindView(R.layout.fg_publish_live_setting, container);
        // addChildView may wrap the bound layout, so its return value is what gets returned, not
        // the original view.
        bindView = addChildView(bindView, "");
        initView();
        initData();
        return bindView;
    }

    private void initData() {
        // Fetches the current user's author record and shows its cover URL in ivLiveBg, with
        // live_small_bg as the placeholder. Errors are ignored, so the placeholder stays.
        // mLifeCycleEvents ties the request to this fragment's lifecycle.
        HmRequestApi.getSelfLiveAuthor(getActivity(), new HttpSubscriber<BN_LiveAuthor>(getActivity()) {
            @Override
            protected void _onNext(BN_LiveAuthor bn_liveAuthor) {
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), bn_liveAuthor.getCover(), ivLiveBg, R.drawable.live_small_bg);
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    private void initView() {
        frequeControl = new TCFrequeControl();
        // The two numbers are passed as they are to TCFrequeControl. canTrigger in the PC branch
        // applies the resulting limit.
        frequeControl.init(1, 5);
        cm = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.live_title));
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.rank_info));
        // The inherited header gets a title and custom text but is then hidden, so the layout's
        // own iv_close is the way to leave this screen.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        //button背景色
        GradientDrawable rectangleFillGradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_02), getResources().getColor(R.color.color_02), 0, 20f);
        // A single drawable instance backs both start buttons, so any later change to it shows on
        // both.
        tvLivePc.setBackgroundDrawable(rectangleFillGradientDrawable);
        tvLivePhone.setBackgroundDrawable(rectangleFillGradientDrawable);
        //edittext背景色
        GradientDrawable rectangleFillGradientDrawable2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_01), getResources().getColor(R.color.color_01), 0, 4f);
        // Built the same way as the button background, but with a different colour and a smaller
        // final argument (4f instead of 20f).
        llTitleBg.setBackgroundDrawable(rectangleFillGradientDrawable2);
    }

    @OnClick({R.id.iv_close, R.id.ll_info, R.id.tv_live_phone, R.id.tv_live_pc, R.id.ll_live_protocl})
    public void onClick(View view) {
        // Each case is one of the five ids listed in @OnClick. ll_info and ll_live_protocl open
        // the same H5 rule page.
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.ll_info:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "38855", getResources().getString(R.string.live_rule), 2023, true);
                break;
            case R.id.ll_live_protocl:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "38855", getResources().getString(R.string.live_rule), 2023, true);
                break;
            case R.id.tv_live_phone:
                // The checks run in order and stop at the first failure: a blank title after
                // trimming, a length above 30 by TCUtils.getCharacterNum measured on the untrimmed
                // text, then no network. For example, a title of only spaces fails the first check
                // and never reaches the length check.
                if (TextUtils.isEmpty(etLiveTitle.getText().toString().trim())) {
                    Toast.makeText(CommonApplication.getAppContext(),
                            "请输入非空直播标题",
                            Toast.LENGTH_SHORT).show();
                } else if (TCUtils.getCharacterNum(etLiveTitle.getText().toString()) > 30) {
                    Toast.makeText(CommonApplication.getAppContext(),
                            "直播标题过长 ,最大长度为15",
                            Toast.LENGTH_SHORT).show();
                } else if (!TCUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(CommonApplication.getAppContext(),
                            "当前网络环境不能发布直播",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // If checkRecordPermission returns false, nothing happens here. liveGte can
                    // still be reached later from onRequestPermissionsResult once a permission is
                    // granted.
                    if (TCUtils.checkRecordPermission(getActivity())) {
                        liveGte();
                    }
                }
                break;
            case R.id.tv_live_pc:
                // The null check covers a click before initView has run. When canTrigger is false
                // the tap is dropped with no message. The title is sent as typed, with true as the
                // second HM_CreateGte argument.
                if (frequeControl != null && frequeControl.canTrigger()) {
                    HM_CreateGte bn_createGte = new HM_CreateGte(etLiveTitle.getText().toString(), true);
                    HmRequestApi.createGte(getActivity(), bn_createGte, new HttpSubscriber<BN_MasterLive>(getActivity()) {
                        @Override
                        protected void _onNext(final BN_MasterLive masterLive) {
                            // Dismissing the previous dialog first keeps only one copy dialog open
                            // when several responses arrive.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null,
                                    null, getResources()
                                            .getString(R.string.copy_content_live),
                                    getResources()
                                            .getString(R.string.copy_address_live), null
                                    , null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // masterLive is captured as final, so each dialog
                                            // copies the push URL of the response that created it.
                                            cm.setText(masterLive.getPushUrl());
                                            ToastUtil.showToast(getActivity(),
                                                    getResources().getString(R.string.live_address_copy_success_hint));
                                            dialog.dismiss();
                                        }
                                    }, null);
                            dialog.show();
                        }

                        @Override
                        protected void _onError(BN_Exception ex) {
                            // A failure only shows the server's error description, and no dialog
                            // appears.
                            ToastUtil.showToast(getActivity(),
                                    ex.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }
                break;
        }
    }

    /**
     * 直播
     */
    protected void liveGte() {
        // autoLogin runs only while the activity is usable. The create request below is sent
        // either way.
        if (ActivityStateUtil.isActivityAvailable(getActivity())) {
            TCUserMgr.getInstance().autoLogin(null);
        }
        HM_CreateGte masterLive = new HM_CreateGte(etLiveTitle.getText().toString());
        // On success, the publish screen starts in a new AC_ContainFGBase with a bundle built from
        // the returned session. This screen then finishes, so going back does not return to setup.
        HmRequestApi.createGte(getActivity(), masterLive, new HttpSubscriber<BN_MasterLive>(getActivity()) {
            @Override
            protected void _onNext(BN_MasterLive bn_masterLive) {
                Intent intent1 = AC_ContainFGBase.createIntent(getActivity(),
                        FG_LivePublish.class.getName(), "", FG_LivePublish.createBundle(bn_masterLive));
                startActivity(intent1);
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(getActivity(),
                        ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here. Any other code goes only to the superclass.
        switch (requestCode){
            case 100:
                // Only the first permission and the first result are read. If camera, audio or
                // storage is granted, liveGte is called; a denial shows a hint for that
                // permission. An empty array, which Android delivers when a request is
                // interrupted, does nothing.
                if (permissions.length > 0) {
                    if (permissions[0].equals(Manifest.permission.CAMERA)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            liveGte();
                        } else {
                            ToastUtil.showToast(getActivity(),
                                    getResources().getString(R.string.live_camera_permission_hint));
                        }
                    } else if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            liveGte();
                        } else {
                            ToastUtil.showToast(getActivity(),
                                    getResources().getString(R.string.live_audio_permission_hint));
                        }
                    } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            liveGte();
                        } else {
                            ToastUtil.showToast(getActivity(),
                                    getResources().getString(R.string.live_filesave_permission_hint));
                        }
                    }
                }
                break;
        }
    }
}
