/*
 * Holds the views of one item_today_product_list row, looked up by id once at construction, and
 * sends whole-row taps to the OnItemActionListener with the holder's position. The adapter fills
 * these fields and attaches the button listeners on each bind.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

public class KitchenCouponViewHolder extends IViewHolder {
    /**
     * Written by the adapter on every bind; the row click below reports getPosition() rather than
     * this value.
     */
    public int position;
    ImageView productImage;
    TextView productName;
    TextView saidCount;
    TextView productPrice;
    ImageView reduceButton;
    TextView productCount;
    ImageView likeButton;
    ImageView addButton;
    LinearLayout countLayout;
    TextView oldPrice;
    /**
     * The row click handler uses the captured constructor argument, not this field.
     */
    private OnItemActionListener clickListener;

    public KitchenCouponViewHolder(final View itemView, final OnItemActionListener listener) {
        super(itemView);
        clickListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, row taps do nothing.
                if (listener != null) {
                    listener.onItemAction(v, getPosition());
                }
            }
        });
        productImage = (ImageView) itemView.findViewById(R.id.iv_product);
        productName = (TextView) itemView.findViewById(R.id.tv_product_name);
        saidCount = (TextView) itemView.findViewById(R.id.tv_said_count);
        productPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
        reduceButton = (ImageView) itemView.findViewById(R.id.iv_reduce);
        productCount = (TextView) itemView.findViewById(R.id.tv_product_count);
        likeButton = (ImageView) itemView.findViewById(R.id.iv_like);
        addButton = (ImageView) itemView.findViewById(R.id.iv_add);
        countLayout = (LinearLayout) itemView.findViewById(R.id.ll_count);
        oldPrice = (TextView) itemView.findViewById(R.id.tv_product_old_price);
    }
}
