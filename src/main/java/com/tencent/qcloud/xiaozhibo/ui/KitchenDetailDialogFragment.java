/*
 * Shows a dialog that cannot be cancelled, with a nickname and an avatar taken from the fragment
 * arguments, and a confirm button that closes the dialog, posts a live-status refresh event and
 * finishes the host activity. It also wires a follow button and four share icons (QQ, QZone,
 * WeChat, WeChat Moments), although the follow button and the share row are set to GONE when the
 * dialog is built. A share tap stores the chosen platform in mShare_meidia, then either shares at
 * once or first asks for storage permission. onRequestPermissionsResult then calls startShare,
 * which reads that stored platform. onCreate registers the fragment with the host activity, which
 * must be an AC_ContainFGBase, so activity results can be forwarded to UMShareAPI.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_Master_Hit_Dialog;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.utils.AppConstants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

public class KitchenDetailDialogFragment extends DialogFragment implements View.OnClickListener, AppEventListener {
    /**
     * Built in onCreateDialog; onClick checks it for null before dismissing it.
     */
    Dialog mDetailDialog;
    TextView tv_follow;

    /**
     * Only icon and nickname are filled from the arguments. The other protected fields can be set
     * by subclasses or same-package code before onCreateDialog and startShare read them.
     */
    protected int masterId;
    protected String icon;
    protected String bizcode;
    protected String nickname;
    protected String mTitle;
    private UMImage mImage = null;
    protected String mShareUrl;
    protected String mContent;
    protected String imageUrl;
    protected boolean follow;
    /**
     * The platform from the last share tap. It is read by startShare, including the delayed call
     * from the permission result.
     */
    private SHARE_MEDIA mShare_meidia;

    /**
     * Builds the argument bundle under the keys "icon" and "nickname", which onCreateDialog reads
     * back. The caller must pass it to setArguments before the dialog is created.
     */
    public Bundle createBundle(String icon, String nickname){
        Bundle bundle = new Bundle();
        bundle.putString("icon", icon);
        bundle.putString("nickname", nickname);
        return bundle;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The casts below throw ClassCastException unless the host activity is an
        // AC_ContainFGBase. They register this fragment as that activity's listener for results
        // and permission requests.
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase)this.getActivity()).setOnActivityForResultListener(this);
        // 注册请求权限监听器
        ((AC_ContainFGBase)this.getActivity()).setOnActivityForPermissionListener(this);
        // Must be set before any activity result arrives, because activityForResultHandler
        // forwards to it without a null check.
        mShareAPI = UMShareAPI.get( getActivity() );
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // Back presses and outside touches do not close the dialog. Only the tv_sure path
        // dismisses it.
        mDetailDialog.setCancelable(false);

        TextView tv_sure = (TextView) mDetailDialog.findViewById(R.id.tv_sure);
        tv_sure.setBackgroundDrawable(DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.live_sure), getResources().getColor(R.color.live_sure), 0, 23));
        tv_sure.setOnClickListener(this);

        tv_follow = (TextView) mDetailDialog.findViewById(R.id.tv_follow);
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 23);
        tv_follow.setBackgroundDrawable(drawable);

        LinearLayout llShare = (LinearLayout) mDetailDialog.findViewById(R.id.ll_share);
        TextView tvShareTitle = (TextView) mDetailDialog.findViewById(R.id.tv_share_title);
        // Hiding both the share title and the row means the share icons below get click listeners
        // but start out invisible.
        tvShareTitle.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);

        TextView tv_nickname = (TextView) mDetailDialog.findViewById(R.id.tv_nickname);
        ImageView iv_icon = (ImageView) mDetailDialog.findViewById(R.id.iv_icon);

        ImageView iv_qq_share = (ImageView) mDetailDialog.findViewById(R.id.iv_qq_share);
        ImageView iv_qqzone_share = (ImageView) mDetailDialog.findViewById(R.id.iv_qqzone_share);
        ImageView iv_weixin_share = (ImageView) mDetailDialog.findViewById(R.id.iv_weixin_share);
        ImageView iv_pengyou_share = (ImageView) mDetailDialog.findViewById(R.id.iv_pengyou_share);
        iv_qq_share.setOnClickListener(this);
        iv_qqzone_share.setOnClickListener(this);
        iv_weixin_share.setOnClickListener(this);
        iv_pengyou_share.setOnClickListener(this);
        tv_follow.setOnClickListener(this);


        // Without arguments, icon and nickname keep their current values. The name text and the
        // image loader then receive whatever those fields hold.
        Bundle arguments = getArguments();
        if (arguments!=null){
            icon = arguments.getString("icon");
            nickname = arguments.getString("nickname");
        }
        PrefStore ps = new PrefStore(getActivity(), "USER_INFO");
        // Falls back to an empty user id when USER_INFO has no ENCRYPT_USER_ID entry.
        String UserId = ps.getString("ENCRYPT_USER_ID", "");
        // For example, masterId 12, user id "u9" and bizcode "b1" give H5_DOMAIN_API +
        // GOD_LIVE_URL_PREFIX + "12&userid=u9&bizcode=b1".
        mShareUrl = AppConstants.H5_DOMAIN_API + AppConstants.GOD_LIVE_URL_PREFIX + masterId + "&userid=" + UserId + "&bizcode=" + bizcode;
        tv_nickname.setText(nickname);
        ImageLoader.getInstance().getLoader().displayImage(
                getActivity(),
                icon,
                iv_icon,
                R.drawable.tu3_default_2);
        // The follow button starts hidden; a successful follow in onClick also hides it.
        tv_follow.setVisibility(View.GONE);

        return mDetailDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                if(mDetailDialog!=null)
                    mDetailDialog.dismiss();
                // The refresh event is posted before the host activity is finished, so subscribers
                // hear of the status change as this screen closes.
                EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS));
                getActivity().finish();
                break;
            case R.id.tv_follow:
                // Sends a follow request for masterId. On success it shows the server message,
                // hides the follow button, and opens FG_Master_Hit_Dialog as a child fragment only
                // when getRed() is above zero. For example, a red count of 0 shows only the toast,
                // while 3 also shows that dialog with 3 in its arguments.
                HmRequestApi.followMaster(getActivity(), new HM_UID(masterId), new HttpSubscriber<BN_FollowResult>(getActivity(), true) {
                    @Override
                    protected void _onNext(BN_FollowResult bn_followResult) {
                        ToastUtil.showToast(KitchenDetailDialogFragment.this.getActivity(), bn_followResult.getMsg());
                        tv_follow.setVisibility(View.GONE);
                        if (bn_followResult.getRed() > 0) {
                            FG_Master_Hit_Dialog fg_master_hit_dialog = new FG_Master_Hit_Dialog();
                            Bundle arguments = FG_Master_Hit_Dialog.createArguments(bn_followResult.getRed());
                            fg_master_hit_dialog.setArguments(arguments);
                            fg_master_hit_dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {
                        // The error toast uses the application context, so it does not depend on
                        // getActivity().
                        ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                    }

                }, false, null);
                break;
            // Each share case stores its platform before the permission check. The permission
            // callback calls startShare with no view, so that stored value is the only way it
            // knows which icon was tapped.
            case R.id.iv_qq_share:
                mShare_meidia = SHARE_MEDIA.QQ;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_STORE);
                }else{
                    startShare();
                }
                break;
            case R.id.iv_qqzone_share:
                mShare_meidia = SHARE_MEDIA.QZONE;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_STORE);
                }else{
                    startShare();
                }
                break;
            case R.id.iv_weixin_share:
                mShare_meidia = SHARE_MEDIA.WEIXIN;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_STORE);
                }else{
                    startShare();
                }
                break;
            case R.id.iv_pengyou_share:
                mShare_meidia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_WRITE_STORE);
                }else{
                    startShare();
                }
                break;
        }
    }

    /**
     * With an empty mShareUrl it shares a bare image from imageUrl, scaled and encoded as PNG.
     * Otherwise it shares a web link with mTitle, mContent and a thumbnail. Both paths report to
     * umShareListener and target mShare_meidia.
     */
    private void startShare(){
        ShareAction shareAction= new ShareAction(getActivity());
        if (TextUtils.isEmpty(mShareUrl)) {
            mImage = new UMImage(LotteryApplication.getInstance(), imageUrl);
            mImage.compressStyle = UMImage.CompressStyle.SCALE;
            mImage.compressFormat = Bitmap.CompressFormat.PNG;
            shareAction.withMedia(mImage);
        } else {
            if (TextUtils.isEmpty(imageUrl)) {
                // An empty imageUrl falls back to the launcher icon as the link thumbnail.
                mImage = new UMImage(LotteryApplication.getInstance(), R.drawable.ic_launcher);
            } else {
                mImage = new UMImage(LotteryApplication.getInstance(), imageUrl);
            }
            UMWeb web = new UMWeb(mShareUrl);
            web.setTitle(mTitle);
            web.setThumb(mImage);
            web.setDescription(mContent);
            shareAction.withMedia(web);
        }
        shareAction.setCallback(umShareListener);
        // mShare_meidia must already hold a platform, which onClick sets before it reaches here.
        shareAction.setPlatform(mShare_meidia).share();
    }

    UMShareAPI mShareAPI;

    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        // Hands results of activities launched by the share SDK back to it so it can finish its
        // flow.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The same code is passed to requestPermissions in onClick and matched in
     * onRequestPermissionsResult.
     */
    public final int MY_PERMISSIONS_REQUEST_WRITE_STORE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0] is checked because each request asks for the single storage
            // permission.
            case MY_PERMISSIONS_REQUEST_WRITE_STORE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startShare();

                } else {
                    // On denial no share starts; the chosen platform stays stored until the next
                    // share tap.
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.sdcard_permission_hint));
                }
                return;
            }
        }
    }

    /**
     * Start is ignored, success logs the platform and toasts, failure only logs, and cancel
     * toasts. The toasts use the application instance, so they need no attached fragment.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            Toast.makeText(LotteryApplication.getInstance(), " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                // A null Throwable is skipped so its message is not read; no toast is shown on
                // failure.
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LotteryApplication.getInstance(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
