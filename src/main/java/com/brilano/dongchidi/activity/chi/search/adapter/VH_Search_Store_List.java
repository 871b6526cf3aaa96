/*
 * Row holder for store search results. setData casts the item to BN_Store and calls bindStore.
 * bindStore gives tv_into_store a rounded rectangle background built from color_05 and color_03,
 * loads the store cover into iv_store_icon through the shared ImageLoader, and sets the name text
 * and the rating stars. The context passed to the constructor supplies both colours and the image
 * loading.
 */
package com.brilano.dongchidi.activity.chi.search.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.hedgehog.ratingbar.RatingBar;

public class VH_Search_Store_List extends ImageViewHolder {

    @BindView(R.id.iv_store_icon)
    ImageView iv_store_icon;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.tv_into_store)
    TextView tv_into_store;
    @BindView(R.id.iv_img_1)
    TextView iv_img_1;
    @BindView(R.id.iv_img_2)
    TextView iv_img_2;
    @BindView(R.id.iv_img_3)
    TextView iv_img_3;

    private Context context;

    public VH_Search_Store_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object _data) {
        //同样用于绑定数据哟
        BN_Store data = (BN_Store) _data;

        bindStore(position, data);
    }

    /**
     * A new GradientDrawable is built on every bind, so recycled rows never share one drawable
     * instance.
     */
    public void bindStore(int i, BN_Store data) {

        // fill color, stroke color, stroke width, corner radius
        GradientDrawable gD = DrawableUtil.createShapeDrawable(context, ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_03), 1.0F, 10.0F);

        tv_into_store.setBackgroundDrawable(gD);
        ImageLoader.getInstance().getLoader().displayImage(context, data.getCover(), iv_store_icon, R.drawable.touxiang_4);
        tv_store_name.setText(data.getName());
        // The rating from BN_Store is passed directly to setStar.
        rating_index.setStar(data.getRating());
    }
}
