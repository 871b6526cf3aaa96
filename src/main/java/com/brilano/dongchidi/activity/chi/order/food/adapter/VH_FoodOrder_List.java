/*
 * Fills one row of the food-order list from a BN_FoodOrderDetail and turns the order's state into
 * a status color and up to two action buttons. setData casts the item and calls bindOrder, which
 * sets the price, time, first item's image and name, and item count, then picks a branch by state.
 * Click listeners are attached again on every bind and check the order's state when clicked.
 * Paying opens FG_SureToPay, confirm-received and buy-again call ApiRequests with the stored user
 * token, and evaluate opens FG_SendFoodEvaluate. A confirmed receipt ends in an EventBus refresh
 * event, and a reorder ends in openSureOrder.
 */
package com.brilano.dongchidi.activity.chi.order.food.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodSureOrder;
import com.brilano.dongchidi.activity.chi.order.food.FG_SendFoodEvaluate;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_FoodOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.bean.chi.food.BN_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 餐饮订单列表
 * 
 * 
 */
public class VH_FoodOrder_List extends ImageViewHolder{

	/**
	 * Kept for the holder's whole life and used for resources, image loading, preferences, API
	 * calls and every startActivity call.
	 */
	private Context context;

	@BindView(R.id.tv_order_status)
	TextView tv_order_status;// 状态

	@BindView(R.id.tv_order_time)
	TextView tv_order_time;// 下单时间

	@BindView(R.id.iv_order_img_1)
	ImageView iv_order_img_1;// 缩略图

	@BindView(R.id.tv_product_name)
	TextView tv_product_name;// 订单产品名称

	@BindView(R.id.tv_order_price)
	TextView tv_order_price;// 订单费用

	@BindView(R.id.ll_order_bg)
	LinearLayout ll_order_bg;//背景
	
	@BindView(R.id.tv_product_num)
	TextView tv_product_num;// 商品的数量
	
	@BindView(R.id.tv_order_operation_1)
	TextView tv_order_operation_1;// 第一个操作按钮
	
	@BindView(R.id.tv_order_operation_2)
	TextView tv_order_operation_2;// 第二个操作按钮
	
	/**
	 * Callers must pass a BN_FoodOrderDetail, since any other type fails the cast with
	 * ClassCastException.
	 */
	@Override
	public void setData(int position, Object data) {
		bindOrder(position, (BN_FoodOrderDetail) data);
	}

	public VH_FoodOrder_List(Context context) {
		this.context = context;
	}

	/**
	 * The order is final so the click listeners created below can capture it, and each bind
	 * installs new listeners tied to this order.
	 */
	public void bindOrder(int id, final BN_FoodOrderDetail order) {
		// The row background is a rectangle shape built from color_05, and a new one is created on
		// every bind instead of being shared.
		GradientDrawable back = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
				context.getResources().getColor(R.color.color_05), 0, 8);
		ll_order_bg.setBackgroundDrawable(back);
		
