/*
 * Fills one kitchen-notice row from a BN_Notify. setData casts the item to BN_Notify and passes it
 * to bind. bind sets a rectangle background drawable on the content block and copies the title,
 * message and creation time into their text views. The views are assigned by
 * VH_FoodMessage_List_ViewBinding.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_FoodMessage_List extends ImageViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.ll_msg_content)
    LinearLayout ll_msg_content;

    /**
     * The context given at construction, used for color resources and for building the drawable.
     */
    private Context context;

    @Override
    public void setData(int index, Object data) {
        // The cast requires every item passed in to be a BN_Notify, otherwise it throws
        // ClassCastException.
        BN_Notify dataBean = (BN_Notify) data;
        bind(index, dataBean);
    }

    public VH_FoodMessage_List(Context context) {
        this.context = context;
    }

    public void bind(int i, BN_Notify dataBean) {


    // A new GradientDrawable is built on every bind, from the color_05 and color_11 resources and
    // the two float arguments.
    GradientDrawable gd = DrawableUtil.createShapeDrawable(context,
            DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_11),
            1.0F, 5.0F);
        ll_msg_content.setBackgroundDrawable(gd);

        // The three texts are shown as the bean returns them, with no formatting.
        tv_title.setText(dataBean.getTitle());
        tv_content.setText(dataBean.getMessage());
        tv_time.setText(dataBean.getCreate());



    }


}
