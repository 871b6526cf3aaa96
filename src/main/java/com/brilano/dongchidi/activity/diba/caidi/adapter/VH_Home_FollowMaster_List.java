/*
 * Fills one followed-master row from a BN_MasterDetailBody. setData casts the item and hands it to
 * bindMaster. bindMaster sets the shaped backgrounds, loads the avatar, writes the nickname, state
 * and description text, and picks a status icon. The @BindView fields are filled by
 * VH_Home_FollowMaster_List_ViewBinding, so binding must finish before setData runs, or every view
 * access hits null.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Home_FollowMaster_List extends ImageViewHolder {

  @BindView(R.id.iv_master_icon)
  ImageView iv_master_icon;


  @BindView(R.id.tv_nickname)
  TextView tv_nickname;
  @BindView(R.id.tv_desc)
  TextView tv_desc;

  @BindView(R.id.tv_live_title)
  TextView tv_live_title;

  @BindView(R.id.iv_master_status)
  ImageView iv_master_status;

  @BindView(R.id.ll_follow_content)
  LinearLayout ll_follow_content;
  /**
   * Set once in the constructor and used for colour resources, shape drawables and the image
   * loader call.
   */
  private Context context;

  @Override
  public void setData(int position, Object data) {
    // The cast throws ClassCastException if the adapter hands over anything other than a
    // BN_MasterDetailBody.
    bindMaster(position, (BN_MasterDetailBody) data);
  }

  public VH_Home_FollowMaster_List(Context context) {
    this.context = context;
  }

  public void bindMaster(int position, BN_MasterDetailBody masterBN) {

    // Rebuilt on every bind from the color_05 and color_11 resources and then applied to
    // ll_follow_content. tv_desc below gets its own drawable built the same way but with
    // oragle_color.
    GradientDrawable redbg = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources()
            .getColor(R.color.color_05), context.getResources()
            .getColor(R.color.color_11)
            , 1f, 5);

    ll_follow_content.setBackgroundDrawable(redbg);
    ImageLoader.getInstance().getLoader().displayImage(context, masterBN.getAvatar(), iv_master_icon, R.drawable.tu3_default_2);


    tv_nickname.setText(masterBN.getNick());

    GradientDrawable redbg2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources()
            .getColor(R.color.color_05), context.getResources()
            .getColor(R.color.oragle_color), 1f, 10);

    tv_desc.setBackgroundDrawable(redbg2);

    tv_desc.setText(masterBN.getState());
    tv_live_title.setText(masterBN.getOpDescription());

    //图标的状态
    if (!TextUtils.isEmpty(masterBN.getBizCode())) {
      iv_master_status.setImageResource(R.drawable.zbico);
    } else {
      iv_master_status.setImageResource(R.drawable.zbico2);
    }

  }


}
