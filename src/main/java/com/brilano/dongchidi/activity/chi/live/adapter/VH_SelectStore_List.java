/*
 * Fills one store row from a BN_Store: cover image, name, a star rating and a rounded background
 * for the in-store label. setData casts its object to BN_Store before calling bindStore.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.hedgehog.ratingbar.RatingBar;

/**
 * 商店ViewHolder
 */

public class VH_SelectStore_List extends ImageViewHolder{

    private Context context;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.tv_in_store)
    TextView tv_in_store;

    @Override
    public void setData(int index, Object data) {
        bindStore(index,(BN_Store)data);
    }

    public VH_SelectStore_List(Context context){
        this.context = context;
    }

    public void bindStore(final int position,final BN_Store mall){
        ImageLoader.getInstance().getLoader().displayImage(context,mall.getCover(),iv_store,R.drawable.live_big_bg);
        tv_store_name.setText(mall.getName());
        // The rating is halved in double arithmetic before the float cast, e.g. 7 shows as 3.5
        // stars and 10 as 5.
        rating_index.setStar((float) (mall.getRating()/2.0));

        // The drawable does not depend on the store, yet a new one is built and set on every bind,
        // with color_05 for both colour arguments.
        GradientDrawable enableDra = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_05), 1.0f, 10.0f);
            tv_in_store.setBackgroundDrawable(enableDra);
    }

}
