/*
 * Plays one recorded broadcast through a TXVodPlayer inside a fragment, with the host's profile,
 * follow button, ad banner and a seek bar around the video. The broadcast record arrives as a
 * serialized argument; onCreateView binds the layout, reads it, fills the header, wires the seek
 * bar and phone-call listener, then starts playback, while two requests fetch the live follow
 * state and the first ad banner. Player callbacks drive the seek bar, time labels and cover image,
 * and the play button reads mPlaying and mVideoPause to choose between pause, resume and a fresh
 * startPlay. Lifecycle methods pause and resume the player and release it and the phone listener
 * when the view is destroyed.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.FG_Master_Hit_Dialog;
import com.brilano.dongchidi.activity.god.live.FG_MasterInfo_Dialog;
import com.brilano.dongchidi.activity.god.live.FG_SystemMasterInfo_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_My_Send_Packet;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
import com.tencent.qcloud.xiaozhibo.common.utils.TCUtils;
import com.tencent.qcloud.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.qcloud.xiaozhibo.im.FG_ImChat_RecycleView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_LivePlayVod extends FG_SugarbeanBase implements AppEventListener, ITXVodPlayListener {

    private static final String TAG = FG_LivePlayVod.class.getSimpleName();
    protected BN_MasterLive masterLive;

    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_member_counts)
    TextView tvMemberCounts;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.play_btn)
    ImageView play_btn;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.rl_root_parent)
    RelativeLayout rl_root_parent;

    @BindView(R.id.rl_controllLayer)
    RelativeLayout rl_controllLayer;

    @BindView(R.id.tv_start_progress_time)
    TextView tv_start_progress_time;

    @BindView(R.id.tv_end_progress_time)
    TextView tv_end_progress_time;

    @BindView(R.id.tv_live_start_time)
    TextView tv_live_start_time;

    protected TCSwipeAnimationController mTCSwipeAnimationController;
    /**
     * Wall-clock time of the last progress update shown or of the last seek release; progress
     * events within 500 ms of it are ignored.
     */
    private long mTrackingTouchTS = 0;
    /**
     * True while the user drags the seek bar, so player progress events don't move the thumb under
     * the finger.
     */
    private boolean mStartSeek = false;
    private float mVideoScale;
    /**
     * True only when the user paused through the play button; onResume reads it so that an
     * explicit pause survives going to the background.
     */
    private boolean mVideoPause = false;
    private int mWidth;
    private int mHeight;
    /**
     * A single dialog instance is reused, so showErrorAndQuit can use isAdded() to avoid adding it
     * twice.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    protected long lTotalMemberCount = 0;
    protected long lMemberCount = 0;

    protected String mCoverUrl;

    //点播的URL

    protected String mPlayUrl = "http://2527.vod.myqcloud.com/2527_000007d04afea41591336f60841b5774dcfd0001.f0.flv";

    protected BN_HomeBanner banner;

    private TXVodPlayer mTXVodPlayer;
    private TXVodPlayConfig mTXConfig = new TXVodPlayConfig();

    /**
     * True between a successful startPlay and the next stopPlay; the play button starts a new
     * playback when it is false.
     */
    private boolean mPlaying = false;
    private PhoneStateListener mPhoneListener = null;
    TelephonyManager tm;

    /**
     * The "masterLive" key must match the one initView reads, or the fragment starts with no
     * broadcast record.
     */
    public static Bundle createBundle(BN_MasterLive masterLive) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("masterLive", masterLive);
        return bundle;
    }

    /** 视频播放事件回调 */
    @Override
    public void onPlayEvent(TXVodPlayer player, int i, Bundle bundle) {
        // Progress events carry position and duration in whole seconds, which are used directly as
        // seek bar units.
        if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

            if (!mStartSeek) {
                int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                long curTS = System.currentTimeMillis();

                // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
                if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                    return;
                }
                mTrackingTouchTS = curTS;
                if (seekbar != null) {
                    seekbar.setProgress(progress);
                }

                if (tv_start_progress_time != null) {
                    // Seconds become hours, minutes and seconds, e.g. 3725 gives 3725/3600=1,
                    // (3725%3600)/60=2, 3725%60=5, shown as "01:02:05".
                    tv_start_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                            progress / 3600, (progress % 3600) / 60,
                            (progress % 60)));
                    // The end label is written inside the start label's null check, so both update
                    // together.
                    tv_end_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                            duration / 3600,
                            (duration % 3600) / 60,
                            (duration % 60)));

                }

                if (seekbar != null) {
                    // The maximum is set after the progress, so the first event may clamp the
                    // thumb against the old maximum until the next update.
                    seekbar.setMax(duration);
                }
            }

        } else if (i == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {//失去连接
            showErrorAndQuit("网络异常，请检查网络");
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {//播放结束
            // stopPlay also detaches the listener, so mPlaying turns false and the next play
            // button press goes through startPlay, which registers the listener again.
            stopPlay(false);
            mVideoPause = false;

            if (tv_start_progress_time != null) {
                tv_start_progress_time.setText(String.format(Locale.CHINA, "%s",
                        "00:00:00"));
                tv_end_progress_time.setText(String.format(Locale.CHINA, "%s",
                        "00:00:00"));

            }
            if (seekbar != null) {
                seekbar.setProgress(0);
            }
            if (play_btn != null) {
                play_btn.setBackgroundResource(R.drawable.play_start);
            }

            // The cover image is shown again over the last frame when playback finishes.
            background.setVisibility(View.VISIBLE);

        } else if (i == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The cover hides only once the first key frame arrives, so no blank view shows while
            // loading.
            background.setVisibility(View.GONE);
        }
    }

    /** 视频播放 网络状态回调 */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

        int nVideoWidth = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
        int nVideoHeight = bundle.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);

        // Square frames, and 0x0 before the size is known, fall through to portrait.
        if (nVideoWidth > nVideoHeight) {//横向的视频
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
        } else {//竖向的视频
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (getActivity() != null) {
            // The window flags are set before super.onCreate, and only while the fragment is
            // attached to an activity.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        super.onCreate(savedInstanceState);
        // Registers the fragment with EventBus so onEventMainThread receives follow-state events.
        setNeedEventBus(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView reads the bound views, so it must run after bindView; it also loads masterLive,
        // which initAuthor needs right after.
        View viewRoot = addChildView(bindView(R.layout.fg_live_play_vod, container), "");
        initView();
        initAuthor();
        initAd();
        return viewRoot;
    }

    private void initAuthor() {
        // Asks the server for the current follow state, which overrides the visibility set from
        // the cached record in initMasterInfo.
        HmRequestApi.getLiveAuthor(getActivity(), masterLive.getAuthor().getUid(),
                new HttpSubscriber<BN_LiveAuthor>(getActivity()) {
                    @Override
                    protected void _onNext(BN_LiveAuthor bn_liveAuthor) {
                        if (bn_liveAuthor.isFollowed()) {
                            ivFollow.setVisibility(View.GONE);
                        } else {
                            ivFollow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception err) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), err.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
    }

    protected void initAd() {
        // Only the first banner of the list is used; a null or empty list, or a failed request,
        // hides the ad slot.
        HmRequestApi.getLiveActivityBanners(getActivity(),
                new HttpSubscriber<BN_HomeBannerBody>(getActivity()) {

                    @Override
                    protected void _onNext(BN_HomeBannerBody bn_homeBannerBody) {
                        List<BN_HomeBanner> lHomeBanner = bn_homeBannerBody.getNewses();

                        if (lHomeBanner != null && lHomeBanner.size() > 0) {
                            ivAd.setVisibility(View.VISIBLE);
                            // The chosen banner is kept so the iv_ad click can route to its link
                            // or target.
                            banner = lHomeBanner.get(0);
                            ImageLoader.getInstance().getLoader().displayImage(getActivity(), banner.getCover(),
                                    ivAd, R.drawable.img_default_list);

                        } else {
                            ivAd.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void _onError(BN_Exception err) {
                        if (ivAd != null) {
                            ivAd.setVisibility(View.GONE);
                        }
                    }

                }, false, mLifeCycleEvents);
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mPlayUrl keeps its default only when no arguments are present; the record's URL
            // replaces it otherwise.
            masterLive = (BN_MasterLive) bundle.getSerializable("masterLive");
            mCoverUrl = masterLive.getCover();
            mPlayUrl = masterLive.getPlayUrl();
        }

        // initMasterInfo also sets lMemberCount, so it must run before the member count text is
        // set further down.
        if (masterLive != null && masterLive.getAuthor() != null) {
            initMasterInfo(masterLive.getAuthor());
        }

        mHeadViewRelativeLayout.setVisibility(View.GONE);

        background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The chat list is attached to ll_im but the container is hidden at once.
        ft.replace(R.id.ll_im, new FG_ImChat_RecycleView());
        ft.commitAllowingStateLoss();
        llIm.setVisibility(View.GONE);

        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The field is read when a touch arrives, so assigning the controller just below
                // is in time for any event.
                return mTCSwipeAnimationController.processEvent(motionEvent);
            }
        });

        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(rl_controllLayer);

        showHeadIcon(ivHeadIcon, masterLive.getAuthor().getAvatar());
        tvMemberCounts.setText(String.valueOf(lMemberCount));

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (tv_start_progress_time != null) {
                    // Runs for both user drags and setProgress calls from onPlayEvent, so the
                    // labels follow the thumb in both cases.
                    tv_start_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                            i / 3600, (i % 3600) / 60,
                            (i % 3600 % 60)));
                    tv_end_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                            seekBar.getMax() / 3600,
                            (seekBar.getMax() % 3600) / 60,
                            (seekBar.getMax() % 3600 % 60)));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks in seconds, the same unit the progress events use; the timestamp set after
                // it starts the 500 ms window in onPlayEvent.
                mTXVodPlayer.seek(seekBar.getProgress());
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });

        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), R.drawable.livebg, background, R.drawable.livebg);

        mTXVodPlayer = new TXVodPlayer(getActivity());

        // The listener holds the player only weakly and is unregistered in onDestroyView.
        mPhoneListener = new TXPhoneStateListener(mTXVodPlayer);
        //获取电话通讯服务
        tm = (TelephonyManager) getActivity().getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        //创建一个监听对象，监听电话状态改变事件
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        startPlay();

    }

    /**
     * Cache files for the player are placed under the external storage root.
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    //只播放点播

    protected void startPlay() {

        // Keeps at most three cached items in the "xzbcache" folder.
        mTXConfig.setCacheFolderPath(getInnerSDCardPath() + "/xzbcache");
        mTXConfig.setMaxCacheItems(3);
        //刚开始播放无画面
        background.setVisibility(View.VISIBLE);

        // The listener and config are set again on each call because stopPlay clears the listener
        // after playback ends.
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mTXVodPlayer.setVodListener(this);
        mTXVodPlayer.setConfig(mTXConfig);
        mTXVodPlayer.setAutoPlay(true);
        // Zero means playback started; -1 is logged as a rejected link, and any other value as a
        // stream failure, and both close the screen.
        int result = mTXVodPlayer.startPlay(mPlayUrl);
        if (result != 0) {
            Intent rstData = new Intent();
            if (-1 == result) {
                Log.d(TAG, "非腾讯云链接，若要放开限制请联系腾讯云商务团队");
                rstData.putExtra("activity_result", "非腾讯云链接，若要放开限制请联系腾讯云商务团队");

            } else {
                Log.d(TAG, "视频流播放失败，Error:" + result);
                rstData.putExtra("activity_result", "非腾讯云链接，若要放开限制请联系腾讯云商务团队");
            }
            // Stops with the last frame cleared before the activity finishes.
            stopPlay(true);

            finishActivity();
        } else {
            // Only a successful start marks the player as playing; a failed one leaves mPlaying
            // false.
            mPlaying = true;

        }

    }


    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            // The listener is removed before stopping, so no further player events reach this
            // fragment.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
            mPlaying = false;

        }
    }

    @OnClick({
            R.id.iv_close, R.id.iv_share, R.id.iv_follow, R.id.ll_hb, R.id.iv_ad,
            R.id.layout_live_pusher_info, R.id.play_btn
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.iv_share:
                // Sharing needs an author record; the shared title and description come from
                // string resources, not from the broadcast.
                if (masterLive == null || masterLive.getAuthor() == null) {
                    return;
                }
                Bundle bundle = FG_Share_View
                        .createShareArguments("", getResources().getString(R.string.live_share_title),
                                getResources().getString(R.string.live_share_desc), "",
                                AppConstants.H5_DOMAIN_API);
                FG_Share_View fragment = new FG_Share_View();
                fragment.setArguments(bundle);
                fragment.show(getChildFragmentManager(), "shareView");
                break;
            case R.id.iv_follow:
                if (masterLive == null || masterLive.getAuthor() == null) {
                    return;
                }
                HmRequestApi.followMaster(getActivity(),
                        new HM_UID(masterLive.getAuthor().getUid()),
                        new HttpSubscriber<BN_FollowResult>(getActivity(), true) {
                            @Override
                            protected void _onNext(BN_FollowResult bn_followResult) {
                                // Other screens hear of the new follow through this event, and the
                                // local record and button are updated here as well.
                                EventBus.getDefault().post(new ET_IMManagerpecialLogic(
                                        ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH));
                                masterLive.getAuthor().setFollowed(true);
                                ivFollow.setVisibility(View.GONE);
                                // A positive red value from the follow result opens a dialog built
                                // with that amount.
                                if (bn_followResult.getRed() > 0) {
                                    FG_Master_Hit_Dialog fgMasterHitDialog = new FG_Master_Hit_Dialog();
                                    fgMasterHitDialog.setArguments(
                                            FG_Master_Hit_Dialog.createArguments(bn_followResult.getRed()));
                                    fgMasterHitDialog.show(getChildFragmentManager(),
                                            "FG_Master_Hit_Dialog");
                                }
                                ToastUtil.showToast(getActivity(), bn_followResult.getMsg());
                            }

                            @Override
                            protected void _onError(BN_Exception err) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), err.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
                break;
            case R.id.iv_ad:
                if (banner != null) {
                    // boot types 7 and 0 open the link in the H5 page
                    if (banner.getBootType() == 7
                            || banner.getBootType() == 0) {
                        H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(),
                                banner.getTitle(), 2023, true);
                    } else {
                        BootRouter.openBannerTarget(getActivity(), banner);
                    }

                }
                break;
            case R.id.ll_hb:
                //红包
                if (masterLive.getAuthor() != null) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(),
                            "", FG_My_Send_Packet.createArguments(masterLive.getAuthor().getUid())));
                }

                break;
            case R.id.layout_live_pusher_info:
                if (masterLive != null && masterLive.getAuthor() != null) {
                    // Non-official hosts get the regular profile dialog and official ones the
                    // system dialog, both added under the same tag.
                    if (!masterLive.isOfficial()) {
                        FG_MasterInfo_Dialog fgSystemMasterInfoDialog = new FG_MasterInfo_Dialog();
                        fgSystemMasterInfoDialog
                                .setArguments(FG_MasterInfo_Dialog
                                        .newArguments(masterLive.getAuthor().getUid()));
                        fgSystemMasterInfoDialog.show(getChildFragmentManager(),
                                "FG_SystemMasterInfo_Dialog");
                    } else {
                        FG_SystemMasterInfo_Dialog fgSystemMasterInfoDialog = new FG_SystemMasterInfo_Dialog();
                        fgSystemMasterInfoDialog
                                .setArguments(FG_SystemMasterInfo_Dialog
                                        .createArguments(masterLive.getAuthor().getUid()));
                        fgSystemMasterInfoDialog.show(getChildFragmentManager(),
                                "FG_SystemMasterInfo_Dialog");
                    }
                }
                break;
            case R.id.play_btn:
                // While playing, each press toggles between pause and resume and swaps the icon;
                // the pause icon shows while the video runs and the start icon while it is paused.
                if (mPlaying) {
                    if (mVideoPause) {
                        mTXVodPlayer.resume();
                        if (play_btn != null) {
                            play_btn.setBackgroundResource(R.drawable.play_pause);
                        }
                    } else {
                        mTXVodPlayer.pause();
                        if (play_btn != null) {
                            play_btn.setBackgroundResource(R.drawable.play_start);
                        }
                    }
                    mVideoPause = !mVideoPause;
                } else {
                    // After playback ends or failed to start, a press starts the same URL again
                    // from the beginning.
                    if (play_btn != null) {
                        play_btn.setBackgroundResource(R.drawable.play_pause);
                    }
                    startPlay();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after the screen returns to the foreground unless the user had paused.
        if (!mVideoPause) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always pauses in the background; mVideoPause is left unchanged so onResume knows the
        // user's choice.
        mTXVodPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is stopped with its frame cleared and dropped, then the call-state listener
        // is unregistered.
        stopPlay(true);
        mTXVodPlayer = null;
        if (tm != null) {
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }

    }




    /**
     * The follow button and host name come from the given author; the avatar, online count and
     * start time come from masterLive.
     */
    protected void initMasterInfo(BN_LiveAuthor masterInfo) {
        ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), masterLive.getAuthor().getAvatar(), ivHeadIcon,
                R.drawable.tu3_default_2);
        if (masterInfo.isFollowed()) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }

        tvHostName.setText(masterInfo.getNick());
        // Only stores the count; initView writes it to tvMemberCounts afterwards.
        lMemberCount = masterLive.getOnline();
        // A host viewing their own broadcast never sees the follow button, whatever the follow
        // flag says.
        if (masterInfo.isSelf()) {
            ivFollow.setVisibility(View.GONE);
        }

        tv_live_start_time.setText(masterLive.getStartTime());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMManagerpecialLogic logic) {
        // Only the refresh task is handled here; the follow flag carried by the event sets the
        // button and the author record.
        if (logic.taskId == ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH) {
            BN_LiveAuthor bn_liveAuthor = masterLive.getAuthor();

            if (logic.follow) {
                ivFollow.setVisibility(View.GONE);
                if (bn_liveAuthor != null) {
                    bn_liveAuthor.setFollowed(true);
                }

            } else {
                if (bn_liveAuthor != null) {
                    bn_liveAuthor.setFollowed(false);
                }

                ivFollow.setVisibility(View.VISIBLE);
            }

        }
    }

    protected void showErrorAndQuit(String errorMsg) {

        // Playback stops even when no dialog can be shown.
        stopPlay(true);

        // A repeated error while the dialog is up, or a detached or finishing activity, shows
        // nothing more.
        if (mErrDlgFragment.isAdded() || null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("errorMsg", errorMsg);
        mErrDlgFragment.setArguments(args);
        mErrDlgFragment.setCancelable(false);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(mErrDlgFragment, "loading");
        // Allowing state loss lets the dialog be added even if a player event arrives after the
        // state was saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showHeadIcon(ImageView view, String url) {
        TCUtils.showPicWithUrl(getActivity(), view, url, R.drawable.face);
    }

    /**
     * Static with a weak reference, so the system's registered listener doesn't keep the player
     * alive.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // The player may already be gone, so each branch checks it before muting.
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                //电话等待接听
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                //电话接听
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                //电话挂机
                case TelephonyManager.CALL_STATE_IDLE:
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
            }
        }
    }
}
