/*
 * Holds the views of one recommended-product card, looked up by id once when the holder is
 * created. Clicks on the whole row go to the OnItemActionListener together with the holder's
 * position. Tuan_List_RecycleAdapter fills the views and sets position in bindHolder.
 */
package com.brilano.dongchidi.activity.chi.tuan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class Tuan_List_ViewHolder extends IViewHolder {

    private OnItemActionListener listener;

    /**
     * Set by the adapter on every bind, while the row click handler reports getPosition() instead.
     */
    public int position;
    ImageView productImage;

    TextView productName;
    CardView recommendCard;

    TextView priceText;
    TextView oldPriceText;
    TextView saidCountText;
    TextView remarkText;
    TextView specText;


    public Tuan_List_ViewHolder(View itemView, OnItemActionListener listener) {
        super(itemView);

        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, row clicks do nothing.
                if (listener != null)
                    listener.onItemAction(v, getPosition());
            }
        });

        //设置商品图标
        productImage = (ImageView) itemView.findViewById(R.id.iv_product);

        productName = (TextView) itemView.findViewById(R.id.tv_product_name);

        recommendCard = (CardView) itemView.findViewById(R.id.cv_recommend);

        priceText = (TextView) itemView.findViewById(R.id.tv_product_price);

        oldPriceText = (TextView) itemView.findViewById(R.id.tv_old_price);

        saidCountText = (TextView) itemView.findViewById(R.id.tv_said_count);

        remarkText = (TextView) itemView.findViewById(R.id.tv_product_remark);

        specText = (TextView) itemView.findViewById(R.id.tv_product_spec);
    }



}
