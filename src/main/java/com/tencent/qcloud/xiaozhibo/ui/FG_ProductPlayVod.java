/*
 * Plays one on-demand video URL inside a fragment with the Tencent VOD player, with a play/pause
 * button, a seek bar with elapsed and total time labels, and an exit button. initView reads the
 * URL from the arguments that createBundle builds. It then creates the player and registers a
 * call-state listener that mutes the player during calls. Playback starts only when the play
 * button is first pressed. Player callbacks in onPlayEvent drive the seek bar and the time labels,
 * and the click handler, seek bar listener and callbacks share mPlaying, mVideoPause, mStartSeek
 * and mTrackingTouchTS. onDestroyView stops the player and unregisters the call listener.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.chi.et.ET_ProductSpecialLogic;
import com.tencent.qcloud.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FG_ProductPlayVod extends FG_SugarbeanBase implements AppEventListener, ITXVodPlayListener {
    private static final String TAG = FG_ProductPlayVod.class.getSimpleName();
    @BindView(R.id.video_view)                   TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.rl_controllLayer)             RelativeLayout   rl_controllLayer;
    @BindView(R.id.background)                   ImageView        background;
    @BindView(R.id.tv_start_progress_time)       TextView         tv_start_progress_time;
    @BindView(R.id.tv_end_progress_time)         TextView         tv_end_progress_time;
    @BindView(R.id.seekbar)                      SeekBar          seekbar;
    @BindView(R.id.iv_share)                     ImageView        ivShare;//分享按钮
    @BindView(R.id.play_btn)                     ImageView        play_btn;
    @BindView(R.id.tv_logout_video)              TextView         tv_logout_video;

    /**
     * Created in initView and given rl_controllLayer as the view it animates.
     */
    protected TCSwipeAnimationController mTCSwipeAnimationController;
    private   TXVodPlayer               mTXVodPlayer;//播放器
    /**
     * Filled with a cache folder and an item limit in startPlay, then handed to the player there.
     */
    private   TXVodPlayConfig           mTXConfig = new TXVodPlayConfig();//播放配置
    private   int                       mWidth, mHeight;  // 预览区宽()高
    private   float                     mVideoScale;

    /**
     * Time of the last accepted progress update or finished seek; progress updates arriving within
     * 500 ms of it are dropped.
     */
    private   long       mTrackingTouchTS = 0;
    /**
     * True while the user drags the seek bar, so player progress does not move the thumb under the
     * finger.
     */
    private   boolean    mStartSeek       = false;
    private   boolean    mVideoPause      = false;//视频是否处于暂停状态
    private   boolean    mPlaying         = false;//视频是否在播放状态
    /**
     * Replaced by the "mPlayUrl" argument in initView whenever arguments are present.
     */
    protected String     mPlayUrl         = "http://2527.vod.myqcloud.com/2527_000007d04afea41591336f60841b5774dcfd0001.f0.flv";
    /**
     * Used to register mPhoneListener in initView and to unregister it in onDestroyView.
     */
    TelephonyManager         tm            ;
    private PhoneStateListener mPhoneListener = null;

    /**
     * The key "mPlayUrl" must match the one initView reads, or the default URL is played.
     */
    public static Bundle createBundle(String mPlayUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("mPlayUrl", mPlayUrl);
        return bundle;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case 2005: {
                if (mStartSeek) return;// seek : ignore progress update
                // Both values are formatted as whole seconds, so a progress of 3725 shows
                // 01:02:05.
                int progress = param.getInt("EVT_PLAY_PROGRESS");
                int duration = param.getInt("EVT_PLAY_DURATION");
                long curTS = System.currentTimeMillis();
                // Limits updates to one per 500 ms. It also drops updates for 500 ms after
                // onStopTrackingTouch stamps the time, so a stale position cannot pull the thumb
                // back.
                if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                    // ignore progress when seeking, 0.5s
                    return;
                }
                mTrackingTouchTS = curTS;
                if (seekbar != null) {
                    seekbar.setProgress(progress);
                }
                if (tv_start_progress_time != null) {
                    tv_start_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, (progress % 3600) / 60, (progress % 60)));
                    tv_end_progress_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", duration / 3600, (duration % 3600) / 60, (duration % 60)));
                }
                // setProgress above clamps to the old max, so the first update can be clamped (the
                // seek bar's max starts at 100); the next accepted update, 500 ms later, corrects
                // it.
                if (seekbar != null)
                    seekbar.setMax(duration);
            }
            break;
            case 2006: {
                // false keeps the last frame on screen. stopPlay also detaches the listener and
                // clears mPlaying, so the next play tap goes through startPlay again.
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
                // The cover stays visible until a later 2003 event hides it.
                background.setVisibility(View.VISIBLE);
            }
            break;
            case 2003: {
                background.setVisibility(View.GONE);
            }
            break;
            case -2301: {
            }
            break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        //横竖屏切换时宽度和高度处理
        if (status.getInt("VIDEO_WIDTH") > status.getInt("VIDEO_HEIGHT")) {
            mTXVodPlayer.setRenderRotation(270);
        } else {
            mTXVodPlayer.setRenderRotation(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView must run after the layout is bound, because it uses the bound views directly.
        View view = addChildView(bindView(R.layout.fg_product_play_vod, container), "");
        initView();
        return view;
    }

    private void initView() {
        Bundle bd = getArguments();
        // Without arguments, the default mPlayUrl is kept.
        if (bd != null) {
            mPlayUrl = bd.getString("mPlayUrl");
        }
        //set logout button background
        GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_75), getResources().getColor(R.color.transparent_75), 0.0F, 13.0F);
        tv_logout_video.setBackgroundDrawable(gd);
        ivShare.setVisibility(View.GONE);
        // Hides the header layout that the base class provides.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(rl_controllLayer);
        if (play_btn != null) play_btn.setBackgroundResource(R.drawable.play_start);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (tv_start_progress_time != null) {
                    // The labels follow the thumb while dragging; (progress % 3600) % 60 equals
                    // progress % 60, so the output matches onPlayEvent's format.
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
                // Seeks to the thumb value, in the same seconds units as the progress events. The
                // timestamp set next makes onPlayEvent drop progress for 500 ms.
                mTXVodPlayer.seek(seekBar.getProgress());
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), R.drawable.livebg, background, R.drawable.livebg);
        // the phone listener keeps a reference to the player, so create the player first
        mTXVodPlayer = new TXVodPlayer(getActivity());
        // The listener holds the player only weakly, so it does not keep the player alive.
        mPhoneListener = new TXPhoneStateListener(mTXVodPlayer);
        tm = (TelephonyManager) getActivity().getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE);
        // Registered through the application context's telephony service; it stays registered
        // until onDestroyView passes LISTEN_NONE with the same instance.
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public  String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    //开始播放
    protected void startPlay() {
        // Caches under an xzbcache folder at the external storage root, keeping at most 3 items.
        mTXConfig.setCacheFolderPath(getInnerSDCardPath() + "/xzbcache");
        mTXConfig.setMaxCacheItems(3);
        background.setVisibility(View.VISIBLE);
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setRenderRotation(0);
        mTXVodPlayer.setRenderMode(0);
        // The listener is reattached on every start because stopPlay detaches it.
        mTXVodPlayer.setVodListener(this);
        mTXVodPlayer.setConfig(mTXConfig);
        mTXVodPlayer.setAutoPlay(true);
        // A nonzero result means the start failed; -1 gets its own log line. In either case
        // stopPlay(true) clears the frame and mPlaying stays false.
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
        } else {
            mPlaying = true;
        }

    }

    //停止播放
    protected void stopPlay(boolean clearLastFrame) {
        // The null check guards calls made after onDestroyView has dropped the player.
        if (mTXVodPlayer != null) {
            // Detaching first stops any further onPlayEvent callbacks from touching the views
            // after the stop.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
            mPlaying = false;
        }
    }

    @OnClick({R.id.play_btn, R.id.tv_logout_video})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_btn:
                if (mPlaying) {
                    if (mVideoPause) {
                        mTXVodPlayer.resume();
                        if (play_btn != null) play_btn.setBackgroundResource(R.drawable.play_pause);
                    } else {
                        mTXVodPlayer.pause();
                        if (play_btn != null) play_btn.setBackgroundResource(R.drawable.play_start);
                    }
                    mVideoPause = !mVideoPause;
                } else {
                    if (play_btn != null) play_btn.setBackgroundResource(R.drawable.play_pause);
                    mVideoPause = false;
                    startPlay();
                }
                break;
            case R.id.tv_logout_video:
                // Stops the player and marks it paused, so onResume will not resume it, then posts
                // the logout event on the default EventBus for its subscribers.
                stopPlay(false);
                mTXVodPlayer.pause();
                if (play_btn != null) play_btn.setBackgroundResource(R.drawable.play_start);
                mVideoPause = true;
                EventBus.getDefault().post(new ET_ProductSpecialLogic(ET_ProductSpecialLogic.TASKID_LOGOUT_VIDEO_MODE));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the resume only when the user has paused, because onPause always pauses the
        // player.
        if (!mVideoPause)
            mTXVodPlayer.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always pauses, whatever the value of mVideoPause; onResume decides whether to resume.
        mTXVodPlayer.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is stopped with its frame cleared before the reference is dropped, and the
        // listener is unregistered with the same instance that was registered.
        stopPlay(true);
        mTXVodPlayer = null;
        if (tm != null) {
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }

    }

    /**
     * Mutes the player while a call rings or is off-hook and unmutes it when the call state
     * returns to idle.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<TXVodPlayer>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // The weak reference may already be cleared, so every branch checks for null.
            TXVodPlayer player = mPlayer.get();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
