/*
 * Shows one shared order and its paged comments. onCreateView reads the order id from the
 * arguments and builds the list with a header view. It then calls onRefresh, which resets the page
 * counter and starts two independent requests: one for the order detail and one for the first page
 * of comments. The detail response is kept in orderShare and fills the header and the bottom
 * comment/like bar. Comment responses fill or extend the adapter. Later, the like and comment
 * buttons, the title-bar action and EventBus events from comment rows all read that shared state.
 * Deleting the whole order posts an ET_Find event and closes the screen.
 */
package com.brilano.dongchidi.activity.find;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.find.adapter.OrderShareCommentRecycleAdapter;
import com.brilano.dongchidi.activity.god.FG_Master_Order_Report_Dialog;
import com.brilano.dongchidi.activity.god.FG_Replay_Dialog;
import com.brilano.dongchidi.bean.comment.BN_PlanComment;
import com.brilano.dongchidi.bean.comment.BN_PlanCommentBody;
import com.brilano.dongchidi.bean.comment.HM_OrderComment;
import com.brilano.dongchidi.bean.eventtypes.ET_Find;
import com.brilano.dongchidi.bean.eventtypes.ET_ShareOrderCommentSpecialLogic;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the list's load-more and pull-to-refresh listener, so the comment list drives onLoadMore
 * and onRefresh directly.
 */
public class FG_Order_Share_Detail extends FG_SugarbeanBase implements OnLoadMoreListener, OnRefreshListener, OnItemActionListener {

    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;

    /**
     * Header views are found by hand in initHeaderView, not by ButterKnife, because the header is
     * inflated separately and added to the list.
     */
    ImageView godIcon;
    TextView godName, time, winHint, orderDesc;
    ImageView sharePic, freeIcon, officialIcon;
    LinearLayout winLayout, masterLayout;
    /**
     * Lives inside the list header, so the empty-comments hint stays visible even when the adapter
     * has no rows.
     */
    TextView noCommentView;

    /**
     * Read from the arguments in onCreateView. It stays 0 when there are no arguments, and
     * Bundle.getLong also returns 0 when the key is missing.
     */
    protected long shareOrderId;

    /**
     * Null until the detail request succeeds, and replaced on each refresh. The like, reply,
     * delete and title-bar handlers all read it.
     */
    protected BN_Order_Share_Content orderShare;
    OrderShareCommentRecycleAdapter commentAdapter;

    /**
     * The next comment page to request. onRefresh resets it to 1, and it goes up by one after each
     * successful page response, including an empty one.
     */
    protected int page = 1;
    /**
     * Sent as the page size, and also compared with the returned count to decide whether the last
     * page has been reached.
     */
    protected int pageSize = 20;
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Shared by both delete confirmations. Their button listeners dismiss through this field, so
     * it is assigned before the dialog is shown.
     */
    CustomDialog confirmDialog;

