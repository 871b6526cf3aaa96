/*
 * Plays a kitchen's live stream to a viewer and runs the room's chat, likes and mute notices
 * alongside it. On view creation, initView reads bizCode and wires the shared LiveRoom to this
 * listener, then initData fetches the live record and either enters the room (state 1) or shows
 * the kitchen detail dialog. Room callbacks turn incoming messages into BN_Message objects and
 * post them on EventBus from a single-thread executor, where the child chat list picks them up.
 * Outgoing text, likes and mute notices go out as room messages keyed by cmd strings. mPlaying
 * guards room entry and exit, and mPausing lets onResume restart playback after a live-stop event.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchKitchen;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.live.BN_Gag;
import com.brilano.dongchidi.bean.live.BN_UserOperation;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;
import com.tencent.qcloud.xiaozhibo.common.widget.TCInputTextMsgDialog;
import com.tencent.qcloud.xiaozhibo.common.widget.TCSwipeAnimationController;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.qcloud.xiaozhibo.im.BN_Message;
import com.tencent.qcloud.xiaozhibo.im.FG_ImChat_RecycleView;
import com.tencent.qcloud.xiaozhibo.liveroom.ILiveRoomListener;
import com.tencent.qcloud.xiaozhibo.liveroom.LiveRoom;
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
 * 厨房直播
 */
