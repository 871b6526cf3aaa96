/*
 * Binds one shopping-cart row: name, spec, count, and either the price or a status saying the item
 * is sold out, offline or missing. Taps on add, reduce and close do not change the cart here; they
 * post EventBus events that the cart dialog carries out. Reducing from a count of 1, and the close
 * icon, go through a confirm dialog before a delete event is posted.
 */
package com.brilano.dongchidi.activity.chi.home.food;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.et.ET_FoodShoppingCartDialogSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_ShoppingCart_Dialog extends ImageViewHolder {
  /**
   * Used for resources and for the confirm dialog, so it needs to be a context that can show
   * dialogs.
   */
  private Context context;
  @BindView(R.id.tv_prodcut_name)
  TextView tv_prodcut_name;
  @BindView(R.id.tv_product_price_or_status)
  TextView tv_product_price_or_status;
  @BindView(R.id.iv_close)
  ImageView iv_close;
  @BindView(R.id.tv_product_spec)
  TextView tv_product_spec;
  @BindView(R.id.ll_count)
  LinearLayout ll_count;
  @BindView(R.id.iv_add)
  ImageView iv_add;
  @BindView(R.id.tv_product_count)
  TextView tv_product_count;
  @BindView(R.id.iv_reduce)
  ImageView iv_reduce;
  /**
   * Only one confirm dialog is kept per row holder; a new one replaces any that is still open.
   */
  private CustomDialog confirmDialog;

  public VH_ShoppingCart_Dialog(Context context) {
    this.context = context;
  }

  @Override
  public void setData(int position, Object o) {
    this.bindFood(position, (BN_ShoppingcartFood) o);
  }

  public void bindFood(int position, final BN_ShoppingcartFood shoppingcartFood) {
    tv_prodcut_name.setText(shoppingcartFood.getName());
    if (shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_ONLINE) {
      // An online item whose food count is 0 is treated as sold out: the quantity controls are
      // hidden and only removal is offered.
      if (shoppingcartFood.getFoodCount() == 0) {
        iv_close.setVisibility(View.VISIBLE);
        ll_count.setVisibility(View.INVISIBLE);
        tv_product_price_or_status.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_product_price_or_status.setText(context.getResources().getString(R.string.said_out));
      } else {
        iv_close.setVisibility(View.GONE);
        ll_count.setVisibility(View.VISIBLE);
        tv_product_price_or_status.setTextColor(context.getResources().getColor(R.color.color_06));
        // Shows the discount price when isDisc is 1, otherwise the normal price, after the money
        // tag and unformatted, unlike the formatted totals in the cart footer.
        tv_product_price_or_status.setText(context.getResources().getString(R.string.money_tag) + (shoppingcartFood.getIsDisc() == 1 ? shoppingcartFood.getDiscPrice() : shoppingcartFood
            .getPrice()));
      }
    } else {
      iv_close.setVisibility(View.VISIBLE);
      ll_count.setVisibility(View.INVISIBLE);
      tv_product_price_or_status.setTextColor(context.getResources().getColor(R.color.color_03));
      // Any state other than online or offline is shown as not existing.
      if (shoppingcartFood.getState() == BN_ShoppingcartFood.PRODUCT_OFFLINE) {
        tv_product_price_or_status.setText(context.getResources().getString(R.string.product_offline_2));
      } else {
        tv_product_price_or_status.setText(context.getResources().getString(R.string.product_not_exist_2));
      }
    }
    String specText = shoppingcartFood.getSpecName();
    if (!TextUtils.isEmpty(specText)) {
      tv_product_spec.setText(specText);
      tv_product_spec.setVisibility(View.VISIBLE);
    } else {
      tv_product_spec.setVisibility(View.GONE);
    }
    tv_product_count.setText(String.valueOf(shoppingcartFood.getCount()));
    // Listeners are set again on each bind, so a reused holder acts on the food it was last bound
    // to.
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        confirmDelete(shoppingcartFood);
      }
    });
    iv_add.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ET_FoodShoppingCartDialogSpecialLogic eventSpecial = new ET_FoodShoppingCartDialogSpecialLogic(ET_FoodShoppingCartDialogSpecialLogic.TASKID_MODIFY_SHOPPINGCART_COUNT);
        eventSpecial.shoppingcartFood = shoppingcartFood;
        eventSpecial.add = true;
        EventBus.getDefault().post(eventSpecial);
        // The count refresh is posted straight after the change request, before the server has
        // replied.
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
      }
    });
    iv_reduce.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A count of 1 cannot go lower: it asks to delete instead of sending -1. The count refresh
        // below is posted either way, even if the delete is then cancelled.
        if (shoppingcartFood.getCount() == 1) {
          confirmDelete(shoppingcartFood);
        } else {
          ET_FoodShoppingCartDialogSpecialLogic eventSpecial = new ET_FoodShoppingCartDialogSpecialLogic(ET_FoodShoppingCartDialogSpecialLogic.TASKID_MODIFY_SHOPPINGCART_COUNT);
          eventSpecial.shoppingcartFood = shoppingcartFood;
          eventSpecial.add = false;
          EventBus.getDefault().post(eventSpecial);
        }
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
      }
    });
  }

  private void dismissConfirm() {
    if (confirmDialog != null) {
      confirmDialog.dismiss();
    }
  }

  private void confirmDelete(final BN_ShoppingcartFood shoppingcartFood) {
    String message = context.getResources().getString(R.string.sure_to_delete_product);
    // Closes any confirm dialog still open from an earlier tap before the field points to a new
    // one.
    dismissConfirm();
    confirmDialog = DialogHelper.getInstance(context).showStyledDialog(null, null, message, context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), null,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            confirmDialog.dismiss();
          }
        }, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The delete event carries the food object itself; the receiving dialog matches it by
            // cart ID.
            confirmDialog.dismiss();
            ET_FoodShoppingCartDialogSpecialLogic eventSpecial = new ET_FoodShoppingCartDialogSpecialLogic(ET_FoodShoppingCartDialogSpecialLogic.TASKID_DELETE_PRODUCT);
            eventSpecial.shoppingcartFood = shoppingcartFood;
            EventBus.getDefault().post(eventSpecial);
          }
        });
    confirmDialog.show();
  }

}
