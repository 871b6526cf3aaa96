/*
 * Shows one ranking list in a pull-to-refresh recycler view, with the data source chosen by the
 * "position" argument. Position 0 pages through a ranking and has a header row for the viewer's
 * own entry, positions 1 to 4 fetch a whole list each, and -1 shows search results for a key set
 * by an event. loadRanking sends the request for the current position, and each success goes to
 * showRanking, which updates the header, the adapter, the footer state and the empty view. Refresh
 * resets page to 1, while load-more shows a loading footer and starts a 5-second timer that
 * re-requests if no answer has arrived. initRecyclerView must run before the first load, because
 * showRanking writes to the adapter and footerView it creates.
 */
package com.brilano.dongchidi.activity.god;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.recycleview.footer.LoadMoreFooterView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.god.adapter.MasterRankRecycleAdapter;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterRankSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterRank_RecycleView extends FG_Tab
        implements OnLoadMoreListener, OnRefreshListener, OnItemActionListener {
    /**
     * Selects the ranking source; it stays 0 when no arguments are given, and a value outside 0 to
     * 4 and -1 makes loadRanking send no request.
     */
    protected int position;
    @BindView(R.id.recyclerview)
    public IRecyclerView recyclerview;

    /**
     * Only inflated for position 0; showRanking touches it and the views below only in that case.
     */
    protected View headerView;
    LinearLayout selfLayout;
    TextView sortText;
    ImageView sortIcon;
    TextView hitStatusText;
    ImageView godIcon;
    TextView sendCountText;
    TextView godNameText;
    ImageView liveIcon;
    TextView comboText;
    TextView hintText;

    protected MasterRankRecycleAdapter adapter;
    /**
     * Next page to request for position 0, advanced by showRanking after each shown page. Other
     * positions never advance it, so for them it stays 1 and each result counts as a first page.
     */
    protected int page = 1;
    /**
     * A position-0 page with fewer rows than this is taken as the last page.
     */
    protected int pageSize = 20;
    private LoadMoreFooterView footerView;
    /**
     * Only read by the load-more timeout: when true, the timeout hides the spinner without sending
     * a new request.
     */
    protected boolean forceRefresh = false;
    /**
     * Only sent for position -1, and replaced by each search event.
     */
    protected String searchKey = "";
    @BindView(R.id.ll_rank_nodata)
    LinearLayout ll_rank_nodata;
    /**
     * Own entry from the latest result; the header click reads its uid.
     */
    protected BN_MasterRank selfRank;
    /**
     * Receives message 1 five seconds after load-more starts. A successful load sets the footer to
     * THE_END or GONE, so the LOADING check fails and a late timeout does nothing; only a load
     * still pending hides the spinner and asks again. Exceptions, such as footerView not being
     * set, are printed and ignored.
     */
    private Handler footerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //智障逻辑,防止网络偶然间断了一直在转圈圈加载
                    try {
                        if (getActivity() != null
                                && footerView.getStatus() == LoadMoreFooterView.Status.LOADING) {
                            footerView.setStatus(LoadMoreFooterView.Status.GONE);
                            if (!forceRefresh) {
                                loadRanking();
                            }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);

        // Without arguments position keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindView sets the recyclerview and ll_rank_nodata fields that initRecyclerView and
        // showRanking use.
        ViewGroup contentView = (ViewGroup) bindView(R.layout.fg_loadmore_recycle, container);
        View root = addChildView(contentView, "");
        initRecyclerView();
        // The adapter is new and empty, so start again from the first page.
        page = 1;
        loadRanking();
        return root;
    }

    /**
     * Builds one request per position; every answer is cast to BN_MasterRankBody and passed to
     * showRanking, and every failure goes to onLoadError.
     */
    private void loadRanking() {

        if (position == 0) {
            // Captures the page asked for. If the request for page 3 is slow and the timeout sends
            // page 3 again, the first answer to arrive is shown and moves page to 4, so the second
            // no longer matches and is dropped.
            final int requestPage = page;
            HmRequestApi.getStrengthAuthorPage(getActivity(), page, pageSize, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onResult((BN_MasterRankBody) o);
                }

                protected void onResult(BN_MasterRankBody data) {
                    // A result for a page that was already shown, or replaced by a refresh, is dropped.
                    if (requestPage == page) {
                        showRanking(data);
                    }
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    onLoadError();
                }
            }, false, mLifeCycleEvents);
        } else if (position == 1) {
            // Positions 1 to 4 send no page or size, so each result is the full list and replaces
            // the old one.
            HmRequestApi.getStarAuthors(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onResult((BN_MasterRankBody) o);
                }

                protected void onResult(BN_MasterRankBody data) {
                    showRanking(data);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    onLoadError();
                }
            }, false, mLifeCycleEvents);
        } else if (position == 2) {
            HmRequestApi.getPopularLiaoAuthors(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onResult((BN_MasterRankBody) o);
                }

                protected void onResult(BN_MasterRankBody data) {
                    showRanking(data);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    onLoadError();
                }
            }, false, mLifeCycleEvents);
        } else if (position == 3) {
            HmRequestApi.getComboAuthors(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onResult((BN_MasterRankBody) o);
                }

                protected void onResult(BN_MasterRankBody data) {
                    showRanking(data);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    onLoadError();
                }
            }, false, mLifeCycleEvents);
        } else if (position == 4) {
            HmRequestApi.getFreshRanking(getActivity(), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onResult((BN_MasterRankBody) o);
                }

                protected void onResult(BN_MasterRankBody data) {
                    showRanking(data);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    onLoadError();
                }
            }, false, mLifeCycleEvents);
        } else if (position == -1) { //搜索
            // Sends whatever key the last search event stored; the load from onCreateView runs
            // before any event has set it.
            HmRequestApi.searchLiaoAuthors(getActivity(), searchKey, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    onResult((BN_MasterRankBody) o);
                }

                protected void onResult(BN_MasterRankBody data) {
                    showRanking(data);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    onLoadError();
                }
            }, false, mLifeCycleEvents);
        }

    }

    /**
     * page is left unchanged, so the next load-more asks for the same page again.
     */
    protected void onLoadError() {
        try {
            // Skips UI work once the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                stopRefreshing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeader() {
        // Inflated with the header container as parent for layout params but not attached;
        // addHeaderView below attaches it.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_master_rank_head, recyclerview.getHeaderContainer(), false);
        selfLayout = (LinearLayout) headerView.findViewById(R.id.ll_master_self);
        sortText = (TextView) headerView.findViewById(R.id.tv_sort);
        sortIcon = (ImageView) headerView.findViewById(R.id.iv_sort);
        hitStatusText = (TextView) headerView.findViewById(R.id.tv_hit_status);
        godIcon = (ImageView) headerView.findViewById(R.id.iv_god_icon);
        sendCountText = (TextView) headerView.findViewById(R.id.tv_god_send_count);
        godNameText = (TextView) headerView.findViewById(R.id.tv_god_name);
        liveIcon = (ImageView) headerView.findViewById(R.id.iv_live);
        comboText = (TextView) headerView.findViewById(R.id.tv_combo);
        hintText = (TextView) headerView.findViewById(R.id.tv_hint_content);

        // selfLayout is only visible while selfRank is set: a first-page result with no self entry
        // hides it, and later pages never clear selfRank, so the click always finds a uid.
        selfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startIntent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_MasterDetail.class.getName(), "",
                        FG_MasterDetail.buildArgs(selfRank.getDi().getUid()));
                startActivity(startIntent);
            }
        });

        recyclerview.addHeaderView(headerView);
        // Stays hidden until showRanking receives a self entry.
        headerView.setVisibility(View.GONE);
    }

    protected void showRanking(BN_MasterRankBody data) {
        // selfRank is replaced on every first-page result, including with null. Appended pages
        // replace it only when they carry a self entry, matching the row that stays visible.
        if (page == 1 || data.getSelf() != null) {
            selfRank = data.getSelf();
        }
        List<BN_MasterRank> rankData = data.getRanking();
        // Fills the header only for position 0, the only position that built one.
        if (selfRank != null && position == 0) {
            headerView.setVisibility(View.VISIBLE);
            BN_MasterDetailBody di = selfRank.getDi();
            // The live icon shows only when the entry has a non-empty biz code.
            if (TextUtils.isEmpty(di.getBizCode())) {
                liveIcon.setVisibility(View.GONE);
            } else {
                liveIcon.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().getLoader().displayImage(getActivity(), di.getAvatar(), godIcon, R.drawable.img_head);
            //自己
            selfLayout.setVisibility(View.VISIBLE);
            // Ranks above 3 show the number over a plain icon, for example rank 7 shows "7". Ranks
            // 1 and 2 get their own medal images, and any other rank of 3 or less falls to the
            // third image with no number.
            if (selfRank.getRank() > 3) {
                sortText.setVisibility(View.VISIBLE);
                sortText.setText(String.valueOf(selfRank.getRank()));
                sortIcon.setImageResource(R.drawable.topic04);
            } else {
                sortText.setVisibility(View.GONE);
                if (selfRank.getRank() == 1) {
                    sortIcon.setImageResource(R.drawable.topic1);
                } else if (selfRank.getRank() == 2) {
                    sortIcon.setImageResource(R.drawable.topic02);
                } else {
                    sortIcon.setImageResource(R.drawable.topic03);
                }
            }
            godNameText.setText(di.getNick());
            if (position == 2) { //粉丝数才加这逻辑
                String fullString = getResources().getString(R.string.host_funs_hint, "" + di.getFans());
                SpannableStringBuilder fullStyle = new SpannableStringBuilder(fullString);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                fullStyle.setSpan(span, fullString.length() - ("" + di.getFans()).length(), fullString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                hitStatusText.setText(fullStyle);
                hitStatusText.setVisibility(View.VISIBLE);
            } else {
                hitStatusText.setVisibility(View.GONE);
            }

            // A zero recommend count hides the badge, but the text is still set so it is current
            // when it shows again.
            if (di.getRecommend() == 0) {
                sendCountText.setVisibility(View.GONE);
            } else {
                sendCountText.setVisibility(View.VISIBLE);
            }
            sendCountText.setText(String.valueOf(di.getRecommend()));
            GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06),
                    getResources().getColor(R.color.color_06), 0, 8);
            sendCountText.setBackgroundDrawable(drawable);

            comboText.setText(String.valueOf(di.getCombo()));
            hintText.setText(di.getState());
        } else {
            // selfLayout is null for positions without a header. The row is hidden only on a first
            // page, so appending a page without a self entry keeps the row that is already shown.
            if (selfLayout != null) {
                if (page == 1) {
                    selfLayout.setVisibility(View.GONE);
                }
            }
        }

        // Position 0 pages: page 1 replaces the list, later pages append to the adapter's list in
        // place.
        if (position == 0) {
            if (page == 1) {
                adapter.replaceRanks(rankData);
            } else {
                adapter.getRanks().addAll(rankData);
                adapter.notifyDataSetChanged();
            }
            recyclerview.setRefreshing(false);
            // Marks the end when a page comes back short. For example, pages of 20 and then 7 rows
            // give 27 rows and the end state; 40 rows in two full pages need a third empty request
            // before the end shows. An empty list keeps the footer hidden and shows the no-data
            // view instead.
            if (data.getRanking().size() < pageSize && adapter.getRanks().size() != 0) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            // Advances only after a page is shown, so a failed request leaves page where it was.
            page++;
        } else {
            // Other positions always show the full list, so a non-empty result is shown as the end
            // right away.
            adapter.replaceRanks(rankData);
            recyclerview.setRefreshing(false);
            if (adapter.getRanks().size() != 0) {
                footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
        // The no-data view follows the adapter's list after every result, so a refresh that
        // returns nothing shows it again.
        if (adapter.getRanks() == null || adapter.getRanks().size() == 0) {
            ll_rank_nodata.setVisibility(View.VISIBLE);
        } else {
            ll_rank_nodata.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        footerView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setOnLoadMoreListener(this);
        recyclerview.setOnRefreshListener(this);

        // The adapter reports item clicks back through onItemAction.
        adapter = new MasterRankRecycleAdapter(getActivity(), this, position);
        recyclerview.setIAdapter(adapter);
        if (position == 0) {
            initHeader();
        }
    }

    /**
     * Posted through the handler rather than set directly; the null check covers the view being
     * unbound before the post runs.
     */
    private void stopRefreshing() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerview != null) {
                    recyclerview.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so showRanking replaces the list and re-reads the self entry, and
        // pending answers for later pages fail the requestPage check.
        page = 1;
        loadRanking();
    }

    @Override
    public void onLoadMore() {
        // Runs after 400 ms. It only loads if the footer allows it and the list already has items,
        // so an empty list is never paged. The timeout is started before the request so that it
        // also covers a request that never answers.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
                        footerHandler.sendEmptyMessageDelayed(1, 5000);
                        footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                        loadRanking();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 400);
    }

    /**
     * This position parameter hides the field. It is reduced by 2 to index the ranks, and values
     * below 2 map to the first rank; for example 5 opens rank index 3. An index beyond the list
     * throws inside the try, so nothing opens.
     */
    @Override
    public void onItemAction(View inFo, int position) {

        int clickPosition = 0;
        if (position - 2 >= 0) {
            clickPosition = position - 2;
        }

        try {
            BN_MasterRank rank = adapter.getRanks().get(clickPosition);

            Intent startIntent = AC_ContainFGBase.createIntent(getActivity(),
                    FG_MasterDetail.class.getName(), "",
                    FG_MasterDetail.buildArgs(rank.getDi().getUid()));
            startActivity(startIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the search instance reacts. It stores the key and reloads, and page needs no reset
     * because it stays 1 for that position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterRankSpecialLogic event) {
        if (event.taskId == ET_MasterRankSpecialLogic.TASKID_SEARCH) { //搜索大神
            if (position == -1) {
                this.searchKey = event.key;
                loadRanking();
            }
        }
    }
}
