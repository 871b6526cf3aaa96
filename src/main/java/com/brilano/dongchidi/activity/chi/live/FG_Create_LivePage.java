/*
 * Collects a cover image, a title and optional related products, then asks the server to create a
 * live session and opens the publishing screen with the result. Picking a photo goes through
 * onActivityResult, which previews the cropped file and uploads it, storing the returned URL in
 * bgImageUrl. Product choices arrive as an EventBus event that fills selectedProducts and the
 * summary text. The start button checks the URL, title, title length, network and recording
 * permission, then calls startLive. A granted code-100 permission result also calls startLive.
 * startLive sends the title, URL and product IDs and, on success, opens the publisher and finishes
 * the host.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_PhotoSelectBase;
import com.brilano.dongchidi.bean.chi.et.ET_LiveSpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.hm.HM_CreateGte;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePublish;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通直播
 */
public class FG_Create_LivePage extends FG_PhotoSelectBase implements AppEventListener {

    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.fl_change_bg)
    FrameLayout flChangeBg;
    @BindView(R.id.et_live_title)
    EditText etLiveTitle;
    @BindView(R.id.ll_title_bg)
    LinearLayout llTitleBg;
    @BindView(R.id.ll_relation_product)
    LinearLayout llRelationProduct;
    @BindView(R.id.iv_qq_share)
    ImageView ivQqShare;
    @BindView(R.id.iv_qqzone_share)
    ImageView ivQqzoneShare;
    @BindView(R.id.tv_quick_live)
    TextView tvQuickLive;
    @BindView(R.id.ll_live_protocl)
    LinearLayout llLiveProtocl;
    @BindView(R.id.tv_relative_product)
    TextView tv_relative_product;


    /**
     * Null until an upload succeeds. The start-button path stops with a toast while it is empty,
     * and a failed upload leaves the previous value in place.
     */
    protected String bgImageUrl;    // 照片上传成功后, 资源的存储链接
    /**
     * Replaced as a whole by each selection event and null before the first one; startLive treats
     * null as no products.
     */
    protected List<BN_ProductObj> selectedProducts;//已经选中的列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned on here so the @Subscribe handler below can receive product-selection events.
        setNeedEventBus(true);
        ((AC_ContainFGBase) getActivity()).setOnActivityForPermissionListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout goes into the base container with the live string as header text, and
        // initHeadTitle then replaces that title.
        View view = addChildView(bindView(R.layout.fg_publish_live_setting_2_chi, container), getResources().getString(R.string.live));
        initHeadTitle();
        setupPlaceholder();

        return view;
    }

    private void setupPlaceholder() {

    }

    private void initHeadTitle() {
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.send_pre_live));
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
    }

    @OnClick({R.id.fl_change_bg, R.id.ll_live_protocl,
            R.id.iv_qq_share, R.id.iv_qqzone_share, R.id.tv_quick_live,R.id.ll_relation_product})
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.fl_change_bg:
                showPhotoChooser();
                break;
            case R.id.ll_relation_product:// 关联产品


                // Called before ISLOGIN and ACCOUNT_TYPE are read, so the checks below see values
                // set by it.
                getUserInfo();
                if (!ISLOGIN) {
                    toLogin();
                    return;
                }

                // Account type 2 opens product selection and type 1 opens store selection. Any
                // other value, for example 0, shows the no-permission toast and stops.
                if (ACCOUNT_TYPE == 2) {
                    intent = AC_ContainFGBase.createIntent(getActivity(), FG_SelectProduct.class.getName(), "");
                    startActivity(intent);
                } else if (ACCOUNT_TYPE == 1) {
                    intent = AC_ContainFGBase.createIntent(getActivity(), FG_SelectStore.class.getName(), "");
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.no_permiss_live));
                    return;

                }


                break;

            case R.id.tv_quick_live:



                // Checks run in a fixed order and the first failure shows its toast and returns.
                // The order is cover URL, empty title, blank title, character count, network and
                // then permission.
                if (TextUtils.isEmpty(bgImageUrl)) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.first_upload_pic_bg));
                    return;
                }
                if (TextUtils.isEmpty(etLiveTitle.getText().toString())) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.first_write_live_title));
                    return;
                }


                // Catches titles made only of whitespace, such as three spaces, which pass the
                // empty check above.
                if (TextUtils.isEmpty(etLiveTitle.getText().toString().trim())) {
                    Toast.makeText(CommonApplication.getAppContext(),"请输入非空直播标题",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The limit is applied to TCUtils.getCharacterNum of the untrimmed title, not to
                // String.length, so the count depends on that helper.
                if (TCUtils.getCharacterNum(etLiveTitle.getText().toString()) > 30) {
                    Toast.makeText(CommonApplication.getAppContext(),"直播标题过长 ,最大长度为15",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TCUtils.isNetworkAvailable(getActivity())) {
                    Toast.makeText(CommonApplication.getAppContext(),"当前网络环境不能发布直播",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only a true result goes on; on false this tap ends with no message of its own.
                if (TCUtils.checkRecordPermission(getActivity())) {
                    // Login is checked after every form check, so a logged-out user is sent to
                    // login only once the form passes.
                    getUserInfo();
                    if (!ISLOGIN) {
                        toLogin();
                        return;
                    }
                    startLive();
                }
                break;
        }
    }

    /**   接收选中商品的事件                             **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_LiveSpecialLogic event) {
        // Events of this type with any other task ID are ignored.
        if (event.taskId == ET_LiveSpecialLogic.TASKID_SELECT_PRODUCTS) {
            selectedProducts = event.selectProducts;
            // Joins the names with commas and then drops the last character. For example, names A
            // and B build "A,B," and display "A,B". An empty list leaves the string empty, so the
            // hint text is shown instead.
            String productName = "";
            for (BN_ProductObj bn_product : selectedProducts) {
                productName += bn_product.getName() + ",";
            }
            if (TextUtils.isEmpty(productName)) {
                tv_relative_product.setText(getResources().getString(R.string.live_product_hint_2));
            } else {
                tv_relative_product.setText(productName.substring(0, productName.length() - 1));
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs both paths the photo base class produced, before the result code is looked at.
        AppLogger.debug(cropperPath + "\n" + photoPath);

        // Any OK result is treated as a finished crop, and requestCode is not checked. The file at
        // cropperPath is previewed at once and then uploaded.
        if (resultCode == Activity.RESULT_OK) {
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), cropperPath, ivLiveBg, R.drawable.img_head);

            // The upload result is cast to String and taken as the image URL. Only success sets
            // bgImageUrl; an error shows the server's description and keeps the old value.
            ApiRequests.uploadFileWithText(getActivity(), ACCOUNT_NAME, cropperPath, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object resData) {

                    String imageUrl = (String) resData;
                    setBgImageUrl(imageUrl);
                }

                protected void setBgImageUrl(String imageUrl) {
                    bgImageUrl = imageUrl;
                }

                @Override
                protected void _onError(BN_Exception ex) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }
            }, false, mLifeCycleEvents);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only the first permission in the result decides
        // the outcome. A granted camera, audio or storage permission each calls startLive, and a
        // denial shows the matching hint. An empty permissions array does nothing.
        switch (requestCode) {

            case 100:

                if (permissions.length > 0) {
                    if (permissions[0].equals(Manifest.permission.CAMERA)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            startLive();
                        } else {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_camera_permission_hint));
                        }
                    } else if (permissions[0].equals(Manifest.permission.RECORD_AUDIO)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            startLive();
                        } else {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_audio_permission_hint));
                        }

                    } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            startLive();
                        } else {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_filesave_permission_hint));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 开始直播
     */
    private void startLive() {
            // The auto-login runs only while the activity is usable, but the create request below
            // is sent either way.
            if (ActivityStateUtil.isActivityAvailable(getActivity()))
                TCUserMgr.getInstance().autoLogin(null);

        // With no selection this sends an empty ID list rather than null.
        List<Integer> productIds = new ArrayList<>();
        if (selectedProducts != null) {
            for (BN_ProductObj bn_productObj : selectedProducts) {
                productIds.add(bn_productObj.getID());
            }
        }
        // The title is sent as typed, without trimming, together with the cover URL and product
        // IDs.
        HmRequestApi.createGte(getActivity(), new HM_CreateGte(etLiveTitle.getText().toString(), bgImageUrl, productIds), new HttpSubscriber<BN_MasterLive>(getActivity(), true) {

            @Override
            protected void _onNext(BN_MasterLive resData) {
                // The server's BN_MasterLive is passed whole into the publisher's bundle.
                openLivePublish(resData);
            }

            protected void openLivePublish(BN_MasterLive resData) {
                // 打开手机直播界面

                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePublish.class.getName(), "", FG_LivePublish.createBundle(resData));
                startActivity(intent);
                // Runs only after the publish screen has been started, so leaving the live screen
                // does not come back to this form.
                finishActivity();
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());

            }


        }, false, mLifeCycleEvents);
    }


}
