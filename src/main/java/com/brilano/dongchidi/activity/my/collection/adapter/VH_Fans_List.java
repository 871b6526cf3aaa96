/*
 * Fills one fans-list row from a BN_PersonInfo. setData casts the untyped item and hands it to
 * bind, which loads the avatar, sets the nickname and remark text, and styles the follow label.
 * The view fields are assigned only by VH_Fans_List_ViewBinding, so bind must run after that
 * binding or the fields are still null.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Fans_List extends ImageViewHolder {

    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.iv_live)
    ImageView iv_live;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    private Context context;

    public VH_Fans_List(Context ctx) {
        context = ctx;
    }

    @Override
    public void setData(int position, Object data) {
        // A data object that is not a BN_PersonInfo throws ClassCastException here.
        bind(position, (BN_PersonInfo) data);
    }

    public void bind(int position, final BN_PersonInfo categoryItem) {
        ImageLoader.getInstance().getLoader().displayImage(context, categoryItem.getFaceUrl(), iv_user_icon, R.drawable.touxiang_4);
        tv_nickname.setText(categoryItem.getNickName());
        tv_desc.setText(categoryItem.getRemark());

        // The follow label is drawn the same for every row: it always shows the followed text in
        // color_05 on a color_03 shape from DrawableUtil, and no field of the person changes it.
        GradientDrawable gradientDrawable1 =
                DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_03), context.getResources().getColor(R.color.color_03),
                        0.0F, 3.0F);

        tv_follow.setTextColor(context.getResources().getColor(R.color.color_05));
        tv_follow.setText(context.getResources().getString(R.string.followed));
        tv_follow.setBackgroundDrawable(gradientDrawable1);
    }
}
