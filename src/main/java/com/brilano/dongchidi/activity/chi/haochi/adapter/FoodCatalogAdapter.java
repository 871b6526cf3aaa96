/*
 * Feeds an expandable list with catalog titles as group rows and food items as child rows;
 * catalogs and foodLists are parallel lists indexed by group position. Each child row shows the
 * image, name, description, monthly sales, cart count and price. It switches between a buying
 * layout and an unavailable layout based on the item's state and stock count. The add, reduce and
 * like buttons do not change any data here: after checking the stored login flag, they post
 * ET_HomePageDataSpecailLogic events on the default EventBus or open a spec dialog. The counts
 * shown change only when the BN_Food objects are updated and the list is redrawn.
 */
package com.brilano.dongchidi.activity.chi.haochi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.food.FG_Food_Spec_Dialog;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 商品目录和商品列表的适配器
 */
public class FoodCatalogAdapter extends BaseExpandableListAdapter {

    /**
     * catalogs.get(i) titles group i and foodLists.get(i) holds that group's children, so both
     * lists must keep the same order and cover the same group indexes.
     */
    private Context context;
    private List<BN_FoodCatalog> catalogs;
    /**
     * May be null or empty, in which case every group reports zero children. The constructor
     * stores the caller's list reference, so the caller's changes appear once the list is redrawn.
     */
    private List<List<BN_Food>> foodLists;

    /**
     * Read once in the constructor, so a later change to the stored preference does not affect an
     * adapter that already exists.
     */
    protected boolean showFoodSale;

    /**
     * Host fragment whose child fragment manager shows the spec dialog when an item has several
     * specs.
     */
    protected Fragment fragment;

    public FoodCatalogAdapter(Context context, List<BN_FoodCatalog> catalogs, List<List<BN_Food>> foodLists, Fragment fragment) {
        this.context = context;
        this.catalogs = catalogs;
        this.foodLists = foodLists;


        PrefStore prefStore = new PrefStore(this.context, "sugarBean");

        showFoodSale = prefStore.getBoolean("SHOW_FOOD_SALE",false);

        this.fragment= fragment;
    }

    /**
     * Returns the same list instance the adapter reads, so callers can change items in place and
     * then notify the list.
     */
    public List<List<BN_Food>> getFoodLists() {
        return foodLists;
    }

