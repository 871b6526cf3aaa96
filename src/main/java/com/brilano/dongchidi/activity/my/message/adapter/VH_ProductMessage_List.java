/*
 * Fills one shopping-notice row from a BN_Notify. The row shows the title, the creation time and
 * up to five product slots. Each slot is a container, an image and a name, all assigned by
 * VH_ProductMessage_List_ViewBinding. bind sets the content background, hides all five slots, and
 * then reveals one slot per good in list order, loading its icon through ImageLoader and setting
 * its name. Goods beyond the fifth are ignored, and a null or empty goods list leaves every slot
 * hidden.
 */
package com.brilano.dongchidi.activity.my.message.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.notify.BN_Notify;
import com.brilano.dongchidi.bean.chi.notify.BN_ShoppingGoodsVo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import java.util.List;

public class VH_ProductMessage_List extends ImageViewHolder {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.ll_msg_content)
    LinearLayout ll_msg_content;

    /**
     * The five ll_product containers, iv_product images and tv_product_name texts form five fixed
     * slots, matched by suffix to goods index 0 to 4.
     */
    @BindView(R.id.ll_product_1)
    LinearLayout ll_product_1;
    @BindView(R.id.ll_product_2)
    LinearLayout ll_product_2;
    @BindView(R.id.ll_product_3)
    LinearLayout ll_product_3;
    @BindView(R.id.ll_product_4)
    LinearLayout ll_product_4;
    @BindView(R.id.ll_product_5)
    LinearLayout ll_product_5;
    @BindView(R.id.iv_product_1)
    ImageView iv_product_1;
    @BindView(R.id.iv_product_2)
    ImageView iv_product_2;
    @BindView(R.id.iv_product_3)
    ImageView iv_product_3;
    @BindView(R.id.iv_product_4)
    ImageView iv_product_4;
    @BindView(R.id.iv_product_5)
    ImageView iv_product_5;

    @BindView(R.id.tv_product_name_1)
    TextView tv_product_name_1;
    @BindView(R.id.tv_product_name_2)
    TextView tv_product_name_2;
    @BindView(R.id.tv_product_name_3)
    TextView tv_product_name_3;
    @BindView(R.id.tv_product_name_4)
    TextView tv_product_name_4;
    @BindView(R.id.tv_product_name_5)
    TextView tv_product_name_5;

    /**
     * Context from the constructor, used for resources and passed to the image loader.
     */
    private Context context;

    @Override
    public void setData(int index, Object data) {
        // Items must be BN_Notify, otherwise the cast throws ClassCastException.
        BN_Notify dataBean = (BN_Notify) data;
        bind(index, dataBean);
    }

    public VH_ProductMessage_List(Context context) {
        this.context = context;
    }

    public void bind(int i, BN_Notify dataBean) {


        // A new background drawable is built on each bind, from color_05, color_11 and the two
        // float arguments.
        GradientDrawable gd = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_11),
                1.0F, 5.0F);
        ll_msg_content.setBackgroundDrawable(gd);

        tv_title.setText(dataBean.getTitle());
        tv_time.setText(dataBean.getCreate());

        // All slots are hidden before any are shown. If a holder is bound with five goods and then
        // with two, slots 3 to 5 would otherwise stay visible with the old products.
        ll_product_1.setVisibility(View.GONE);
        ll_product_2.setVisibility(View.GONE);
        ll_product_3.setVisibility(View.GONE);
        ll_product_4.setVisibility(View.GONE);
        ll_product_5.setVisibility(View.GONE);

        // A null list skips the loop, so the row shows only its title and time.
        List<BN_ShoppingGoodsVo> goods = dataBean.getGoods();
        if (goods != null) {
            // The index picks the slot. For example, with three goods, indexes 0, 1 and 2 fill
            // slots 1 to 3, and slots 4 and 5 stay hidden from the reset above. With seven goods,
            // indexes 5 and 6 match no branch and are dropped.
            for (int index = 0; index < goods.size(); index++) {
                BN_ShoppingGoodsVo bnShoppingGoodsVo = goods.get(index);
                if (index == 0) {
                    ll_product_1.setVisibility(View.VISIBLE);
                    // The icon loads into the slot's ImageView, with image_loading_default as the
                    // placeholder.
                    ImageLoader.getInstance().getLoader().displayImage(context,bnShoppingGoodsVo.getIcon(),
                            iv_product_1,R.drawable.image_loading_default);
                    // The name is set directly after the image request, and so does not wait for
                    // the image to load.
                    tv_product_name_1.setText(bnShoppingGoodsVo.getName());
                } else if (index == 1) {
                    ll_product_2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(context,bnShoppingGoodsVo.getIcon(),
                            iv_product_2,R.drawable.image_loading_default);
                    tv_product_name_2.setText(bnShoppingGoodsVo.getName());
                } else if (index == 2) {
                    ll_product_3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(context,bnShoppingGoodsVo.getIcon(),
                            iv_product_3,R.drawable.image_loading_default);
                    tv_product_name_3.setText(bnShoppingGoodsVo.getName());
                } else if (index == 3) {
                    ll_product_4.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(context,bnShoppingGoodsVo.getIcon(),
                            iv_product_4,R.drawable.image_loading_default);
                    tv_product_name_4.setText(bnShoppingGoodsVo.getName());
                } else if (index == 4) {
                    ll_product_5.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().getLoader().displayImage(context,bnShoppingGoodsVo.getIcon(),
                            iv_product_5,R.drawable.image_loading_default);
                    tv_product_name_5.setText(bnShoppingGoodsVo.getName());
                }
            }
        }

    }


}
