/*
 * Fills one followed-store card from a BN_Store and makes the card open that store. setData casts
 * the item and passes it to bind, which loads the cover image and sets the name and rating stars.
 * bind also attaches a click listener that starts an AC_ContainFGBase intent hosting FG_Store,
 * with arguments built from the item's store ID.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.hedgehog.ratingbar.RatingBar;

public class VH_Follow_Store_List extends ImageViewHolder {

    @BindView(R.id.iv_store_icon)
    ImageView iv_store_icon;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.cv_store)
    CardView cv_store;

    private Context context;

    public VH_Follow_Store_List(Context ctx) {
        context = ctx;
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (BN_Store) data);
    }

    public void bind(int position, final BN_Store categoryItem) {
        ImageLoader.getInstance().getLoader().displayImage(context, categoryItem.getCover(), iv_store_icon, R.drawable.touxiang_4);
        tv_store_name.setText(categoryItem.getName());
        // The rating is passed straight to the RatingBar as its star value, with no scaling or
        // bounds check here.
        rating_index.setStar(categoryItem.getRating());
        // The listener captures the item from this bind, so binding a recycled card again replaces
        // both the listener and the store it opens.
        cv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase.createIntent(context, FG_Store.class.getName(), "", FG_Store.newArguments(categoryItem.getStoreId()));
                context.startActivity(intent);
            }
        });
    }
}