public class FG_KitchenLivePlay extends FG_SugarbeanBase implements AppEventListener, UiEventListener, TCInputTextMsgDialog.OnTextSendListener, ILiveRoomListener {
    private static final String TAG = FG_KitchenLivePlay.class.getSimpleName();
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.video_view_pc)
    TXCloudVideoView video_view_pc;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.rl_controllLayer)
    RelativeLayout rl_controllLayer;
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.rl_root_parent)
    RelativeLayout rl_root_parent;
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;

    /**
     * Shared room instance from TCLiveRoomMgr. This fragment registers itself as its listener and
     * clears that on every exit path, so callbacks stop once playback ends.
     */
    protected LiveRoom mLiveRoom;
    private ErrorDialogFragment mErrDlgFragment = new ErrorDialogFragment();
    /**
     * Set only when a live-stop event stops playback; onResume clears it and calls startPlay
     * again.
     */
    protected boolean mPausing = false;
    /**
     * True from the moment enterRoom is requested until entry fails or stopPlay runs; both
     * startPlay and stopPlay check it, so repeated calls do nothing.
     */
    private boolean mPlaying = false;
    /**
     * When true, lifecycle changes switch the room between foreground and background instead of
     * restarting it, and live-stop events are ignored.
     */
    private boolean mIsBeingLinkMic = false;
    protected TCSwipeAnimationController mTCSwipeAnimationController; //动画层管理类
    private TCInputTextMsgDialog mInputTextMsgDialog;  // 输入消息对话框
    CustomDialog dialog;
    protected String mCoverUrl;
    /**
     * Live state from the server; 1 means live. It is checked after the fetch and again on an IM
     * login refresh.
     */
    protected int status;
    protected String mGroupId;
    protected String bizCode;
    protected String playUrl;
    /**
     * Cleared when the IM login is missing or IM room entry fails; the next tap on the input box
     * re-enters the IM room while it is false.
     */
    boolean initIm = true;
    /**
     * A single thread runs the EventBus posts for the chat list in the order they were submitted,
     * off the callback thread. It is shut down and nulled in onDestroyView.
     */
    ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Builds the arguments that initView reads back under the key "bizCode".
     */
    public static Bundle createBundleBizCode(String bizCode) {
        Bundle b = new Bundle();
        b.putString("bizCode", bizCode);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // activity properties
        if (getActivity() != null) {
            // 点亮屏幕
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            // 不要自动息屏
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // ADJUST_NOTHING keeps the video layout from resizing when the soft keyboard opens for
            // the chat dialog.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView must run before initData, because initView reads bizCode from the arguments and
        // the live-record request sends it.
        View retviewView = addChildView(bindView(R.layout.fg_kitchen_live_play, container), "");
        initView();
        initData();
        return retviewView;
    }

    private void initData() {
        // The result drives the rest of setup: it fills mGroupId and playUrl, which startPlay
        // passes to enterRoom, and sets status.
        FoodApi.getKitchenLiveByCode(getActivity(), bizCode, new HttpSubscriber<BN_KitchenLive>(getActivity()) {
            @Override
            protected void _onNext(BN_KitchenLive d) {
                //直播房id
                mGroupId = d.getImgroupId();
                //背景图
                mCoverUrl = d.getCover();
                // 状态，1 为直播中
                status = d.getState();
                //播放地址
                playUrl = d.getPlayUrl();
                //标题
                tv_live_title.setText(d.getTitle());

                // Only state 1 enters the room; any other value, such as 0, fetches the kitchen
                // and shows its detail dialog instead.
                if (status == 1) {
                    startPlay();
                } else {
                    showDetailDialog();
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
        // Runs at the same time as the live-record request rather than after it, so the mute state
        // may arrive first.
        initAudience();
    }


    /**
     * Fetches whether this user is an admin and whether they are muted, and stores both flags in
     * userSharedPreferences before calling getUserInfo. onAppOperation calls it again when this
     * user's mute status changes.
     */
    protected void initAudience() {
        //获取禁言状态
        HmRequestApi.getGagStatus(getActivity(), new HttpSubscriber<BN_Gag>(getActivity()) {
            @Override
            protected void _onNext(BN_Gag d) {
                boolean isAdmin = d.isAdmin();
                boolean isGag = d.isGag();
                userSharedPreferences.put("isAdmin", isAdmin);
                userSharedPreferences.put("isGag", isGag);
                getUserInfo();
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }


    private void initView() {
        // Marked started here and reset to false in onDestroyView.
        LotteryApplication.getInstance().setAppStarted(true);
        Bundle b = this.getArguments();
        if (b != null) {
            bizCode = b.getString("bizCode");
        }
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The chat list child fragment gets the same bizCode. commitAllowingStateLoss does not
        // throw if the activity's state has already been saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        FG_ImChat_RecycleView fg_imChat_recycleView = new FG_ImChat_RecycleView();
        fg_imChat_recycleView.setArguments(FG_ImChat_RecycleView.createBundlw(bizCode));
        fragmentTransaction.replace(R.id.ll_im, fg_imChat_recycleView);
        fragmentTransaction.commitAllowingStateLoss();
        // Uses the same color for both arguments, giving the input box a single-color rounded
        // background.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.transport_live_bg), getResources().getColor(R.color.transport_live_bg), 0, 20);
        tv_input.setBackgroundDrawable(gradientDrawable);
        // The dialog reports typed text back through onTextSend.
        mInputTextMsgDialog = new TCInputTextMsgDialog(getActivity(), R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        mLiveRoom = TCLiveRoomMgr.getLiveRoom(getActivity());
        // Routes room callbacks (messages, pusher quit, room closed, errors) to this fragment.
        mLiveRoom.setLiveRoomListener(this);
        mLiveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        video_view_pc.setVisibility(View.GONE);
        // The listener uses mTCSwipeAnimationController, which is created a few lines later. This
        // works because touches arrive only after initView returns. The value from processEvent
        // decides whether the touch is consumed.
        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mTCSwipeAnimationController.processEvent(event);
            }
        });
        mTCSwipeAnimationController = new TCSwipeAnimationController(getActivity());
        mTCSwipeAnimationController.setAnimationView(rl_controllLayer);
        // The placeholder background stays until a successful room or IM entry hides it.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), R.drawable.livebg, background, R.drawable.livebg);
    }

    @OnClick({R.id.iv_close, R.id.rl_root_parent, R.id.video_view, R.id.tv_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Stops before finishing, so the leave message cmd "3" is sent while the room is
                // still joined.
                stopPlay(true);
                finishActivity();
                break;
            case R.id.video_view:
            case R.id.rl_root_parent:
                // A tap on the video or the root layout sends a like.
                sendPraise();
                break;
            case R.id.tv_input:
                getUserInfo();
                // getUserInfo runs first, then IS_GAG decides whether a muted user sees a toast
                // instead of the input dialog.
                if (IS_GAG) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
                } else {
                    // An empty login user means IM is not logged in. The tap only asks for a login
                    // check and marks initIm false; the dialog is not opened.
                    if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                        initIm = false;
                        EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioning));
                    } else {

                        // Runs once per missing login or failed entry. It re-enters the IM room and
                        // announces the join with cmd "2" before the input dialog opens.
                        if (!initIm) {
                            initIm = true;
                            TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
                            mLiveRoom.enterImRoom(mGroupId, new LiveRoom.EnterRoomCallback() {
                                @Override
                                public void onError(int errCode, String errInfo) {
                                    initIm = false;
                                }

                                @Override
                                public void onSuccess() {
                                    background.setVisibility(View.GONE);
                                    mLiveRoom.sendRoomCustomMsg(String.valueOf("2"), "", null);
                                }
                            });
                        }
                        // Opens right away, even while IM room entry is still pending, because
                        // enterImRoom completes asynchronously.
                        showInputMsgDialog();
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // During link-mic the room returns to the foreground and the pause flag is dropped without
        // re-entering. Otherwise a pause caused by a live-stop event re-enters through startPlay.
        if (mIsBeingLinkMic) {
            mLiveRoom.switchToForeground();
            mPausing = false;
        }
        if (mPausing) {
            mPausing = false;
            startPlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMSpecialLogic message) {
        // A live stop during link-mic is ignored. Otherwise playback stops with mPausing set, so
        // the next onResume restarts it.
        if (message.taskId == ET_IMSpecialLogic.TASKID_LIVE_STOP) {
            if (mIsBeingLinkMic) {
                return;
            }
            mPausing = true;

            stopPlay(false);

        } else if (message.taskId == ET_IMSpecialLogic.TASKID_IM_LOGIN_REFRESH) {
            tv_input.setHint(getResources().getString(R.string.say_samething));
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioned));
            // A login refresh restarts playback only for a live room that is not already playing,
            // for example after an enterRoom failure cleared mPlaying.
            if (status == 1 && !mPlaying) {
                startPlay();
            }
        } else if (message.taskId == ET_IMSpecialLogic.TASKID_TOKEN_INVALID_CHECK) {
            //结束播放并退出房间
            stopPlay(true);
            finishActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only link-mic sessions are sent to the background; ordinary playback keeps running until
        // a live-stop event or destruction.
        if (mIsBeingLinkMic) {
            mLiveRoom.switchToBackground();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LotteryApplication.getInstance().setAppStarted(false);
        if (pool!=null){
            // Shutting down lets the queued posts finish; nulling the field keeps the executor
            // from being shut down twice.
            pool.shutdown();
            pool = null;
        }
        // Runs after the pool is gone. The room listener is cleared even when the room was never
        // entered.
        stopPlay(true);
        mLiveRoom.setLiveRoomListener(null);
    }

    protected void startPlay() {
        if (!mPlaying) {
            // Pushes the current NICKNAME and HEAD_IMG to the shared room before entering, so the
            // join announcement carries this user's identity.
            TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
            mLiveRoom.setLiveRoomListener(this);
            // Set before enterRoom is requested, not in its callback, so a second startPlay
            // cannot enter twice. A failed entry clears it, so the IM login refresh can retry.
            mPlaying = true;
            mLiveRoom.enterRoom(mGroupId, playUrl, mTXCloudVideoView, new LiveRoom.EnterRoomCallback() {
                @Override
                public void onError(final int errCode, final String errInfo) {
                  mPlaying = false;
                  // Only error code -111000 shows the error dialog and quits. Any other code posts
                  // a Tencent login check instead, and because mPlaying is now false, a later IM
                  // login refresh can call startPlay again.
                  if (errCode != -111000){
                      EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                  }else {
                      showErrorAndQuit(errInfo + "(" + errCode + ")");
                  }
                }

                @Override
                public void onSuccess() {
                    // On entry the cover is hidden and cmd "2" is broadcast; receivers treat "2"
                    // as a member join.
                    background.setVisibility(View.GONE);
                    mLiveRoom.sendRoomCustomMsg(String.valueOf("2"), "", null);
                }
            });

            // While IM is not logged in, the hint shows a connecting message; the
            // TASKID_IM_LOGIN_REFRESH handler replaces it.
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                tv_input.setHint(getResources().getString(R.string.im_connectioning));
            }
        }
    }

    protected void stopPlay(boolean clearLastFrame) {
        // Does nothing unless playing. Cmd "3" is sent before exitRoom so others are notified
        // while this user is still in the room. mPlaying is cleared at once rather than in the
        // exit callback, so a quick startPlay can enter again.
        if (mPlaying && mLiveRoom != null) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf("3"), "", null);
            mLiveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    TXLog.w(TAG, "exit room error : " + errInfo);
                }

                @Override
                public void onSuccess() {
                    TXLog.d(TAG, "exit room success ");
                }
            });
            mPlaying = false;
            mLiveRoom.setLiveRoomListener(null);
        }
    }

    // 显示输入消息对话框
    private void showInputMsgDialog() {
        // Stretches the input dialog to the full display width and asks for the keyboard to show
        // with it.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    protected void showErrorAndQuit(String errorMsg) {
        // stopPublish exits the room without checking or resetting mPlaying, unlike stopPlay.
        stopPublish();

        // This dialog has one button and cannot be closed by an outside touch. Its button posts a
        // live-status refresh event, finishes the activity, then dismisses the dialog.
        dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, errorMsg, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知刷新直播状态
                EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS));
                finishActivity();
                dialog.dismiss();
            }
        }, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    protected void stopPublish() {
        // Exit results are only logged; the listener is cleared right away whether or not the exit
        // succeeds.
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
        // The kitchen id comes from fetchKitchenId; the response supplies the face URL and name
        // shown in the detail dialog.
        int kitchenId = fetchKitchenId();
        HM_FetchKitchen hm_fetchKitchen = new HM_FetchKitchen();
        hm_fetchKitchen.KitchenID = kitchenId;
        ApiRequests.fetchKitchen(getActivity(), hm_fetchKitchen, new HttpSubscriber<BN_Kitchen>(getActivity()) {
            @Override
            protected void _onNext(BN_Kitchen d) {
                KitchenDetailDialogFragment detailDialogFragment = new KitchenDetailDialogFragment();
                detailDialogFragment.setArguments(detailDialogFragment.createBundle(d.getFaceUrl(), d.getName()));
                // Not cancelable, so the viewer cannot close it with the back key.
                detailDialogFragment.setCancelable(false);
                if (detailDialogFragment.isAdded()) {
                    detailDialogFragment.dismiss();
                } else {
                    detailDialogFragment.show(getFragmentManager(), "");
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    /**
     * With isStopped false, a two-button dialog confirms first: OK exits the room and shows the
     * kitchen details, and Cancel only closes the dialog. With isStopped true, the room is exited
     * at once and the single OK button shows the details.
     */
    public void showComfirmDialog(String errorMsg, Boolean isStopped) {
        if (!isStopped) {
            dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, errorMsg, getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null, new View.OnClickListener() {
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
            dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, errorMsg, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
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
            // The back key always asks for confirmation first, passing isStopped false, so
            // playback continues until the viewer presses OK.
            showComfirmDialog("当前正在直播，是否退出直播？", false);
        }
    }

    @Override
    public void onGetPusherList(List<PusherInfo> pusherList) {

    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {

    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        // The remote view is removed before the end dialog appears; the pusher leaving ends the
        // session for this viewer.
        mLiveRoom.deleteRemoteView(pusherInfo);
        showErrorAndQuit("直播已结束");

    }

    @Override
    public void onRecvJoinPusherRequest(String pusherId, String userName, String userAvatar) {

    }

    @Override
    public void onKickOut() {

    }

    /*
    收到文本消息
    */
    public void handleTextMsg(final BN_Message message) {
        //刷新RecyclerView
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });
    }

    /*
    收到删除消息
    */
    public void handleDeleteMsg(final BN_Message message) {
        //刷新RecyclerView
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_DELETE_MSG, message));
            }
        });
    }

    /*
   收到点赞消息
    */
    public void handlePraiseMsg() {
        // Null check because a like can arrive after the view binding is gone.
        if (heartLayout != null) {
            heartLayout.addFavor();
        }
    }

    @Override
    public void onRecvRoomTextMsg(String uuid, String roomId, String userId, String userName, String userAvatar, String userMsg) {
        // Plain room text is wrapped with cmd "1" and its uuid, so the chat list treats it the
        // same as custom cmd "1". The uuid is what a later cmd "7" deletion refers to.
        BN_Message message = new BN_Message();
        message.setUuid(uuid);
        message.setCmd("1");
        message.setMsg(userMsg);
        message.setUserAvatar(userAvatar);
        message.setUserName(userName);
        message.setUserId(userId);
        Log.i("received msg", message.getCmd() + " , " + message.getMsg() + "，" + " userID=" + userId);
        handleTextMsg(message);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String userMsg) {
        BN_Message message = new BN_Message();
        message.setCmd(cmd);
        message.setMsg(userMsg);
        message.setUserAvatar(userAvatar);
        message.setUserName(userName);
        message.setUserId(userId);
        // Handles the cmds this file uses: "2" join, "4" like, "1" text, "6" system notice (shown
        // as text) and "7" delete. Any other cmd, including the "3" sent on leaving, is dropped.
        // Custom messages carry no uuid.
        if (cmd.equals("2")) {//joined
            handleMemberJoinMsg(message);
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
    public void onRoomClosed(String roomId) {
        TXLog.w(TAG, "room closed");
        // A closed room ends playback through the same one-button dialog as a pusher leaving.
        showErrorAndQuit("直播已结束");
    }

    @Override
    public void onDebugLog(String log) {
        TXLog.d(TAG, log);
    }

    int repeatCount = 0;

    @Override
    public void onError(int errorCode, String errMsg) {
        Log.i("errorCode1", errorCode + errMsg);
        // Code -1 shows the error and quits; for example, the message becomes "视频流播放失败，Error:-1".
        // Any other code leaves the room and shows the kitchen detail dialog instead.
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
        // System notices are only forwarded as an EventBus event carrying no data.
        EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_IM_NOTICE));
    }

    @Override
    public void onGrabHB() {

    }

    @Override
    public void onAppOperation(String operation, BN_UserOperation userOperation) {
        // Only Gag and GagCancel operations that target this user re-fetch the mute state. Both
        // ids are compared as strings, so their numeric types do not matter.
        if ("Gag".equals(operation) || "GagCancel".equals(operation)) {
            long uid = userOperation.getUid();
            if (("" + ENCRYPT_USER_ID).equals("" + uid)) {
                initAudience();
            }
        }
    }

    public void handleMemberJoinMsg(final BN_Message message) {
        // A join goes through TASKID_REFRESH_PAGE like text, so it appears as an entry in the chat
        // list.
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMManagerpecialLogic s) {

        // A mute notice from the admin side calls sendGag, which broadcasts the notice and the
        // deletion.
        if (s.taskId == ET_IMManagerpecialLogic.TASKID_IM_GAG_NOTICE) {
            sendGag(s.message);
        }
    }

    @Override
    public void onTextSend(String msg, boolean isToAll) {
        // A muted user is stopped here as well as at the input tap, in case the mute arrives while
        // the dialog is open.
        if (IS_GAG) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
        } else {
            if (msg.length() == 0)  //msg 为用户需要发送的内容，刷新界面。
            {
                return;
            }
            try {
                // The limit counts UTF-8 bytes, not characters. For example, 53 Chinese characters
                // take 159 bytes and are sent, while 54 take 162 and are rejected.
                int inputLength = msg.getBytes("utf8").length;
                if (inputLength > 160) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.max_input_count), Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
            // The local echo is built from this user's own profile and added to the list before
            // sending, so it shows even if sendRoomTextMsg fails.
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
    }

    protected void sendGag(final BN_Message message) {
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
        // Builds the cmd "6" notice locally from the muted user's name and adds it to the list as
        // this user's own message.
        final BN_Message message1 = new BN_Message();
        message1.setCmd("6");
        message1.setMsg(getResources().getString(R.string.system_im_stop_im, message.getUserName()));
        message1.setUserAvatar(HEAD_IMG);
        message1.setUserName(NICKNAME);
        message1.setUserId(String.valueOf(ENCRYPT_USER_ID));
        pool.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message1));
            }
        });
        // The same notice goes to the room as cmd "6", which receivers show as text.
        mLiveRoom.sendRoomCustomMsg(String.valueOf("6"), getResources().getString(R.string.system_im_stop_im, message.getUserName()), null);

        // Cmd "7" carries the uuid of the muted user's message, and receivers delete that message
        // from their lists.
        mLiveRoom.sendRoomCustomMsg(String.valueOf("7"), message.getUuid(), null);
    }

    protected void sendPraise() {

        // The heart animation plays locally first; other viewers animate when they receive cmd
        // "4".
        handlePraiseMsg();
        if (mLiveRoom != null) {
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
