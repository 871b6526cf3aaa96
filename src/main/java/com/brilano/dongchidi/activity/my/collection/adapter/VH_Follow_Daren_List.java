/*
 * Fills one followed-expert card from a BN_Daren and makes the card open a profile screen. setData
 * casts the item and calls bind, which loads the cover into the avatar view, hides the follow
 * label, and fills the nickname, fan count and description. bind then sets a click listener on
 * cv_daren. On a click, the item's user ID is compared with the ID read from preferences to choose
 * which profile fragment the AC_ContainFGBase intent hosts.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.bean.chi.daren.BN_Daren;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Follow_Daren_List extends ImageViewHolder {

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

    private Context context;

    public VH_Follow_Daren_List(Context ctx) {
        context = ctx;
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (BN_Daren) data);
    }

    public void bind(int position, final BN_Daren categoryItem) {
        // The avatar view shows the item's cover image, with touxiang_4 as the drawable resource
        // passed to the loader.
        ImageLoader.getInstance().getLoader().displayImage(context, categoryItem.getCover(), iv_user_icon, R.drawable.touxiang_4);
        tv_follow.setVisibility(View.GONE);
        tv_daren_nickname.setText(categoryItem.getNickName());
        // fans_count is a format string and the fan count fills its placeholder; for example, 12
        // fans put 12 into the text.
        tv_daren_fans.setText(context.getResources().getString(R.string.fans_count, categoryItem.getFans()));
        tv_daren_desc.setText(categoryItem.getDesc());

        // Each bind sets a new listener that replaces the previous one, so a recycled card opens
        // the profile of the item bound last.
        cv_daren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = new PrefStore(context, "USER_INFO").getInt("userID", 0);
                Intent intent;
                // An ID equal to the int stored under "userID" in "USER_INFO" (0 when absent)
                // opens FG_PersonInfo; any other opens FG_HisPersonInfo.
                if (categoryItem.getUserID() == userId) {
                    // Both branches pass the ID as a String, made by appending an empty string to
                    // the int.
                    intent = AC_ContainFGBase.createIntent(context, FG_PersonInfo.class.getName(), "", FG_PersonInfo.newArguments(categoryItem.getUserID() + ""));
                } else {
                    intent = AC_ContainFGBase.createIntent(context, FG_HisPersonInfo.class.getName(), "", FG_HisPersonInfo.buildArguments(categoryItem.getUserID() + ""));
                }
                context.startActivity(intent);
            }
        });
    }
}
