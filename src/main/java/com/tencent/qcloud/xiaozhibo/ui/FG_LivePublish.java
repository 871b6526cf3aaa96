/*
 * Runs the host side of a live broadcast: it starts the camera preview, creates the live room from
 * the stream data in BN_MasterLive, and shows the elapsed time, member counts, chat, likes, a
 * banner ad and a match score overlay. onCreateView calls initView, which wires the room listener,
 * the phone-state listener and the swipe controller, then calls startPublish. startPublish runs
 * startPublishImpl at once when record permission is held, or later from
 * onRequestPermissionsResult with code 100. Room callbacks turn incoming messages into BN_Message
 * objects, and a single-thread pool posts them on EventBus for the chat child fragment. Confirmed
 * close or back, room closure, listener errors and token invalidation all call stopPublish, which
 * leaves the room and detaches the listener.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Service;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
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
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.redpacket.FG_SendRedPacket;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.BN_UserOperation;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.brilano.dongchidi.utils.NumberFormatUtils;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.common.interrupt.TXPhoneStateListener;
import com.tencent.qcloud.xiaozhibo.common.utils.TCBeautyHelper;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.tencent.qcloud.xiaozhibo.common.widget.beautysetting.BeautyDialogFragment;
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
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the room's ILiveRoomListener, the send listener of the text input dialog and the
 * activity's permission listener, which onCreate registers.
 */
public class FG_LivePublish extends FG_SugarbeanBase implements AppEventListener, UiEventListener, TCInputTextMsgDialog.OnTextSendListener, ILiveRoomListener {

