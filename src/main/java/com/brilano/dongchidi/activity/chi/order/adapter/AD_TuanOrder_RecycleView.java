/*
 * Shows group-buy orders as a flat list in which each order spans several rows: a status row, a
 * product row and an operation row, chosen by each row's cmd string. The operation row's two
 * buttons are styled and labelled by order state. Their clicks open a share sheet, a cancel-reason
 * dialog, a pay request or a confirm-receipt dialog. Cancel and confirm-receipt call the same
 * request method with different arguments, then post a refresh event on the default EventBus and
 * show the server's message. One dialog field is shared by all these dialogs, and any open one is
 * dismissed before the next is shown.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_imageloader.transform.RoundedCornersTransformation;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrder_Id;
import com.brilano.dongchidi.bean.chi.order.BN_TuanOrderBody;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one entry per row, not per order. getItemViewType reads each entry's cmd to pick the
 * layout, and onBindViewHolder fills that layout from the same entry.
 */
public class AD_TuanOrder_RecycleView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data. Rows are appended with addBody or the list is replaced with setBodies, and it must
     * not be null because getItemCount reads its size.
     */
    private List<BN_TuanOrderBody> bodies;
    private Context context;
    /**
     * The one dialog slot shared by the cancel-reason and confirm-receipt dialogs; the request
     * callbacks dismiss whatever it holds when a request succeeds.
     */
    CustomDialog cancelDialog;
    private RecyclerView recyclerView;
    /**
     * Given only to product-row holders, and only to those created after it is set.
     */
    private OnItemActionListener itemClickListener;
    /**
     * Owner fragment; its child fragment manager hosts the share sheet.
     */
    protected Fragment fragment;
    /**
     * Gates refresh only; addBody and removeBody always notify.
     */
    protected boolean notifyEnabled;

    /**
     * Starts with an empty row list and notifications enabled.
     */
    public AD_TuanOrder_RecycleView(Context context, Fragment fragment) {
        bodies = new ArrayList<>();
        this.notifyEnabled = true;
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Holders already created keep the listener they were built with, so set this before the list
     * is first laid out.
     */
    public void setItemClickListener(OnItemActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Inflates one of three layouts for the view type. Only product rows receive the item
     * listener; status and operation rows get null, so a tap on those rows reports nothing.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View  itemView;
        if (viewType == ViewTypes.STATUS) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tuan_order_list_part_1, parent, false);
            viewHolder = new StatusViewHolder(itemView, null);
        } else if (viewType == ViewTypes.PRODUCT) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_order_list_part_2, parent, false);
            viewHolder = new ProductViewHolder(itemView, itemClickListener);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_order_list_part_3, parent, false);
            viewHolder = new OperationViewHolder(itemView, null);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch below reads the same entry, so the entry's cmd and the holder type always
        // agree.
        final BN_TuanOrderBody body = bodies.get(position);
        if (holder instanceof StatusViewHolder) {
            StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
            statusViewHolder.statusText.setText(body.getStateMsg());
        } else if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Draws the product image with all four corners rounded, radius 5.
            ImageLoader.getInstance().getLoader().displayRoundedImage(context, body.getProduct().getPUrl(),
                    productViewHolder.productImage, 5, RoundedCornersTransformation.CornerType.ALL);
            productViewHolder.nameText.setText(body.getProduct().getPName());
            productViewHolder.specText.setText(body.getProduct().getStandard());
            // The group price goes through PriceFormatter and is then placed into the
            // product_price format string.
            productViewHolder.priceText.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(body.getProduct().getGroupPrice())));
            // Shows the quantity with an "x" prefix; a count of 2 shows "x2".
            productViewHolder.countText.setText("x" + body.getProduct().getCount());
            // The total count comes from the first detail entry, so a product row needs a
            // non-empty detail list.
            productViewHolder.totalCountText.setText(context.getResources().getString(R.string.total_product_count, body.getDetail().get(0).getCount()));
            // The total line joins the total_title text with the formatted pay amount.
            productViewHolder.totalPriceText.setText(context.getResources().getString(R.string.total_title) + context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(body.getPayMoney())));
        } else {
            // Views are recycled, so each state branch sets background, text colour, visibility
            // and the top layout again instead of relying on an earlier bind.
            final OperationViewHolder operationViewHolder = (OperationViewHolder) holder;
            // Cancelled or refunded: both buttons and the top layout are hidden.
            if(body.getState()==BN_TuanOrderBody.STATUS_CANCEL||body.getState()==BN_TuanOrderBody.STATUS_HAD_REFUND){
                GradientDrawable leftOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
            operationViewHolder.leftButton.setBackgroundDrawable(leftOperationDrawable);
            operationViewHolder.leftButton.setTextColor(context.getResources().getColor(R.color.color_03));
            operationViewHolder.leftButton.setVisibility(View.GONE);
            operationViewHolder.rightButton.setVisibility(View.GONE);
                operationViewHolder.topLayout.setVisibility(View.GONE);
            }else if(body.getState()==BN_TuanOrderBody.STATUS_WAIT_PAY){
                GradientDrawable leftOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
                GradientDrawable rightOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18),
                        1.0F, 16.0F);
                operationViewHolder.leftButton.setBackgroundDrawable(leftOperationDrawable);
                operationViewHolder.rightButton.setBackgroundDrawable(rightOperationDrawable);
                operationViewHolder.leftButton.setTextColor(context.getResources().getColor(R.color.color_03));
                operationViewHolder.rightButton.setTextColor(context.getResources().getColor(R.color.color_18));
                operationViewHolder.leftButton.setVisibility(View.VISIBLE);
                operationViewHolder.rightButton.setVisibility(View.VISIBLE);
                operationViewHolder.leftButton.setText(context.getResources().getString(R.string.order_cancel));
                operationViewHolder.rightButton.setText(context.getResources().getString(R.string.order_pay));
                operationViewHolder.topLayout.setVisibility(View.VISIBLE);
            }else if(body.getState()==BN_TuanOrderBody.STATUS_WAIT_SEND||body.getState()==BN_TuanOrderBody.STATUS_HAD_PAY){
                GradientDrawable leftOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
                GradientDrawable rightOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
                operationViewHolder.leftButton.setBackgroundDrawable(leftOperationDrawable);
                operationViewHolder.rightButton.setBackgroundDrawable(rightOperationDrawable);
                operationViewHolder.leftButton.setTextColor(context.getResources().getColor(R.color.color_03));
                operationViewHolder.rightButton.setTextColor(context.getResources().getColor(R.color.color_03));
                operationViewHolder.leftButton.setVisibility(View.GONE);
                operationViewHolder.rightButton.setVisibility(View.GONE);
                if(body.getIsEnd()==0){
                    operationViewHolder.leftButton.setText(context.getResources().getString(R.string.invite_tuan));
                    operationViewHolder.leftButton.setVisibility(View.VISIBLE);
                    operationViewHolder.topLayout.setVisibility(View.VISIBLE);
                }else{
                    operationViewHolder.leftButton.setVisibility(View.GONE);
                    operationViewHolder.topLayout.setVisibility(View.GONE);
                }
            }else if(body.getState()==BN_TuanOrderBody.STATUS_SENDING){
                GradientDrawable leftOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
                GradientDrawable rightOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18),
                        1.0F, 16.0F);
                operationViewHolder.leftButton.setBackgroundDrawable(leftOperationDrawable);
                operationViewHolder.rightButton.setBackgroundDrawable(rightOperationDrawable);
                operationViewHolder.leftButton.setTextColor(context.getResources().getColor(R.color.color_03));
                operationViewHolder.rightButton.setTextColor(context.getResources().getColor(R.color.color_18));
                operationViewHolder.leftButton.setVisibility(View.GONE);
                operationViewHolder.rightButton.setVisibility(View.VISIBLE);
                operationViewHolder.rightButton.setText(context.getResources().getString(R.string.order_sure_received));
                operationViewHolder.topLayout.setVisibility(View.VISIBLE);
            }else if(body.getState()==BN_TuanOrderBody.STATUS_COMPLETE){
                GradientDrawable leftOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
                GradientDrawable rightOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18),
                        1.0F, 16.0F);
                operationViewHolder.leftButton.setBackgroundDrawable(leftOperationDrawable);
                operationViewHolder.rightButton.setBackgroundDrawable(rightOperationDrawable);
                operationViewHolder.leftButton.setTextColor(context.getResources().getColor(R.color.color_03));
                operationViewHolder.rightButton.setTextColor(context.getResources().getColor(R.color.color_18));
                operationViewHolder.leftButton.setVisibility(View.GONE);
                operationViewHolder.rightButton.setVisibility(View.GONE);
                operationViewHolder.topLayout.setVisibility(View.GONE);
            }else if(body.getState()==BN_TuanOrderBody.STATUS_WAIT_REFUND||body.getState()==BN_TuanOrderBody.STATUS_HAD_REFUND){
                GradientDrawable leftOperationDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03),
                        1.0F, 16.0F);
                operationViewHolder.leftButton.setBackgroundDrawable(leftOperationDrawable);
                operationViewHolder.leftButton.setTextColor(context.getResources().getColor(R.color.color_03));
                operationViewHolder.leftButton.setVisibility(View.GONE);
                operationViewHolder.rightButton.setVisibility(View.GONE);
                operationViewHolder.topLayout.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, so they capture this row's entry and act on
            // the bound order rather than on one from an earlier bind. The left button reads the
            // state again at click time to decide between sharing and cancelling.
            operationViewHolder.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The invite is shared only for a paid, not yet ended group order, matching
                    // the case in which the button is shown.
                    if(body.getState()==BN_TuanOrderBody.STATUS_WAIT_SEND||body.getState()==BN_TuanOrderBody.STATUS_HAD_PAY){
                        if(body.getIsEnd()==0){
                            // The nickname comes from the USER_INFO preferences, empty if absent,
                            // and is encoded before it is appended to the share link.
                            PrefStore prefStore = new PrefStore(context, "USER_INFO");
                            String nickName = prefStore.getString("nickName", "");
                            try {
                                // The share title is formatted from the first detail entry's group
                                // price and product name. The link is the H5 domain plus
                                // "tuanShare/?key=" with the group ID and "&name=" with the
                                // encoded nickname. A failure anywhere in this block is printed
                                // and no share sheet appears.
                                Bundle args = FG_Share_View.createShareArguments("", context.getResources().getString(R.string.tuan_share_title, body.getDetail().get(0).getGroupPrice() + "", body.getDetail().get(0).getPName()),
                                        context.getResources().getString(R.string.tuan_share_desc), "", AppConstants.H5_DOMAIN_API + "tuanShare/?key=" + body.getGroupID() + "&name=" + Uri.encode(nickName));

                                FG_Share_View fragment = new FG_Share_View();
                                fragment.setArguments(args);
                                // Shown through the owner fragment's child fragment manager under
                                // the tag "shareView".
                                fragment.show(AD_TuanOrder_RecycleView.this.fragment.getChildFragmentManager(), "shareView");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }else if(body.getState()==BN_TuanOrderBody.STATUS_WAIT_PAY){
//                        取消订单
                        if (cancelDialog != null) {
                            // Only one dialog lives in the shared slot, so an open one is closed
                            // before the reason picker replaces it.
                            cancelDialog.dismiss();
                        }
                        // The reason picker is a custom view with four reason labels and a confirm
                        // label, with no parent.
                        View cancel_reason = LayoutInflater.from(context).inflate(R.layout.select_cancel_reason, null);
                        final TextView tv_reason_1 = (TextView) cancel_reason.findViewById(R.id.tv_reason_1);
                        final TextView tv_reason_2 = (TextView) cancel_reason.findViewById(R.id.tv_reason_2);
                        final TextView tv_reason_3 = (TextView) cancel_reason.findViewById(R.id.tv_reason_3);
                        final TextView tv_reason_4 = (TextView) cancel_reason.findViewById(R.id.tv_reason_4);
                        TextView tv_sure = (TextView) cancel_reason.findViewById(R.id.tv_sure);
                        // Tapping any reason label sends the cancel request at once with that
                        // label's text as the reason. The dialog stays open until the request
                        // succeeds and the callback dismisses it.
                        tv_reason_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_1.getText().toString();
                                cancelOrder(body.getID() + "",reason);
                            }
                        });
                        tv_reason_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_2.getText().toString();
                                cancelOrder(body.getID() + "",reason);
                            }
                        });
                        tv_reason_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_3.getText().toString();
                                cancelOrder(body.getID() + "",reason);
                            }
                        });
                        tv_reason_4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String reason = tv_reason_4.getText().toString();
                                cancelOrder(body.getID() + "",reason);
                            }
                        });
                        // The confirm label only closes the dialog and sends nothing.
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cancelDialog != null) {
                                    cancelDialog.dismiss();
                                }
                            }
                        });
                        // The dialog is built with no title, message or buttons, only the custom
                        // reason view.
                        cancelDialog = DialogHelper.getInstance(context).showStyledDialog(null, null, null, null, null,
                                cancel_reason,
                                null, null);
                        cancelDialog.show();
                    }
                }
            });
            // The right button reads the state at click time: pay for unpaid orders, confirm
            // receipt for orders being shipped.
            operationViewHolder.rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(body.getState()==BN_TuanOrderBody.STATUS_WAIT_PAY){
                        // Payment is not handled here. The adapter posts a show-pay-dialog event
                        // carrying the pay amount and the order id as a string.
                        ET_OrderSpecialLogic etOrderSpecialLogic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_SHOW_PAY_DIALOG);
                        etOrderSpecialLogic.money = body.getPayMoney();
                        etOrderSpecialLogic.orderId = body.getID()+"";
                        EventBus.getDefault().post(etOrderSpecialLogic);
                    }else if(body.getState()==BN_TuanOrderBody.STATUS_SENDING){
                        //点击确认收货
                        if (cancelDialog != null) {
                            cancelDialog.dismiss();
                        }
                        // Confirm-receipt dialog with cancel and sure actions, stored in the
                        // shared slot so the success callback can also close it.
                        cancelDialog = DialogHelper.getInstance(context).showStyledDialog(null, null, context.getResources().getString(R.string.sure_to_received),
                                context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cancelDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The request is sent and the dialog closed at once; the
                                        // result arrives later in the callback.
                                        confirmReceipt(body.getID()+"");
                                        cancelDialog.dismiss();
                                    }
                                });
                        cancelDialog.show();
                    }
                }
            });
        }
    }

