/*
 * Renders one shopping-cart food row and turns taps into EventBus events; the row never changes
 * counts itself. bindData picks the display from the item's state. An online item in stock shows
 * the counter and the price, with the original price struck through when discounted. Every other
 * case hides the counter and shows a delete icon with a status label. Add and reduce post a
 * count-change event followed by a cart-count refresh event. Reducing from a count of 1, or
 * tapping the delete icon, opens a confirmation dialog whose confirm button posts a delete event.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.et.ET_FoodShoppingCartSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

/**
 * Description: 食材购物车列表的ViewHolder
 *
 */

public class VH_FoodShoppingcart_List extends ImageViewHolder {
    /**
     * At most one dialog per holder: showDeleteDialog dismisses the old one before replacing it.
     */
    private CustomDialog dialog;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_orgian_price)
    TextView tv_product_orgian_price;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.tv_said_count)
    TextView tv_said_count;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;
    @BindView(R.id.tv_product_count)
    TextView tv_product_count;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;

    /**
     * Used for resources, image loading and building dialogs.
     */
    private Context context;

    public VH_FoodShoppingcart_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object key) {
        // A non-BN_ShoppingcartFood item throws ClassCastException here.
        bindData(position, (BN_ShoppingcartFood) key);
    }

    public void bindData(int position, final BN_ShoppingcartFood shoppingcartFood) {
        ImageLoader.getInstance()
                .getLoader()
                .displayImage(context, shoppingcartFood.getFoodUrl(), iv_product, R.drawable.bg_nomal_two);
        tv_product_name.setText(shoppingcartFood.getName());

        tv_said_count.setText(shoppingcartFood.getSpecName());
        tv_product_count.setText(String.valueOf(shoppingcartFood.getCount()));
        // Reset to hidden on every bind so a recycled row does not keep a previous item's original
        // price. Only the discount branch makes it visible.
        tv_product_orgian_price.setVisibility(View.INVISIBLE);
        if (shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_ONLINE) {
            // Among online items, a getFoodCount of 0 selects the sold-out display: counter
            // hidden, delete icon shown, label in color_02.
            if(shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_ONLINE && shoppingcartFood.getFoodCount() == 0){
                ll_count.setVisibility(View.GONE);
                iv_like.setVisibility(View.VISIBLE);
                iv_like.setImageResource(R.drawable.x);
                tv_product_price.setTextColor(context.getResources().getColor(R.color.color_02));
                tv_product_price.setText(context.getResources().getString(R.string.said_out));
            }else{
                ll_count.setVisibility(View.VISIBLE);
                iv_like.setVisibility(View.GONE);

                tv_product_price.setTextColor(context.getResources().getColor(R.color.color_06));

                // With getIsDisc 1, the main price is getDiscPrice and getPrice appears as the
                // original.
                if (shoppingcartFood.getIsDisc() == 1) {//特价的食材
                    tv_product_price.setText(context.getResources().getString(R.string.money_tag) +
                            PriceFormatter.formatPrice(shoppingcartFood.getDiscPrice()));
                    tv_product_orgian_price.setText(context.getResources().getString(R.string.money_tag) +
                            PriceFormatter.formatPrice(shoppingcartFood.getPrice()));
                    tv_product_orgian_price.setVisibility(View.VISIBLE);
                    // The strike-through flag is OR-ed into the existing paint flags. In the other
                    // branches the view is hidden rather than the flag cleared.
                    tv_product_orgian_price.setPaintFlags(tv_product_orgian_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tv_product_price.setText(context.getResources().getString(R.string.money_tag) +
                            PriceFormatter.formatPrice(shoppingcartFood.getPrice()));
                    tv_product_orgian_price.setVisibility(View.INVISIBLE);
                }
            }
        } else {//如果不是上架的
            ll_count.setVisibility(View.GONE);
            iv_like.setVisibility(View.VISIBLE);
            iv_like.setImageResource(R.drawable.x);
            tv_product_price.setTextColor(context.getResources().getColor(R.color.color_02));
            // Any state other than PRODUCT_ONLINE reaches here. States other than OFFLINE and
            // NO_EXIST are labelled sold out.
            if (shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_OFFLINE) {//是已经下架的产品
                tv_product_price.setText(context.getResources().getString(R.string.product_offline_2));
            } else if (shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_NO_EXIST) {//被删除的产品
                tv_product_price.setText(context.getResources().getString(R.string.product_not_exist_2));
            } else {//剩余量不足
                tv_product_price.setText(context.getResources().getString(R.string.said_out));
            }
        }

        // Listeners capture this bind's item, and rebinding replaces them.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the item and add=true for a subscriber to apply. The
                // refresh-count event is posted after it.
                ET_FoodShoppingCartSpecialLogic specialLogic = new ET_FoodShoppingCartSpecialLogic(ET_FoodShoppingCartSpecialLogic.TASKID_MODIFY_SHOPPINGCART_COUNT);
                specialLogic.shoppingcartFood = shoppingcartFood;
                specialLogic.add = true;
                EventBus.getDefault().post(specialLogic);

                ET_HomePageDataSpecailLogic homePageDataSpecailLogic = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                EventBus.getDefault().post(homePageDataSpecailLogic);
            }
        });
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1 a decrement would reach zero, so deletion is confirmed instead.
                // The refresh event below is still posted at once, before the user chooses.
                if (shoppingcartFood.getCount() == 1) {
                    showDeleteDialog(shoppingcartFood);
                } else {
                    ET_FoodShoppingCartSpecialLogic specialLogic2 = new ET_FoodShoppingCartSpecialLogic(ET_FoodShoppingCartSpecialLogic.TASKID_MODIFY_SHOPPINGCART_COUNT);
                    specialLogic2.shoppingcartFood = shoppingcartFood;
                    specialLogic2.add = false;
                    EventBus.getDefault().post(specialLogic2);
                }

                ET_HomePageDataSpecailLogic homePageDataSpecailLogic = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT);
                EventBus.getDefault().post(homePageDataSpecailLogic);
            }
        });

        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon appears only in unavailable states, so tapping it always goes
                // through the confirmation dialog.
                showDeleteDialog(shoppingcartFood);
            }
        });
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 展示删除对话框
     */
    private void showDeleteDialog(final BN_ShoppingcartFood shoppingcartFood) {
        String content = context.getResources().getString(R.string.sure_to_delete_product);
        // Any open dialog is dismissed first, so only one is on screen and the field points to the
        // new one.
        dismissDialog();

        dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, content,
                context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.sure),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog; no event is posted.
                        dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the delete event is posted for the item
                        // passed into showDeleteDialog.
                        dialog.dismiss();
                        ET_FoodShoppingCartSpecialLogic specialLogic2 = new ET_FoodShoppingCartSpecialLogic(ET_FoodShoppingCartSpecialLogic.TASKID_DELETE_PRODUCT);
                        specialLogic2.shoppingcartFood = shoppingcartFood;
                        EventBus.getDefault().post(specialLogic2);
                    }
                });
        // The dialog is shown explicitly after it has been built and stored.
        dialog.show();
    }
}
