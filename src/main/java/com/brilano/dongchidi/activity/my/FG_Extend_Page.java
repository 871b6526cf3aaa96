/*
 * Builds the promotion screen: initViews composes a link from ENCRYPT_USER_ID, the app code and
 * the install channel, draws it as a small and a large QR code, and posts a delayed message. Its
 * handler asks the server for a stored share image; when none comes back it screenshots the scroll
 * view, saves and uploads the file on a worker thread and passes the resulting URL to
 * loadShareImage. loadExtendInfo swaps in a short link and the reward amount. The click handlers
 * use shareUrl and imageFileName from this flow to copy the link, share it, or share the image.
 */
package com.brilano.dongchidi.activity.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.file.FileStorage;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.BitmapUtils;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.image.ImageTransformUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.google.zxing.WriterException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.live.BN_ShortUrl;
import com.brilano.dongchidi.bean.login.hm.HM_UserIDGuid;
import com.brilano.dongchidi.bean.my.hm.HM_UnionImg;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.QrCodeUtils;

import java.io.File;
import java.util.UUID;

public class FG_Extend_Page extends FG_SugarbeanBase {
    @BindView(R.id.tv_link)
    TextView tvLink;

    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.btn_link_share)
    Button btnLinkShare;

    @BindView(R.id.iv_icon)
    ImageView  ivIcon;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @BindView(R.id.iv_rq_code)
    ImageView ivRqCode;

    @BindView(R.id.btn_link_share_2)
    Button btnLinkShare2;

    @BindView(R.id.ll_share_pic)
    LinearLayout ll_share_pic;

    @BindView(R.id.ll_circle_view)
    RelativeLayout ll_circle_view;

    @BindView(R.id.iv_icon_big)
    ImageView iv_icon_big;

    @BindView(R.id.tv_nickname_big)
    TextView tv_nickname_big;

    @BindView(R.id.ll_circle_view_big)
    RelativeLayout ll_circle_view_big;

    @BindView(R.id.iv_rq_code_big)
    ImageView iv_rq_code_big;

    @BindView(R.id.tv_gift_money_small)
    TextView tv_gift_money_small;

    @BindView(R.id.tv_gift_money_big)
    TextView tv_gift_money_big;

    @BindView(R.id.tv_gift_money_small_2)
    TextView tv_gift_money_small_2;

    @BindView(R.id.sv_shotcut)
    ScrollView sv_shotcut;

    @BindView(R.id.ll_example)
    LinearLayout ll_example;

    /**
     * Reward amount shown in three labels; 3 is displayed until sharePrize replies and overwrites
     * it.
     */
    protected int giftCount = 3;

    /**
     * Name of the screenshot file in the downloads directory; the worker thread writes it and
     * btn_link_share_2 looks it up again by the same name.
     */
    protected String imageFileName = UUID.randomUUID().toString();

    /**
     * Empty until a share image URL is known. While it is empty the image-share button uploads
     * first; otherwise it shares this value directly.
     */
    protected String shareUrl = "";

    protected static final int MSG_LOAD_GUID = 16;
    /**
     * Created with the no-argument constructor, so messages are delivered on the looper of the
     * thread that constructs the fragment.
     */
    protected Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MSG_LOAD_GUID :
                    // The message arrives a second after posting, so the fragment may have been
                    // detached by then; without an activity the whole lookup is skipped.
                    if(getActivity() != null){
                        getUserInfo();
                    ApiRequests.getUnionImg(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()){
                        @Override
                        protected void _onNext(Object o) {
                            handleGuid((String) o);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {

                        }
                        // The reply is stored even when empty. A non-empty reply becomes the URL
                        // btn_link_share_2 shares, and no screenshot is taken.
                        protected void handleGuid(String guid){
                            shareUrl = guid;
                            if(TextUtils.isEmpty(guid)){
                                //截图
                                final Bitmap screenshot = BitmapUtils.captureView(sv_shotcut);
                                // The capture itself runs on the calling thread; only writing the
                                // bitmap to disk and starting the upload run on the new thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                    	File imgFile = null;
                                        imgFile =  FileStorage.getInstance(CommonApplication.getAppContext()).getFile(imageFileName, Environment.DIRECTORY_DOWNLOADS);
                                        BitmapUtils.saveBitmap(screenshot, imgFile.getAbsolutePath());
                                        final File file = imgFile;
                                        // If saving left no file, nothing is uploaded and shareUrl
                                        // stays empty, so a later tap on btn_link_share_2 finds no
                                        // file under that name and does nothing.
                                        if(file != null && file.exists()){
                                            ApiRequests.uploadFile(getActivity(), file.getAbsolutePath(), new HttpSubscriber(getActivity()){
                                                        @Override
                                                        protected void _onNext(Object o) {
                                                            handleUploadedUrl((String) o);
                                                        }

                                                @Override
                                                protected void _onError(BN_Exception e) {

                                                }
                                                protected void handleUploadedUrl(String uploadedPath){
                                                    String domain = getResources().getString(R.string.domian_res_api);
                                                    // Drops one leading slash before joining with the
                                                    // domain string, e.g. "/a/b.png" becomes "a/b.png"
                                                    // and the result is domain + "a/b.png".
                                                    if(uploadedPath.startsWith("/"))
                                                        uploadedPath  = uploadedPath.substring(1,uploadedPath.length());
                                                    shareUrl = domain+uploadedPath;
                                                    // needToShare is false here, so the URL is only sent
                                                    // to the server and no share sheet opens.
                                                    loadShareImage(shareUrl,false);
                                                    }
                                                    }, false, mLifeCycleEvents);
                                        }
                                    }
                                }).start();
                            }
                        }
                    }, false, mLifeCycleEvents);
                    }
                    break;
            }
        }
    };

    /**
     * Sends imageUrl to the server as the share image, and the server's reply replaces shareUrl.
     * With needToShare true the reply is opened in the share sheet and the loading dialog is
     * dismissed; with false only shareUrl changes.
     */
    protected void loadShareImage(String imageUrl,final boolean needToShare){
        ApiRequests.setUnionImg(getActivity(), new HM_UnionImg(TOKEN, imageUrl), new HttpSubscriber(getActivity()){
                @Override
                protected void _onNext(Object o) {
                    handleShareUrl((String) o);
                }
                @Override
                protected void _onError(BN_Exception e) {

                }
                protected void handleShareUrl(String url){
                    shareUrl = url;
                    if(needToShare){
                        Bundle b = FG_Share_View.buildImageArgs(shareUrl);
                        FG_Share_View f = new FG_Share_View();
                        f.setArguments(b);
                        f.show(getChildFragmentManager(), "shareView");
                        DialogUtil.dismissLoadingDialog();
                    }
                }
            }, false, mLifeCycleEvents);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews must follow bindView because it writes to the bound views, and loadExtendInfo
        // must follow initViews because it reads the link text that initViews sets.
        View view = bindView(R.layout.fg_extend_page,container);
        view = addChildView(view,getResources().getString(R.string.my_extend));
        initViews();
        loadExtendInfo();
        return view;
    }

    /**
     * 引导分享相关内容
     */
    private void loadExtendInfo() {
        //取得短链接
        ApiRequests.fetchShortUrl(getActivity(), TOKEN, Uri.encode(tvLink.getText().toString()), new HttpSubscriber(getActivity()){

            @Override
            protected void _onNext(Object o) {
                setShortUrl((BN_ShortUrl) o);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
            // The long link was sent URI-encoded. Replacing the text changes what copying and link
            // sharing use, but the QR codes drawn in initViews still encode the long link.
            protected void setShortUrl(BN_ShortUrl data){
                tvLink.setText(data.getShortUrl());
            }
        }, false, mLifeCycleEvents);

        //取得分享奖励
        ApiRequests.sharePrize(getActivity(), ENCRYPT_USER_ID, new HttpSubscriber(getActivity()){
            @Override
            protected void _onNext(Object o) {
                setGiftCount((Integer) o);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
            // Rewrites the same three labels that initViews filled with the default, e.g. a reply
            // of 5 replaces every 3 with 5.
            protected void setGiftCount(Integer data){
                giftCount = data;
                tv_gift_money_small.setText(getResources().getString(R.string.example_title_hint,String.valueOf(giftCount)));
                tv_gift_money_small_2.setText(getResources().getString(R.string.rq_code_extend_title,String.valueOf(giftCount)));
                tv_gift_money_big.setText(getResources().getString(R.string.rq_code_extend_title,String.valueOf(giftCount)));
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 处理数据
     */
    private void initViews() {
        // Re-randomized on every view creation, so each screenshot goes to a fresh file instead of
        // one from an earlier view.
        imageFileName = UUID.randomUUID().toString();
        //设置文字框样式
        GradientDrawable gd_copy = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_03),0.5f,2);
        tvCopy.setBackgroundDrawable(gd_copy);
        //示例区域
        GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_05),
        		getResources().getColor(R.color.color_05),0f,2);
        ll_example.setBackgroundDrawable(gd);

        // The install channel is read from the manifest meta-data and becomes the channel query
        // parameter of the link.
        String channelID = DeviceUtils.getMetaData(getActivity(), "UMENG_CHANNEL");

        //设置推广链接
        tvLink.setText(AppConstants.H5_DOMAIN_API+ AppConstants.SHARE_ACTIVITY_PATH +ENCRYPT_USER_ID+
                "&appCode="+getResources().getString(R.string.app_type)+"&channel="+channelID);
        //示例区域数据
        tvNickname.setText(NICKNAME);
        
        Bitmap rqCode = null;
        try {
            // The side length is 70 scaled by getDensityDpi() and truncated to int, e.g. a factor
            // of 3 gives 210. If encoding throws, rqCode stays null and the image view is left
            // empty.
            rqCode = QrCodeUtils.createQrCode(tvLink.getText().toString(), (int)(70 * getDensityDpi()));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ivRqCode.setImageBitmap(rqCode);
        //头像
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, ivIcon, R.drawable.img_head);
        //修饰背景
        GradientDrawable gd_icon = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_16),
                getResources().getColor(R.color.color_16),0f,24);
        ll_circle_view.setBackgroundDrawable(gd_icon);

        //分享图片
        Bitmap rqCodeBig = null;
        try {
            // Same link at 150 scaled by the same factor, e.g. 450 for a factor of 3, for the
            // larger card.
            rqCodeBig = QrCodeUtils.createQrCode(tvLink.getText().toString(), (int)(150 * getDensityDpi()));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        iv_rq_code_big.setImageBitmap(rqCodeBig);
        tv_nickname_big.setText(NICKNAME);
        //头像
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), HEAD_IMG, iv_icon_big, R.drawable.img_head);
        //修饰背景
        GradientDrawable gd_icon_big = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_16),
                getResources().getColor(R.color.color_16),0f,28);
        ll_circle_view_big.setBackgroundDrawable(gd_icon_big);

        //底部按钮
        GradientDrawable gd_button = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,getResources().getColor(R.color.color_06),
                getResources().getColor(R.color.color_06),0f,3);
        btnLinkShare.setBackgroundDrawable(gd_button);
        // The same drawable instance is set on both buttons.
        btnLinkShare2.setBackgroundDrawable(gd_button);
        //示例奖励
        tv_gift_money_small.setText(getResources().getString(R.string.example_title_hint, String.valueOf(giftCount)));
        tv_gift_money_small_2.setText(getResources().getString(R.string.rq_code_extend_title, String.valueOf(giftCount)));
        // These defaults remain until setGiftCount overwrites them. The delayed MSG_LOAD_GUID
        // posted next starts the share image lookup one second later.
        tv_gift_money_big.setText(getResources().getString(R.string.rq_code_extend_title,String.valueOf(giftCount)));

        //取得分享图片
        handler.sendEmptyMessageDelayed(MSG_LOAD_GUID,1000);


    }

    /**
     * One handler serves all three views, told apart by view id.
     */
    @OnClick({R.id.tv_copy,R.id.btn_link_share,R.id.btn_link_share_2})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_copy : {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvLink shows at tap time: the short URL once it has arrived,
                // otherwise the long link.
                clipboard.setText(tvLink.getText().toString());
                ToastUtil.showToast(getActivity(), getResources().getString(R.string.copy_success_hint));
                break;
            }
            case R.id.btn_link_share : {
            	// Shares the link itself, with a title built from the current giftCount, a fixed
            	// description and a bundled image.
            	Bundle b = FG_Share_View.createShareArguments("",getResources().getString(R.string.example_title_hint, "" + giftCount),
                        getResources().getString(R.string.example_desc_hint), ImageTransformUtil.drawableToBitmap(getResources().getDrawable(R.drawable.extend_share)),tvLink.getText().toString());
                FG_Share_View f = new FG_Share_View();
                f.setArguments(b);
                f.show(getChildFragmentManager(), "shareView");
                break;
            }
            case R.id.btn_link_share_2 : {
                // 分享推广图片，尚未上传时先上传
                if (TextUtils.isEmpty(shareUrl)) {
                    // Looks up the screenshot by imageFileName. If the worker thread has not
                    // written it yet, or never did, the tap does nothing.
                    final File file = FileStorage.getInstance(CommonApplication.getAppContext()).getFile(imageFileName, Environment.DIRECTORY_DOWNLOADS);
                    if (file != null && file.exists()) {
                        // Unlike the background path, this upload calls loadShareImage with
                        // needToShare true, so the share sheet opens once the server replies.
                        ApiRequests.uploadFile(getActivity(), file.getAbsolutePath(), new HttpSubscriber(getActivity(),true) {
                            @Override
                            protected void _onNext(Object o) {
                                handleUploadedUrl((String)o);
                            }

                            @Override
                            protected void _onError(BN_Exception e) {

                            }
                            protected void handleUploadedUrl(String uploadedPath){
                                String domain = getResources().getString(R.string.domian_res_api);
                                if(uploadedPath.startsWith("/"))
                                    uploadedPath  = uploadedPath.substring(1,uploadedPath.length());
                                shareUrl = domain+uploadedPath;
                                loadShareImage(shareUrl,true);
                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    // shareUrl may come from the server lookup, an earlier upload or an earlier
                    // registration; in each case it is shared without uploading again.
                    Bundle b = FG_Share_View.buildImageArgs(shareUrl);
                    FG_Share_View f = new FG_Share_View();
                    f.setArguments(b);
                    f.show(getChildFragmentManager(), "shareView");
                }
                break;
            }
        }
    }

}