//    确认收货接口
    protected void confirmReceipt(final String orderId){
        // Reads the user token from the USER_INFO preferences; it is empty when absent and is sent
        // as it is.
        PrefStore prefStore = new PrefStore(context, "USER_INFO");
        String userToken = prefStore.getString("S_USER_TOKEN", "");
        // Sends the token, the order id and the number 4 in the request body. The last two
        // arguments pass false and null to the request method.
        ApiRequests.confirmTuanOrderReceived(context, new HM_TuanOrder_Id(userToken,orderId,4),
                new HttpSubscriber<String>(context) {
                    @Override
                    protected void _onError(BN_Exception apiException) {
                        // On failure only the error description is shown. No event is posted, so
                        // the list stays as it was.
                        ToastUtil.showToast(CommonApplication.getAppContext(), apiException.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(String o) {
                        // On success any dialog in the shared slot is closed. A refresh event with
                        // this order id is posted, and the server's string is shown as a toast.
                        if(cancelDialog!=null){
                            cancelDialog.dismiss();
                        }
                        ET_OrderSpecialLogic etOrderSpecialLogic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
                        etOrderSpecialLogic.orderId = orderId;
                        EventBus.getDefault().post(etOrderSpecialLogic);
                        ToastUtil.showToast(CommonApplication.getAppContext(), o);
                    }
                }, false,null);
    }
//    取消订单接口
    protected void cancelOrder(final String orderId,String reason){
        // Uses the same token lookup and request method as confirmReceipt, with the number -1 and
        // the chosen reason in place of 4.
        PrefStore prefStore = new PrefStore(context, "USER_INFO");
        String userToken = prefStore.getString("S_USER_TOKEN", "");
        ApiRequests.confirmTuanOrderReceived(context, new HM_TuanOrder_Id(userToken,orderId,-1,reason),
                new HttpSubscriber<String>(context) {

                    @Override
                    protected void _onError(BN_Exception apiException) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), apiException.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(String o) {
                        // Closes the reason picker that stayed open while the request ran, then
                        // posts the same refresh event and toast as confirmReceipt.
                        if(cancelDialog!=null){
                            cancelDialog.dismiss();
                        }
                        ET_OrderSpecialLogic etOrderSpecialLogic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
                        etOrderSpecialLogic.orderId = orderId;
                        EventBus.getDefault().post(etOrderSpecialLogic);
                        ToastUtil.showToast(CommonApplication.getAppContext(), o);
                    }
                }, false,null);
    }

    @Override
    public int getItemCount() {
        return bodies.size();
    }

    /**
     * Maps the entry's cmd to a row type: "ORDER_PART_ONE_MSG" gives STATUS and
     * "ORDER_PART_TWO_MSG" gives PRODUCT. Any other value, including null, gives OPERATION,
     * because equals is called on the literal.
     */
    @Override
    public int getItemViewType(int position) {
        BN_TuanOrderBody body = bodies.get(position);
        if ("ORDER_PART_ONE_MSG".equals(body.getCmd())) {//状态
            return ViewTypes.STATUS;
        } else if ("ORDER_PART_TWO_MSG".equals(body.getCmd())) {//商品内容
            return ViewTypes.PRODUCT;
        } else {
            return ViewTypes.OPERATION;
        }
    }


    /**
     * Lets a caller turn notifications off, change rows in bulk and then refresh once.
     */
    public void refresh() {
        if (notifyEnabled)
            notifyDataSetChanged();
    }

    /**
     * 在末尾插入一条数据
     *
     * @param order 数据
     */
    public void addBody(BN_TuanOrderBody order) {
        // Appends and reports the new last index; with 3 rows, the added row is inserted at index
        // 3 and the range (3, 1) is marked changed.
        bodies.add(order);
        notifyItemInserted(bodies.size() - 1);
        notifyItemRangeChanged(bodies.size() - 1, 1);
    }

    /**
     * 删除某个位置的列表项
     *
     * @param position 位置
     */
    public void removeBody(int position) {
        // Removes the row and animates it out; a position outside the list throws from
        // List.remove.
        bodies.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Returns the live list, so changes made through it need a refresh to appear.
     */
    public List<BN_TuanOrderBody> getBodies() {
        return bodies;
    }

    /**
     * Replaces the list reference without notifying; call refresh afterwards. A null list makes
     * getItemCount throw.
     */
    public void setBodies(List<BN_TuanOrderBody> bodies) {
        this.bodies = bodies;
    }


    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled(boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
    }


    /**
     * Product row. Its whole item view is clickable and reports the tapped view and its current
     * position to the item listener.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private OnItemActionListener listener;
        private ImageView productImage;//商品图片
        private TextView nameText;//商品名称
        private TextView specText;//商品规格
        private TextView priceText;//商品价格
        private TextView countText;//商品数量
        private TextView totalCountText;//订单商品数量
        private TextView totalPriceText;//订单商品总价

        public ProductViewHolder(View itemView, OnItemActionListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
            productImage = (ImageView) itemView.findViewById(R.id.iv_product);
            nameText = (TextView) itemView.findViewById(R.id.tv_product_name);
            specText = (TextView) itemView.findViewById(R.id.tv_product_spec);
            priceText = (TextView) itemView.findViewById(R.id.tv_product_price);
            countText = (TextView) itemView.findViewById(R.id.tv_product_count);
            totalCountText = (TextView) itemView.findViewById(R.id.tv_total_count);
            totalPriceText = (TextView) itemView.findViewById(R.id.tv_total_price);
        }

        /**
         * The position is read at click time, so it follows rows inserted or removed since the
         * bind.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemAction(v, getPosition());
            }
        }
    }

    /**
     * Operation row with the two action buttons and the top layout whose visibility
     * onBindViewHolder sets per state.
     */
    class OperationViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private OnItemActionListener listener;
        private TextView leftButton;//操作取消按钮
        private TextView rightButton;//操作支付按钮
        private View divider;
        private LinearLayout operationLayout;
        LinearLayout topLayout;

        public OperationViewHolder(View itemView, OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            leftButton = (TextView) itemView.findViewById(R.id.tv_order_operation_1);
            rightButton = (TextView) itemView.findViewById(R.id.tv_order_operation_2);
            divider = itemView.findViewById(R.id.line_operation);
            operationLayout = (LinearLayout) itemView.findViewById(R.id.ll_operation);
            topLayout = (LinearLayout) itemView.findViewById(R.id.ll_top);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemAction(v, getPosition());
            }
        }
    }

    /**
     * Status row showing the order's state message; it is always created with a null listener, so
     * its clicks do nothing.
     */
    class StatusViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private OnItemActionListener listener;
        private TextView statusText;//订单状态

        public StatusViewHolder(View itemView, OnItemActionListener listener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemAction(v, getPosition());
            }
        }
    }


    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public interface ViewTypes {
        int STATUS = 0;
        int PRODUCT = 1;
        int OPERATION = 2;
    }
}
