/*
 * Fills one row of a master ranking. setData casts its data to BN_MasterRank, and bindRank takes
 * the master detail from getDi() and sets the avatar, the recommend badge, the nickname, the
 * certified mark and the state label. The @BindView fields are assigned by
 * VH_Leader_God_ViewBinding and must be set before setData runs. The context given to the
 * constructor supplies colours and is passed to the image loader.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRank;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Leader_God extends ImageViewHolder {
    @BindView(R.id.iv_god_icon)     ImageView iv_god_icon;
    @BindView(R.id.tv_god_send_count)   TextView tv_god_send_count;
    @BindView(R.id.iv_official) ImageView iv_official;
    @BindView(R.id.tv_god_name) TextView tv_god_name;
    @BindView(R.id.tv_hit_recent)    TextView tv_hit_recent;

    private Context context;
    @Override
    public void setData(int position, Object data) {
        // Any object that is not a BN_MasterRank causes a ClassCastException here.
        bindRank(position,(BN_MasterRank) data);
    }

    /**
     * The stored context is the only source of colours and of the loader context used in bindRank.
     */
    public VH_Leader_God(Context context){
        this.context=context;
    }

    public void bindRank(int position,BN_MasterRank rank) {
        // Every line below reads this detail object, so the rank must carry one.
        BN_MasterDetailBody di=rank.getDi();
        // img_head goes to the loader as the default drawable, together with the avatar address.
        ImageLoader.getInstance().getLoader().displayImage(context,di.getAvatar(),iv_god_icon, R.drawable.img_head);

        // A recommend count of 0 hides the badge. Any other count shows it, so 5 displays "5".
        // Both branches set visibility because a reused holder may still show the previous row's
        // badge.
        if(di.getRecommend()==0){
            tv_god_send_count.setVisibility(View.GONE);
        }else {
            tv_god_send_count.setVisibility(View.VISIBLE);
            tv_god_send_count.setText(String.valueOf(di.getRecommend()));
            // The fill and the border both use color_06, so the badge appears as one solid rounded
            // rectangle. The drawable is rebuilt on each bind.
            GradientDrawable gd= DrawableUtil.createShapeDrawable(context,
                    DrawableUtil.ShapeType.RECTANGLE,context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06),0.0F,8.0F);
            tv_god_send_count.setBackgroundDrawable(gd);
        }
        tv_god_name.setText(di.getNick());

        // Visibility is set in both branches so that a recycled row never keeps the previous
        // master's certified mark.
        if(di.isCertified()){
            iv_official.setVisibility(View.VISIBLE);
        }else{
            iv_official.setVisibility(View.GONE);
        }

        // The state label gets a new rectangle on every bind, using color_05 and color_06 with the
        // float arguments 1 and 10. Its text is the detail's state string.
        GradientDrawable gd2=DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_06),1.0F,10.0F);
        tv_hit_recent.setBackgroundDrawable(gd2);
        tv_hit_recent.setText(di.getState());
    }
}
