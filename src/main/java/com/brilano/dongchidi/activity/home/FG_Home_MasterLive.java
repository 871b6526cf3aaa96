/*
 * Home-page card for the latest master live broadcast. onCreateView styles the bound views and
 * calls loadMasterLive, which stores the fetched BN_MasterLive in masterLive and fills the card.
 * It also posts TASKID_REFRESH_MASTER_LIVE, with showLive telling the home page whether to show
 * the card. A click reads the stored masterLive to choose between the live player, the replay
 * player and a toast, depending on its state. A TASKID_REFRESH event on the bus reloads the data.
 */
package com.brilano.dongchidi.activity.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_autoscrollview.slideview.RoundCornerImageView;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.live.FG_MasterLive_List;
import com.brilano.dongchidi.bean.eventtypes.ET_HomeMasterLiveSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Home_MasterLive extends FG_SugarbeanBase {
    @BindView(R.id.iv_master_icon)
    ImageView ivMasterIcon;
    @BindView(R.id.tv_newest_win)
    TextView tvNewestWin;
    @BindView(R.id.tv_master_nickname)
    TextView tvMasterNickname;
    @BindView(R.id.iv_cover)
    RoundCornerImageView ivCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Event-bus use is switched on so onEventMainThread can receive refresh events.
        setNeedEventBus(true);
    }

    @BindView(R.id.ll_master_live)
    LinearLayout llMasterLive;
    @BindView(R.id.ll_master_live_title)
    LinearLayout ll_master_live_title;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.rl_live_bg)
    RelativeLayout rlLiveBg;

    /**
     * The last loaded live. It is null until a load returns data, and while it is null a click on
     * the live area does nothing.
     */
    protected BN_MasterLive masterLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is discarded, and the returned view is the bound item_home_masterlive
        // layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.item_home_masterlive, container);
        view = addChildView(view, "");
        // Must run after binding, because setupLiveViews uses the bound fields ivCover, rlLiveBg,
        // tvNewestWin and tvLiveTitle.
        setupLiveViews();
        loadMasterLive();
        return view;
    }

    private void loadMasterLive() {
        HmRequestApi.getLatestLive(getActivity(), new HttpSubscriber<BN_MasterLive>(getActivity()) {
            @Override
            protected void _onNext(BN_MasterLive data) {
                handleMasterLive(data);
            }

            protected void handleMasterLive(BN_MasterLive masterLive) {
                // The field is assigned even when the result is null. In that case no showLive
                // event is posted and the views keep their earlier content.
                FG_Home_MasterLive.this.masterLive = masterLive;
                if (null != masterLive) {
                    //广播通知首页是否显示大神直播
                    ET_HomePageSpecailLogic event = new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_REFRESH_MASTER_LIVE);
                    event.showLive = true;
                    EventBus.getDefault().post(event);
                    BN_LiveAuthor author = masterLive.getAuthor();
                    if (null != author) {
                        ImageLoader.getInstance().getLoader().displayCircleImage(getActivity(), author.getAvatar(), ivMasterIcon, R.drawable.tu3_default_2);
                        tvNewestWin.setText(author.getState());
                        tvMasterNickname.setText(author.getNick());
                    }
                    ImageLoader.getInstance().getLoader().displayImage(getActivity(), masterLive.getCover(), ivCover, R.drawable.img_default_banner);
                    // State 1 gets the zb1 icon; every other state gets zb2.
                    if (masterLive.getState() == 1) {
                        ivStatus.setImageResource(R.drawable.zb1);
                    } else {
                        ivStatus.setImageResource(R.drawable.zb2);
                    }
                    tvLiveTitle.setText(masterLive.getTitle());
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                //广播通知首页是否显示大神直播
                ET_HomePageSpecailLogic event = new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_REFRESH_MASTER_LIVE);
                // A failed load hides the card on the home page but leaves any earlier masterLive
                // in place for clicks.
                event.showLive = false;
                EventBus.getDefault().post(event);
            }
        }, false, mLifeCycleEvents);
    }

    private void setupLiveViews() {
        // The base header is hidden because the card supplies its own title row.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        ivCover.setRectAdius(5);
        // Each background is a rectangle shape drawable whose two colour arguments use the same
        // colour resource.
        GradientDrawable liveBgDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 5);
        rlLiveBg.setBackgroundDrawable(liveBgDrawable);
        GradientDrawable liveNewestWinDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 9);
        tvNewestWin.setBackgroundDrawable(liveNewestWinDrawable);
        GradientDrawable liveTitleDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.transparent_75), getResources().getColor(R.color.transparent_75),
                0);
        tvLiveTitle.setBackgroundDrawable(liveTitleDrawable);
    }

    @OnClick({R.id.ll_master_live, R.id.ll_master_live_title})
    public void onClick(View view) {
        // The title row opens the full live list without a login check. The live area requires
        // login, then routes by state: 0 shows a not-started toast, 1 to 3 open FG_LivePlay, 4
        // opens the FG_LivePlayVod replay, and any other state does nothing.
        switch (view.getId()) {
            case R.id.ll_master_live_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterLive_List.class.getName(), ""));
                break;
            case R.id.ll_master_live:
                getUserInfo();
                if (ISLOGIN) {
                    if (null != masterLive) {
                        if (masterLive.getState() == 0) {
                            //未开始
                            ToastUtil.showToast(getActivity(), getResources().getString(R.string.live_not_begin));
                        } else if (masterLive.getState() == 1 || masterLive.getState() == 2 || masterLive.getState() == 3) {
                            //直播中
                            if (masterLive.getAuthor() != null && masterLive.getAuthor().isSelf()) {
                                // Returning here blocks the author from entering their own room,
                                // so no player is opened.
                                ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.cannot_enter_self_room));
                                return;
                            }
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(masterLive));
                            startActivity(intent);
                        } else if (masterLive.getState() == 4) {
                            //已结束
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(masterLive));
                            startActivity(intent);

                        }
                    }
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomeMasterLiveSpecialLogic event) {
        // Only TASKID_REFRESH is handled; it re-runs the same load and broadcast path as the first
        // load.
        if (event.taskId == ET_HomeMasterLiveSpecialLogic.TASKID_REFRESH) {
            loadMasterLive();
        }
    }
}
