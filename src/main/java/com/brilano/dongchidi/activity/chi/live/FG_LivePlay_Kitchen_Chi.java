/*
 * Plays a kitchen live stream: the fragment fetches the live record for its bizCode, enters the
 * Tencent live room when the state is 1 and otherwise closes, then loads the viewer's gag status
 * and the recommended foods. Room events arrive through the ILiveRoomListener callbacks, where the
 * room's custom command strings ("1" text, "2" join, "3" leave, "4" like, "6" gag notice, "7"
 * delete) are turned into BN_Message objects. Those messages are posted on EventBus from a
 * single-thread executor, so they keep their order. The roomEntered flag guards enterRoom and
 * exitRoom against double entry, and needReenter carries a pending re-entry from a live-stop event
 * over to onResume. The same message commands are sent for the viewer's own joins, leaves, likes,
 * chat text and gag notices.
 */
package com.brilano.dongchidi.activity.chi.live;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AppEventListener;
import com.common.android.library_common.util_ui.UiEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_Product_Key;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.live.BN_Gag;
import com.brilano.dongchidi.bean.live.BN_UserOperation;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.BootRouter;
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
import com.tencent.qcloud.xiaozhibo.roomutil.commondef.PusherInfo;
import com.tencent.qcloud.xiaozhibo.ui.ErrorDialogFragment;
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
 * 厨房直播观看页面
 */
public class FG_LivePlay_Kitchen_Chi extends FG_SugarbeanBase implements AppEventListener, UiEventListener, TCInputTextMsgDialog.OnTextSendListener, ILiveRoomListener {

    private static final String TAG = FG_LivePlay_Kitchen_Chi.class.getSimpleName();

    /**
     * The "bizCode" key must match the one initViews reads back from getArguments, or bizCode
     * stays null for both the chat child fragment and the live lookup.
     */
    public static Bundle buildArguments(String bizCode) {
        Bundle bundle = new Bundle();
        bundle.putString("bizCode", bizCode);
        return bundle;
    }

