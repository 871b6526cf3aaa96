/*
 * Drives an expandable shopping-cart list in which each group row is a store (BN_Shoppingcart) and
 * each child row is one of that store's products (BN_ShoppingProduct). Selection, quantity and
 * deletion changes are written straight into the beans held in cartList. They are then announced
 * as ET_ShoppingCartSpecialLogic events on the default EventBus (refresh, modify count, delete) so
 * a subscriber can recompute totals or sync the change, and the list is redrawn with
 * notifyDataSetChanged. Tapping a store header or a product row opens the store or product detail
 * screen through AC_ContainFGBase. Quantities are kept between 1 and 999 by the + button, the -
 * button and the count dialog.
 */
package com.brilano.dongchidi.activity.chi.shoppingcart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.bean.chi.et.ET_ShoppingCartSpecialLogic;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Group and child rows are recycled through view holders kept in each view's tag. Every listener
 * is rebound on each bind so that it captures the bean at the row's current position.
 */
public class ShoppingCartAdapter extends BaseExpandableListAdapter {
    /**
     * Used for inflating, reading resources, showing dialogs and toasts, and starting activities.
     * The constructor is given an Activity, so startActivity needs no new-task flag.
     */
    private Context context;
    /**
     * Kept by reference, not copied. deleteProduct removes stores from this same list, so the
     * caller's list changes too.
     */
    private List<BN_Shoppingcart> cartList;
    private LayoutInflater inflater;

