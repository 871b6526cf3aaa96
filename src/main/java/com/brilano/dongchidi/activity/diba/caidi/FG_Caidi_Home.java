/*
 * Builds the home tab from one ranking request and wires navigation for each section. onCreateView
 * binds the layout, then initListeners sets up the banner fragment, the refresh layout and grid
 * clicks before loadRankings issues the request. loadRankings fills six sections from the
 * response: two ViewPagers and four grids. Each section is given a new adapter whenever it has
 * data. Pull-to-refresh goes through onRefresh, which refreshes the banner via an event and
 * repeats loadRankings. Both the success and the error callback end in finishRefresh. The grid
 * click handlers read from the adapters that loadRankings stored in the fields.
 */
package com.brilano.dongchidi.activity.diba.caidi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.TimeFormatUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.diba.caidi.adapter.CaidiPagerAdapter;
import com.brilano.dongchidi.activity.diba.caidi.adapter.HomeMasterListAdapter;
import com.brilano.dongchidi.activity.diba.caidi.adapter.HotOrderPagerAdapter;
import com.brilano.dongchidi.activity.diba.caidi.adapter.MinrenTangGodAdapter;
import com.brilano.dongchidi.activity.diba.caidi.adapter.RenqiBangGodAdapter;
import com.brilano.dongchidi.activity.diba.home.FG_Caidi_Live_Page;
import com.brilano.dongchidi.activity.diba.my.FG_MyFollowMaster_New;
import com.brilano.dongchidi.activity.god.FG_GodListTab_RecycleView;
import com.brilano.dongchidi.activity.god.FG_MasterBanner;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_MasterRank;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_MasterRankingWrapVo;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Home tab made of several ranking sections, each filled from one getMasterRankingIndex response
 * and hidden when its list is null or empty.
 */
