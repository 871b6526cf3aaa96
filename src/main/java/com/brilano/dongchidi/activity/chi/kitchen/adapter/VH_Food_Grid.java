/*
 * A grid cell for one BN_Food showing its image, name, optional month sales, price or state label,
 * cart counter and feedback icon. setData casts to BN_Food and hands off to bindFood, which fills
 * the views and wires the taps. Add and reduce post cart events on EventBus, or open the spec
 * dialog, and the card opens FG_FoodDetail. The feedback icon runs a chain: a confirm dialog, then
 * submitFoodFeedback, then a notice whose OK posts a cart-count refresh. The dialog field is
 * shared along that chain so each step can dismiss the one before. No login checks happen here,
 * and no source flag is sent.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.home.food.FG_Food_Spec_Dialog;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.chi.hm.HM_Food;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VH_Food_Grid extends ImageViewHolder {
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_said_count)
    TextView tv_said_count;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;
    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;
    @BindView(R.id.tv_product_count)
    TextView tv_product_count;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.cv_food)
    CardView cv_food;
    private Context context;
    /**
     * Its child fragment manager hosts the spec dialog opened by the add button.
     */
    Fragment fragment;
    /**
     * Points at whichever dialog is currently open; showSaleOutFeedbackDialog overwrites it, so
     * each button's dialog.dismiss() acts on the dialog current at tap time.
     */
    CustomDialog dialog;
    /**
     * Read once in the constructor, so later changes to SHOW_FOOD_SALE do not reach existing
     * holders.
     */
    protected boolean showSaleCount;


    @Override
    public void setData(int position, Object o) {
        // The object must be a BN_Food, or the cast throws ClassCastException.
        bindFood(position, (BN_Food) o);
    }

    public VH_Food_Grid(Context context,Fragment fragment) {
        this.context = context;
        this.fragment = fragment;

        PrefStore sugarElement = new PrefStore(context, "sugarBean");
        showSaleCount = sugarElement.getBoolean("SHOW_FOOD_SALE", false);
    }

    public void bindFood(int position, final BN_Food food) {
        ImageLoader.getInstance().getLoader().displayImage(context, food.getSmallImgUrl(), iv_product, R.drawable.bg_nomal_two);
        tv_product_name.setText(food.getName());
        // The sales text is filled whether or not it is shown; INVISIBLE keeps the cell's layout
        // space.
        if(showSaleCount){
            tv_said_count.setVisibility(View.VISIBLE);
        }else {
            tv_said_count.setVisibility(View.INVISIBLE);
        }
        tv_said_count.setText(context.getResources().getString(R.string.said_count, food.getMonthSaleCount()));

        // The count text is set even when it is zero, but in that case it is hidden with the minus
        // button.
        tv_product_count.setText(String.valueOf(food.getCartCount()));
        if (food.getCartCount() == 0) {
            iv_reduce.setVisibility(View.GONE);
            tv_product_count.setVisibility(View.GONE);
        } else {
            iv_reduce.setVisibility(View.VISIBLE);
            tv_product_count.setVisibility(View.VISIBLE);
        }
        // Online food with zero stock shows the sold-out label in color_02 with the feedback icon
        // instead of the counter. Otherwise it shows the discount price when getIsDisc() is 1,
        // else the regular price.
        if (food.getState() == BN_Food.PRODUCT_ONLINE) { //在售且有库存才显示购物车，否则显示售罄反馈
            if(food.getState() == BN_Food.PRODUCT_ONLINE && food.getCount() == 0){
                ll_count.setVisibility(View.GONE);
                iv_like.setVisibility(View.VISIBLE);
                tv_product_price.setTextColor(context.getResources().getColor(R.color.color_02));
                tv_product_price.setText(context.getResources().getString(R.string.said_out));
            }else {

                ll_count.setVisibility(View.VISIBLE);
                iv_like.setVisibility(View.GONE);
                tv_product_price.setTextColor(context.getResources().getColor(R.color.color_06));
                tv_product_price.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getIsDisc() == 1 ? food.getDiscPrice() : food.getPrice()));
            }
        } else {
            // Offline and not-exist states get their own labels; any other state shows the
            // sold-out text.
            ll_count.setVisibility(View.GONE);
            iv_like.setVisibility(View.VISIBLE);
            tv_product_price.setTextColor(context.getResources().getColor(R.color.color_02));
            if (food.getState() == BN_Food.PRODUCT_OFFLINE) {
                tv_product_price.setText(context.getResources().getString(R.string.product_offline_2));
            } else if (food.getState() == BN_Food.PRODUCT_NO_EXIST) {
                tv_product_price.setText(context.getResources().getString(R.string.product_not_exist_2));
            } else {
                tv_product_price.setText(context.getResources().getString(R.string.said_out));
            }
        }
        // Set after the state branch, so feedback state alone decides the icon.
        if (food.getHaveFeedBack() == 1) {
            iv_like.setImageResource(R.drawable.mzj_3a);
        } else {
            iv_like.setImageResource(R.drawable.mzj_3);
        }
        // More than one spec opens the spec dialog built with createArgs(food). Null, zero or one
        // spec posts the add task with add=true, and event.flag is not set here.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BN_FoodSpec> specs = food.getSpec();
                if (specs != null && specs.size() > 1) {
                    FG_Food_Spec_Dialog foodSpecDialog = new FG_Food_Spec_Dialog();
                    Bundle args = FG_Food_Spec_Dialog.createArgs(food);
                    foodSpecDialog.setArguments(args);
                    foodSpecDialog.show(fragment.getChildFragmentManager(), "FG_Food_Spec_Dialog");
                } else {

                    ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                    event.food = food;
                    event.add = true;
                    EventBus.getDefault().post(event);
                }
            }
        });
        // Posts the same task with add=false and never opens the spec dialog.
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                event.food = food;
                event.add = false;
                EventBus.getDefault().post(event);
            }
        });

        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Food that has not been reported yet gets the confirm dialog; food already
                // reported only gets a toast.
                if(food!=null&&food.getHaveFeedBack()!=1){
                    showSaleOutDialog(food.getID() + "");
                }
                else {
                    ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.you_had_feedback));
                }
            }
        });

        cv_food.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail fragment inside an AC_ContainFGBase activity, passing the id as
                // a string.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_FoodDetail.class.getName(), "", FG_FoodDetail.newArguments(food.getID() + ""));
                context.startActivity(intent);
            }
        });
    }
    /******
     * 显示售罄dialog
     */
    protected void showSaleOutDialog(final String foodId) {
        // Cancel only dismisses. Confirm sends the feedback and then shows the notice on either
        // outcome, so the user sees the same message whether the request succeeds or fails.
        String message = context.getResources().getString(R.string.sale_out_msg);
        DialogHelper dialogHelper = DialogHelper.getInstance(context);
        dialog = dialogHelper.showStyledDialog(null,
                null,
                message,
                context.getResources().getString(R.string.cancel),
                context.getResources().getString(R.string.sure),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Integer.parseInt throws NumberFormatException if foodId is not a valid
                        // int.
                        HM_Food feedBackFood = new HM_Food(Integer.parseInt(foodId));
                        FoodApi.submitFoodFeedback(context, feedBackFood, new HttpSubscriber(context, true) {
                            @Override
                            protected void _onNext(Object object) {
                                showSaleOutFeedbackDialog();
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                // Errors lead to the same notice as success, with no separate
                                // error message.
                                showSaleOutFeedbackDialog();
                            }
                        }, false, null);
                    }
                });
        dialog.show();
    }



    /******
     * 显示售罄提示语
     */
    protected void showSaleOutFeedbackDialog() {
        // Closes the confirm dialog if it is still showing before the field is pointed at the new
        // notice.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        String message = context.getResources().getString(R.string.sale_out_feedback_msg);
        dialog = DialogHelper.getInstance(context).showStyledDialog(null,
                null,
                message,
                null,
                context.getResources().getString(R.string.sure),
                null,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismisses the notice first, then asks listeners to refresh cart counts.
                        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_REFRESH_FOOD_SHOPPINGCART_COUNT));
                    }
                });
        dialog.show();
    }
}
