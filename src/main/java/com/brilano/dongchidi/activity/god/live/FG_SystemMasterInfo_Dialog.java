/*
 * Pops up a profile card for one user. The uid read from the arguments is sent to
 * ApiRequests.fetchPersonByUserId, and the reply fills the avatar, name, intro, fan count, type
 * badge and follow button. dialogView binds the views and reads the uid before starting that
 * fetch, and the callback writes into those views. personInfo stays null until the fetch succeeds,
 * and both click actions check it first. A follow is sent at once, while an unfollow asks for
 * confirmation first; on success personInfo, the icon and the text change together.
 */
package com.brilano.dongchidi.activity.god.live;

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
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.bean.chi.hm.HM_UserID;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.eventtypes.ET_IMManagerpecialLogic;

import org.greenrobot.eventbus.EventBus;

/**
 * The dialog is its own click listener; bindViews wires the follow and store rows to onClick.
 */
public class FG_SystemMasterInfo_Dialog extends FG_Dialog_Base implements View.OnClickListener {


    protected LinearLayout iconBg;
    protected ImageView userTypeIcon;
    protected ImageView avatar;
    protected TextView remark;
    protected TextView nickname;
    protected TextView fansCount;
    protected RelativeLayout hisStoreLayout;
    protected RelativeLayout followLayout;
    protected ImageView followIcon;
    protected TextView followText;
    protected LinearLayout masterInfoBg;
    protected View bottomLine;

    /**
     * Stays 0 until bindViews reads it, and stays 0 if no arguments were given; that value is then
     * what the profile request sends.
     */
    protected long uid;

