/*
 * Fills one message-summary row from a BN_Notify. The title and icon come from fixed resources
 * chosen by the notice type, not from the notice's own title. A small "new" badge is shown only
 * for fresh notices. The message text and creation time come from the bean. The views are assigned
 * by VH_Message_List_ViewBinding.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Message_List extends ImageViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.iv_msg)
    ImageView iv_msg;

    @BindView(R.id.tv_new_msg)
    TextView tv_new_msg;

    /**
     * The context passed to the constructor, used for colors, strings and the badge drawable.
     */
    private Context context;

    @Override
    public void setData(int index, Object data) {
        BN_Notify dataBean = (BN_Notify) data;
        bind(index, dataBean);
    }

    public VH_Message_List(Context context) {
        this.context = context;
    }

    public void bind(int i, BN_Notify dataBean) {


        // The badge background is rebuilt on each bind, using color_06 for both colors.
        GradientDrawable gd = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_06),
                context.getResources().getColor(R.color.color_06),
                0.0F, 3.0F);

        tv_new_msg.setBackgroundDrawable(gd);
        // Both branches set visibility, so a holder bound again for a stale notice does not keep
        // the badge from a fresh one.
        if (dataBean.isFresh()){
            tv_new_msg.setVisibility(View.VISIBLE);
        }else {
            tv_new_msg.setVisibility(View.GONE);
        }
        // The type picks the icon and title: 1 gives tu2 with notiify_title_1, and 2 gives tu1
        // with notiify_title_2. Any other value, such as 0 or 3, gives tu3 with notiify_title_3.
        if (dataBean.getType()==1){
            iv_msg.setImageResource(R.drawable.tu2);
            tv_title.setText(context.getResources().getString(R.string.notiify_title_1));
        }else if (dataBean.getType()==2){
            iv_msg.setImageResource(R.drawable.tu1);
            tv_title.setText(context.getResources().getString(R.string.notiify_title_2));
        }else {
            iv_msg.setImageResource(R.drawable.tu3);
            tv_title.setText(context.getResources().getString(R.string.notiify_title_3));
        }
        // Content and time are always taken from the bean, whatever the type.
        tv_content.setText(dataBean.getMessage());
        tv_time.setText(dataBean.getCreate());


    }


}
