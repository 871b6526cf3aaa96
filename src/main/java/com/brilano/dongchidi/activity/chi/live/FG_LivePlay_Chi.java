/*
 * Runs a viewer's live-room screen: it loads the stream's record by business code, then plays the
 * stream, joins the room's chat group and shows the host, the goods, the red packets and a live
 * match score. After the record loads, the screen either enters the room or shows the host's
 * detail dialog, and then loads the follow state, the mute state and the goods list. Room
 * callbacks and button taps update the member count, hearts, score panel and dialogs. Chat
 * messages go to the embedded chat list as event-bus events, posted in order from one background
 * thread. The roomEntered flag keeps enterLiveRoom and leaveRoom from running twice, and
 * resumeNeeded brings a viewer back into the room after a stop event.
 */
package com.brilano.dongchidi.activity.chi.live;

import android.content.Context;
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
import android.view.Window;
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
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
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
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.live.FG_SystemMasterInfo_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_My_Send_Packet;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.chi.hm.HM_Product_Key;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_IMSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.live.BN_Gag;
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
import com.tencent.qcloud.xiaozhibo.ui.DetailDialogFragment;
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
 * Acts as listener for app-level operations, UI events, the chat input dialog's send action and
 * every live-room callback, so all of these land on one object that owns the shared counters and
 * room state.
 */
