/*
 * Shows one recommendation plan, picked by planId: it fetches the plan, fills in the expert
 * header, the reason, the match list and the purchase area, and handles taps for paying,
 * following, red packets, the store and custom pages, and posting a reply. loadDetail is the only
 * path that loads data. It runs from onCreateView, on every onResume, after a reply is submitted
 * and on a refresh event. Each run replaces the cached detail and builds a new adapter. The click
 * handlers read that cached detail, so most of them do nothing until the first load succeeds.
 */
package com.brilano.dongchidi.activity.lottery;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_Master_Hit_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.lottery.adapter.ExpertPlanGameAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_PlanDetailSpecailLogic;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.god.hm.HM_LiaoReplay;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields below are annotated for Butter Knife against the fg_plan_detail layout that
 * onCreateView passes to bindView, so code that touches them belongs after that call.
 */
public class FG_PlanDetail extends FG_SugarbeanBase {
    @BindView(R.id.iv_master_icon)
    ImageView ivMasterIcon;
    @BindView(R.id.iv_live_status)
    ImageView iv_live_status;
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.tv_hit_status)
    TextView tv_hit_status;
    @BindView(R.id.tv_win_status)
    TextView tv_win_status;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_god_send_count)
    TextView tv_god_send_count;
    @BindView(R.id.tv_recommend_title)
    TextView tvRecommendTitle;
    @BindView(R.id.tv_recommend_reason)
    TextView tvRecommendReason;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_not_hit_back)
    TextView tv_not_hit_back;
    @BindView(R.id.iv_follow)
    ImageView iv_follow;
    @BindView(R.id.iv_hb)
    ImageView iv_hb;
    @BindView(R.id.ll_pay)
    RelativeLayout ll_pay;
    @BindView(R.id.ll_reanswer)
    LinearLayout ll_reanswer;
    @BindView(R.id.ll_follow_custom)
    LinearLayout ll_follow_custom;
    @BindView(R.id.ll_reanswer_content)
    LinearLayout ll_reanswer_content;
    @BindView(R.id.tv_game_going)
    TextView tv_game_going;
    @BindView(R.id.lv_games)
    MyListView lvGames;

    /**
     * A new adapter is created on every successful load with that load's purchase flag, so this is
     * null until the first response arrives.
     */
    protected ExpertPlanGameAdapter adapter;

    @BindView(R.id.tv_reanswer_content)
    TextView tv_reanswer_content;

    /**
     * Read from the "planId" argument and stays 0 when no arguments were given. It is sent with
     * the detail request, the pay page path and the reply submission.
     */
    protected int planId;
    /**
     * Last plan that loaded successfully, and null before that, which is why most click cases
     * check it first. Follow and unfollow change its author object in place instead of reloading.
     */
    protected BN_LiaoDetail detail;

    @BindView(R.id.tv_custom_order)
    TextView tv_custom_order;

    /**
     * The "planId" key written here must match the key onCreateView reads back, otherwise planId
     * silently keeps its default of 0.
     */
    public static Bundle newArguments(int planId) {
        Bundle bundle = new Bundle();
        bundle.putInt("planId", planId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on event-bus handling in the base class; onEventMainThread depends on this to
        // receive reply and refresh events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_plan_detail, container);
        // contentView holds the bound layout; addChildView wraps it under the recommend_detail
        // title, and that wrapper is the view returned.
        View rootView = addChildView(contentView, getResources().getString(R.string.recommend_detail));

        Bundle bundle = getArguments();
        if (bundle != null) {
            planId = bundle.getInt("planId");
        }


        // Styling the reply box only needs the bound views, not plan data, so it is done once here
        // before the first request.
        applyReanswerBackground();
        loadDetail();
        return rootView;
    }


    private void loadDetail() {
        // Requests the plan for planId. On success onDetailLoaded redraws every section from the
        // response; on failure a toast is the only effect and whatever was on screen stays.
        HmRequestApi.getLiaoDetail(getActivity(), planId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object object) {
                onDetailLoaded((BN_LiaoDetail) object);
            }

            protected void onDetailLoaded(BN_LiaoDetail bn_liaoDetail) {
                // The result is cached first because the click handlers and the event handler read
                // the field, not this parameter.
                FG_PlanDetail.this.detail = bn_liaoDetail;

                //专家信息
                BN_MasterDetailBody masterInfo = detail.getAuthor();
                //直播的开关
                if (!TextUtils.isEmpty(masterInfo.getBizCode())) {
                    // The live badge appears only when the author's biz code is non-empty; null or
                    // an empty value hides it.
                    iv_live_status.setVisibility(View.VISIBLE);
                } else {
                    iv_live_status.setVisibility(View.GONE);
                }
                //粉丝数量
                tv_fans_count.setText(getResources().getString(R.string.fans_count, masterInfo.getFans()));
                //购买表示
                boolean isBuyGame = (detail.getPrice() == 0.00f || detail.isPaid() || masterInfo.isSelf()) ? true : false;
                // Matches count as bought when the plan is free, already paid, or written by the
                // current user. For example, price 0 gives true even when unpaid, while price 8
                // that is unpaid and by someone else gives false. The price test is an exact
                // comparison with zero.
                adapter = new ExpertPlanGameAdapter(getActivity(), isBuyGame);
                lvGames.setAdapter(adapter);


                //隐藏关注按钮
                if (masterInfo.isSelf()) {
                    // The follow button is hidden for one's own plan. The owner/other block
                    // further down sets this again, together with the icon.
                    iv_follow.setVisibility(View.GONE);
                } else {
                    iv_follow.setVisibility(View.VISIBLE);
                }
                //获取红包信息
                if (!masterInfo.isSelf()) {
                    // Red packets are only looked up for other authors. A successful response
                    // shows iv_hb whatever it contains, a failure hides it, and for one's own plan
                    // iv_hb is left as it was.
                    HmRequestApi.getMasterRedpacket(getActivity(), masterInfo.getUid(), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object object) {
                            onRedpacketLoaded((BN_Redpacket) object);
                        }


                        protected void onRedpacketLoaded(BN_Redpacket bn_redpacket) {
                            iv_hb.setVisibility(View.VISIBLE);
                        }



                        @Override
                        protected void _onError(BN_Exception ex) {
                            // Guards against the callback arriving when iv_hb is no longer bound.
                            if (iv_hb != null) {
                                iv_hb.setVisibility(View.GONE);
                            }
                        }

                    }, false, mLifeCycleEvents);
                }
                //加载头像
                ImageLoader.getInstance().getLoader().displayImage(getActivity(), masterInfo.getAvatar(), ivMasterIcon, R.drawable.img_head);
                //名字
                tvGodName.setText(masterInfo.getNick());
                //是否关注
                if (masterInfo.isFollowed()) {
                    // gz1bt marks a followed author and gz2bt one not followed; the same choice is
                    // made after each follow or unfollow response.
                    iv_follow.setImageResource(R.drawable.gz1bt);
                } else {
                    iv_follow.setImageResource(R.drawable.gz2bt);
                }


                // 命中率
                String rate = getResources().getString(R.string.hit_rate, masterInfo.getHitRate());
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(rate);
                // Colours the formatted hit-rate text from index 3 to its end and leaves the first
                // three characters in the default colour. The formatted string must be at least 3
                // characters long, or setSpan rejects the range.
                stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                        3, rate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_hit_status.setText(stringBuilder);

                //胜率排名
                String winRate = getResources().getString(R.string.win_rate_rank, masterInfo.getProfitRate());
                SpannableStringBuilder winRateSpan = new SpannableStringBuilder(winRate);
                // Same colouring rule as the hit rate, applied to the text built from the author's
                // profit rate.
                winRateSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                        3, winRate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_win_status.setText(winRateSpan);

                //加载信息
                //标题
                tvRecommendTitle.setText(detail.getTitle());
                //理由
                if (TextUtils.isEmpty(detail.getReasonException())) {
                    // A non-empty reason exception replaces the normal reason. Time state 1 below
                    // overwrites either one.
                    tvRecommendReason.setText(detail.getReason());
                } else {
                    tvRecommendReason.setText(detail.getReasonException());
                }
                //状态
                if (detail.getTimeState() == 0) {
                    // Time state 0 shows the pay area and hides the in-progress notice. State 1
                    // hides pay, shows the notice and swaps the reason for recommend_hint_21.
                    // State 2 hides both. Any other value leaves visibility as it was. The paid,
                    // owner and price checks below can still override these results.
                    ll_pay.setVisibility(View.VISIBLE);
                    tv_game_going.setVisibility(View.GONE);

                } else if (detail.getTimeState() == 1) {
                    ll_pay.setVisibility(View.GONE);
                    tv_game_going.setVisibility(View.VISIBLE);
                    tvRecommendReason.setText(getResources().getString(R.string.recommend_hint_21));
                } else if (detail.getTimeState() == 2) {
                    ll_pay.setVisibility(View.GONE);
                    tv_game_going.setVisibility(View.GONE);
                }


                if (detail.isPaid()) {
                    // Buying hides both areas whatever the time state, so time state 0 with isPaid
                    // true shows no pay button.
                    ll_pay.setVisibility(View.GONE);
                    tv_game_going.setVisibility(View.GONE);
                }

                //主从隐藏显示
                if (masterInfo.isSelf()) {//自己
                    // The owner sees the reply entry, and the pay area, follow button and
                    // custom-order link are hidden even when unpaid.
                    ll_reanswer.setVisibility(View.VISIBLE);
                    ll_pay.setVisibility(View.GONE);
                    ll_follow_custom.setVisibility(View.GONE);
                    iv_follow.setVisibility(View.GONE);
                    tv_custom_order.setVisibility(View.GONE);
                } else {
                    // ll_follow_custom ends up hidden in both branches. For other authors the
                    // follow icon is set again from the cached follow state.
                    ll_reanswer.setVisibility(View.GONE);
                    ll_follow_custom.setVisibility(View.GONE);
                    iv_follow.setVisibility(View.VISIBLE);
                    tv_custom_order.setVisibility(View.VISIBLE);
                    if (masterInfo.isFollowed()) {
                        iv_follow.setImageResource(R.drawable.gz1bt);
                    } else {
                        iv_follow.setImageResource(R.drawable.gz2bt);
                    }
                }

                //列表
                adapter.setDatas(detail.getMatches());

                // An existing reply is shown in its box; a null or empty reply hides the box.
                if (TextUtils.isEmpty(detail.getReplay())) {
                    ll_reanswer_content.setVisibility(View.GONE);
                } else {
                    ll_reanswer_content.setVisibility(View.VISIBLE);
                    tv_reanswer_content.setText(detail.getReplay());
                }
                // tip stays empty for free plans, so tvBuyMoney is cleared instead of keeping the
                // previous text.
                String tip = "";
                // Free plans hide pay and the in-progress notice last of all. For example, price 0
                // with time state 1 first shows the notice, then hides it here. tv_not_hit_back is
                // not touched for free plans.
                if (detail.getPrice() == 0.00f) {
                    ll_pay.setVisibility(View.GONE);
                    tv_game_going.setVisibility(View.GONE);
                } else {
                    // Appending "" uses Java's default number text, so a price of 8.0 is formatted
                    // into liao_hint_2 as "8.0" and 12.5 as "12.5".
                    tip = getResources().getString(R.string.liao_hint_2, detail.getPrice() + "");
                    if (detail.isBack()) {
                        // The not-hit label follows isBack, but only for plans with a non-zero
                        // price.
                        tv_not_hit_back.setVisibility(View.VISIBLE);
                    } else {
                        tv_not_hit_back.setVisibility(View.GONE);
                    }
                }
                tvBuyMoney.setText(tip);

            }

            @Override
            protected void _onError(BN_Exception ex) {
                // Only a toast is shown; detail and the views keep their previous values.
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loads the plan again each time the fragment resumes, for example after returning from
        // the pay page that ll_pay opens, so the purchase state reflects the latest response.
        loadDetail();
    }
    private void applyReanswerBackground() {
        // Builds a rectangular drawable in color_14 through DrawableUtils for the reply box.
        GradientDrawable shape = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_14),
                getResources().getColor(R.color.color_14), 0.0F, 5.0F);
        ll_reanswer_content.setBackgroundDrawable(shape);
    }

    /**
     * One handler for every tappable view. Each case that needs login calls getUserInfo right
     * before testing ISLOGIN and falls back to toLogin when it is false.
     */
    @OnClick({R.id.ll_pay, R.id.iv_follow, R.id.iv_master_icon, R.id.ll_reanswer, R.id.tv_physical_store, R.id.iv_hb,R.id.tv_custom_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pay:
                getUserInfo();
                if (ISLOGIN) {
                    // The pay page path is the base URL followed by "readpay/#/pay/" and the plan
                    // id; planId 42 gives a path ending in "readpay/#/pay/42".
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "readpay/#/pay/" + planId,
                            getResources().getString(R.string.read_pay), 2006, true);
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_follow:
                getUserInfo();
                if (ISLOGIN) {
                    // author is null when no plan has loaded yet, and then the tap does nothing.
                    final BN_MasterDetailBody author = detail != null ? detail.getAuthor() : null;

                    if (author != null) {
                        if (author.isFollowed()) {
                            // A followed author first gets a confirmation dialog. It is kept in
                            // the dialog field so that both button listeners can dismiss it.
                            dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources().getString(R.string.sure_to_unfollow),
                                    getResources().getString(R.string.cancel),
                                    getResources().getString(R.string.sure),
                                    null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming sends the unfollow request and dismisses
                                            // the dialog straight away, without waiting for the
                                            // response.
                                            HmRequestApi.unfollowMaster(getActivity(), new HM_UID(author.getUid()),
                                                    new HttpSubscriber(getActivity(), true) {
                                                        @Override
                                                        protected void _onNext(Object object) {
                                                            onReplaySubmitted((BN_BaseObj) object);
                                                        }

                                                        protected void onReplaySubmitted(BN_BaseObj bn_unBeanBase) {

                                                            // Marks the cached author as not followed, so the
                                                            // check below picks gz2bt and the next tap goes down
                                                            // the follow branch.
                                                            author.setFollowed(false);
                                                            if (author.isFollowed()) {
                                                                iv_follow.setImageResource(R.drawable.gz1bt);
                                                            } else {
                                                                iv_follow.setImageResource(R.drawable.gz2bt);
                                                            }
                                                            ToastUtil.showToast(getActivity(), bn_unBeanBase.getMsg());
                                                        }

                                                        @Override
                                                        protected void _onError(BN_Exception ex) {
                                                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                                                        }
                                                    }, false, mLifeCycleEvents);
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        } else {
                            //关注
                            HmRequestApi.followMaster(getActivity(), new HM_UID(author.getUid()), new HttpSubscriber(getActivity(), true) {
                                @Override
                                protected void _onNext(Object object) {
                                    onFollowResult((BN_FollowResult) object);

                                }

                                protected void onFollowResult(BN_FollowResult bn_followResult) {
                                    // Follow success marks the cached author as followed, shows
                                    // the server message and switches the icon to gz1bt.
                                    author.setFollowed(true);

                                    ToastUtil.showToast(getActivity(), bn_followResult.getMsg());

                                    if (author.isFollowed()) {
                                        iv_follow.setImageResource(R.drawable.gz1bt);
                                    } else {
                                        iv_follow.setImageResource(R.drawable.gz2bt);
                                    }
                                    // A positive red value opens the hit dialog with that value;
                                    // zero or less shows nothing more.
                                    if (bn_followResult.getRed() > 0) {
                                        FG_Master_Hit_Dialog fg_master_hit_dialog = new FG_Master_Hit_Dialog();
                                        fg_master_hit_dialog.setArguments(FG_Master_Hit_Dialog.createArguments(bn_followResult.getRed()));
                                        fg_master_hit_dialog.show(getChildFragmentManager(),
                                                "FG_Master_Hit_Dialog");
                                    }
                                }

                                @Override
                                protected void _onError(BN_Exception ex) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        }
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_master_icon:
                if (detail != null) {
                    // Opens the author's detail page inside the container activity, keyed by the
                    // author's uid.
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(detail.getAuthor().getUid())));
                }
                break;
            case R.id.iv_hb:
                if (detail != null) {
                    // Fetches the red packet again instead of reusing the load-time lookup, and
                    // opens the packet dialog only when the response is non-null.
                    HmRequestApi.getMasterRedpacket(getActivity(), detail.getAuthor().getUid(), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object object) {
                            onRedpacketLoaded((BN_Redpacket) object);
                        }


                        protected void onRedpacketLoaded(BN_Redpacket bn_redpacket) {
                            if (bn_redpacket != null) {
                                FG_MasterHB_Dialog fg_masterHB_dialog = new FG_MasterHB_Dialog();
                                fg_masterHB_dialog.setArguments(FG_MasterHB_Dialog.createArguments(bn_redpacket));
                                fg_masterHB_dialog.show(getChildFragmentManager(),
                                        "FG_MasterHB_Dialog");
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }
                break;
            case R.id.tv_physical_store:
                if (detail != null) {
                    // The store page path is the base URL, then "#/shop/", then the author's uid.
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "#/shop/" + detail.getAuthor().getUid(),
                            getResources().getString(R.string.physical_store), 2023, true);
                }
                break;
            case R.id.tv_custom_order:
                if (detail != null) {
                    // The custom-order page path is the base URL, then "sign/#/god/godCustom/",
                    // then the author's uid.
                    H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "sign/#/god/godCustom/"+detail.getAuthor().getUid(),
                            getResources().getString(R.string.order_my_custom_home), 2023, true);
                }
                break;
            case R.id.ll_reanswer:
                getUserInfo();
                if (ISLOGIN) {
                    // A reply is allowed only when none exists and no match has win state 0. For
                    // example, win states [1, 2] open the dialog, [1, 0] show not_retry_replay_2,
                    // an existing reply shows not_retry_replay, and an empty match list opens the
                    // dialog.
                    if (TextUtils.isEmpty(detail.getReplay())) {
                        boolean isShow = true;
                        for (BN_ExpertPlanMatch item : detail.getMatches()) {
                            if (item.getWinState() == 0) {
                                isShow = false;
                                break;
                            }
                        }
                        if (isShow) {
                            //点击回复
                            FG_LiaoReplay_Dialog dialog = new FG_LiaoReplay_Dialog();
                            // Nothing is submitted here. Submission happens in onEventMainThread
                            // when a TASKID_REPLAY event with the content arrives.
                            dialog.show(getChildFragmentManager(), "FG_LiaoReplay_Dialog");
                        } else {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.not_retry_replay_2));
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.not_retry_replay));
                    }
                } else {
                    toLogin();
                }


                break;
        }
    }

    /**
     * Holds the unfollow confirmation dialog; its anonymous listeners read this field when they
     * are clicked, by which time it has been assigned.
     */
    CustomDialog dialog;

    /**
     * Delivered on the main thread. TASKID_REPLAY submits the event's content for this planId,
     * TASKID_REFRESH only reloads, and any other task id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PlanDetailSpecailLogic event) {
        if (event.taskId == ET_PlanDetailSpecailLogic.TASKID_REPLAY) {
            //提交回复
            String msg = event.replayContent;

            HmRequestApi.submitLiaoReplay(getActivity(), new HM_LiaoReplay(msg, planId),
                    new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object object) {
                            onReplaySubmitted((BN_BaseObj) object);
                        }

                        protected void onReplaySubmitted(BN_BaseObj bn_unBeanBase) {
                            // Success hides the reply entry at once and then reloads; the reload
                            // works out visibility again from the new detail and puts the new
                            // reply text in the reply box.
                            ll_reanswer.setVisibility(View.GONE);
                            loadDetail();
                            ToastUtil.showToast(getActivity(), bn_unBeanBase.getMsg());
                        }


                        @Override
                        protected void _onError(BN_Exception ex) {
                            // On failure nothing is reloaded and the entry stays as it was.
                            ToastUtil.showToast(getActivity(), ex.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
        } else if (event.taskId == ET_PlanDetailSpecailLogic.TASKID_REFRESH) {
            // A refresh request repeats the full load, which redraws the whole page.
            loadDetail();
        }
    }

}
