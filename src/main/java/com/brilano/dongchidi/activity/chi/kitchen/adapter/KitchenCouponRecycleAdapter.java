/*
 * Renders a list of BN_Food rows showing the struck-through original price, the selling or
 * discount price, a cart counter and a sold-out feedback button. Data enters through replaceItems
 * or addItems into foodList, onCreateViewHolder inflates one layout into a
 * KitchenCouponViewHolder, and onBindViewHolder fills it by position. Taps never edit the list
 * directly: like, add and reduce each check login first, then either post an
 * ET_HomePageDataSpecailLogic event on the default EventBus or open the spec dialog under the
 * fragment, carrying sourceType as the flag. Rows only change when new data is pushed back in
 * through the add or replace calls.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.food.FG_Food_Spec_Dialog;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class KitchenCouponRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Live backing list, created empty in the constructor and changed here only by replaceItems
     * and addItems; getItems hands out this same reference, so outside edits need a notify call to
     * show.
     */
    private List<BN_Food> foodList;
    private OnItemActionListener itemClickListener;
    private Context context;
    /**
     * Opened on the "sugarBean" store and read on every bind, so a change to SHOW_FOOD_SALE takes
     * effect the next time a row is bound.
     */
    PrefStore sugarCache;
    /**
     * Its child fragment manager hosts the spec dialog, so it must still be attached when the add
     * button is tapped.
     */
    Fragment fragment;
    /**
     * Passed on unchanged as the dialog's flag and as event.flag, so receivers can tell which list
     * the cart change came from.
     */
    int sourceType;

    /************************************ ABSTRACT METHODS *******************************/

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder is the only creator and getItemViewType never
        // varies.
        bindViewHolder((KitchenCouponViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /************************************ EXTENDED PART ***********************************/


    public KitchenCouponRecycleAdapter(Context context, OnItemActionListener listener,Fragment fragment,int sourceType) {
        this.context = context;
        this.foodList = new ArrayList<BN_Food>();
        this.itemClickListener = listener;
        this.fragment=fragment;
        this.sourceType = sourceType;
        sugarCache = new PrefStore(context, "sugarBean");
    }

    /**
     * Clearing first drops the size to 0, so addItems always takes its notifyDataSetChanged branch
     * and the whole list redraws.
     */
    public void replaceItems(List<BN_Food> fields) {
        foodList.clear();
        addItems(fields);
    }

    /**
     * Picks the cheapest notification: with 10 rows present and 5 added it calls
     * notifyItemRangeInserted(10, 5); from an empty list, or when the new list is empty, it falls
     * back to notifyDataSetChanged. A null argument fails at fields.size().
     */
    public void addItems(List<BN_Food> fields) {
        int startGap = foodList.size();
        int addGap = fields.size();
        foodList.addAll(fields);
        if (startGap > 0 && addGap > 0) {
            notifyItemRangeInserted(startGap, addGap);
        } else {
            notifyDataSetChanged();
        }
    }

    
    /**
     * The view type is ignored; every row uses item_today_product_list, and the row-level listener
     * is handed to the holder for whole-row taps.
     */
    public KitchenCouponViewHolder inflateViewHolder(ViewGroup parent, int view) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_today_product_list, parent, false);
        return new KitchenCouponViewHolder(inflatedView, itemClickListener);
    }

    
    public void bindViewHolder(KitchenCouponViewHolder viewHolder, int position) {
        // Stored for reference only; the holder's own row click reads getPosition() instead.
        viewHolder.position = position;
        final BN_Food food = foodList.get(position);
        viewHolder.oldPrice.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getPrice()));
        // ORs the strike-through bit into the existing paint flags rather than replacing them, so
        // other paint settings survive.
        viewHolder.oldPrice.getPaint().setFlags(viewHolder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // With nothing in the cart the minus button and count disappear, leaving only the plus
        // button; the count text is written only when it is non-zero.
        if (food.getCartCount() == 0) {
            viewHolder.reduceButton.setVisibility(View.GONE);
            viewHolder.productCount.setVisibility(View.GONE);
        } else {
            viewHolder.reduceButton.setVisibility(View.VISIBLE);
            viewHolder.productCount.setVisibility(View.VISIBLE);
            viewHolder.productCount.setText(String.valueOf(food.getCartCount()));
        }
        // Online food with zero stock still gets the sold-out label in color_02 and the feedback
        // button instead of the counter. Otherwise it shows the price in color_06, using
        // getDiscPrice() when getIsDisc() is 1 and getPrice() for any other value.
        if (food.getState() == BN_Food.PRODUCT_ONLINE) { //在售且有库存才显示购物车，否则显示售罄反馈
            if(food.getState() == BN_Food.PRODUCT_ONLINE && food.getCount() == 0){
                viewHolder.countLayout.setVisibility(View.GONE);
                viewHolder.likeButton.setVisibility(View.VISIBLE);
                viewHolder.productPrice.setTextColor(context.getResources().getColor(R.color.color_02));
                viewHolder.productPrice.setText(context.getResources().getString(R.string.said_out));
            }else {

                viewHolder.countLayout.setVisibility(View.VISIBLE);
                viewHolder.likeButton.setVisibility(View.GONE);
                viewHolder.productPrice.setTextColor(context.getResources().getColor(R.color.color_06));
                viewHolder.productPrice.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getIsDisc() == 1 ? food.getDiscPrice() : food.getPrice()));
            }
        } else {
            // Any state other than online hides the counter; offline and not-exist get their own
            // labels, and every remaining state falls back to the sold-out text.
            viewHolder.countLayout.setVisibility(View.GONE);
            viewHolder.likeButton.setVisibility(View.VISIBLE);
            viewHolder.likeButton.setImageResource(R.drawable.mzj_3);
            viewHolder.productPrice.setTextColor(context.getResources().getColor(R.color.color_02));
            if (food.getState() == BN_Food.PRODUCT_OFFLINE) {
                viewHolder.productPrice.setText(context.getResources().getString(R.string.product_offline_2));
            } else if (food.getState() == BN_Food.PRODUCT_NO_EXIST) {
                viewHolder.productPrice.setText(context.getResources().getString(R.string.product_not_exist_2));
            } else {
                viewHolder.productPrice.setText(context.getResources().getString(R.string.said_out));
            }
        }
        // Runs after the state branch, so the icon always ends up as mzj_3a when getHaveFeedBack()
        // is 1 and mzj_3 otherwise.
        if (food.getHaveFeedBack() == 1) {
            viewHolder.likeButton.setImageResource(R.drawable.mzj_3a);
        } else {
            viewHolder.likeButton.setImageResource(R.drawable.mzj_3);
        }

        ImageLoader.getInstance().getLoader().displayImage(context, food.getSmallImgUrl(), viewHolder.productImage, R.drawable.bg_nomal_two);

        viewHolder.productName.setText(food.getName());

        // Defaults to hidden when the preference is absent; INVISIBLE keeps the row height stable,
        // unlike GONE.
        if(sugarCache.getBoolean("SHOW_FOOD_SALE", false)){
            viewHolder.saidCount.setText(context.getResources().getString(R.string.said_count, food.getMonthSaleCount()));
            viewHolder.saidCount.setVisibility(View.VISIBLE);
        }else {
            viewHolder.saidCount.setVisibility(View.INVISIBLE);
        }

        // Listeners are replaced on every bind and capture this row's food, so a tap acts on the
        // item bound most recently to the holder.
        viewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LotteryUtil.isLoggedIn(context)){
                    // Food without feedback yet posts TASKID_FOOD_LIKE_DIALOG with its id as a
                    // string; food already marked gets a toast instead.
                    if(foodList != null&&food.getHaveFeedBack()!=1){
                        ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_LIKE_DIALOG);
                        event.foodId = food.getID() + "";
                        EventBus.getDefault().post(event);
                    }
                    else {
                        ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.you_had_feedback));
                    }
                }
                else{
                    LotteryUtil.goLogin(context);
                }
            }
        });

        // Needs both login and complete user info; if the info check fails nothing more happens
        // here. More than one spec opens the spec dialog, while null, zero or one spec adds
        // directly with add=true.
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LotteryUtil.isLoggedIn(context)){
                    if(LotteryUtil.checkUserInfoComplete(context)){
                        List<BN_FoodSpec> specs = food.getSpec();
                        if (specs != null && specs.size() > 1) {

                            FG_Food_Spec_Dialog foodSpecDialog = new FG_Food_Spec_Dialog();
                            Bundle args = FG_Food_Spec_Dialog.createArgsWithFlag(food,sourceType);
                            foodSpecDialog.setArguments(args);
                            foodSpecDialog.show(fragment.getChildFragmentManager(), "FG_Food_Spec_Dialog");
                        } else {

                            ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                            event.food = food;
                            event.add = true;
                            event.flag = sourceType;
                            EventBus.getDefault().post(event);
                        }
                    }


                }
                else{
                    LotteryUtil.goLogin(context);
                }

            }
        });
        // Shares the add task id but sets add=false, and always skips the spec dialog, even for
        // food with several specs.
        viewHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LotteryUtil.isLoggedIn(context)){
                    if (LotteryUtil.checkUserInfoComplete(context)){
                        ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                        event.food = food;
                        event.add = false;
                        event.flag = sourceType;
                        EventBus.getDefault().post(event);
                    }

                }
                else{
                    LotteryUtil.goLogin(context);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per element of foodList.
        return foodList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<BN_Food> getItems() {
        return foodList;
    }
}
