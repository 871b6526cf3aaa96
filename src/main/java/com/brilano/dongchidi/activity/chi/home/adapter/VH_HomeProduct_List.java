/*
 * Fills one food row of a product list and turns its button taps into events or a dialog. setData
 * casts the item to BN_Food and calls bindFood, which sets the image, texts, cart count, price and
 * availability state, then attaches add, reduce and like listeners. On each tap those listeners
 * check a stored login flag. They then open login, open FG_Food_Spec_Dialog, show a toast, or post
 * an ET_HomePageDataSpecailLogic on the default EventBus for a subscriber elsewhere. flag is
 * copied into each posted cart event and into the dialog arguments.
 */
package com.brilano.dongchidi.activity.chi.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.food.FG_Food_Spec_Dialog;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VH_HomeProduct_List extends ImageViewHolder {

    @BindView(R.id.iv_product)
    ImageView iv_product;

    @BindView(R.id.tv_product_desc)
    TextView tv_product_desc;

    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @BindView(R.id.iv_reduce)
    ImageView iv_reduce;

    @BindView(R.id.tv_product_count)
    TextView tv_product_count;

    @BindView(R.id.iv_add)
    ImageView iv_add;

    @BindView(R.id.tv_said_count)
    TextView tv_said_count;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.ll_count)
    LinearLayout ll_count;

    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_product_orgian_price)
    TextView tv_product_orgian_price;

    private Context context;
    /**
     * Its child fragment manager hosts the spec dialog, so the fragment must still be attached
     * when add is tapped.
     */
    protected Fragment fragment;
    /**
     * Not interpreted here; it is passed along unchanged.
     */
    protected int flag;
    protected boolean showSaleCount;

    public VH_HomeProduct_List(Context context, Fragment fragment, int flag) {
        this.context = context;
        this.fragment = fragment;
        this.flag = flag;
        // Read once per holder, so a later change to the SHOW_FOOD_SALE preference only affects
        // holders created afterwards.
        showSaleCount = new PrefStore(context,
                "sugarBean")
                .getBoolean("SHOW_FOOD_SALE", false);
    }

    @Override
    public void setData(int position, Object o) {
        bindFood(position, (BN_Food) o);
    }

    /**
     * With a null food, nothing is updated and no listener is installed.
     */
    public void bindFood(int position, final BN_Food food) {
        if (food != null) {
            ImageLoader.getInstance().getLoader().displayImage(context, food.getSmallImgUrl(), iv_product, R.drawable.bg_nomal_two);
            tv_product_desc.setText(food.getDescr());
            tv_product_name.setText(food.getName());
            // INVISIBLE rather than GONE keeps the sale count's space, so the row layout does not
            // shift when the preference is off. The text below is filled either way.
            if (showSaleCount) {
                tv_said_count.setVisibility(View.VISIBLE);
            } else {
                tv_said_count.setVisibility(View.INVISIBLE);
            }
            tv_said_count.setText(context.getResources().getString(R.string.said_count, food.getMonthSaleCount()));
            // A cart count of 0 hides both the minus button and the count, leaving only the plus
            // button.
            if (food.getCartCount() == 0) {
                iv_reduce.setVisibility(View.GONE);
                tv_product_count.setVisibility(View.GONE);
            } else {
                tv_product_count.setVisibility(View.VISIBLE);
                tv_product_count.setText(String.valueOf(food.getCartCount()));
                iv_reduce.setVisibility(View.VISIBLE);
            }
            // The row counts as unavailable when the food is not online, or is online but its
            // count is 0; the condition reduces to state != PRODUCT_ONLINE || count == 0. For
            // example, state PRODUCT_ONLINE with count 0 falls into the final else below and shows
            // said_out.
            if (food.getState() != BN_Food.PRODUCT_ONLINE || (food.getState() == BN_Food.PRODUCT_ONLINE && food.getCount() == 0)) {
                ll_count.setVisibility(View.GONE);
                tv_product_orgian_price.setVisibility(View.INVISIBLE);
                iv_like.setVisibility(View.VISIBLE);
                // This icon is overwritten right after the branch by the feedback check, so only
                // the visibility set here survives.
                iv_like.setImageResource(R.drawable.mzj_3);
                tv_product_price.setTextColor(context.getResources().getColor(R.color.color_02));

                if (food.getState() == BN_Food.PRODUCT_OFFLINE) {
                    tv_product_price.setText(context.getResources().getString(R.string.product_offline_2));
                } else if (food.getState() == BN_Food.PRODUCT_NO_EXIST) {
                    tv_product_price.setText(context.getResources().getString(R.string.product_not_exist_2));
                } else {
                    // Any non-online state other than PRODUCT_OFFLINE and PRODUCT_NO_EXIST also
                    // lands here and shows said_out.
                    tv_product_price.setText(context.getResources().getString(R.string.said_out));
                }
            } else {
                // When available, the row shows the cart controls and hides the like icon.
                ll_count.setVisibility(View.VISIBLE);
                iv_like.setVisibility(View.GONE);
                tv_product_price.setTextColor(context.getResources().getColor(R.color.color_06));
                // Only getIsDisc() == 1 counts as discounted. In that case the list price is shown
                // struck through and the discount price becomes the main price; both go through
                // PriceFormatter and get the money_tag prefix.
                if(food.getIsDisc() == 1){
                    tv_product_orgian_price.setVisibility(View.VISIBLE);
                    tv_product_orgian_price.setText(context.getResources().getString(R.string.money_tag)
                            + PriceFormatter.formatPrice(food.getPrice()));
                    // OR-ing the flag keeps any other paint flags the view already has.
                    tv_product_orgian_price.setPaintFlags(tv_product_orgian_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_product_price.setText(context.getResources().getString(R.string.money_tag)
                            + PriceFormatter.formatPrice(food.getDiscPrice()));
                }else{
                    tv_product_orgian_price.setVisibility(View.INVISIBLE);
                    tv_product_price.setText(context.getResources().getString(R.string.money_tag)
                            + PriceFormatter.formatPrice(food.getPrice()));
                }
            }

            // Runs after both branches, so the like icon always reflects whether feedback was
            // already given.
            if (food.getHaveFeedBack() == 1) {
                iv_like.setImageResource(R.drawable.mzj_3a);
            } else {
                iv_like.setImageResource(R.drawable.mzj_3);
            }


            // Listeners are replaced on every bind and capture this row's food, so a recycled view
            // never acts on a previous item.
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (new PrefStore(CommonApplication.getAppContext(),
                            "USER_INFO")
                            .getBoolean("isLogin", false)) {
                        List<BN_FoodSpec> specList = food.getSpec();
                        // More than one spec means the user must choose one in the dialog. A null,
                        // empty or single-spec list adds directly through the event.
                        if (specList != null && specList.size() > 1) {
                            FG_Food_Spec_Dialog dialog = new FG_Food_Spec_Dialog();
                            dialog.setArguments(FG_Food_Spec_Dialog
                                    .createArgsWithFlag(food, flag));
                            dialog.show(fragment.getChildFragmentManager(),
                                    "FG_Food_Spec_Dialog");
                        } else {
                            ET_HomePageDataSpecailLogic add = new ET_HomePageDataSpecailLogic(
                                    ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                            add.food = food;
                            add.add = true;
                            add.flag = flag;
                            EventBus.getDefault().post(add);
                        }
                    } else {
                        LotteryUtil.goLogin(context);
                    }
                }
            });

            iv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (new PrefStore(CommonApplication.getAppContext(),
                            "USER_INFO")
                            .getBoolean("isLogin", false)) {
                        // Reduce reuses the add-to-cart task ID; the subscriber can tell the two
                        // apart only by add being false.
                        ET_HomePageDataSpecailLogic reduce = new ET_HomePageDataSpecailLogic(
                                ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                        reduce.food = food;
                        reduce.add = false;
                        reduce.flag = flag;
                        EventBus.getDefault().post(reduce);
                    } else {
                        //未登录
                        LotteryUtil.goLogin(context);
                    }

                }
            });

            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (new PrefStore(CommonApplication.getAppContext(),
                            "USER_INFO")
                            .getBoolean("isLogin", false)) {
                        // Feedback already given blocks a second like and shows you_had_feedback
                        // instead.
                        if (food != null && food.getHaveFeedBack() != 1) {
                            ET_HomePageDataSpecailLogic eventSugarbeans = new ET_HomePageDataSpecailLogic(
                                    ET_HomePageDataSpecailLogic.TASKID_FOOD_LIKE_DIALOG);
                            // Concatenation turns whatever getID returns into the String stored in
                            // foodId.
                            eventSugarbeans.foodId = "" + food.getID();
                            EventBus.getDefault().post(eventSugarbeans);
                        } else {
                            ToastUtil.showToast(CommonApplication.getAppContext(),
                                    context.getResources().getString(R.string.you_had_feedback));
                        }
                    } else {
                        //未登录
                        LotteryUtil.goLogin(context);
                    }

                }
            });
        }
    }
}
