/*
 * Renders one ranked master row from a BN_MasterDetailBody. setData casts the item and passes it,
 * with its list position, to bindGod. bindGod loads the avatar, shows the recommendation count
 * only when it is non-zero, and sets the name and state text. When showPosition is on, it also
 * shows a rank icon. The view fields come from VH_MinrenTang_God_ViewBinding and must be bound
 * before setData is called.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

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
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_MinrenTang_God extends ImageViewHolder {

  @BindView(R.id.iv_god_icon)
  ImageView iv_god_icon;//头像

  @BindView(R.id.tv_god_send_count)
  TextView tv_god_send_count;//推荐方案的数量

  @BindView(R.id.iv_official)
  ImageView iv_official;

  @BindView(R.id.tv_god_name)
  TextView tv_god_name;
  @BindView(R.id.tv_hit_recent)
  TextView tv_hit_recent;
  @BindView(R.id.iv_position)
  ImageView iv_position;

  /**
   * Fixed at construction, it decides for every row this holder binds whether iv_position is shown
   * or hidden.
   */
  protected boolean showPosition = false;

  private Context context;

  @Override
  public void setData(int position, Object data) {
    bindGod(position, (BN_MasterDetailBody) data);
  }

  public VH_MinrenTang_God(Context context, boolean showPosition) {
    this.context = context;
    this.showPosition = showPosition;
  }


  public void bindGod(int position, BN_MasterDetailBody masterBN) {
    ImageLoader.getInstance().getLoader().displayImage(context, masterBN.getAvatar(), iv_god_icon, R.drawable.img_head);

    // A count of 0 hides the badge. Any other value is shown through String.valueOf, so 12
    // displays as "12".
    if (masterBN.getRecommend() == 0) {
      tv_god_send_count.setVisibility(View.GONE);
    } else {
      tv_god_send_count.setVisibility(View.VISIBLE);
      tv_god_send_count.setText(String.valueOf(masterBN.getRecommend()));

      // Built only when the badge is visible, and both colour arguments are color_06.
      GradientDrawable redbg = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources()
              .getColor(R.color.color_06), context.getResources()
              .getColor(R.color.color_06)
              , 0, 8);

      tv_god_send_count.setBackgroundDrawable(redbg);


    }


    tv_god_name.setText(masterBN.getNick());

    if (masterBN.isCertified()) {

      iv_official.setVisibility(View.GONE);
    } else {
      iv_official.setVisibility(View.GONE);
    }


    // Rebuilt on each bind, this drawable frames the state text with color_05 and oragle_color.
    GradientDrawable redbg2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources()
            .getColor(R.color.color_05), context.getResources()
            .getColor(R.color.oragle_color), 1f, 10);
    tv_hit_recent.setBackgroundDrawable(redbg2);

    tv_hit_recent.setText(masterBN.getState());

    // Positions 0, 1 and 2 get hg1, hg2 and hg3. For position 3 or higher no image is set here,
    // but the view is still made visible, so it shows whatever image it already held.
    if (showPosition) {
      if (position == 0) {
        iv_position.setImageResource(R.drawable.hg1);
      } else if (position == 1) {
        iv_position.setImageResource(R.drawable.hg2);
      } else if (position == 2) {
        iv_position.setImageResource(R.drawable.hg3);
      }
      iv_position.setVisibility(View.VISIBLE);
    } else {
      iv_position.setVisibility(View.GONE);
    }
  }
}
