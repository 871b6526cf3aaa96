/*
 * Shows one expert betting plan in detail: its author, matches, follow statistics, result badge,
 * likes and a paged list of comments. It also lets the user follow the author, buy into the plan,
 * like, comment, share and open a red packet. initViews reads masterId and planId from the
 * arguments and wires the adapters and pull layouts. onCreateView then loads the first comment
 * page, and onResume reloads the plan each time. The loaded plan is kept in masterPlan, which
 * click and event handlers read and patch locally after their requests succeed. Event-bus handlers
 * react to the bet keyboard, login completion and comment-row actions, and the keyboard result is
 * matched by the random taskId.
 */
package com.brilano.dongchidi.activity.god;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ActivityStateUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.MatchInfoAdapter;
import com.brilano.dongchidi.activity.god.comment.OrderCommentAdapter;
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
import com.brilano.dongchidi.bean.god.hm.HM_Bet_H5;
import com.brilano.dongchidi.bean.god.hm.HM_PlanBet_H5;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LeanTextView;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.hedgehog.ratingbar.RatingBar;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements XScrollViewListener so the scroll view calls onRefresh and onLoadMore below.
 * onLoadMore drives comment paging, and onRefresh restarts both the plan and the comment loads.
 */
public class FG_MasterOrderDetail_Old extends FG_SugarbeanBase implements XScrollView.XScrollViewListener{
    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout mHeadViewRelativeLayout;//自定义标题栏
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    /**
     * Shown by the plan load only while the SHOW_MASTER_FOLLOW preference is still true. Tapping
     * it stores false and hides it, so later plan loads leave it at its layout default.
     */
    @BindView(R.id.ll_transport_view)
    LinearLayout ll_transport_view;
    @BindView(R.id.ll_masterdetail)
    LinearLayout ll_masterdetail;
    @BindView(R.id.iv_god_icon)
    ImageView ivGodIcon; //方案所属大神的头像
    @BindView(R.id.tv_god_name)
    TextView tvGodName; //方案所属大神的昵称
    @BindView(R.id.tv_god_send_count)
    TextView tvGodSendCount; //方案所属大神的推荐个数
    @BindView(R.id.iv_official)
    ImageView ivOfficial; //官方认证标识
    @BindView(R.id.iv_free)
    ImageView ivFree; //免费标识

    @BindView(R.id.tv_hit_status)
    TextView tvHitStatus; //方案大神命中率
    @BindView(R.id.tv_win_status)
    TextView tvWinStatus; //方案大神盈利
    @BindView(R.id.tv_follow)
    TextView tvFollow; //关注和取消关注
    @BindView(R.id.tv_custom_order)
    TextView tv_custom_order; //定制方案
    @BindView(R.id.ll_follow_custom)
    LinearLayout ll_follow_custom;

    @BindView(R.id.ll_reason)
    LinearLayout ll_reason; //理由控制界面
    @BindView(R.id.tv_reason)
    TextView tvReason; //方案推荐理由
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice; //跟单金额
    @BindView(R.id.tv_follow_order_desc)
    TextView tvFollowOrderDesc;     //方案对某个跟单的描述
    /**
     * Filled by matchAdapter from the plan's match list. It is hidden and replaced by
     * ll_scheme_type_private when the private-plan rule in the plan load applies.
     */
    @BindView(R.id.lv_game_detail)
    MyListView lvGameDetail; //对阵详情
    /**
     * Enabled and coloured as an action only while the plan state is "begin". In every other state
     * it is greyed, disabled and relabelled.
     */
    @BindView(R.id.tv_quick_follow)
    TextView tvQuickFollow; //迅速跟单
    @BindView(R.id.ll_game_detail)
    LinearLayout llGameDetail;
    @BindView(R.id.tv_tips_rate)
    TextView tvTipsRate; //表明佣金
    @BindView(R.id.iv_tips_info)
    ImageView ivTipsInfo;  //佣金文件解释的图标
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;     //截至跟单时间

    /**
     * Made visible only when the red-packet request for masterId succeeds and the plan author is
     * not the current user. It is hidden when that request fails.
     */
    @BindView(R.id.iv_hb)
    ImageView iv_hb;                //抢红包

    @BindView(R.id.fl_order_status)
    FrameLayout fl_order_status;

    /**
     * Shows the plan's profit rate tilted by -30 degrees. It is used only for plans in the "won"
     * state and hidden for "lost".
     */
    @BindView(R.id.tv_win_rate)
    LeanTextView tv_win_rate;           //赢钱率
    @BindView(R.id.iv_order_status)
    ImageView iv_order_status;          //订单状态

    /**
     * Shown in place of the match list when the plan is the private type, has not started, and the
     * viewer is not its author.
     */
    @BindView(R.id.ll_scheme_type_private)
    LinearLayout ll_scheme_type_private;    //方案私密

    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;       //比赛内容
    @BindView(R.id.tv_game_no)
    TextView tvGameNo;                      //编号阵容列表
    @BindView(R.id.tv_game_team_name)
    TextView tvGameTeamName;                //球队、玩法列表
    @BindView(R.id.tv_buy_bet)
    TextView tvBuyBet;  //购买内容
    /**
     * Result column header. It is visible for every plan state except "begin".
     */
    @BindView(R.id.tv_result)
    TextView tv_result;                     //结果

    @BindView(R.id.tv_master_type)
    TextView tvMasterType;  //方案的类型
    @BindView(R.id.type_line)
    View type_line;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;       //评论

    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;  //评论数

    @BindView(R.id.iv_remark)
    ImageView iv_remark;                 //点赞

