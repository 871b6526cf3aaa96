/*
 * Shows one shared order in a fragment. It loads the share's details and a paged list of comments
 * through HmRequestApi, binds them into the views, and lets the user like, comment on, delete or
 * report the share and its comments. The share id comes from the arguments made by createArguments
 * and is read in onCreateView before any request is sent. loadOrderShare keeps the response in
 * shareContent, which the click, event and header-text handlers read. bindComments advances
 * pageIndex after each comments response, and onRefresh resets it to 1. EventBus events from other
 * screens can trigger likes, deletes, reports and reloads here.
 */
package com.brilano.dongchidi.activity.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.find.adapter.OrderShareCommentAdapter;
import com.brilano.dongchidi.activity.god.FG_Master_Order_Report_Dialog;
import com.brilano.dongchidi.activity.god.FG_Replay_Dialog;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.bean.comment.BN_PlanCommentBody;
import com.brilano.dongchidi.bean.comment.HM_OrderComment;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_ShareOrderCommentSpecialLogic;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements XScrollViewListener so the scroll view can call onRefresh and onLoadMore below; the
 * pull-refresh layout is also routed to the same onRefresh.
 */
public class FG_Order_Share_Detail_Old extends FG_SugarbeanBase implements XScrollView.XScrollViewListener {

