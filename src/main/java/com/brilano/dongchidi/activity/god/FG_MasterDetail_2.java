/*
 * Shows a master's profile page and reloads it from the server on every resume and whenever the
 * fragment becomes visible again. The loaded body fills the header, badges and follow button. For
 * another user's profile it then fetches a red packet, and pops a dialog the first time a given
 * packet id is seen. One onClick handles follow and unfollow, the free-badge tip, reopening the
 * packet, editing the description and dismissing a hint. The fields masterDetail and redPacket are
 * written by the load callbacks and read by the click and header handlers. The follow, header and
 * red-packet actions do nothing until a load has filled them.
 */
package com.brilano.dongchidi.activity.god;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.god.detail.FG_EditMasterDesc;
import com.brilano.dongchidi.activity.god.redpacket.FG_MasterHB_Dialog;
import com.brilano.dongchidi.activity.god.redpacket.FG_My_Send_Packet;
import com.brilano.dongchidi.activity.god.redpacket.FG_SendRedPacket;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterDetailSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_MasterDetail_2 extends FG_SugarbeanBase {

    @BindView(R.id.iv_master_icon)
    ImageView ivMasterIcon;
    @BindView(R.id.tv_god_name)
    TextView tvGodName;
    @BindView(R.id.iv_official)
    ImageView ivOfficial;
    @BindView(R.id.iv_free)
    ImageView ivFree;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_master_desc)
    TextView tvMasterDesc;
    @BindView(R.id.ll_master_content)
    LinearLayout llMasterContent;
    @BindView(R.id.iv_edit_desc)
    ImageView iv_edit_desc;
    @BindView(R.id.ll_transport_view)
    LinearLayout ll_transport_view;
    @BindView(R.id.custom_head_view)
    HeadViewRelativeLayout mHeadViewRelativeLayout;
    @BindView(R.id.iv_hb)
    ImageView iv_hb;

    /**
     * Read from the "masterId" argument in onCreateView; stays 0 when no arguments were given, and
     * is then sent as-is to both requests and the tab fragment.
     */
    protected int masterId;

    /**
     * Null until the first successful detail load; the follow button and header handlers check for
     * null and do nothing before then.
     */
    protected BN_MasterDetailBody masterDetail;
    /**
     * Last packet loaded for another master; tapping iv_hb reopens it even after its automatic
     * dialog was closed.
     */
    protected BN_Redpacket redPacket;

    /**
     * Kept so an open packet dialog is dismissed before a new one is shown, whether from the load
     * callback or from a tap, so two never stack.
     */
    FG_MasterHB_Dialog hbDialog;

    /**
     * The "masterId" key must match the one read in onCreateView.
     */
    public static Bundle createArguments(int masterId) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before any view exists, because onEventMainThread relies on event
        // delivery.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are used on the next line, so the layout is inflated and bound
        // before anything else touches them.
        View root = bindView(R.layout.fg_master_detail, container);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.master_detail));
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getInt("masterId");
        }
        // Runs after masterId is read because the tab fragment's arguments carry it.
        setupTabs();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes follow state, fan count and description after
        // returning from the edit or packet screens.
        loadMasterDetail();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads; hiding does nothing.
        if (!hidden) {
            loadMasterDetail();
        }
    }

    private void loadMasterDetail() {
        // Errors are ignored, so a failed load leaves the previous content on screen.
        HmRequestApi.getMasterDetail(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object object) {
                showMasterDetail((BN_MasterDetailBody) object);
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }

            protected void showMasterDetail(BN_MasterDetailBody body) {
                // The hint defaults to shown until ll_transport_view is tapped, which stores
                // false. This code only ever makes it visible; hiding happens in onClick.
                if (appSharedPreferences.getBoolean("SHOW_MASTER_FOLLOW", true)) {
                    ll_transport_view.setVisibility(View.VISIBLE);
                }
                masterDetail = body;
                ImageLoader.getInstance()
                        .getLoader()
                        .displayImage(getActivity(), body.getAvatar(), ivMasterIcon, R.drawable.img_head);
                tvGodName.setText(body.getNick());
                tvFansCount.setText(getResources().getString(R.string.fans_count, body.getFans()));
                // Own profile: the description is editable, the follow button is hidden and the
                // header text offers sending a packet. Other profiles: follow is shown and the
                // header text opens the packet list. onCustomTextEvent branches on the same isSelf
                // flag.
                if (body.isSelf()) {
                    iv_edit_desc.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.send_redpacket));
                } else {
                    iv_edit_desc.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                    mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.redpacket_list));
                }

                tvMasterDesc.setText(body.getIntro());
                if (body.isFollowed()) {
                    tvFollow.setText(getResources().getString(R.string.followed_content));
                } else {
                    tvFollow.setText(getResources().getString(R.string.follow_content));
                }

                if (body.isCertified()) {
                    ivOfficial.setVisibility(View.VISIBLE);
                } else {
                    ivOfficial.setVisibility(View.GONE);
                }
                if (body.isFree()) {
                    ivFree.setVisibility(View.VISIBLE);
                } else {
                    ivFree.setVisibility(View.GONE);
                }

                // Only someone else's profile asks for a red packet.
                if (!body.isSelf()) {
                    HmRequestApi.getMasterRedpacket(getActivity(), masterId, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object object) {
                            onRedpacketLoaded((BN_Redpacket) object);
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            // iv_hb can already be null here, because the binding's unbind clears
                            // the field while the request is still running.
                            if (iv_hb != null) {
                                iv_hb.setVisibility(View.GONE);
                            }
                        }

                        protected void onRedpacketLoaded(BN_Redpacket body) {
                            if (null == body) {
                                iv_hb.setVisibility(View.GONE);
                                return;
                            }
                            // The stored list is comma-separated ids with a trailing comma, e.g.
                            // "12,34,". Split drops the trailing empty piece, giving ["12","34"],
                            // and blank pieces are skipped. A stored id that is not a number makes
                            // parseInt throw.
                            boolean isExist = false;
                            String hbIds = userSharedPreferences.getString("MASTER_DETAIL_HB_IDS", "");
                            if (hbIds.contains(",")) {
                                String[] ids = hbIds.split(",");
                                for (int i = 0; i < ids.length; i++) {
                                    if (!TextUtils.isEmpty(ids[i]) && body.getId() == Integer.parseInt(ids[i])) {
                                        isExist = true;
                                        break;
                                    }
                                }
                                // too many stored ids: start the list over with this one
                                if (ids.length > 100) {
                                    // For example, with 101 stored ids and an incoming id of 7,
                                    // the list becomes "7,". Clearing hbIds sends the code into
                                    // the empty branch below, which writes the same value again.
                                    // isExist keeps whatever the loop found.
                                    userSharedPreferences.put("MASTER_DETAIL_HB_IDS", (Object) (body.getId() + ","));
                                    hbIds = "";
                                }
                            }
                            // First id ever: store "56,". Otherwise a new id is appended, so
                            // "12,34," becomes "12,34,56,".
                            if (TextUtils.isEmpty(hbIds)) {
                                userSharedPreferences.put("MASTER_DETAIL_HB_IDS", (Object) (body.getId() + ","));
                            } else if (!isExist) {
                                // The id is appended only when it is not already listed.
                                userSharedPreferences.put("MASTER_DETAIL_HB_IDS", (Object) (hbIds + body.getId() + ","));
                            }

                            redPacket = body;
                            iv_hb.setVisibility(View.VISIBLE);
                            // The dialog opens automatically only for a packet id not seen before
                            // that is not yet picked. Since the id was just recorded, later
                            // reloads on resume do not reopen it; iv_hb stays as the manual way
                            // back.
                            if (!isExist && body != null && !body.isPicked()) {
                                if (hbDialog != null) {
                                    hbDialog.dismiss();
                                }
                                hbDialog = new FG_MasterHB_Dialog();
                                hbDialog.setArguments(FG_MasterHB_Dialog.createArguments(body));
                                hbDialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                            }
                        }
                    }, false, mLifeCycleEvents);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Called from every onCreateView. Replace, not add, keeps a single tab fragment in
     * ll_master_content when the view is rebuilt. commitAllowingStateLoss avoids the exception a
     * normal commit raises after state is saved.
     */
    private void setupTabs() {
        FG_MasterDetail_Tab fg_masterDetail_tab = new FG_MasterDetail_Tab();
        fg_masterDetail_tab.setArguments(FG_MasterDetail_Tab.createArguments(masterId));
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_master_content, fg_masterDetail_tab);
        fragmentTransaction.commitAllowingStateLoss();

        // 关注按钮背景
        GradientDrawable drawableBg = DrawableUtils.DrawableUtil.createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,//设置drawable为矩形
                getResources().getColor(R.color.color_05),//设置填充色
                getResources().getColor(R.color.color_05),//设置边框色
                1,//设置边框宽度
                13);//设置边框线角的弧度
        // Fill and border share color_05, so the button shows as a solid rounded block (border 1,
        // corner 13) with color_06 text.
        tvFollow.setBackgroundDrawable(drawableBg);
        tvFollow.setTextColor(getResources().getColor(R.color.color_06));

        // Registers this fragment for header callbacks, which is how onCustomTextEvent gets
        // called.
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
        mHeadViewRelativeLayout.setBgColor(R.color.app_head_color);
    }

    /**
     * Shared by the unfollow confirmation and the free-badge tip. Their listeners dismiss through
     * this field, so it must be assigned before the dialog is shown.
     */
    CustomDialog dialog;

    /**
     * The binding routes clicks of exactly these five ids here.
     */
    @OnClick({R.id.tv_follow, R.id.iv_free, R.id.iv_hb, R.id.iv_edit_desc, R.id.ll_transport_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // A user who is not logged in is sent to login and nothing is followed.
                getUserInfo();
                if (!ISLOGIN) {
                    toLogin();
                    break;
                }
                if (masterDetail != null) {
                    // Unfollowing needs confirmation; following below does not. The confirm
                    // listener sends the request and closes the dialog at once, without waiting
                    // for the reply.
                    if (masterDetail.isFollowed()) {
                        dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null,
                                null,
                                getResources().getString(R.string.sure_to_unfollow),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.sure),
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View views) {
                                        dialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HmRequestApi.unfollowMaster(getActivity(), new HM_UID(masterDetail.getUid()), new HttpSubscriber(getActivity(), true) {
                                            @Override
                                            protected void _onNext(Object object) {
                                                onUnfollowSuccess((BN_BaseObj) object);
                                            }

                                            @Override
                                            protected void _onError(BN_Exception exception) {
                                                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                                            }

                                            protected void onUnfollowSuccess(BN_BaseObj body) {
                                                // Only the button text changes. The fan count stays
                                                // stale until the next reload.
                                                masterDetail.setFollowed(false);
                                                if (masterDetail.isFollowed()) {
                                                    tvFollow.setText(getResources().getString(R.string.followed_content));
                                                } else {
                                                    tvFollow.setText(getResources().getString(R.string.follow_content));
                                                }
                                                ToastUtil.showToast(getActivity(), body.getMsg());
                                            }
                                        }, false, mLifeCycleEvents);

                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    } else {
                        HmRequestApi.followMaster(getActivity(), new HM_UID(masterDetail.getUid()), new HttpSubscriber(getActivity(), true) {
                            @Override
                            protected void _onNext(Object object) {
                                onFollowSuccess((BN_FollowResult) object);
                            }

                            @Override
                            protected void _onError(BN_Exception exception) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                            }

                            protected void onFollowSuccess(BN_FollowResult body) {
                                masterDetail.setFollowed(true);
                                ToastUtil.showToast(getActivity(), body.getMsg());
                                if (masterDetail.isFollowed()) {
                                    tvFollow.setText(getResources().getString(R.string.followed_content));
                                } else {
                                    tvFollow.setText(getResources().getString(R.string.follow_content));
                                }
                                // A positive red value from the follow reply shows a hit dialog
                                // carrying that amount.
                                if (body.getRed() > 0) {
                                    FG_Master_Hit_Dialog dialog = new FG_Master_Hit_Dialog();
                                    dialog.setArguments(FG_Master_Hit_Dialog.createArguments(body.getRed()));
                                    dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                                }

                            }
                        }, false, mLifeCycleEvents);
                    }
                }
                break;
            case R.id.iv_free:
                // Information only: a single confirm button that just closes the dialog.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null,
                        null,
                        getResources().getString(R.string.tips_free_info_dialog),
                        null,
                        getResources().getString(R.string.sure),
                        null,
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                break;
            case R.id.iv_hb:

                // Reopens the last loaded packet whatever its picked state; nothing happens before
                // a packet has loaded.
                if (redPacket != null) {
                    if (hbDialog != null) {
                        hbDialog.dismiss();
                    }
                    hbDialog = new FG_MasterHB_Dialog();
                    hbDialog.setArguments(FG_MasterHB_Dialog.createArguments(redPacket));
                    hbDialog.show(getChildFragmentManager(), "FG_MasterHB_Dialog");
                }

                break;
            case R.id.iv_edit_desc:
                // Passes the description text as currently displayed together with masterId. After
                // an edit, the event below and the resume reload both refresh the page.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_EditMasterDesc.class.getName(), getResources().getString(R.string.edit_master_desc), FG_EditMasterDesc.createArguments(tvMasterDesc.getText()
                        .toString(), masterId)));
                break;
            case R.id.ll_transport_view:
                // Stored as false, so showMasterDetail will not make the hint visible again on
                // later loads.
                appSharedPreferences.put("SHOW_MASTER_FOLLOW", Boolean.valueOf(false));
                ll_transport_view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Delivered on the main thread because the reload ends up changing views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_MasterDetailSpecailLogic type) {

        // A description edit triggers a reload; the hide-packet task id is matched but does
        // nothing.
        if (type.taskId == ET_MasterDetailSpecailLogic.TASKID_EDIT_MASTER_DESC) {
            loadMasterDetail();
        } else if (type.taskId == ET_MasterDetailSpecailLogic.TASKID_HIDE_HB) {
        }
    }

    @Override
    protected void masterHb() {
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();

        if (masterDetail != null) {
            if (masterDetail.isSelf()) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SendRedPacket.class.getName(), "", FG_SendRedPacket.newArguments(masterId)));
            } else {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(), "", FG_My_Send_Packet.createArguments(masterId)));
            }
        }
    }
}
