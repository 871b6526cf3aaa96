/*
 * Shows one author's live sessions as a paged list with pull-to-refresh, a load-more footer and a
 * header title that shows the session count. initRecyclerView reads masterId from the arguments
 * and wires the adapter before loadData fetches page pageIndex. Each successful response advances
 * pageIndex, while onRefresh resets it to 1 so that the first page replaces the list. After each
 * successful load, a handler message switches between the content and empty views. Tapping an item
 * opens live play or playback according to its state, and share or delete requests arrive as
 * main-thread events that carry the author and bizcode.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.MasterDetailLiveListRecycleAdapter;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.hm.HM_BizCode;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.AppConstants;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterDetailLiveList extends FG_SugarbeanBase implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnRefreshListener, OnItemActionListener {
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;

    /**
     * Author id sent with every page request; it stays 0 when the fragment has no arguments.
     */
    protected int masterId;
    /**
     * One-based number of the next page to request; it moves forward only after a successful
     * response, so a failed request leaves it pointing at the same page for a retry.
     */
    protected int pageIndex = 1, pageSize = 10;

    private LoadMoreFooterView loadMoreFooter;
    protected MasterDetailLiveListRecycleAdapter adapter;
    protected LinearLayout headerView;
    TextView titleView;


    /**
     * Only masterId is read back by this fragment; pageFrom is just stored in the bundle.
     */
    public static Bundle createBundle5(int masterId, String pageFrom) {
        Bundle bundle = new Bundle();
        bundle.putInt("masterId", masterId);
        bundle.putString("pageFrom", pageFrom);
        return bundle;
    }

    public static Bundle createBundle6(int masterId) {
        Bundle bundle = new Bundle();
            bundle.putInt("masterId", masterId);
        return bundle;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned on so that the @Subscribe handler onEventMainThread can receive share and delete
        // events.
        setNeedEventBus(true);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be bound before initRecyclerView touches recyclerview, and
        // initRecyclerView must set masterId before loadData sends the first request.
        View rootView = addChildView(bindView(R.layout.fg_master_recommend_content_new_2, container), "");
        initRecyclerView();
        loadData();
        return rootView;
    }

    private void initRecyclerView() {
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        Bundle bundle = getArguments();

        if (bundle != null) {

            masterId = bundle.getInt("masterId");
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHeaderView();
        // The header is inflated against the header container without being attached, and it is
        // attached only here, so it scrolls with the list.
        recyclerview.addHeaderView(headerView);


        loadMoreFooter = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        adapter = new MasterDetailLiveListRecycleAdapter(getActivity(), this);
        recyclerview.setIAdapter(adapter);
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);


    }

    private void initHeaderView() {
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fg_masterdetail_live_header, recyclerview.getHeaderContainer(), false);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
    }

    @Override
    protected void masterHb() {

    }


    protected void loadData() {

        // Captures the page this request is for, so the response can be matched against pageIndex
        // when it arrives.
        final int requestPage = pageIndex;
        HmRequestApi.getLiveRangeByAuthor(getActivity(), masterId, pageIndex, pageSize, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_LiveList bn_liveList = (BN_LiveList) data;

                handleLiveList(bn_liveList);
            }

            protected void handleLiveList(BN_LiveList bn_liveList) {
                // A response for a page other than the one now expected is outdated and ignored.
                if (requestPage != pageIndex) {
                    return;
                }
                List<BN_MasterLive> bn_masterLives = bn_liveList.getValues();

                // The first page replaces all items, scrolls to the top and rebuilds the title
                // from the server's total count; later pages are appended.
                if (pageIndex == 1) {
                    adapter.setData(bn_masterLives);
                    recyclerview.scrollToPosition(0);
                    String total = getResources().getString(R.string.near_month_live_count, bn_liveList.getTotalCounts());
                    SpannableStringBuilder nameBuilder = new SpannableStringBuilder(total);
                    // Colours the count digits, which sit just before the last three characters of
                    // the formatted text: with a total of 12 and a 20-character string, the span
                    // covers indices 15 to 17.
                    nameBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), total.length() - 3 - String.valueOf(bn_liveList.getTotalCounts()).length(), total.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(nameBuilder);

                } else {
                    adapter.appendData(bn_masterLives);
                }

                // A short page marks the end: 7 items against a pageSize of 10 sets THE_END, so
                // canLoadMore stops further paging, while exactly 10 hides the footer and allows
                // one more request.
                if (bn_masterLives.size() < pageSize) {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                }
                recyclerview.setRefreshing(false);
                // Incremented only after the data has been applied, so the next load asks for the
                // following page.
                pageIndex++;

                // Posts to the handler so that the empty or content view is chosen from the
                // adapter's final item count.
                handler.sendEmptyMessage(MSG_LOAD_DONE);
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ToastUtil.showToast(CommonApplication.getAppContext(),bn_exception.getErrorDesc());
                recyclerview.setRefreshing(false);
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onRefresh() {
        // Resetting before loading also makes any older page response still in flight fail the
        // requestPage check, so it is dropped.
        pageIndex = 1;
        loadData();
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onLoadMore() {
        // Requires at least one item, so load-more cannot fire before the first page has arrived,
        // and canLoadMore blocks it after THE_END.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            loadData();
        }
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the thread that created
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DONE:
                    try {

                        // An empty list hides the content and shows the no-data text and image; a
                        // non-empty list reverses this.
                        if (adapter.getItems().size() == 0) {
                            ll_content.setVisibility(View.GONE);
                            ll_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText(getResources().getString(R.string.no_more_data_2));
                            iv_no_data.setImageResource(R.drawable.no_data_live);
                        } else {
                            ll_content.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                            tv_no_data.setText(getResources().getString(R.string.no_more_data_2));
                            iv_no_data.setImageResource(R.drawable.no_data_live);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:

                    break;
            }
        }
    };
    public static final int MSG_LOAD_DONE = 0x11;

    @Override
    public void onItemAction(View view, int position) {
        // 列表前两个位置是刷新头和列表头
        int newPosition = position - 2 < 0 ? 0 : position - 2;
        // For example, a tap at position 3 maps to item 1, and positions 0 and 1 both clamp to
        // item 0.
        final BN_MasterLive bn_masterLive = adapter.getItems().get(newPosition);
        // ISLOGIN is checked right after getUserInfo; when it is false, toLogin is called instead
        // of opening anything.
        getUserInfo();
        if (ISLOGIN) {
            // When isAppStarted reports true, the same state dispatch runs only after the user
            // confirms the dialog below.
            if (!LotteryApplication.getInstance().isAppStarted()) {



                // State 0 shows a toast only; states 1 to 3 open live play unless the author is
                // the current user; state 4 opens playback; any other value does nothing.
                if (bn_masterLive.getState() == 0) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));


                } else if (bn_masterLive.getState() == 1 || bn_masterLive.getState() == 2 || bn_masterLive.getState() == 3) {
                    if (bn_masterLive.getAuthor().isSelf()) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));

                    }else {
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(),FG_LivePlay.class.getName(),"",FG_LivePlay.createBundle(bn_masterLive));
                        startActivity(intent);

                    }

                } else if (bn_masterLive.getState() == 4) {
                    //已结束的直播回播

                    Intent intent = AC_ContainFGBase.createIntent(getActivity(),FG_LivePlayVod.class.getName(),"",FG_LivePlayVod.createBundle(bn_masterLive));
                    startActivity(intent);
                }
            } else {
                // Stored in the dialog field so that both click listeners can dismiss it.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources().getString(R.string.live_exit_hint), getString(R.string.cancel), getString(R.string.sure), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button repeats the direct branch's state dispatch and then
                        // dismisses the dialog, whatever the state.
                        if (bn_masterLive.getState() == 0) {
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));


                        } else if (bn_masterLive.getState() == 1 || bn_masterLive.getState() == 2 || bn_masterLive.getState() == 3) {
                            if (bn_masterLive.getAuthor().isSelf()) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));


                            } else {
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(),FG_LivePlay.class.getName(),"",FG_LivePlay.createBundle(bn_masterLive));
                                startActivity(intent);


                            }
                        } else if (bn_masterLive.getState() == 4) {
                            //已结束的直播回播
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(),FG_LivePlayVod.class.getName(),"",FG_LivePlayVod.createBundle(bn_masterLive));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } else {
            toLogin();
        }

    }


    CustomDialog dialog;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterLiveSpecialLogic event) {
        // The share branch only opens the share sheet, while the delete branch calls the server
        // and updates the list only when the call succeeds.
        if (event.taskId == ET_MasterLiveSpecialLogic.TASKID_SHOW_SHARE_VIEW) {
            BN_LiveAuthor liveAuthor = event.liveAuthor;
            Bundle args = FG_Share_View.createShareArguments(
                    "",
                    getResources().getString(R.string.live_share_title, liveAuthor.getNick()),
                    getResources().getString(R.string.live_share_desc),
                    "",
                    AppConstants.H5_DOMAIN_API + AppConstants.GOD_LIVE_URL_PREFIX + liveAuthor.getUid() + "&userid=" + ENCRYPT_USER_ID + "&bizcode=" + event.bizcode);
            FG_Share_View shareView = new FG_Share_View();
            shareView.setArguments(args);
            shareView.show(getChildFragmentManager(), "shareView");
        } else if (event.taskId == ET_MasterLiveSpecialLogic.TASKID_DELETE_SHARE_VIEW) {
            final BN_LiveAuthor liveAuthor = event.liveAuthor;
            String bizcode = event.bizcode;
            // Final so the response callback can use it; it is used as an index into the adapter's
            // items without the two-row header offset.
            final int position = event.position;
            HM_BizCode hm_bizCode = new HM_BizCode(bizcode);


            HmRequestApi.deleteByBizCode(getActivity(), hm_bizCode, new HttpSubscriber(getActivity(), true)    {
                @Override
                protected void _onNext(Object data) {
                    handleDeleted((BN_BaseObj) data);
                }
                protected void handleDeleted(BN_BaseObj bn_baseObj) {
                        adapter.getItems().remove(position);
                        adapter.notifyDataSetChanged();
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.delete_success));

                    // After a delete, the title count comes from the items still in the adapter,
                    // not from the server total used on the first page.
                    String total = getResources().getString(R.string.near_month_live_count, adapter.getItems().size());
                    SpannableStringBuilder nameBuilder = new SpannableStringBuilder(total);
                    nameBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), total.length() - 3 - String.valueOf(adapter.getItems().size()).length(), total.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    titleView.setText(nameBuilder);

                }
                @Override
                protected void _onError(BN_Exception bn_exception) {
                    ToastUtil.showToast(CommonApplication.getAppContext(),bn_exception.getErrorDesc());
                }
            }, false, mLifeCycleEvents);


        }

    }
}
