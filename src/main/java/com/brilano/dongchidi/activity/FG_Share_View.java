/*
 * Shows a bottom sheet of four share targets and sends a link or a picture to the chosen one
 * through the Umeng ShareAction API. Callers build the fragment's arguments with one of the static
 * builders; share() later reads those same keys back, so the keys in the builders and in share()
 * must stay in step. A tap on any button, Cancel included, starts the share first where there is
 * one and then dismisses the sheet. Umeng reports the outcome to shareListener after the dialog
 * has closed.
 */
package com.brilano.dongchidi.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brilano.dongchidi.R;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享面板：底部弹出，选择微信好友、朋友圈、QQ或QQ空间后通过友盟分享链接或图片
 */
public class FG_Share_View extends DialogFragment implements View.OnClickListener {

    /**
     * A web link with title, description and a thumbnail; appendId, when not empty, is added to
     * the end of the link.
     */
    public static Bundle createShareArguments(String appendId, String title, String content, String imageUrl,
                                              String shareUrl) {
        // Each key is read back by share(). An empty or missing shareUrl makes share() send only
        // the image at imageUrl; otherwise imageUrl becomes the link's thumbnail, unless a "thumb"
        // bitmap is also present.
        Bundle args = new Bundle();
        args.putString("appendId", appendId);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("imageUrl", imageUrl);
        args.putString("shareUrl", shareUrl);
        return args;
    }

    /**
     * A web link whose thumbnail is the given bitmap.
     */
    public static Bundle createShareArguments(String appendId, String title, String content, Bitmap thumb,
                                              String shareUrl) {
        // imageUrl is set to "" because the bitmap gives the thumbnail. share() also checks
        // "thumb" before imageUrl, so the bitmap would win even if a URL were given.
        Bundle args = createShareArguments(appendId, title, content, "", shareUrl);
        args.putParcelable("thumb", thumb);
        return args;
    }

    /**
     * The image at imageUrl on its own, without a link.
     */
    public static Bundle buildImageArgs(String imageUrl) {
        // With shareUrl empty, share() takes its image-only branch and ignores appendId, title and
        // content.
        return createShareArguments("", "", "", imageUrl, "");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The share_dialog style and the fg_share_view layout must match the five button ids wired
        // below, because findViewById would return null for a missing id.
        Dialog dialog = new Dialog(getActivity(), R.style.share_dialog);
        dialog.setContentView(R.layout.fg_share_view);
        dialog.findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        dialog.findViewById(R.id.tv_share_pengyou).setOnClickListener(this);
        dialog.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        dialog.findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        dialog.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        Window window = dialog.getWindow();
        // The sheet is pinned to the bottom edge and spans the full width, with its height
        // following the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Four ids map to a Umeng platform. Cancel, and any other id, falls to default and shares
        // nothing.
        switch (v.getId()) {
            case R.id.tv_share_weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_pengyou:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_qzone:
                share(SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
        // This runs for every tap, so the sheet closes whether or not a share was started.
        dismiss();
    }

    /**
     * Builds one ShareAction from the arguments. There are two shapes: a bare UMImage when there
     * is no shareUrl, or a UMWeb link with a title, a description and an optional thumbnail.
     */
    private void share(SHARE_MEDIA platform) {
        Bundle args = getArguments();
        String shareUrl = args.getString("shareUrl");
        String imageUrl = args.getString("imageUrl");
        Bitmap thumb = args.getParcelable("thumb");
        ShareAction action = new ShareAction(getActivity());
        // TextUtils.isEmpty is true for null as well as "", so a bundle without the key also
        // counts as an image-only share.
        if (TextUtils.isEmpty(shareUrl)) {
            action.withMedia(new UMImage(getActivity(), imageUrl));
        } else {
            String appendId = args.getString("appendId");
            // appendId is concatenated directly onto the end of the link, with no separator. For
            // example, shareUrl S with appendId "42" becomes S + "42".
            UMWeb web = new UMWeb(TextUtils.isEmpty(appendId) ? shareUrl : shareUrl + appendId);
            web.setTitle(args.getString("title"));
            web.setDescription(args.getString("content"));
            // Thumbnail priority is the bitmap first, then imageUrl. If neither is set, the link
            // goes out without a thumbnail.
            if (thumb != null) {
                web.setThumb(new UMImage(getActivity(), thumb));
            } else if (!TextUtils.isEmpty(imageUrl)) {
                web.setThumb(new UMImage(getActivity(), imageUrl));
            }
            action.withMedia(web);
        }
        // The callback is attached before share() so that the result callbacks reach
        // shareListener.
        action.setCallback(shareListener);
        action.setPlatform(platform).share();
    }

    /**
     * The dialog is already gone when the answer comes, so toasts use the application context.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        // Nothing is shown when the share starts; only its outcome produces a toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToast(CommonApplication.getAppContext(), R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(CommonApplication.getAppContext(), R.string.share_failed);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(CommonApplication.getAppContext(), R.string.share_cancel);
        }
    };
}