    public ShoppingCartAdapter(Activity context, List<BN_Shoppingcart> cartList) {
        this.context = context;
        this.cartList = cartList;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, including in-place selection, count and deletion changes.
     */
    public List<BN_Shoppingcart> getCartList() {
        return cartList;
    }

    /**
     * A null argument is ignored, so the adapter keeps showing the previous list. Otherwise the
     * new list replaces the old one and the rows are redrawn.
     */
    public void setCartList(List<BN_Shoppingcart> cartList) {
        if (cartList == null) return;
        this.cartList = cartList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return cartList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an empty cart and also for a store whose product list is null, so a store
        // with no products shows only its header.
        int count = 0;
        if (cartList.size() > 0) {
            List<BN_ShoppingProduct> product = cartList.get(groupPosition).getProduct();
            if (product != null) {
                count = product.size();
            }
        } else {
            count = 0;
        }

        return count;

    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this assumes the store's product list is non-null.
        return cartList.get(groupPosition).getProduct().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Because getChildId returns only the child position, the first
        // product of every store has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Caches the header's subviews so a recycled header view skips findViewById.
     */
    class GroupViewHolder {
        LinearLayout titleLayout; // 标题栏布局
        LinearLayout selectStoreLayout;//选择布局
        TextView storeNameText; //商铺名
        TextView clearDisableText; // 将无效商品清空文本
        ImageView selectedIcon; // 标题选择框
        ImageView arrowIcon;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Captured as final so the click listeners below act on the store that was bound here.
        final BN_Shoppingcart cart = this.cartList.get(groupPosition);
        final GroupViewHolder holder;
        // A header view is inflated only when there is none to recycle; its holder is stored as
        // the view's tag and read back on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcard_groupview, null);
            holder = new GroupViewHolder();

            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.parent_store_title_layout);
            holder.selectStoreLayout = (LinearLayout) convertView.findViewById(R.id.ll_select_store);
            holder.storeNameText = (TextView) convertView.findViewById(R.id.tv_store_name);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.clearDisableText = (TextView) convertView.findViewById(R.id.tv_clear_disable_products);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {

            holder = (GroupViewHolder) convertView.getTag();
        }


        // 判断商铺商品是否有效
        if(cart.isInvalidFlag()){
            //表示无效商品
            holder.arrowIcon.setVisibility(View.GONE);
            // An invalid store hides the arrow and shows the clear-invalid link. Its select area
            // is made INVISIBLE rather than GONE, so it still takes up its space.
            holder.clearDisableText.setVisibility(View.VISIBLE);
            holder.selectStoreLayout.setVisibility(View.INVISIBLE);

        }else{
            // Both states set all three views explicitly, because a recycled header may last have
            // shown the other kind of store.
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.clearDisableText.setVisibility(View.GONE);
            holder.selectStoreLayout.setVisibility(View.VISIBLE);

        }


        holder.storeNameText.setText(this.cartList.get(groupPosition).getStoreName());
        // The icon follows the store's own selected flag, which selectGroup, deselectGroup,
        // toggleProductSelected and deleteProduct keep up to date.
        if (cart.isSelected()) {
            holder.selectedIcon.setImageResource(R.drawable.selected);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.unselected);
        }

        final GroupViewHolder holderCopy = holder;
        // Tapping the select area flips the whole store: a selected store is deselected with all
        // its products, otherwise all are selected.
        holder.selectStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final List<BN_ShoppingProduct> product = cart.getProduct();
                if (cart.isSelected()) {
                    deselectGroup(holderCopy, cart, product);
                } else {
                    selectGroup(holderCopy, cart, product);
                }
            }
        });

        //清空失效商品
        holder.clearDisableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store is looked up again by position when the click happens, not when the
                // row was bound.
                List<BN_ShoppingProduct> product = cartList.get(groupPosition).getProduct();
                // Joins every product's cart id with commas. For example, ids 12 and 15 give
                // "12,15," and the trailing comma is then cut, leaving "12,15".
                String keys = "";
                if(null != product){
                    for(BN_ShoppingProduct bean : product){
                        keys += bean.getCartID() + ",";
                    }
                    if(!TextUtils.isEmpty(keys)){
                        keys = keys.substring(0, keys.length()-1);
                    }

                    // Only posts a delete event carrying all the ids. This listener does not
                    // remove anything from cartList itself.
                    ET_ShoppingCartSpecialLogic dot = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_DELETE_PRODUCT);
                    dot.key = keys;
                    EventBus.getDefault().post(dot);
                }

            }
        });

        //点击商铺头跳转商铺详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store screen in the generic fragment container, passing the store id
                // as the fragment's arguments.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_Store.class.getName(), "", FG_Store.newArguments(cart.getStoreID()));
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Clears the store flag and every product flag, updates the header icon at once, posts a
     * refresh event and redraws. It calls size() on product, so the list must not be null.
     */
    private void deselectGroup(GroupViewHolder holder, BN_Shoppingcart shoppingcart, List<BN_ShoppingProduct> product) {
        shoppingcart.setSelected(false);
        holder.selectedIcon.setImageResource(R.drawable.unselected);
        for (int i = 0; i < product.size(); i++) {
            BN_ShoppingProduct shoppingProduct = product.get(i);
            shoppingProduct.setSelected(false);
        }
//        刷新列表
        ET_ShoppingCartSpecialLogic ept = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH);

        EventBus.getDefault().post(ept);

        notifyDataSetChanged();
    }

    /**
     * Mirror of deselectGroup: marks the store and each of its products selected, then posts a
     * refresh event and redraws.
     */
    private void selectGroup(GroupViewHolder holder, BN_Shoppingcart shoppingcart, List<BN_ShoppingProduct> product) {
        shoppingcart.setSelected(true);
        holder.selectedIcon.setImageResource(R.drawable.selected);
        for (int i = 0; i < product.size(); i++) {
            BN_ShoppingProduct shoppingProduct = product.get(i);
            shoppingProduct.setSelected(true);
        }
//        刷新列表
        ET_ShoppingCartSpecialLogic ept = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(ept);


        notifyDataSetChanged();
    }

    /**
     * Caches a product row's subviews for reuse, as GroupViewHolder does for headers.
     */
    class ChildViewHolder {
        RelativeLayout productInfoLayout; // 商品信息布局
        LinearLayout selectProductLayout; // 选择商品
        ImageView selectedIcon; // 选择框
        ImageView disableIcon; // 无效商品图标
        ImageView productImage; // 商品图片
        TextView nameText; // 商品名称
        TextView specText; // 规格
        TextView priceText; // 价格
        LinearLayout countLayout; // 数量布局
        TextView addText; // +文本
        TextView countText; // 数量
        TextView reduceText; // -文本
        View lineView; // 分割线
        ImageView bottomIcon; //底部图片
        ImageView deleteIcon; //删除图标
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            // A product view is inflated only when there is none to recycle; its holder is stored
            // as the view's tag.
            convertView = inflater.inflate(R.layout.item_shoppingcard_childview, null);

            holder = new ChildViewHolder();
            holder.lineView =  convertView.findViewById(R.id.shoppingcart_line_view);
            holder.productInfoLayout = (RelativeLayout) convertView.findViewById(R.id.rl_product_info);
            holder.selectProductLayout = (LinearLayout) convertView.findViewById(R.id.ll_select_product);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.productImage = (ImageView) convertView.findViewById(R.id.iv_product);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.specText = (TextView) convertView.findViewById(R.id.tv_product_spec);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_count);
            holder.addText = (TextView) convertView.findViewById(R.id.tv_add);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.reduceText = (TextView) convertView.findViewById(R.id.tv_jian);
            holder.disableIcon = (ImageView) convertView.findViewById(R.id.iv_product_disable);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_product_delete);
            holder.bottomIcon = (ImageView)convertView.findViewById(R.id.iv_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Store, product list and product are looked up by position after the holder is ready, and
        // are captured as finals by the listeners.
        final BN_Shoppingcart shoppingcart = cartList.get(groupPosition);
        final List<BN_ShoppingProduct> product = shoppingcart.getProduct();
        final BN_ShoppingProduct shoppingProduct = product.get(childPosition);

        // Only the last product row of a store shows the bottom image. For example, with 3
        // products only childPosition 2 shows it.
        if(childPosition == product.size() - 1){
            holder.bottomIcon.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.bottomIcon.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);
        }

        //点击跳到商品详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a product row opens its detail screen in the fragment container, keyed
                // by product id.
                Intent intent = AC_ContainFGBase.createIntent(context, FG_ProductDetail.class.getName(), "", FG_ProductDetail.createBundle3(shoppingProduct.getProductID()));
                context.startActivity(intent);
            }
        });

        //点击删除弹窗
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing uses the same confirmation dialog that the - button reaches at a
                // count of 1.
                confirmDelete(product, shoppingProduct, shoppingcart);
                // Returning true consumes the long click.
                return true;
            }
        });

        // Text, images, state-dependent visibility and per-row button listeners are all set in
        // bindChild.
        bindChild(holder, product, shoppingcart, shoppingProduct);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Fills one product row and wires its select, count, + and - controls to the same product,
     * list and store beans.
     */
    private void bindChild(final ChildViewHolder holder, final List<BN_ShoppingProduct> product, final BN_Shoppingcart shoppingcart, final BN_ShoppingProduct shoppingProduct) {
        // Loads the product image asynchronously, with bg_nomal_two as the placeholder.
        ImageLoader.getInstance().getLoader().displayImage(context, shoppingProduct.getImgUrl(), holder.productImage, R.drawable.bg_nomal_two);

        holder.nameText.setText(shoppingProduct.getName());
        holder.specText.setText(shoppingProduct.getStandard());
        // The int count is turned into text by concatenation.
        holder.countText.setText(shoppingProduct.getBuyCount() + "");

        holder.lineView.setVisibility(View.VISIBLE);


        // 判断商品是否有效
        if(shoppingProduct.isInvalidFlag() ){

            // An invalid product hides the count controls and the selection box, and shows the
            // disabled and delete icons. Its price slot shows the not-exist text in color_03.
            holder.countText.setVisibility(View.VISIBLE);
            holder.countLayout.setVisibility(View.GONE);
            holder.disableIcon.setVisibility(View.VISIBLE);
            holder.selectedIcon.setVisibility(View.GONE);
            holder.specText.setVisibility(View.INVISIBLE);
            holder.countLayout.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
            //价格处显示失效提示，并改用不同的字体颜色
            holder.priceText.setText(context.getResources().getString(R.string.product_not_exist));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_03));

        }else{
            //为有效商品时
            holder.specText.setVisibility(View.VISIBLE);
            // This branch resets every view the invalid branch changed, because the row may be
            // recycled from an invalid product.
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.disableIcon.setVisibility(View.GONE);
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.priceText.setTextColor(context.getResources().getColor(R.color.color_06));
            holder.priceText.setText(context.getResources().getString(R.string.money_tag) + shoppingProduct.getSalePrice());
            holder.deleteIcon.setVisibility(View.GONE);
        }


        // The product state then overrides the price text set above: 0 shows offline, -1 not
        // exist, -2 sold out, and any other value shows the money tag plus the sale price. The
        // colour chosen above is kept, so an invalid product with state 1 shows its price in
        // color_03.
        if (shoppingProduct.getState() == 0) {
            holder.priceText.setText(context.getResources().getString(R.string.product_offline));
        } else if (shoppingProduct.getState() == -1) {
            holder.priceText.setText(context.getResources().getString(R.string.product_not_exist));
        } else if (shoppingProduct.getState() == -2) {
            holder.priceText.setText(context.getResources().getString(R.string.product_sale_out));
        } else {
            holder.priceText.setText(context.getResources().getString(R.string.money_tag) + shoppingProduct.getSalePrice());
        }


        // product选择框
        if (shoppingProduct.isSelected()) {
            // The box icon follows the product's own selected flag.
            holder.selectedIcon.setImageResource(R.drawable.selected);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.unselected);
        }

        // 点击商品选择框
        holder.selectProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the box toggles this product and may also change the store flag (see
                // toggleProductSelected).
                toggleProductSelected(holder, product, shoppingcart, shoppingProduct, holder.selectedIcon);
            }
        });

        // 点击修改数量
        holder.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the count opens a dialog to type a new quantity.
                showCountDialog(holder.countText, shoppingProduct, holder, product, shoppingcart);
            }
        });


        // 加减按钮
        holder.addText.setTextColor(context.getResources().getColor(R.color.color_02));
        // The + and - buttons are reset to enabled with color_02 on every bind, since recycled
        // rows keep whatever state they were last given.
        holder.reduceText.setTextColor(context.getResources().getColor(R.color.color_02));
        holder.addText.setEnabled(true);
        holder.reduceText.setEnabled(true);

        holder.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 999 only a toast is shown, so the + button never takes a count above 999.
                if(shoppingProduct.getBuyCount() == 999){
                    ToastUtil.showToast(context, R.string.max_buy_count_msg);
                }else{
                    increaseCount(holder, product, shoppingcart, shoppingProduct, holder.countText);
                }

            }
        });