    private final static String TAG = FG_LivePublish.class.getSimpleName();

    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.iv_meiyan)
    ImageView ivMeiyan;
    @BindView(R.id.iv_switch_cam)
    ImageView ivSwitchCam;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_member_counts)
    TextView tvMemberCounts;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_broadcasting_time)
    TextView tvBroadcastingTime;
    @BindView(R.id.iv_record_ball)
    ImageView ivRecordBall;
    @BindView(R.id.rl_root_parent)
    RelativeLayout rl_root_parent;
    @BindView(R.id.ll_top)
            LinearLayout llTop;
    @BindView(R.id.ll_tools)
            LinearLayout llTools;
    @BindView(R.id.ll_im)
            LinearLayout llIm;
    /**
     * Layer that TCSwipeAnimationController slides when the root view is swiped; the timer skips
     * label updates while it moves.
     */
    @BindView(R.id.rl_controllLayer)
    RelativeLayout rl_controllLayer;
    /**
     * Floating-heart view; each like message adds one heart.
     */
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.iv_major_goal)
    ImageView iv_major_goal;
    @BindView(R.id.iv_major_icon)
    ImageView iv_major_icon;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.iv_guest_goal)
    ImageView iv_guest_goal;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    /**
     * Score overlay, hidden until onAppOperation receives a "GoalActivityScore" operation with
     * score details.
     */
    @BindView(R.id.ll_live_score)
    LinearLayout ll_live_score;

    /**
     * Elapsed broadcast seconds, incremented by BroadcastTimerTask on the timer thread and read on
     * the UI thread; nothing in this class resets it.
     */
    private long mSecond = 0;
    /**
     * Blinking alpha animation of the record ball, created when the room is created and cancelled
     * in stopRecordAnimation.
     */
    private ObjectAnimator mObjAnim;
    /**
     * Registered with TelephonyManager in initView; onDestroyView unregisters it with LISTEN_NONE
     * and sets it to null.
     */
    private PhoneStateListener mPhoneListener = null;
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    protected TCSwipeAnimationController mTCSwipeAnimationController;
    /**
     * Beauty dialog fragment. Its params are applied to the room once in startPublishImpl, so it
     * must exist before startPublish runs.
     */
    private TCBeautyHelper mBeautyHepler;
    /**
     * Shared room instance from TCLiveRoomMgr; this fragment installs itself as listener and
     * stopPublish clears it.
     */
    protected LiveRoom mLiveRoom;

    /**
     * 标题
     */
    protected String liveTitle;
    /**
     * 进入房间总人数
     */
    protected long lTotalMemberCount = 0;
    /**
     * 剩余人数
     */
    protected long lMemberCount = 0;

    /**
     * Set when a TASKID_LIVE_STOP event moves the room to the background; the next onResume brings
     * it to the foreground and clears the flag.
     */
    protected boolean mPasuing = false;
    /**
     * Read from the "masterLive" argument; startPublishImpl takes the push url, IM group id,
     * author and bizcode from it.
     */
    protected BN_MasterLive masterLive;
    /**
     * First banner returned by initAd, or null until it loads; the iv_ad click reads it.
     */
    protected BN_HomeBanner banner;

    /**
     * Stores only the title under "liveTitle"; initView reads the "masterLive" key, which this
     * bundle does not carry.
     */
    public static Bundle createBundle(String liveTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("liveTitle", liveTitle);
        return bundle;
    }

    /**
     * Stores the live record under "masterLive", the key initView reads back into masterLive.
     */
    public static Bundle createBundle(BN_MasterLive bn_masterLive) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterLive", bn_masterLive);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds the screen flags before super.onCreate, so the window turns the screen on and keeps
        // it on while publishing.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        // The cast on the next line requires the host activity to be an AC_ContainFGBase; any
        // other host throws ClassCastException.
        setNeedEventBus(true);
        ((AC_ContainFGBase)getActivity()).setOnActivityForPermissionListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound before initView because initView and startPublishImpl use the bound
        // views. initAd then loads the banner on its own.
        View rootView = addChildView(bindView(R.layout.fg_live_publish, container), "");
        initView();
        initAd();
        return rootView;
    }

    protected void initAd() {
        // On success only the first banner is used. For example, if three banners arrive, index 0
        // is shown and stored for the click. A null or empty list hides the ad.
        HmRequestApi.getLiveActivityBanners(getActivity(), new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {
            @Override
            protected void _onNext(BN_HomeBannerBody bn_obj) {
                List<BN_HomeBanner> newses = bn_obj.getNewses();
                if (newses != null && newses.size() > 0) {
                    ivAd.setVisibility(View.VISIBLE);
                    banner = newses.get(0);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), banner.getCover(), ivAd, R.drawable.img_default_list);
                } else {
                    ivAd.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception ex) {
                // The view may already be unbound when the request fails, so it is null-checked
                // before being hidden.
                if (ivAd != null) {
                    ivAd.setVisibility(View.GONE);
                }
            }
        }, false, mLifeCycleEvents);
    }

    private void initView() {
        // Arguments are read before anything else because startPublishImpl at the end dereferences
        // masterLive.
        Bundle arg = getArguments();
        if (arg != null) {
            masterLive = (BN_MasterLive) arg.getSerializable("masterLive");
        }
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        ivFollow.setVisibility(View.GONE);

        // One input dialog is created per view and reused by showInputMsgDialog; this fragment
        // receives its sent text through onTextSend.
        mInputTextMsgDialog = new TCInputTextMsgDialog(getActivity(), R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);

        GradientDrawable gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil
                .ShapeType.RECTANGLE, getResources().getColor(R.color.transport_live_bg), getResources().getColor(R.color
                .transport_live_bg), 0, 20);
        tv_input.setBackgroundDrawable(gradientDrawable);
        GradientDrawable driving_background = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType
                .RECTANGLE, getResources().getColor(R.color.transparent_1), getResources().getColor(R.color.transparent_1), 0, 8);
        ll_live_score.setBackgroundDrawable(driving_background);

        // The room is set up with this listener and the pause image here, and startPublishImpl
        // sets both again, so the permission-callback path is also covered.
        mLiveRoom = TCLiveRoomMgr.getLiveRoom(getActivity());
        mLiveRoom.setLiveRoomListener(this);
        mLiveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));


        // The phone listener holds mLiveRoom so it can react to call-state changes while the host
        // is live.
        mPhoneListener = new TXPhoneStateListener(mLiveRoom);
        TelephonyManager tm = (TelephonyManager) getActivity().getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        // Root touches go to the swipe controller. The field is assigned just below, and the
        // listener only runs on later touches, after that assignment.
        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mTCSwipeAnimationController.processEvent(event);
            }
        });

        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(rl_controllLayer);

        // Shows a zero time until the first timer tick, which comes one second after room creation
        // succeeds.
        tvBroadcastingTime.setText(String.format(Locale.US, "%s", "00:00:00"));
        showHeadIcon(ivHeadIcon, TCUserMgr.getInstance().getHeadPic());
        memberCountRefresh();
        // Created before startPublish, because startPublishImpl reads its BeautyParams.
        mBeautyHepler = new TCBeautyHelper(mLiveRoom);
        startPublish();
    }

    protected void memberCountRefresh() {
        // Shows the current online count, lMemberCount, not the cumulative lTotalMemberCount.
        tvMemberCounts.setText(NumberFormatUtils.formatCount(lMemberCount));
    }

    protected void startPublish() {
        // When the check fails nothing starts here. startPublishImpl then runs only from
        // onRequestPermissionsResult with request code 100.
        if (TCUtils.checkRecordPermission(getActivity())) {
            startPublishImpl();
        }
    }

    private TCInputTextMsgDialog mInputTextMsgDialog;

    private void showInputMsgDialog() {
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Each time, the dialog width is set to the full display width and the soft keyboard is
        // requested visible before showing.
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // An empty message is ignored, with no toast.
        if (msg.length() == 0) {
            return;
        }
        try {
            // The limit counts UTF-8 bytes, not characters. For example, 50 three-byte characters
            // make 150 bytes and are sent, while 54 make 162 and are rejected with a toast.
            byte[] utf8 = msg.getBytes("utf8");
            if (utf8.length > 160) {
                Toast.makeText(getActivity(), getResources().getString(R.string.max_input_count), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            // If the encoding lookup fails, the message is dropped.
            e.printStackTrace();
            return;
        }

        // Refreshes the room's self user info with the inherited NICKNAME and HEAD_IMG before the
        // echo and the send.
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
        // Local echo marked cmd "1", like received text messages, so the chat list renders it the
        // same way. Unlike received ones, it has no uuid.
        final BN_Message message = new BN_Message();
        message.setCmd("1");
        message.setMsg(msg);
        message.setUserAvatar(HEAD_IMG);
        message.setUserName(NICKNAME);
        message.setUserId(String.valueOf(ENCRYPT_USER_ID));
        // The echo is posted before the network send, so it appears in the chat even if sending
        // fails.
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });

        // The send callbacks only log. Failures are neither retried nor removed from the chat.
        mLiveRoom.sendRoomTextMsg(msg, new LiveRoom.SendTextMessageCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d(TAG, "sendRoomTextMsg error:");
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomTextMsg success:");
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv_switch_cam, R.id.iv_meiyan,
            R.id.ll_hb, R.id.tv_input, R.id.iv_share, R.id.iv_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Nothing stops until the user confirms; the back key shows the same prompt.
                showComfirmDialog("当前正在直播，是否退出直播？", false);
                break;
            case R.id.iv_switch_cam:
                if (mLiveRoom != null) {
                    mLiveRoom.switchCamera();
                }
                break;
            case R.id.iv_meiyan:
                // Toggles the beauty dialog according to whether its fragment is currently added.
                if (mBeautyHepler.isAdded()) {
                    mBeautyHepler.dismiss();
                } else {
                    mBeautyHepler.show(getChildFragmentManager(), "");
                }
                break;

            case R.id.iv_share:
                // The share link is built from the H5 domain, the live url prefix, the author uid,
                // the inherited encrypted user id and the bizcode. Without an author, nothing is
                // shown.
                if (masterLive != null && masterLive.getAuthor() != null) {
                    Bundle bundle = FG_Share_View.createShareArguments("",
                            getResources().getString(R.string.live_share_title, masterLive.getAuthor().getNick()),
                            getResources().getString(R.string.live_share_desc), "", AppConstants.H5_DOMAIN_API + AppConstants.GOD_LIVE_URL_PREFIX
                                    + masterLive.getAuthor().getUid() + "&userid=" + ENCRYPT_USER_ID + "&bizcode=" + masterLive.getBizCode());
                    FG_Share_View fg_share_view = new FG_Share_View();
                    fg_share_view.setArguments(bundle);
                    fg_share_view.show(getChildFragmentManager(), "shareView");
                }
                break;

            case R.id.iv_ad:
                if (banner != null) {
                    // Boot types 7 and 0 open the banner link as an H5 page with code 2023; every
                    // other type goes through BootRouter.openBannerTarget. Case order inside the
                    // switch does not change this.
                    switch (banner.getBootType()) {
                        default:
                            BootRouter.openBannerTarget(getActivity(), banner);
                            break;
                        case 7:
                        case 0:
                            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
                            break;
                    }
                }
                break;
            case R.id.tv_input:
                // With no logged-in IM user, the click asks for a login check, shows a connecting
                // toast, and does not open the input.
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    initIm = false;
                    EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioning));
                } else {
                    // initIm starts true and is only set to false when a click finds no IM login or
                    // the entry fails. The next click then enters the IM room once before opening
                    // the input. Later clicks only open the input.
                    if (!initIm) {
                        initIm = true;
                        // Entry reuses the rommId and pushUrl captured in startPublishImpl. The
                        // input dialog opens right away without waiting for the entry result.
                        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
                        mLiveRoom.cretaeImRoomEnter(rommId, pushUrl, new LiveRoom.CreateRoomCallback() {
                            @Override
                            public void onSuccess(String roomId) {

                            }

                            @Override
                            public void onError(int errCode, String errInfo) {
                                initIm = false;
                            }
                        });
                    }
                    showInputMsgDialog();
                }
                break;
            case R.id.ll_hb:
                // Opens FG_SendRedPacket in a new container activity for the author's uid; without
                // an author it does nothing.
                if (masterLive.getAuthor() != null) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SendRedPacket.class.getName(), "", FG_SendRedPacket
                            .newArguments(masterLive.getAuthor().getUid())));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a prior TASKID_LIVE_STOP moves the room to the foreground here, and only once per
        // pause. Background music resumes on every resume.
        if (mPasuing) {
            mPasuing = false;
            if (mLiveRoom != null) {
                mLiveRoom.switchToForeground();
            }
        }
        if (null != mLiveRoom) mLiveRoom.resumeBGM();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only background music pauses here; the room goes to the background only on a
        // TASKID_LIVE_STOP event.
        if (null != mLiveRoom)
            mLiveRoom.pauseBGM();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown lets tasks already queued run but accepts no new ones. The field is then set to
        // null.
        if (pool != null) {
            pool.shutdown();
            pool = null;
        }
        // Leaves the room, unregisters the phone listener, then stops the blinking ball and the
        // timer.
        stopPublish();
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getActivity().getApplicationContext().getSystemService(
                    Service.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }
        stopRecordAnimation();
    }

    protected void initMasterInfo(BN_MasterLive masterLive) {
        BN_LiveAuthor author = masterLive.getAuthor();
        // Fills the header with the author's avatar and nickname from the live record.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), masterLive.getAuthor().getAvatar(), ivHeadIcon, R.drawable.tu3_default_2);
        tvHostName.setText(author.getNick());
    }

    protected void startPublishImpl() {
        mTXCloudVideoView.setVisibility(View.VISIBLE);

        // Preview goes into the bound video view, then the beauty style and levels from the helper
        // apply. Face slim and eye scale are set to 0.
        mLiveRoom.startLocalPreview(mTXCloudVideoView);

        BeautyDialogFragment.BeautyParams params = mBeautyHepler.getParams();
        mLiveRoom.setBeautyFilter(params.mBeautyStyle, params.mBeautyProgress,
                params.mWhiteProgress, params.mRuddyProgress);
        mLiveRoom.setFaceSlimLevel(0);
        mLiveRoom.setEyeScaleLevel(0);

        mLiveRoom.setLiveRoomListener(this);
        mLiveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));

        // The push url and IM group id are kept in fields so a later tv_input click can enter the
        // IM room with the same values.
        pushUrl = masterLive.getPushUrl();
        rommId = masterLive.getImgroupId();
        initMasterInfo(masterLive);
        // The chat fragment replaces ll_im, keyed by bizcode. commitAllowingStateLoss lets the
        // commit go through even when this runs from the permission callback after state has been
        // saved.
        final FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
        FG_ImChat_RecycleView imChat_recycleView = new FG_ImChat_RecycleView();
        imChat_recycleView.setArguments(FG_ImChat_RecycleView.createBundlw(masterLive.getBizCode()));
        fragmentTransaction.replace(R.id.ll_im, imChat_recycleView);
        fragmentTransaction.commitAllowingStateLoss();

        // Success starts the ball animation and timer. Error code -111000 only posts a login check
        // and keeps the screen; any other code shows the error dialog and quits.
        mLiveRoom.createRoom(rommId, pushUrl, new LiveRoom.CreateRoomCallback() {
            @Override
            public void onSuccess(String roomId) {
                Log.w(TAG, String.format("创建直播间%s成功", roomId));
                onCreateRoomSucess();
            }

            @Override
            public void onError(int errCode, String errInfo) {
                if (errCode != -111000) {
                    Log.w(TAG, String.format("创建直播间错误, code=%s,error=%s", errCode, errInfo));
                    showErrorAndQuit(getResources().getString(R.string.live_error));
                } else {
                    EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                }
            }
        });
        // Without an IM login, the hint shows the connecting text until TASKID_IM_LOGIN_REFRESH
        // swaps it.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            tv_input.setHint(getResources().getString(R.string.im_connectioning));
        }
    }


    protected void onCreateRoomSucess() {
        // The ball fades from 1 to 0 and back to 1 over 1000 ms, repeating until cancelled.
        mObjAnim = ObjectAnimator.ofFloat(ivRecordBall, "alpha", 1.0f, 0.f, 1.0f);
        mObjAnim.setDuration(1000);
        mObjAnim.setRepeatCount(ValueAnimator.INFINITE);
        mObjAnim.start();

        // The null guard keeps a second success from scheduling a second timer that would
        // double-count seconds. The timer is a daemon with a first tick after 1000 ms and a period
        // of 1000 ms.
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new BroadcastTimerTask();
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    private Timer mBroadcastTimer;
    private BroadcastTimerTask mBroadcastTimerTask;

    private void stopRecordAnimation() {
        // After the timer is cancelled and set to null, a later room creation can start a new one.
        // mSecond is not reset, so counting resumes from the old value.
        if (mObjAnim != null) {
            mObjAnim.cancel();
        }
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimer.cancel();
            mBroadcastTimer = null;
        }
    }

    private class BroadcastTimerTask extends TimerTask {
        public void run() {
            // The counter advances even when the fragment is detached, so the label catches up
            // when shown. For example, if it is 65 during a swipe, the next tick shows 66.
            ++mSecond;
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The label update is skipped while the control layer is moving.
                        // Exceptions are caught so a tick during teardown does not crash the
                        // timer's UI post.
                        if (!mTCSwipeAnimationController.isMoving()) {
                            tvBroadcastingTime.setText(TCUtils.formattedTime(mSecond));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Dialog shared by the error and confirm flows; showComfirmDialog dismisses any previous one
     * before replacing it.
     */
    CustomDialog dialog;

    protected void showErrorAndQuit(String errorMsg) {
        // The room is left before the dialog shows. Its only button posts a live-status refresh,
        // finishes the activity and dismisses the dialog, and touching outside does not close it.
        stopPublish();
        dialog = DialogHelper.getInstance(getContext())
                .showStyledDialog(null, null, errorMsg,
                        getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS));
                                finishActivity();
                                dialog.dismiss();
                            }
                        }, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    protected void stopPublish() {
        // The exit result is only logged. The listener is cleared right after the call, so no
        // later room callback reaches this fragment. Confirm and onDestroyView can each call it.
        mLiveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "exitRoom Success");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Log.e(TAG, "exitRoom failed, errorCode = " + errCode + " errMessage = " + errInfo);
            }
        });
        mLiveRoom.setLiveRoomListener(null);
    }

    public void showDetailDialog() {
        if (masterLive != null && masterLive.getAuthor() != null) {
            // A new fragment is created on each call, so isAdded is false and the show branch
            // runs. It receives the author's avatar, nickname, uid, the flag true and the bizcode,
            // and cannot be cancelled.
            DetailDialogFragment detailDialogFragment = new DetailDialogFragment();
            detailDialogFragment.setArguments(detailDialogFragment.createBundle(masterLive.getAuthor().getAvatar(), masterLive
                    .getAuthor().getNick(), masterLive.getAuthor().getUid(), true, masterLive.getBizCode()));

            detailDialogFragment.setCancelable(false);
            if (detailDialogFragment.isAdded()) {
                detailDialogFragment.dismiss();
            } else {
                detailDialogFragment.show(getFragmentManager(), "");
            }
        }
    }


    private void showHeadIcon(ImageView avatar, String headPic) {
        TCUtils.showPicWithUrl(getActivity(), avatar, headPic, R.drawable.face);
    }

    public void showComfirmDialog(String tips, Boolean finishActivity) {
        // With false, there are two buttons and publishing stops only on confirm, followed by the
        // detail dialog; cancel just closes. With true, publishing stops at once and the single
        // button leads to the detail dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!finishActivity) {
            dialog = DialogHelper.getInstance(getContext())
                    .showStyledDialog(null, null, tips,
                            getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null, new View.OnClickListener() {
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
                    .showStyledDialog(null, null, tips,
                            getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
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
        // Only the back key is handled; it asks for confirmation instead of leaving directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showComfirmDialog("当前正在直播，是否退出直播？", false);
        }
    }

    @Override
    public void onGetPusherList(List<PusherInfo> infoList) {
        // do nothing
    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {
        // do nothing
    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        // Removes the video view of a pusher who left the room.
        mLiveRoom.deleteRemoteView(pusherInfo);
    }

    @Override
    public void onRecvJoinPusherRequest(String userId, String userName, String userAvatar) {
        // do nothing
    }

    @Override
    public void onKickOut() {
    }

    public void handleTextMsg(final BN_Message Msg) {
        // Runs on the single pool thread, so posts keep the order in which messages arrived.
        pool.submit(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, Msg));
                    }
                });
    }

    public void handleDeleteMsg(final BN_Message Msg) {
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_DELETE_MSG, Msg));
            }
        });
    }

    public void handlePraiseMsg(BN_Message Msg) {
        // The heart is added on the calling thread; the null check covers calls after the views
        // are unbound.
        if (heartLayout != null) {
            heartLayout.addFavor();
        }
    }

    @Override
    public void onRecvRoomTextMsg(String uuid, String roomId, String userId, String userName, String userAvatar, String msg) {
        BN_Message Msg = new BN_Message();
        // Text messages from the room keep their own uuid and are always treated as cmd "1".
        Msg.setUuid(uuid);
        Msg.setCmd("1");
        Msg.setMsg(msg);
        Msg.setUserAvatar(userAvatar);
        Msg.setUserName(userName);
        Msg.setUserId(userId);

        Log.i("received msg", Msg.getCmd() + " , " + Msg.getMsg() + "， userID=" + userId);

        handleTextMsg(Msg);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String msg) {
        // Custom messages carry no uuid. cmd "2" is a join, "3" a quit, "4" a like, "1" and "6"
        // are text, "7" a delete; any other cmd is dropped.
        BN_Message Msg = new BN_Message();
        Msg.setCmd(cmd);
        Msg.setMsg(msg);
        Msg.setUserAvatar(userAvatar);
        Msg.setUserName(userName);
        Msg.setUserId(userId);

        if (cmd.equals("2")) {
            handleMemberJoinMsg(Msg);
        } else if (cmd.equals("3")) {
            handleMemberQuitMsg(Msg);
        } else if (cmd.equals("4")) {
            handlePraiseMsg(Msg);
        } else if (cmd.equals("1")) {
            handleTextMsg(Msg);
        } else if (cmd.equals("6")) {
            handleTextMsg(Msg);
        } else if (cmd.equals("7")) {
            handleDeleteMsg(Msg);
        }
    }

    @Override
    public void onRoomClosed(String roomId) {
        TXLog.w(TAG, "room closed");
        // A room closure stops publishing and shows a fixed message before the activity finishes.
        showErrorAndQuit("房间已解散");
    }

    @Override
    public void onDebugLog(String line) {
        TXLog.d(TAG, line);
    }

    @Override
    public void onError(final int errorCode, final String errorMsg) {
        // The error text is the message with the code appended. For example, "failed" and -5 give
        // "failed-5".
        showErrorAndQuit(errorMsg + errorCode);
    }

    @Override
    public void onSystemNotice() {

    }

    @Override
    public void onGrabHB() {
    }

    @Override
    public void onAppOperation(String type, BN_UserOperation userOperation) {
        // Handles three operation types: score updates, score finish, and shopping notices; other
        // types are ignored.
        if ("GoalActivityScore".equals(type)) {
            if (userOperation != null) {
                BN_Score_Detail score_detail = userOperation.getScore();
                if (score_detail != null) {
                    ll_live_score.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), score_detail.getHomeLogo(), iv_major_icon, R.drawable
                            .tu3_default_2);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), score_detail.getVisitingLogo(), iv_guest_icon, R.drawable
                            .tu3_default_2);
                    tv_guest_name.setText(score_detail.getVisitingName());
                    tv_major_name.setText(score_detail.getHomeName());
                    //0:无进球，1：主队进球，3：客队进球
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
                    // State 0 means not started, 1 means in play, and any other value means the
                    // match has ended.
                    if (score_detail.getState() == 0) {
                        tv_score.setText(getResources().getString(R.string.compare_big));
                        tv_status.setText(getResources().getString(R.string.not_begin));
                        tv_score.setTextColor(getResources().getColor(R.color.color_05));
                        tv_status.setTextColor(getResources().getColor(R.color.color_05));
                    } else if (score_detail.getState() == 1) {
                        String score = score_detail.getScore();
                        if (score_detail.isGoalStatus()) {
                            // A goal score with a colon gets two colors split at the first colon.
                            // For example, "2:1" with a home goal makes "2" color_06 and "1"
                            // color_18. The colon has no span and keeps tv_score's previous text
                            // color.
                            if (score.contains(":")) {
                                int positon = score.indexOf(":");
                                int first_color;
                                int last_color;
                                if (score_detail.isHomeGoal()) {
                                    first_color = getResources().getColor(R.color.color_06);
                                    last_color = getResources().getColor(R.color.color_18);
                                } else {
                                    first_color = getResources().getColor(R.color.color_18);
                                    last_color = getResources().getColor(R.color.color_06);
                                }
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(score);
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(first_color), 0, positon,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // The away span starts one past the colon and runs to the end, so
                                // it skips the colon.
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(last_color), positon + 1, score
                                        .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_score.setText(spannableStringBuilder);
                            } else {
                                // A score without a colon, or without goal status, is shown whole
                                // in color_18.
                                tv_score.setText(score);
                                tv_score.setTextColor(getResources().getColor(R.color.color_18));
                            }
                        } else {
                            tv_score.setText(score);
                            tv_score.setTextColor(getResources().getColor(R.color.color_18));
                        }
                        tv_status.setText(score_detail.getStep());
                        tv_status.setTextColor(getResources().getColor(R.color.color_18));
                    } else {
                        // An ended match shows the last score in color_06 and a fixed ended label.
                        tv_score.setText(score_detail.getScore());
                        tv_status.setText(getResources().getString(R.string.game_end));
                        tv_score.setTextColor(getResources().getColor(R.color.color_06));
                        tv_status.setTextColor(getResources().getColor(R.color.color_05));
                    }
                }
            }
        } else if ("GoalActivityScoreFinish".equals(type)) {
            // INVISIBLE hides the overlay but keeps its layout space.
            ll_live_score.setVisibility(View.INVISIBLE);
        } else if ("Shopping".equals(type)) {
            final ET_IMSpecialLogic messageEvent = new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_SHOW_NOTICE);
            // Posts a notice event that carries only the buyer's nickname.
            messageEvent.nickName = userOperation.getNickname();
            EventBus.getDefault().post(messageEvent);
        }
    }

    public void handleMemberJoinMsg(final BN_Message Msg) {
        // A join is posted like a chat message and raises both counters. For example, totals 10
        // and online 4 become 11 and 5, and the label shows 5.
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, Msg));
            }
        });
        //累计参与人数
        lTotalMemberCount++;
        //同时在线的成员列表
        lMemberCount++;
        memberCountRefresh();
    }


    public void handleMemberQuitMsg(BN_Message Msg) {
        // The online count never drops below zero; a quit at 0 only logs. The cumulative total
        // never decreases.
        if (lMemberCount > 0) {
            lMemberCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        memberCountRefresh();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 100 starts publishing. An empty grantResults or a single denied
            // result returns without starting, and the preview stays off.
            case 100: {
                if (grantResults.length == 0) {
                    return;
                }
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                startPublishImpl();
                break;
            }
            default:
                break;
        }
    }

    //=============IM部分============
    boolean initIm = true;
    /**
     * Both are empty until startPublishImpl fills them from masterLive; the IM room entry on
     * tv_input uses them.
     */
    String rommId = "";
    String pushUrl = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMSpecialLogic messageEvent) {
        // TASKID_LIVE_STOP moves the room to the background and marks the pause for onResume. An
        // IM login refresh restores the input hint. An invalid token stops publishing and finishes
        // the activity.
        if (messageEvent.taskId == ET_IMSpecialLogic.TASKID_LIVE_STOP) {
            mPasuing = true;
            if (mLiveRoom != null) {
                mLiveRoom.switchToBackground();
            }
        } else if (messageEvent.taskId == ET_IMSpecialLogic.TASKID_IM_LOGIN_REFRESH) {
            tv_input.setHint(getResources().getString(R.string.say_samething));
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioned));
        } else if (messageEvent.taskId == ET_IMSpecialLogic.TASKID_TOKEN_INVALID_CHECK) {
            stopPublish();
            finishActivity();
        }
    }

    /**
     * One worker thread keeps EventBus posts in submission order. onDestroyView shuts it down and
     * sets it to null.
     */
    ExecutorService pool = Executors.newSingleThreadExecutor();
}