    /**
     * Star count is half the plan's index value. The whole ll_rating row is hidden when the index
     * is 0.
     */
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.ll_rating)
    LinearLayout ll_rating;

    @BindView(R.id.tv_remark)
    TextView tv_remark;                 //点赞数

    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;       //评论

    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;       //点赞

    @BindView(R.id.tv_stop_follow_order)
    TextView tv_stop_follow_order;

    @BindView(R.id.lv_comment)
    MyListView lv_comment;

    @BindView(R.id.tv_no_comment_data)
    TextView tv_no_comment_data;

    @BindView(R.id.tv_look_live)
    TextView tv_look_live; //看实况

    /**
     * Shared by the unfollow, fee info, free info and comment-delete dialogs. Each dialog's button
     * listeners dismiss through this field rather than through a local reference.
     */
    CustomDialog dialog;


    int selectedIndex;

    /**
     * Owns the comment rows. Its getTs() list is replaced on page 1, appended to on later pages,
     * and edited in place when a comment is liked or deleted.
     */
    protected OrderCommentAdapter commentAdapter;


    /**
     * Assigned on each successful plan load and null until the first one returns. The follow,
     * quick-follow, comment and like click paths check it before use for this reason.
     */
    protected BN_MasterPlan masterPlan;
    protected MatchInfoAdapter matchAdapter; //球队对阵内容列表

    /**
     * Read from the arguments in initViews. It stays 0 if the fragment was created without
     * arguments.
     */
    protected int masterId;

    protected int planId;    //方案ID
    /**
     * Next comment page to request. Every successful response increments it, even an empty one,
     * and onRefresh resets it to 1. Page 1 replaces the list; later pages append to it.
     */
    protected int commentPage = 1;      //默认从第一页开始请求
    /**
     * A page with fewer rows than this marks the end. With 20, a page of 13 rows sets
     * no-more-data, while a full page of 20 lets load-more fetch the next page.
     */
    protected int commentPageSize = 20; //默认每页请求20个数据
    /**
     * Random value per fragment instance. It is passed to the bet keyboard dialog and compared in
     * the ET_LotteryBetSpecialLogic handler, so only keyboard results started from this screen
     * lead to payment.
     */
    protected int taskId = UUID.randomUUID().hashCode();

    /**
     * Builds the arguments this fragment expects. The keys "masterId" and "planId" must match the
     * ones initViews reads, or both ids stay 0.
     */
    public static Bundle newArguments(int masterId , int planId){
        Bundle bundle = new Bundle();
        bundle.putInt("masterId" , masterId);
        bundle.putInt("planId" , planId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks the base class to use the event bus; the @Subscribe handlers below depend on it to
        // receive keyboard, login and comment events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Binding must come before any field access, because every @BindView field is null until
        // bindView inflates the layout.
        View mView = bindView(R.layout.fg_master_order_detail , container);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.master_order_detail));
        // Both inherited flags must be true to get the app head colour. If either is false, the
        // header falls back to color_06.
        if (verifyTurn && verifyTurnRequestSuccess) {
            mHeadViewRelativeLayout.setBgColor(R.color.app_head_color);
        } else {
            mHeadViewRelativeLayout.setBgColor(R.color.color_06);

        }
        // initViews must run before loadComments. It sets planId, which the comment request sends,
        // and creates commentAdapter, which the response callback writes into.
        initViews();
        loadComments();
        // After half a second the scroll view is forced back to the top. This undoes any scrolling
        // caused by the list views filling in as their data arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may fire after the view is gone, so it checks for a null scroll
                // view first.
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The plan is reloaded on every resume, not just at creation, so returning to this screen
        // shows the current follow, like and comment state.
        loadMasterPlan();
    }

    /**
     * 大神红包
     */
    @Override
    protected void masterHb() {

    }

    /**
     * 加载评论
     */
    private void loadComments() {
        // Requests the page numbered commentPage with commentPageSize rows for planId. It is used
        // both for the first load and for load-more, and the page number alone decides whether the
        // result replaces or appends.
        HmRequestApi.getPlanComments(getActivity()
                , commentPage
                , commentPageSize
                , planId
                , new HttpSubscriber<BN_PlanCommentBody>(getActivity()) {
                    @Override
                    protected void _onNext(BN_PlanCommentBody bn_planCommentBody) {
                        onCommentsLoaded(bn_planCommentBody);
                    }

                    protected void onCommentsLoaded(BN_PlanCommentBody bn_planCommentBody) {
                        //请求订单评论成功
                        List<BN_PlanComment> ts = bn_planCommentBody.getValue();
                        // Page 1 replaces the adapter data, so a refresh starts from a clean list.
                        if (commentPage == 1) {
                            if (ts != null) { //说明初始数据获取有了
                                commentAdapter.setDatas(ts);
                                // The no-more flag is set from the page size: with 20 per page, 20
                                // rows leaves load-more open and 19 closes it.
                                if (ts.size() < commentPageSize) {
                                    scrollView.setNoMoreData(true);
                                } else {
                                    scrollView.setNoMoreData(false);
                                }
                                scrollView.stopLoadMore();
                                mRefreshLayout.setRefreshing(false);
                            } else {
                                // With no list on page 1, setDatas is skipped. Any rows from
                                // before a refresh remain, the spinners stop and paging is closed.
                                scrollView.stopLoadMore();
                                mRefreshLayout.setRefreshing(false);
                                scrollView.setNoMoreData(true);
                            }
                        } else {
                            // Later pages are appended directly into the adapter's own list and
                            // then redrawn.
                            List<BN_PlanComment> commentSets = commentAdapter.getTs();
                            if (ts != null) { //说明初始数据获取有了
                                commentSets.addAll(ts);
                                commentAdapter.notifyDataSetChanged();
                                // On appended pages the flag is only ever set to true here. A full
                                // page keeps whatever value the flag already had.
                                if (ts.size() < commentPageSize) {
                                    scrollView.setNoMoreData(true);
                                }
                                scrollView.stopLoadMore();
                                mRefreshLayout.setRefreshing(false);
                            } else {
                                scrollView.stopLoadMore();
                                mRefreshLayout.setRefreshing(false);
                                scrollView.setNoMoreData(true);
                            }
                        }
                        // Counted after every successful response, including one with no list. The
                        // next load-more therefore asks for the following page number.
                        commentPage++;
                        //判断评论数据显示
                        List<BN_PlanComment> cSets = commentAdapter.getTs();
                        if (cSets != null && cSets.size() > 0) {
                            lv_comment.setVisibility(View.VISIBLE);
                            tv_no_comment_data.setVisibility(View.GONE);
                        } else {
                            lv_comment.setVisibility(View.GONE);
                            tv_no_comment_data.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    protected void _onError(BN_Exception e) {
                        // On failure the spinners stop and the error text is shown. commentPage is
                        // left unchanged, so the next load-more asks for the same page again.
                        scrollView.stopLoadMore();
                        mRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }
                , false
                , mLifeCycleEvents);
    }

    /**
     * 加载方案
     */
    private void loadMasterPlan(){
        // Fetches the plan by planId and redraws every plan-dependent view from it. The red-packet
        // check runs only after this plan request succeeds.
        HmRequestApi.getMasterPlan(getActivity(), planId, new HttpSubscriber<BN_MasterPlan>(getActivity() , true) {
            @Override
            protected void _onNext(BN_MasterPlan masterPlan) {
                onPlanLoaded(masterPlan);
            }

            protected void onPlanLoaded(BN_MasterPlan masterPlan) {
                // The index is shown as half-stars: an index of 7 sets 3.5 stars, and an index of
                // 0 hides the rating row entirely.
                int level = masterPlan.getIndex();
                if(level ==0){
                    ll_rating.setVisibility(View.GONE);
                }else{
                    ll_rating.setVisibility(View.VISIBLE);
                    rating_index.setStar((float) (level/2.0));
                }
                // The overlay is only ever set visible here, never hidden. Once the preference is
                // false, its visibility comes from the layout or from the tap handler.
                if(appSharedPreferences.getBoolean("SHOW_MASTER_FOLLOW" , true)){
                    ll_transport_view.setVisibility(View.VISIBLE);
                }
                // The callback parameter shadows the field, so the field is assigned through the
                // outer-class reference. Later click and event handlers read it from there.
                FG_MasterOrderDetail_Old.this.masterPlan = masterPlan;
                BN_MasterDetailBody bn_masterDetailBody = masterPlan.getDi();
                //设置大神头像
                ImageLoader.getInstance().getLoader().displayImage(getActivity(),bn_masterDetailBody.getAvatar(), ivGodIcon, R.drawable.img_head);
                //大神昵称
                tvGodName.setText(bn_masterDetailBody.getNick());
                //大神命中率情况
                String hitContent = getResources().getString(R.string.hit_rate, bn_masterDetailBody.getHitRate());
                SpannableStringBuilder hitBuilder = new SpannableStringBuilder(hitContent);
                //设置显示的颜色
                hitBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3, hitContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHitStatus.setText(hitBuilder);
                //大神赢利
                String profitContent = getResources().getString(R.string.win_rate_rank, bn_masterDetailBody.getProfitRate());
                SpannableStringBuilder profitBuilder = new SpannableStringBuilder(profitContent);
                //设置显示的颜色
                profitBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3, profitContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvWinStatus.setText(profitBuilder);
                //大神推荐次数
                if(masterPlan.getDi().getRecommend() == 0){
                    tvGodSendCount.setVisibility(View.GONE);
                }else {
                    tvGodSendCount.setVisibility(View.VISIBLE);
                    tvGodSendCount.setText(String.valueOf(masterPlan.getDi().getRecommend()));
                }


                if(bn_masterDetailBody.isCertified()){
                    ivOfficial.setVisibility(View.VISIBLE);
                }else{
                    ivOfficial.setVisibility(View.GONE);
                }

                if(bn_masterDetailBody.isFree()){
                    ivFree.setVisibility(View.VISIBLE);
                }else{
                    ivFree.setVisibility(View.GONE);
                }

                // For the author's own plan, the follow and custom-order controls are all hidden.
                // Otherwise they are shown, and the follow label reflects the current followed
                // flag.
                if (bn_masterDetailBody.isSelf()) {
                    ll_follow_custom.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.GONE);
                    tv_custom_order.setVisibility(View.GONE);
                }else{
                    ll_follow_custom.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.VISIBLE);
                    tv_custom_order.setVisibility(View.VISIBLE);
                    //关注或则取消关注
                    if (bn_masterDetailBody.isFollowed()) {
                        tvFollow.setText(getResources().getString(R.string.followed_content));
                    } else {
                        tvFollow.setText(getResources().getString(R.string.follow_content));
                    }
                }

                //跟单金额
                if(masterPlan.getBet()!=null) {
                    tvOrderPrice.setText(getResources().getString(R.string.yuan_hint, String.valueOf(masterPlan.getBet().getDiBetAmount())));
                }

                GradientDrawable bg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE
                        , getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_12), 1, 0);

                // The result column header appears once the plan has left the "begin" state.
                // getState must be non-null here, since equals is called on it.
                if(!masterPlan.getState().equals("begin")){
                    tv_result.setVisibility(View.VISIBLE);
                }else{
                    tv_result.setVisibility(View.GONE);
                }

                llGameDetail.setBackgroundDrawable(bg);

                // Switches the header row to color_12 once a plan is loaded. initViews starts it
                // at color_11.
                ll_game_content.setBackgroundColor(getResources().getColor(R.color.color_12));
                //只有未开赛状态方案，才允许判断大神是否自己
                if(masterPlan.getRecommendType() == 3 && masterPlan.getState().equals("begin") && !ENCRYPT_USER_ID.equals(masterPlan.getDi().getUid()+"")){
                    //显示方案私密
                    ll_scheme_type_private.setVisibility(View.VISIBLE);
                    //隐藏比赛列表
                    lvGameDetail.setVisibility(View.GONE);
                    //方案类型
                    type_line.setVisibility(View.GONE);
                    tvMasterType.setVisibility(View.GONE);
                    tv_look_live.setVisibility(View.GONE);
                }else{
                    //隐藏方案私密
                    ll_scheme_type_private.setVisibility(View.GONE);
                    //显示比赛列表
                    lvGameDetail.setVisibility(View.VISIBLE);
                    //方案类型
                    type_line.setVisibility(View.VISIBLE);
                    tvMasterType.setVisibility(View.VISIBLE);
                    tv_look_live.setVisibility(View.VISIBLE);
                }


                // Each match is stamped with the plan's state before the adapter receives the
                // list, so rows can render by plan state without a separate reference to the plan.
                List<BN_Master_MatchInfo> list = masterPlan.getMatches();
                //对阵详情
                for(BN_Master_MatchInfo item :list){
                    item.setStatus(masterPlan.getState());
                }
                matchAdapter.setDatas(list);

                //设置方案多串类型
                tvMasterType.setText(getResources().getString(R.string.master_type_content, masterPlan.getParlay()));
                //设置截止时间
                if(masterPlan.getBet()!=null) {
                    tvEndTime.setText(getResources().getString(R.string.stop_follow_order, masterPlan.getBet().getDeadline()));
                }

                //推荐理由
                if(!TextUtils.isEmpty(masterPlan.getReason())){
                    ll_reason.setVisibility(View.VISIBLE);
                }else{
                    ll_reason.setVisibility(View.GONE);
                }

                tvReason.setText(masterPlan.getReason());

                String followUserOfOrder = "";
                //跟单详情
                if (masterPlan.getBet()!=null && (masterPlan.getState().equals("begin") || masterPlan.getState().equals("end") || masterPlan.getState().equals("lost"))) {
                    followUserOfOrder = getResources().getString(R.string.follow_orders_info_desc, masterPlan.getBet().getFollowedCounts() + "", masterPlan.getBet().getTotalFollowedBetAmount() + "");
                    SpannableStringBuilder followOrderInfoBuilder = new SpannableStringBuilder(followUserOfOrder);
                    //设置跟单人员数量颜色
                    followOrderInfoBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, (masterPlan.getBet().getFollowedCounts() + "").length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置跟单投注金额的颜色
                    followOrderInfoBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), followUserOfOrder.length() - 1 - String.valueOf(masterPlan.getBet().getTotalFollowedBetAmount()).length(), followUserOfOrder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvFollowOrderDesc.setText(followOrderInfoBuilder);
                } else if(masterPlan.getBet()!=null) {
                    // A zero total fee selects the three-value text; any nonzero fee selects the
                    // four-value text that also carries the fee.
                    if(masterPlan.getBet().getTotalFee() == 0){
                        followUserOfOrder = getResources().getString(R.string.follow_orders_info_desc_3, PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false), PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetAmount(), false) , PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetWonAmount() , false));
                    }else{
                        followUserOfOrder = getResources().getString(R.string.follow_orders_info_desc_2, PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false), PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetAmount(), false) , PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetWonAmount() , false) , PriceFormatter.formatAmount(masterPlan.getBet().getTotalFee() , false));
                    }

                    SpannableStringBuilder followOrderInfoBuilder = new SpannableStringBuilder(followUserOfOrder);
                    //设置跟单人员数量颜色
                    followOrderInfoBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置跟单投注金额的颜色
                    followOrderInfoBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2 + PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false).length() + 4
                            , 2 + PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false).length() + 4 + PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetAmount(), false).length()
                   , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Third span, covering the won amount. Its start is the end of the amount span
                    // plus 4, computed again from the same formatted strings.
                    followOrderInfoBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2 + PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false).length() + 4 + PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetAmount(), false).length() + 4
                            , 2 + PriceFormatter.formatAmount((double) masterPlan.getBet().getFollowedCounts(), false).length() + 4 + PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetAmount(), false).length() + 4 + PriceFormatter.formatAmount(masterPlan.getBet().getTotalFollowedBetWonAmount(), false).length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    //设置跟单投注金额的颜色
                    if(masterPlan.getBet().getTotalFee() != 0){
                        followOrderInfoBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), followUserOfOrder.length() - 1 - PriceFormatter.formatAmount(masterPlan.getBet().getTotalFee(), false).length(), followUserOfOrder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvFollowOrderDesc.setText(followOrderInfoBuilder);
                }

                //快速跟单
                if(masterPlan.getState().equals("begin")){
                    tvQuickFollow.setBackgroundColor(getResources().getColor(R.color.color_06));
                    tvQuickFollow.setTextColor(getResources().getColor(R.color.color_05));
                    tvQuickFollow.setText(getResources().getString(R.string.quick_follow_order));
                    tvQuickFollow.setEnabled(true);
                }else{
                    tvQuickFollow.setBackgroundColor(getResources().getColor(R.color.color_12));
                    tvQuickFollow.setTextColor(getResources().getColor(R.color.color_03));
                    tvQuickFollow.setEnabled(false);
                    tvQuickFollow.setText(getResources().getString(R.string.order_stop_follow_3));
                }

                //赛果情况
                if (masterPlan.getState().equals("won") || masterPlan.getState().equals("lost")) {
                    fl_order_status.setVisibility(View.VISIBLE);

                    if (masterPlan.getState().equals("won")) {
                        tv_win_rate.setText(masterPlan.getProfitRate());
                        // Tilts the profit-rate label by -30 degrees so it lies over the badge
                        // image.
                        tv_win_rate.setmDegrees(-30);

                        tv_win_rate.setVisibility(View.VISIBLE);
                        iv_order_status.setImageResource(R.drawable.bq1);
                    } else{
                        tv_win_rate.setVisibility(View.GONE);
                        iv_order_status.setImageResource(R.drawable.bq2);
                        tv_win_rate.setVisibility(View.GONE);
                    }
                } else {
                    fl_order_status.setVisibility(View.GONE);
                }

                //设置佣金抽成信息
                String fee = PriceFormatter.formatPrice(masterPlan.getBet()==null ? 0 : masterPlan.getBet().getFee() * 100);
                tvTipsRate.setText(getResources().getString(R.string.fee_rate,fee) + "%");

                // The fee label and its info icon are hidden when there is no bet or the fee is
                // exactly 0, even though the text was set just above.
                if(masterPlan.getBet()==null || masterPlan.getBet().getFee() == 0){
                    tvTipsRate.setVisibility(View.GONE);
                    ivTipsInfo.setVisibility(View.GONE);
                }else{
                    tvTipsRate.setVisibility(View.VISIBLE);
                    ivTipsInfo.setVisibility(View.VISIBLE);
                }

                /**
                 * 添加抢红包详情接口获取是否有红包
                 */
                if(!masterPlan.getDi().isSelf()){
                    HmRequestApi.getMasterRedpacket(getActivity(), masterId, new HttpSubscriber<BN_Redpacket>(getActivity()) {
                        @Override
                        protected void _onNext(BN_Redpacket bn_redpacket) {
                            onRedpacketLoaded(bn_redpacket);
                        }

                        protected void onRedpacketLoaded(BN_Redpacket redPacket) {
                            iv_hb.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            // The null check covers a response that arrives after the views were
                            // unbound.
                            if(iv_hb != null)
                                iv_hb.setVisibility(View.GONE);
                        }
                    }, false, mLifeCycleEvents);
                }

                //点赞数
                if(masterPlan.isLiked()){
                    iv_remark.setImageResource(R.drawable.order_liked);
                }else{
                    iv_remark.setImageResource(R.drawable.order_like);
                }

                //评论数
                if(masterPlan.getComments() <= 0) {
                    tv_comment_count.setText(getResources().getString(R.string.comment));
                }else{
                    tv_comment_count.setText(getResources().getString(R.string.comment_count,masterPlan.getComments()));
                }

                if(masterPlan.getLikes() == 0){
                    tv_remark.setText(getResources().getString(R.string.like));
                }else{
                    tv_remark.setText(getResources().getString(R.string.report_count,masterPlan.getLikes()));
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 重新加载数据
     */
    private void reloadAll(){
        // Reloads the plan and the current comment page. onRefresh resets commentPage first, so
        // this restarts the comments from page 1.
        loadMasterPlan();
        loadComments();
    }

    private void initViews(){
        // A missing arguments bundle leaves both ids at 0, and the requests then go out with 0.
        Bundle arguments = getArguments();
        if(arguments != null){
            masterId = arguments.getInt("masterId");
            planId = arguments.getInt("planId");
        }

        // The match adapter must exist before any plan load, since the plan callback calls
        // setDatas on it.
        matchAdapter = new MatchInfoAdapter(getActivity());
        lvGameDetail.setAdapter(matchAdapter);

        // Styles the recommend badge, then the follow and custom-order buttons, with rectangle
        // drawables in the app colours; the last two share the same styling.
        GradientDrawable shareBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 8);
        tvGodSendCount.setBackgroundDrawable(shareBg);

        shareBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1, 3);
        tvFollow.setBackgroundDrawable(shareBg);
        tvFollow.setTextColor(getResources().getColor(R.color.color_06));

        shareBg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE
                , getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1, 3);
        tv_custom_order.setBackgroundDrawable(shareBg);
        tv_custom_order.setTextColor(getResources().getColor(R.color.color_06));

        // Initial header-row colour before a plan arrives. The plan load replaces it with
        // color_12.
        ll_game_content.setBackgroundColor(getResources().getColor(R.color.color_11));

        tvGameNo.setTextColor(getResources().getColor(R.color.color_03));
        tvGameTeamName.setTextColor(getResources().getColor(R.color.color_03));
        tvBuyBet.setTextColor(getResources().getColor(R.color.color_03));
        tv_result.setTextColor(getResources().getColor(R.color.color_03));

        tvGameNo.setText(getResources().getString(R.string.game_no_head));
        tvGameTeamName.setText(getResources().getString(R.string.game_team_head));
        tvBuyBet.setText(getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(getResources().getString(R.string.game_result_2));

        // The header's custom text acts as the share button. Passing this fragment as the
        // head-view event receiver routes its tap to onCustomTextEvent.
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.share));
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);

        commentAdapter = new OrderCommentAdapter(getActivity());
        lv_comment.setAdapter(commentAdapter);


        // The scroll view's own pull-to-refresh is off because mRefreshLayout handles pull-down.
        // Load-more, including auto-load at the bottom, is handled by the scroll view and calls
        // onLoadMore.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(true);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(createRefreshTime());
        scrollView.setAutoLoadEnable(true);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        // Pull-down on the outer layout is forwarded to this fragment's onRefresh, which restarts
        // both loads.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_MasterOrderDetail_Old.this.onRefresh();
            }
        });
    }

    /**
     * 刷新时间
     * @return
     */
    private String createRefreshTime() {
        // Passes the current epoch milliseconds as a decimal string to the time formatter, which
        // produces the label shown as the refresh time.
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();

        // Builds the share link from the H5 domain, the plan-detail path and both ids, for example
        // ".../<masterId>/<planId>". The dialog is then shown as a child fragment.
        Bundle bundle = FG_Share_View.createShareArguments("", getResources().getString(R.string.master_order_detail_share_title), getResources().getString(R.string.master_order_detail_share_desc), "", AppConstants.H5_DOMAIN_API + AppConstants.GOD_DETAILS_URL + "/" + masterId + "/" + planId);
        FG_Share_View fg_share_view = new FG_Share_View();
        fg_share_view.setArguments(bundle);
        fg_share_view.show(getChildFragmentManager(),"shareView");
    }

    /**
     * Handles taps on all bound controls. Most actions call getUserInfo to refresh ISLOGIN first,
     * then either act or send the user to login.
     */
    @OnClick({R.id.tv_custom_order, R.id.tv_follow, R.id.tv_quick_follow, R.id.ll_masterdetail,R.id.rl_comment,R.id.tv_look_live,R.id.iv_free,R.id.iv_hb,R.id.ll_transport_view,R.id.iv_tips_info,R.id.rl_remark})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_custom_order: //定制方案
            {
                getUserInfo();
                if(ISLOGIN) {
                    // Opens the author's custom-plan H5 page for masterId, passing request code
                    // 2023 along with the page title.
                    H5_PageForward.h5ForwardToH5Page(getActivity(),AppConstants.H5_DOMAIN_API + "sign/#/god/godCustom/" + masterId
                            , getResources().getString(R.string.order_my_custom_home), 2023, true);
                }else{
                    toLogin();
                }
                break;
            }
            case R.id.tv_follow: { //关注或则取消关注
                //先判断当前账号是否已经登录成功，
                getUserInfo();
                if(ISLOGIN) {
                    // Without a loaded plan, the tap does nothing. Once a plan is loaded, the
                    // author details decide between follow and unfollow.
                    final BN_MasterDetailBody bn_masterDetailBody = masterPlan != null ? masterPlan.getDi() : null;
                    //添加对大神关注接口的数据请求
                    if (bn_masterDetailBody != null) {
                        // Unfollowing needs a confirmation dialog. Following, in the else branch,
                        // sends its request immediately.
                        if (bn_masterDetailBody.isFollowed()) {
                            //执行取消关注接口
                            dialog = DialogHelper.getInstance(getActivity())
                                    .showStyledDialog(null
                                            , null
                                            , getResources().getString(R.string.sure_to_unfollow)
                                            , getResources().getString(R.string.cancel)
                                            , getResources().getString(R.string.sure)
                                            , null
                                            , new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            }
                                            , new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    //调用接口
                                                    HmRequestApi.unfollowMaster(getActivity(), new HM_UID(bn_masterDetailBody.getUid()), new HttpSubscriber<BN_BaseObj>(getActivity(), true) {
                                                        @Override
                                                        protected void _onNext(BN_BaseObj baseObj) {
                                                            onUnfollowSuccess(baseObj);
                                                        }

                                                        protected void onUnfollowSuccess(BN_BaseObj bn_baseObj) {
                                                            // On success the shared author object is patched
                                                            // locally instead of reloading the plan, and the
                                                            // label is recomputed from the updated flag.
                                                            bn_masterDetailBody.setFollowed(false);
                                                            if (bn_masterDetailBody.isFollowed()) {
                                                                tvFollow.setText(getResources().getString(R.string.followed_content));
                                                            } else {
                                                                tvFollow.setText(getResources().getString(R.string.follow_content));
                                                            }
                                                            ToastUtil.showToast(getActivity(), bn_baseObj.getMsg());
                                                        }


                                                        @Override
                                                        protected void _onError(BN_Exception e) {
                                                            ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                                        }
                                                    }, false, mLifeCycleEvents);
                                                    dialog.dismiss();
                                                }
                                            });
                            dialog.show();
                        }else {
                            //添加对大神关注接口的数据请求
                            HmRequestApi.followMaster(getActivity(), new HM_UID(bn_masterDetailBody.getUid()), new HttpSubscriber<BN_FollowResult>(getActivity(), true) {
                                @Override
                                protected void _onNext(BN_FollowResult bn_followResult) {
                                    onFollowSuccess(bn_followResult);
                                }

                                protected void onFollowSuccess(BN_FollowResult followResult) {
                                    // As with unfollow, the followed flag is flipped locally and
                                    // the label refreshed without a new plan request.
                                    bn_masterDetailBody.setFollowed(true);
                                    ToastUtil.showToast(getActivity(), followResult.getMsg());
                                    if (bn_masterDetailBody.isFollowed()) {
                                        tvFollow.setText(getResources().getString(R.string.followed_content));
                                    } else {
                                        tvFollow.setText(getResources().getString(R.string.follow_content));
                                    }

                                    // A positive red value from the follow response opens the hit
                                    // dialog with that value. A value of 0 or less shows only the
                                    // toast.
                                    if (followResult.getRed() > 0) {
                                        FG_Master_Hit_Dialog fg_master_hit_dialog = new FG_Master_Hit_Dialog();
                                        fg_master_hit_dialog.setArguments(FG_Master_Hit_Dialog.createArguments(followResult.getRed()));
                                        fg_master_hit_dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                                    }
                                }


                                @Override
                                protected void _onError(BN_Exception e) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        }
                    }
                }else{
                    toLogin();
                }
                break;
            }
            case R.id.tv_quick_follow:      //迅速跟单
                //判断用户是否登陆成功
                getUserInfo();
                if(ISLOGIN) {
                    if (masterPlan != null) {
                        //添加接口数据请求 判断用户是否对大神下注买过大神自己的玩法的情况
                        HmRequestApi.checkIsSelf(getActivity(), masterId, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object result) {
                                //代表用户不能买大神自己的玩法
                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.cannot_follow_self));
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                try {
                                    // The keyboard dialog opens only if the activity is still
                                    // usable. Any exception while building or showing it is caught
                                    // and printed rather than raised.
                                    if (ActivityStateUtil.isActivityAvailable(getActivity())) {
                                        // The keyboard gets the plan's limit bet amount and this
                                        // fragment's taskId. The chosen multiple comes back
                                        // through the ET_LotteryBetSpecialLogic handler below.
                                        Bundle arg = FG_Lottery_KeyBoard_Dialog.newLimitBetArguments(masterPlan.getBet().getLimitBetAmount(), taskId , "10");
                                        FG_Lottery_KeyBoard_Dialog dialog = new FG_Lottery_KeyBoard_Dialog();
                                        dialog.setArguments(arg);

                                        dialog.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
                                    }
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                }
                            }
                        }, false, mLifeCycleEvents);
                    }
                }else{
                    toLogin();
                }
                break;
            case R.id.ll_masterdetail:      //大神首页
                // Opens the author's home page for masterId inside the generic fragment container
                // activity.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(masterId)));
                break;
            case R.id.iv_hb:                //抢红包
                // The packet is fetched again on tap, rather than reusing the response that made
                // the icon visible, so the dialog gets current packet data.
                HmRequestApi.getMasterRedpacket(getActivity(), masterId, new HttpSubscriber<BN_Redpacket>(getActivity()) {
                    @Override
                    protected void _onNext(BN_Redpacket redPacket) {
                        onRedpacketLoaded(redPacket);
                    }

                    protected void onRedpacketLoaded(BN_Redpacket redPacket) {
                        // The dialog opens only for a non-null packet; a null success response
                        // does nothing.
                        if(redPacket != null){
                            FG_MasterHB_Dialog fg_masterHB_dialog = new FG_MasterHB_Dialog();
                            fg_masterHB_dialog.setArguments(FG_MasterHB_Dialog.createArguments(redPacket));
                            fg_masterHB_dialog.show(getChildFragmentManager(),"FG_MasterHB_Dialog");
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
                break;
            case R.id.iv_tips_info: //佣金情况
                // Information dialog with only a confirm button. Its listener dismisses through
                // the shared dialog field.
                dialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null
                                , null
                                , getResources().getString(R.string.tips_rate_info_dialog)
                                , null
                                , getResources().getString(R.string.sure)
                                , null
                                , null
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                dialog.show();
                break;
            case R.id.iv_free: //免费情况
                dialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null
                                , null
                                , getResources().getString(R.string.tips_free_info_dialog)
                                , null
                                , getResources().getString(R.string.sure)
                                , null
                                , null
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                dialog.show();
                break;
            case R.id.ll_transport_view:
                // Persists the choice so later plan loads no longer make the overlay visible, then
                // hides it immediately.
                appSharedPreferences.put("SHOW_MASTER_FOLLOW" , false);
                ll_transport_view.setVisibility(View.GONE);
                break;
            case R.id.rl_comment:{
                getUserInfo();
                if(ISLOGIN) {
                    //评论弹出框
                    if (masterPlan != null) {
                        // The reply dialog is keyed by the plan's own id. A sent comment comes
                        // back as the TASKID_COMMENT_SEND event, which refreshes the screen.
                        FG_Replay_Dialog fg_master_replay_dialog = new FG_Replay_Dialog();
                        fg_master_replay_dialog.setArguments(FG_Replay_Dialog.createArguments(masterPlan.getPlanId()));
                        fg_master_replay_dialog.show(getChildFragmentManager(), "FG_Replay_Dialog");
                    }
                }else{
                    toLogin();
                }
                break;
            }
            case R.id.rl_remark:{
                getUserInfo();
                if(ISLOGIN) {
                    if (masterPlan != null) {
                        // A plan can be liked only once from here. An already-liked plan gets a
                        // toast and no request is sent.
                        if(!masterPlan.isLiked()){
                            // The second constructor argument is 3 for liking the plan, while
                            // comment likes below pass 4 with the comment's target id.
                            HmRequestApi.sendLike(getActivity(), new HM_OrderComment(masterPlan.getPlanId(), 3), new HttpSubscriber<BN_BaseObj>(getActivity(), true) {
                                @Override
                                protected void _onNext(BN_BaseObj bn_planComment) {
                                    // On success the like flag and count are updated locally, so 5
                                    // likes becomes 6 without reloading the plan. The icon and
                                    // label are then redrawn from those values.
                                    masterPlan.setLiked(true);
                                    masterPlan.setLikes(masterPlan.getLikes() + 1);
                                    if(masterPlan.isLiked()){
                                        iv_remark.setImageResource(R.drawable.order_liked);
                                    }else{
                                        iv_remark.setImageResource(R.drawable.order_like);
                                    }

                                    if(masterPlan.getLikes() == 0){
                                        tv_remark.setText(getResources().getString(R.string.like));
                                    }else{
                                        tv_remark.setText(getResources().getString(R.string.report_count,masterPlan.getLikes()));
                                    }
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.liked_success));
                                }

                                @Override
                                protected void _onError(BN_Exception e) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        }else{
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_liked));
                        }
                    }
                }else{
                    toLogin();
                }
                break;
            }
            case R.id.tv_look_live:{  //看实况
                // Opens the live score page for planId inside the container activity.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterPlan_Score_Detail.class.getName(), "", FG_MasterPlan_Score_Detail.createArguments(planId)));
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic eventBusBase){
        // Only keyboard results carrying this instance's taskId are handled; results from other
        // screens are ignored.
        if(eventBusBase.taskId == taskId) {
            String userCount = eventBusBase.beiCount;
            int count = 1;
            HM_Bet_H5 bet_h5 = new HM_Bet_H5();
            // An empty multiple counts as 1. Otherwise the text is parsed as an integer.
            if (TextUtils.isEmpty(userCount)) {
                count = 1;
            } else {
                count = Integer.parseInt(userCount);
            }
            bet_h5.setTimes(count);
            // The payment amount is the limit bet times the multiple: a limit of 10 with a
            // multiple of 3 gives 30. This reads masterPlan and its bet, which were loaded before
            // the keyboard opened.
            bet_h5.setAmount(masterPlan.getBet().getLimitBetAmount() * count);
            // The author uid, plan id and bet are serialised with Gson and handed to the H5
            // payment page as its JSON payload.
            HM_PlanBet_H5 planBet_h5 = new HM_PlanBet_H5(masterPlan.getDi().getUid(), masterPlan.getPlanId(), bet_h5);
            String h5jsonstr = new Gson().toJson(planBet_h5);
            //转到H5支付界面,跳入支付H5
            H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_DOMAIN_API + "#/security/pay?newgodpay=true"
                    , getResources().getString(R.string.master_order_pay), 2006, true, h5jsonstr);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic eventBusBase){
        // After a login or registration completes, both loads restart, so login-dependent data
        // such as followed and liked flags is fetched again.
        if(eventBusBase.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE
                || eventBusBase.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE){
            //进行刷新数据操作
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderCommentSpecialLogic eventBusBase){
        // Comment-row like: the event carries the row position and the comment's target id. The
        // request is sent only for a logged-in user.
        if(eventBusBase.taskId == eventBusBase.TASKID_COMMENT_LIKED){                   //评论点赞
            final int position = eventBusBase.position;
            final int target = eventBusBase.target;
            getUserInfo();
            if(ISLOGIN) {
                HmRequestApi.sendLike(getActivity(), new HM_OrderComment(target, 4), new HttpSubscriber<BN_BaseObj>(getActivity()) {
                    @Override
                    protected void _onNext(BN_BaseObj bn_planComment) {
                        List<BN_PlanComment> commentSets = commentAdapter.getTs();
                        // The loop only matches when position is inside the list. An out-of-range
                        // position changes nothing, but the list is still redrawn and the success
                        // toast shown.
                        for (int i = 0; i < commentSets.size(); i++) {
                            if (i == position) {
                                commentSets.get(i).setLiked(true);
                                commentSets.get(i).setLikes(commentSets.get(i).getLikes() + 1);
                                break;
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.liked_success));
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
            }else{
                toLogin();
            }
        }else if(eventBusBase.taskId == eventBusBase.TASKID_COMMENT_REPORT){            //评论举报
            getUserInfo();
            if(ISLOGIN) {
                int target = eventBusBase.target;
                //举报
                FG_Master_Order_Report_Dialog fg_master_order_report_dialog = new FG_Master_Order_Report_Dialog();
                fg_master_order_report_dialog.setArguments(FG_Master_Order_Report_Dialog.createArguments(target, 4));
                fg_master_order_report_dialog.show(getChildFragmentManager(), "FG_Master_Order_Report_Dialog");
            }else{
                toLogin();
            }
        }else if(eventBusBase.taskId == eventBusBase.TASKID_COMMENT_DELETE){            //评论删除
            getUserInfo();
            if(ISLOGIN) {
                final int target = eventBusBase.target;
                final int position = eventBusBase.position;
                dialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null
                                , null
                                , getResources().getString(R.string.sure_to_delete_1)
                                , getResources().getString(R.string.cancel)
                                , getResources().getString(R.string.sure)
                                , null
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                }
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //调用接口(动态ID hm_news)
                                        HmRequestApi.deletePlanComment(getActivity(), new HM_id(target), new HttpSubscriber<BN_BaseObj>(getActivity(), true) {
                                            @Override
                                            protected void _onNext(BN_BaseObj bn_baseObj) {
                                                onCommentDeleted(bn_baseObj);
                                            }

                                            protected void onCommentDeleted(BN_BaseObj bn_baseObj) {
                                                List<BN_PlanComment> commentSets = commentAdapter.getTs();
                                                // The row is removed only if position is within the
                                                // list, mirroring the like loop above.
                                                for (int i = 0; i < commentSets.size(); i++) {
                                                    if (i == position) {
                                                        commentSets.remove(position);
                                                        break;
                                                    }
                                                }
                                                commentAdapter.notifyDataSetChanged();
                                                //将客户端评论数减一
                                                int localCommentTotal = masterPlan.getComments() -1;
                                                masterPlan.setComments(localCommentTotal);
                                                if(localCommentTotal <=0) {
                                                    tv_comment_count.setText(getResources().getString(R.string.comment));

                                                }else{
                                                    tv_comment_count.setText(getResources().getString(R.string.comment_count,localCommentTotal));
                                                }
                                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_success));
                                            }

                                            @Override
                                            protected void _onError(BN_Exception e) {
                                                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                            }
                                        }, false, mLifeCycleEvents);
                                        dialog.dismiss();
                                    }
                                });


                dialog.show();
            }else{
                toLogin();
            }
        } else if(eventBusBase.taskId == eventBusBase.TASKID_COMMENT_SEND) {           //评论发送
            onRefresh();
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // Resetting the page before reloading makes the comment response take the replace path
        // instead of appending.
        commentPage = 1;
        reloadAll();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Requests the page held in commentPage, which the previous successful response has
        // already advanced.
        loadComments();
    }
}
