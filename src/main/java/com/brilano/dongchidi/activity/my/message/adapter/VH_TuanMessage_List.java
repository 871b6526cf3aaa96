/*
 * Fills one BN_TuanMessage row with a shaped background on the content block, the title, message
 * text, creation time and an icon loaded from the nested content's picture URL. setData casts the
 * generic item and hands it to bindData. The view fields are filled in by
 * VH_TuanMessage_List_ViewBinding, so they must be bound before any data is set.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanMessage;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_TuanMessage_List extends ImageViewHolder {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_status_desc)
    TextView tv_status_desc;

    @BindView(R.id.ll_msg_content)
    LinearLayout ll_msg_content;
    private Context context;
    @Override
    public void setData(int position, Object data) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // BN_TuanMessage.
        bindData(position, (BN_TuanMessage) data);
    }

    public VH_TuanMessage_List(Context context) {
        this.context = context;
    }

    public void bindData(int position, BN_TuanMessage data){

        // The background drawable is rebuilt on every bind and uses the context passed to the
        // constructor for its colors.
        GradientDrawable background = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_11),
                1.0F,
                5.0F);
        ll_msg_content.setBackgroundDrawable(background);
        tv_title.setText(data.getTitle());
        tv_status_desc.setText(data.getMessage());
        tv_time.setText(data.getCreateTime());
        // getJContent() must not return null here, or the bind fails with NullPointerException
        // before the icon loads.
        ImageLoader.getInstance().getLoader().displayImage(context,data.getJContent().getPUrl(),iv_icon,0);
    }
}
