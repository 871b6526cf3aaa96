/*
 * Fills one daren row with avatar, nickname, fan count and description, and wires two taps. The
 * follow button toggles following through the server, and the card opens a profile screen. setData
 * casts the item and calls bindData. Both listeners capture the bound BN_Daren, and a successful
 * follow request writes the new state back into that object, so a later rebind shows it. The login
 * flag, token and user ID are read from the USER_INFO preference store at tap time.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.daren.BN_Daren;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * Description: 达人列表的ViewHolder
 * <p>
 */

public class VH_Daren_List extends ImageViewHolder {
    /**
     * These view fields are filled by VH_Daren_List_ViewBinding.
     */
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.iv_live)
    ImageView iv_live;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_daren_nickname)
    TextView tv_daren_nickname;
    @BindView(R.id.tv_daren_fans)
    TextView tv_daren_fans;
    @BindView(R.id.tv_daren_desc)
    TextView tv_daren_desc;
    @BindView(R.id.cv_daren)
    CardView cv_daren;
    /**
     * Used for resources, image loading, the preference store and starting profile screens.
     */
    private Context context;

    public VH_Daren_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        // A non-BN_Daren item throws ClassCastException here.
        bindData(position, (BN_Daren) data);
    }

    public void bindData(int position, final BN_Daren daren) {
        // touxiang_4 is passed as the placeholder image for the avatar.
        ImageLoader.getInstance()
                .getLoader()
                .displayImage(context, daren.getCover(), iv_user_icon, R.drawable.touxiang_4);

        // The follow button background is rebuilt on every bind.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, this.context.getResources().getColor(R.color.color_05), this.context.getResources().getColor(R.color.color_11), 1.0F, 13.0F);
        tv_follow.setBackgroundDrawable(gradientDrawable);
        // A follow value of 1 means the daren is already followed; any other value shows the
        // follow label.
        if(daren.getFollow() == 1){
            tv_follow.setText(this.context.getResources().getString(R.string.followed_content));
        }else{
            tv_follow.setText(this.context.getResources().getString(R.string.follow));
        }

        // The listener is replaced on every bind, so a recycled holder acts on its current item.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefStore user = new PrefStore(context, "USER_INFO");
                // When the user is not signed in, the login screen opens and no request is sent.
                if (!user.getBoolean("isLogin", false)) {
                    LotteryUtil.goLogin(context);
                    return;
                }
                // 1 asks to follow (the daren is not followed now) and 0 asks to unfollow.
                ApiRequests.setFollow(context, user.getString("S_USER_TOKEN", ""), daren.getUserID(), daren.getFollow() == 1 ? 0 : 1, new HttpSubscriber(context) {
                    @Override
                    protected void _onNext(Object o) {
                        // The local flag and the label change only after the server accepts. On
                        // error both stay as they were and only a toast appears.
                        daren.setFollow(daren.getFollow() == 1 ? 0 : 1);
                        tv_follow.setText(context.getResources().getString(daren.getFollow() == 1 ? R.string.followed_content : R.string.follow));
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        });

        tv_daren_nickname.setText(daren.getNickName());
        // The fan count is formatted into the fans_count string resource.
        tv_daren_fans.setText(this.context.getResources().getString(R.string.fans_count, daren.getFans()));
        tv_daren_desc.setText(daren.getDesc());

        cv_daren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signed-in user's ID is read when the row is tapped, not when it is bound, so a
                // change after binding is picked up. It falls back to 0 when nothing is stored.
                int USER_ID = new PrefStore(VH_Daren_List.this.context, "USER_INFO").getInt("userID", 0);
                Intent intent = null;
                if (daren.getUserID() == USER_ID){
                    //当前用户，跳转到个人资料页面
                    intent = AC_ContainFGBase.createIntent(VH_Daren_List.this.context, FG_PersonInfo.class.getName(), "", FG_PersonInfo.newArguments(daren.getUserID() + ""));
                }else{
                    //跳转到他人个人资料页面
                    intent = AC_ContainFGBase.createIntent(VH_Daren_List.this.context, FG_HisPersonInfo.class.getName(), "", FG_HisPersonInfo.buildArguments(daren.getUserID() + ""));
                }
                VH_Daren_List.this.context.startActivity(intent);
            }
        });
    }
}
