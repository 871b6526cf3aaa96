/*
 * Fills one live-broadcast card from a BN_MasterLive. setData casts the item, and bind sets the
 * author, cover, title and start time, then styles the status label and description according to
 * the item's state. State 1 shows the live label on color_06; state 0 shows the pre label on
 * color_03, with the start time inserted into prelive_desc; any other value shows the end label on
 * color_03. Every bind also rebuilds the background of ll_live_content.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_PreLive_List extends ImageViewHolder {

    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.iv_live_bg)
    ImageView iv_live_bg;
    @BindView(R.id.tv_user_nickname)
    TextView tv_user_nickname;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_live_content)
    LinearLayout ll_live_content;
    @BindView(R.id.tv_pre_live_time)
    TextView tv_pre_live_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    private Context context;

    public VH_PreLive_List(Context ctx) {
        context = ctx;
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (BN_MasterLive) data);
    }

    /**
     * Every view is set on each call, including the cleared nickname, so a recycled holder keeps
     * nothing from its previous item.
     */
    public void bind(int position, final BN_MasterLive categoryItem) {
        // Nickname and avatar are set from the author when present; otherwise the nickname is
        // cleared and the avatar shows the default placeholder.
        if (categoryItem.getAuthor() != null) {
            tv_user_nickname.setText(categoryItem.getAuthor().getNick());
            ImageLoader.getInstance().getLoader().displayImage(context, categoryItem.getAuthor().getAvatar(), iv_user_icon, R.drawable.touxiang_4);
        } else {
            tv_user_nickname.setText("");
            ImageLoader.getInstance().getLoader().displayImage(context, null, iv_user_icon, R.drawable.touxiang_4);
        }
        // The cover goes to iv_live_bg with img_default_list as the resource given to the loader,
        // separate from the avatar's touxiang_4.
        ImageLoader.getInstance().getLoader().displayImage(context, categoryItem.getCover(), iv_live_bg, R.drawable.img_default_list);
        tv_live_title.setText(categoryItem.getTitle());
        tv_pre_live_time.setText(categoryItem.getStartTime());
        // Example: state 0 with start time T gives the pre label and prelive_desc formatted with
        // T, while states such as 2 or -1 fall through to the end branch.
        if (categoryItem.getState() == 1) {
            // The branches differ in the shape color and in their texts: color_06 for live and
            // color_03 otherwise, while the text color is color_05 in all three.
            GradientDrawable gradientDrawable1 =
                    DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                            context.getResources().getColor(R.color.color_06), context.getResources().getColor(R.color.color_06),
                            0.0F, 2.0F);

            tv_status.setBackgroundDrawable(gradientDrawable1);
            tv_status.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_status.setText(context.getResources().getString(R.string.live));
            tv_desc.setText(context.getResources().getString(R.string.living_desc));
        } else if (categoryItem.getState() == 0) {
            GradientDrawable gradientDrawable1 =
                    DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                            context.getResources().getColor(R.color.color_03), context.getResources().getColor(R.color.color_03),
                            0.0F, 2.0F);

            tv_status.setBackgroundDrawable(gradientDrawable1);
            tv_status.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_status.setText(context.getResources().getString(R.string.pre));
            // For a pre-broadcast item the start time appears twice, in tv_pre_live_time and
            // inside this description.
            tv_desc.setText(context.getResources().getString(R.string.prelive_desc, categoryItem.getStartTime()));
        } else {
            GradientDrawable gradientDrawable1 =
                    DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                            context.getResources().getColor(R.color.color_03), context.getResources().getColor(R.color.color_03),
                            0.0F, 2.0F);

            tv_status.setBackgroundDrawable(gradientDrawable1);
            tv_status.setTextColor(context.getResources().getColor(R.color.color_05));
            tv_status.setText(context.getResources().getString(R.string.end));
            tv_desc.setText(context.getResources().getString(R.string.lived_desc));
        }
        // The content block gets a shape built from color_05, color_11 and the values 1.0 and 5.0,
        // the same for every state, and it replaces any background set before.
        GradientDrawable gradientDrawable2 =
                DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_11),
                        1.0F, 5.0F);
        ll_live_content.setBackgroundDrawable(gradientDrawable2);
    }
}
