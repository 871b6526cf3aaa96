/*
 * Binds a BN_HomeBanner to one grid cell: setData casts the item and hands it to bindBanner, which
 * loads the cover and sets the title and author text.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_FindModule_Grid extends ImageViewHolder {


    /**
     * These fields are filled by VH_FindModule_Grid_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.iv_find)
    ImageView iv_find;

    @BindView(R.id.tv_find_name)
    TextView tv_find_name;

    @BindView(R.id.tv_find_name_desc)
    TextView tv_find_name_desc;
    private Context context;

    @Override
    public void setData(int posiotion, Object data) {

        // Any data that is not a BN_HomeBanner throws ClassCastException here.
        bindBanner(posiotion, (BN_HomeBanner) data);
    }

    public VH_FindModule_Grid(Context context) {
        this.context = context;
    }

    public void bindBanner(int position, BN_HomeBanner facelessBanner) {
        // tu3_default_2 is passed as the default image for the cover.
        ImageLoader.getInstance().getLoader().displayImage(context,facelessBanner.getCover() , iv_find, R.drawable.tu3_default_2);
        tv_find_name.setText(facelessBanner.getTitle());
        tv_find_name_desc.setText(facelessBanner.getAuthor());
    }
}
