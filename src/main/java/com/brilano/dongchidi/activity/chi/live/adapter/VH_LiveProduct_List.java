/*
 * Fills one product row shown during a live session and wires its buy button: bindProduct loads
 * the first image, sets name and price, and a tap posts an ET_MasterLive event carrying the
 * product to EventBus subscribers. setData casts its object to BN_ProductObj before delegating.
 */
package com.brilano.dongchidi.activity.chi.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterLive;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_LiveProduct_List extends ImageViewHolder {

    private Context context;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.iv_buy)
    ImageView iv_buy;

    @Override
    public void setData(int index, Object data) {
        bindProduct(index,(BN_ProductObj)data);
    }

    public VH_LiveProduct_List(Context context){
        this.context = context;
    }

    public void bindProduct(int position,final BN_ProductObj product){
        // imgUrls may hold several comma-separated URLs and only the first is shown, e.g.
        // "a.jpg,b.jpg" loads "a.jpg"; without a comma the whole value goes to the loader
        // unchanged, with live_big_bg as the placeholder.
        if(!TextUtils.isEmpty(product.getImgUrls()) && product.getImgUrls().contains(",")){
            String[] urls = product.getImgUrls().split(",");
            ImageLoader.getInstance().getLoader().displayImage(context,urls[0],iv_product,R.drawable.live_big_bg);
        }else{
            ImageLoader.getInstance().getLoader().displayImage(context,product.getImgUrls(),iv_product,R.drawable.live_big_bg);
        }
        tv_product_name.setText(product.getName());
        tv_product_price.setText(product.getPrice()+"");
        // A new listener is set on every bind and captures this product, so a reused row always
        // posts the item it currently shows.
        iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ET_MasterLive event = new ET_MasterLive(ET_MasterLive.TASKID_TO_SHOPPING_SPEC);
                event.productObj = product;
                EventBus.getDefault().post(event);
            }
        });
    }

}
