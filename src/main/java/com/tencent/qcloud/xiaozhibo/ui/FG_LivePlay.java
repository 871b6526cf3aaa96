/*
 * A viewer's live-stream screen for a host's room: it plays the stream, shows the live chat,
 * counts viewers and likes, and shows a match score panel. The room comes in as a BN_MasterLive in
 * the arguments. initView plays the stream if the room's state allows it and otherwise shows the
 * host detail dialog, and initData fetches host, plan, gag and banner data over HTTP. From then
 * on, LiveRoom callbacks, AppEventListener operations and EventBus events drive the screen.
 * Received and sent chat messages go through a single-thread executor, which posts them as
 * ET_IMSpecialLogic events for the embedded chat list. mPlaying guards entering and leaving the
 * room; stopPlay and stopPublish are the two exit paths.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.live.FG_LiveProdut_List_Dialog;
import com.brilano.dongchidi.activity.god.FG_Master_Hit_Dialog;
import com.brilano.dongchidi.activity.god.live.FG_MasterInfo_Dialog;
import com.brilano.dongchidi.activity.god.live.FG_SystemMasterInfo_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_My_Send_Packet;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.live.BN_Gag;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.BN_UserOperation;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.utils.NumberFormatUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.qcloud.xiaozhibo.im.BN_Message;
import com.tencent.qcloud.xiaozhibo.im.FG_ImChat_RecycleView;
import com.tencent.qcloud.xiaozhibo.liveroom.ILiveRoomListener;
import com.tencent.qcloud.xiaozhibo.liveroom.LiveRoom;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.qcloud.xiaozhibo.roomutil.commondef.PusherInfo;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Module:   FG_LivePlay
 * <p>
 * Function: 视频直播的播放页面
 */
public class FG_LivePlay extends FG_SugarbeanBase implements AppEventListener, UiEventListener, TCInputTextMsgDialog.OnTextSendListener,ILiveRoomListener {