    /**
     * Last fetched profile. Its follow state is updated in place after each successful follow
     * change, so the next tap toggles from the new state.
     */
    protected BN_PersonInfo personInfo;
    /**
     * The "uid" key must match the one bindViews reads.
     */
    public static Bundle createArguments(long uid) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    // transport is inherited from FG_Dialog_Base; the direct-follow callback later copies it into
    // the event it posts.
    transport=true;
    }

    @Override
    protected View dialogView() {
        // bindViews must run before loadUserInfo, because it reads the uid the request sends and
        // assigns the views the callback fills. Inflating with a null parent means the root's
        // layout_* attributes are not applied.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_system_masterinfo_dialog, null);
        bindViews(rootView);
        loadUserInfo();
        return rootView;
    }

    private void loadUserInfo() {
        // The long uid is sent as its decimal string, for example 1024 becomes "1024".
        ApiRequests.fetchPersonByUserId(getActivity(), new HM_UserID("" + uid),
                new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        handlePersonInfo((BN_PersonInfo) o);
                    }

                    protected void handlePersonInfo(BN_PersonInfo info) {
                        // Stored for onClick, which reads the follow state and the user id from
                        // it.
                        personInfo = info;

                        //头像信息
                        ImageLoader.getInstance().getLoader().displayImage(getActivity(), info.getFaceUrl(), avatar, R.drawable.touxiang);
                        nickname.setText(info.getName());
                        remark.setText(getResources().getString(R.string.intro_hint, info.getRemark()));

                        // Type 0 hides the badge and the store row; 1 shows my_topico5 without the
                        // store row; 2 shows my_topico3 and the store row. Any other type leaves
                        // both as the layout set them.
                        if(info.getType()==0){
                            userTypeIcon.setVisibility(View.GONE);
                            hisStoreLayout.setVisibility(View.GONE);
                        }else if(info.getType()==1){
                            userTypeIcon.setImageResource(R.drawable.my_topico5);
                            userTypeIcon.setVisibility(View.VISIBLE);
                            hisStoreLayout.setVisibility(View.GONE);
                        }else if(info.getType()==2){
                            userTypeIcon.setImageResource(R.drawable.my_topico3);
                            userTypeIcon.setVisibility(View.VISIBLE);
                            hisStoreLayout.setVisibility(View.VISIBLE);
                        }
                        // The fan count is shown as a plain decimal. Below it, only isAttention 1
                        // counts as followed, and any other value shows the follow prompt.
                        fansCount.setText(String.valueOf(info.getFansCount()));
                        //关注
                        if (info.getIsAttention() == 1) {
                            followIcon.setImageResource(R.drawable.dp_gz2);
                            followText.setText(getResources().getString(R.string.followed_content));
                        } else {

                            followIcon.setImageResource(R.drawable.dp_gz1);
                            followText.setText(getResources().getString(R.string.follow));
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception bn_e) {
                        // A failed fetch leaves personInfo null, so both rows ignore taps
                        // afterwards.
                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_e.getErrorDesc());
                    }
                }, false, null);
    }

    private void bindViews(View rootView) {
        // The uid is read here rather than in onCreate, which works because dialogView calls this
        // before loadUserInfo.
        Bundle data = getArguments();
        if (data != null) {
            uid = data.getLong("uid");
        }

        remark = (TextView) rootView.findViewById(R.id.tv_remark);
        userTypeIcon = (ImageView) rootView.findViewById(R.id.iv_user_type);
        masterInfoBg = (LinearLayout) rootView.findViewById(R.id.ll_master_info_bg);
        iconBg = (LinearLayout) rootView.findViewById(R.id.ll_icon_bg);
        avatar = (ImageView) rootView.findViewById(R.id.iv_master_icon);
        nickname = (TextView) rootView.findViewById(R.id.tv_nickname);
        fansCount = (TextView) rootView.findViewById(R.id.tv_fans_count);
        hisStoreLayout = (RelativeLayout) rootView.findViewById(R.id.rl_his_store);
        followLayout = (RelativeLayout) rootView.findViewById(R.id.rl_follow);
        followIcon = (ImageView) rootView.findViewById(R.id.iv_follow);
        followText = (TextView) rootView.findViewById(R.id.tv_follow);
        // 关注
        followLayout.setOnClickListener(this);
        // Both rows share onClick, which tells them apart by view id.
        hisStoreLayout.setOnClickListener(this);
        bottomLine = rootView.findViewById(R.id.view_bottom_line);


        //控件样式
        GradientDrawable followDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_05),
                0.0F, 5.0F);
        // The info panel and the avatar background below use the same colour twice and differ only
        // in the last float, 5.0F here and 33.0F there.
        masterInfoBg.setBackgroundDrawable(followDrawable);

        //头像背景
        GradientDrawable nicknameDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_05),
                0.0F, 33.0F);
        iconBg.setBackgroundDrawable(nicknameDrawable);

    }
    /**
     * Kept in a field so the confirm and cancel listeners can dismiss the dialog they belong to;
     * each unfollow tap replaces it.
     */
    CustomDialog confirmDialog;
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_follow:
                // Taps before the profile loads do nothing. follow is the target state:
                // isAttention 0 gives 1, and any other value gives 0.
                if (personInfo != null) {
                    int follow = 0;
                    if (personInfo.getIsAttention() == 0) {
                        follow = 1;
                    }else {
                        follow = 0;
                    }
                    // Only isAttention 1 asks for confirmation. Any other value sends at once; for
                    // example, isAttention 0 sends follow 1 with no dialog.
                    if (personInfo.getIsAttention() == 1) {
                        // A final copy lets the inner listener read it. In this branch isAttention
                        // is 1, so finalFollow is 0 and the request asks to unfollow.
                        final int finalFollow = follow;
                        confirmDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null,
                                getResources().getString(R.string.sure_to_unfollow),
                                getResources().getString(R.string.cancel), getResources().getString(R.string.sure),
                                null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        confirmDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The token is read at confirm time from the "USER_INFO"
                                        // preferences under "S_USER_TOKEN", so it is whatever is
                                        // stored when the user confirms.
                                        PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                                        String token = prefStore.getString("S_USER_TOKEN", "");

                                        //根据关注状态向服务端发送请求
                                        ApiRequests.setFollow(getActivity(),
                                                token,
                                                personInfo.getUserID(),
                                                finalFollow, new HttpSubscriber(getActivity()) {
                                                    @Override
                                                    protected void _onNext(Object o) {
                                                        handleFollowResult((BN_BaseObj) o);
                                                    }

                                                    // Local state is set from the state this request
                                                    // asked for, keeping personInfo, the icon and the
                                                    // text in step.
                                                    protected void handleFollowResult(BN_BaseObj obj) {

                                                        //如果是关注，修改为已关注状态，否则改为未关注状态

                                                        if (finalFollow == 1) {
                                                            //通知刷新关注状态
                                                            ET_IMManagerpecialLogic event = new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH);
                                                            event.follow = false;
                                                            EventBus.getDefault().post(event);

                                                            personInfo.setIsAttention(1);
                                                            followIcon.setImageResource(R.drawable.dp_gz2);
                                                            followText.setText(getResources().getString(R.string.followed_content));
                                                        } else {
                                                            personInfo.setIsAttention(0);
                                                            followIcon.setImageResource(R.drawable.dp_gz1);
                                                            followText.setText(getResources().getString(R.string.follow));
                                                        }

                                                        //提示用户
                                                        ToastUtil.showToast(getActivity(), obj.getMsg());
                                                    }

                                                    @Override
                                                    protected void _onError(BN_Exception bn_e) {
                                                        ToastUtil.showToast(CommonApplication.getAppContext(), bn_e.getErrorDesc());
                                                    }
                                                }, false, null);
                                        // The dialog is dismissed as soon as the request is sent,
                                        // without waiting for a result; the toast and view changes
                                        // arrive later through the callback.
                                        confirmDialog.dismiss();
                                    }
                                });
                        // Nothing is sent until the confirm button is tapped; cancel only
                        // dismisses the dialog.
                        confirmDialog.show();
                        } else {

                            // Reached when isAttention is not 1. With 0, follow is 1 and this
                            // follows the user; with any other value, follow is 0.
                            PrefStore prefStore = new PrefStore(getActivity(), "USER_INFO");
                            String token = prefStore.getString("S_USER_TOKEN", "");
                            // A final copy of follow so the callback below can read it.
                            final int requestedFollow = follow;

                            //根据关注状态向服务端发送请求
                            ApiRequests.setFollow(getActivity(),
                                    token,
                                    personInfo.getUserID(),
                                    follow, new HttpSubscriber(getActivity()) {
                                        @Override
                                        protected void _onNext(Object o) {
                                            handleFollowResult((BN_BaseObj) o);
                                        }

                                        protected void handleFollowResult(BN_BaseObj obj) {

                                            //如果是关注，修改为已关注状态，否则改为未关注状态

                                            if (requestedFollow == 1) {
                                                //通知刷新关注状态
                                                ET_IMManagerpecialLogic event = new ET_IMManagerpecialLogic(ET_IMManagerpecialLogic.TASKID_LIVE_INFO_REFRESH);
                                                // Listeners get TASKID_LIVE_INFO_REFRESH carrying
                                                // the transport flag that onCreate set to true.
                                                event.follow = transport;
                                                EventBus.getDefault().post(event);
                                                personInfo.setIsAttention(1);
                                                followIcon.setImageResource(R.drawable.dp_gz2);
                                                followText.setText(getResources().getString(R.string.followed_content));
                                            } else {
                                                personInfo.setIsAttention(0);
                                                followIcon.setImageResource(R.drawable.dp_gz1);
                                                followText.setText(getResources().getString(R.string.follow));
                                            }

                                            //提示用户
                                            ToastUtil.showToast(getActivity(), obj.getMsg());
                                        }

                                        @Override
                                        protected void _onError(BN_Exception bn_e) {
                                            ToastUtil.showToast(CommonApplication.getAppContext(), bn_e.getErrorDesc());
                                        }
                                    }, false, null);
                        }
                    }
                break;
            case R.id.rl_his_store:
                if (personInfo != null) {
                    // Opens the store of the profile's user by user id. loadUserInfo hides this
                    // row for types 0 and 1, so taps arrive only for other types.
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Store.class.getName(), "",
                            FG_Store.newArguments(personInfo.getUserID())));
                }
                break;
            default:
                break;
        }

    }

}
