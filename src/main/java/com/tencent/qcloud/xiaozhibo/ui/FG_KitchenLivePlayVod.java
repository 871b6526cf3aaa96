/*
 * Plays a recorded kitchen-live video inside a fragment. initView reads the BN_KitchenLive
 * argument, wires the seek bar, the swipe controller and the phone listener, and then startPlay
 * hands the URL to a TXVodPlayer with this fragment as its listener. Player callbacks come back
 * through onPlayEvent and onNetStatus, which update the seek bar, the time labels, the cover
 * background and the render rotation. Meanwhile initData fetches the live details and the count of
 * recommended foods. The flags mPlaying and mVideoPause are shared by the play button, the
 * lifecycle callbacks and the end-of-play event, so every start, pause and stop must keep them in
 * step.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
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
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.live.FG_LiveFood_List_Dialog;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_Product_Key;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.utils.AppConstants;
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

/**
 * Besides being a fragment, the class is the player's listener: startPlay registers it with
 * setVodListener(this) and stopPlay clears it.
 */
public class FG_KitchenLivePlayVod extends FG_SugarbeanBase implements AppEventListener, ITXVodPlayListener {

    private static final String TAG = FG_KitchenLivePlayVod.class.getSimpleName();

    @BindView(R.id.iv_ad) ImageView ivAd;
    @BindView(R.id.iv_close) ImageView ivClose;
    @BindView(R.id.ll_top) LinearLayout llTop;
    @BindView(R.id.ll_hb) LinearLayout llHb;
    @BindView(R.id.ll_im) LinearLayout llIm;
    @BindView(R.id.heart_layout) TCHeartLayout heartLayout;
    @BindView(R.id.video_view) TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.rl_root_parent) RelativeLayout rl_root_parent;
    @BindView(R.id.rl_controllLayer) RelativeLayout rl_controllLayer;
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.tv_start_progress_time) TextView tv_start_progress_time;
    @BindView(R.id.tv_end_progress_time) TextView tv_end_progress_time;
    @BindView(R.id.seekbar) SeekBar seekbar; //滚动条
    @BindView(R.id.iv_share) ImageView ivShare;
    @BindView(R.id.play_btn) ImageView play_btn;
    @BindView(R.id.tv_live_start_time) TextView tv_live_start_time;
    @BindView(R.id.tv_live_title) TextView tv_live_title;
    @BindView(R.id.tv_game_count) TextView tv_game_count;
    @BindView(R.id.iv_ball) ImageView iv_ball;

    /**
     * Set from the arguments in initView and replaced by the fetched detail in initData. It stays
     * null when no argument was passed, which turns both initData and the food-list button into
     * no-ops.
     */
    protected BN_KitchenLive kitchenLive;
    protected BN_HomeBanner banner;
    protected TCSwipeAnimationController mTCSwipeAnimationController;
    private int mWidth;
    private int mHeight;
    private float mVideoScale;
    private TXVodPlayer mTXVodPlayer;
    /**
     * One instance is reused for the fragment's lifetime; showErrorAndQuit checks isAdded so that
     * repeated error events never add it twice.
     */
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    private TXVodPlayConfig mTXConfig = new TXVodPlayConfig();


    /**
     * Millisecond timestamp of the last seek release or the last applied progress update;
     * onPlayEvent drops progress events that arrive within 500 ms of it.
     */
    private long mTrackingTouchTS = 0;
    /**
     * True while the user drags the seek bar, so that player progress events do not move the thumb
     * under the finger.
     */
    private boolean mStartSeek = false;
    private boolean mVideoPause = false; // 视频是否处于暂停状态
    /**
     * True only between a successful startPlay and the next stopPlay; the play button uses it to
     * choose between pause/resume and a fresh start.
     */
    private boolean mPlaying = false;

    /**
     * Fallback stream used only when no kitchenLive argument is supplied; initView overwrites it
     * with the argument's play URL.
     */
    protected String mPlayUrl = "http://2527.vod.myqcloud.com/2527_000007d04afea41591336f60841b5774dcfd0001.f0.flv";
    protected String mCoverUrl;
    /**
     * Registered with the telephony service in initView and unregistered in onDestroyView.
     */
    private PhoneStateListener mPhoneListener = null;
    TelephonyManager tm;

    /**
     * Stores the item under the "kitchenLive" key that initView reads back; putSerializable
     * requires BN_KitchenLive to be Serializable.
     */
    public static Bundle createBundle(BN_KitchenLive home) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("kitchenLive", home);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);

        // initView must run after the layout is bound because it touches bound views. initData
        // runs after it so that kitchenLive has already been taken from the arguments.
        View contentView = bindView(R.layout.fg_kitchen_live_play_vod, container);
        contentView = addChildView(contentView, "");

        initView();
        initData();

        return contentView;
    }

    private void initData() {
        if (kitchenLive == null) {
            return;
        }
        // Re-fetches the item by its business code. On success it replaces kitchenLive, shows the
        // title and, if recommended food ids are present, fetches those foods only to display how
        // many there are. A failed detail request leaves the views as they were.
        FoodApi.getKitchenLiveByCode(this.getActivity(), String.valueOf(kitchenLive.getBizCode()), new HttpSubscriber<BN_KitchenLive>(getActivity()) {
            @Override
            protected void _onNext(BN_KitchenLive bean) {
                kitchenLive = bean;
                tv_live_title.setText(bean.getTitle());
                String ids = bean.getRecommendFoods();
                if (!TextUtils.isEmpty(ids)) {
                    HM_Product_Key hm_product_key = new HM_Product_Key();
                    hm_product_key.setUserToken(TOKEN);
                    hm_product_key.setIds(ids);
                    ApiRequests.fetchKitchenLiveFoods(getActivity(), hm_product_key, new HttpSubscriber<List<BN_Food>>(getActivity()) {
                        @Override
                        protected void _onNext(List<BN_Food> bn_foods) {
                            // The badge shows the list size, so ids that the server does not
                            // return are not counted.
                            tv_game_count.setText(String.valueOf(bn_foods.size()));
                        }

                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false,mLifeCycleEvents);
                }

            }

            @Override
            protected void _onError(BN_Exception ex) {

            }
        }, false,mLifeCycleEvents);

    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("kitchenLive") != null) {
            // Arguments override the default play URL and set the cover. Without arguments,
            // kitchenLive stays null and initData skips the detail request.
            kitchenLive = (BN_KitchenLive) bundle.getSerializable("kitchenLive");
            mCoverUrl = kitchenLive.getCover();
            mPlayUrl = kitchenLive.getPlayUrl();
        }

        // The base class header bar is hidden because this screen draws its own close and share
        // controls.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Embeds the IM chat list into ll_im but keeps the container hidden.
        // commitAllowingStateLoss lets the commit go through even if the activity's state has
        // already been saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_im, new FG_ImChat_RecycleView());
        transaction.commitAllowingStateLoss();
        llIm.setVisibility(View.GONE);

        //设置log悬浮窗的相对位置
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);

        // Touches on the root are passed to the swipe controller, which animates rl_controllLayer;
        // its return value decides whether the touch is consumed. The field is read at touch time,
        // so it only has to exist by the time the first touch arrives.
        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mTCSwipeAnimationController.processEvent(event);
            }
        });
        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(rl_controllLayer);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (tv_start_progress_time != null) {
                    // Values are treated as seconds: a progress of 3725 gives 3725/3600 = 1,
                    // 125/60 = 2 and 125%60 = 5, so the label reads 01:02:05. The end label shows
                    // the bar's max in the same format.
                    tv_start_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60, (progress % 3600) % 60));
                    tv_end_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seekBar.getMax() / 3600, (seekBar.getMax() % 3600) / 60, (seekBar.getMax() % 3600) % 60));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the released position and stamps the time, so onPlayEvent ignores
                // progress for the next 500 ms while the player catches up. Clearing mStartSeek
                // afterwards lets progress updates resume.
                mTXVodPlayer.seek(seekBar.getProgress());
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });

        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A built-in drawable serves as the placeholder behind the video until the first frame
        // arrives.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), R.drawable.livebg, background, R.drawable.livebg);

        mTXVodPlayer = new TXVodPlayer(getActivity());

        // The listener holds the player only through a weak reference, so it cannot keep the
        // player alive after onDestroyView drops it.
        mPhoneListener = new TXPhoneStateListener(mTXVodPlayer);
        tm = (TelephonyManager) getActivity().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        startPlay();
    }

    /**
     * 获取内置SD卡路径
     */
    public String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    protected void startPlay() {
        // Playback cache goes to a folder under external storage, with at most 3 cached items.
        mTXConfig.setCacheFolderPath(getInnerSDCardPath() + "/xzbcache");
        mTXConfig.setMaxCacheItems(3);
        background.setVisibility(View.VISIBLE);
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setRenderRotation(0);
        mTXVodPlayer.setRenderMode(0);
        mTXVodPlayer.setVodListener(this);
        mTXVodPlayer.setConfig(mTXConfig);
        mTXVodPlayer.setAutoPlay(true);
        // Auto-play is on, so a zero result means playback is starting. Any nonzero result stops
        // the player and closes the screen, and -1 gets its own log line.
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
            stopPlay(true);
            finishActivity();
        } else
            mPlaying = true;
    }

    /**
     * Detaches this fragment as listener before stopping, so no later events reach onPlayEvent.
     * The null check covers calls after onDestroyView has dropped the player.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
            mPlaying = false;
        }
    }

    /**
     * ButterKnife routes clicks on these four views here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.iv_close, R.id.iv_share, R.id.play_btn, R.id.iv_ball})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.iv_share:
                // The share sheet uses the title and description from resources and links to the
                // H5 domain constant.
                Bundle bundle = FG_Share_View.createShareArguments("", getResources().getString(R.string.live_share_title),
                        getResources().getString(R.string.live_share_desc), "", AppConstants.H5_DOMAIN_API);
                FG_Share_View dialog = new FG_Share_View();
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "shareView");
                break;
            case R.id.iv_ball:
                // The food list needs the recommended ids from kitchenLive, so without arguments
                // or fetched detail the button does nothing.
                if (kitchenLive != null) {
                    FG_LiveFood_List_Dialog fdl = new FG_LiveFood_List_Dialog();
                    fdl.setArguments(FG_LiveFood_List_Dialog.newArguments(kitchenLive.getRecommendFoods()));
                    fdl.show(getChildFragmentManager(), "FG_LiveFood_List_Dialog");
                }
                break;
            case R.id.play_btn:
                // While playing, a press toggles between pause and resume and flips mVideoPause.
                // Once the end event has stopped the player, mPlaying is false and a press calls
                // startPlay again.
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
                    if (play_btn != null) {
                        play_btn.setBackgroundResource(R.drawable.play_pause);
                    }
                    startPlay();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the user had not paused. Example: the user pauses, leaves the app and
        // comes back, and the video stays paused.
        if (!mVideoPause) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses unconditionally when leaving, without touching mVideoPause, so onResume can
        // restore the user's own choice.
        mTXVodPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback and clears the last frame, then drops the player.
        stopPlay(true);
        mTXVodPlayer = null;
        if (tm != null) {
            // LISTEN_NONE unregisters the call-state listener that initView registered.
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            if (mStartSeek)
                return;
            // Both values come from the event bundle and are shown in the same
            // hours:minutes:seconds format as the seek listener.
            int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);

            long curTS = System.currentTimeMillis();
            // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
            if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                return;
            }
            // This update is stamped as well, so any progress event arriving less than 500 ms
            // after the previous applied one is skipped, which throttles UI updates.
            mTrackingTouchTS = curTS;

            if (seekbar != null) {
                seekbar.setProgress(progress);
            }

            if (tv_start_progress_time != null) {
                tv_start_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60, progress % 60));
                tv_end_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60));
            }

            if (seekbar != null) {
                // The max is refreshed from each event's duration, which also sets the range the
                // user can seek over.
                seekbar.setMax(duration);
            }
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            // A network disconnect stops playback and shows the non-cancelable error dialog.
            showErrorAndQuit("网络异常，请检查网络");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At the end of playback the player is stopped with false passed as clearLastFrame.
            // The pause flag, labels, progress and button are reset so the next press starts over,
            // and the placeholder background is shown again.
            stopPlay(false);
            mVideoPause = false;
            if (tv_start_progress_time != null) {
                tv_start_progress_time.setText(String.format(Locale.CHINA, "%s", "00:00:00"));
                tv_end_progress_time.setText(String.format(Locale.CHINA, "%s", "00:00:00"));
            }

            if (seekbar != null) {
                seekbar.setProgress(0);
            }
            if (play_btn != null) {
                play_btn.setBackgroundResource(R.drawable.play_start);
            }
            background.setVisibility(View.VISIBLE);
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The placeholder stays visible until the first key frame arrives, then it is hidden.
            background.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        // Rotation follows the reported frame shape: 1280x720 selects landscape, while a square or
        // taller frame, including 0x0, selects portrait.
        int width = status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH);
        int height = status.getInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT);
        if (width > height) {
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
        } else {
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        }
    }

    /**
     * Static, so it keeps no reference to the fragment; the player is reached only through the
     * weak reference.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                // Audio is muted while the phone rings or a call is active and unmuted when the
                // line goes idle. Each case skips the player once it has been garbage-collected.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (player != null)
                        player.setMute(false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null)
                        player.setMute(true);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (player != null)
                        player.setMute(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen-on flags are added before super.onCreate; when no activity is attached, they
        // are skipped.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops playback and shows the error dialog at most once. The dialog is only added while it is
     * not already added and the activity exists and is not finishing, and it is non-cancelable.
     */
    protected void showErrorAndQuit(String errorMsg) {
        stopPlay(true);

        if (!mErrDlgFragment.isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            Bundle args = new Bundle();
            args.putString("errorMsg", errorMsg);
            mErrDlgFragment.setArguments(args);
            mErrDlgFragment.setCancelable(false);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(mErrDlgFragment, "loading");
            ft.commitAllowingStateLoss();
        }
    }
}