    FG_MasterHB_Dialog masterHbDialog;
    /**
     * The single dialog shared by showExitDialog and showConfirmDialog; each call replaces it, and
     * the click listeners dismiss whatever it holds when they run.
     */
    CustomDialog dialog;
    /**
     * The shared room from TCLiveRoomMgr, fetched in initViews. This fragment registers as its
     * listener there and in enterRoom; exitRoom, leaveRoom and onDestroyView clear the listener
     * again.
     */
    protected LiveRoom liveRoom;
    @BindView(R.id.background)
    ImageView background;
    /**
     * Built in initViews only after the touch listener that reads it is set; the listener reads
     * this field at event time, so the order does no harm.
     */
    protected TCSwipeAnimationController swipeController;

    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;
    @BindView(R.id.iv_guest_goal)
    ImageView iv_guest_goal;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.iv_major_goal)
    ImageView iv_major_goal;
    @BindView(R.id.iv_major_icon)
    ImageView iv_major_icon;
    @BindView(R.id.ll_live_score)
    LinearLayout ll_live_score;
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;

    /**
     * Set only when the live lookup succeeds; until then loadRecommendFoods and the iv_ball click
     * do nothing.
     */
    protected BN_KitchenLive kitchenLive;
    protected List<BN_Food> foods;
    protected BN_Master_Recommend_Body masterRecommend;
    /**
     * Read only by the iv_ad click, which does nothing while this is null.
     */
    protected BN_HomeBanner adBanner;

    protected String bizCode;
    /**
     * playUrl and imGroupId come from the loaded live record and are passed to liveRoom.enterRoom;
     * the IM-only re-entry in onClick also uses imGroupId.
     */
    protected String playUrl;
    protected String imGroupId;//群组
    protected String coverUrl;
    /**
     * Compared with 1 in onLiveLoaded and in the IM login-refresh handler; any other value is
     * treated as not live.
     */
    protected int liveState;  //1直播中

    @BindView(R.id.rl_root_parent)
    RelativeLayout rl_root_parent;
    @BindView(R.id.rl_controllLayer)
    RelativeLayout rl_controllLayer;

    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.tv_game_count)
    TextView tv_game_count;
    @BindView(R.id.tv_input)
    TextView tv_input;


    @BindView(R.id.video_view_pc)
    TXCloudVideoView video_view_pc;

    /**
     * Created in initViews with this fragment as its send listener, so typed text reaches
     * onTextSend.
     */
    private TCInputTextMsgDialog inputDialog;
    private ErrorDialogFragment errorDialog = new ErrorDialogFragment();

    /**
     * Both counters are only kept locally: initViews counts the viewer, so viewerCount is 1 before
     * any room event; each "2" join adds 1 to both, and each "3" leave takes 1 from viewerCount
     * but never below 0.
     */
    protected long msgCount = 0;
    protected long viewerCount = 0;

    /**
     * Set when a live-stop event arrives while not in foreground mode; onResume clears it and
     * enters the room again.
     */
    protected boolean needReenter = false;

    /**
     * Flag to record whether room is entered.
     */
    private boolean roomEntered = false;

    /**
     * Gates switchToForeground/switchToBackground in onResume and onStop, and decides whether a
     * live-stop event leaves the room.
     */
    private boolean inForegroundMode = false;
    /**
     * Starts true. It becomes false when a chat tap finds no IM login user, or when an IM-only
     * re-entry fails; the next chat tap with a login user then re-enters the IM group.
     */
    boolean imReady = true;

    /**
     * Single thread, so messages are posted to EventBus in the order they were submitted.
     * onDestroyView shuts it down and sets the field to null.
     */
    ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
    /**
     * Raised by onError for every code other than -1; nothing in this class reads it.
     */
    int errorCount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getActivity() != null) {
            // The window flags are set before super.onCreate. They keep the screen on while the
            // stream plays, and SOFT_INPUT_ADJUST_NOTHING stops the keyboard from resizing the
            // video layout.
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
        // initViews must run before loadLiveInfo: it reads bizCode from the arguments and creates
        // liveRoom, and the load callback needs both to enter the room.
        View rootView = addChildView(bindView(R.layout.fg_live_play_kitchen_chi, container), "");
        initViews();
        loadLiveInfo();
        return rootView;
    }

    /**
     * On failure the error is shown as a toast, and the page keeps its placeholder background and
     * never enters the room. On success the page either enters the room or closes, and in both cases it goes on
     * to load the gag status and the recommended foods.
     */
    private void loadLiveInfo() {
        FoodApi.getKitchenLiveByCode(getActivity(), bizCode, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }

            @Override
            protected void _onNext(Object object) {
                onLiveLoaded((BN_KitchenLive) object);
            }

            // Stores the fields that enterRoom reads (imGroupId, playUrl) before the state check,
            // so they are set by the time enterRoom runs.
            protected void onLiveLoaded(BN_KitchenLive ds) {
                kitchenLive = ds;
                tv_live_title.setText(ds.getTitle());

                imGroupId = ds.getImgroupId();
                coverUrl = ds.getCover();
                liveState = ds.getState();
                playUrl = ds.getPlayUrl();

                if (liveState == 1) {//直播中
                    enterRoom();
                } else {
                    closePage();
                }
                // Both loads also run after closePage has been called for a live that is not
                // streaming; their replies are tied to mLifeCycleEvents.
                loadGagStatus();
                loadRecommendFoods();
            }
        }, false, mLifeCycleEvents);
    }

    //推荐菜品
    private void loadRecommendFoods() {
        if (kitchenLive != null) {
            // The id string goes to the server unchanged; a null or empty string skips the
            // request, so tv_game_count keeps its layout text.
            String ids = kitchenLive.getRecommendFoods();
            if (!TextUtils.isEmpty(ids)) {
                HM_Product_Key requestBody = new HM_Product_Key();
                requestBody.setUserToken(TOKEN);
                requestBody.setIds(ids);

                ApiRequests.fetchKitchenLiveFoods(getActivity(), requestBody, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(Object object) {
                        onFoodsLoaded((List<BN_Food>) object);
                    }

                    protected void onFoodsLoaded(List<BN_Food> foods2) {
                        foods = foods2;
                        // Shows how many foods came back; for example, a reply with 3 foods sets
                        // the text to "3".
                        tv_game_count.setText(String.valueOf(foods.size()));
                    }
                }, false, mLifeCycleEvents);
            }
        }
    }

    /**
     * Errors are ignored, so a failed lookup leaves the stored isAdmin/isGag values as they were.
     * On success both flags are written to userSharedPreferences, and getUserInfo is called right
     * after; the tv_input click also calls getUserInfo before it checks IS_GAG.
     */
    protected void loadGagStatus() {
        HmRequestApi.getGagStatus(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
            }

            @Override
            protected void _onNext(Object object) {
                applyGagStatus((BN_Gag) object);
            }

            protected void applyGagStatus(BN_Gag ds) {
                boolean isMaster = ds.isAdmin();
                boolean isGaged = ds.isGag();

                userSharedPreferences.put("isAdmin", isMaster);
                userSharedPreferences.put("isGag", isGaged);
                getUserInfo();
            }
        }, false, mLifeCycleEvents);
    }


    private void initViews() {
        LotteryApplication.getInstance().setAppStarted(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments bizCode stays null, and that null goes on to the chat fragment and
            // the live lookup.
            bizCode = bundle.getString("bizCode");
        }
        mHeadViewRelativeLayout.setVisibility(View.GONE);


        background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        FG_ImChat_RecycleView fragment0 = new FG_ImChat_RecycleView();
        fragment0.setArguments(FG_ImChat_RecycleView.createBundlw(bizCode));
        fragmentTransaction.replace(R.id.ll_im, fragment0);
        // commitAllowingStateLoss lets the chat fragment be added even if state was already saved,
        // at the risk of losing the transaction on restore.
        fragmentTransaction.commitAllowingStateLoss();

        GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.transparent_1)
                , getResources().getColor(R.color.transparent_1), 0, 8);
        ll_live_score.setBackgroundDrawable(drawable);
        //输入
        GradientDrawable drawable2 = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.transport_live_bg)
                , getResources().getColor(R.color.transport_live_bg), 0, 20);
        tv_input.setBackgroundDrawable(drawable2);


        inputDialog = new TCInputTextMsgDialog(getActivity(), R.style.InputDialog); //评论输入对话框
        inputDialog.setmOnTextSendListener(this);


        liveRoom = TCLiveRoomMgr.getLiveRoom(getActivity());
        liveRoom.setLiveRoomListener(this);

        // The pause image goes to the room; the page does not draw it.
        liveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));

        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        video_view_pc.setVisibility(View.GONE);
        //触摸滑动控制层
        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the root go to the swipe controller, which animates rl_controllLayer;
                // its return value decides whether the touch is consumed.
                return swipeController.processEvent(event);
            }
        });
        swipeController = new TCSwipeAnimationController(getActivity());
        swipeController.setAnimationView(rl_controllLayer);

        // Counts this viewer, so the count goes from 0 to 1 before any join events arrive.
        viewerCount++;
        // The livebg placeholder stays visible until an enterRoom or enterImRoom success hides
        // background.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), R.drawable.livebg, background, R.drawable.livebg);
    }

    @OnClick({R.id.iv_close, R.id.iv_share, R.id.iv_ad, R.id.rl_root_parent, R.id.video_view, R.id.tv_input, R.id.iv_ball})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close: //退出
                // exitRoom runs before finishing so that, if the room was entered, the "3" leave
                // message goes out first.
                exitRoom(true);
                finishActivity();
                break;
            case R.id.iv_ad: //广告
                if (adBanner != null) {
                    // Boot types 7 and 0 open the banner link as an H5 page and return at once;
                    // every other type goes through BootRouter.
                    if (adBanner.getBootType() == 7 || adBanner.getBootType() == 0) {
                        //h5页面
                        H5_PageForward.h5ForwardToH5Page(getActivity(), adBanner.getLink(), adBanner.getTitle(), 2023, true);
                        return;
                    }
                    BootRouter.openBannerTarget(getActivity(), adBanner);
                }
                break;

            case R.id.iv_share: //分享
                Bundle bundle = FG_Share_View.createShareArguments("", getResources().getString(R.string.live_share_title), getResources().getString(R.string.live_share_desc), "", AppConstants.H5_DOMAIN_API);
                FG_Share_View fg_share_view = new FG_Share_View();
                fg_share_view.setArguments(bundle);
                fg_share_view.show(getChildFragmentManager(), "shareView");
                break;
            case R.id.video_view:
            // Taps on the video or the root count as likes; each tap runs sendTapLike once.
            case R.id.rl_root_parent://发送点赞消息
                sendTapLike();
                break;

            case R.id.tv_input:
                // getUserInfo runs before IS_GAG is read, so a gag stored by loadGagStatus applies
                // before the input dialog can open.
                getUserInfo();
                if (IS_GAG) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
                    return;
                }
                // With no IM login user, the tap only starts a Tencent login check and shows a
                // "connecting" toast; the input dialog is not opened, and imReady is cleared so
                // the next tap re-enters the IM group.
                if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    imReady = false;
                    EventBus.getDefault().post((new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN)));
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioning));
                    break;
                } else {
                    // imReady starts true and only becomes false after the branch above or a
                    // failed entry. On the next tap, the page enters the IM group again and, on
                    // success, announces the join with custom message "2".
                    if (!imReady) {
                        imReady = true;
                        //填写userInfo 修改用户信息
                        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
                        liveRoom.enterImRoom(imGroupId, new LiveRoom.EnterRoomCallback() {
                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                imReady = false;
                            }

                            @Override
                            public void onSuccess() {
                                background.setVisibility(View.GONE);
                                liveRoom.sendRoomCustomMsg(String.valueOf("2"), "", null);
                            }
                        });
                    }
                }
                // The dialog opens without waiting for the IM re-entry, so text sent right away
                // may go out before the join finishes.
                showInputDialog();
                break;
            case R.id.iv_ball:

                if (kitchenLive != null) {
                    String ids = kitchenLive.getRecommendFoods();
                    if (!TextUtils.isEmpty(ids)) {
                        FG_LiveFood_List_Dialog dialog = new FG_LiveFood_List_Dialog();
                        // The raw recommended-food id string is handed to the dialog, which loads
                        // the list itself.
                        dialog.setArguments(FG_LiveFood_List_Dialog.newArguments(kitchenLive.getRecommendFoods()));
                        dialog.show(getChildFragmentManager(), "FG_LiveFood_List_Dialog");
                    }
                }

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // When both flags hold, the foreground branch clears needReenter first, so the room is
        // resumed but not entered again.
        if (inForegroundMode) {
            liveRoom.switchToForeground();
            needReenter = false;
        }
        if (needReenter) {
            needReenter = false;
            enterRoom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMSpecialLogic eventBusModel) {
        if (eventBusModel.taskId == ET_IMSpecialLogic.TASKID_LIVE_STOP) {
            //判断是不是在活动页面
            if (!inForegroundMode) {
                needReenter = true;
                exitRoom(false);
            }
        } else if (eventBusModel.taskId == ET_IMSpecialLogic.TASKID_IM_LOGIN_REFRESH) {
            //腾讯账号重新连接成功
            tv_input.setHint(getResources().getString(R.string.say_samething));
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioned));
            // After the IM login recovers, the room is entered only if the live is streaming and
            // not already entered; this also retries an entry whose error posted the login check.
            if (liveState == 1 && !roomEntered) {
                enterRoom();
            }
        } else if (eventBusModel.taskId==ET_IMSpecialLogic.TASKID_TOKEN_INVALID_CHECK) {

            // An invalid token closes the page the same way the close button does.
            exitRoom(true);
            finishActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only in foreground mode is the room moved to background instead of being left.
        if (inForegroundMode) {
            liveRoom.switchToBackground();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LotteryApplication.getInstance().setAppStarted(false);
        // The executor is shut down before exitRoom, so the "3" leave message still goes out.
        // Clearing the listener afterwards stops room callbacks reaching a fragment with no views.
        if (eventExecutor != null) {
            eventExecutor.shutdown();
            eventExecutor = null;
        }
        exitRoom(true);
        if (liveRoom != null) {
            liveRoom.setLiveRoomListener(null);
        }
    }

    //视频群组设定
    protected void enterRoom() {
        // roomEntered is set before the asynchronous call and cleared on error, so overlapping
        // calls (onResume, login refresh, live load) start only one entry.
        if (!roomEntered) {
            //填写userInfo 修改用户信息
            TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);

            liveRoom.setLiveRoomListener(this);
            roomEntered = true;
            liveRoom.enterRoom(imGroupId, playUrl, mTXCloudVideoView, new LiveRoom.EnterRoomCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    roomEntered = false;
                    // Code -111000 shows the error in an exit dialog (for example "msg(-111000)").
                    // Any other code posts a Tencent login check, and the login-refresh event
                    // handler may then enter the room again.
                    if (errorCode != -111000) {
                        EventBus.getDefault().post((new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN)));
                    } else {
                        showExitDialog(errorMessage + "(" + errorCode + ")");
                    }
                }

                @Override
                public void onSuccess() {
                    background.setVisibility(View.GONE);
                    // Announces this viewer to the room with join command "2", which other viewers
                    // count in onUserJoined.
                    liveRoom.sendRoomCustomMsg(String.valueOf("2"), "", null);

                }
            });

            //判断登录状态
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                tv_input.setHint(getResources().getString(R.string.im_connectioning));
            }

        }
    }

    /**
     * 退出直播
     */
    protected void exitRoom(boolean quit) {
        if (roomEntered && liveRoom != null) {
            liveRoom.sendRoomCustomMsg(String.valueOf("3"), "", null);
            liveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    TXLog.w(TAG, "exit room error : " + errorMessage);
                }

                @Override
                public void onSuccess() {
                    TXLog.d(TAG, "exit room success ");
                }
            });
            roomEntered = false;
            liveRoom.setLiveRoomListener(null);
        }
    }

    //******************聊天输入区域********************************************************************************************************

    private void showInputDialog() {
        // Stretches the dialog to the full display width before it opens with the keyboard shown.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = inputDialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        inputDialog.getWindow().setAttributes(attributes);
        inputDialog.setCancelable(true);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }

    //退出房间对话框
    protected void showExitDialog(String errorMsg) {
        // The room is left before the dialog appears, so playback and room callbacks stop while
        // the message is shown. The dialog can only be closed with its button, which posts a
        // live-status refresh and finishes the page.
        leaveRoom();
        dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, errorMsg, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post((new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS)));
                finishActivity();
                dialog.dismiss();
            }
        }, null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Unlike exitRoom, this exits without checking roomEntered and without sending the "3" leave
     * message, and it leaves roomEntered unchanged.
     */
    protected void leaveRoom() {
        liveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {

            @Override
            public void onSuccess() {
                Log.i(TAG, "exitRoom Success");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.e(TAG, "exitRoom failed, errorCode = " + errCode + " errMessage = " + errMsg);
            }
        });
        liveRoom.setLiveRoomListener(null);
    }

    protected void closePage() {
        finishActivity();
    }

    /**
     * 显示图片
     *
     * @param imgview 要显示的View
     * @param url     url
     */
    private void showPicture(ImageView imgview, String url) {
        TCUtils.showPicWithUrl(getActivity(), imgview, url, R.drawable.tu3_default_2);
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        // Only code -1 shows a playback-failure dialog. Every other code, for example 5, raises
        // errorCount, leaves the room with the leave message and closes the page without a dialog.
        final int ErrorCode = -1;

        Log.i("errorCode1", errorCode + errorMessage);

        if (errorCode != ErrorCode) {
            errorCount += 1;
            exitRoom(true);
            closePage();//直接退出
        } else {
            showExitDialog("视频流播放失败，Error:" + errorCode);
        }
        return;
    }

    public void showConfirmDialog(String content, Boolean singleBtn) {
        // With two buttons, the room is left only when the user confirms; cancel just dismisses.
        // With one button the room is left at once, and the button only closes the page.
        if (!singleBtn) {
            dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, content, getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**确定操作*/
                    leaveRoom();
                    closePage();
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
            leaveRoom();
            dialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, content, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**确定操作*/
                    closePage();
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
            // Back always asks for confirmation here, through the two-button form of
            // showConfirmDialog.
            showConfirmDialog("当前正在直播，是否退出直播？", false);
        }
    }

    @Override
    public void onGetPusherList(List<PusherInfo> pusherInfoList) {
    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {
    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        // The pusher's view is removed before the end dialog, which also leaves the room.
        liveRoom.deleteRemoteView(pusherInfo);

        showExitDialog("直播已结束");

    }

    @Override
    public void onRecvJoinPusherRequest(String userId, String userName, String UserAvatar) {

    }

    @Override
    public void onKickOut() {

    }

    /**
     * Posting runs on the executor's worker thread in the order messages were submitted, away from
     * the room callback's thread.
     */
    public void postMessageRefresh(final BN_Message message) {
        eventExecutor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });
    }

    public void postMessageDelete(final BN_Message message) {
        eventExecutor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_DELETE_MSG, message));
            }
        });
    }

    public void addFavorHeart() {
        // heartLayout is checked for null before use, so a late like does not fail once the bound
        // view is missing.
        if (heartLayout != null) {
            heartLayout.addFavor();
        }
    }

    /**
     * Room text is wrapped as cmd "1", with the message's own uuid, which a gag's delete names.
     */
    @Override
    public void onRecvRoomTextMsg(String uuid, String roomId, String userId, String nickName, String headPic, String text) {
        BN_Message msg2 = new BN_Message();
        msg2.setUuid(uuid);
        msg2.setCmd("1");
        msg2.setMsg(text);
        msg2.setUserAvatar(headPic);
        msg2.setUserName(nickName);
        msg2.setUserId(userId);
        Log.i("received msg", msg2.getCmd() + " , " + msg2.getMsg() + "， userID=" + userId);
        // Text messages go the same way as custom "1" messages, except that only these carry a
        // uuid, which a later "7" delete can match.
        postMessageRefresh(msg2);
    }

    /**
     * userAction carries the command and the userName parameter carries its payload, which becomes
     * the message text: the notice text for "6" and the deleted message's uuid for "7".
     * Unrecognised commands are dropped.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String nickName, String headPic, String userAction, String userName) {
        BN_Message msg2 = new BN_Message();
        msg2.setCmd(userAction);
        msg2.setMsg(userName);
        msg2.setUserAvatar(headPic);
        msg2.setUserName(nickName);
        msg2.setUserId(userId);
        if (userAction.equals("2"))//进入房间
        {

            // A join both shows a chat entry and raises msgCount and viewerCount.
            onUserJoined(msg2);

        } else if (userAction.equals("3"))//离开房间
        {
            onViewerLeft();
        } else if (userAction.equals("4"))//喜欢
        {
            addFavorHeart();
        } else if (userAction.equals("1"))//消息
        {
            Log.i("received msg", msg2.getCmd() + " , " + msg2.getMsg());
            postMessageRefresh(msg2);
        } else if (userAction.equals("6")) { //禁言
            postMessageRefresh(msg2);

        } else if (userAction.equals("7")) {//删除消息
            postMessageDelete(msg2);
        }
    }

    /**
     * Treated like a pusher quitting: the room is left and the end dialog is shown.
     */
    @Override
    public void onRoomClosed(String roomId) {
        TXLog.w(TAG, "room closed");
        showExitDialog("直播已结束");
    }

    @Override
    public void onDebugLog(String log) {
        TXLog.d(TAG, log);
    }

    @Override
    public void onSystemNotice() {
    }

    @Override
    public void onGrabHB() {
    }

    @Override
    public void onAppOperation(String operation, BN_UserOperation data) {
        // A gag change reloads the gag status only when it names this user. Both ids are compared
        // as strings, so a uid of 42 matches an ENCRYPT_USER_ID that prints as "42".
        if ("Gag".equals(operation) || "GagCancel".equals(operation)) {
            //禁言
            long uid = data.getUid();
            if (("" + ENCRYPT_USER_ID).equals("" + uid)) {
                loadGagStatus();
            }
        } else if ("GoalActivityScore".equals(operation)) {
            if (data == null) return;
            BN_Score_Detail score = data.getScore();

            if (score != null) {

                ll_live_score.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), score.getHomeLogo(), iv_major_icon, R.drawable.tu3_default_2);
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), score.getVisitingLogo(), iv_guest_icon, R.drawable.tu3_default_2);
                tv_guest_name.setText(score.getVisitingName());
                tv_major_name.setText(score.getHomeName());

                // Condition 1 marks a home goal and 3 an away goal; any other value hides both
                // markers.
                if (data.getCondition() == 1) {
                    iv_guest_goal.setVisibility(View.GONE);
                    iv_major_goal.setVisibility(View.VISIBLE);
                } else if (data.getCondition() == 3) {
                    iv_guest_goal.setVisibility(View.VISIBLE);
                    iv_major_goal.setVisibility(View.GONE);
                } else {
                    iv_major_goal.setVisibility(View.GONE);
                    iv_guest_goal.setVisibility(View.GONE);
                }

                // State 0 shows the not-started text, state 1 the live score and step, and every
                // other state the final score with the finished text.
                if (score.getState() == 0) { //未开场
                    tv_score.setText(getResources().getString(R.string.compare_big));
                    tv_status.setText(getResources().getString(R.string.not_begin));
                    tv_score.setTextColor(getResources().getColor(R.color.color_05));
                    tv_status.setTextColor(getResources().getColor(R.color.color_05));
                } else if (score.getState() == 1) { //进行中
                    String realScore = score.getScore();
                    if (score.isGoalStatus()) {

                        // With a goal and a "home:away" score, each side gets its own color around
                        // the colon. For "2:1" after a home goal, index is 1, so span [0,1) colors
                        // "2" with color_06 and span [2,3) colors "1" with color_18; the colon
                        // keeps the view's current text color.
                        if (realScore.contains(":")) {
                            int index = realScore.indexOf(":");

                            int color1;
                            int color2;
                            if (score.isHomeGoal()) {
                                color1 = getResources().getColor(R.color.color_06);
                                color2 = getResources().getColor(R.color.color_18);
                            } else {
                                color1 = getResources().getColor(R.color.color_18);
                                color2 = getResources().getColor(R.color.color_06);
                            }

                            //主客队比分用不同颜色显示
                            SpannableStringBuilder style = new SpannableStringBuilder(realScore);
                            style.setSpan(new ForegroundColorSpan(color1), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置textview的颜色
                            style.setSpan(new ForegroundColorSpan(color2), index + 1, realScore.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_score.setText(style);

                        } else {
                            tv_score.setText(realScore);
                            tv_score.setTextColor(getResources().getColor(R.color.color_18));
                        }
                    } else {
                        tv_score.setText(realScore);
                        tv_score.setTextColor(getResources().getColor(R.color.color_18));
                    }
                    tv_status.setText(score.getStep());
                    tv_status.setTextColor(getResources().getColor(R.color.color_18));
                } else {  //已结束
                    tv_score.setText(score.getScore());
                    tv_status.setText(getResources().getString(R.string.game_end));
                    tv_score.setTextColor(getResources().getColor(R.color.color_06));
                    tv_status.setTextColor(getResources().getColor(R.color.color_05));
                }


            }
        } else if ("GoalActivityScoreFinish".equals(operation)) {
            String nickname = data.getNickname();
            // INVISIBLE keeps the score panel's space in the layout while it is hidden.
            ll_live_score.setVisibility(View.INVISIBLE);
        } else if ("Shopping".equals(operation)) {//购买
            // A purchase is passed on as a notice event that carries the buyer's nickname.
            ET_IMSpecialLogic logic = new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_SHOW_NOTICE);
            logic.nickName = data.getNickname();
            EventBus.getDefault().post(logic);
        }
    }

    public void onUserJoined(BN_Message msg) {
        eventExecutor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, msg));
            }
        });
        // The counters change on the calling thread, while the chat post waits its turn on the
        // executor.
        msgCount++;
        viewerCount++;
    }

    public void onViewerLeft() {
        // Stops at zero, so repeated leave messages cannot make the count negative; each extra one
        // is only logged.
        if (viewerCount > 0) {
            viewerCount--;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_IMManagerpecialLogic eventBusModel) {
        // A gag action from the manager side is turned into a room broadcast by sendGagNotice.
        if (eventBusModel.taskId == ET_IMManagerpecialLogic.TASKID_IM_GAG_NOTICE) {
            sendGagNotice(eventBusModel.message);
        }
    }

    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // Sending is refused for a gagged user, for empty text, or for text over 160 UTF-8 bytes.
        // For example, 160 ASCII characters pass, but 60 Chinese characters take 180 bytes and are
        // rejected with a toast.
        if (IS_GAG) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
            return;
        }
        if (msg.length() == 0) {
            return;
        }
        try {
            if (msg.getBytes("utf8").length > 160) {
                Toast.makeText(getActivity(), getResources().getString(R.string.max_input_count), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        //填写userInfo 修改用户信息
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);

        BN_Message message = new BN_Message();
        message.setCmd("1");
        message.setMsg(msg);
        message.setUserAvatar(HEAD_IMG);
        message.setUserName(NICKNAME);
        message.setUserId(String.valueOf(ENCRYPT_USER_ID));

        // The viewer's own message is shown locally before it is sent, so it stays in the chat
        // even if the send fails; failures are only logged.
        eventExecutor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });

        liveRoom.sendRoomTextMsg(msg, new LiveRoom.SendTextMessageCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d(TAG, "sendRoomTextMsg error:");
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomTextMsg success:");
            }
        });
    }

    /**
     * The local chat shows a "6" notice naming the gagged user. The room then gets the same "6"
     * notice, and a "7" command whose payload is the gagged message's uuid, which receivers pass
     * to postMessageDelete.
     */
    protected void sendGagNotice(BN_Message msg) {
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);

        BN_Message message = new BN_Message();
        message.setCmd("6");
        message.setMsg(getResources().getString(R.string.system_im_stop_im, msg.getUserName()));
        message.setUserAvatar(HEAD_IMG);
        message.setUserName(NICKNAME);
        message.setUserId(String.valueOf(ENCRYPT_USER_ID));

        eventExecutor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });

        liveRoom.sendRoomCustomMsg(String.valueOf("6"), getResources().getString(R.string.system_im_stop_im, msg.getUserName()), null);
        liveRoom.sendRoomCustomMsg(String.valueOf("7"), msg.getUuid(), null);
    }


    //点赞-------------------------------------------------
    protected void sendTapLike() {


        // The heart is drawn locally at once. The "4" command then makes every other viewer's
        // onRecvRoomCustomMsg draw one too; send errors are only logged.
        addFavorHeart();

        if (liveRoom != null) {
            liveRoom.sendRoomCustomMsg("4", "", new LiveRoom.SendCustomMessageCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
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