		tv_order_price.setText(context.getResources().getString(R.string.money_tag)+order.getMoney());//订单的总额
		tv_order_time.setText(order.getCreateTime());//订单的下单时间
		// The image is hidden first so that an order with no items shows none, and the loop only
		// makes it visible when a first item exists.
		iv_order_img_1.setVisibility(View.GONE);// 默认商品的图片不显示
		List<BN_OrderFoodInfo> details=order.getDetails();
		// Only index 0 does any work, supplying the thumbnail (with img_default_list passed to the
		// loader) and the product name; the other items are only counted below.
		for(int i=0;i<details.size();i++){
			BN_OrderFoodInfo orderInfo=details.get(i);
			if(i==0){//显示第一张商品的图片
				iv_order_img_1.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().getLoader().displayImage(context, orderInfo.getFoodUrl(),iv_order_img_1,R.drawable.img_default_list);
				tv_product_name.setText(orderInfo.getFoodName());
			}
		}
		// The count is the number of detail lines, not a sum of quantities; with three details,
		// total_product_num is formatted with 3.
		tv_product_num.setText(context.getResources().getString(R.string.total_product_num, details.size()));//订单的商品数目
		// Each branch sets the status color and which buttons show. The pay state uses color_06
		// for the status text and button, while the other states use color_01 text with button
		// backgrounds built from color_05 and color_11.
		if(order.getState()==BN_FoodOrderDetail.STATUS_WAIT_PAY){//未付款
			tv_order_status.setText(context.getResources().getString(R.string.food_wait_pay));
			tv_order_status.setTextColor(context.getResources().getColor(R.color.color_06));
			GradientDrawable back2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
					context.getResources().getColor(R.color.color_06), 1, 3);
			tv_order_operation_1.setBackgroundDrawable(back2);
			tv_order_operation_1.setTextColor(context.getResources().getColor(R.color.color_06));
			tv_order_operation_1.setText(context.getResources().getString(R.string.order_pay));
			tv_order_operation_1.setVisibility(View.VISIBLE);
			tv_order_operation_2.setVisibility(View.GONE);
			
		}else if(order.getState()==BN_FoodOrderDetail.STATUS_WAIT_SEND||order.getState()==1){
			tv_order_status.setText(context.getResources().getString(R.string.food_wait_send));
			tv_order_status.setTextColor(context.getResources().getColor(R.color.color_01));
			tv_order_operation_1.setVisibility(View.GONE);
			tv_order_operation_2.setVisibility(View.GONE);
		}else if(order.getState()==BN_FoodOrderDetail.STATUS_WAIT_RECEIVED){
			tv_order_status.setTextColor(context.getResources().getColor(R.color.color_01));
			tv_order_status.setText(context.getResources().getString(R.string.food_sending));
			
			tv_order_operation_1.setText(context.getResources().getString(R.string.order_sure_received));
			tv_order_operation_1.setVisibility(View.VISIBLE);
			tv_order_operation_2.setVisibility(View.GONE);
			GradientDrawable back1 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
					context.getResources().getColor(R.color.color_11), 1, 3);
			tv_order_operation_1.setBackgroundDrawable(back1);
			tv_order_operation_1.setTextColor(context.getResources().getColor(R.color.color_01));
			
		}else if(order.getState()==BN_FoodOrderDetail.STATUS_COMPLETE){
			tv_order_status.setText(context.getResources().getString(R.string.food_had_receied));
			tv_order_status.setTextColor(context.getResources().getColor(R.color.color_01));
			
			// Completed orders show buy-again and, unless they have already been reviewed,
			// evaluate; each button gets its own drawable.
			GradientDrawable back2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
					context.getResources().getColor(R.color.color_11), 1, 3);
			tv_order_operation_1.setBackgroundDrawable(back2);
			tv_order_operation_1.setTextColor(context.getResources().getColor(R.color.color_01));
			
			GradientDrawable back5 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
					context.getResources().getColor(R.color.color_11), 1, 3);
			tv_order_operation_2.setBackgroundDrawable(back5);
			tv_order_operation_2.setTextColor(context.getResources().getColor(R.color.color_01));
			
			tv_order_operation_1.setText(context.getResources().getString(R.string.buy_order_again));
			tv_order_operation_2.setText(context.getResources().getString(R.string.prodcut_pingjia_hint));
			tv_order_operation_1.setVisibility(View.VISIBLE);
			tv_order_operation_2.setVisibility(View.VISIBLE);
			// An isComment value of 1 hides evaluate, while any other value, including 0, keeps it
			// shown.
			if(order.getIsComment()==1){//已评论
				tv_order_operation_2.setVisibility(View.GONE);
			}else{
				tv_order_operation_2.setVisibility(View.VISIBLE);
			}
			
		}else if(order.getState()==BN_FoodOrderDetail.STATUS_CANCEL){
			// Cancelled orders offer only buy-again.
			tv_order_status.setText(context.getResources().getString(R.string.food_had_cancel));
			tv_order_status.setTextColor(context.getResources().getColor(R.color.color_01));
			tv_order_operation_1.setText(context.getResources().getString(R.string.buy_order_again));
			tv_order_operation_1.setVisibility(View.VISIBLE);
			tv_order_operation_2.setVisibility(View.GONE);
			GradientDrawable back2 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
					context.getResources().getColor(R.color.color_11), 1, 3);
			tv_order_operation_1.setBackgroundDrawable(back2);
			tv_order_operation_1.setTextColor(context.getResources().getColor(R.color.color_01));
		}
		// This runs after every branch, so the visible status text is always the server's
		// getStateMsg. The branches' setText calls are replaced, and only their colors and buttons
		// remain.
		tv_order_status.setText(order.getStateMsg());
		/**
		 * 1.未付款--立即付款
		 * 2.商家已接单--未显示按钮
		 * 3.已发货--确认收货
		 * 4.已完成--1.再次购买  2.评价
		 * 5.已取消--再次购买
		 */
		tv_order_operation_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Paying opens FG_SureToPay inside AC_ContainFGBase, passing the order ID as text,
				// the amount and the FROM_FOOD source tag.
				if(order.getState()==BN_FoodOrderDetail.STATUS_WAIT_PAY){//未付款--->立即付款
					Intent payIntent = AC_ContainFGBase.createIntent(context, FG_SureToPay.class.getName(), "",
							FG_SureToPay.createArguments(order.getID()+"", order.getMoney(),"FROM_FOOD"));
					context.startActivity(payIntent);
				}else if(order.getState()==BN_FoodOrderDetail.STATUS_WAIT_SEND){
					//未显示按钮
				}else if(order.getState()==BN_FoodOrderDetail.STATUS_WAIT_RECEIVED){
					//发货了确认收货
					final String token=new PrefStore(context, "USER_INFO").getString("S_USER_TOKEN", "");
					// The token comes from the USER_INFO preferences and is empty if none is
					// stored. A success result is cast to String and leads to a list-refresh
					// event, while a failure shows the error description as a toast on the
					// application context.
					ApiRequests.confirmFoodOrderReceived(context, new HM_FoodOrder(token, String.valueOf(order.getID())),
							new HttpSubscriber(context, true) {
								@Override
								protected void _onNext(Object result) {
								    postRefreshOrder((String)result);
								}

								@Override
								protected void _onError(BN_Exception result) {
									ToastUtil.showToast(CommonApplication.getAppContext(), result.getErrorDesc());
								}
							},false,null);
				}else if(order.getState()==BN_FoodOrderDetail.STATUS_COMPLETE
						||order.getState()==BN_FoodOrderDetail.STATUS_CANCEL){//再次购买
					final String token=new PrefStore(context, "USER_INFO").getString("S_USER_TOKEN", "");
					// Buy-again asks the server to rebuild the order. The result is cast to
					// BN_PreviewFoodOrder, so the API must return that type here or the cast
					// throws.
					ApiRequests.reorderFood(context, new HM_FoodOrder(token, String.valueOf(order.getID())),
							new HttpSubscriber(context, true) {
								@Override
								protected void _onNext(Object result) {
									openSureOrder((BN_PreviewFoodOrder)result);
								}

								@Override
								protected void _onError(BN_Exception result) {
									ToastUtil.showToast(CommonApplication.getAppContext(), result.getErrorDesc());
								}
							},false,null);
				}
			}
		});
		tv_order_operation_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Only completed orders react, and the evaluation screen receives the whole order
				// object.
				if(order.getState()==BN_FoodOrderDetail.STATUS_COMPLETE){//评价
					//评价内容
					Intent payIntent = AC_ContainFGBase.createIntent(context, FG_SendFoodEvaluate.class.getName(), "",
							FG_SendFoodEvaluate.newArguments(order));
					context.startActivity(payIntent);
				}
			}
		});
	}
	
	/**
	 * 打开确认订单界面
	 * 
	 * @param result
	 */
	protected void openSureOrder(BN_PreviewFoodOrder result) {
		// Opens the confirm-order screen with the previewed order and the flag it carries.
		Intent payIntent = AC_ContainFGBase.createIntent(context, FG_FoodSureOrder.class.getName(), "",
				FG_FoodSureOrder.newArguments(result,result.getFlag()));
		context.startActivity(payIntent);
	}

	/**
	 * 刷新我的订单的列表的数据
	 * 
	 * @param result
	 */
	protected void postRefreshOrder(String result) {
		// Subscribers listening for ET_FoodOrderSpecialLogic with TASKID_REFRESH_ORDER reload the
		// list; the event carries no order data.
		EventBus.getDefault().post(new ET_FoodOrderSpecialLogic(ET_FoodOrderSpecialLogic.TASKID_REFRESH_ORDER));
	}

}