    @Override
    public int getGroupCount() {
        return catalogs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards against a null or empty outer list; a non-empty list needs an entry for every
        // group index, or get() throws.
        if (foodLists != null && foodLists.size() != 0) {
            return foodLists.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return catalogs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same guard as getChildrenCount, returning null instead of an item when there is no child
        // data at all.
        if (foodLists != null && foodLists.size() != 0) {
            return foodLists.get(groupPosition).get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are the child position alone, so children in different groups share ids, while
     * group ids are the group position.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates a title row only when no recycled view is given, and keeps its TextView in a
        // tag holder so recycled rows skip the lookup.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_product_title_head, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        BN_FoodCatalog catalog = catalogs.get(groupPosition);

        holder.titleText.setText(catalog.getName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The item is fetched once and captured by the click listeners below, so each tap acts on
        // the item bound to this row at that moment.
        final BN_Food food = foodLists.get(groupPosition).get(childPosition);
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_product_list, null);

            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_product_price);
            holder.reduceButton = (ImageView) convertView.findViewById(R.id.iv_reduce);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_product_count);
            holder.addButton = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.saidCountText = (TextView) convertView.findViewById(R.id.tv_said_count);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_count);
            holder.likeButton = (ImageView) convertView.findViewById(R.id.iv_like);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_product_desc);
            holder.originalPriceText = (TextView) convertView.findViewById(R.id.tv_product_orgian_price);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Loads the small image into the row, passing bg_nomal_two as the loader's default
        // drawable.
        ImageLoader.getInstance()
                .getLoader()
                .displayImage(context,
                        food.getSmallImgUrl(),
                        holder.productImage,
                        R.drawable.bg_nomal_two);

        holder.descText.setText(food.getDescr());
        holder.nameText.setText(food.getName()); // 商品名称加进去
        // Visibility is set in both branches because rows are recycled. The text is still filled
        // when hidden, and INVISIBLE keeps its space, so every row has the same layout.
        if(showFoodSale) {

            holder.saidCountText.setVisibility(View.VISIBLE);

        }else{
            holder.saidCountText.setVisibility(View.INVISIBLE);

        }

        holder.saidCountText.setText(context.getResources().getString(R.string.said_count, food.getMonthSaleCount()));
        // A cart count of zero hides both the minus button and the count, leaving only the add
        // button; any other count shows both, e.g. a count of 3 shows the text 3.
        if (food.getCartCount() == 0) {

            // 是否购买隐藏
            holder.reduceButton.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
        }else {

            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(String.valueOf(food.getCartCount()));
            holder.reduceButton.setVisibility(View.VISIBLE);
        }

        // Takes the buying branch only for an online item whose count is not zero. An online item
        // with count 0 falls to the else branch and, being neither offline nor missing, shows the
        // sold-out text.
        if(food.getState() == BN_Food.PRODUCT_ONLINE && !( food.getState() == BN_Food.PRODUCT_ONLINE && food.getCount() == 0 )) {

            // 在线
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.likeButton.setVisibility(View.GONE);
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_06));
            // When getIsDisc() is 1, the discount price becomes the main price and the regular
            // price is drawn struck through beside it. Any other value hides the struck price with
            // INVISIBLE and shows the regular price.
            if (food.getIsDisc() == 1) {
                holder.originalPriceText.setVisibility(View.VISIBLE);
                holder.originalPriceText.setText(context.getResources().getString(R.string.money_tag)+PriceFormatter.formatPrice(food.getPrice()));
                holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceText.setText(context.getResources().getString(R.string.money_tag)+PriceFormatter.formatPrice(food.getDiscPrice()));
            } else {
                holder.originalPriceText.setVisibility(View.INVISIBLE);
                holder.priceText.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getPrice()));
            }
        }else{
            // 不在线，
            holder.countLayout.setVisibility(View.GONE);
            holder.likeButton.setVisibility(View.VISIBLE);
            holder.likeButton.setImageResource(R.drawable.mzj_3);

            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_02));
            // Unavailable rows show a status text in place of the price, checked in order:
            // offline, not existing, otherwise sold out.
            if(food.getState()== BN_Food.PRODUCT_OFFLINE ) {
                holder.priceText.setText(context.getResources().getString(R.string.product_offline_2));
            }else if(food.getState()== BN_Food.PRODUCT_NO_EXIST ) {
                holder.priceText.setText(context.getResources().getString(R.string.product_not_exist_2));
            }else{

                holder.priceText.setText(context.getResources().getString(R.string.said_out));
            }
        }

        // Runs after both branches, so the like image always matches getHaveFeedBack() and
        // overrides the image set in the unavailable branch.
        if( food.getHaveFeedBack() == 1 ) {
            holder.likeButton.setImageResource(R.drawable.mzj_3a);
        }else{
            holder.likeButton.setImageResource(R.drawable.mzj_3);
        }



        // Listeners are replaced on every bind, so a recycled row never keeps acting on the item
        // from its previous position.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login flag is read from the USER_INFO preferences at tap time rather than
                // bind time, so logging in needs no redraw; logged-out taps go to the login screen
                // through LotteryUtil.
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "USER_INFO");

                if (prefStore.getBoolean("isLogin", false)) {
                    // 弹出一个弹窗，如果有spec
                    List<BN_FoodSpec> specs = food.getSpec();
                    // More than one spec opens FG_Food_Spec_Dialog to pick one; a null list, an
                    // empty list or a single spec adds the item straight to the cart through the
                    // event.
                    if (specs != null && specs.size() > 1) {

                        FG_Food_Spec_Dialog dialog = new FG_Food_Spec_Dialog();
                        dialog.setArguments(FG_Food_Spec_Dialog.createArgsWithFlag(food, 0));

                        dialog.show(fragment.getChildFragmentManager(), "FG_Food_Spec_Dialog");
                    } else {
                        // 如果没有spec直接加入购物车
                        ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);

                        // add set to true asks for one more of this item; the minus button posts
                        // the same task id with add set to false.
                        event.food = food;
                        event.add = true;
                        event.flag = 0;
                        EventBus.getDefault().post(event);
                    }

                } else {
                    LotteryUtil.goLogin(context);
                }

            }
        });

        holder.reduceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "USER_INFO");

                if (prefStore.getBoolean("isLogin", false)) {


                  // Posts the same cart event as the direct add path, with add false; the minus
                  // button is only visible while the cart count is not zero.
                  ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);

                    event.food = food;

                    event.add = false;

                    event.flag = 0;
                    EventBus.getDefault().post(event);
                } else {

                    LotteryUtil.goLogin(context);
                }

            }
        });


        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "USER_INFO");

                if (prefStore.getBoolean("isLogin", false)) {

                    // The like event carries the item id as a string and is posted only when no
                    // feedback was given yet (getHaveFeedBack() not 1); otherwise a toast reports
                    // that feedback already exists.
                    if(food !=null  && food.getHaveFeedBack()!= 1) {
                        ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_LIKE_DIALOG);

                        event.foodId = "" + food.getID();

                        EventBus.getDefault().post(event);
                    }else{

                        ToastUtil.showToast(CommonApplication.getAppContext(),context.getResources().getString(R.string.you_had_feedback));
                    }
                } else {
                    LotteryUtil.goLogin(context);
                }
            }
        });

        return convertView;
    }

    /**
     * Child rows are not selectable, so every action on a row comes from its button and image
     * listeners.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * The holders cache the row views so that getGroupView and getChildView can reuse a recycled
     * view without looking the views up again.
     */
    class GroupViewHolder {
        public TextView titleText;
    }

    class ChildViewHolder {
        ImageView productImage;
        TextView priceText;
        ImageView reduceButton;
        TextView countText;
        ImageView addButton;
        TextView saidCountText;
        TextView nameText;
        LinearLayout countLayout;
        ImageView likeButton;
        TextView descText;
        TextView originalPriceText;
    }


}
