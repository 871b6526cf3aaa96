/*
 * Adapter for BN_FoodVideo items whose rows inflate item_product_video and bind through
 * VH_Video_List. Each getHolder call creates a new holder and overwrites the holder field with it.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.content.Context;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.food.BN_FoodVideo;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VideoListAdapter extends HolderAdapter<BN_FoodVideo> {

    private Context context;

    VH_Video_List holder;



    public VideoListAdapter(Context context){
        super(context);

        this.context = context;
    }


    @Override
    protected ImageViewHolder getHolder(Context ctx) {

         holder = new VH_Video_List(ctx);

        return holder;
    }

    @Override
    protected int getView() {

        return R.layout.item_product_video;
    }
}
