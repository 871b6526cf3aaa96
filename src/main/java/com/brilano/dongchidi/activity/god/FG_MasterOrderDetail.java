/*
 * Shows one expert's betting plan: a header with the expert's profile, the plan's matches, follow
 * statistics and result stamp, above a paged list of comments, with bottom buttons to comment,
 * like and follow the bet. onCreateView binds the layout, initView builds the list and inflates
 * the header, and onRefresh resets to page 1 so that loadAll fetches the plan detail and the first
 * comment page in parallel. loadPlanDetail stores its result in masterPlan, which click handlers
 * and event callbacks read later; most of them test it for null and do nothing until it has
 * arrived. Main-thread EventBus callbacks react to the bet keyboard, to login or register
 * completion and to comment actions, and a completed login or a sent comment reloads everything.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.MasterOrderCommentRecycleAdapter;
import com.brilano.dongchidi.activity.god.adapter.MatchInfoAdapter;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.brilano.dongchidi.activity.score.FG_MasterPlan_Score_Detail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.bean.comment.BN_PlanCommentBody;
import com.brilano.dongchidi.bean.comment.HM_OrderComment;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_OrderCommentSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.god.BN_Tip;
import com.brilano.dongchidi.bean.god.hm.HM_Bet_H5;
import com.brilano.dongchidi.bean.god.hm.HM_PlanBet_H5;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LeanTextView;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the recycler's pull-to-refresh and load-more listener, and is handed to the comment
 * adapter as its item action listener, whose callback here has an empty body.
 */
public class FG_MasterOrderDetail extends FG_SugarbeanBase implements OnLoadMoreListener, OnRefreshListener, OnItemActionListener {

    /**
     * Latest plan returned by loadPlanDetail. It is null until the first successful response,
     * which is why the click handlers test it before use. Likes and deleted comments change its
     * fields locally until the next plan load replaces the whole object.
     */
    protected BN_MasterPlan      masterPlan;
    /**
     * Both ids come from the fragment arguments in initView and stay 0 when no arguments were
     * given. They are read when a request is made or a link is tapped, so listeners built before
     * the arguments are read still see the right values.
     */
    protected int                masterId;
    protected int                planId;
    /**
     * Next comment page to request. onRefresh resets it to 1 and each successful comment response
     * adds one, so a response for page 1 replaces the list and any later page is appended to it.
     */
    protected int                page     = 1;
    /**
     * A comment page that returns fewer items than this marks the end of the list in the footer.
     */
    protected int                pageSize = 20;
    /**
     * Random per-instance key passed to the bet keyboard dialog and compared with
     * ET_LotteryBetSpecialLogic.taskId, so that only a keyboard opened from this screen starts a
     * payment here. It is the hash of a random UUID, which makes a clash with another screen's key
     * unlikely but not impossible.
     */
    protected int                taskKey  = UUID.randomUUID().hashCode();
    /**
     * Feeds gameDetailList in the header; every plan load replaces its data with the plan's
     * matches.
     */
    protected MatchInfoAdapter   matchAdapter;
    /**
     * One field shared by every styled dialog on this screen. Each button listener dismisses
     * whatever this field holds at click time, so opening another dialog first replaces the
     * reference those listeners will act on.
     */
    CustomDialog          dialog;
    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout     mHeadViewRelativeLayout;
    @BindView(R.id.recyclerview)
    IRecyclerView        recyclerview;
    /**
     * Load-more footer taken from the recycler; its status decides whether onLoadMore may fetch
     * another page.
     */
    private   LoadMoreFooterView footerView;
    /**
     * Holds the comment list. The comment event handlers edit the list from getComments() in place
     * and then notify the adapter.
     */
    protected MasterOrderCommentRecycleAdapter commentAdapter;

    @BindView(R.id.rl_comment)
    RelativeLayout   rl_comment;
    @BindView(R.id.iv_comment)
    ImageView        iv_comment;
    @BindView(R.id.tv_comment_count)
    TextView         tv_comment_count;
    @BindView(R.id.rl_remark)
    RelativeLayout   rl_remark;
    @BindView(R.id.iv_remark)
    ImageView        iv_remark;
    @BindView(R.id.tv_remark)
    TextView         tv_remark;
    /**
     * Overlay view; tapping it hides it and stores a preference flag.
     */
    @BindView(R.id.ll_transport_view)
    LinearLayout     ll_transport_view;
    @BindView(R.id.tv_stop_follow_order)
    TextView         tv_stop_follow_order;
    @BindView(R.id.tv_quick_follow)
    TextView         tvQuickFollow;
    /**
     * The header views from here down are not bound by ButterKnife. They live in a separately
     * inflated header layout, and initHeaderView assigns them with findViewById.
     */
    TextView         tvReason;
    ImageView        orderFreeIcon;
    ImageView        liveIcon;
    TextView         hitStatus;
    TextView         winStatus;
    ImageView        godIcon;
    TextView         godName;
    ImageView        officialIcon;
    ImageView        freeIcon;
    ImageView        followIcon;
    LinearLayout     followCustomLayout, masterDetailLayout;
    TextView         customOrderText;
    TextView         orderPriceText;
    LinearLayout     gameContentLayout;
    TextView         gameNoText;
    TextView         gameTeamNameText;
    TextView         buyBetText;
    TextView         resultText;
    TextView         lookLiveText, noCommentDataText;
    MyListView       gameDetailList;
    TextView         masterTypeText, endTimeText, tipsRateText;
    ImageView        tipsInfoIcon;
    TextView         tvFollowOrderDesc;
    FrameLayout      orderStatusLayout;
    LeanTextView     winRate;
    ImageView        orderStatusIcon;
    LinearLayout     reasonLayout, ratingLayout, schemeTypePrivateLayout;
    View             typeLine;
    RatingBar        ratingBar;
    ImageView        hbIcon;
    LinearLayout     gameDetailLayout;
    LinearLayout     liveFootballLayout;
    TextView         godSendCount;

