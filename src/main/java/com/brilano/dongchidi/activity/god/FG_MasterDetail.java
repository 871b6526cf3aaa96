/*
 * Shows one master's profile page inside a fragment: the creation callbacks read masterId and
 * pageFrom from the arguments, style the header and build the tab pager. Each resume, and each
 * time the fragment is shown again, the profile and live status are requested. The profile
 * response fills the header area and switches controls between the viewer's own page and someone
 * else's; on someone else's page it also fetches a red packet that may pop up a dialog. Click
 * handlers, the header's custom-text action and an EventBus subscriber read the shared fields
 * masterDetail, redPacket, hbDialog and alertDialog, which the network callbacks fill in.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.view.photoview.PhotoViewDialog;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.adapter.AD_MasterDetail_Tab_2;
import com.brilano.dongchidi.activity.god.detail.FG_EditMasterDesc;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_My_Send_Packet;
import com.brilano.dongchidi.activity.god.redpacket.FG_SendRedPacket;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterDetail extends FG_SugarbeanBase {

    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout mHeadViewRelativeLayout;

    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    //个人
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;

    @BindView(R.id.ll_follow_custom)
    LinearLayout ll_follow_custom;

    @BindView(R.id.tv_follow_order)
    TextView tv_follow_order;

    @BindView(R.id.iv_edit_desc)
    ImageView iv_edit_desc;

    @BindView(R.id.tv_master_desc)
    TextView tvMasterDesc;

    @BindView(R.id.iv_master_icon)
    ImageView ivMasterIcon;

    @BindView(R.id.iv_hb)
    ImageView iv_hb;

    /**
     * Left at 0 when the fragment has no arguments, so every request below would then be sent with
     * id 0.
     */
    protected int masterId;
    protected String pageFrom;

    @BindView(R.id.iv_follow)
    ImageView iv_follow;

    @BindView(R.id.iv_live_status)
    ImageView iv_live_status;

    @BindView(R.id.tv_more_intro)
    TextView tv_more_intro;

    @BindView(R.id.iv_free)
    ImageView ivFree;

    @BindView(R.id.iv_official)
    ImageView ivOfficial;

    @BindView(R.id.ll_transport_view)
    LinearLayout ll_transport_view;

    @BindView(R.id.tv_physical_store)
    TextView tv_physical_store;

    /**
     * Shared by the unfollow confirmation and the free-info dialog; their listeners read this
     * field when clicked, so it always refers to the most recently shown dialog.
     */
    CustomDialog alertDialog;

    /**
     * Packs the two keys that onCreateView reads back; the key strings must match exactly.
     */
    public static Bundle buildArgs(int masterId, String pageFrom) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        args.putString("pageFrom", pageFrom);
        return args;
    }
    /**
     * Omits pageFrom, so onCreateView reads null for it and passes that null to the tab adapter.
     */
    public static Bundle buildArgs(int masterId){
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        return args;
    }

    //导师详情、红包、直播信息
    protected BN_MasterDetailBody masterDetail;
    /**
     * Set only on someone else's page, after the red-packet request succeeds; the iv_hb click
     * re-opens the dialog from it and does nothing while it is null.
     */
    protected BN_Redpacket redPacket;
    /**
     * Holds the latest live-status response, or null if the response was null.
     */
    protected BN_MasterLive masterLive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event delivery for this fragment; without it onEventMainThread below would not
        // receive the edit-description event.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = bindView(R.layout.fg_master_detail_2, container);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.master_detail));
        mHeadViewRelativeLayout.setBackImg(R.drawable.back_btn);
        mHeadViewRelativeLayout.setBottomLineView(View.GONE);
        mHeadViewRelativeLayout.getTitleTv().setTextColor(getResources().getColor(R.color.color_05));
        mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));
        mHeadViewRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.mybg2));
        // Arguments must be read before setupTabs, because the tab adapter is built with masterId
        // and pageFrom.
        Bundle b = getArguments();
        if(b!=null){
            masterId = b.getInt("masterId");
            pageFrom = b.getString("pageFrom");
        }
        setupTabs();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in pages opened from here, such as a
        // changed follow state or intro.
        loadMasterInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide/show gets no onResume, so the data is refreshed here as
        // well whenever it becomes visible.
        if (!hidden){
            loadMasterInfo();
            masterHb2();
        }
    }

    @Override
    protected void masterHb() {
    }

    /**
     * Sends two independent requests whose responses can arrive in either order; each response
     * updates only its own views.
     */
    private void loadMasterInfo() {
        HmRequestApi.getMasterDetail(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleMasterDetail((BN_MasterDetailBody) o);
            }

            // A failed profile request leaves the views and masterDetail as they were, so click
            // handlers keep using the previous data, or skip while it is still null.
            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);

        HmRequestApi.getMasterLive(getActivity(),masterId,new HttpSubscriber(getActivity()){
            @Override
            protected void _onNext(Object o) {
                handleLive((BN_MasterLive)o);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On failure the live badge is hidden, the same as for a stopped stream.
                iv_live_status.setVisibility(View.GONE);
            }
        },false,mLifeCycleEvents);
    }

    protected void handleLive(BN_MasterLive o) {
        masterLive = o;
        // Only state 1 shows the live badge; a null response or any other state hides it.
        if (o!=null && o.getState()==1){
            iv_live_status.setVisibility(View.VISIBLE);
        }else{
            iv_live_status.setVisibility(View.GONE);
        }
    }

    protected void handleMasterDetail(BN_MasterDetailBody o) {
        // Stored before the views are filled so that click handlers and onCustomTextEvent act on
        // the newest profile.
        masterDetail = o;
        ImageLoader.getInstance().getLoader().displayImage(getActivity(), o.getAvatar(), ivMasterIcon, R.drawable.img_head);
        tvGodName.setText(o.getNick());
        tvFansCount.setText(getResources().getString(R.string.fans_count, o.getFans()));

        // The viewer's own page gets the edit-description button and a header action to send red
        // packets. Anyone else's page gets the follow button and a header action that opens the
        // red-packet list. onCustomTextEvent branches on the same isSelf flag.
        if (o.isSelf()) {
            tv_follow_order.setVisibility(View.GONE);
            iv_edit_desc.setVisibility(View.VISIBLE);
            iv_follow.setVisibility(View.GONE);
            mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.send_redpacket));
        } else {
            tv_follow_order.setVisibility(View.GONE);
            iv_edit_desc.setVisibility(View.GONE);
            iv_follow.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.redpacket_list));
        }
        tvMasterDesc.setText(o.getIntro());
        // The "more intro" link appears only when a URL is present, because the click handler
        // opens that value as an H5 page.
        if (!TextUtils.isEmpty(o.getMoreIntro())) {
            tv_more_intro.setVisibility(View.VISIBLE);
        } else {
            tv_more_intro.setVisibility(View.GONE);
        }
        // gz1bt marks followed and gz2bt not followed; the follow and unfollow callbacks repeat
        // this same mapping.
        if (o.isFollowed()) {
            iv_follow.setImageResource(R.drawable.gz1bt);
        } else {
            iv_follow.setImageResource(R.drawable.gz2bt);
        }
        // 获取红包
        if (!o.isSelf()) {
            HmRequestApi.getMasterRedpacket(getActivity(), masterId, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    handleRedPacket((BN_Redpacket) o);
                }

                protected void handleRedPacket(BN_Redpacket redpacket) {
                    //没弹出过  才允许弹出
                    if (null == redpacket) {
                        iv_hb.setVisibility(View.GONE);
                        return;
                    }
                    // Ids of red packets already popped up are kept as one comma-terminated
                    // string, e.g. "7,9,". Its size is limited by resetting it after more than 100
                    // entries.
                    String ids = userSharedPreferences.getString("MASTER_DETAIL_HB_IDS", "");
                    boolean isContains = false;
                    // Trace: with "" there is no comma, so isContains stays false and "7," is
                    // stored. With "7," and id 7, split gives ["7"], it matches, and no popup
                    // appears. With id 9 it is stored as "7,9,".
                    if (ids.contains(",")) {
                        String[] idss = ids.split(",");
                        for (int i = 0; i < idss.length; i++) {
                            //id已经存在 不弹出
                            if(!TextUtils.isEmpty(idss[i]) && redpacket.getId()==Integer.parseInt(idss[i])){
                                isContains = true;
                                break;
                            }
                        }
                        //达到限额之后  重置
                        if(idss.length>100){
                            ids = "";
                        }
                    }
                    //存储id信息
                    if(!isContains && TextUtils.isEmpty(ids)){
                        userSharedPreferences.put("MASTER_DETAIL_HB_IDS", redpacket.getId() + ",");
                    }else if(!isContains){
                        userSharedPreferences.put("MASTER_DETAIL_HB_IDS", ids + redpacket.getId() + ",");
                    }
                    // The hb icon is shown even for a packet that already popped up, so the user
                    // can still open it by hand through the iv_hb click.
                    redPacket = redpacket;
                    iv_hb.setVisibility(View.VISIBLE);
                    // The dialog opens automatically only for a packet id not seen before that is
                    // also not yet picked.
                    if (!isContains && null != redpacket && !redpacket.isPicked()) {
                        // Any dialog still open is dismissed first, so two red-packet dialogs
                        // never stack.
                        if (null != hbDialog) {
                            hbDialog.dismiss();
                        }
                        hbDialog = new FG_MasterHB_Dialog();
                        hbDialog.setArguments(FG_MasterHB_Dialog.createArguments(redpacket));
                        hbDialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                    }
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // Null-checked here, unlike in the success path.
                    if (iv_hb != null) {
                        iv_hb.setVisibility(View.GONE);
                    }
                }
            }, false, mLifeCycleEvents);
        }
    }

    private void setupTabs() {
        String[] headers = getResources().getStringArray(R.array.master_detail);
        AD_MasterDetail_Tab_2 adapter = new AD_MasterDetail_Tab_2(getActivity(),
                getChildFragmentManager(), masterId, pageFrom);
        adapter.setTitles(headers);
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current tab alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        tablayout.addTab(tablayout.newTab().setText(getResources().getString(R.string.master_liao)));

        // setupWithViewPager removes the existing tabs and recreates them from the adapter's
        // titles, so the tab added just above is replaced. The first tab's label is therefore set
        // again afterwards.
        tablayout.setupWithViewPager(viewPager);
        tablayout.getTabAt(0).setText(getResources().getString(R.string.master_liao));

        // Routes header events to this fragment, which is how onCustomTextEvent below gets called.
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
    }

    @OnClick({R.id.iv_follow, R.id.tv_physical_store, R.id.iv_hb, R.id.iv_edit_desc, R.id.iv_free,
            R.id.iv_master_icon, R.id.tv_more_intro, R.id.ll_transport_view, R.id.tv_follow_order,
            R.id.iv_live_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_master_icon:
                if (masterDetail != null) {
                    // The avatar is the only image in the viewer, opened at index 0.
                    List<String> pics = new ArrayList<>();
                    pics.add(masterDetail.getAvatar());
                    new PhotoViewDialog(getActivity(), pics, 0).show();
                }
                break;
            case R.id.iv_hb:
                // redPacket is only non-null after a successful red-packet response on someone
                // else's page.
                if (null != redPacket) {
                    if (null != hbDialog) {
                        hbDialog.dismiss();
                    }
                    hbDialog = new FG_MasterHB_Dialog();
                    hbDialog.setArguments(FG_MasterHB_Dialog.createArguments(redPacket));
                    hbDialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                }
                break;
            case R.id.iv_follow:
                // getUserInfo runs before ISLOGIN is read; when ISLOGIN is false the user is sent
                // to login instead.
                getUserInfo();
                if (ISLOGIN) {
                    if (masterDetail != null) {
                        //取消关注
                        if (masterDetail.isFollowed()) {
                            alertDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources().getString(R.string.sure_to_unfollow), getResources().getString(R.string.cancel), getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The request runs asynchronously, and the dialog is dismissed
                                    // right after it is sent, without waiting for the response.
                                    HmRequestApi.unfollowMaster(getActivity(), new HM_UID(masterDetail.getUid()), new HttpSubscriber(getActivity(), true) {
                                        @Override
                                        protected void _onNext(Object o) {
                                            handleUnfollow((BN_BaseObj) o);
                                        }

                                        protected void handleUnfollow(BN_BaseObj resMsg) {
                                            // The flag is set locally rather than reloaded, so the
                                            // check below always chooses gz2bt.
                                            masterDetail.setFollowed(false);
                                            if (masterDetail.isFollowed()) {
                                                iv_follow.setImageResource(R.drawable.gz1bt);
                                            } else {
                                                iv_follow.setImageResource(R.drawable.gz2bt);
                                            }
                                            ToastUtil.showToast(getActivity(), resMsg.getMsg());
                                        }

                                        @Override
                                        protected void _onError(BN_Exception e) {
                                            ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                                        }
                                    }, false, mLifeCycleEvents);
                                    // Dismisses through the shared field, which still points to
                                    // this confirmation because no other dialog can be opened
                                    // while it is showing.
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                            return;
                        }
                        //关注
                        HmRequestApi.followMaster(getActivity(), new HM_UID(masterDetail.getUid()), new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object o) {
                                handleFollowResult((BN_FollowResult) o);
                            }

                            protected void handleFollowResult(BN_FollowResult result) {
                                // The flag is set locally, so the check below always chooses gz1bt
                                // until the next reload.
                                masterDetail.setFollowed(true);
                                ToastUtil.showToast(getActivity(), result.getMsg());
                                if (masterDetail.isFollowed()) {
                                    iv_follow.setImageResource(R.drawable.gz1bt);
                                } else {
                                    iv_follow.setImageResource(R.drawable.gz2bt);
                                }
                                // A positive red count from the follow response opens a hint
                                // dialog that receives that count; zero or less shows nothing
                                // more.
                                if (result.getRed() > 0) {
                                    FG_Master_Hit_Dialog fg_master_hit_dialog = new FG_Master_Hit_Dialog();
                                    fg_master_hit_dialog.setArguments(FG_Master_Hit_Dialog.createArguments(result.getRed()));
                                    fg_master_hit_dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                                }
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    toLogin();
                }
                break;
            case R.id.iv_edit_desc:
                // Passes the intro as currently displayed. After saving, the edit page raises the
                // event handled in onEventMainThread, which reloads the profile.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_EditMasterDesc.class.getName(), getResources().getString(R.string.edit_master_desc), FG_EditMasterDesc.createArguments(tvMasterDesc.getText().toString(), masterId)));
                break;
            case R.id.ll_transport_view:
                // Stored in app-wide preferences rather than per-user preferences, and the view is
                // hidden right away.
                appSharedPreferences.put("SHOW_MASTER_FOLLOW", false);
                ll_transport_view.setVisibility(View.GONE);
                break;
            case R.id.tv_physical_store:
                // The page URL is the H5 base followed by the shop path and this master's id.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "#/shop/" + masterId, getResources().getString(R.string.physical_store), 2023, true);
                break;
            case R.id.tv_follow_order:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "sign/#/god/godCustom/" + masterId, getResources().getString(R.string.order_my_custom_home), 2023, true);
                break;
            case R.id.tv_more_intro:
                if (masterDetail != null) {
                    // masterDetail may be null before the first successful load, in which case the
                    // tap is ignored.
                    H5_PageForward.h5ForwardToH5Page(getActivity(), masterDetail.getMoreIntro(), getResources().getString(R.string.detail_intro_title), 2023, true);
                }
                break;
            case R.id.iv_free:
                // An information dialog with only a confirm button, whose listener just closes it.
                alertDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources().getString(R.string.tips_free_info_dialog), null, getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterDetailSpecailLogic eve) {
        // After the description is edited elsewhere, the whole profile is reloaded so the new
        // intro appears.
        if (eve.taskId == ET_MasterDetailSpecailLogic.TASKID_EDIT_MASTER_DESC) {
            loadMasterInfo();
        } else if (eve.taskId == ET_MasterDetailSpecailLogic.TASKID_HIDE_HB) {
        }
    }


    /**
     * Shared by the automatic popup in the red-packet callback and the iv_hb click; both dismiss
     * the previous instance before replacing it.
     */
    FG_MasterHB_Dialog hbDialog;

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        //自己：发红包；他人：红包列表
        if (masterDetail != null) {
            if (masterDetail.isSelf()) {
                // One's own page opens the send-red-packet screen for this masterId; any other
                // page opens the red-packet list built with the same id.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SendRedPacket.class.getName(), "", FG_SendRedPacket.newArguments(masterId)));
            } else {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(), "", FG_My_Send_Packet.createArguments(masterId)));
            }
        }
    }
}