    private static final String TAG = FG_LivePlay.class.getSimpleName();

    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();

    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.video_view_pc)
    TXCloudVideoView video_view_pc;

    @BindView(R.id.iv_ball)
    ImageView iv_ball;
    @BindView(R.id.iv_scheme)
    ImageView iv_scheme;
    @BindView(R.id.rl_root_parent)
    RelativeLayout rl_root_parent;

    @BindView(R.id.rl_controllLayer)
    RelativeLayout rl_controllLayer;
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_member_counts)
    TextView tvMemberCounts;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;

    @BindView(R.id.iv_major_icon)
    ImageView iv_major_icon;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.iv_major_goal)
    ImageView iv_major_goal;
    @BindView(R.id.iv_guest_goal)
    ImageView iv_guest_goal;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_game_count)
    TextView tv_game_count;

    @BindView(R.id.ll_live_score)
    LinearLayout ll_live_score;

    @BindView(R.id.iv_ball_round)
    ImageView iv_ball_round;

    /**
     * Shared room instance from TCLiveRoomMgr. This fragment registers itself as its listener
     * while playing and unregisters it in stopPlay, stopPublish and onDestroyView, so callbacks
     * from the room stop once the viewer has left.
     */
    protected LiveRoom mLiveRoom;

    /**
     * Copied from masterLive.getState() in initView. Only the value 1 starts playback there or
     * restarts it after an IM login refresh; any other value shows the host detail dialog instead.
     */
    protected int status;
    /**
     * playUrl is handed to LiveRoom.enterRoom. productKey is the goods setting passed to the
     * product list dialog when the ball icon is tapped.
     */
    protected String playUrl,productKey;

    /**
     * Built in initView after the touch listener is attached. The listener reads this field only
     * when a touch happens, so the order still works.
     */
    protected TCSwipeAnimationController mTCSwipeAnimationController;

    protected BN_Master_Recommend_Body body;
    protected BN_MasterLive masterLive;
    protected String mGroupId, mCoverUrl;
    /**
     * Incremented on every join message and never decremented. Nothing in this class reads it
     * back.
     */
    protected long lTotalMemberCount = 0;
    /**
     * Shown viewer count: seeded from masterLive.getOnline() in initMasterInfo, then raised by one
     * for this viewer in initView, by one for each join message and lowered by one for each quit
     * message, never below zero.
     */
    protected long lMemberCount = 0;
    /**
     * First banner from the live banner request. When it is null, taps on the ad icon do nothing.
     */
    protected BN_HomeBanner banner;
    /**
     * Plans from the host recommendation request. Their count is shown in tv_game_count.
     */
    protected List<BN_MasterPlan> plans;

    /**
     * Builds the only argument bundle initView reads. The room object is stored under the key
     * "masterLive", so any caller must use this method or the same key.
     */
    public static Bundle createBundle(BN_MasterLive master) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterLive", master);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate so the screen wakes and stays on while
        // the stream plays. SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing the video
        // layout.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView must run before initData, because initView reads masterLive from the arguments
        // and initData and initAuthor dereference it.
        View view = addChildView(bindView(R.layout.fg_live_play_chi, container), "");
        initView();
        initData();
        return view;
    }

    /**
     * Starts the HTTP requests for the screen's side data. Each request updates its own views when
     * it returns, so they can finish in any order.
     */
    private void initData() {
        if (masterLive != null && masterLive.getAuthor() != null) {
            HmRequestApi.getMasterRecommend(getActivity(), masterLive.getAuthor().getUid(), new HttpSubscriber<BN_Master_Recommend_Body>(getActivity()) {
                @Override
                protected void _onNext(BN_Master_Recommend_Body result) {
                    body = result;
                    List<BN_MasterPlan> items = result.getPlans();
                    plans = items;
                    // The plan count is shown as text, for example 3 plans show "3". An error
                    // leaves the badge unchanged.
                    tv_game_count.setText(String.valueOf(items.size()));
                }

                @Override
                protected void _onError(BN_Exception e) {
                }
            }, false, null);
        }
        // initAuthor is not guarded like the request above, so masterLive and its author must
        // already be set.
        initAuthor();
        initAudience();
        initAd();
    }


    /**
     * Refreshes only the follow button from the server's follow state. The same choice is first
     * made from the argument data in initMasterInfo.
     */
    private void initAuthor() {
        HmRequestApi.getLiveAuthor(getActivity(), masterLive.getAuthor().getUid(), new HttpSubscriber<BN_LiveAuthor>(getActivity()) {
            @Override
            protected void _onNext(BN_LiveAuthor author) {
                // Already followed hides the follow button; not followed shows it.
                if (author.isFollowed()) {
                    ivFollow.setVisibility(View.GONE);
                } else {
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, null);
    }

    /**
     * Shows at most one ad: the first entry of the banner list. An empty list, a null list or a
     * request error hides the ad icon.
     */
    protected void initAd() {
        HmRequestApi.getLiveBanners(getActivity(), new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
            @Override
            protected void _onNext(BN_HomeBannerBody result) {
                List<BN_HomeBanner> homeBanners = result.getNewses();
                if (homeBanners != null && homeBanners.size() > 0) {
                    ivAd.setVisibility(View.VISIBLE);
                    banner = homeBanners.get(0);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), banner.getCover(), ivAd, R.drawable.img_default_list);
                } else {
                    ivAd.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                if (ivAd != null) {
                    ivAd.setVisibility(View.GONE);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Asks the server whether the current user is an admin or muted. It runs at start and again
     * when a Gag or GagCancel operation targets this user in onAppOperation.
     */
    protected void initAudience() {
        HmRequestApi.getGagStatus(getActivity(), new HttpSubscriber<BN_Gag>(getActivity()) {
            @Override
            protected void _onNext(BN_Gag gag) {
                boolean isAdmin = gag.isAdmin();
                boolean isGag = gag.isGag();
                // The two flags are saved in userSharedPreferences before getUserInfo() is called.
                userSharedPreferences.put("isAdmin", isAdmin);
                userSharedPreferences.put("isGag", isGag);
                getUserInfo();
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Set when playback is stopped by TASKID_LIVE_STOP. onResume uses it to decide whether to call
     * startPlay again.
     */
    protected boolean mPausing = false; //判断Activity生命周期中的Pause
    /**
     * Guards startPlay against entering twice and makes stopPlay do nothing unless a room was
     * entered. It is reset when entering fails and after exiting.
     */
    private boolean mPlaying = false; //判断直播是否播放
    /**
     * Nothing in this class sets it to true. While false, onResume and onStop skip the foreground
     * and background switches, and a live stop event is allowed to pause playback.
     */
    private boolean mIsBeingLinkMic = false; //判断当前是否处于连麦状态
    /**
     * False after a chat tap found no IM login user, or after entering the IM room failed. The
     * next tap on the input field then tries to enter the IM room again.
     */
    boolean initIm = true;

    /**
     * 初始化视频播放界面
     */
    private void initView() {
        // Paired with setAppStarted(false) in onDestroyView.
        LotteryApplication.getInstance().setAppStarted(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            masterLive = (BN_MasterLive) bundle.getSerializable("masterLive");

            // These values are read only when arguments exist. Without them masterLive stays null
            // and initMasterInfo, which comes next, dereferences it.
            mGroupId = masterLive.getImgroupId();
            mCoverUrl = masterLive.getCover();
            status = masterLive.getState();
            playUrl = masterLive.getPlayUrl();
            productKey = masterLive.getGoods();//商品配置
        }

        // initMasterInfo also sets lMemberCount from the room's online count, before the increment
        // further down.
        initMasterInfo(masterLive.getAuthor());
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The chat list is placed in ll_im as a child fragment keyed by the room's biz code.
        // commitAllowingStateLoss lets the commit go through even if the state has already been
        // saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FG_ImChat_RecycleView request_userinfo_dialog = new FG_ImChat_RecycleView();
        request_userinfo_dialog.setArguments(FG_ImChat_RecycleView.createBundlw(masterLive.getBizCode()));
        transaction.replace(R.id.ll_im, request_userinfo_dialog);
        transaction.commitAllowingStateLoss();

        //shape
        GradientDrawable drawableHbBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 10);
        // Rounded solid backgrounds are built in code for the plan badge, the score panel and the
        // input field, each with its own color and corner value.
        tv_game_count.setBackgroundDrawable(drawableHbBg);


        GradientDrawable drawableScoreBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_1), getResources().getColor(R.color.transparent_1), 0, 8);

        ll_live_score.setBackgroundDrawable(drawableScoreBg);

        //input shape
        GradientDrawable drawableBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transport_live_bg), getResources().getColor(R.color.transport_live_bg), 0, 20);
        tv_input.setBackgroundDrawable(drawableBg);

        //点击在弹出输入文字框的icon
        mInputTextMsgDialog = new TCInputTextMsgDialog(getActivity(), R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        mLiveRoom = TCLiveRoomMgr.getLiveRoom(getActivity());
        mLiveRoom.setLiveRoomListener(this);
        // The pause image is given to the room; what LiveRoom does with it happens outside this
        // class.
        mLiveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));

        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        // PC streams use the second video view with a fixed 5:3 shape. Other streams use the main
        // view. startPlay makes the same choice when it picks a render view.
        if (masterLive != null && masterLive.isPc()) {
            mTXCloudVideoView.setVisibility(View.GONE);
            video_view_pc.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) video_view_pc.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Height is three fifths of the screen width. For example, a 1080 px wide screen gives
            // a 648 px high view.
            layoutParams.height = ScreenUtil.getScreenWidth(getActivity()) * 3 / 5;
            video_view_pc.setLayoutParams(layoutParams);
        } else {
            mTXCloudVideoView.setVisibility(View.VISIBLE);
            video_view_pc.setVisibility(View.GONE);
        }

        //监听触屏事件，交给滑动动画控制器处理
        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mTCSwipeAnimationController.processEvent(motionEvent);
            }
        });

        //控制动画
        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(rl_controllLayer);

        showHeadIcon(ivHeadIcon, masterLive.getAuthor().getAvatar());

        //加入直播间，人数加1
        lMemberCount++;
        memberCountRefresh();

        // Only state 1 plays right away. Any other state opens the host detail dialog and does not
        // enter the room.
        if (status == 1) {
            startPlay();
        } else {
            showDetailDialog();
        }

        ImageLoader.getInstance().getLoader().displayImage(getActivity(), R.drawable.livebg, background, R.drawable.livebg);
        rotateAnim(iv_ball_round);

    }

    /**
     * Spins the view around its own center, one full turn every 2500 ms at constant speed,
     * repeating without end. setFillAfter keeps the final transform between repeats.
     */
    public void rotateAnim(ImageView imageView) {
        Animation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setFillAfter(true);//设置为true，动画 转化结束后被应用

        animation.setDuration(2500);//设置动画的过渡时间
        animation.setInterpolator(new LinearInterpolator());  // 匀速

        animation.setRepeatCount(Animation.INFINITE);//设置动画播放次数
        imageView.startAnimation(animation);//给指定的对象播放动画，完成动画要求设置的效果
    }

    @OnClick({R.id.iv_share, R.id.iv_close, R.id.rl_root_parent, R.id.iv_follow, R.id.iv_ad, R.id.video_view, R.id.tv_input,
            R.id.ll_hb, R.id.iv_ball, R.id.iv_scheme, R.id.layout_live_pusher_info})
    public void onClick(View view) {
        // Dispatches every bound click. Taps on the root or the video send a like, and the other
        // ids open dialogs or screens, send requests, or close.
        switch (view.getId()) {
            case R.id.iv_ball:
                FG_LiveProdut_List_Dialog request_userinfo_dialog = new FG_LiveProdut_List_Dialog();
                // productKey can be null if the arguments were missing. The dialog receives it as
                // it is.
                request_userinfo_dialog.setArguments(FG_LiveProdut_List_Dialog.newArguments(productKey));
                request_userinfo_dialog.show(getChildFragmentManager(), "FG_LiveProdut_List_Dialog");
                break;
            case R.id.iv_scheme:
                if (masterLive != null && masterLive.getAuthor() != null) {
                    FG_MasterLiaoOrder_Dialog schemeDialog = new FG_MasterLiaoOrder_Dialog();
                    schemeDialog.setArguments(FG_MasterLiaoOrder_Dialog.createBundle(masterLive.getAuthor().getUid()));
                    schemeDialog.show(getChildFragmentManager(), "FG_MasterLiaoOrder_Dialog");
                }
                break;
            case R.id.iv_close:
                // Leave the room before finishing, so the room gets the quit message while the
                // listener is still attached.
                stopPlay(true);
                finishActivity();
                break;
            case R.id.iv_share:
                if (masterLive != null && masterLive.getAuthor() != null) {
                    // The share link is the H5 live page for the host's uid, with the current user
                    // id and the room's biz code appended as query parameters.
                    Bundle bundle = FG_Share_View.createShareArguments("", getResources().getString(R.string.live_share_title),
                            getResources().getString(R.string.live_share_desc), "",
                            AppConstants.H5_DOMAIN_API + AppConstants.GOD_LIVE_URL_PREFIX + masterLive.getAuthor().getUid()
                                    + "&userid=" + ENCRYPT_USER_ID + "&bizcode=" + masterLive.getBizCode());
                    FG_Share_View FG_ShareHome2 = new FG_Share_View();
                    FG_ShareHome2.setArguments(bundle);
                    FG_ShareHome2.show(getChildFragmentManager(), "shareView");
                }
                break;
            case R.id.iv_follow:
                if (masterLive != null && masterLive.getAuthor() != null) {
                    // On success the follow state is broadcast on EventBus, written into the
                    // cached author and reflected in the button. A dialog is added when the result
                    // carries a positive red value, and a toast always shows the server message.
                    HmRequestApi.followMaster(getActivity(), new HM_UID(masterLive.getAuthor().getUid()), new HttpSubscriber<BN_FollowResult>(getActivity(), true) {
                        @Override
                        protected void _onNext(BN_FollowResult result) {
                            EventBus.getDefault().post(new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH));

                            masterLive.getAuthor().setFollowed(true);
                            ivFollow.setVisibility(View.GONE);

                            if (result.getRed() > 0) {
                                FG_Master_Hit_Dialog master_hit_dialog = new FG_Master_Hit_Dialog();
                                master_hit_dialog.setArguments(FG_Master_Hit_Dialog.createArguments(result.getRed()));
                                master_hit_dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                            }
                            ToastUtil.showToast(getActivity(), result.getMsg());
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }
                break;
            case R.id.iv_ad:
                if (banner != null) {
                    // Boot types 7 and 0 open the banner link in the H5 page; every other type
                    // goes through BootRouter with the whole banner.
                    if (banner.getBootType() == 7 || banner.getBootType() == 0) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
                    } else {
                        BootRouter.openBannerTarget(getActivity(), banner);
                    }
                }
                break;
            // A tap on the background or the video sends a like through sendPraise.
            case R.id.rl_root_parent:
            case R.id.video_view:
                //视频观看时点击是发点赞请求
                sendPraise();
                break;
            case R.id.tv_input:
                // getUserInfo() is called before IS_GAG is read, so the mute check happens before
                // anything else. A muted user only gets a toast.
                getUserInfo();
                if (IS_GAG) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
                    return;
                }
                // With no IM login user, the tap only asks for an IM login check, marks the IM
                // room as not entered and shows a connecting toast; the input dialog is not
                // opened.
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    initIm = false;
                    EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioning));
                    return;
                }

                // Entering the IM room here only after a failed or skipped login repeats the entry
                // step of startPlay. On success the hidden background and the join message "2"
                // match startPlay's own success path.
                if (!initIm) {
                    initIm = true;
                    TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
                    mLiveRoom.enterImRoom(mGroupId, new LiveRoom.EnterRoomCallback() {
                        @Override
                        public void onError(int errorCode, String errorInfo) {
                            // Resetting the flag lets the next tap on the input field try entering
                            // again.
                            initIm = false;
                        }

                        @Override
                        public void onSuccess() {
                            background.setVisibility(View.GONE);
                            //发送进入直播间的自定义消息
                            mLiveRoom.sendRoomCustomMsg("2", "", null);
                        }
                    });
                }
                //点击输入文字的控件，弹出输入弹窗
                showInputMsgDialog();

                break;
            case R.id.ll_hb:
                // Opens the user's sent-packet list for this host in a container activity. Unlike
                // the other cases, masterLive itself is not null-checked here.
                if (masterLive.getAuthor() != null) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_My_Send_Packet.class.getName(), "",
                            FG_My_Send_Packet.createArguments( masterLive.getAuthor().getUid())));
                }
                break;
            case R.id.layout_live_pusher_info:
                if (masterLive != null && masterLive.getAuthor() != null) {
                    // Official rooms open the system host dialog; other rooms open the regular
                    // host info dialog. Both receive the host uid.
                    if (masterLive.isOfficial()) {
                        FG_SystemMasterInfo_Dialog systemMasterInfoDialog = new FG_SystemMasterInfo_Dialog();
                        systemMasterInfoDialog.setArguments(FG_SystemMasterInfo_Dialog.createArguments(masterLive.getAuthor().getUid()));
                        systemMasterInfoDialog.show(getChildFragmentManager(), "FG_SystemMasterInfo_Dialog");
                    } else {
                        FG_MasterInfo_Dialog masterInfoDialog = new FG_MasterInfo_Dialog();
                        masterInfoDialog.setArguments(FG_MasterInfo_Dialog.newArguments(masterLive.getAuthor().getUid()));
                        masterInfoDialog.show(getChildFragmentManager(), "FG_SystemMasterInfo_Dialog");
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsBeingLinkMic) {
            mLiveRoom.switchToForeground();
            mPausing = false;
        }
        if (mPausing) {
            mPausing = false;
            //播放直播
            startPlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMSpecialLogic imSpecialLogic) {
        int taskId = imSpecialLogic.taskId;
        // Setting mPausing before stopPlay makes onResume call startPlay again later.
        if (taskId == ET_IMSpecialLogic.TASKID_LIVE_STOP) {
            //暂停播放
            if (!mIsBeingLinkMic) {
                mPausing = true;
                stopPlay(false);
            }
        } else if (taskId == ET_IMSpecialLogic.TASKID_IM_LOGIN_REFRESH) {
            //在此更新 UI 界面，显示登录成功
            tv_input.setHint(getResources().getString(R.string.say_samething));
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioned));
            // Retries playback that failed earlier. startPlay's onError resets mPlaying and asks
            // for a login check, so this event ends that retry chain.
            if (status == 1 && !mPlaying) {
                startPlay();
            }
        } else if (taskId == ET_IMSpecialLogic.TASKID_TOKEN_INVALID_CHECK) {
            //token过期
            stopPlay(true);
            finishActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsBeingLinkMic) {
            mLiveRoom.switchToBackground();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LotteryApplication.getInstance().setAppStarted(false);

        if (pool != null) {
            pool.shutdown();
            pool = null;
        }

        // stopPlay only exits when mPlaying is true, so closing after an earlier stop does nothing
        // more here.
        stopPlay(true);
        if (mLiveRoom != null) {
            mLiveRoom.setLiveRoomListener(null);
        }
    }

    //开始播放视频
    protected void startPlay() {
        if (mPlaying)
            return;

        // The user's nickname and avatar are pushed to the room before entering, so the join
        // message carries them.
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
        mLiveRoom.setLiveRoomListener(this);
        mPlaying = true;
        //开始播放,加入im群，发送自定义进入直播间的消息
        mLiveRoom.enterRoom(mGroupId, playUrl, masterLive != null && masterLive.isPc() ? video_view_pc : mTXCloudVideoView, new LiveRoom.EnterRoomCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                mPlaying = false;
                // Error code -111000 ends in the error dialog and the screen closes; any other
                // code asks for an IM login check and relies on TASKID_IM_LOGIN_REFRESH to call
                // startPlay again.
                if (errorCode != -111000) {
                    EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                } else {
                    showErrorAndQuit(errorInfo + "(" + errorCode + ")");
                }
            }

            @Override
            public void onSuccess() {
                // The placeholder background is hidden only once entry succeeds, so it stays
                // visible while connecting.
                background.setVisibility(View.GONE);
                //发送进入直播间的自定义消息
                mLiveRoom.sendRoomCustomMsg("2", "", null);
            }
        });

        // The connecting hint appears when no IM user is logged in yet; TASKID_IM_LOGIN_REFRESH
        // later replaces it.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            tv_input.setHint(getResources().getString(R.string.im_connectioning));
        }
    }

    //停止播放
    protected void stopPlay(boolean clearLastFrame) {
        if (mPlaying && mLiveRoom != null) {

            // The quit message "3" goes out before exitRoom, while the viewer is still in the
            // group, so other viewers' handleMemberQuitMsg lowers their count.
            mLiveRoom.sendRoomCustomMsg("3", "", null);
            mLiveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
                @Override
                public void onError(int errorCode, String errorInfo) {
                    TXLog.w(TAG, "exit room error : " + errorInfo);
                }

                @Override
                public void onSuccess() {
                    TXLog.d(TAG, "exit room success ");
                }
            });

            // The state is reset and the listener removed right away, without waiting for the exit
            // callback, so late room events no longer reach this fragment.
            mPlaying = false;
            mLiveRoom.setLiveRoomListener(null);
        }
    }

    /**
     * Redraws the viewer count; every change to lMemberCount is followed by a call to this method.
     */
    protected void memberCountRefresh() {
        tvMemberCounts.setText(NumberFormatUtils.formatCount(lMemberCount));
    }

    /**
     * 初始化主播信息
     */
    protected void initMasterInfo(BN_LiveAuthor author) {
        if (masterLive != null) {
            masterLive.setAuthor(author);
        }
        ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), masterLive.getAuthor().getAvatar(), ivHeadIcon, R.drawable.tu3_default_2);
        tvHostName.setText(author.getNick());
        lMemberCount = masterLive.getOnline();
        if (author.isFollowed()) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }
    }


    private TCInputTextMsgDialog mInputTextMsgDialog;

    /**
     * Stretches the reused input dialog to the full display width and asks for the keyboard to be
     * shown as the dialog opens.
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow()
                .getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * 出错时，直播信息的提示
     *
     * @param errorMsg
     */
    protected void showErrorAndQuit(String errorMsg) {
        // stopPublish exits regardless of mPlaying and leaves that flag unchanged.
        stopPublish();
        dialog = DialogHelper.getInstance(getContext())
                .showStyledDialog(null, null,
                        errorMsg,
                        getResources().getString(R.string.sure),
                        null, null,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The refresh event is posted before finishing so other screens
                                // can update the room's live state.
                                EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS));

                                finishActivity();
                                dialog.dismiss();
                            }
                        }, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //退出直播
    protected void stopPublish() {
        //退出房间
        mLiveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "exitRoom Success");
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Log.e(TAG, "exitRoom failed, errorCode = " + errCode + " errMessage = " + errMessage);

            }
        });
        mLiveRoom.setLiveRoomListener(null);
    }

    /**
     * 显示主播信息
     */
    public void showDetailDialog() {
        if (masterLive != null && masterLive.getAuthor() != null) {
            DetailDialogFragment fragment = new DetailDialogFragment();
            fragment.setArguments(fragment.createBundle(masterLive.getAuthor().getAvatar(),
                    masterLive.getAuthor().getNick(),
                    masterLive.getAuthor().getUid(),
                    masterLive.getAuthor().isFollowed(),
                    masterLive.getBizCode()));
            fragment.setCancelable(false);
            if (fragment.isAdded()){
                fragment.dismiss();
            } else {
                // The dialog is shown through getFragmentManager(), the parent's manager, rather
                // than this fragment's child manager that the other dialogs use.
                fragment.show(getFragmentManager(), "");
            }
        }
    }

    //显示头像
    private void showHeadIcon(ImageView view, String headPic) {
        TCUtils.showPicWithUrl(getActivity(), view, headPic, R.drawable.tu3_default_2);
    }

    CustomDialog dialog;

    /**
     * 退出确认提示，确认后显示主播信息
     *
     * @param errorMsg
     */
    public void showComfirmDialog(String errorMsg, Boolean isFinished) {
        // false asks first: confirm exits and shows the host detail, cancel only closes the
        // prompt. true exits at once and shows a single button that leads to the host detail.
        if (!isFinished) {
            dialog = DialogHelper.getInstance(getContext())
                    .showStyledDialog(null, null,
                            errorMsg,
                            getResources().getString(R.string.sure),
                            getResources().getString(R.string.cancel), null,
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    stopPublish();
                                    showDetailDialog();
                                    dialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            stopPublish();
            dialog = DialogHelper.getInstance(getContext())
                    .showStyledDialog(null, null,
                            errorMsg,
                            getResources().getString(R.string.sure),
                            null, null,
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    showDetailDialog();
                                    dialog.dismiss();
                                }
                            }, null);

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showComfirmDialog("当前正在直播，是否退出直播？", false);
        }
    }

    @Override
    public void onGetPusherList(List<PusherInfo> pusherInfoList) {

    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {

    }

    /**
     * When the pusher leaves, its remote view is removed and the screen ends with the "live ended"
     * dialog, which also exits the room.
     */
    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        mLiveRoom.deleteRemoteView(pusherInfo);
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onRecvJoinPusherRequest(String userId, String userName, String userAvatar) {

    }

    @Override
    public void onKickOut() {

    }

    /**
     * Single-thread executor, so chat events are posted in the order they were submitted, off the
     * calling thread. It is shut down and set to null in onDestroyView.
     */
    ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Counts onError callbacks that were not code -1. Nothing in this class reads it.
     */
    int repeatCount = 0;

    /**
     * Posts a TASKID_REFRESH_PAGE event carrying the message, on the executor thread. Text, gag
     * notice, join and locally sent messages all take this route to the chat list.
     */
    public void handleTextMsg(final BN_Message msg) {
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, msg));
            }
        });
    }

    /**
     * Posts TASKID_DELETE_MSG for a message received with cmd "7", whose msg field holds the uuid
     * of the message to remove.
     */
    public void handleDeleteMsg(final BN_Message msg) {
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_DELETE_MSG, msg));
            }
        });
    }

    /**
     * Adds one floating heart. It is used both for likes from other viewers and for this user's
     * own likes, and the null check covers calls that come after the views are gone.
     */
    public void handlePraiseMsg() {
        if (heartLayout != null) {
            heartLayout.addFavor();
        }
    }

    @Override
    public void onRecvRoomTextMsg(String uuid, String roomID, String userID, String userName, String userAvatar, String textMsg) {
        BN_Message mesage = new BN_Message();
        mesage.setUuid(uuid);
        mesage.setCmd("1");
        mesage.setMsg(textMsg);
        mesage.setUserAvatar(userAvatar);
        mesage.setUserName(userName);
        mesage.setUserId(userID);

        Log.i("received msg", mesage.getCmd() + " , " + mesage.getMsg() + "， userID=" + userID);
        handleTextMsg(mesage);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String msg) {
        BN_Message message = new BN_Message();
        message.setCmd(cmd);
        message.setMsg(msg);
        message.setUserAvatar(userAvatar);
        message.setUserName(userName);
        message.setUserId(userID);

        // These cmd values match what this class sends: "2" in startPlay, "3" in stopPlay, "4" in
        // sendPraise, and "6" and "7" in sendGag.
        if (cmd.equals("2")) {
            handleMemberJoinMsg(message);
        } else if (cmd.equals("3")) {
            handleMemberQuitMsg();
        } else if (cmd.equals("4")) {
            handlePraiseMsg();
        } else if (cmd.equals("1")) {
            Log.i("received msg", message.getCmd() + " , " + message.getMsg());
            handleTextMsg(message);
        } else if (cmd.equals("6")) {
            handleTextMsg(message);
        } else if (cmd.equals("7")) {
            handleDeleteMsg(message);
        }

    }

    @Override
    public void onRoomClosed(String roomID) {
        TXLog.w(TAG, "room closed");
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onDebugLog(String log) {
        TXLog.d(TAG, log);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        Log.i("errorCode1", errorCode + errorMsg);
        // Any code other than -1 stops playback and shows the host detail dialog instead of
        // closing; -1 shows the playback failure dialog with the code and closes the screen.
        if (errorCode != -1) {
            repeatCount++;

            stopPlay(true);
            showDetailDialog();

        } else {
            showErrorAndQuit("视频流播放失败，Error:" + errorCode);
        }

    }

    @Override
    public void onSystemNotice() {
        EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_IM_NOTICE));
    }

    @Override
    public void onGrabHB() {
        if (masterLive != null && masterLive.getAuthor() != null) {
            HmRequestApi.getMasterRedpacket(getActivity(), masterLive.getAuthor().getUid(), new HttpSubscriber<BN_Redpacket>(getActivity()) {
                @Override
                protected void _onNext(BN_Redpacket result) {
                    String ids = userSharedPreferences.getString("MASTER_DETAIL_HB_IDS", "");
                    boolean show = false;
                    // The stored list is scanned only when it contains a comma, which every
                    // written value does. Empty pieces are skipped, and the show flag becomes true
                    // when the id is already in the list.
                    if (ids.contains(",")) {
                        String[] splits = ids.split(",");
                        for (int i = 0; i < splits.length; i++) {
                            if (TextUtils.isEmpty(splits[i])) {
                                continue;
                            }
                            if (result.getId() == Integer.parseInt(splits[i])) {
                                show = true;
                                break;
                            }
                        }
                        // Once the list holds more than 100 ids it is cleared, so the write below
                        // starts over with only the current id, for example "42,".
                        if (splits.length > 100) {
                            ids = "";
                        }
                    }

                    // Example: stored "5,9," with result id 12 writes "5,9,12,". With id 9 the id
                    // is found, nothing is written and no dialog opens.
                    if (TextUtils.isEmpty(ids)) {
                        userSharedPreferences.put("MASTER_DETAIL_HB_IDS", result.getId() + ",");
                    } else if (!show) {
                        userSharedPreferences.put("MASTER_DETAIL_HB_IDS", ids + result.getId() + ",");
                    }

                    if (!show) {
                        // Any open packet dialog is dismissed before a new one is shown, so at
                        // most one is shown from here at a time.
                        if (result != null && !result.isPicked()) {
                            if (hb_dialog != null) {
                                hb_dialog.dismiss();
                            }
                            hb_dialog = new FG_MasterHB_Dialog();
                            hb_dialog.setArguments(FG_MasterHB_Dialog.createArguments(result));
                            hb_dialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                        }
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                }
            }, false, mLifeCycleEvents);
        }
    }

    FG_MasterHB_Dialog hb_dialog;

    @Override
    public void onAppOperation(String action, BN_UserOperation userOperation) {
        if ("Gag".equals(action) || "GagCancel".equals(action)) {
            long uid = userOperation.getUid();
            // Both ids are turned into strings before comparing, so a long uid 42 matches a stored
            // user id 42 whatever its type. A match fetches the gag status again.
            if (("" + ENCRYPT_USER_ID).equals("" + uid)) {
                initAudience();
            }
        } else if ("GoalActivityScore".equals(action)) {
            if (userOperation != null) {
                BN_Score_Detail score = userOperation.getScore();
                if (score != null) {
                    ll_live_score.setVisibility(View.VISIBLE);

                    ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), score.getHomeLogo(),
                            iv_major_icon, R.drawable.tu3_default_2);
                    ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), score.getVisitingLogo(),
                            iv_guest_icon, R.drawable.tu3_default_2);
                    tv_guest_name.setText(score.getVisitingName());
                    tv_major_name.setText(score.getHomeName());
                    // Condition 1 shows the home goal icon and 3 the guest goal icon; any other
                    // value hides both.
                    if (userOperation.getCondition() == 1) {
                        iv_guest_goal.setVisibility(View.GONE);
                        iv_major_goal.setVisibility(View.VISIBLE);
                    } else if (userOperation.getCondition() == 3) {
                        iv_guest_goal.setVisibility(View.VISIBLE);
                        iv_major_goal.setVisibility(View.GONE);
                    } else {
                        iv_major_goal.setVisibility(View.GONE);
                        iv_guest_goal.setVisibility(View.GONE);
                    }

                    // State 0 shows fixed text, state 1 shows the live score with the match step,
                    // and any other state shows the final score with the end text.
                    if (score.getState() == 0) {//未开始
                        tv_score.setText(getResources().getString(R.string.compare_big));
                        tv_status.setText(getResources().getString(R.string.not_begin));
                        tv_score.setTextColor(getResources().getColor(R.color.color_05));
                        tv_status.setTextColor(getResources().getColor(R.color.color_05));
                    } else if (score.getState() == 1) {//正在赛中
                        int leftColor = 0;
                        int rightColor = 0;
                        String nowScore = score.getScore();

                        // When a goal is flagged, the side that scored and the other side get
                        // different colors, split at the colon of the score.
                        if (score.isGoalStatus()) {
                            // A score with no colon cannot be split and gets one color.
                            if (nowScore.contains(":")) {
                                int index = nowScore.indexOf(":");
                                if (score.isHomeGoal()) {//主队
                                    leftColor = getResources().getColor(R.color.color_06);
                                    rightColor = getResources().getColor(R.color.color_18);
                                } else {//客队
                                    leftColor = getResources().getColor(R.color.color_18);
                                    rightColor = getResources().getColor(R.color.color_06);
                                }

                                // Example "2:1": index is 1, the first span covers "2" (0 to 1)
                                // and the second covers "1" (2 to 3). The colon at index 1 gets no
                                // span.
                                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(nowScore);
                                spanBuilder.setSpan(new ForegroundColorSpan(leftColor), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanBuilder.setSpan(new ForegroundColorSpan(rightColor), index + 1, nowScore.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_score.setText(spanBuilder);
                            } else {
                                tv_score.setText(nowScore);
                                tv_score.setTextColor(getResources().getColor(R.color.color_18));
                            }
                        } else {
                            tv_score.setText(nowScore);
                            tv_score.setTextColor(getResources().getColor(R.color.color_18));
                        }

                        tv_status.setText(score.getStep());
                        tv_status.setTextColor(getResources().getColor(R.color.color_18));
                    } else {
                        tv_score.setText(score.getScore());
                        tv_status.setText(getResources().getString(R.string.game_end));
                        tv_score.setTextColor(getResources().getColor(R.color.color_06));
                        tv_status.setTextColor(getResources().getColor(R.color.color_05));
                    }
                }
            }
        } else if ("GoalActivityScoreFinish".equals(action)) {
            ll_live_score.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds the join message to the chat list through the executor, then counts the new viewer on
     * the calling thread.
     */
    public void handleMemberJoinMsg(final BN_Message msg) {
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, msg));
            }
        });

        // Both counters go up; only lMemberCount is shown.
        lTotalMemberCount++;
        lMemberCount++;
        memberCountRefresh();
    }

    /**
     * Lowers the shown count by one for each quit message; at zero the count stays put and only a
     * debug line is logged.
     */
    public void handleMemberQuitMsg() {
        if (lMemberCount > 0) {
            lMemberCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        memberCountRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMManagerpecialLogic imManagerpecialLogic) {
        int taskId = imManagerpecialLogic.taskId;
        if (taskId == ET_IMManagerpecialLogic.TASKID_IM_GAG_NOTICE) {
            sendGag(imManagerpecialLogic.message);
        } else if (taskId == ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH) {
            // false shows the follow button and marks the author unfollowed; true hides it and
            // marks them followed. A null author only changes the button.
            boolean follow = imManagerpecialLogic.follow;
            BN_LiveAuthor author = masterLive.getAuthor();
            if (!follow) {
                ivFollow.setVisibility(View.VISIBLE);
                if (author != null) {
                    author.setFollowed(false);
                }
            } else {
                if (author != null) {
                    author.setFollowed(true);
                }
                ivFollow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 输入框文本发送回调
     *
     * @param msg
     */
    @Override
    public void onTextSend(String msg, boolean mPrivateDisplay) {
        if (IS_GAG) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
            return;
        }
        // An empty message is dropped without notice.
        if (msg.length() == 0) {
            return;
        }
        try {
            // The limit counts UTF-8 bytes, not characters. For example, 53 three-byte characters
            // make 159 bytes and pass, while 54 make 162 and are rejected with a toast.
            int len = msg.getBytes("utf8").length;
            if (len > 160) {
                Toast.makeText(getActivity(), getResources().getString(R.string.max_input_count), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        // The local copy carries the current user's nickname, avatar and user id, in the same form
        // as received text (cmd "1").
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
        final BN_Message message = new BN_Message();
        message.setCmd("1");
        message.setMsg(msg);
        message.setUserAvatar(HEAD_IMG);
        message.setUserName(NICKNAME);
        message.setUserId(String.valueOf(ENCRYPT_USER_ID));
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });

        mLiveRoom.sendRoomTextMsg(msg, new LiveRoom.SendTextMessageCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.d(TAG, "sendRoomTextMsg error:");
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomTextMsg success:");
            }
        });
    }

    /**
     * 发送禁言消息
     *
     * @param message
     */
    protected void sendGag(BN_Message message) {
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
        final BN_Message gag_msg = new BN_Message();
        gag_msg.setCmd("6");
        gag_msg.setMsg(getResources().getString(R.string.system_im_stop_im, message.getUserName()));
        gag_msg.setUserAvatar(HEAD_IMG);
        gag_msg.setUserName(NICKNAME);
        gag_msg.setUserId(String.valueOf(ENCRYPT_USER_ID));
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, gag_msg));
            }
        });
        // The notice text comes from the system_im_stop_im string with the muted user's name,
        // built the same way as the local copy.
        mLiveRoom.sendRoomCustomMsg("6", getResources().getString(R.string.system_im_stop_im, message.getUserName()), null);
        // Receivers route cmd "7" to handleDeleteMsg, which asks the chat list to remove the
        // message with this uuid.
        mLiveRoom.sendRoomCustomMsg("7", message.getUuid(), null);
    }

    /**
     * 点赞逻辑
     */
    protected void sendPraise() {
        // The local heart is added first, so the like shows at once whether or not the room send
        // succeeds.
        handlePraiseMsg();

        if (mLiveRoom != null) {
            // Other viewers receive cmd "4" and show a heart through handlePraiseMsg. No like is
            // sent when there is no room.
            mLiveRoom.sendRoomCustomMsg("4", "", new LiveRoom.SendCustomMessageCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }
            });
        }
    }

}