// -
        holder.reduceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through decreaseCount, which turns a decrease from 1 into a delete prompt.
                decreaseCount(holder, product, shoppingcart, shoppingProduct, holder.countText);
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    // 点击 +
    private void increaseCount(ChildViewHolder holder, List<BN_ShoppingProduct> product, BN_Shoppingcart shoppingcart, BN_ShoppingProduct shoppingProduct, TextView countText) {
        // 购买数量加一
        shoppingProduct.setBuyCount(shoppingProduct.getBuyCount() + 1);
        countText.setText(shoppingProduct.getBuyCount() + "");

        // The bean is updated before the event is built, so the event carries the new count. For
        // example, a count of 3 becomes 4 and the event has count 4 with the cart id as key. The
        // row is redrawn, then a refresh event follows.
        ET_ShoppingCartSpecialLogic dot = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_MODIFY_PRODUCT_COUNT);
        dot.count = shoppingProduct.getBuyCount();
        dot.key = shoppingProduct.getCartID() + "";
        EventBus.getDefault().post(dot);

        notifyDataSetChanged();

        //刷新列表
        ET_ShoppingCartSpecialLogic ept = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(ept);

    }


    // 点击 -
    private void decreaseCount(ChildViewHolder holder, List<BN_ShoppingProduct> product, BN_Shoppingcart shoppingcart, BN_ShoppingProduct shoppingProduct, TextView countText) {
        // 当购买数量为1时
        if (shoppingProduct.getBuyCount() == 1) {
            // At a count of 1, the - button asks to delete the product instead, so it never lowers
            // a count to 0.
            confirmDelete(product, shoppingProduct, shoppingcart);
        } else {
            reduceCount(holder, product, shoppingcart, shoppingProduct, countText);
        }

    }


    /**
     * Passes 0 to updateCount, which means "subtract one" rather than "set to zero".
     */
    private void reduceCount(ChildViewHolder holder, List<BN_ShoppingProduct> product, BN_Shoppingcart shoppingcart, BN_ShoppingProduct shoppingProduct, TextView countText) {
        updateCount(holder, product, shoppingcart, shoppingProduct, countText, 0);
    }


    // count为0时数量减一，否则设为count
    private void updateCount(ChildViewHolder holder, List<BN_ShoppingProduct> product,
                             BN_Shoppingcart shoppingcart, BN_ShoppingProduct shoppingProduct,
                             TextView countText, int count) {

        // Here 0 acts as a marker for decrement: 5 becomes 4. Any other value is stored as the new
        // count, so this method can never set a count of zero.
        if (count == 0) {
            shoppingProduct.setBuyCount(shoppingProduct.getBuyCount() - 1);
        } else {
            shoppingProduct.setBuyCount(count);
        }

        // Reports the resulting count and cart id to subscribers before the row text is updated
        // and the list redrawn.
        ET_ShoppingCartSpecialLogic dot = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_MODIFY_PRODUCT_COUNT);
        dot.count = shoppingProduct.getBuyCount();
        dot.key = shoppingProduct.getCartID() + "";
        EventBus.getDefault().post(dot);

        countText.setText(shoppingProduct.getBuyCount() + "");

        notifyDataSetChanged();

    }


    /**
     * Every delete path (long press, and - at a count of 1) goes through here to the confirmation
     * dialog.
     */
    private void confirmDelete(List<BN_ShoppingProduct> product, BN_ShoppingProduct shoppingProduct, BN_Shoppingcart shoppingcart) {
        showDeleteDialog(product, shoppingProduct, shoppingcart);
    }

    /**
     * Holds the one delete-confirmation dialog. Any dialog already open is dismissed before a new
     * one is created, so two never stack.
     */
    private CustomDialog dialog;

    // 显示删除dialog
    private void showDeleteDialog(final List<BN_ShoppingProduct> product, final BN_ShoppingProduct shoppingProduct, final BN_Shoppingcart shoppingcart) {
        String content = context.getString(R.string.sure_to_delete_product);
        dismissDeleteDialog();
        // Cancel only closes the dialog. Confirm closes it and then deletes the product. Both
        // handlers read the dialog field when clicked, which by then holds this dialog.
        dialog = DialogHelper.getInstance(context).showStyledDialog(null, null,
                content,
                context.getString(R.string.cancel),
                context.getString(R.string.sure),
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteProduct(product, shoppingProduct, shoppingcart);
                    }
                });
        dialog.show();
    }

    private void dismissDeleteDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * First posts a delete event for this single cart id, then removes the product locally so the
     * list updates without waiting for a reload.
     */
    private void deleteProduct(List<BN_ShoppingProduct> product, BN_ShoppingProduct shoppingProduct, BN_Shoppingcart shoppingcart) {
        // 删除这个商品
        ET_ShoppingCartSpecialLogic dot = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_DELETE_PRODUCT);
        dot.key = shoppingProduct.getCartID() + "";
        EventBus.getDefault().post(dot);

        // 如果个数为1表示，是最后一个，那么将父item也移除
        if (product.size() == 1) {
            // When this is the store's only product, the whole store is removed from cartList so
            // its header disappears along with the product.
            cartList.remove(shoppingcart);
        }
        // 将商品移除
        product.remove(shoppingProduct);
        // 重设选中状态
        boolean selected = true;
        // The store counts as selected only if every remaining product is selected. For example,
        // with two products left and one unselected, it becomes false. If no products remain, it
        // stays true.
        for (BN_ShoppingProduct temp : product) {
            if (!temp.isSelected()) {
                selected = false;
                break;
            }
        }
        shoppingcart.setSelected(selected);
        // 刷新界面
        notifyDataSetChanged();
    }

    /**
     * Deselecting a product always clears the store flag. Selecting one sets the store flag only
     * when no product in the store is left unselected.
     */
    private void toggleProductSelected(ChildViewHolder holder, List<BN_ShoppingProduct> product, final BN_Shoppingcart shoppingcart, BN_ShoppingProduct shoppingProduct, ImageView productSelectedIv) {
        if (shoppingProduct.isSelected()) {
            shoppingProduct.setSelected(false);
            productSelectedIv.setImageResource(R.drawable.unselected);
            shoppingcart.setSelected(false);
//            刷新列表
            ET_ShoppingCartSpecialLogic ept = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH);
            EventBus.getDefault().post(ept);

            notifyDataSetChanged();
        } else {
            shoppingProduct.setSelected(true);
            productSelectedIv.setImageResource(R.drawable.selected);
            // Counts the products still unselected. For example, with 3 products of which 2 were
            // selected, tapping the third leaves 0, so the store becomes selected.
            int count = 0;
            for (int i = 0; i < product.size(); i++) {
                if (!product.get(i).isSelected()) {
                    count++;
                }
            }
            if (count == 0) {
                shoppingcart.setSelected(true);
            }

        }

