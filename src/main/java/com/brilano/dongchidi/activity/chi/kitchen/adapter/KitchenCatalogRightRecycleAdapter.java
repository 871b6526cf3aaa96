/*
 * Feeds a product list that mixes catalog title rows and food rows from one flat list of
 * BN_FoodCatalogItem; isTitle picks the view type and therefore the holder. Product rows show the
 * image, text, price or availability, cart count and like state. Each button checks the stored
 * login flag when clicked: without login it opens the login screen, otherwise it opens the spec
 * dialog or posts an ET_HomePageDataSpecailLogic event on the default EventBus. The flag given at
 * construction goes out with every cart event and spec dialog, and the fragment supplies the child
 * fragment manager that shows the dialog.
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
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalogItem;
import com.brilano.dongchidi.bean.chi.food.BN_FoodSpec;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.LotteryUtil;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class KitchenCatalogRightRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these values and onCreateViewHolder tests them; any type other than
     * TYPE_TITLE gets a product row.
     */
    public interface ItemType {
        int TYPE_TITLE = 0;
        int TYPE_PRODUCT = 1;
    }

    private Context context;
    private List<BN_FoodCatalogItem> items;

    /**
     * Read once from the "sugarBean" preferences in the constructor, so a later change to
     * SHOW_FOOD_SALE only takes effect in a new adapter.
     */
    protected boolean showSale;//是否显示销量

    /**
     * Not used for display; it is copied into every cart event and into the spec dialog's
     * arguments.
     */
    protected int flag;

    protected Fragment fragment;

    private OnItemActionListener listener;


    public KitchenCatalogRightRecycleAdapter(Context context, OnItemActionListener listener, Fragment fragment,int flag) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;

        PrefStore preferences = new PrefStore(context, "sugarBean");
        showSale = preferences.getBoolean("SHOW_FOOD_SALE",false);

        this.fragment = fragment;
        this.flag = flag;
    }

    /**
     * clear empties the list first, so appendData takes the notifyDataSetChanged branch here.
     */
    public void setData(List<BN_FoodCatalogItem> oItems){
        items.clear();
        appendData(oItems);
    }

    public void appendData(List<BN_FoodCatalogItem> oItems) {
        int length = this.items.size();
        int newLength = oItems.size();
        this.items.addAll(oItems);

        // A range insert is used only when both the old list and the batch are non-empty; for
        // example, 10 rows plus 4 gives notifyItemRangeInserted(10, 4).
        if (length > 0 && newLength > 0) {
            this.notifyItemRangeInserted(length, newLength);
        } else {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ItemType.TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.expend_product_title_head, parent, false);
            // Title rows get a null listener, so tapping a title does nothing.
            viewHolder = new TitleViewHolder(view, null);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_product_list, parent, false);
            viewHolder = new ProductViewHolder(view, listener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getItemViewType reads the same position, so a title item reaches TitleViewHolder and
        // uses getTitle, while a product reaches ProductViewHolder and uses getFood.
        BN_FoodCatalogItem item = items.get(position);

        if (holder instanceof TitleViewHolder){
            BN_FoodCatalog catalog = item.getTitle();
            ((TitleViewHolder) holder).titleText.setText(catalog.getName());
        }else {
            final BN_Food food = item.getFood();
            ProductViewHolder productViewHolder = ((ProductViewHolder) holder);
            ImageLoader.getInstance().getLoader().displayImage(context,food.getSmallImgUrl(),productViewHolder.productImage, R.drawable.bg_nomal_two);
            productViewHolder.descText.setText(food.getDescr());
            productViewHolder.nameText.setText(food.getName());
            // INVISIBLE rather than GONE keeps the sold-count slot's space, so the row layout does
            // not shift; the text is filled in either way.
            if (showSale)
                productViewHolder.saidCountText.setVisibility(View.VISIBLE);
            else
                productViewHolder.saidCountText.setVisibility(View.INVISIBLE);
            productViewHolder.saidCountText.setText(context.getResources().getString(R.string.said_count, food.getMonthSaleCount()));

            // With a cart count of 0 the minus button and count are hidden, leaving only the add
            // button; any other count shows both.
            if (food.getCartCount() == 0){
                productViewHolder.reduceIcon.setVisibility(View.GONE);
                productViewHolder.countText.setVisibility(View.GONE);
            }else {
                productViewHolder.countText.setVisibility(View.VISIBLE);
                productViewHolder.countText.setText(String.valueOf(food.getCartCount()));
                productViewHolder.reduceIcon.setVisibility(View.VISIBLE);
            }

            //商品状态是否是上架状态并且商品数量不为0
            if (food.getState() == BN_Food.PRODUCT_ONLINE && !(food.getState() == BN_Food.PRODUCT_ONLINE && food.getCount() == 0)){
                productViewHolder.countLayout.setVisibility(View.VISIBLE);
                productViewHolder.likeIcon.setVisibility(View.GONE);
                productViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_06));
                // An isDisc value of 1 shows the struck-through original price beside the
                // discounted one; otherwise the original-price slot stays INVISIBLE and priceText
                // shows the normal price.
                if (food.getIsDisc() == 1){
                    productViewHolder.originalPriceText.setVisibility(View.VISIBLE);
                    productViewHolder.originalPriceText.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getPrice()));
                    // Adds the strike-through flag with OR, keeping the paint flags that were
                    // already set.
                    productViewHolder.originalPriceText.setPaintFlags(productViewHolder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    productViewHolder.priceText.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getDiscPrice()));//折扣价格
                }else {
                    productViewHolder.originalPriceText.setVisibility(View.INVISIBLE);
                    productViewHolder.priceText.setText(context.getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(food.getPrice()));//正常价格
                }
            }else {//商品下架或者商品售空
                // Cart controls are hidden and the like icon is shown, and the price text becomes
                // a status: offline, not existing, or sold out for any other state.
                productViewHolder.countLayout.setVisibility(View.GONE);
                productViewHolder.likeIcon.setVisibility(View.VISIBLE);
                productViewHolder.likeIcon.setImageResource(R.drawable.mzj_3);
                productViewHolder.priceText.setTextColor(context.getResources().getColor(R.color.color_02));
                if (food.getState() == BN_Food.PRODUCT_OFFLINE) productViewHolder.priceText.setText(context.getResources().getString(R.string.product_offline_2));
                else if (food.getState() == BN_Food.PRODUCT_NO_EXIST) productViewHolder.priceText.setText(context.getResources().getString(R.string.product_not_exist_2));
                else productViewHolder.priceText.setText(context.getResources().getString(R.string.said_out));
            }

            // Runs after the branch above and replaces the image chosen there, so the like image
            // follows getHaveFeedBack whatever the availability; the icon is visible only for
            // unavailable products.
            if (food.getHaveFeedBack() == 1){//是否点过赞
                productViewHolder.likeIcon.setImageResource(R.drawable.mzj_3a);
            }else {
                productViewHolder.likeIcon.setImageResource(R.drawable.mzj_3);
            }

            // Listeners are reset on every bind and capture this position's food, so a recycled
            // holder acts on the item it now shows.
            productViewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login flag is read from the "USER_INFO" preferences on each click rather
                    // than cached.
                    PrefStore preferences = new PrefStore(CommonApplication.getAppContext(),"USER_INFO");
                    if(preferences.getBoolean("isLogin",false)){
                        List<BN_FoodSpec> spec = food.getSpec();
                        //显示选规格弹框
                        if (spec != null && spec.size() > 1){
                            FG_Food_Spec_Dialog fgFoodSpecDialog = new FG_Food_Spec_Dialog();
                            Bundle bundle = FG_Food_Spec_Dialog.createArgsWithFlag(food,flag);
                            fgFoodSpecDialog.setArguments(bundle);
                            // Shown through the fragment's child fragment manager, so fragment
                            // must still be attached when the button is tapped.
                            fgFoodSpecDialog.show(fragment.getChildFragmentManager(),"FG_Food_Spec_Dialog");

                        }else{
                            ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                            event.food = food;
                            event.add = true;
                            event.flag = flag;
                            EventBus.getDefault().post(event);
                        }
                    }else {
                        LotteryUtil.goLogin(context);
                    }
                }
            });

            productViewHolder.reduceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefStore preferences = new PrefStore(CommonApplication.getAppContext(),"USER_INFO");
                    if (preferences.getBoolean("isLogin",false)){
                        // Posts the same task id as the add button, with add set to false to tell
                        // the two apart.
                        ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_ADD_TO_SHOPPINGCART);
                        event.food = food;
                        event.add = false;
                        event.flag = flag;
                        EventBus.getDefault().post(event);
                    }else {
                        LotteryUtil.goLogin(context);
                    }
                }
            });

            productViewHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefStore preferences = new PrefStore(CommonApplication.getAppContext(),"USER_INFO");
                    if (preferences.getBoolean("isLogin",false)){
                        // A product already liked (haveFeedBack 1) gets a toast instead of the
                        // like dialog event; the event carries the id as a string, so 42 becomes
                        // "42".
                        if (items != null && food.getHaveFeedBack() != 1){
                            ET_HomePageDataSpecailLogic event = new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FOOD_LIKE_DIALOG);
                            event.foodId = "" + food.getID();
                            EventBus.getDefault().post(event);
                        }else {
                            ToastUtil.showToast(CommonApplication.getAppContext(),context.getResources().getString(R.string.you_had_feedback));
                        }
                    }else {
                        LotteryUtil.goLogin(context);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided per position; for example, [title, food, food] gives 0, 1, 1.
        return items.get(position).isTitle() ? ItemType.TYPE_TITLE : ItemType.TYPE_PRODUCT;
    }

    public List<BN_FoodCatalogItem> getData(){
        return items;
    }

    /**
     * Holds one product row's views; a tap anywhere on the row goes to the listener with the
     * holder's position, while the add, minus and like buttons get their own listeners in
     * onBindViewHolder.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private ImageView productImage;
        private TextView descText;
        private TextView saidCountText;
        private TextView priceText;
        private TextView originalPriceText;
        private TextView countText;
        private ImageView addIcon;
        private ImageView reduceIcon;
        private OnItemActionListener listener;
        private LinearLayout countLayout;
        private ImageView likeIcon;

        public ProductViewHolder(View itemView, OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            productImage = (ImageView) itemView.findViewById(R.id.iv_product);
            priceText = (TextView) itemView.findViewById(R.id.tv_product_price);
            reduceIcon = (ImageView) itemView.findViewById(R.id.iv_reduce);
            countText = (TextView) itemView.findViewById(R.id.tv_product_count);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add);
            saidCountText = (TextView) itemView.findViewById(R.id.tv_said_count);
            nameText = (TextView) itemView.findViewById(R.id.tv_product_name);
            countLayout = (LinearLayout) itemView.findViewById(R.id.ll_count);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            descText = (TextView) itemView.findViewById(R.id.tv_product_desc);
            originalPriceText = (TextView)itemView.findViewById(R.id.tv_product_orgian_price);
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onItemAction(v,getPosition());
            }
        }
    }

    /**
     * Holds the catalog title text; a click is forwarded only when a listener exists, and
     * onCreateViewHolder passes null.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView titleText;
        private OnItemActionListener listener;

        public TitleViewHolder(View itemView, OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            titleText = (TextView)itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onItemAction(v,getPosition());
            }
        }
    }
}