    /**
     * Keys must match the ones initView reads. The first parameter is stored under "masterId", so
     * callers pass the expert's id first and the plan id second.
     */
    public static Bundle createArguments(int uid, int planId) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", uid);
        bundle.putInt("planId", planId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView must run before onRefresh because it creates footerView, the adapters and the
        // header views that onRefresh and the load callbacks use. Without it, onRefresh would
        // dereference a null footerView when it sets the footer status.
        View view = this.bindView(R.layout.fg_masterdetail_list_recycle, container);
        initView();
        onRefresh();
        return view;
    }

    /**
     * Builds the share arguments from the title and description strings and a page URL that ends
     * in /masterId/planId. For example, masterId 12 and planId 345 end the URL with "/12/345". The
     * share view is then shown as a child dialog.
     */
    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        Bundle bundle = FG_Share_View.createShareArguments("", getResources().getString(R.string.master_order_detail_share_title),
                getResources().getString(R.string.master_order_detail_share_desc), "", AppConstants.H5_DOMAIN_API +
                        AppConstants.GOD_DETAILS_URL + "/" + masterId + "/" + planId);
        FG_Share_View fg_drag_view = new FG_Share_View();
        fg_drag_view.setArguments(bundle);
        fg_drag_view.show(getChildFragmentManager(), "shareView");
    }

    @Override
    public void onItemAction(View itemView, int itemViewType) {

    }

    /**
     * The order of steps matters here. initHeaderView assigns gameDetailList, godSendCount and the
     * column header fields, so it must run before they are styled below. The arguments are read
     * after the header is built, which is fine because every listener reads masterId and planId
     * only when it is clicked.
     */
    private void initView() {
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.master_order_detail));
        mHeadViewRelativeLayout.setBgColor(R.color.color_05);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        // The load-more footer is cast to the library footer type so that its status can be set
        // and queried.
        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        commentAdapter = new MasterOrderCommentRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(commentAdapter);
        initHeaderView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            masterId = arguments.getInt("masterId");
            planId = arguments.getInt("planId");
        }
        matchAdapter = new MatchInfoAdapter(getActivity());
        gameDetailList.setAdapter(matchAdapter);
        // Builds a rectangle drawable from the same color passed twice, used as the background of
        // the expert's recommend-count badge.
        GradientDrawable gd = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType
                .RECTANGLE, getResources().getColor(R.color.oragle_color),
                getResources().getColor(R.color.oragle_color), 0f, 8f);
        godSendCount.setBackgroundDrawable(gd);
        // Column header colors and texts are set once here. When a plan loads, handlePlan changes
        // gameContentLayout's background to color_12.
        gameContentLayout.setBackgroundColor(getResources().getColor(R.color.color_11));
        gameNoText.setTextColor(getResources().getColor(R.color.color_03));
        gameTeamNameText.setTextColor(getResources().getColor(R.color.color_03));
        buyBetText.setTextColor(getResources().getColor(R.color.color_03));
        resultText.setTextColor(getResources().getColor(R.color.color_03));
        gameNoText.setText(getResources().getString(R.string.game_no_head));
        gameTeamNameText.setText(getResources().getString(R.string.game_team_head));
        buyBetText.setText(getResources().getString(R.string.game_buy_bet_head));
        resultText.setText(getResources().getString(R.string.game_result_2));
        // This fragment becomes the head view's event handler, and the head view's extra menu item
        // is hidden.
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
    }

    /**
     * Inflates the header with no parent, finds its views, wires their click listeners and finally
     * adds the header to the recycler. It must run before anything touches the header fields, or
     * those fields are still null.
     */
    protected void initHeaderView() {
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.fg_master_order_detail_header, null);
        orderFreeIcon = (ImageView) v.findViewById(R.id.iv_order_free);
        liveIcon = (ImageView) v.findViewById(R.id.iv_live);
        godIcon = (ImageView) v.findViewById(R.id.iv_god_icon);
        godSendCount = (TextView) v.findViewById(R.id.tv_god_send_count);
        godName = (TextView) v.findViewById(R.id.tv_god_name);
        officialIcon = (ImageView) v.findViewById(R.id.iv_official);
        freeIcon = (ImageView) v.findViewById(R.id.iv_free);
        hitStatus = (TextView) v.findViewById(R.id.tv_hit_status);
        winStatus = (TextView) v.findViewById(R.id.tv_win_status);
        followIcon = (ImageView) v.findViewById(R.id.iv_follow);
        customOrderText = (TextView) v.findViewById(R.id.tv_custom_order);
        orderPriceText = (TextView) v.findViewById(R.id.tv_order_price);
        gameContentLayout = (LinearLayout) v.findViewById(R.id.ll_game_content);
        gameNoText = (TextView) v.findViewById(R.id.tv_game_no);
        gameTeamNameText = (TextView) v.findViewById(R.id.tv_game_team_name);
        buyBetText = (TextView) v.findViewById(R.id.tv_buy_bet);
        resultText = (TextView) v.findViewById(R.id.tv_result);
        gameDetailList = (MyListView) v.findViewById(R.id.lv_game_detail);
        masterTypeText = (TextView) v.findViewById(R.id.tv_master_type);
        gameDetailLayout = (LinearLayout) v.findViewById(R.id.ll_game_detail);
        endTimeText = (TextView) v.findViewById(R.id.tv_end_time);
        tipsRateText = (TextView) v.findViewById(R.id.tv_tips_rate);
        tipsInfoIcon = (ImageView) v.findViewById(R.id.iv_tips_info);
        tvReason = (TextView) v.findViewById(R.id.tv_reason);
        tvFollowOrderDesc = (TextView) v.findViewById(R.id.tv_follow_order_desc);
        orderStatusLayout = (FrameLayout) v.findViewById(R.id.fl_order_status);
        winRate = (LeanTextView) v.findViewById(R.id.tv_win_rate);
        orderStatusIcon = (ImageView) v.findViewById(R.id.iv_order_status);
        reasonLayout = (LinearLayout) v.findViewById(R.id.ll_reason);
        followCustomLayout = (LinearLayout) v.findViewById(R.id.ll_follow_custom);
        masterDetailLayout = (LinearLayout) v.findViewById(R.id.ll_masterdetail);
        hbIcon = (ImageView) v.findViewById(R.id.iv_hb);
        ratingBar = (RatingBar) v.findViewById(R.id.rating_index);
        ratingLayout = (LinearLayout) v.findViewById(R.id.ll_rating);
        schemeTypePrivateLayout = (LinearLayout) v.findViewById(R.id.ll_scheme_type_private);
        typeLine = v.findViewById(R.id.type_line);
        lookLiveText = (TextView) v.findViewById(R.id.tv_look_live);
        liveFootballLayout = (LinearLayout) v.findViewById(R.id.ll_live_football);
        noCommentDataText = (TextView) v.findViewById(R.id.tv_no_comment_data);

        // Opens the score detail screen for this plan inside the generic container activity.
        lookLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = AC_ContainFGBase.createIntent(getActivity(), FG_MasterPlan_Score_Detail
                        .class.getName(), "", FG_MasterPlan_Score_Detail
                        .createArguments(planId));
                startActivity(i);
            }
        });
        // Opens an H5 page whose URL places planId between the prefix constant and the master-plan
        // path constant, titled with the live football string.
        liveFootballLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5_PageForward.h5ForwardToH5Page(getActivity(),
                        AppConstants.H5_BASE_URL + AppConstants
                                .TALK_BALL_URL_PREFIX + planId + AppConstants.BY_MASTER_PLAN_PATH, getResources()
                                .getString(R.string.live_football), 2023, true);
            }
        });
        hbIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red packet is fetched again on every tap. The dialog opens only for a
                // non-null response, and an error just toasts its description.
                HmRequestApi.getMasterRedpacket(getActivity(), (long) masterId, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        BN_Redpacket redpacket = (BN_Redpacket) o;
                        handleRedpacket(redpacket);
                    }

                    protected void handleRedpacket(BN_Redpacket redpacket) {
                        if (redpacket != null) {
                            FG_MasterHB_Dialog dialog = new FG_MasterHB_Dialog();
                            Bundle bundle = FG_MasterHB_Dialog.createArguments(redpacket);
                            dialog.setArguments(bundle);
                            dialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception
                                .getErrorDesc());
                    }

                }, false, mLifeCycleEvents);
            }
        });
        masterDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到专家详情页
                Intent i = AC_ContainFGBase.createIntent(getActivity(),
                        FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(masterId));
                startActivity(i);
            }
        });

        freeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info dialog with fixed text and a single confirm button that dismisses it.
                dialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null, null, getResources()
                                .getString(R.string.tips_free_info_dialog),
                                null, getResources().getString(R.string.sure),
                                null, null, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                dialog.show();
            }
        });

        orderFreeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the tip text for this plan on every tap and shows it in a single-button
                // dialog.
                HmRequestApi.getPlanTip(getActivity(), (long) planId, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        BN_Tip tip = (BN_Tip) o;
                        handleTip(tip);
                    }

                    protected void handleTip(BN_Tip tip) {
                        dialog = DialogHelper.getInstance(getActivity())
                                .showStyledDialog(null, null, tip.getTip(),
                                        null, getResources().getString(R.string.sure),
                                        null, null, new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                        dialog.show();
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception
                                .getErrorDesc());
                    }
                }, false, null);
            }
        });

        customOrderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // When logged in, opens the expert's custom-order H5 page with masterId appended
                // to the path. Otherwise the user is sent to login.
                getUserInfo();
                if (ISLOGIN) {
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants
                                    .H5_BASE_URL + "sign/#/god/godCustom/" +
                                    masterId,
                            getResources().getString(R.string
                                    .order_my_custom_home), 2023, true);
                } else {
                    toLogin();
                }
            }
        });
        //关注按钮
        followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getUserInfo();
                if (ISLOGIN) {
                    // The follow state comes from the loaded plan. If the plan, or its detail
                    // object, has not arrived yet, a tap does nothing.
                    final BN_MasterDetailBody detail = masterPlan != null ? masterPlan.getDi() : null;
                    if (detail != null) {
                        if (detail.isFollowed()) {
                            // An expert who is already followed needs a confirmation. Cancel only
                            // closes the dialog, while confirm sends the unfollow request and
                            // closes the dialog at once, without waiting for the response.
                            dialog = DialogHelper.getInstance(getActivity())
                                    .showStyledDialog(null, null, getResources()
                                                    .getString(R.string.sure_to_unfollow),
                                            getResources().getString(R.string.cancel),
                                            getResources().getString(R.string.sure), null, new View.OnClickListener
                                                    () {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            }, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    HmRequestApi.unfollowMaster(getActivity(), new HM_UID(detail.getUid()),
                                                            new HttpSubscriber(getActivity(), true) {
                                                                @Override
                                                                protected void _onNext(Object o) {
                                                                    BN_BaseObj result =
                                                                            (BN_BaseObj) o;
                                                                    handleUnfollowResult
                                                                            (result);
                                                                }

                                                                protected void handleUnfollowResult(BN_BaseObj result) {
                                                                    // The local flag is set to false before the check
                                                                    // below, so the check picks gz2bt, the same image
                                                                    // handlePlan shows for an expert who is not
                                                                    // followed.
                                                                    detail.setFollowed(false);
                                                                    if (detail.isFollowed()) {
                                                                        followIcon.setImageResource(R.drawable
                                                                                .gz1bt);
                                                                    } else {
                                                                        followIcon.setImageResource(R.drawable
                                                                                .gz2bt);
                                                                    }
                                                                    ToastUtil.showToast(getActivity(), result
                                                                            .getMsg());
                                                                }

                                                                @Override
                                                                protected void _onError(BN_Exception bn_exception) {
                                                                    ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception
                                                                            .getErrorDesc());
                                                                }
                                                            }, false, mLifeCycleEvents);
                                                    dialog.dismiss();
                                                }
                                            });
                            dialog.show();
                        } else {
                            //调用关注接口
                            HmRequestApi.followMaster(getActivity(), new HM_UID(detail.getUid()),
                                    new HttpSubscriber(getActivity(), true) {
                                        @Override
                                        protected void _onNext(Object o) {
                                            BN_FollowResult followResult =
                                                    (BN_FollowResult) o;
                                            handleFollowResult(followResult);
                                        }

                                        protected void handleFollowResult
                                                (BN_FollowResult followResult) {
                                            // Marks the expert as followed locally, so the check
                                            // below picks gz1bt, the image handlePlan uses for a
                                            // followed expert.
                                            detail.setFollowed(true);
                                            ToastUtil.showToast(getActivity(), followResult
                                                    .getMsg());
                                            if (detail.isFollowed()) {
                                                followIcon.setImageResource(R.drawable
                                                        .gz1bt);
                                            } else {
                                                followIcon.setImageResource(R.drawable
                                                        .gz2bt);
                                            }
                                            // A positive red value from the follow response opens
                                            // a dialog carrying that amount. For example, 5.0
                                            // shows the dialog and 0.0 shows nothing.
                                            if (followResult.getRed() > 0.0) {
                                                FG_Master_Hit_Dialog hitDialog = new FG_Master_Hit_Dialog();
                                                Bundle bundle =
                                                        FG_Master_Hit_Dialog
                                                        .createArguments(followResult.getRed());
                                                hitDialog.setArguments(bundle);
                                                hitDialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                                            }
                                        }

                                        @Override
                                        protected void _onError(BN_Exception bn_exception) {
                                            ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception
                                                    .getErrorDesc());
                                        }
                                    }, false, mLifeCycleEvents);
                        }
                    }
                } else {
                    toLogin();
                }
            }

        });
        tipsInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains the fee rate with fixed text in a single-button dialog.
                dialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null, null, getResources()
                                .getString(R.string.tips_rate_info_dialog),
                                null, getResources().getString(R.string.sure),
                                null, null, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                dialog.show();
            }
        });

        // The header is added only after all of its listeners are wired, and it sits above the
        // comment rows.
        recyclerview.addHeaderView(v);
    }

    /**
     * ButterKnife routes taps on the four bound bottom and overlay views here, and the switch
     * tells them apart by view id.
     */
    @OnClick({R.id.tv_quick_follow, R.id.ll_transport_view, R.id.rl_remark, R.id.rl_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_comment:
                // Each branch below calls getUserInfo() and then reads ISLOGIN. A user who is not
                // logged in goes to toLogin(), and nothing else happens for that tap.
                getUserInfo();
                if (ISLOGIN) {
                    if (masterPlan != null) {
                        // Opens the reply dialog for the loaded plan's id. Before the plan has
                        // loaded, the tap does nothing.
                        FG_Replay_Dialog fg_replay_dialog = new FG_Replay_Dialog();
                        Bundle bundle = FG_Replay_Dialog.createArguments(masterPlan.getPlanId());
                        fg_replay_dialog.setArguments(bundle);
                        fg_replay_dialog.show(getChildFragmentManager(), "FG_Replay_Dialog");
                    }
                } else {
                    toLogin();
                }
                break;
            //点赞
            case R.id.rl_remark:
                getUserInfo();
                if (ISLOGIN) {
                    if (masterPlan != null) {
                        // A plan can be liked only once from here. If it is already liked, the
                        // user gets a toast and no request is sent.
                        if (!masterPlan.isLiked()) {
                            HmRequestApi.sendLike(
                                    getActivity(),
                                    new HM_OrderComment(masterPlan.getPlanId(),
                                            3), new HttpSubscriber(getActivity
                                            (), true) {
                                        @Override
                                        protected void _onNext(Object o) {
                                            // On success the plan's like state and count are
                                            // updated locally and the icon and label are redrawn.
                                            // For example, 4 likes become 5 and the label shows
                                            // report_count with 5.
                                            masterPlan.setLiked(true);
                                            masterPlan.setLikes(masterPlan
                                                    .getLikes() + 1);
                                            if (masterPlan.isLiked()) {
                                                iv_remark.setImageResource(R.drawable
                                                        .order_liked);
                                            } else {
                                                iv_remark.setImageResource(R.drawable
                                                        .order_like);
                                            }
                                            if
                                                    (masterPlan.getLikes() == 0) {
                                                tv_remark.setText(getResources()
                                                        .getString(R
                                                                .string.like));
                                            } else {
                                                tv_remark
                                                        .setText(getResources()
                                                                .getString(R
                                                                                .string.report_count,
                                                                        masterPlan
                                                                                .getLikes()));
                                            }
                                            ToastUtil.showToast(getActivity(),
                                                    getResources().getString(R.string.liked_success));
                                        }

                                        @Override
                                        protected void _onError(BN_Exception bn_exception) {
                                            ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                                        }
                                    }, false, mLifeCycleEvents);
                        } else {
                            ToastUtil.showToast(getActivity(), getResources().getString(R
                                    .string.you_had_liked));
                        }
                    }

                } else {
                    toLogin();
                }
                break;
            //隐藏透明view
            case R.id.ll_transport_view:
                // Stores false under SHOW_MASTER_FOLLOW and hides the overlay at once.
                appSharedPreferences.put("SHOW_MASTER_FOLLOW", false);
                ll_transport_view.setVisibility(View.GONE);
                break;
            //一键跟随本次订单
            case R.id.tv_quick_follow:
                getUserInfo();
                if (ISLOGIN) {
                    if (masterPlan != null) {
                        //查看自己的身份信息
                        HmRequestApi.checkIsSelf(getActivity(), masterId, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.cannot_follow_self));
                            }

                            @Override
                            protected void _onError(BN_Exception bn_exception) {
                                //说明不是自己
                                try {
                                    // The response arrives asynchronously, so the activity may
                                    // already be gone. The keyboard dialog opens only while it is
                                    // still available. It receives the plan's limit bet amount,
                                    // taskKey and "10", and any exception raised while opening it,
                                    // such as from a plan with no bet data, is printed and no
                                    // dialog opens.
                                    if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                                        Bundle bundle = FG_Lottery_KeyBoard_Dialog.newLimitBetArguments(masterPlan.getBet().getLimitBetAmount(), taskKey, "10");
                                        FG_Lottery_KeyBoard_Dialog keyBoardDialog = new FG_Lottery_KeyBoard_Dialog();
                                        keyBoardDialog.setArguments(bundle);
                                        keyBoardDialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
        }
    }

    //一键跟随本次订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic et) {
        // Only events carrying this screen's taskKey are handled, so keyboards opened by other
        // screens are ignored.
        if (et.taskId == taskKey) {
            String beiCount = et.beiCount;
            HM_Bet_H5 betH5 = new HM_Bet_H5();
            // An empty count defaults to "1". The amount is times multiplied by the plan's limit
            // bet amount, so "3" with a limit of 2 gives an amount of 6.
            if (TextUtils.isEmpty(beiCount)) {
                beiCount = "1";
            }
            int times = Integer.parseInt(beiCount);
            betH5.setTimes(times);
            betH5.setAmount(times * masterPlan.getBet().getLimitBetAmount());
            // The bet is wrapped with the expert's uid and the plan id, serialized to JSON with
            // Gson and passed to the H5 pay page.
            HM_PlanBet_H5 planBet = new HM_PlanBet_H5(masterPlan.getDi().getUid(), masterPlan.getPlanId(), betH5);
            Gson gson = new Gson();
            String planBetJson = gson.toJson(planBet);
            H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_BASE_URL + AppConstants.NEW_GOD_PAY_URL, getResources().getString(R.string.master_order_pay), 2006, true, planBetJson);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic et) {
        // After a login or a registration completes, the whole screen reloads from page 1, which
        // also picks up the user's like and follow state.
        if (et.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE || et
                .taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            onRefresh();
        }
    }

    //评论的点赞，举报，删除，发送成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderCommentSpecialLogic et) {
        // Dispatches on the event's taskId. target is what gets sent to the server, and position
        // is an index into the adapter's comment list.
        if (et.taskId == ET_OrderCommentSpecialLogic.TASKID_COMMENT_LIKED) {
            final int position = et.position;
            final int target = et.target;
            getUserInfo();
            if (ISLOGIN) {
                HmRequestApi.sendLike(getActivity(), new HM_OrderComment(target, 4),
                        new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                // The loop changes a comment only when position lies within the
                                // list. An out-of-range position leaves the data unchanged,
                                // although notifyItemChanged is still called with it.
                                List<BN_PlanComment> datas = commentAdapter.getComments();
                                for (int i = 0; i < datas.size(); i++) {
                                    if (i == position) {
                                        datas.get(i).setLiked(true);
                                        datas.get(i).setLikes(datas.get(i).getLikes() + 1);
                                        break;
                                    }
                                }
                                commentAdapter.notifyItemChanged(position);
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.liked_success));
                            }

                            @Override
                            protected void _onError(BN_Exception bn_exception) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
            } else {
                toLogin();
            }
        } else if (et.taskId == ET_OrderCommentSpecialLogic.TASKID_COMMENT_REPORT) {//举报
            getUserInfo();
            if (ISLOGIN) {
                int target = et.target;
                // Opens the report dialog for the comment given by target.
                FG_Master_Order_Report_Dialog order_report_dialog = new FG_Master_Order_Report_Dialog();
                Bundle bundle = FG_Master_Order_Report_Dialog.createArguments(target, 4);
                order_report_dialog.setArguments(bundle);
                order_report_dialog.show(getChildFragmentManager(), "FG_Master_Order_Report_Dialog");
            } else {
                toLogin();
            }
        } else if (et.taskId == ET_OrderCommentSpecialLogic.TASKID_COMMENT_DELETE) {//删除
            getUserInfo();
            if (ISLOGIN) {
                final int target = et.target;
                final int position = et.position;
                // Confirmation before deleting. Confirm starts the delete request and dismisses
                // the dialog right away. The list and the count change only when the request
                // succeeds.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources()
                                .getString(R.string.sure_to_delete_1),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.sure), null, new View.OnClickListener
                                () {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HmRequestApi.deletePlanComment(getActivity(), new HM_id(target),
                                        new HttpSubscriber(getActivity(), true) {
                                            @Override
                                            protected void _onNext(Object o) {
                                                BN_BaseObj baseObj = (BN_BaseObj) o;
                                                handleDeleteResult(baseObj);
                                            }

                                            protected void handleDeleteResult(BN_BaseObj baseObj) {
                                                List<BN_PlanComment> datas = commentAdapter.getComments();
                                                // The comment is removed only if position is within
                                                // the list. The whole adapter is then redrawn,
                                                // because every later row's position shifts down by
                                                // one.
                                                for (int i = 0; i < datas.size(); i++) {
                                                    if (i == position) {
                                                        datas.remove(position);
                                                        break;
                                                    }
                                                }
                                                commentAdapter.notifyDataSetChanged();
                                                // The plan's comment total drops by one. For example,
                                                // 1 comment gives 0, which falls back to the plain
                                                // comment label.
                                                int comments = masterPlan.getComments() - 1;
                                                masterPlan.setComments(comments);
                                                if (comments <= 0) {
                                                    tv_comment_count.setText(getResources().getString(R.string
                                                            .comment));
                                                } else {
                                                    tv_comment_count.setText(getResources().getString(R.string
                                                            .comment_count, comments));
                                                }
                                                ToastUtil.showToast(getActivity(), getResources().getString(R.string
                                                        .delete_success));
                                            }

                                            @Override
                                            protected void _onError(BN_Exception bn_exception) {
                                                ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception
                                                        .getErrorDesc());
                                            }
                                        }, false, mLifeCycleEvents);
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            } else {
                toLogin();
            }
        } else if (et.taskId == ET_OrderCommentSpecialLogic.TASKID_COMMENT_SEND) {//发送成功，刷新列表
            // A sent comment reloads the plan and restarts the comments from page 1, so the new
            // comment and its updated count appear.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the next comment response replace the list instead of
        // appending. The footer is hidden at once, and loadComments sets its final status when the
        // response arrives.
        page = 1;
        loadAll();
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // More comments are fetched only when the footer allows it and the adapter already holds
        // items. The footer shows LOADING while the current page is requested.
        if (footerView.canLoadMore() && commentAdapter.getItemCount() > 0) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadComments();
        }
    }

    /**
     * Both requests start without waiting for each other. Their responses may arrive in either
     * order, and each updates only its own views.
     */
    private void loadAll() {
        loadPlanDetail();
        loadComments();
    }

    /**
     * Requests the comment page held in page. The response handler decides between replacing and
     * appending, and between showing the end marker and hiding the footer.
     */
    private void loadComments() {
        HmRequestApi.getPlanComments(getActivity(), page, pageSize, (long) planId, new
                HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        BN_PlanCommentBody bn_commentBody = (BN_PlanCommentBody) o;
                        handleCommentBody(bn_commentBody);
                    }


                    protected void handleCommentBody(BN_PlanCommentBody bn_commentBody) {
                        List<BN_PlanComment> list = bn_commentBody.getValue();
                        // Page 1 replaces the list and scrolls to the top, and later pages are
                        // appended. A null list leaves the adapter unchanged, but page still
                        // advances.
                        if (page == 1) {
                            if (list != null) {
                                commentAdapter.replaceComments(list);
                                recyclerview.scrollToPosition(0);
                            }
                        } else {
                            if (list != null) {
                                commentAdapter.appendComments(list);
                            }
                        }
                        recyclerview.setRefreshing(false);
                        // Example: page 1 returns 20 items, so page becomes 2 and the footer is
                        // hidden because more may follow. If page 2 then returns 7, the footer
                        // shows THE_END. If the adapter is still empty, the footer stays hidden
                        // and the "no comment" text shows instead.
                        page++;
                        if ((list == null || list.size() < pageSize) && commentAdapter.getComments().size() != 0) {
                            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        List<BN_PlanComment> datas = commentAdapter.getComments();
                        if (datas != null && datas.size() > 0) {
                            noCommentDataText.setVisibility(View.GONE);
                        } else {
                            noCommentDataText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        // On failure the footer is hidden, the refresh spinner stops and the error
                        // is toasted. page is not advanced, so the next attempt requests the same
                        // page.
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        recyclerview.setRefreshing(false);
                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
    }

    private void loadPlanDetail() {
        // Fetches the plan and fills the whole header and the bottom bar from it. The boolean
        // passed to HttpSubscriber is true here, as in the follow and like requests, while the
        // comment request passes none.
        HmRequestApi.getMasterPlan(getActivity(), planId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                BN_MasterPlan plan = (BN_MasterPlan) o;
                handlePlan(plan);
            }

            protected void handlePlan(BN_MasterPlan plan) {
                // An index of 0 hides the rating row. Any other index is halved into stars, so 7
                // shows 3.5.
                int index = plan.getIndex();
                if (index == 0) {
                    ratingLayout.setVisibility(View.GONE);
                } else {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingBar.setStar((float) (index / 2.0));
                }
                // From this point the click handlers and event callbacks see the new plan.
                masterPlan = plan;
                //获取专家详情信息&&专家图像&&胜率
                BN_MasterDetailBody detail = plan.getDi();
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), detail.getAvatar
                        (), godIcon, R.drawable.img_head);//设置专家头像
                godName.setText(detail.getNick());//专家昵称
                // The colored span runs from index 3 to the end of the formatted string, which
                // assumes the format puts a three-character label before the value. For a
                // ten-character string, characters 3 to 9 are colored.
                String hitRate = getResources().getString(R.string
                        .hit_rate, detail.getHitRate());
                SpannableStringBuilder builder = new SpannableStringBuilder
                        (hitRate);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources()
                        .getColor(R.color.color_06));
                builder.setSpan(redSpan, 3, hitRate.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                hitStatus.setText(builder);//命中率
                String rate = getResources().getString(R.string
                        .win_rate_rank, detail.getProfitRate());
                SpannableStringBuilder builder2 = new SpannableStringBuilder
                        (rate);
                ForegroundColorSpan redSpan2 = new ForegroundColorSpan(getResources()
                        .getColor(R.color.color_06));
                builder2.setSpan(redSpan2, 3, rate.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                winStatus.setText(builder2);//胜率

                // The recommend badge is hidden for 0 and otherwise shows the count, so 6 shows
                // "6".
                if (plan.getDi().getRecommend() == 0) {
                    godSendCount.setVisibility(View.GONE);
                } else {
                    godSendCount.setVisibility(View.VISIBLE);
                    godSendCount.setText(String.valueOf(plan.getDi().getRecommend()));
                }
                //如果是直播达人，显示直播图标
                if (!TextUtils.isEmpty(plan.getDi().getBizCode())) {
                    liveIcon.setVisibility(View.VISIBLE);
                } else {
                    liveIcon.setVisibility(View.GONE);
                }

                if (plan.isFree()) {
                    orderFreeIcon.setVisibility(View.VISIBLE);
                } else {
                    orderFreeIcon.setVisibility(View.GONE);
                }

                // On the user's own plan the follow and custom-order controls are hidden. On
                // anyone else's plan the follow icon reflects the current follow state.
                if (detail.isSelf()) {
                    followCustomLayout.setVisibility(View.GONE);
                    followIcon.setVisibility(View.GONE);
                    customOrderText.setVisibility(View.GONE);
                } else {
                    followCustomLayout.setVisibility(View.VISIBLE);
                    followIcon.setVisibility(View.VISIBLE);
                    customOrderText.setVisibility(View.VISIBLE);
                    if (detail.isFollowed()) {
                        followIcon.setImageResource(R.drawable.gz1bt);
                    } else {
                        followIcon.setImageResource(R.drawable.gz2bt);
                    }
                }

                // The price is written only when bet data exists; otherwise the text view keeps
                // whatever it showed before.
                if (plan.getBet() != null) {
                    orderPriceText.setText(getResources().getString(R.string.yuan_hint, String
                            .valueOf
                                    (plan.getBet().getDiBetAmount())));
                }
                GradientDrawable shape = DrawableUtil.createShapeDrawable(getActivity(),
                        DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.color_12),
                        1.0f, 0.0f);
                // getState() must not be null, since equals is called on it here and in the checks
                // below. The result column is hidden only while the plan is in the "begin" state.
                if (!plan.getState().equals("begin")) {
                    resultText.setVisibility(View.VISIBLE);
                } else {
                    resultText.setVisibility(View.GONE);
                }
                gameDetailLayout.setBackgroundDrawable(shape);
                gameContentLayout.setBackgroundColor(getResources().getColor(R
                        .color.color_12));
                //不是自己，比赛方案为1.未开始,2.对用户隐藏方案
                if (plan.getRecommendType() == 3 && plan.getState()
                        .equals("begin") && !ENCRYPT_USER_ID.equals(plan.
                        getDi().getUid() + "")) {
                    // The expert's uid is turned into a String and compared as text with
                    // ENCRYPT_USER_ID. The match list, type line and live links are hidden only
                    // when all three conditions hold.
                    schemeTypePrivateLayout.setVisibility(View.VISIBLE);
                    gameDetailList.setVisibility(View.GONE);
                    typeLine.setVisibility(View.GONE);
                    masterTypeText.setVisibility(View.GONE);
                    lookLiveText.setVisibility(View.GONE);
                    liveFootballLayout.setVisibility(View.GONE);
                } else {
                    schemeTypePrivateLayout.setVisibility(View.GONE);
                    gameDetailList.setVisibility(View.VISIBLE);
                    typeLine.setVisibility(View.VISIBLE);
                    masterTypeText.setVisibility(View.VISIBLE);
                    // An imState of 0 shows the score-detail link. Any other value shows the live
                    // football entry instead.
                    if (plan.getImState() == 0) {
                        lookLiveText.setVisibility(View.VISIBLE);
                        liveFootballLayout.setVisibility(View.GONE);
                    } else {
                        lookLiveText.setVisibility(View.GONE);
                        liveFootballLayout.setVisibility(View.VISIBLE);
                    }

                }
                // getMatches() must not be null, because the for-each loop iterates over it. Every
                // match is stamped with the plan's state before the list goes to the adapter.
                List<BN_Master_MatchInfo> matches = plan.getMatches();
                for (BN_Master_MatchInfo match : matches) {
                    match.setStatus(plan.getState());
                }
                matchAdapter.setDatas(matches);
                masterTypeText.setText(getResources().getString(R.string.master_type_content, plan.getParlay()));
                if (plan.getBet() != null) {
                    // The deadline text is written only when bet data exists.
                    endTimeText.setText(getResources().getString(R.string.stop_follow_order, plan.getBet().getDeadline()));
                }
                // An empty reason hides the reason row, but the text is still set either way.
                if (TextUtils.isEmpty(plan.getReason())) {
                    reasonLayout.setVisibility(View.GONE);
                } else {
                    reasonLayout.setVisibility(View.VISIBLE);
                }
                tvReason.setText(plan.getReason());

                // Plans that are "begin", "end" or "lost" show only the follow count and total
                // amount. Any other state also shows winnings and, if present, the fee. Without
                // bet data the text is left as it was.
                if (plan.getBet() != null && (plan.getState().equals("begin") || plan.getState
                        ().equals("end") || plan.getState().equals("lost"))) {
                    // The count span starts at index 2 and the amount span ends one character
                    // before the end. For example, a count of 12 colors [2,4), and a 30-character
                    // text with amount "500" colors [26,29).
                    String orderDesc = getResources().getString(R.string
                            .follow_orders_info_desc, "" + plan.getBet().getFollowedCounts
                            (), "" + plan.getBet
                            ().getTotalFollowedBetAmount());
                    SpannableStringBuilder builder3 = new SpannableStringBuilder
                            (orderDesc);
                    builder3.setSpan(new ForegroundColorSpan(getResources()
                                    .getColor(R.color.color_06)), 2, 2 + String.valueOf
                                    (plan.
                                            getBet().getFollowedCounts()).length(),
                            Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                    builder3.setSpan(new ForegroundColorSpan(getResources()
                                    .getColor(R.color.color_06)), orderDesc.length() - 1 -
                                    String.valueOf(plan.getBet().getTotalFollowedBetAmount())
                                            .length(),
                            orderDesc.length() - 1,
                            Spannable
                                    .SPAN_INCLUSIVE_EXCLUSIVE);
                    tvFollowOrderDesc.setText(builder3);
                } else if (plan.getBet() != null) {
                    String totalBet = PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false);
                    String totalWon = PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetWonAmount(), false);
                    String followCount = PriceFormatter.formatAmount((double) plan.getBet().getFollowedCounts(), false);
                    String orderDesc;
                    if (plan.getBet().getTotalFee() == 0) {
                        orderDesc = getResources().getString(R.string.follow_orders_info_desc_3, followCount, totalBet, totalWon);
                    } else {
                        String feeStr = PriceFormatter.formatAmount(plan.getBet().getTotalFee(), false);
                        orderDesc = getResources().getString(R.string.follow_orders_info_desc_2, followCount, totalBet, totalWon, feeStr);
                    }
                    SpannableStringBuilder builder3 = new SpannableStringBuilder(orderDesc);
                    // The offsets assume two characters before the count and four between each
                    // pair of values in the format string. With "12", "300" and "450", the spans
                    // are [2,4), [8,11) and [15,18).
                    builder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, 2 + followCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2 + followCount.length() + 4, 2 + followCount.length() + 4 + totalBet.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2 + followCount.length() + 4 + totalBet.length() + 4, 2 + followCount.length() + 4 + totalBet.length() + 4 + totalWon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    // The fee is the last value in the text and ends one character before its end,
                    // so its span is measured back from the end, as in the first branch.
                    if (plan.getBet().getTotalFee() != 0.0) {
                        builder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), orderDesc.length() - 1 - PriceFormatter.formatAmount(plan.getBet().getTotalFee(), false)
                                .length(), orderDesc.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvFollowOrderDesc.setText(builder3);
                }

                // Quick follow is enabled and colored only while the plan is in the "begin" state.
                // In every other state it is disabled and shows the stop-follow text.
                if (plan.getState().equals("begin")) {
                    tvQuickFollow.setBackgroundColor(getResources().getColor(R.color.color_06));
                    tvQuickFollow.setTextColor(getResources().getColor(R.color.color_05));
                    tvQuickFollow.setText(getResources().getString(R.string.quick_follow_order));
                    tvQuickFollow.setEnabled(true);
                } else {
                    tvQuickFollow.setBackgroundColor(getResources().getColor(R.color.color_12));
                    tvQuickFollow.setTextColor(getResources().getColor(R.color.color_03));
                    tvQuickFollow.setEnabled(false);
                    tvQuickFollow.setText(getResources().getString(R.string.order_stop_follow_3));
                }

                // Only "won" and "lost" show the status stamp. "won" also shows the profit rate,
                // rotated by -30, while "lost" shows the second icon and hides the rate.
                if (plan.getState().equals("won") || plan.getState().equals
                        ("lost")) {
                    orderStatusLayout.setVisibility(View.VISIBLE);
                    if (plan.getState().equals("won")) {
                        winRate.setText(plan.getProfitRate());
                        winRate.setmDegrees(-30);
                        winRate.setVisibility(View.VISIBLE);
                        orderStatusIcon.setImageResource(R.drawable.bq1);

                    } else {
                        winRate.setVisibility(View.GONE);
                        orderStatusIcon.setImageResource(R.drawable.bq2);
                        winRate.setVisibility(View.GONE);
                    }
                } else {
                    orderStatusLayout.setVisibility(View.GONE);
                }
                // The fee is multiplied by 100 before formatting, and "%" is appended after the
                // format string. For example, 0.05 becomes 5.0, and a plan with no bet data uses
                // 0.0.
                String feeStr = PriceFormatter.formatPrice(plan.getBet() == null ? 0.0 : plan.getBet().getFee() * 100.0);
                tipsRateText.setText(getResources().getString(R.string.fee_rate, feeStr) + "%");
                // A zero or missing fee hides both the rate and its info icon.
                if (plan.getBet() == null || plan.getBet().getFee() == 0.0) {
                    tipsRateText.setVisibility(View.GONE);
                    tipsInfoIcon.setVisibility(View.GONE);
                } else {
                    tipsRateText.setVisibility(View.VISIBLE);
                    tipsInfoIcon.setVisibility(View.VISIBLE);
                }
                // The red packet check runs only for other experts. On the user's own plan, this
                // load leaves hbIcon's visibility untouched.
                if (!plan.getDi().isSelf()) {
                    //调接口判断是不是红包专家
                    HmRequestApi.getMasterRedpacket(getActivity(), (long) masterId, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_Redpacket redpacket = (BN_Redpacket) o;
                            handleRedpacket(redpacket);
                        }

                        // Any successful response shows the red packet icon, whatever the packet
                        // contains.
                        protected void handleRedpacket(BN_Redpacket redpacket) {
                            //如果是红包专家，则显示红包
                            hbIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void _onError(BN_Exception bn_exception) {
                            //隐藏红包
                            if (hbIcon != null) {
                                hbIcon.setVisibility(View.GONE);
                            }
                        }

                    }, false, mLifeCycleEvents);
                }
                // Like icon and counts follow the loaded plan. Zero or fewer comments, or zero
                // likes, fall back to the plain labels; for example, 3 likes show report_count
                // with 3.
                if (plan.isLiked()) {
                    iv_remark.setImageResource(R.drawable.order_liked);
                } else {
                    iv_remark.setImageResource(R.drawable.order_like);
                }
                if (plan.getComments() <= 0) {
                    tv_comment_count.setText(getResources().getString(R
                            .string.comment));
                } else {
                    tv_comment_count.setText(getResources().getString(R
                            .string.comment_count, plan.getComments()));
                }
                if (plan.getLikes() == 0) {
                    tv_remark.setText(getResources().getString(R.string.like));
                } else {
                    tv_remark.setText(getResources().getString(R.string
                            .report_count, plan.getLikes()));
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                // A failed load only shows a toast. The header keeps its earlier content and
                // masterPlan is not changed.
                ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the plan detail, which updates the header, counts and like state.
        // The comment pages and the page counter are left as they are.
        loadPlanDetail();
    }

}
