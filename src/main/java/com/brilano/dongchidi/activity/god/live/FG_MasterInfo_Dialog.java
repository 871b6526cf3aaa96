/*
 * Dialog card for one master. It reads the master id from its arguments, requests that master's
 * live-author profile, and fills in the avatar, nickname, fan count, follow label, hit rate,
 * profit rate and total won amount. dialogView runs initViews before loadMasterInfo, because the
 * request needs masterId and its callback writes into the views that initViews binds. The loaded
 * author is kept in a field and drives the click handling: the follow button either asks for
 * confirmation and then unfollows, or follows directly, and both paths post a live-info refresh
 * event. Other taps open the master detail screen or H5 pages.
 */
package com.brilano.dongchidi.activity.god.live;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_Master_Hit_Dialog;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

public class FG_MasterInfo_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    protected ImageView avatarView;
    protected TextView nicknameView;
    protected TextView fansCountView;
    protected RelativeLayout followOrdersLayout;
    protected RelativeLayout followLayout;
    protected RelativeLayout storeLayout;
    protected ImageView followIconView;
    protected TextView followTextView;
    protected LinearLayout bottomLayout;
    protected View bottomLineView;
    protected TextView hitRateView;
    protected TextView profitRateView;
    protected TextView totalWonView;
    /**
     * Used for the profile request, the detail screen and the store URL.
     */
    protected long masterId;
    /**
     * Null until the profile request succeeds; the follow and follow-orders clicks check for null
     * and do nothing before then.
     */
    BN_LiveAuthor author;
    protected LinearLayout infoBgLayout;

    protected LinearLayout iconBgLayout;

    /**
     * Holds the unfollow confirmation dialog so its button listeners, which run later, can dismiss
     * it.
     */
    CustomDialog mDialog;

    /**
     * Builds the arguments bundle that initViews reads; the "masterid" key must match the one used
     * there.
     */
    public static Bundle newArguments(long masterId) {
        Bundle args = new Bundle();
        args.putLong("masterid", masterId);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a flag inherited from FG_Dialog_Base before the dialog view is built.
        transport = true;
    }

    @Override
    protected View dialogView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_masterinfo_dialog, null);
        // initViews must run first: it sets masterId, which loadMasterInfo sends, and binds the
        // views that the callback fills.
        initViews(rootView);
        loadMasterInfo();

        return rootView;
    }

    private void loadMasterInfo() {
        HmRequestApi.getLiveAuthor(getActivity(), masterId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object obj) {
                onAuthorLoaded((BN_LiveAuthor) obj);
            }

            protected void onAuthorLoaded(final BN_LiveAuthor author) {
                // Stored on the dialog so onClick can use the uid and follow state later.
                FG_MasterInfo_Dialog.this.author = author;

                ImageLoader.getInstance().getLoader().displayImage(getActivity(),
                        author.getAvatar(),
                        avatarView,
                        R.drawable.tu3_default_2);

                nicknameView.setText(author.getNick());

                // The fan count is inserted into the fans_count format string.
                fansCountView.setText(getResources().getString(R.string.fans_count, author.getFans()));
                // The label reflects the follow state at load time; the follow and unfollow
                // callbacks set it again after each change.
                if (author.isFollowed()) {
                    followTextView.setText(getResources().getString(R.string.followed_content));
                } else {
                    followTextView.setText(getResources().getString(R.string.follow));
                }
                hitRateView.setText(author.getHitRate());
                profitRateView.setText(author.getProfitRate());
                // The total won amount is formatted by PriceFormatter with false as the second
                // argument, then placed into the yuan_hint format string.
                totalWonView.setText(getResources().getString(R.string.yuan_hint, PriceFormatter.formatAmount(author.getRecord().getTotalFollowedBetWonAmount(), false)));

                // 自己不能看自己的定制购跟店铺
                if(author.isSelf()){
                    bottomLayout.setVisibility(View.GONE);
                    bottomLineView.setVisibility(View.GONE);
                }else{
                    bottomLayout.setVisibility(View.VISIBLE);
                    bottomLineView.setVisibility(View.VISIBLE);
                }


            }

            @Override
            protected void _onError(BN_Exception ex) {
                // On failure only a toast appears; the views keep their layout defaults and author
                // stays null.
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, null);
    }

    private void initViews(View rootView) {
        // Without arguments, masterId keeps its default value of 0, and that is the id requested.
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getLong("masterid");
        }
        storeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cp_store);// 物理店铺
        avatarView = (ImageView) rootView.findViewById(R.id.iv_master_icon);
        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);
        fansCountView = (TextView) rootView.findViewById(R.id.tv_fans_count);
        hitRateView = (TextView) rootView.findViewById(R.id.tv_hint_1);
        profitRateView = (TextView) rootView.findViewById(R.id.tv_hint_2);
        totalWonView = (TextView) rootView.findViewById(R.id.tv_hint_3);
        followLayout = (RelativeLayout) rootView.findViewById(R.id.rl_follow);
        followOrdersLayout = (RelativeLayout) rootView.findViewById(R.id.rl_follow_orders);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom_view);
        bottomLineView = rootView.findViewById(R.id.view_bottom_line);
        followIconView = (ImageView) rootView.findViewById(R.id.iv_follow);
        followTextView = (TextView) rootView.findViewById(R.id.tv_follow);


        // Clicks on these four controls all go to this dialog's onClick, which switches on the
        // view id.
        followLayout.setOnClickListener(this);
        followOrdersLayout.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);//进主页

        infoBgLayout = (LinearLayout) rootView.findViewById(R.id.ll_master_info_bg);
        iconBgLayout = (LinearLayout) rootView.findViewById(R.id.ll_icon_bg);
        // Both backgrounds are rectangles built with color_05 passed twice and 0; they differ only
        // in the last float, 5 here and 33 for the icon background.
        GradientDrawable mDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05)
                , getResources().getColor(R.color.color_05), 0,
                (float) 5);
        infoBgLayout.setBackgroundDrawable(mDrawable);

        GradientDrawable mDrawable2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05)
                , getResources().getColor(R.color.color_05), 0,
                (float) 33);
        iconBgLayout.setBackgroundDrawable(mDrawable2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_master_icon://进入大神详情
                // Opens FG_MasterDetail inside the shared container activity, with arguments built
                // from masterId cast to int.
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "",
                        FG_MasterDetail.buildArgs((int) masterId));
                startActivity(intent);
                break;
            case R.id.rl_follow:
                // Already following: ask first, and unfollow only when the confirm button is
                // pressed.
                if (author != null && author.isFollowed()) {
                    // The cancel listener only dismisses the dialog. The confirm listener starts
                    // the unfollow request and dismisses right away, without waiting for the
                    // reply.
                    mDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, getResources().getString(R.string.sure_to_unfollow), getResources().getString(R.string.cancel),
                            getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the author's uid, not masterId.
                                    HmRequestApi.unfollowMaster(getActivity(), new HM_UID(author.getUid()), new HttpSubscriber(getActivity(), true) {
                                        @Override
                                        protected void _onNext(Object obj) {
                                            onUnfollowed((BN_BaseObj) obj);
                                        }

                                        protected void onUnfollowed(BN_BaseObj result) {
                                            // Posts a live-info refresh event with follow set to
                                            // false, so subscribers can update to the new follow
                                            // state.
                                            ET_IMManagerpecialLogic logic = new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH);
                                            logic.follow = false;
                                            EventBus.getDefault().post(logic);

                                            // Updates the cached author so the next tap on the
                                            // follow button takes the follow branch.
                                            author.setFollowed(false);
                                            if (author.isFollowed()) {
                                                followTextView.setText(getResources().getString(R.string.followed_content));
                                            } else {
                                                followTextView.setText(getResources().getString(R.string.follow));
                                            }
                                            // The toast shows the message returned by the server.
                                            ToastUtil.showToast(getActivity(), result.getMsg());
                                        }

                                        @Override
                                        protected void _onError(BN_Exception ex) {
                                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                                        }
                                    }, false, null);
                                    mDialog.dismiss();
                                }
                            });
                    mDialog.show();

                } else if (author != null) {
                    HmRequestApi.followMaster(getActivity(), new HM_UID(author.getUid()), new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object obj) {
                            onFollowed((BN_FollowResult) obj);
                        }

                        protected void onFollowed(BN_FollowResult result) {
                            ET_IMManagerpecialLogic logic = new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH);
                            logic.follow = true;
                            EventBus.getDefault().post(logic);

                            author.setFollowed(true);
                            ToastUtil.showToast(getActivity(), result.getMsg());
                            if (author.isFollowed()) {
                                followTextView.setText(getResources().getString(R.string.followed_content));
                            } else {
                                followTextView.setText(getResources().getString(R.string.follow));
                            }
                            // A positive red value after following opens FG_Master_Hit_Dialog with
                            // that value; zero or less shows nothing extra.
                            if (result.getRed() > 0d) {
                                FG_Master_Hit_Dialog dialog = new FG_Master_Hit_Dialog();
                                dialog.setArguments(FG_Master_Hit_Dialog.createArguments(result.getRed()));
                                // Shown through the child fragment manager, so it is nested inside
                                // this dialog.
                                dialog.show(getChildFragmentManager(), "FG_Master_Hit_Dialog");
                            }
                        }

                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }
                    }, false, null);
                }
                break;
            case R.id.rl_follow_orders://跳转定制购
                // the author is only known once the info request has succeeded
                if (author != null) {
                    // The page path ends with the author's uid, so this link needs the loaded
                    // author, unlike the store link.
                    String url= AppConstants.H5_DOMAIN_API+"sign/#/god/godCustom/"+author.getUid();
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.order_my_custom_home), 2023, true);
                }

                break;
            case R.id.rl_cp_store:
                // 实体商店

                String url2=AppConstants.H5_DOMAIN_API+"#/shop/"+masterId;
                // Both H5 pages open with the same request code and flag; only the URL and title
                // differ.
                H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.physical_store), 2023, true);
                break;

        }
    }
}