//            刷新列表
        ET_ShoppingCartSpecialLogic ept = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(ept);

        notifyDataSetChanged();
    }

    // 显示数量修改dialog
    private void showCountDialog(final TextView countText, final BN_ShoppingProduct shoppingProduct, final ChildViewHolder holder, final List<BN_ShoppingProduct> product, final BN_Shoppingcart shoppingcart) {
        // The dialog has no title, message or standard buttons. Its whole body is this inflated
        // layout with its own -, +, edit field and OK/cancel buttons.
        final View countView = LayoutInflater.from(context).inflate(R.layout.dialog_change_product_count, null);
        final TextView reduceTv = (TextView) countView.findViewById(R.id.reduce_count_tv);
        final TextView addTv = (TextView) countView.findViewById(R.id.add_count_tv);
        final EditText countEdit = (EditText) countView.findViewById(R.id.count_et);
        final CustomDialog countDialog = DialogHelper.getInstance(context).showStyledDialog(null,
                null, null,
                null,
                null,
                countView, null, null);
        countDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                //弹出输入法软件
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Raises the keyboard for the edit field only once the dialog is showing.
                imm.showSoftInput(countEdit, 1);
            }
        });
        countDialog.show();
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//首位不能为零
                // Strips one leading zero whenever the text is longer than one character. Because
                // setText fires the watcher again, "007" becomes "07" and then "7". A lone "0" is
                // kept.
                if (countEdit.getText().toString().startsWith("0") && countEdit.getText().length() > 1) {
                    countEdit.setText(countEdit.getText().toString().substring(1));
                    DeviceUtils.moveCursorToEnd(countEdit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The field is filled from the row's current count after the watcher is attached, then the
        // cursor is moved to the end.
        countEdit.setText(countText.getText().toString());
        DeviceUtils.moveCursorToEnd(countEdit);
        final Button cancelBtn = (Button) countView.findViewById(R.id.cancel_btn);
        final Button okBtn = (Button) countView.findViewById(R.id.ok_btn);
        reduceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = countEdit.getText().toString();
                // Empty text is treated as 0. For example, "1" gives 0, which shows the minimum
                // toast and is clamped back to 1, so the field never shows less than 1.
                int reduceCount = (TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr)) - 1;
                countEdit.setText(reduceCount + "");
                if (reduceCount <= 0) {
                    ToastUtil.showToast(context, R.string.min_buy_count_msg);
                }
                reduceCount = reduceCount > 0 ? reduceCount : 1;
                countEdit.setText(reduceCount + "");
                DeviceUtils.moveCursorToEnd(countEdit);
            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = countEdit.getText().toString();
                // For example, "999" gives 1000, which shows the maximum toast and is clamped back
                // to 999.
                int addCount = (TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr)) + 1;
                countEdit.setText(addCount + "");
                if (addCount > 999) {//大于最大值
                    ToastUtil.showToast(context, R.string.max_buy_count_msg);
                }
                addCount = addCount <= 999 ? addCount : 999;
                countEdit.setText(addCount + "");
                DeviceUtils.moveCursorToEnd(countEdit);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = countEdit.getText().toString();
                int count = 0;
                // Blank text becomes 0, which the checks below turn into 1 with a toast. Any typed
                // value is clamped into the range 1 to 999.
                if (!TextUtils.isEmpty(countStr.trim())) {
                    count = Integer.parseInt(countStr);
                }
                if (count <= 0) {//小于最小值
                    ToastUtil.showToast(context, R.string.min_buy_count_msg);
                    count = count > 0 ? count : 1;
                } else if (count > 999) {//大于最大值
                    ToastUtil.showToast(context, R.string.max_buy_count_msg);
                    count = count < 999 ? count : 999;
                }

                // A lower count goes through updateCount with the exact value and then posts a
                // refresh. An equal or higher count is stored directly and reported through
                // refreshCount, which posts no refresh. For example, from 5, typing 3 takes the
                // first path and typing 8 the second.
                if (count < shoppingProduct.getBuyCount()) {
                    updateCount(holder, product, shoppingcart, shoppingProduct, countText, count);

//            刷新列表
                    ET_ShoppingCartSpecialLogic ept = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_REFRESH);
                    EventBus.getDefault().post(ept);

                } else {
                    shoppingProduct.setBuyCount(count);
                    refreshCount(holder, product, shoppingcart, shoppingProduct, countText);

                }
                // The dialog closes after either path, and also after a clamped value has been
                // applied.
                countDialog.dismiss();
            }
        });
    }

    /**
     * Shows the bean's current count on the row, redraws, and posts a modify-count event with that
     * count and the product's cart id.
     */
    private void refreshCount(ChildViewHolder holder, List<BN_ShoppingProduct> product, BN_Shoppingcart shoppingcart, BN_ShoppingProduct shoppingProduct, TextView countText) {
        shoppingProduct.setBuyCount(shoppingProduct.getBuyCount());
        countText.setText(shoppingProduct.getBuyCount() + "");
        notifyDataSetChanged();
        ET_ShoppingCartSpecialLogic dot = new ET_ShoppingCartSpecialLogic(ET_ShoppingCartSpecialLogic.TASKID_MODIFY_PRODUCT_COUNT);
        dot.count = shoppingProduct.getBuyCount();
        dot.key = shoppingProduct.getCartID() + "";
        EventBus.getDefault().post(dot);
    }

}