public class FG_Caidi_Home extends FG_Tab implements XScrollView.XScrollViewListener {

    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_hot_di_title)
    LinearLayout llHotDiTitle;
    @BindView(R.id.vp_hot_caidi)
    ViewPager vpHotCaidi;
    @BindView(R.id.ll_hot_di)
    LinearLayout llHotDi;
    @BindView(R.id.ll_hot_dan_title)
    LinearLayout llHotDanTitle;
    @BindView(R.id.vp_hot_dan)
    ViewPager vpHotDan;
    @BindView(R.id.ll_hot_dan)
    LinearLayout llHotDan;
    @BindView(R.id.ll_follow_caidi_title)
    LinearLayout llFollowCaidiTitle;
    @BindView(R.id.gv_follow_caidi)
    MyGridView gvFollowCaidi;
    @BindView(R.id.ll_follow_caidi)
    LinearLayout llFollowCaidi;
    @BindView(R.id.ll_shili_bang_title)
    LinearLayout llShiliBangTitle;
    @BindView(R.id.gv_shili_bang)
    MyGridView gvShiliBang;
    @BindView(R.id.ll_shili_bang)
    LinearLayout llShiliBang;
    @BindView(R.id.ll_mingren_tang_title)
    LinearLayout llMingrenTangTitle;
    @BindView(R.id.gv_mingren_tang)
    MyGridView gvMingrenTang;
    @BindView(R.id.ll_mingren_tang)
    LinearLayout llMingrenTang;
    @BindView(R.id.ll_renqi_tang_title)
    LinearLayout llRenqiTangTitle;
    @BindView(R.id.gv_renqi_tang)
    MyGridView gvRenqiTang;
    @BindView(R.id.ll_renqi_tang)
    LinearLayout llRenqiTang;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.view_transport)
    View viewTransport;

    /**
     * Strength and hall-of-fame grids share this adapter class; the boolean passed at construction
     * is true for strength and false for hall of fame.
     */
    protected MinrenTangGodAdapter shiliAdapter;
    protected MinrenTangGodAdapter mingrenAdapter;
    protected RenqiBangGodAdapter renqiAdapter;
    /**
     * Pager and grid adapters are kept in fields because the click listeners in initListeners look
     * up the tapped item through them.
     */
    protected CaidiPagerAdapter caidiAdapter;
    protected HotOrderPagerAdapter hotOrderAdapter;
    protected HomeMasterListAdapter followAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates and binds the layout first, so the @BindView fields are populated before
        // initListeners uses them.
        View view = bindView(R.layout.fg_caidi_home, container);
        // The view returned by addChildView replaces the bound view as the fragment's root.
        view = addChildView(view, "");
        initListeners();
        // Data loading starts only after listeners and the refresh layout are configured, so the
        // first response can finish a refresh cleanly.
        loadRankings();
        return view;
    }

    private void loadRankings() {
        // The same request serves the first load and every pull-to-refresh; each call rebuilds all
        // sections from scratch.
        HmRequestApi.getMasterRankingIndex(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                BN_MasterRankingWrapVo masterRankingWrapVo = (BN_MasterRankingWrapVo) t;
                applyRankings(masterRankingWrapVo);
            }

            protected void applyRankings(BN_MasterRankingWrapVo masterRankingWrapVo) {
                List<BN_MasterPlan> followBettingScheme = masterRankingWrapVo.getFollowBettingScheme();//热门晒单
                List<BN_MasterDetailBody> idol = masterRankingWrapVo.getIdol();//关注的彩神
                List<BN_MasterDetailBody> liveAuthor = masterRankingWrapVo.getLiveAuthor();//热门彩神
                List<BN_MasterDetailBody> popularity = masterRankingWrapVo.getPopularity();//人气榜
                List<BN_MasterDetailBody> star = masterRankingWrapVo.getStar();//名人堂
                List<BN_MasterDetailBody> strength = masterRankingWrapVo.getStrength();//实力榜

                // Each section follows the same rule: a null or empty list hides the whole section
                // container, otherwise a fresh adapter is created, attached and filled.
                if (liveAuthor != null && liveAuthor.size() > 0) {
                    llHotDi.setVisibility(View.VISIBLE);
                    caidiAdapter = new CaidiPagerAdapter(getActivity());
                    // The pager adapter is attached before its masters are set, so
                    // notifyDataSetChanged is called afterwards to make the ViewPager pick up the
                    // new pages.
                    vpHotCaidi.setAdapter(caidiAdapter);
                    caidiAdapter.setMasters(liveAuthor);
                    caidiAdapter.notifyDataSetChanged();
                } else {
                    llHotDi.setVisibility(View.GONE);
                }

                if (followBettingScheme != null && followBettingScheme.size() > 0) {
                    llHotDan.setVisibility(View.VISIBLE);
                    hotOrderAdapter = new HotOrderPagerAdapter(getActivity());
                    vpHotDan.setAdapter(hotOrderAdapter);
                    hotOrderAdapter.setPlans(followBettingScheme);
                    hotOrderAdapter.notifyDataSetChanged();
                } else {
                    llHotDan.setVisibility(View.GONE);
                }

                // The followed-masters grid is the only one whose clicks may open a live room
                // instead of a profile; see its listener in initListeners.
                if (idol != null && idol.size() > 0) {
                    llFollowCaidi.setVisibility(View.VISIBLE);
                    followAdapter = new HomeMasterListAdapter(getActivity());
                    gvFollowCaidi.setAdapter(followAdapter);
                    followAdapter.setDatas(idol);
                } else {
                    llFollowCaidi.setVisibility(View.GONE);
                }

                if (star != null && star.size() > 0) {
                    llMingrenTang.setVisibility(View.VISIBLE);
                    mingrenAdapter = new MinrenTangGodAdapter(getActivity(), false);
                    gvMingrenTang.setAdapter(mingrenAdapter);
                    mingrenAdapter.setDatas(star);
                } else {
                    llMingrenTang.setVisibility(View.GONE);
                }

                if (strength != null && strength.size() > 0) {
                    llShiliBang.setVisibility(View.VISIBLE);
                    shiliAdapter = new MinrenTangGodAdapter(getActivity(), true);
                    gvShiliBang.setAdapter(shiliAdapter);
                    shiliAdapter.setDatas(strength);
                } else {
                    llShiliBang.setVisibility(View.GONE);
                }

                if (popularity != null && popularity.size() > 0) {
                    llRenqiTang.setVisibility(View.VISIBLE);
                    renqiAdapter = new RenqiBangGodAdapter(getActivity(), true);
                    gvRenqiTang.setAdapter(renqiAdapter);
                    renqiAdapter.setDatas(popularity);
                } else {
                    llRenqiTang.setVisibility(View.GONE);
                }
                // Reached on a successful response; the error path shows a toast and also finishes
                // the refresh.
                finishRefresh();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                finishRefresh();
            }
        }, false, mLifeCycleEvents);
    }

    private void initListeners() {
        // The master banner is placed in rl_banner as a child fragment. commitAllowingStateLoss
        // lets the commit go through even if state was already saved.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_MasterBanner());
        transaction.commitAllowingStateLoss();

        // The scroll view's own pull-refresh and load-more are disabled; refreshing is driven by
        // mRefreshLayout, which is linked to the scroll view and forwards to this fragment's
        // onRefresh.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(currentTimeText());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener2() {
            @Override
            public void onRefresh() {
                FG_Caidi_Home.this.onRefresh();
            }
        });

        // Resets the scroll position to the top half a second after setup. The null check protects
        // against the view being gone by then.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (scrollView != null)
                    scrollView.scrollTo(0, 0);
            }
        }, 500);

        gvFollowCaidi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A master without a bizCode opens the profile page by uid; with a bizCode, the
                // live session is fetched first.
                BN_MasterDetailBody bean = followAdapter.getTs().get(position);
                if (TextUtils.isEmpty(bean.getBizCode())) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(bean.getUid()));
                    startActivity(intent);
                } else {
                    HmRequestApi.getLiveByBizCode(getActivity(), bean.getBizCode(), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object t) {
                            BN_MasterLive live = (BN_MasterLive) t;
                            handleLiveEntry(live);
                        }

                        protected void handleLiveEntry(BN_MasterLive live) {
                            // Login is read from the "USER_INFO" preferences at tap time, so a
                            // login made after the list was shown takes effect.
                            PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                            boolean isLogin = prefStore.getBoolean("isLogin", false);
                            if (isLogin) {
                                // State 0 only shows a not-started toast, states 1 to 3 enter the
                                // live room unless the viewer is the author, and state 4 opens
                                // playback. Any other state does nothing.
                                int state = live.getState();
                                if (state == 0) {//未开始
                                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.live_not_begin));
                                } else if (state == 1 || state == 2 || state == 3) {
                                    if (live.getAuthor().isSelf()) {
                                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                                        return;
                                    }
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(live));
                                    startActivity(intent);
                                } else if (state == 4) {//已结束（可回放）
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(live));
                                    startActivity(intent);
                                }
                            } else {
                                LotteryUtil.goLogin(getActivity());
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }
            }
        });

        gvRenqiTang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popularity, strength and hall-of-fame grids all open the profile page for
                // the tapped master's uid, using the position as an index into that adapter's
                // list.
                BN_MasterDetailBody bean = renqiAdapter.getTs().get(position);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(bean.getUid()));
                startActivity(intent);
            }
        });

        gvShiliBang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_MasterDetailBody bean = shiliAdapter.getTs().get(position);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(bean.getUid()));
                startActivity(intent);
            }
        });

        gvMingrenTang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BN_MasterDetailBody bean = mingrenAdapter.getTs().get(position);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(bean.getUid()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        //暂无更多
    }

    @Override
    public void onRefresh() {
        // The banner is refreshed through an event rather than a direct call, and the rankings are
        // requested again right after.
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH_4DI));
        loadRankings();
    }

    private void finishRefresh() {
        // Posts to the handler so both refresh indicators are stopped in a later message rather
        // than inside the network callback. The scroll view is also given the current time as its
        // last-refresh text.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(currentTimeText());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private String currentTimeText() {
        // The current millisecond time is turned into a string before formatting, because
        // formatTime is given a String.
        return TimeFormatUtil.formatTime("" + System.currentTimeMillis());
    }

    @OnClick({
            R.id.ll_hot_di_title,
            R.id.ll_hot_dan_title,
            R.id.ll_follow_caidi_title,
            R.id.ll_mingren_tang_title,
            R.id.ll_shili_bang_title,
            R.id.ll_renqi_tang_title
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_di_title:
                // getUserInfo is called right before ISLOGIN is checked, so the live page opens
                // only for a logged-in user and others are sent to login.
                getUserInfo();
                if (ISLOGIN) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Caidi_Live_Page.class.getName(), ""));
                } else {
                    toLogin();
                }
                break;
            case R.id.ll_hot_dan_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_GodListTab_RecycleView.class.getName(), ""));
                break;
            case R.id.ll_follow_caidi_title:
                // The followed-masters page is opened with buildArguments(true).
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowMaster_New.class.getName(), "", FG_MyFollowMaster_New.buildArguments(true)));
                break;
            case R.id.ll_mingren_tang_title:
                // The rank page takes a numeric argument per section: hall of fame passes 1,
                // strength 0 and popularity 2.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterRank.class.getName(), "", FG_MasterRank.createArguments(1)));
                break;
            case R.id.ll_shili_bang_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterRank.class.getName(), "", FG_MasterRank.createArguments(0)));
                break;
            case R.id.ll_renqi_tang_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterRank.class.getName(), "", FG_MasterRank.createArguments(2)));
                break;
            default:
                break;
        }
    }
}