public class FG_LivePlay_Chi extends FG_SugarbeanBase implements AppEventListener,
        UiEventListener, TCInputTextMsgDialog.OnTextSendListener, ILiveRoomListener {
    private static final String TAG = FG_LivePlay_Chi.class.getSimpleName();

    /**
     * Builds the arguments this fragment expects; initView reads "bizCode" back from them, and
     * that code is the only key used to load the stream record.
     */
    static public Bundle createArguments(String bizCode) {
        Bundle args = new Bundle();
        args.putString("bizCode", bizCode);
        return args;
    }

    @BindView(R.id.rl_root_parent)
    RelativeLayout rl_root_parent;
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView; // 视频预览控件
    @BindView(R.id.video_view_pc)
    TXCloudVideoView video_view_pc; // 视频预览控件,横屏
    @BindView(R.id.background)
    ImageView background;// 主播不在的时候的背景
    @BindView(R.id.rl_controllLayer)
    RelativeLayout rl_controllLayer;
    @BindView(R.id.tv_host_name)
    TextView tvHostName;
    @BindView(R.id.tv_member_counts)
    TextView tvMemberCounts;
    @BindView(R.id.heart_layout)
    TCHeartLayout heartLayout;  //点赞动画布局
    @BindView(R.id.tv_input)
    TextView tv_input;
    @BindView(R.id.ll_hb)
    LinearLayout llHb;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_game_count)
    TextView tv_game_count;
    @BindView(R.id.iv_ball)
    ImageView iv_ball;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_tools)
    LinearLayout llTools;
    @BindView(R.id.iv_ball_round)
    ImageView iv_ball_round;

    /**
     * Kept for subclasses; no method shown here reads or writes it.
     */
    protected BN_Master_Recommend_Body masterRecommendBody;
    /**
     * Filled by loadGoods once the product request succeeds; its size is what tv_game_count shows.
     */
    protected List<BN_ProductObj> products;

    /**
     * Created once in initView and reused for every text entry; this fragment is its send
     * listener, so typed text arrives in onTextSend.
     */
    private TCInputTextMsgDialog inputDialog;
    private ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
    /**
     * Counts enter messages handled by addChatMessage; nothing shown here reads it.
     */
    protected long chatCount = 0;
    /**
     * Viewer count on screen: set from the record's online figure in updateAuthorInfo, raised by
     * one on load and on each enter message, and lowered on each exit message, never below zero.
     */
    protected long memberCount = 0;

    /**
     * Built in initView after the touch listener that uses it is attached; the listener only runs
     * on a later touch, by which time the field is set.
     */
    protected TCSwipeAnimationController swipeAnimationController;
    /**
     * The shared room object from TCLiveRoomMgr; this fragment registers as its listener and
     * removes itself on leave or silent exit, so callbacks stop after the room is left.
     */
    protected LiveRoom liveRoom;
    /**
     * Set when a stop event arrives while backgroundEnabled is false, so that the next onResume
     * calls enterLiveRoom again.
     */
    protected boolean resumeNeeded = false;
    /**
     * True from the moment enterRoom is called until it fails or the room is left; guards
     * enterLiveRoom against joining twice and makes leaveRoom a no-op when not inside.
     */
    private boolean roomEntered = false;
    /**
     * When true, stop and resume switch the room to background and foreground instead of leaving
     * it; no shown code sets it to true.
     */
    private boolean backgroundEnabled = false;

    @BindView(R.id.ll_live_score)
    LinearLayout ll_live_score;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.iv_major_icon)
    ImageView iv_major_icon;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_scheme)
    ImageView iv_scheme;
    @BindView(R.id.iv_guest_goal)
    ImageView iv_guest_goal;
    @BindView(R.id.iv_major_goal)
    ImageView iv_major_goal;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Starts true; the input tap sets it false when no IM user is logged in, and the next tap
     * after login rejoins the chat group before opening the input box.
     */
    boolean imReady=true;
    /**
     * These fields are copied from the loaded record in handleMasterLive; enterLiveRoom needs
     * imGroupId and playUrl set first, and liveState 1 means the room is entered on load.
     */
    protected String imGroupId;
    protected String playUrl;
    protected String cover;
    protected int liveState;
    protected BN_MasterLive masterLive;

    /**
     * Read from the fragment arguments in initView and sent to the chat list and the record
     * request.
     */
    protected String bizCode;
    /**
     * Target for the ad icon tap; no shown code assigns it, so that tap does nothing while it is
     * null.
     */
    protected BN_HomeBanner homeBanner;

    /*
              UI 初始化
             */
    private void initView() {
        // Marks the app as started for as long as this view lives; onDestroyView sets it back to
        // false.
        LotteryApplication.getInstance().setAppStarted(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bizCode = bundle.getString("bizCode");
        }

        // Hides the base class's header bar so the video fills the screen.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Puts the chat list into ll_im, passing the same business code; commitAllowingStateLoss
        // lets this run even if the host state has already been saved.
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        FG_ImChat_RecycleView fragment = new FG_ImChat_RecycleView();
        fragment.setArguments(FG_ImChat_RecycleView.createBundlw(bizCode));
        transaction.replace(R.id.ll_im, fragment);
        transaction.commitAllowingStateLoss();

        // The three shapes only differ by colour and corner radius (6, 8 and 20) for the goods
        // count badge, the score panel and the input pill.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06)
                , getResources().getColor(R.color.color_06), 0, 6f);
        tv_game_count.setBackgroundDrawable(gradientDrawable);

        GradientDrawable gradientDrawable1 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.transparent_1)
                , getResources().getColor(R.color.transparent_1), 0, 8f);
        ll_live_score.setBackgroundDrawable(gradientDrawable1);

        GradientDrawable gradientDrawable2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.transport_live_bg)
                , getResources().getColor(R.color.transport_live_bg), 0, 20f);
        tv_input.setBackgroundDrawable(gradientDrawable2);
        // Built before the room is touched, so the send listener is in place before the user can
        // tap the input field.
        inputDialog = new TCInputTextMsgDialog(getActivity(), R.style.InputDialog);
        inputDialog.setmOnTextSendListener(this);

        // Registers as room listener right away so room callbacks arrive even before enterLiveRoom
        // re-registers.
        liveRoom = TCLiveRoomMgr.getLiveRoom(getActivity());
        liveRoom.setLiveRoomListener(this);
        //设置断流之后显示的封面图
        liveRoom.setPauseImage(BitmapFactory.decodeResource(getResources(), R.drawable.pause_publish));
        //SDK log 打印，方便定位问题
        mTXCloudVideoView.setLogMargin(10, 10, 45, 55);
        // masterLive is still null here because the record loads after initView, so on first
        // creation this always takes the portrait branch and uses mTXCloudVideoView.
        if (masterLive!=null&&masterLive.isPc()) {
            mTXCloudVideoView.setVisibility(View.GONE);
            video_view_pc.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) video_view_pc.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // For a PC stream the landscape view is full width and 3/5 of the screen width tall;
            // on a 1080 px wide screen that is 648 px.
            linearParams.height = ScreenUtil.getScreenWidth(getActivity()) * 3 / 5;
            video_view_pc.setLayoutParams(linearParams);
        }else {
            mTXCloudVideoView.setVisibility(View.VISIBLE);
            video_view_pc.setVisibility(View.GONE);
        }
        // Touches on the root go to the swipe controller, which slides rl_controllLayer; its
        // return value decides whether the touch is consumed.
        rl_root_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeAnimationController.processEvent(event);
            }
        });

        swipeAnimationController = new TCSwipeAnimationController(getActivity());
        swipeAnimationController.setAnimationView(rl_controllLayer);
        // Shows the logged-in user's own avatar until updateAuthorInfo replaces it with the
        // host's.
        loadHeadIcon(ivHeadIcon, TCUserMgr.getInstance().getHeadPic());

        // This provisional count is overwritten when updateAuthorInfo assigns the record's online
        // figure.
        memberCount += 1;
        updateMemberCount();
        // Shows the default backdrop until a room enter succeeds and hides it.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(),R.drawable.livebg,background,R.drawable.livebg);

    }

    @OnClick({R.id.video_view, R.id.iv_ad, R.id.iv_share, R.id.iv_close, R.id.ll_hb, R.id.rl_root_parent,
            R.id.tv_input, R.id.iv_ball, R.id.iv_scheme, R.id.layout_live_pusher_info, R.id.iv_follow})
    public void onClick(View view) {
        // One handler for all bound views; the share, follow and host-info cases return early
        // while the record or its author is not yet loaded.
        switch (view.getId()) {
            case R.id.iv_close: {//退出直播间
                // Sends the leave message to the room first, then closes the host activity.
                leaveRoom(true);
                finishActivity();
                break;
            }
            case R.id.iv_ad://廣告頭像點擊
                if (homeBanner!=null){
                    // Boot types 7 and 0 open the banner link in an in-app web page; any other
                    // type goes through BootRouter.
                    if (homeBanner.getBootType()==7||homeBanner.getBootType()==0){
                        H5_PageForward.h5ForwardToH5Page(getActivity(),homeBanner.getLink(),homeBanner.getTitle(),
                                2023,true);
                    }else {
                        BootRouter.openBannerTarget(getActivity(), homeBanner);
                    }
                }
                break;
            case R.id.iv_share: {
                if (masterLive==null||masterLive.getAuthor()==null){
                    return;
                }
                // The share sheet uses fixed title and description strings and the H5 domain, not
                // data from the stream.
                Bundle bundle = FG_Share_View.createShareArguments("",
                        getResources().getString(
                                R.string.live_share_title), getResources().getString(
                                R.string.live_share_desc), "",
                        AppConstants.H5_DOMAIN_API);
                FG_Share_View FGShareView = new FG_Share_View();
                FGShareView.setArguments(bundle);
                FGShareView.show(getChildFragmentManager(),
                        "shareView");
                break;
            }
            case R.id.iv_follow: {
                if (masterLive==null||masterLive.getAuthor()==null){
                    return;
                }
                // Follows the host; on success it posts a refresh event, marks the author followed
                // locally and hides the follow button, so the same host cannot be followed again
                // from this screen.
                ApiRequests.setFollow(getActivity(), TOKEN, masterLive.getAuthor().getUid(), 1, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object baseObj) {
                        handleFollowResult((BN_BaseObj) baseObj);
                    }

                    protected void handleFollowResult(BN_BaseObj baseObj) {
                        // The event is posted before the local update, and its follow flag drives
                        // the handler further down, which sets the button and author state again.
                        EventBus.getDefault().post(new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH));
                        masterLive.getAuthor().setFollowed(true);
                        ivFollow.setVisibility(View.GONE);
                        ToastUtil.showToast(FG_LivePlay_Chi.this.getActivity(), baseObj.getMsg());
                    }

                    @Override
                    protected void _onError(BN_Exception bN_Exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), bN_Exception.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
                break;
            }
            // Taps on the root or the video add a heart locally and tell the room.
            case R.id.rl_root_parent:
            case R.id.video_view: {
                sendHeartMsg();
                break;
            }
            case R.id.tv_input: {
                // Called first so IS_GAG is current before the mute check below.
                getUserInfo();
                if (IS_GAG) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
                } else if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    imReady=false;
                    EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioning));
                } else {
                    // Only after a failed or pending login: rejoins the chat group with the
                    // current nickname and avatar; a failed join sets imReady false again so the
                    // next tap retries.
                    if (!imReady){
                        imReady=true;
                        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
                        liveRoom.enterImRoom(imGroupId, new LiveRoom.EnterRoomCallback() {
                            @Override
                            public void onSuccess() {
                                background.setVisibility(View.GONE);
                                // Custom command "2" is the enter notice, which other viewers
                                // handle in onRecvRoomCustomMsg.
                                liveRoom.sendRoomCustomMsg(String.valueOf("2"), "", null);
                            }
                            @Override
                            public void onError(int errCode, String errInfo) {
                                imReady=false;
                            }
                        });

                    }
                    // The input box opens even while the rejoin above is still pending.
                    showInputDialog();
                }
                break;
            }
            case R.id.ll_hb: {
                if (masterLive!=null&&masterLive.getAuthor()!=null){
                    // Opens the host's sent red packets in a container activity, keyed by the
                    // author uid.
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(), "",
                            FG_My_Send_Packet.createArguments(masterLive.getAuthor().getUid())));
                }
                break;
            }
            case R.id.iv_ball:
                if (masterLive!=null) {
                    // The goods dialog gets the record's raw goods string, not the fetched
                    // products list.
                    FG_LiveProdut_List_Dialog goalProMessage = new FG_LiveProdut_List_Dialog();
                    goalProMessage.setArguments(FG_LiveProdut_List_Dialog.newArguments(masterLive.getGoods()));
                    goalProMessage.show(getChildFragmentManager(), "FG_LiveProdut_List_Dialog");
                }
                break;
            case R.id.layout_live_pusher_info: {
                // Host info needs the author uid, so the tap is ignored until the record has
                // loaded.
                if (masterLive==null||masterLive.getAuthor()==null){
                    return;
                }
                FG_SystemMasterInfo_Dialog dialog = new FG_SystemMasterInfo_Dialog();
                dialog.setArguments(FG_SystemMasterInfo_Dialog.createArguments(masterLive.getAuthor().getUid()));
                dialog.show(getChildFragmentManager(), "FG_SystemMasterInfo_Dialog");
                break;
            }
        }
    }