    /**
     * The key written here must match the one read in onCreateView.
     */
    public static Bundle newArguments(long shareOrderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("shareOrderId", shareOrderId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册观察者
        this.setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View mView = bindView(R.layout.fg_ordershare_list_recycle, container);
        // The bound view is replaced by what addChildView returns, and that wrapper is what the
        // fragment returns.
        mView = addChildView(mView, "");

        Bundle arg = getArguments();
        if (arg != null) {
            shareOrderId = arg.getLong("shareOrderId");
        }

        // initView must come first, because onRefresh sets the footer status and both loads write
        // into the recycler view and adapter that initView creates.
        initView();
        onRefresh();
        return mView;
    }

    /**
     * 获取订单详情和评论
     */
    private void loadAll() {
        // The two requests are not chained, so their responses can arrive in either order. Each
        // one updates its own part of the screen.
        loadOrderDetail();
        loadComments();
    }

    private void initView() {

        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.my_share_order_detail));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);

        // The footer is cast to LoadMoreFooterView, and later code uses it both to gate load-more
        // and to show the end-of-list state.
        loadMoreFooter = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        commentAdapter = new OrderShareCommentRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(commentAdapter);

        initHeaderView();

        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
    }

    /**
     * 初始化列表的Header控件
     */
    protected void initHeaderView() {

        // Inflated with a null parent, so any layout params on the header's root element are not
        // applied.
        View recyclerViewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.fg_find_order_share_detail_header, null);

        godIcon = (ImageView) recyclerViewHeader.findViewById(R.id.iv_god_icon);
        godName = (TextView) recyclerViewHeader.findViewById(R.id.tv_god_name);
        officialIcon = (ImageView) recyclerViewHeader.findViewById(R.id.iv_official);
        freeIcon = (ImageView) recyclerViewHeader.findViewById(R.id.iv_free);
        time = (TextView) recyclerViewHeader.findViewById(R.id.tv_time);
        winHint = (TextView) recyclerViewHeader.findViewById(R.id.tv_win_hint);
        orderDesc = (TextView) recyclerViewHeader.findViewById(R.id.tv_order_desc);
        sharePic = (ImageView) recyclerViewHeader.findViewById(R.id.iv_share_pic);
        masterLayout = (LinearLayout) recyclerViewHeader.findViewById(R.id.ll_master_self);
        noCommentView = (TextView) recyclerViewHeader.findViewById(R.id.tv_no_comment_data);
        winLayout = (LinearLayout) recyclerViewHeader.findViewById(R.id.ll_win);


        // The header sits above the comment rows and scrolls with them.
        recyclerview.addHeaderView(recyclerViewHeader);
    }

    /**
     * 获取晒单详情
     */
    protected void loadOrderDetail() {

        // A failed load shows the error, and orderShare stays null. The click handlers check for
        // that before using it.
        HttpSubscriber sub = new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object value) {

                // The response is cast straight to the detail bean, and it replaces any earlier
                // orderShare before the views are refreshed.
                onOrderLoaded((BN_Order_Share_Content) value);

            }

            protected void onOrderLoaded(BN_Order_Share_Content orderContent) {

                orderShare = orderContent;
                showOrderShare(orderShare);

            }

            @Override
            protected void _onError(BN_Exception mError) {
                ToastUtil.showToast(CommonApplication.getAppContext(), mError.getErrorDesc());
            }
        };

        // Carries the subscriber and mLifeCycleEvents. The subscriber's callbacks are what update
        // the screen.
        HmRequestApi.getOrderShareDetail(getActivity(), this.shareOrderId, sub, false, mLifeCycleEvents);

    }


    /**
     * 获取晒单评论
     */
    private void loadComments() {
        HttpSubscriber Subscriber = new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object value) {

                onCommentsLoaded((BN_PlanCommentBody) value);
            }

            protected void onCommentsLoaded(BN_PlanCommentBody commentBN) {

                // On page 1 the returned list replaces the adapter's contents and the list scrolls
                // to the top. On later pages it is appended. A null list leaves the adapter as it
                // was.
                List<BN_PlanComment> comments = commentBN.getValue();

                if (page == 1) {
                    if (comments != null) {
                        commentAdapter.setComments(comments);
                        recyclerview.scrollToPosition(0);
                    }
                } else {
                    if (comments != null) {
                        commentAdapter.addComments(comments);
                    }
                }
                recyclerview.setRefreshing(false);
                // Goes up even when the page was empty or null. For example, a first page of 20
                // comments moves page to 2 and keeps load-more open. A second page of 7 is
                // appended, moves page to 3 and marks the end.
                page++;

                // The end marker is shown only when the page came back short and the adapter holds
                // at least one comment. If the very first page is empty, the footer is hidden and
                // the no-comment hint is shown instead.
                if ((comments == null || comments.size() < pageSize) && commentAdapter.getComments().size() != 0) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }

                List<BN_PlanComment> comment = commentAdapter.getComments();
                // 控制没有数据时的提示TextView
                if (comment != null && comment.size() > 0) {
                    noCommentView.setVisibility(View.GONE);
                } else {
                    noCommentView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void _onError(BN_Exception mError) {
                // An error leaves page unchanged, so the next load-more or refresh asks for the
                // same page again. The spinner is stopped and the footer hidden either way.
                try {
                    ToastUtil.showToast(CommonApplication.getAppContext(), mError.getErrorDesc());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recyclerview.setRefreshing(false);
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }
        };
        HmRequestApi.getOrderShareComments(getActivity(), page, pageSize, this.shareOrderId, Subscriber, false, mLifeCycleEvents);
    }

    /**
     * 显示晒单详情数据
     *
     * @param orderShare
     */
    protected void showOrderShare(BN_Order_Share_Content orderShare) {

        // Decides the title-bar text: "delete" for the viewer's own order, "report" otherwise.
        // onCustomTextEvent branches on the same isSelf test.
        if (orderShare.getAuthor() != null) {
            if (orderShare.getAuthor().isSelf()) {
                mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.delete));
            } else {
                mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.comment_report));
            }
        }

        if (orderShare.getAuthor() != null) {
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), orderShare.getAuthor().getAvatar(), godIcon, R.drawable.img_head);
            godName.setText(orderShare.getAuthor().getNick());
        }

        time.setText(orderShare.getCreate());

        // The profit rate is compared as text after removing "%". "0%" and an empty value hide the
        // win row. "12.5%" shows "12.5". "0.0%" still shows, because only the exact string "0"
        // counts as zero.
        if (TextUtils.isEmpty(orderShare.getProfitRate()) || orderShare.getProfitRate().replace("%", "").equals("0")) {
            winLayout.setVisibility(View.INVISIBLE);
        } else {
            winLayout.setVisibility(View.VISIBLE);
            winHint.setText(orderShare.getProfitRate().replace("%", ""));
        }
        orderDesc.setText(orderShare.getRemark());
        // The image is shown through a callback so that its natural size can be used to resize the
        // view.
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), orderShare.getImgUrl(), sharePic, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap loadedImage) {
                if (loadedImage != null) {
                    sharePic.setImageBitmap(loadedImage);
                    int imageWidth = loadedImage.getWidth();
                    int imageHeight = loadedImage.getHeight();
                    // Used as the target width only when the fragment is no longer attached to an
                    // activity.
                    int screenWidth = 1280;
                    if (getActivity() != null) {
                        screenWidth = ScreenUtil.getScreenWidth((Context) getActivity());
                    }
                    // Height is scaled so the picture spans the screen width with its aspect ratio
                    // kept. For example, a 600x400 bitmap on a 1080-wide screen gives 1.0 * 1080 /
                    // 600 * 400 = 720.
                    int imangeCalculateHeight = (int) (1.0f * screenWidth / imageWidth * imageHeight);
                    ViewGroup.MarginLayoutParams targetLayoutParams = null;
                    // Layout params must match the parent's layout type. For a parent that is not
                    // a FrameLayout, RelativeLayout or LinearLayout, the size stays unchanged and
                    // the scale-in animation is not run.
                    if (sharePic.getParent() instanceof FrameLayout) {
                        targetLayoutParams = new FrameLayout.LayoutParams(screenWidth,
                                imangeCalculateHeight);
                    } else if (sharePic.getParent() instanceof RelativeLayout) {
                        targetLayoutParams = new RelativeLayout.LayoutParams(screenWidth,
                                imangeCalculateHeight);
                    } else if (sharePic.getParent() instanceof LinearLayout) {
                        targetLayoutParams = new LinearLayout.LayoutParams(screenWidth,
                                imangeCalculateHeight);
                    }
                    if (targetLayoutParams != null) {
                        if (sharePic != null) {
                            sharePic.setLayoutParams(targetLayoutParams);
                            sharePic.startAnimation(AnimationUtils.loadAnimation(
                                    getActivity(), R.anim.scale_in));

                        }
                    }

                }

            }

            @Override
            public void onLoadFailed() {
            }

        });
        if (orderShare.isLiked()) {
            ivLike.setImageResource(R.drawable.comment_liked);
        } else {
            ivLike.setImageResource(R.drawable.comment_like);
        }
        // A zero or negative comment count shows the plain "comment" label. Otherwise the count is
        // formatted into the label. Likes use the same scheme but test only for zero.
        if (orderShare.getComments() <= 0) {
            tvComment.setText(getResources().getString(R.string.comment));
        } else {
            tvComment.setText(getResources().getString(R.string.comment_count, orderShare.getComments()));
        }
        if (orderShare.getLikes() == 0) {
            tvLikeCount.setText(getResources().getString(R.string.like));
        } else {
            tvLikeCount.setText(getResources().getString(R.string.report_count, orderShare.getLikes()));
        }
    }


    @Override
    public void onLoadMore() {
        // A new page is requested only when the footer allows loading and the adapter is not
        // empty. The status is set to LOADING first, and loadComments then asks for the page held
        // in page.
        if (loadMoreFooter.canLoadMore() && commentAdapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadComments();
        }
    }


    @Override
    public void onRefresh() {
        // page is reset before loadAll, so loadComments requests page 1 and its response replaces
        // the list instead of appending to it.
        page = 1;
        loadAll();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onItemAction(View view, int position) {
    }

    @OnClick({R.id.rl_comment, R.id.rl_like})
    public void onClick(View v) {
        // Both buttons do nothing visible while orderShare is still null. When the user is not
        // logged in, both open the login flow. ISLOGIN is read only after getUserInfo, an order
        // every handler here keeps.
        switch (v.getId()) {
            case R.id.rl_like:
                getUserInfo();
                if (ISLOGIN) {
                    if (orderShare != null) {
                        // A second like is blocked on the client side with a toast, and no request
                        // is sent.
                        if (!orderShare.isLiked()) {
                            HttpSubscriber likeSubscriber = new HttpSubscriber(getActivity(), true) {
                                @Override
                                protected void _onNext(Object value) {
                                    // After the server accepts the like, the local model is marked
                                    // liked and its count raised by one instead of reloading the
                                    // detail. For example, 3 likes becomes 4, shown through the
                                    // report_count string.
                                    orderShare.setLiked(true);
                                    orderShare.setLikes(orderShare.getLikes() + 1);
                                    if (orderShare.isLiked()) {
                                        ivLike.setImageResource(R.drawable.order_liked);
                                    } else {
                                        ivLike.setImageResource(R.drawable.order_like);
                                    }
                                    if (orderShare.getLikes() == 0) {
                                        tvLikeCount.setText(getResources().getString(R.string.like));
                                    } else {
                                        tvLikeCount.setText(getResources().getString(R.string.report_count, orderShare.getLikes()));
                                    }
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.liked_success));
                                }

                                @Override
                                protected void _onError(BN_Exception mError) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), mError.getErrorDesc());
                                }
                            };
                            // The second HM_OrderComment argument is 5 when liking the shared
                            // order itself and 4 when liking a comment. The report dialog uses the
                            // same pair of numbers.
                            HmRequestApi.sendLike(getActivity(), new HM_OrderComment(orderShare.getId(), 5), likeSubscriber, false, this.mLifeCycleEvents);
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
                    if (orderShare != null) {
                        FG_Replay_Dialog replay = new FG_Replay_Dialog();
                        // The reply dialog gets the order's id. A sent comment comes back through
                        // TASKID_COMMENT_SEND, which refreshes the screen.
                        replay.setArguments(FG_Replay_Dialog.createArguments(orderShare.getId(), true));
                        replay.show(this.getChildFragmentManager(), "FG_Replay_Dialog");
                    }
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_ShareOrderCommentSpecialLogic event) {
        // In these events, position is the comment's index in the adapter's list, and target is
        // the id sent to the server.
        if (event.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_LIKED) {
            final int position = event.position;
            int target = event.target;
            getUserInfo();
            if (ISLOGIN) {
                HttpSubscriber likeSubscriber = new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object value) {
                        // Only the item at position is changed, and only if position is inside the
                        // list. The loop then stops, and that single row is redrawn.
                        List<BN_PlanComment> comments = commentAdapter.getComments();
                        for (int i = 0; i < comments.size(); i++) {
                            if (i == position) {
                                comments.get(i).setLiked(true);
                                comments.get(i).setLikes(comments.get(i).getLikes() + 1);
                                break;
                            }
                        }
                        commentAdapter.notifyItemChanged(position);
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.liked_success));
                    }

                    @Override
                    protected void _onError(BN_Exception mError) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), mError.getErrorDesc());

                    }
                };
                HmRequestApi.sendLike(getActivity(), new HM_OrderComment(target, 4), likeSubscriber, false, this.mLifeCycleEvents);
            } else {
                toLogin();
            }

        } else if (event.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_DELETE) {
            getUserInfo();
            if (ISLOGIN) {
                final int target = event.target;
                final int position = event.position;
                // Deletion asks for confirmation first. The request is only sent from the confirm
                // button, whose listener closes the dialog right after sending.
                confirmDialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(
                                null,
                                null,
                                getResources().getString(R.string.sure_to_delete_1),
                                getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpSubscriber deleteSubscriber = new HttpSubscriber(getActivity(), true) {
                                            @Override
                                            protected void _onNext(Object value) {
                                                onDeleted((BN_BaseObj) value);
                                            }

                                            protected void onDeleted(BN_BaseObj bn_baseObj) {
                                                List<BN_PlanComment> comments = commentAdapter.getComments();
                                                for (int i = 0; i < comments.size(); i++) {
                                                    if (i == position) {
                                                        // The row is removed from the adapter's list by the
                                                        // position captured when the event arrived, and the
                                                        // whole list is then redrawn.
                                                        comments.remove(position);
                                                        break;
                                                    }
                                                }
                                                commentAdapter.notifyDataSetChanged();
                                                // The comment count is lowered on the cached order
                                                // rather than reloaded. For example, going from 1 to
                                                // 0 switches the label back to plain "comment". This
                                                // path reads orderShare, so it expects the detail to
                                                // have loaded.
                                                int comment = orderShare.getComments() - 1;
                                                orderShare.setComments(comment);
                                                if (comment <= 0) {
                                                    tvComment.setText(getResources().getString(R.string.comment));
                                                } else {
                                                    tvComment.setText(getResources().getString(R.string.comment_count, comment));
                                                }
                                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_success));
                                            }

                                            @Override
                                            protected void _onError(BN_Exception mError) {
                                                ToastUtil.showToast(CommonApplication.getAppContext(), mError.getErrorDesc());
                                            }
                                        };
                                        HmRequestApi.deleteComment(getActivity(), new HM_id(target), deleteSubscriber, false, mLifeCycleEvents);
                                        confirmDialog.dismiss();
                                    }
                                });
                confirmDialog.show();
            } else {
                toLogin();
            }

        } else if (event.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_SEND) {
            // A sent comment triggers a full refresh. This reloads both the detail, for the new
            // count, and the first comment page.
            onRefresh();
        } else if (event.taskId == ET_ShareOrderCommentSpecialLogic.TASKID_COMMENT_REPORT) {
            int target = event.target;
            FG_Master_Order_Report_Dialog reportDialog = new FG_Master_Order_Report_Dialog();
            // Reports the comment using type 4, the same comment type that the like request uses.
            reportDialog.setArguments(FG_Master_Order_Report_Dialog.createArguments(target, 4));
            reportDialog.show(getChildFragmentManager(), "FG_Master_Order_Report_Dialog");
        }
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        getUserInfo();
        if (ISLOGIN) {
            if (orderShare.getAuthor() != null && orderShare.getAuthor().isSelf()) {
                // For the viewer's own order, the title-bar action deletes the whole order after a
                // confirmation dialog.
                confirmDialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(
                                null,
                                null,
                                getResources().getString(R.string.sure_to_delete_2),
                                getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HttpSubscriber deleteSubscriber = new HttpSubscriber(getActivity(), true) {
                                            @Override
                                            protected void _onNext(Object value) {
                                                onDeleted((BN_BaseObj) value);
                                            }

                                            protected void onDeleted(BN_BaseObj bn_baseObj) {
                                                ToastUtil.showToast(getActivity(), getResources().getString(R.string.delete_success));
                                                // The event carries the deleted id so other screens
                                                // can drop that order. It is posted before the
                                                // activity finishes.
                                                ET_Find deleteOrderShare = new ET_Find(ET_Find.TASKID_DELETE_ORDER_REFRESH);
                                                deleteOrderShare.shareOrderId = shareOrderId;
                                                EventBus.getDefault().post(deleteOrderShare);
                                                finishActivity();
                                            }

                                            @Override
                                            protected void _onError(BN_Exception mError) {
                                                ToastUtil.showToast(CommonApplication.getAppContext(), mError.getErrorDesc());
                                            }
                                        };
                                        HmRequestApi.deleteOrderShare(getActivity(), new HM_id(shareOrderId), deleteSubscriber, false, mLifeCycleEvents);
                                        confirmDialog.dismiss();
                                    }
                                });
                confirmDialog.show();

            } else {
                // For someone else's order, the action opens the report dialog for the order
                // itself, type 5.
                FG_Master_Order_Report_Dialog reportDialog = new FG_Master_Order_Report_Dialog();
                reportDialog.setArguments(FG_Master_Order_Report_Dialog.createArguments(shareOrderId, 5));
                reportDialog.show(getChildFragmentManager(), "FG_Master_Order_Report_Dialog");
            }
        } else {
            toLogin();
        }
    }
}
