/*
 * Shows the user's followed streamers as a horizontal row of avatars inside a tab fragment.
 * loadFollowedMasters fetches the followed set and puts the first "top" streamer in front of the
 * ranking list. showMasters then inflates one item per streamer, and bindMasterItem fills each
 * one. When a top list exists, scrollHandler rebinds the first item every SCROLL_INTERVAL_MS with
 * a randomly picked top entry, using the topItemView recorded during binding. A refresh event from
 * the event bus reloads the whole row, and onDestroyView cancels the pending rotation message.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.eventtypes.ET_MastetrLiveFollowHead;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterFollowedBody;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注的主播头像列表
 */
public class FG_MasterLive_Followed_Head extends FG_Tab {

    /**
     * Item views in the same order as masters; they are cleared and rebuilt on every showMasters
     * call.
     */
    List<View> itemViews = new ArrayList<View>();
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_master)
    HorizontalScrollView svMaster;
    /**
     * Data currently shown; showMasters replaces it wholesale, so the item at position i in the
     * row is masters.get(i).
     */
    List<BN_MasterDetailBody> masters = new ArrayList<BN_MasterDetailBody>();

    //轮播的item view 对应的数据
    protected List<BN_MasterDetailBody> topList;
    /**
     * The first row item when a top list exists; bindMasterItem sets it for position 0, and the
     * handler reuses it to swap in a different top streamer.
     */
    protected View topItemView;

    /**
     * Bound to the looper of the thread that constructs the fragment, so it updates views
     * directly. Each MSG_SCROLL_TOP picks one random index in 0..topList.size()-1, rebinds the
     * first item with that entry and schedules itself again. For example, with three top entries
     * the first avatar cycles among entries 0, 1 and 2 every 5 seconds. If topList is null or
     * empty, no new message is posted and the chain stops.
     */
    protected Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SCROLL_TOP:
                    if (topList != null && topList.size() > 0) {
                        int[] c = LotteryUtil.randomDistinct(0, topList.size() - 1, 1);
                        final BN_MasterDetailBody body = topList.get(c[0]);
                        // Passing position 0 keeps the top-slot styling and records topItemView
                        // again; the click listener is replaced, so a tap opens the streamer now
                        // shown.
                        bindMasterItem(topItemView, body, 0);
                        sendEmptyMessageDelayed(MSG_SCROLL_TOP, SCROLL_INTERVAL_MS);
                    }
                    break;
            }
        }
    };

    //每5秒换一个
    public final static int SCROLL_INTERVAL_MS = 5000;

    //头像滚动
    public final static int MSG_SCROLL_TOP = 0x11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event bus use for this fragment, which onEventMainThread relies on to receive
        // refresh events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = bindView(R.layout.fg_masterlive_followed_head, container);
        v = addChildView(v,"");
        // Data is requested as soon as the view exists; the row stays empty until the response
        // arrives.
        loadFollowedMasters();
        return v;
    }

    //加载关注的主播
    private void loadFollowedMasters() {
        HmRequestApi.fetchIdolAuthorRange(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_MasterFollowedBody body = (BN_MasterFollowedBody) o;
                handleFollowedBody(body);
            }

            protected void handleFollowedBody(BN_MasterFollowedBody body) {
                // A missing ranking becomes an empty list, so the top entry can still be inserted
                // and showMasters never receives null.
                List<BN_MasterDetailBody> ranking = body.getRanking() != null ? body.getRanking() : new ArrayList<BN_MasterDetailBody>();

                //拿回top后，往这个list首项填充一个top
                topList = body.getTop();
                if (topList != null && topList.size() > 0) {
                    // The first top entry goes in front: with 4 ranked streamers and a top list,
                    // the row has 5 items and item 0 is the rotating slot.
                    ranking.add(0, topList.get(0));
                    // Cancelling any pending rotation first keeps a single timer chain; without
                    // it, every refresh would add another chain and the avatar would change more
                    // often.
                    scrollHandler.removeMessages(MSG_SCROLL_TOP);
                    scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL_TOP, SCROLL_INTERVAL_MS);
                }

                showMasters(ranking);
            }

            // Failures are ignored, and the row keeps whatever it showed before.
            @Override
            protected void _onError(BN_Exception e) {
            }

        }, false, mLifeCycleEvents);
    }

    private void showMasters(List<BN_MasterDetailBody> m) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Old items are dropped before inflating, so repeated loads do not append duplicates.
        itemViews.clear();
        llContent.removeAllViews();
        masters = m;

        for (int i = 0; i < masters.size(); i++) {
            BN_MasterDetailBody body = masters.get(i);

            // Inflated without a parent, so the item gets the LinearLayout's default layout
            // parameters when it is added.
            View item = inflater.inflate(R.layout.item_follow_master_live, null);
            llContent.addView(item);
            itemViews.add(item);
            bindMasterItem(item, body, i);
        }

        // The scroll view is hidden when there is nothing to show, which collapses the header row.
        if (masters == null || masters.size() == 0) {
            svMaster.setVisibility(View.GONE);
        } else {
            svMaster.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one avatar item and sets its click action. Position 0 gets special styling only while
     * a top list exists, and a non-empty biz code marks a streamer that has a live room.
     */
    protected void bindMasterItem(View item, final BN_MasterDetailBody master, int i) {
        ImageView ivGodIcon = (ImageView) item.findViewById(R.id.iv_god_icon);
        ImageView ivStatus = (ImageView) item.findViewById(R.id.iv_status);
        TextView tvGodDesc = (TextView) item.findViewById(R.id.tv_god_desc);

        ImageLoader.getInstance().getLoader().displayImage(getActivity(), master.getAvatar(),
                ivGodIcon, R.drawable.img_head);

        // The status badge appears only when the streamer has a biz code; the branches below may
        // override this.
        if (TextUtils.isEmpty(master.getBizCode())) {
            ivStatus.setVisibility(View.GONE);

        } else {
            ivStatus.setVisibility(View.VISIBLE);
        }

        //第一个直播的主播要特殊处理
        if (i == 0 && topList != null && topList.size() > 0) {
            ivStatus.setVisibility(View.GONE);
            topItemView = item;
            if (!TextUtils.isEmpty(master.getBizCode())) {
                GradientDrawable bg = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(),
                        DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.oragle_color)
                        , 1.0F, 10.0F);
                tvGodDesc.setTextColor(getResources().getColor(R.color.oragle_color));
                tvGodDesc.setBackgroundDrawable(bg);
                tvGodDesc.setText(getResources().getString(R.string.living_title_hint));

            } else {
                tvGodDesc.setBackgroundColor(getResources().getColor(R.color.color_05));
                tvGodDesc.setTextColor(getResources().getColor(R.color.color_01));
                tvGodDesc.setText(master.getNick());
            }
        } else {
            tvGodDesc.setBackgroundColor(getResources().getColor(R.color.color_05));
            tvGodDesc.setTextColor(getResources().getColor(R.color.color_01));
            tvGodDesc.setText(master.getNick());

            if (TextUtils.isEmpty(master.getBizCode())) {
                ivStatus.setVisibility(View.GONE);

            } else {
                ivStatus.setVisibility(View.VISIBLE);
            }
        }

        // A streamer without a biz code opens the detail page by uid. Otherwise the live room is
        // fetched first, and its state decides where to go.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(master.getBizCode())) {
                    Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(master.getUid()));
                    startActivity(intent);

                } else {
                    HmRequestApi.getLiveByBizCode(getActivity(), master.getBizCode(), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_MasterLive live = (BN_MasterLive) o;
                            handleLiveStatus(live);
                        }

                        protected void handleLiveStatus(BN_MasterLive live) {
                            PrefStore ps = new PrefStore(getActivity(), "USER_INFO");
                            // Login is read from the USER_INFO preferences at tap time; logged-out
                            // users are sent to login instead of the room.
                            boolean isLogin = ps.getBoolean("isLogin", false);
                            if (isLogin) {
                                // State 0 shows the not-begun toast; states 1 to 3 open live
                                // playback unless the room is the user's own; state 4 opens
                                // recorded playback; any other state does nothing.
                                if (live.getState() == 0) {
                                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));

                                } else if (live.getState() == 1 || live.getState() == 2
                                        || live.getState() == 3) {

                                    if (live.getAuthor().isSelf()) {
                                        ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));

                                    } else {
                                        Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                                FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(live));
                                        startActivity(intent);
                                    }

                                } else if (live.getState() == 4) {
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                            FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(live));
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the rotation so the handler does not rebind the top item after the view is gone.
        if (scrollHandler != null) {
            scrollHandler.removeMessages(MSG_SCROLL_TOP);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MastetrLiveFollowHead eventType) {
        // Only the refresh task id triggers a reload; other task ids are ignored.
        if (eventType.taskId == ET_MastetrLiveFollowHead.TASKID_REFRESH) {
            loadFollowedMasters();
        }
    }

}