//////////////////////////////////界面逻辑/////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate: screen on and kept on while watching, and
        // the soft keyboard does not resize the video layout.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        super.onCreate(savedInstanceState);
        // Needed for the two onEventMainThread subscribers to receive events.
        setNeedEventBus(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and wrapped by the base class before initView, because initView
        // touches the bound views; the record request comes last since its callback uses what
        // initView built.
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = bindView(R.layout.fg_live_play_chi, container);
        mView = addChildView(mView, "");
        initView();
        loadMasterLive();
        return mView;
    }

    private void loadMasterLive() {
        // The whole room flow starts here: on success the record fills the shared fields, then the
        // room is entered or the host dialog shown, then follow, mute and goods are loaded.
        FoodApi.getLiveByCode(getActivity(), bizCode, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object baseObj) {
                handleMasterLive((BN_MasterLive) baseObj);
            }

            protected void handleMasterLive(BN_MasterLive bN_MasterLive) {
                // Stored before the other steps because updateAuthorInfo, enterLiveRoom and
                // loadGoods all read masterLive.
                masterLive = bN_MasterLive;
                // Sets memberCount to the record's online figure; the next line adds one, so 120
                // online shows as 121.
                updateAuthorInfo(masterLive.getAuthor());
                memberCount += 1;
                updateMemberCount();
                imGroupId = masterLive.getImgroupId();
                cover = masterLive.getCover();
                liveState = masterLive.getState();
                playUrl = masterLive.getPlayUrl();
                // State 1 plays the stream; any other state shows the host detail dialog.
                if (liveState == 1) {//進入直播間
                    enterLiveRoom();
                } else {
                    showAuthorDetailDialog();
                }
                // These three requests run only after a successful record load, since they need
                // the author uid and goods string.
                loadFollowStatus();
                loadGagStatus();//禁言状态
                loadGoods();
            }

            @Override
            protected void _onError(BN_Exception httpErr) {
                ToastUtil.showToast(CommonApplication.getAppContext(), httpErr.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    private void loadGoods() {
        if (masterLive != null) {
            String  goodsIDs=masterLive.getGoods();
            // An empty goods string skips the request, so tv_game_count keeps its layout value.
            if (!TextUtils.isEmpty(goodsIDs)){
                ApiRequests.fetchProductsInLivePage(getActivity(), new HM_Product_Key(TOKEN, goodsIDs), new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object baseObj) {
                        handleProducts((List<BN_ProductObj>) baseObj);
                    }

                    protected void handleProducts(List<BN_ProductObj> bN_Master_Recommend_body) {
                        products = bN_Master_Recommend_body;
                        // The badge shows how many products came back, for example 3 for a
                        // three-item list.
                        tv_game_count.setText(String.valueOf(bN_Master_Recommend_body.size()));
                    }

                    @Override
                    protected void _onError(BN_Exception bN_Exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), bN_Exception.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
            }
        }
    }

    private void loadFollowStatus() {
        // Refreshes only the follow button from the author lookup; it does not change masterLive's
        // author.
        HmRequestApi.getLiveAuthor((Context) getActivity(), (long) masterLive.getAuthor().getUid(), (HttpSubscriber) new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object baseObj) {
                handleAuthor((BN_LiveAuthor) baseObj);
            }

            protected void handleAuthor(BN_LiveAuthor bN_Master_Recommend_body) {
                if (bN_Master_Recommend_body.isFollowed()) {
                    ivFollow.setVisibility(View.GONE);
                } else {
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(BN_Exception bN_Exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(), bN_Exception.getErrorDesc());
            }
        }, false, null);
    }

    protected void loadGagStatus() {
        HmRequestApi.getGagStatus(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object baseObj) {
                handleGag((BN_Gag) baseObj);
            }

            // A failed mute lookup is ignored, leaving the stored flags as they were.
            @Override
            protected void _onError(BN_Exception httpErr) {
            }

            protected void handleGag(BN_Gag bN_Gag) {
                boolean isAdmin = bN_Gag.isAdmin();
                boolean isGag = bN_Gag.isGag();
                // Stores the admin and mute flags in user preferences, then getUserInfo is called
                // so later IS_GAG checks reflect them.
                userSharedPreferences.put("isAdmin", isAdmin);
                userSharedPreferences.put("isGag", isGag);
                getUserInfo();
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onResume() {
        super.onResume();

        // In background mode the room was kept, so it only returns to the foreground and any
        // pending re-entry is dropped.
        if (backgroundEnabled) {
            liveRoom.switchToForeground();
            resumeNeeded = false;
        }

        // After a stop event the room was left; re-entering here uses the imGroupId and playUrl
        // kept from the record.
        if (resumeNeeded) {
            resumeNeeded = false;
            enterLiveRoom();
        }

    }

    /**
     * 直播停止、IM 登录刷新、token 失效的处理
     *
     * @param dummy
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_IMSpecialLogic dummy) {
        // A stop event leaves the room without the exit call's notify flag and sets resumeNeeded,
        // unless background mode keeps the room.
        if (dummy.taskId == ET_IMSpecialLogic.TASKID_LIVE_STOP) {
            if (!backgroundEnabled) {
                resumeNeeded = true;
                leaveRoom(false);
            }
        } else if (dummy.taskId==ET_IMSpecialLogic.TASKID_IM_LOGIN_REFRESH){
            tv_input.setHint(getResources().getString(R.string.say_samething));
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.im_connectioned));
            // After IM login the room is joined only if the stream is live and not already
            // entered, so repeated login events do not rejoin.
            if (liveState == 1 && !roomEntered) {
                enterLiveRoom();
            }
        }else if (dummy.taskId==ET_IMSpecialLogic.TASKID_TOKEN_INVALID_CHECK){
            // An invalid token leaves the room and closes the screen.
            leaveRoom(true);
            finishActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only background mode acts here; otherwise leaving is driven by events, the close button
        // and onDestroyView.
        if (backgroundEnabled) {
            liveRoom.switchToBackground();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the started flag set in initView.
        LotteryApplication.getInstance().setAppStarted(false);
        // Stops the message thread; chat posts already queued can still run during shutdown.
        if (executor!=null){
            executor.shutdown();
            executor = null;
        }
        // Leaving is a no-op if the room was never entered, apart from clearing the listener.
        leaveRoom(true);
    }

    //////////////////////////////////音视频部分/////////////////////////////////////////////////
    protected void enterLiveRoom() {
        // roomEntered is set before the async join, so a second call while the join is pending
        // does nothing; a failed join clears it again.
        if (!roomEntered) {
            // Pushes the user's nickname and avatar to the room so messages sent after joining
            // carry them.
            TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME, HEAD_IMG);
            liveRoom.setLiveRoomListener(this);
            roomEntered = true;
            // The video goes to the landscape view for a PC stream and to the portrait view
            // otherwise, matching what initView made visible.
            liveRoom.enterRoom(imGroupId, playUrl, (masterLive!=null&&masterLive.isPc())?video_view_pc:mTXCloudVideoView, new LiveRoom.EnterRoomCallback() {
                @Override
                public void onSuccess() {
                    background.setVisibility(View.GONE);
                    // Announces this viewer with command "2" once the join succeeds and hides the
                    // backdrop.
                    liveRoom.sendRoomCustomMsg(String.valueOf("2"), "", null);
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    // Cleared so a later login event or resume can try the join again.
                    roomEntered = false;
                    // Error -111000 ends the session with a finish dialog showing the message and
                    // code; any other error asks the main activity to recheck the login, which can
                    // lead to another join.
                    if (errCode!=-111000) {
                        EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
                    } else {
                        showFinishDialog(errInfo+"("+errCode+")");
                    }
                }
            });
            // Tells the user chat is still connecting; the IM login event later restores the
            // normal hint.
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                tv_input.setHint(getResources().getString(R.string.im_connectioning));
            }
        }
    }

    /**
     * When inside, sends the "3" leave notice, exits and detaches the listener; when not inside,
     * only detaches the listener. The notifyServer flag is not read in the method body.
     */
    protected void leaveRoom(boolean notifyServer) {
        if (roomEntered) {
            if (liveRoom!=null) {
                //退出房间
                liveRoom.sendRoomCustomMsg(String.valueOf("3"), "", null);
                liveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
                    @Override
                    public void onSuccess() {
                        TXLog.d(TAG, "exit room success ");
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        TXLog.w(TAG, "exit room error : " + errInfo);
                    }
                });
                // Cleared before the exit callback returns, so enterLiveRoom can run again at
                // once.
                roomEntered = false;
                liveRoom.setLiveRoomListener((ILiveRoomListener) null);
            }
        } else if (liveRoom != null) {
            liveRoom.setLiveRoomListener((ILiveRoomListener) null);
        }
    }

    /**
     * Formats the count through NumberFormatUtils, so large counts may be shortened on screen.
     */
    protected void updateMemberCount() {
        tvMemberCounts.setText(NumberFormatUtils.formatCount(memberCount));
    }
    /**
     * One worker thread, so chat, delete and enter events are posted to the bus in the order they
     * were submitted.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Hands the message to the chat list as a refresh event; the post happens on the worker
     * thread, not the caller's.
     */
    public  void postChatMessage(final BN_Message message) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });
    }

    /**
     * Same path as postChatMessage but with the delete task, so the chat list can drop the
     * message.
     */
    public  void postDeleteMessage(final BN_Message message) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_DELETE_MSG, message));
            }
        });
    }

    /**
     * The null check covers calls that arrive before the view is bound or after it is gone.
     */
    public void addHeart(){
        if (heartLayout != null) {
            heartLayout.addFavor();
        }
    }

    @Override
    public void onRecvRoomTextMsg(String uuid, String roomid, String userid, String nickname, String headPicUrl, String text) {
        // Plain text from the room is shaped like a command "1" chat message, with its uuid kept
        // so a later delete can match it.
        final BN_Message mCreatedMsg = new BN_Message();
        mCreatedMsg.setUuid(uuid);
        mCreatedMsg.setCmd("1");
        mCreatedMsg.setMsg(text);
        mCreatedMsg.setUserAvatar(headPicUrl);
        mCreatedMsg.setUserName(nickname);
        mCreatedMsg.setUserId(userid);
        Log.i("received msg",mCreatedMsg.getCmd()+" , "+mCreatedMsg.getMsg()+"，"+" userID="+userid);
        // Text messages only go to the chat list; they do not change member counts.
        postChatMessage(mCreatedMsg);
    }

    //////////////////////////////////////////////////////////////////////
    //
    //                      接口回调
    //
    /////////////////////////////////////////////////////////////////////


    @Override
    public void onRecvRoomCustomMsg(final String roomid, String userid, String nickname, String headPicUrl, String cmd, String msg) {
        final BN_Message mCreatedMsg = new BN_Message();
        mCreatedMsg.setCmd(cmd);
        mCreatedMsg.setMsg(msg);
        mCreatedMsg.setUserAvatar(headPicUrl);
        mCreatedMsg.setUserName(nickname);
        mCreatedMsg.setUserId(userid);
        // Dispatch on the command string: "2" shows the enter message and adds a member, "3"
        // removes one, "4" adds a heart, "1" and "6" go to the chat list, "7" deletes; any other
        // command is ignored.
        if (cmd.equals("2")){//进入房间
            addChatMessage(mCreatedMsg);
        }else if (cmd.equals("3")){//退出房间
            // The exit notice only changes the count; no chat line is shown for it.
            decreaseMemberCount();
        }
        else if (cmd.equals("4")) {//点赞
            addHeart();
        }else if(cmd.equals("1")) {//聊天
            Log.i("received msg",mCreatedMsg.getCmd()+" , "+mCreatedMsg.getMsg());
            postChatMessage(mCreatedMsg);
        }else if (cmd.equals("6")){//禁言通知
            postChatMessage(mCreatedMsg);
        }else if(cmd.equals("7")) {//删除
            postDeleteMessage(mCreatedMsg);
        }

    }


    @Override
    public void onRoomClosed(String roomid) {
        TXLog.w(TAG, "room closed");
        // The room's close callback ends the session with a fixed finish message.
        showFinishDialog("直播已结束");
    }

    @Override
    public void onDebugLog(String log) {
        TXLog.d(TAG, log);
    }

    @Override
    public void onGetPusherList(List<PusherInfo> pusherList) {
    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {
    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        // A leaving pusher means the stream has ended: its remote view is removed and the finish
        // dialog shown.
        liveRoom.deleteRemoteView(pusherInfo);
        showFinishDialog("直播已结束");
    }

    @Override
    public void onRecvJoinPusherRequest(String userid, String username, String headpic) {
    }

    @Override
    public void onKickOut() {
    }


    @Override
    public void onError(final int errCode, final String errInfo) {
        Log.i("errorCode1",errCode+errInfo);
        // Error code -1 ends with a finish dialog that shows the code; any other code counts the
        // error, leaves the room and shows the host detail dialog.
        if (errCode != -1){
            errorCount++;
            leaveRoom(true);
            showAuthorDetailDialog();
        }else {
            showFinishDialog("视频流播放失败，Error:"+errCode);
        }

    }

    @Override
    public void onSystemNotice() {
    }

    @Override
    public void onGrabHB() {
        // A red-packet signal triggers a lookup of the host's current packet; nothing happens
        // until the record and author are loaded.
        if (masterLive!=null&&masterLive.getAuthor()!=null) {
            HmRequestApi.getMasterRedpacket((Context) getActivity(), (long) masterLive.getAuthor().getUid(), (HttpSubscriber) new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object baseObj) {
                    handleRedpacket((BN_Redpacket) baseObj);
                }

                protected void handleRedpacket(BN_Redpacket bN_Redpacket) {
                    boolean isCached = false;
                    // Packet ids already seen are kept in one preference as "id," entries, for
                    // example "5,9,".
                    String hbIdStringIds = userSharedPreferences.getString("MASTER_DETAIL_HB_IDS", "");
                    // Only a list with a comma is searched; with "5,9," and packet 9, the split
                    // gives ["5","9"] and the match marks it cached.
                    if (hbIdStringIds.contains(",")) {
                        String[] hbIds = hbIdStringIds.split(",");
                        for (int i = 0; i < hbIds.length; i++) {
                            if (!TextUtils.isEmpty(hbIds[i])) {
                                // Empty pieces are skipped before parsing, since split can leave
                                // them.
                                if (bN_Redpacket.getId() == Integer.parseInt(hbIds[i])) {
                                    isCached = true;
                                    break;
                                }
                            }
                        }

                        // Past 100 stored ids the list is cleared, so the block below starts it
                        // again with just the current id, cached or not.
                        if (hbIds.length > 100) {

                            hbIdStringIds = "";
                        }
                    }
                    // An empty list starts with the current id, for example "7,"; otherwise a new
                    // id is appended, turning "5,9," into "5,9,7,".
                    if (TextUtils.isEmpty(hbIdStringIds)) {

                        userSharedPreferences.put("MASTER_DETAIL_HB_IDS", bN_Redpacket.getId() + ",");
                    } else if (!isCached) {
                        userSharedPreferences.put("MASTER_DETAIL_HB_IDS", hbIdStringIds + bN_Redpacket.getId() + ",");
                    }
                    // A packet seen before never opens the dialog again; a new one opens only if
                    // it has not been picked.
                    if (!isCached) {
                        if (bN_Redpacket != null && !bN_Redpacket.isPicked()) {
                            // Any open packet dialog is dismissed first so only one shows at a
                            // time.
                            if (masterHbDialog != null) {
                                masterHbDialog.dismiss();
                            }
                            masterHbDialog = new FG_MasterHB_Dialog();
                            masterHbDialog.setArguments(FG_MasterHB_Dialog.createArguments(bN_Redpacket));
                            masterHbDialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                        }
                    }
                }

                @Override
                protected void _onError(BN_Exception bN_Exception) {
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * Holds the open packet dialog so the next packet can replace it.
     */
    FG_MasterHB_Dialog masterHbDialog;

    @Override
    public void onAppOperation(String operation,BN_UserOperation info){
        // Mute or unmute operations reload the mute state only when they target the current user;
        // the ids are compared as strings so their number types do not matter.
        if ("Gag".equals(operation)||"GagCancel".equals(operation)){
            long userId = info.getUid();
            if (("" + ENCRYPT_USER_ID).equals("" + userId)) {
                loadGagStatus();
            }
        }else if ("GoalActivityScore".equals(operation)){
            if (info!=null) {
                BN_Score_Detail bn_score_detail = info.getScore();
                if (bn_score_detail != null) {
                    ll_live_score.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), bn_score_detail.getHomeLogo(), iv_major_icon, R.drawable.tu3_default_2);
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), bn_score_detail.getVisitingLogo(), iv_guest_icon, R.drawable.tu3_default_2);
                    tv_guest_name.setText(bn_score_detail.getVisitingName());
                    tv_major_name.setText(bn_score_detail.getHomeName());
                    // Condition 1 shows the home goal mark, 3 the visiting goal mark, and any
                    // other value hides both.
                    if (info.getCondition()==1){
                        iv_guest_goal.setVisibility(View.GONE);
                        iv_major_goal.setVisibility(View.VISIBLE);
                    }else if (info.getCondition()==3){
                        iv_guest_goal.setVisibility(View.VISIBLE);
                        iv_major_goal.setVisibility(View.GONE);
                    }else {
                        iv_major_goal.setVisibility(View.GONE);
                        iv_guest_goal.setVisibility(View.GONE);
                    }
                    // Score state 0 shows a not-started label, 1 shows the running score and step,
                    // and any other state shows the final score with a game-end label.
                    if (bn_score_detail.getState() == 0) {
                        tv_score.setText(getResources().getString(R.string.compare_big));
                        tv_status.setText(getResources().getString(R.string.not_begin));
                        tv_score.setTextColor(getResources().getColor(R.color.color_05));
                        tv_status.setTextColor(getResources().getColor(R.color.color_05));
                    } else if (bn_score_detail.getState() == 1) {
                        String score = bn_score_detail.getScore();
                        if (bn_score_detail.isGoalStatus()) {
                            // With a goal flag and a colon, the two sides are coloured apart; for
                            // "2:1" the colon is at 1, the left span covers "2" and the right span
                            // covers "1".
                            if (score.contains(":")) {
                                int position = score.indexOf(":");
                                int leftColor, rightColor;
                                if (bn_score_detail.isHomeGoal()) {
                                    leftColor = getResources().getColor(R.color.color_06);
                                    rightColor = getResources().getColor(R.color.color_18);
                                } else {
                                    leftColor = getResources().getColor(R.color.color_18);
                                    rightColor = getResources().getColor(R.color.color_06);
                                }
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(score);
                                // The scoring side gets color_06 and the other color_18; the colon
                                // between the spans gets no span of its own.
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(leftColor), 0, position, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(rightColor), position + 1, score.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_score.setText(spannableStringBuilder);
                            } else {
                                tv_score.setText(score);
                                tv_score.setTextColor(getResources().getColor(R.color.color_18));
                            }
                        } else {
                            tv_score.setText(score);
                            tv_score.setTextColor(getResources().getColor(R.color.color_18));
                        }
                        tv_status.setText(bn_score_detail.getStep());
                        tv_status.setTextColor(getResources().getColor(R.color.color_18));
                    } else {
                        tv_score.setText(bn_score_detail.getScore());
                        tv_status.setText(getResources().getString(R.string.game_end));
                        tv_score.setTextColor(getResources().getColor(R.color.color_06));
                        tv_status.setTextColor(getResources().getColor(R.color.color_05));
                    }
                }
            }
        }else if ("GoalActivityScoreFinish".equals(operation)){
            String nikeName = info.getNickname();
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            ll_live_score.setVisibility(View.INVISIBLE);
        }else if ("Shopping".equals(operation)){
            String nikeName = info.getNickname();
            // A shopping operation posts a notice event carrying the buyer's nickname for other
            // listeners to show.
            ET_IMSpecialLogic dummy=new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_SHOW_NOTICE);
            dummy.nickName=nikeName;
            EventBus.getDefault().post(dummy);
        }
    }

    /**
     * Handles the "2" enter notice: the chat list gets the message and the member count goes up by
     * one.
     */
    public void addChatMessage(final BN_Message message) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, message));
            }
        });
        // Counts are changed on the calling thread while the chat post runs on the worker thread.
        chatCount += 1;
        memberCount += 1;
        updateMemberCount();
    }

    public void decreaseMemberCount() {
        // Repeated exit notices cannot push the count below zero; the extra one is only logged.
        if (memberCount > 0) {
            memberCount -= 1;
        } else {
            Log.d(TAG, "接受多次退出请求，目前人数为负数");
        }
        updateMemberCount();
    }

    /**
     * 禁言通知与关注状态刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_IMManagerpecialLogic event) {
        // A gag notice is sent to the room; a live-info refresh sets the follow button and author
        // flag from the event's follow value.
        if (event.taskId == ET_IMManagerpecialLogic.TASKID_IM_GAG_NOTICE) {
            sendImGagNotice(event.message);
        } else if (event.taskId == ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH) {
            // Reads masterLive directly, so this refresh expects the record to have loaded.
            BN_LiveAuthor bN_master_result_entity = masterLive.getAuthor();
            if (!event.follow) {
                ivFollow.setVisibility(View.VISIBLE);
                if (bN_master_result_entity != null) {
                    bN_master_result_entity.setFollowed(false);
                }
            } else {
                if (bN_master_result_entity != null) {
                    bN_master_result_entity.setFollowed(true);
                }
                ivFollow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the author on the record, fills the host avatar and name, sets the follow button, and
     * resets memberCount to the record's online figure.
     */
    protected void updateAuthorInfo(final BN_LiveAuthor author) {
        if (masterLive != null) {
            masterLive.setAuthor(author);
        }
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), masterLive.getAuthor().getAvatar(), ivHeadIcon, R.drawable.tu3_default_2);
        tvHostName.setText(author.getNick());
        // This assignment replaces any count built up earlier; callers add to it afterwards.
        memberCount = (long) masterLive.getOnline();
        if (author.isFollowed()) {
            ivFollow.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.VISIBLE);
        }
    }

    //进入输入框界面
    private void showInputDialog() {
        // Stretches the input dialog to the full display width before showing it.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Window window = inputDialog.getWindow();
        WindowManager.LayoutParams windowparams = window.getAttributes();
        windowparams.width = defaultDisplay.getWidth();
        window.setAttributes(windowparams);
        inputDialog.setCancelable(true);
        // Asks for the soft keyboard as the dialog opens.
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }

    /**
     * Exits the room without a leave notice, then shows a single-button dialog; confirming posts a
     * live-status refresh and closes the screen.
     */
    protected void showFinishDialog(String message) {
        exitRoomSilently();
        confirmDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, message, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh event is posted before the screen closes.
                EventBus.getDefault().post(new ET_MasterLiveSpecialLogic(ET_MasterLiveSpecialLogic.TASKID_REFRESH_LIVE_STATUS));
                finishActivity();
                confirmDialog.dismiss();
            }
        }, null);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    //退出房间并移除监听，不发送退出消息
    protected void exitRoomSilently() {
        // Unlike leaveRoom, this sends no "3" notice and does not clear roomEntered; it always
        // calls exit and detaches the listener.
        liveRoom.exitRoom(new LiveRoom.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "exitRoom Success");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Log.e(TAG, "exitRoom failed, errorCode = " + errCode + " errMessage = " + errInfo);
            }
        });
        liveRoom.setLiveRoomListener((ILiveRoomListener) null);
    }

    /**
     * Shows the host's avatar, name, uid, follow state and business code in a dialog that cannot
     * be dismissed by back or outside touch.
     */
    public void showAuthorDetailDialog() {
        if (masterLive==null||masterLive.getAuthor()==null){
            return;
        }
        DetailDialogFragment detailDialogFragment=new DetailDialogFragment();
        detailDialogFragment.setArguments(detailDialogFragment.createBundle(masterLive.getAuthor().getAvatar(),
                masterLive.getAuthor().getNick(),
                masterLive.getAuthor().getUid(),
                masterLive.getAuthor().isFollowed(),
                masterLive.getBizCode()));
        // A freshly built fragment is not added yet, so the show branch is the one taken.
        detailDialogFragment.setCancelable(false);
        if (detailDialogFragment.isAdded()) {
            detailDialogFragment.dismiss();
        } else {
            detailDialogFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Loads the image through TCUtils with the default avatar as placeholder.
     */
    private void loadHeadIcon(ImageView view, String url) {
        TCUtils.showPicWithUrl(getActivity(), view, url, R.drawable.tu3_default_2);
    }



    /**
     * Holds the current dialog so its click handlers can dismiss it.
     */
    CustomDialog confirmDialog;

    /**
     * With isFinish false the room is kept until the user confirms; with true the room is exited
     * first and the dialog only leads to the host detail dialog.
     */
    public void showConfirmDialog(String content, Boolean isFinish) {
        // Confirming exits silently and shows host details; cancel just closes the dialog and
        // playback continues.
        if (!isFinish) {
            confirmDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, content, getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitRoomSilently();
                    showAuthorDetailDialog();
                    confirmDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();

        } else {
            // The exit happens before the dialog is shown, so the stream stops whatever the user
            // taps.
            exitRoomSilently();
            confirmDialog = DialogHelper.getInstance(getContext()).showStyledDialog(null, null, content, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAuthorDetailDialog();
                    confirmDialog.dismiss();
                }
            }, null);
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();
        }
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation instead of leaving at once; other keys are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog("当前正在直播，是否退出直播？", false);
        }

    }

    /**
     * Raised by each stream error other than -1; nothing shown here reads it.
     */
    int errorCount = 0;

    ////////////////////////////////////////////////////////////

    //输入框输入文字发送之后的回调
    @Override
    public void onTextSend(String msg, boolean tanmuOpen) {
        // Muted users get a toast and nothing is sent.
        if (IS_GAG) {
            ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_gag));
            return;
        }
        // Empty input is dropped without a message.
        if (msg.length() == 0)
            return;
        byte[] byte_num = new byte[0];
        try {
            // The limit is in UTF-8 bytes, not characters: 160 ASCII characters pass, but 54
            // three-byte characters make 162 bytes and are rejected.
            byte_num = msg.getBytes("utf8");
            if (byte_num.length > 160) {
                Toast.makeText(getActivity(), getResources().getString(R.string.max_input_count), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        // The user's nickname and avatar are pushed to the room before sending so the message
        // carries them.
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME,HEAD_IMG);
        final BN_Message chatMessage = new BN_Message();
        chatMessage.setCmd("1");
        chatMessage.setMsg(msg);
        chatMessage.setUserAvatar(HEAD_IMG);
        chatMessage.setUserName(NICKNAME);
        chatMessage.setUserId(String.valueOf(ENCRYPT_USER_ID));
        //此时可以回传到自己的消息显示在聊天列表里
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, chatMessage));
            }
        });
        // The message is first shown locally through the worker thread, then sent; a send failure
        // is only logged and the local copy stays in the list.
        liveRoom.sendRoomTextMsg(msg, new LiveRoom.SendTextMessageCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "sendRoomTextMsg success:");
            }

            @Override
            public void onError(int errCode, String errInfo) {
                Log.d(TAG, "sendRoomTextMsg error:");
            }
        });
    }


    /**
     * Posts a "6" notice naming the muted user, shows it locally, then sends "7" with the muted
     * message's uuid so every viewer deletes that message.
     */
    protected void sendImGagNotice(final BN_Message message) {
        TCLiveRoomMgr.getLiveRoom(CommonApplication.getAppContext()).updateSelfUserInfo(NICKNAME,HEAD_IMG);
        final BN_Message chatMessage = new BN_Message();
        chatMessage.setCmd("6");
        chatMessage.setMsg(getResources().getString(R.string.system_im_stop_im, message.getUserName()));
        chatMessage.setUserAvatar(HEAD_IMG);
        chatMessage.setUserName(NICKNAME);
        chatMessage.setUserId(String.valueOf(ENCRYPT_USER_ID));
        //此时可以回传到自己的消息显示在聊天列表里
        executor.submit(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ET_IMSpecialLogic(ET_IMSpecialLogic.TASKID_REFRESH_PAGE, chatMessage));
            }
        });
        // The "6" notice and the "7" delete are sent in that order, each without a callback.
        liveRoom.sendRoomCustomMsg(String.valueOf("6"), getResources().getString(R.string.system_im_stop_im, message.getUserName()), null);
        liveRoom.sendRoomCustomMsg(String.valueOf("7"), message.getUuid(), null);
    }

    /**
     * The heart is shown locally even when liveRoom is null; only the "4" broadcast needs the
     * room.
     */
    protected void sendHeartMsg() {
        addHeart();
        if (liveRoom!=null) {
            liveRoom.sendRoomCustomMsg("4", "", new LiveRoom.SendCustomMessageCallback() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "sendRoomTextMsg success:");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.d(TAG, "sendRoomTextMsg error:");
                }
            });
        }
    }
}
