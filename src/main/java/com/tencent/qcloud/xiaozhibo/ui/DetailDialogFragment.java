/*
 * Shows a non-cancelable dialog with a master's avatar and nickname, a follow button, a confirm
 * button and four share buttons (QQ, QQ space, WeChat friend, WeChat moments). onCreateDialog
 * copies the argument bundle into fields and rebuilds mShareUrl from the master id, the stored
 * encrypted user id and bizcode. Each share click records the target platform in mShare_meidia and
 * then either shares at once or requests storage permission, whose result resumes startShare.
 * onCreate registers this fragment with the hosting AC_ContainFGBase, and activity results reach
 * UMShareAPI through activityForResultHandler.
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
import android.widget.TextView;
import android.widget.Toast;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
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

public class DetailDialogFragment extends DialogFragment implements View.OnClickListener, AppEventListener {

    protected String icon;
    protected String nickname;
    protected int masterId;
    protected boolean follow;
    protected String imageUrl;
    private UMImage mImage = null;
    Dialog mDetailDialog;
    TextView tv_follow;

    protected String mShareUrl;

    protected String bizcode;

    private SHARE_MEDIA mShare_meidia;


    protected String mTitle; //分享 标题
    protected String mContent; //分享 内容

    UMShareAPI mShareAPI;

    /**
     * Request code for the storage permission; onRequestPermissionsResult matches on this same
     * value to resume a pending share.
     */
    public final int MY_PERMISSIONS_REQUEST_WRITE_STORE = 1;


    /**
     * Keys written here are the ones onCreateDialog reads back, so a renamed key must change in
     * both places.
     */
    public Bundle createBundle(String icon, String nickname, int masterId, boolean follow, String bizcode) {
        Bundle args = new Bundle();
        args.putString("icon", icon);
        args.putString("nickname", nickname);
        args.putInt("masterId", masterId);
        args.putBoolean("follow", follow);
        args.putString("bizcode", bizcode);
        return args;
    }

    /**
     * Without bizcode, onCreateDialog reads null, and string concatenation renders it as "null" in
     * the rebuilt share URL.
     */
    public Bundle createBundle(String icon, String nickname, int masterId, boolean follow) {
        Bundle args = new Bundle();
        args.putString("icon", icon);
        args.putString("nickname", nickname);
        args.putInt("masterId", masterId);
        args.putBoolean("follow", follow);
        return args;
    }

    /**
     * The "shareUrl" value is replaced when onCreateDialog rebuilds mShareUrl, so only "url" (the
     * share thumbnail) takes effect from the extra arguments.
     */
    public Bundle createBundle(String icon, String nickname, int masterId, boolean follow, String url, String shareUrl) {
        Bundle args = new Bundle();
        args.putString("icon", icon);
        args.putString("nickname", nickname);
        args.putInt("masterId", masterId);
        args.putBoolean("follow", follow);
        args.putString("url", url);
        args.putString("shareUrl", shareUrl);
        return args;
    }

    /**
     * The casts throw ClassCastException unless the host activity is an AC_ContainFGBase;
     * registering here lets that activity pass activity results and permission results on to this
     * fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);
        ((AC_ContainFGBase) getActivity()).setOnActivityForPermissionListener(this);
        mShareAPI = UMShareAPI.get(getActivity());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setCancelable(false) blocks the back key, so the confirm button is the only way this
        // dialog dismisses itself.
        mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        mDetailDialog.setCancelable(false);
        TextView tv_sure = (TextView) mDetailDialog.findViewById(R.id.tv_sure);
        // The same colour is passed for both colour arguments, giving a single-coloured rectangle
        // with a 23f corner value.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.live_sure), getResources().getColor(R.color.live_sure), 0, 23f);
        tv_sure.setBackgroundDrawable(gradientDrawable);
        tv_sure.setOnClickListener(this);
        tv_follow = (TextView) mDetailDialog.findViewById(R.id.tv_follow);
        GradientDrawable followDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 23f);
        tv_follow.setBackgroundDrawable(followDrawable);
        final TextView tv_nickname = (TextView) mDetailDialog.findViewById(R.id.tv_nickname);
        final ImageView iv_icon = (ImageView) mDetailDialog.findViewById(R.id.iv_icon);
        final ImageView iv_qq_share = (ImageView) mDetailDialog.findViewById(R.id.iv_qq_share);
        final ImageView iv_qzone_share = (ImageView) mDetailDialog.findViewById(R.id.iv_qqzone_share);
        final ImageView iv_weixin_share = (ImageView) mDetailDialog.findViewById(R.id.iv_weixin_share);
        final ImageView iv_pengyou_share = (ImageView) mDetailDialog.findViewById(R.id.iv_pengyou_share);

        iv_qq_share.setOnClickListener(this);
        iv_qzone_share.setOnClickListener(this);
        iv_weixin_share.setOnClickListener(this);
        iv_pengyou_share.setOnClickListener(this);
        tv_follow.setOnClickListener(this);

        // With no arguments, the fields keep their defaults (masterId 0, follow false, strings
        // null).
        Bundle data = getArguments();
        if (data != null) {
            icon = data.getString("icon");
            nickname = data.getString("nickname");
            masterId = data.getInt("masterId");
            follow = data.getBoolean("follow");
            imageUrl = data.getString("url");
            mShareUrl = data.getString("shareUrl");
            bizcode = data.getString("bizcode");
        }

        // Falls back to an empty string when no encrypted user id is stored, which leaves
        // "&userid=" with no value.
        String UserId = new PrefStore(getActivity(), "USER_INFO").getString("ENCRYPT_USER_ID", "");

        // Example: masterId 42, UserId "abc" and bizcode "x" give H5_DOMAIN_API +
        // GOD_LIVE_URL_PREFIX + "42&userid=abc&bizcode=x".
        mShareUrl = AppConstants.H5_DOMAIN_API + AppConstants.GOD_LIVE_URL_PREFIX + masterId + "&userid=" + UserId + "&bizcode=" + bizcode;

        tv_nickname.setText(nickname);
        // 加载头像
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), icon, iv_icon, R.drawable.tu3_default_2);
        // An already-followed master gets no follow button, so the follow request can only start
        // from an unfollowed state.
        if (follow) {
            tv_follow.setVisibility(View.GONE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
        }

        return mDetailDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_follow://心水大师
                // Sends a follow request for masterId; on success the button is hidden so the same
                // follow cannot be sent twice from this dialog.
                HmRequestApi.followMaster(getActivity(), new HM_UID(masterId), new HttpSubscriber<BN_FollowResult>(getActivity(), true) {
                    @Override
                    protected void _onNext(final BN_FollowResult pBN_FollowResult) {
                        ToastUtil.showToast(getActivity(), pBN_FollowResult.getMsg());
                        tv_follow.setVisibility(View.GONE);
                        // A positive red count opens FG_Master_Hit_Dialog as a child dialog
                        // carrying that count.
                        if (pBN_FollowResult.getRed() > 0) {
                            final FG_Master_Hit_Dialog tFG_Master_Hit_Dialog = new FG_Master_Hit_Dialog();
                            tFG_Master_Hit_Dialog.setArguments(FG_Master_Hit_Dialog.createArguments(pBN_FollowResult.getRed()));
                            tFG_Master_Hit_Dialog.show(DetailDialogFragment.this.getChildFragmentManager(), FG_Master_Hit_Dialog.class.getSimpleName());
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception pBN_Exception) {
                        // Uses the application context for the error toast, so it does not depend
                        // on getActivity() at callback time.
                        ToastUtil.showToast(CommonApplication.getAppContext(), pBN_Exception.getErrorDesc());
                    }
                }, false, null);
                break;
            case R.id.tv_sure://确认
                // Dismisses the dialog, posts an event asking for a live status refresh, then
                // finishes the hosting activity.
                if (mDetailDialog != null) {
                    mDetailDialog.dismiss();
                }
                EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS));
                getActivity().finish();
                break;
            case R.id.iv_qq_share://qq好友
                // Each share case stores the platform before the permission check, so a startShare
                // triggered later by the permission result still knows its target.
                mShare_meidia = SHARE_MEDIA.QQ;
                // The check and request are the same in all four share cases; only the stored
                // platform differs.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORE);
                } else {
                    startShare();
                }
                break;
            case R.id.iv_qqzone_share://qq空间
                mShare_meidia = SHARE_MEDIA.QZONE;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORE);
                } else {
                    startShare();
                }
                break;
            case R.id.iv_weixin_share://微信好友
                mShare_meidia = SHARE_MEDIA.WEIXIN;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORE);
                } else {
                    startShare();
                }
                break;
            case R.id.iv_pengyou_share://微信朋友圈
                mShare_meidia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORE);
                } else {
                    startShare();
                }
                break;
        }
    }

    /**
     * Success and cancel each show a toast through the application instance, while errors are only
     * logged, so a failed share gives the user no message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);


            Toast.makeText(LotteryApplication.getInstance(), " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LotteryApplication.getInstance(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Chooses the payload from mShareUrl: an empty URL shares imageUrl as a PNG-compressed image,
     * otherwise a web link is shared with a thumbnail, mTitle and mContent.
     */
    private void startShare() {
        ShareAction shareAction = new ShareAction(getActivity());
        if (TextUtils.isEmpty(mShareUrl)) {
            mImage = new UMImage(LotteryApplication.getInstance(), imageUrl);
            mImage.compressStyle = UMImage.CompressStyle.SCALE;
            mImage.compressFormat = Bitmap.CompressFormat.PNG;//添加的缩略图是否压缩，压缩格式
            shareAction.withMedia(mImage);
        } else {
            //分享 缩略图
            if (TextUtils.isEmpty(imageUrl)) {
                mImage = new UMImage(LotteryApplication.getInstance(), R.drawable.ic_launcher);
            } else {
                mImage = new UMImage(LotteryApplication.getInstance(), imageUrl);
            }
            //分享 网页内容
            UMWeb web = new UMWeb(mShareUrl);
            web.setTitle(mTitle);// 标题
            web.setThumb(mImage);//添加的缩略图
            web.setDescription(mContent);// 内容
            shareAction.withMedia(web);
        }

        shareAction.setCallback(umShareListener);
        // The target platform comes from mShare_meidia, which onClick sets before this method is
        // reached.
        shareAction.setPlatform(mShare_meidia).share();
    }

    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        // Passes results from the share platform's app back to UMShareAPI so it can deliver the
        // outcome to umShareListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORE:
                // An empty grantResults array counts as a denial here, just as an explicit refusal
                // does, and both show the storage permission hint.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startShare();
                } else {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.sdcard_permission_hint));
                }
                break;
            default:
                break;
        }
    }

}