    @BindView(R.id.iv_god_icon)
    ImageView ivGodIcon;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_official)
    ImageView ivOfficial;
    @BindView(R.id.ll_master_self)
    LinearLayout llMasterSelf;
    @BindView(R.id.ll_win)
    LinearLayout ll_win;
    @BindView(R.id.tv_win_hint)
    TextView tvWinHint;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.lv_comments)
    MyListView lvComments;
    @BindView(R.id.tv_no_comment_data)
    TextView tvNoCommentData;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    /**
     * Stays 0 when no arguments bundle is supplied. It is used for the detail request, the comment
     * paging, deleting the share and reporting the share.
     */
    protected long shareOrderId;
    /**
     * Null until the detail request succeeds. The like and comment taps check it and do nothing
     * while it is null.
     */
    protected BN_Order_Share_Content shareContent;
    /**
     * One-based index of the next comment page to request. bindComments increments it after every
     * response, and onRefresh sets it back to 1.
     */
    protected int pageIndex = 1;
    /**
     * A page that returns fewer items than this is taken as the last page.
     */
    protected int pageSize = 20;
    protected OrderShareCommentAdapter commentAdapter;

    /**
     * The "shareOrderId" key must match the one read back in onCreateView.
     */
    public static Bundle createArguments(long shareOrderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("shareOrderId", shareOrderId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_find_order_share_detail, container),
                getResources().getString(R.string.my_share_order_detail));
        // Read before initViews and loadData because both requests send shareOrderId.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            shareOrderId = bundle.getLong("shareOrderId");
        }

        // initViews must run first, because the comment callbacks use commentAdapter, scrollView
        // and mRefreshLayout.
        initViews();
        loadData();

        return view;
    }

    /**
     * Sends the two requests independently, so their responses can arrive in either order.
     * Comments are bound without waiting for the share details.
     */
    private void loadData() {
        loadOrderShare();
        loadComments();
    }


    protected void loadOrderShare() {
        HmRequestApi
                .getOrderShareDetail(getActivity(), shareOrderId, new HttpSubscriber(getActivity(), true) {

                    @Override
                    protected void _onNext(Object model) {
                        // The response is cast directly to BN_Order_Share_Content, so the request
                        // is expected to deliver exactly that type.
                        BN_Order_Share_Content bn_order_share_content = (BN_Order_Share_Content) model;
                        bindShareDetail(bn_order_share_content);
                    }

                    protected void bindShareDetail(BN_Order_Share_Content bn_order_share_content) {
                        // Stored on the outer fragment so later like, comment, delete and report
                        // actions work on the loaded content.
                        FG_Order_Share_Detail_Old.this.shareContent = bn_order_share_content;
                        bindShareContent(bn_order_share_content);
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        // On failure only a toast is shown and shareContent keeps its previous
                        // value. On the first load it stays null, so the like and comment taps
                        // stay inert.
                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
    }

    private void loadComments() {
        HmRequestApi
                .getOrderShareComments(getActivity(), pageIndex, pageSize, shareOrderId, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object model) {
                        BN_PlanCommentBody bn_planCommentBody = (BN_PlanCommentBody) model;
                        bindComments(bn_planCommentBody);
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        // The toast is wrapped in a try so that a failure while showing it cannot
                        // skip resetting the loading indicators below.
                        try {
                            ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The spinners are cleared, but pageIndex is not advanced on error, so the
                        // next load-more asks for the same page again.
                        scrollView.stopLoadMore();
                        mRefreshLayout.setRefreshing(false);
                    }
                }, false, mLifeCycleEvents);
    }

    private void initViews() {
        commentAdapter = new OrderShareCommentAdapter(getActivity());
        lvComments.setAdapter(commentAdapter);
        // Pulling to refresh is handled by mRefreshLayout rather than the scroll view itself. The
        // scroll view only loads more at the bottom, automatically.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(true);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(true);


        // Links the scroll view to the refresh layout. The layout's refresh callback goes to the
        // same onRefresh as the XScrollView listener.
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Order_Share_Detail_Old.this.onRefresh();
            }
        });
    }

    protected void bindShareContent(BN_Order_Share_Content bn_order_share_content) {
        // The header's custom text is "delete" for the user's own share and "report" otherwise.
        // onCustomTextEvent makes the same isSelf choice when that text is tapped.
        if (bn_order_share_content.getAuthor().isSelf()) {
            mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.delete));
        } else {
            mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.comment_report));
        }
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), bn_order_share_content.getAuthor().getAvatar(), ivGodIcon, R.drawable.img_head);
        tvGodName.setText(bn_order_share_content.getAuthor().getNick());
        tvTime.setText(bn_order_share_content.getCreate());
        // The win badge shows only when the profit rate is non-empty and not "0" once "%" is
        // stripped. For example, "35%" shows "35", while "0%" hides the badge. INVISIBLE keeps the
        // badge's space in the layout.
        if (!TextUtils.isEmpty(bn_order_share_content.getProfitRate()) && !bn_order_share_content.getProfitRate().replace("%", "").equals("0")) {
            ll_win.setVisibility(View.VISIBLE);
            tvWinHint.setText(bn_order_share_content.getProfitRate().replace("%", ""));
        } else {
            ll_win.setVisibility(View.INVISIBLE);
        }

        tvOrderDesc.setText(bn_order_share_content.getRemark());
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), bn_order_share_content.getImgUrl(), ivSharePic, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    ivSharePic.setImageBitmap(bitmap);
                    int picWidth = bitmap.getWidth();
                    int picHeight = bitmap.getHeight();
                    // 按屏幕宽度等比缩放图片高度
                    int destScreenWidth = 1280;
                    if (getActivity() != null) {
                        destScreenWidth = ScreenUtil.getScreenWidth((Context) getActivity());
                    }
                    // Scales the height to the screen width while keeping the aspect ratio. For
                    // example, a 540x300 bitmap on a 1080-wide screen gives 1080 / 540 * 300 =
                    // 600. The 1.0f forces float division.
                    int destScreenHeight = (int) (1.0f * destScreenWidth / picWidth * picHeight);
                    ViewGroup.MarginLayoutParams params = null;
                    // The layout params class has to match the parent's type. Any other parent
                    // leaves params null, so neither the resize nor the scale-in animation
                    // happens.
                    if (ivSharePic.getParent() instanceof FrameLayout) {
                        params = new FrameLayout.LayoutParams(destScreenWidth, destScreenHeight);
                    } else if (ivSharePic.getParent() instanceof RelativeLayout) {
                        params = new RelativeLayout.LayoutParams(destScreenWidth, destScreenHeight);
                    } else if (ivSharePic.getParent() instanceof LinearLayout) {
                        params = new LinearLayout.LayoutParams(destScreenWidth, destScreenHeight);
                    }
                    if (params != null && ivSharePic != null) {
                        ivSharePic.setLayoutParams(params);
                        ivSharePic.startAnimation(AnimationUtils.loadAnimation(ivSharePic.getContext(), R.anim.scale_in));
                    }
                }
            }

            @Override
            public void onLoadCancelled() {

            }
        });

        if (bn_order_share_content.isLiked()) {
            ivLike.setImageResource(R.drawable.comment_liked);
        } else {
            ivLike.setImageResource(R.drawable.comment_like);
        }
        // Zero or a negative count shows the plain label. A positive count is formatted into the
        // count string.
        if (bn_order_share_content.getComments() <= 0) {
            tvComment.setText(getResources().getString(R.string.comment));
        } else {
            tvComment.setText(getResources().getString(R.string.comment_count, bn_order_share_content.getComments()));
        }
        if (bn_order_share_content.getLikes() == 0) {
            tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
            tvLikeCount.setText(getResources().getString(R.string.report_count, bn_order_share_content.getLikes()));
        }
    }

    @OnClick({R.id.rl_like, R.id.rl_comment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_like:
                // getUserInfo is called before ISLOGIN is read. A user who is not logged in is
                // sent to login instead of liking.
                getUserInfo();
                if (ISLOGIN) {
                    if (shareContent != null) {
                        // A share that is already liked gets only a toast and no request. Type 5
                        // is used for the share here, while comment likes use 4.
                        if (!shareContent.isLiked()) {
                            HmRequestApi.sendLike(getActivity(), new HM_OrderComment(shareContent.getId(), 5), new HttpSubscriber(getActivity(), true) {
                                @Override
                                protected void _onNext(Object model) {
                                    // On success the like is applied locally, with the flag set
                                    // and the count incremented, rather than by reloading the
                                    // details.
                                    shareContent.setLiked(true);
                                    shareContent.setLikes(shareContent.getLikes() + 1);

                                    if (shareContent.isLiked()) {
                                        ivLike.setImageResource(R.drawable.order_liked);
                                    } else {
                                        ivLike.setImageResource(R.drawable.order_like);
                                    }
                                    if (shareContent.getLikes() == 0) {
                                        tvLikeCount.setText(getResources().getString(R.string.like));
                                    } else {
                                        tvLikeCount.setText(getResources().getString(R.string.report_count, shareContent.getLikes()));
                                    }
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.liked_success));
                                }

                                @Override
                                protected void _onError(BN_Exception bn_exception) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        } else {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.you_had_liked));
                        }
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.rl_comment:
                getUserInfo();
                if (ISLOGIN) {
                    if (shareContent != null) {
                        // Opens the reply dialog for this share. A TASKID_COMMENT_SEND event,
                        // handled below, reloads the whole page.
                        FG_Replay_Dialog fG_Replay_Dialog = new FG_Replay_Dialog();
                        fG_Replay_Dialog.setArguments(FG_Replay_Dialog.createArguments(shareContent.getId(), true));
                        fG_Replay_Dialog.show(getChildFragmentManager(), "FG_Replay_Dialog");
                    }
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes bindComments replace the list instead of appending to it. The
        // share details are reloaded as well.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Requests the current pageIndex, which the previous bindComments has already moved to the
        // next page.
        loadComments();
    }

    private String getRefreshTime() {
        // The current time is passed to the formatter as a millisecond string.
        return TimeFormatUtil.formatTime(System.currentTimeMillis() + "");
    }

    /**
     * Page 1 replaces the adapter's data, and later pages append to the adapter's own list. With
     * pageSize 20, a page of 20 leaves more to load, while a page of 7 or a null list marks the
     * end.
     */
    private void bindComments(BN_PlanCommentBody bn_planCommentBody) {

        List<BN_PlanComment> comments = bn_planCommentBody.getValue();
        if (pageIndex == 1) {
            if (comments != null) {
                commentAdapter.setDatas(comments);
                scrollView.setNoMoreData(comments.size() < pageSize);
                scrollView.stopLoadMore();
                mRefreshLayout.setRefreshing(false);
            } else {
                scrollView.stopLoadMore();
                mRefreshLayout.setRefreshing(false);
                scrollView.setNoMoreData(true);
            }
        } else {
            // Later pages are appended to the list held by the adapter, in place, and then the
            // adapter is notified.
            List<BN_PlanComment> datas = commentAdapter.getTs();
            if (comments != null) {
                datas.addAll(comments);
                commentAdapter.notifyDataSetChanged();
                if (comments.size() < pageSize) {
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
        // Advanced even when the page was null or short, so the next load-more always asks for the
        // following page. After the first load it is 2.
        pageIndex++;
        List<BN_PlanComment> datas = commentAdapter.getTs();
        // Switches between the list and the empty-state text, based on what the adapter holds
        // after binding.
        if (datas != null && datas.size() > 0) {
            lvComments.setVisibility(View.VISIBLE);
            tvNoCommentData.setVisibility(View.GONE);
        } else {
            lvComments.setVisibility(View.GONE);
            tvNoCommentData.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic eventTypes) {
        // After login or registration, everything is reloaded so that the self-author header text
        // and liked states match the new user.
        if (eventTypes.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE
                || eventTypes.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ShareOrderCommentSpecialLogic eventTypes) {
        if (eventTypes.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_LIKED) {
            // target is the comment id sent to the server. position is that comment's index in the
            // adapter list, used for the local update.
            final int position = eventTypes.position;
            final int target = eventTypes.target;
            getUserInfo();
            if (ISLOGIN) {
                HmRequestApi.sendLike(getActivity(), new HM_OrderComment(target, 4), new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object model) {
                        List<BN_PlanComment> comments = commentAdapter.getTs();
                        // Only an index equal to position is touched, so a position outside the
                        // list updates nothing.
                        for (int i = 0; i < comments.size(); i++) {
                            if (i == position) {
                                comments.get(i).setLiked(true);
                                comments.get(i).setLikes(comments.get(i).getLikes() + 1);
                                break;
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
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

        } else if (eventTypes.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_DELETE) {
            getUserInfo();
            if (ISLOGIN) {
                final int target = eventTypes.target;
                final int position = eventTypes.position;
                // The dialog is kept in the confirmDialog field so its own button listeners can
                // dismiss it. onCustomTextEvent reuses the same field.
                confirmDialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null, null,
                                getResources().getString(R.string.sure_to_delete_1),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog is dismissed right after the request is sent,
                                        // without waiting for its result.
                                        HmRequestApi.deleteComment(
                                                getActivity(),
                                                new HM_id(target),
                                                new HttpSubscriber(getActivity(), true) {

                                                    @Override
                                                    protected void _onNext(Object model) {
                                                        BN_BaseObj bn_baseObj = (BN_BaseObj) model;
                                                        bindDeleteResult(bn_baseObj);
                                                    }

                                                    @Override
                                                    protected void _onError(BN_Exception bn_exception) {

                                                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                                                    }

                                                    private void bindDeleteResult(BN_BaseObj baseObj) {
                                                        List<BN_PlanComment> comments = commentAdapter.getTs();
                                                        // Removes the comment only when position lies inside
                                                        // the current list.
                                                        for (int i = 0; i < comments.size(); i++) {
                                                            if (i == position) {
                                                                comments.remove(position);
                                                                break;
                                                            }
                                                        }
                                                        commentAdapter.notifyDataSetChanged();
                                                        // The share's comment count is decremented locally
                                                        // and relabelled with the same rule as
                                                        // bindShareContent. For example, going from 1 to 0
                                                        // shows the plain label.
                                                        int preCommentsCount = shareContent.getComments() - 1;
                                                        shareContent.setComments(preCommentsCount);
                                                        if (preCommentsCount <= 0) {
                                                            tvComment.setText(getResources().getString(R.string.comment));
                                                        } else {
                                                            tvComment.setText(getResources().getString(R.string.comment_count, preCommentsCount));
                                                        }
                                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_success));
                                                    }
                                                }, false, mLifeCycleEvents);
                                        confirmDialog.dismiss();
                                    }
                                });
                confirmDialog.show();
            } else {
                toLogin();
            }

        } else if (eventTypes.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_SEND) {
            // A newly sent comment triggers a full reload from page 1.
            onRefresh();
        } else if (eventTypes.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_REPORT) {
            int target = eventTypes.target;
            // Reports a comment, passing its id with type 4. The share itself is reported with
            // type 5.
            FG_Master_Order_Report_Dialog fG_Master_Order_Report_Dialog = new FG_Master_Order_Report_Dialog();
            fG_Master_Order_Report_Dialog.setArguments(FG_Master_Order_Report_Dialog.createArguments(target, 4));
            fG_Master_Order_Report_Dialog.show(getChildFragmentManager(), "FG_Master_Order_Report_Dialog");
        }
    }

    /**
     * Holds the confirmation dialog currently shown by either delete flow.
     */
    CustomDialog confirmDialog;

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        getUserInfo();
        if (ISLOGIN) {
            if(shareContent.getAuthor().isSelf()){
                confirmDialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null, null,
                                getResources().getString(R.string.sure_to_delete_2),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deletes the whole share identified by shareOrderId once
                                        // the user confirms.
                                        HmRequestApi.deleteOrderShare(
                                                getActivity(),
                                                new HM_id(shareOrderId),
                                                new HttpSubscriber(getActivity(), true) {

                                                    @Override
                                                    protected void _onNext(Object model) {
                                                        BN_BaseObj bn_baseObj = (BN_BaseObj) model;
                                                        bindDeleteResult(bn_baseObj);
                                                    }

                                                    @Override
                                                    protected void _onError(BN_Exception bn_exception) {
                                                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_exception.getErrorDesc());
                                                    }

                                                    private void bindDeleteResult(BN_BaseObj baseObj) {
                                                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_success));
                                                        // Posts an ET_Find event carrying the deleted
                                                        // share's id before the activity is finished, so
                                                        // other subscribers receive it.
                                                        ET_Find eventTypes = new ET_Find(ET_Find.TASKID_DELETE_ORDER_REFRESH);
                                                        eventTypes.shareOrderId = shareOrderId;
                                                        EventBus.getDefault().post(eventTypes);

                                                        finishActivity();
                                                    }
                                                }, false, mLifeCycleEvents);
                                        confirmDialog.dismiss();
                                    }
                                });
                confirmDialog.show();
            }else{
                FG_Master_Order_Report_Dialog fG_Master_Order_Report_Dialog = new FG_Master_Order_Report_Dialog();
                // Reports the share itself with type 5, using the id from the arguments.
                fG_Master_Order_Report_Dialog.setArguments(FG_Master_Order_Report_Dialog.createArguments(shareOrderId, 5));
                fG_Master_Order_Report_Dialog.show(getChildFragmentManager(), "FG_Master_Order_Report_Dialog");
            }
        } else {
            toLogin();
        }

    }
}
