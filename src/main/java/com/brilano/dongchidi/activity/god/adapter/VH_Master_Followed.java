/*
 * Fills the views of one followed-master item from a BN_MasterDetailBody: avatar, name, combo
 * count, state text, a live icon and an optional recommendation badge. setData casts its Object
 * and hands it to bindDetail. The view fields start null until VH_Master_Followed_ViewBinding
 * fills them from a root view, so that binding must run before any bind call.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Master_Followed extends ImageViewHolder {
    /**
     * Set by the constructor and needed by bindDetail for avatar loading and colour lookup, so it
     * must be non-null by then.
     */
    private Context context;
    @Override
    public void setData(int position, Object data) {
        // Data of any other type fails here with ClassCastException.
        bindDetail(position,(BN_MasterDetailBody) data);
    }

    @BindView(R.id.iv_live)
    ImageView iv_live;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_send_count)
    TextView tv_god_send_count;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.tv_combo)
    TextView tv_combo;
    @BindView(R.id.tv_hint_content)
    TextView tv_hint_content;

    public VH_Master_Followed(Context context) {
        this.context = context;
    }


    public void bindDetail(int position, BN_MasterDetailBody info) {
        // TextUtils.isEmpty treats null and "" alike, so a missing biz code hides the live icon;
        // both branches set visibility, so the result depends only on this item.
        if (TextUtils.isEmpty(info.getBizCode())) {
            iv_live.setVisibility(View.GONE);
        } else {
            iv_live.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().getLoader().displayImage(context, info.getAvatar(), iv_god_icon, R.drawable.img_head);
        // Zero hides the badge; any other value, negative included, is shown as text on a
        // rectangle drawable coloured from color_06.
        if (info.getRecommend() == 0) {
            tv_god_send_count.setVisibility(View.GONE);
        } else {
            tv_god_send_count.setVisibility(View.VISIBLE);
            tv_god_send_count.setText(String.valueOf(info.getRecommend()));
            GradientDrawable gradientDrawable = DrawableUtils.DrawableUtil.createShapeDrawable(context
                    , DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06), 0.0F, 8.0F);
            tv_god_send_count.setBackgroundDrawable(gradientDrawable);
        }
        tv_god_name.setText(info.getNick());
        tv_combo.setText(String.valueOf(info.getCombo()));
        tv_hint_content.setText(info.getState());
    }
}
