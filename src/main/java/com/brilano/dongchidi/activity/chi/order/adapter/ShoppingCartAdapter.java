/*
 * Feeds an expandable list on the order confirmation screen, where each group row is one cart
 * showing its store name and each child row is one product in that cart. Child rows show the
 * product's image, name, spec, unit price and quantity. Only the last child of a group also shows
 * the cart's delivery fee, item count and total money. Every child row writes its remark box text
 * back into the owning cart. Row views are recycled through holders kept in their tags, and the
 * constructor stores the caller's list without copying, so remark edits land in the caller's cart
 * objects.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.List;

/**
 * 订单信息确认
 */

public class ShoppingCartAdapter  extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The same list object is handed back by getShoppingCarts, so reads see the remarks written by
     * the watchers.
     */
    private List<BN_Shoppingcart> shoppingCarts;//购物车集合
    private LayoutInflater inflater;

    public ShoppingCartAdapter(Activity context, List<BN_Shoppingcart> shoppingCarts) {
        this.context=context;
        this.shoppingCarts=shoppingCarts;
        inflater= LayoutInflater.from(context);
    }

    public List<BN_Shoppingcart> getShoppingCarts() {
        return shoppingCarts;
    }

    /**
     * A null argument is ignored and the old list stays shown; a non-null list replaces it and
     * triggers a refresh.
     */
    public void setShoppingCarts(List<BN_Shoppingcart> shoppingCart) {
        if(shoppingCart!=null){
            this.shoppingCarts=shoppingCart;
            notifyDataSetChanged();
        }
    }

    public int getGroupCount() {
        return shoppingCarts.size();
    }

    public int getChildrenCount(int groupPosition) {
        // The empty-list check returns 0 before any get call, and a cart whose product list is
        // null counts as having no children.
        if(shoppingCarts.size()>0)
        {
            List<BN_ShoppingProduct> products=shoppingCarts.get(groupPosition).getProduct();
            if(products!=null)
            return products.size();
            else return 0;
        }
        else return 0;
    }

    public Object getGroup(int groupPosition) {
        return shoppingCarts.get(groupPosition);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return shoppingCarts.get(groupPosition).getProduct().get(childPosition);
    }

    /**
     * Ids are plain positions, so the child id is the index within its group and children of
     * different groups can share an id.
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final BN_Shoppingcart shoppingCart = shoppingCarts.get(groupPosition);
        ShoppingGroupHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sureorder_groupview,null);
            holder=new ShoppingGroupHolder();
            holder.storeName=(TextView)convertView.findViewById(R.id.tv_store_name);
            convertView.setTag(holder);
        }
        else
            holder=(ShoppingGroupHolder)convertView.getTag();


        holder.storeName.setText(shoppingCart.getStoreName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ShoppingChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sureorder_childview,null);
            holder=new ShoppingChildHolder();

            holder.productImage=(ImageView)convertView.findViewById(R.id.iv_product);
            holder.productName=(TextView)convertView.findViewById(R.id.tv_product_name);
            holder.productSpec=(TextView)convertView.findViewById(R.id.tv_product_spec);
            holder.price=(TextView)convertView.findViewById(R.id.tv_price);
            holder.count=(TextView)convertView.findViewById(R.id.tv_product_count);
            holder.totalInfo=(LinearLayout)convertView.findViewById(R.id.ll_total_info);
            holder.deliveryText=(TextView)convertView.findViewById(R.id.tv_peisong);
            holder.remarkEdit=(EditText)convertView.findViewById(R.id.et_leave);
            holder.totalCount=(TextView)convertView.findViewById(R.id.tv_total_count);
            holder.totalPrice=(TextView)convertView.findViewById(R.id.tv_total_price);

            convertView.setTag(holder);
        }else
        {
            holder=(ShoppingChildHolder)convertView.getTag();
        }
        final BN_Shoppingcart shoppingCart = shoppingCarts.get(groupPosition);
        BN_ShoppingProduct item = shoppingCart.getProduct().get(childPosition);
        ImageLoader.getInstance().getLoader().displayImage(context,item.getImgUrl(),holder.productImage,R.drawable.bg_nomal_two);//加载图片

        holder.productName.setText(item.getName());//商品名称
        holder.productSpec.setText(item.getStandard());
        holder.count.setText("x"+item.getBuyCount());//商品数量
        holder.price.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(item.getSalePrice())));//商品单价
        // Totals appear only on the cart's last product, so with 3 products only childPosition 2
        // shows them; the else branch must hide them on other rows because a recycled view may
        // still have them visible.
        if (childPosition==shoppingCarts.get(groupPosition).getProduct().size()-1)
        {
            holder.totalInfo.setVisibility(View.VISIBLE);
            // A postage of 0 shows a fixed delivery-style string; any other value is formatted
            // into yuan_hint through String.valueOf, so a postage of 5 is passed as "5".
            if(shoppingCart.getPostage()==0){
                holder.deliveryText.setText(context.getResources().getString(R.string.peisong_style_1));
            }else{
                holder.deliveryText.setText(context.getResources().getString(R.string.yuan_hint, String.valueOf(shoppingCart.getPostage())));
            }
            String productCount = context.getResources().getString(R.string.total_order_money, shoppingCart.getProductCount());
            SpannableStringBuilder style=new SpannableStringBuilder(productCount);
            // The color span starts at index 1 of the formatted text and covers as many characters
            // as the count has digits, so a count of 12 colors characters [1,3).
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),1,String.valueOf(shoppingCart.getProductCount()).length()+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.totalCount.setText(style);
            holder.totalPrice.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(shoppingCart.getMoney())));
        }
        else holder.totalInfo.setVisibility(View.GONE);

        // A recycled row still carries the watcher bound to its previous cart. Removing it first
        // stops typing in this row from overwriting that cart's remark, and stops watchers from
        // piling up on the EditText.
        if (holder.remarkWatcher != null) holder.remarkEdit.removeTextChangedListener(holder.remarkWatcher);
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // The whole field text replaces the remark on every change, and it goes to the
                 // cart captured when this row was bound.
                 shoppingCart.setRemark(holder.remarkEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.remarkEdit.addTextChangedListener(holder.remarkWatcher);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches one product row's views; remarkWatcher holds the listener currently attached to
     * remarkEdit so the next bind can detach it.
     */
    class ShoppingChildHolder
    {
        ImageView productImage;//商品图片
        TextView productName;//商品名称
        TextView productSpec;//商品规格
        TextView  price;//商品单价
        TextView  count;//商品数量

        //配送方式信息
        LinearLayout totalInfo;//配送信息
        TextView deliveryText;
        EditText remarkEdit;
        TextWatcher remarkWatcher;
        TextView totalCount;
        TextView totalPrice;
    }

    /**
     * Caches the single view of a store group row.
     */
    class ShoppingGroupHolder
    {
        TextView storeName;
    }
}
