/*
 * Shows one takeaway order. It fetches the order detail for the id passed in the arguments, then
 * fills in the address, pickup code, times, prices and product list, plus a swipeable strip of
 * suggested add-on items, and switches panels and the two action buttons by order state.
 * loadOrderDetail is the only entry point for data. Its callback stores the result in orderDetail,
 * which the click handlers read later, and then calls setOrderLayoutMode and bindOrderDetail in
 * that order. The detail is reloaded when the payment countdown ends and when a refresh-order
 * event arrives, so the binding code runs again over views already filled; the pager listener and
 * indicator dots are cleared first for that reason. A payment-success event closes the screen.
 */
package com.brilano.dongchidi.activity.chi.order.food;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodEatCode;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodSureOrder;
import com.brilano.dongchidi.activity.chi.home.food.adapter.SureOrderProductAdapter;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_FoodOrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.BN_OrderFoodInfo;
import com.brilano.dongchidi.bean.chi.food.BN_PeiCai;
import com.brilano.dongchidi.bean.chi.food.BN_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.customview.CountdownHelper;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外卖订单详情
 */
public class FG_OrderFoodDetail extends FG_SugarbeanBase {

	/**
	 * Builds the argument bundle for this fragment; initViews reads the same "orderId" key back
	 * and falls back to an empty string when the key is absent.
	 */
	public static Bundle createArguments(String orderId) {
		Bundle args = new Bundle();
		args.putString("orderId", orderId);
		return args;
	}

	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.tv_user_phone)
	TextView tvUserPhone;
	@BindView(R.id.tv_order_num)
	TextView tvOrderNum;
	@BindView(R.id.tv_copy)
	TextView tvCopy;
	@BindView(R.id.tv_order_status)
	TextView tvOrderStatus;
	@BindView(R.id.tv_order_status_desc)
	TextView tvOrderStatusDesc;
	@BindView(R.id.tv_operation_1)
	TextView tvOperation1;
	@BindView(R.id.tv_operation_2)
	TextView tvOperation2;
	@BindView(R.id.tv_buy_time)
	TextView tvBuyTime;
	@BindView(R.id.tv_order_remark)
	TextView tvOrderRemark;
	@BindView(R.id.tv_red_packet_value)
	TextView tvRedPacketValue;
	@BindView(R.id.tv_real_momey)
	TextView tv_real_momey;
	@BindView(R.id.tv_to_buy)
	TextView tv_to_buy;
	@BindView(R.id.tv_total_product_price)
	TextView tv_total_product_price;
	@BindView(R.id.tv_center_code)
	TextView tv_center_code;
	@BindView(R.id.ll_order_info)
	LinearLayout llOrderInfo;
	@BindView(R.id.tv_total_product_normal_price)
							TextView tv_total_product_normal_price;
	@BindView(R.id.ll_products)
	LinearLayout llProducts;
	@BindView(R.id.lv_products)
	MyListView lvProducts;
	/**
	 * Adapter for the ordered-items list. It is created in initViews and refilled with
	 * detail.getDetails() on each load, and its getTs() list backs item clicks.
	 */
	protected SureOrderProductAdapter productAdapter;

	@BindView(R.id.tv_remainder_time)
	TextView tv_remainder_time;
	@BindView(R.id.ll_hongbao)
	LinearLayout ll_hongbao;
	@BindView(R.id.iv_cooker)
	ImageView iv_cooker;
	@BindView(R.id.ll_center_code)
	LinearLayout ll_center_code;
	@BindView(R.id.ll_bottom_pay)
	LinearLayout ll_bottom_pay;
	@BindView(R.id.ll_wait_pay)
	LinearLayout ll_wait_pay;
	@BindView(R.id.ll_status)
	LinearLayout ll_status;
	@BindView(R.id.ll_address_user)
	LinearLayout ll_address_user;
	@BindView(R.id.ll_address_detail)
	LinearLayout ll_address_detail;
	@BindView(R.id.ll_total_price)
							LinearLayout ll_total_price;
	@BindView(R.id.ll_enter_code)
							LinearLayout ll_enter_code;
	@BindView(R.id.ll_enter_time)
							LinearLayout ll_enter_time;
	@BindView(R.id.tv_enter_time)
	TextView tv_enter_time;
	@BindView(R.id.tv_eat_style)
	TextView tv_eat_style;
	@BindView(R.id.tv_enter_time_title)
	TextView tv_enter_time_title;
	@BindView(R.id.ll_arrive_time)
	LinearLayout ll_arrive_time;
	@BindView(R.id.tv_arrive_time)
	TextView tv_arrive_time;
	@BindView(R.id.view_arrive_time)
							View view_arrive_time;
	@BindView(R.id.tv_cancel_time)
	TextView tv_cancel_time;
	@BindView(R.id.ll_cancel_time)
							LinearLayout ll_cancel_time;
	@BindView(R.id.view_cancel_time)
	View view_cancel_time;
	/**
	 * Order id from the arguments. It is sent with the token in each request this screen makes
	 * (detail, confirm received, reorder) and passed to the eat-code screen.
	 */
	protected String orderId;
	/**
	 * Payment countdown, created only while the order waits for payment. It is replaced on each
	 * load and stopped in onDestroyView.
	 */
	CountdownHelper countDown;
	/**
	 * Kept in a field so the dialog's own button listeners can dismiss it.
	 */
	CustomDialog bottomDialog;
	/**
	 * Last loaded detail; null until the first response arrives, which is why most click cases
	 * check it before use.
	 */
	protected BN_FoodOrderDetail orderDetail;

	@BindView(R.id.ll_points)
	LinearLayout ll_points;//指示器容器布局
	@BindView(R.id.ll_peicai)
	LinearLayout ll_peicai;//搭配区域容
	@BindView(R.id.vp_peicai)
	ViewPager vp_peicai;//搭配
	/**
	 * One view per indicator dot, rebuilt by buildPointIndicator and recoloured by
	 * updatePointSelection; an index into this array matches the pager position.
	 */
	private View[] pointViews;

	/**
	 * Pager adapter, rebuilt on each load from freshly inflated add-on pages.
	 */
	protected AD_HomeGod_Recommend peicaiAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on event-bus handling in the base fragment, which the two @Subscribe handlers at
		// the bottom rely on.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View content = bindView(R.layout.fg_order_food_detail, container);
		View view = addChildView(content, getResources().getString(R.string.order_detail));
		// initViews must run before loadOrderDetail: it reads orderId, which the request needs,
		// and creates productAdapter, which the response handler fills.
		initViews();
		loadOrderDetail();
		return view;
	}


	/**
	 * Switches between the in-store layout (isInside true, from schemeType 1) and the delivery
	 * layout. In-store shows the pickup code, meal time and eat-code rows and hides address,
	 * contact and status description; delivery does the reverse for those rows but leaves the
	 * buttons and status description as they are. It runs before bindOrderDetail, which may make
	 * the operation buttons visible again for the current state.
	 */
	protected void setOrderLayoutMode(boolean isInside) {
							if (isInside) {
								ll_center_code.setVisibility(View.VISIBLE);
								ll_enter_time.setVisibility(View.VISIBLE);
								ll_enter_code.setVisibility(View.VISIBLE);
								//隐藏确认收货按钮
								tvOperation1.setVisibility(View.GONE);
								//隐藏 评论按钮
								tvOperation2.setVisibility(View.GONE);
								//隐藏餐厅配送
								tvOrderStatusDesc.setVisibility(View.GONE);
								//隐藏地址和联系方式
								ll_address_detail.setVisibility(View.GONE);
								ll_address_user.setVisibility(View.GONE);
							} else {
								ll_center_code.setVisibility(View.GONE);
								//隐藏用餐时间和Code区域
								ll_enter_code.setVisibility(View.GONE);
								ll_enter_time.setVisibility(View.GONE);
								//显示地址和联系方式
								ll_address_detail.setVisibility(View.VISIBLE);
								ll_address_user.setVisibility(View.VISIBLE);
							}
						}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (countDown != null) {
			// Stopping here keeps the countdown's finish callback from calling loadOrderDetail
			// after the view is gone.
			countDown.stop();
		}
	}

	private void loadOrderDetail() {
		// Called on first view creation, when the payment countdown finishes and on a
		// refresh-order event; each response rebinds the whole screen from the new detail.
		ApiRequests.fetchFoodOrderDetail(getActivity(), new HM_FoodOrder(TOKEN, orderId),
				new HttpSubscriber(getActivity(), true) {
					@Override
					protected void _onNext(Object o) {
						handleDetail((BN_FoodOrderDetail) o);
					}

					protected void handleDetail(BN_FoodOrderDetail o) {
						BN_FoodOrderDetail detail = o;
						// Stored before any binding, so click handlers and later steps see the
						// newest order.
						orderDetail = detail;
						setOrderLayoutMode(detail.getSchemeType()==1);
						if (!TextUtils.isEmpty(detail.getBuyTypeMsg())) {
				// Example: a message "AB" with pick number 17 gives "AB 17", and the span covers
				// indices 0 to 2, so only the message prefix is coloured with color_06. Without a
				// message, only the pick number is shown.
				String sourceString = detail.getBuyTypeMsg()+" "+detail.getPickNo();
				SpannableStringBuilder spannableString = new SpannableStringBuilder(sourceString);
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
				spannableString.setSpan(foregroundColorSpan, 0, detail.getBuyTypeMsg().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tv_center_code.setText(spannableString);
		} else {
						tv_center_code.setText(detail.getPickNo());
				}

						//判断是否显示用餐时间
						// state	0	待支付

						// 1	等待发货

						// 3	等待收货

						// 4	已完成

						// -1	已取消
						if (detail.getState() == BN_FoodOrderDetail.STATUS_COMPLETE || detail.getState() == BN_FoodOrderDetail.STATUS_CANCEL) {
							// Finished or cancelled orders never show the meal-time row. For other
							// states the row is only forced visible when flag is 1; otherwise it
							// keeps whatever setOrderLayoutMode chose.
							ll_enter_time.setVisibility(View.GONE);
						} else {
							if(detail.getFlag()==1) {
								ll_enter_time.setVisibility(View.VISIBLE);
							}
						}
						// The same flag picks the row title: hint 6 for flag 1, hint 3 otherwise.
						// The meal-time text is set whether or not the row is visible.
						if(detail.getFlag()==1) {
							tv_enter_time_title.setText(getResources().getString(R.string.food_eat_code_hint_6));
						} else{
							tv_enter_time_title.setText(getResources().getString(R.string.food_eat_code_hint_3));
						}
						tv_enter_time.setText(detail.getMealTime());
						// The cancel-time and arrive-time rows are hidden together with their
						// divider views when the server sends an empty or null time.
						if (TextUtils.isEmpty(detail.getCancelTime())){
							ll_cancel_time.setVisibility(View.GONE);
							view_cancel_time.setVisibility(View.GONE);
						} else{
							ll_cancel_time.setVisibility(View.VISIBLE);
							view_cancel_time.setVisibility(View.VISIBLE);
						}
						tv_cancel_time.setText(detail.getCancelTime());
						if (TextUtils.isEmpty(detail.getArriveTime())){
							ll_arrive_time.setVisibility(View.GONE);
							view_arrive_time.setVisibility(View.GONE);
						} else{
							ll_arrive_time.setVisibility(View.VISIBLE);
							view_arrive_time.setVisibility(View.VISIBLE);
						}
						tv_arrive_time.setText(detail.getArriveTime());

						tvOrderNum.setText(detail.getSerialNo());
						tvOrderRemark.setText(detail.getRemark());
						// The address line joins company and site name with a hyphen, e.g. "A" and
						// "B" give "A-B".
						tvAddress.setText(detail.getCompanyName() + "-" + detail.getSiteName());
						tvUserName.setText(detail.getReceiver());
						tvUserPhone.setText(detail.getPhoneNo());
						tvBuyTime.setText(detail.getCreateTime());
						//红包为0隐藏
						if (detail.getHBMoney() == 0) {
							ll_hongbao.setVisibility(View.GONE);
						} else {
							ll_hongbao.setVisibility(View.VISIBLE);
						}
						// The red-packet text is still written when its row is hidden: the money
						// tag and formatted amount, prefixed with a minus sign.
						tvRedPacketValue.setText("-" + getResources().getString(R.string.money_tag) + PriceFormatter.formatPrice(detail.getHBMoney()));
						tv_real_momey.setText(getResources().getString(R.string.money_tag) +  PriceFormatter.formatPrice(detail.getPayMoney()));
						// Both paid-amount fields show getPayMoney; only tv_real_momey carries the
						// money tag.
						tv_total_product_price.setText(PriceFormatter.formatPrice(detail.getPayMoney()));
						// The saving line adds disc money and red packet before formatting, e.g. 3
						// and 2 are passed to PriceFormatter as 5 and the result is inserted into
						// coupon_money_value.
						tv_total_product_normal_price.setText(getResources().getString(R.string.coupon_money_value, PriceFormatter.formatPrice(detail.getDiscMoney() + detail.getHBMoney())));
						productAdapter.setDatas(detail.getDetails());
						// Per-state panels and buttons are applied after the shared fields, so
						// their visibility choices win over setOrderLayoutMode for the views both
						// touch.
						bindOrderDetail(detail);

						final List<BN_PeiCai> peicai = detail.getAdvert();
						// The add-on strip is shown only for a non-empty advert list, and a single
						// item gets no indicator dots.
						if (peicai != null && peicai.size() > 0) {
							ll_peicai.setVisibility(View.VISIBLE);

							//设置指示器
							if (peicai.size() <= 1) {
								ll_points.setVisibility(View.GONE);
							} else {
								ll_points.setVisibility(View.VISIBLE);
								buildPointIndicator(peicai.size());
							}
							//设置搭配
							final List<View> pageViews = new ArrayList<View>();
							// Each add-on gets its own inflated page; a non-zero group id selects
							// the peicai_bt2 button image, zero selects peicai_bt1.
							for (final BN_PeiCai pif : peicai) {
								View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_peicai_list, null);
								ImageView peicai_img = (ImageView) view.findViewById(R.id.iv_product);
								TextView peicai_tv = (TextView) view.findViewById(R.id.tv_peicai_title);
								ImageView peicai_iv = (ImageView) view.findViewById(R.id.iv_buy);
								if(pif.getGroupID()!=0){
									peicai_iv.setImageResource(R.drawable.peicai_bt2);
								}else{
									peicai_iv.setImageResource(R.drawable.peicai_bt1);
								}
								ImageLoader.getInstance().getLoader().displayImage(getActivity(), pif.getUrl(), peicai_img, R.drawable.bg_nomal_two);
								peicai_tv.setText(pif.getTitle());
								//设置点击事件（拼团打开H5详情，否则打开商品详情）
								view.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if(pif.getGroupID()!=0){
											// The group page address is H5_BASE_URL plus
											// "tuanDetail/" plus the group id, titled with the
											// item name.
											H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_BASE_URL + "tuanDetail/" + pif.getGroupID(), pif.getName(), 2023, true);
										}else{
											Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_ProductDetail.class.getName(), "",
													FG_ProductDetail.createBundle3(pif.getID()));
											startActivity(intent);
										}
									}
								});
								pageViews.add(view);
							}
							//绑定适配器
							peicaiAdapter = new AD_HomeGod_Recommend(getActivity());
							peicaiAdapter.setPageViews(pageViews);
							vp_peicai.setAdapter(peicaiAdapter);
							// Clearing first matters because this callback runs again on each
							// reload; without it, every reload would add one more listener to the
							// same pager.
							vp_peicai.clearOnPageChangeListeners();
							vp_peicai.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
								@Override
								public void onPageSelected(int position) {
									super.onPageSelected(position);
									// Keeps the highlighted dot in step with the page swiped to.
									updatePointSelection(position, pageViews.size());
								}
							});
						} else {
							ll_peicai.setVisibility(View.GONE);
						}
					}

					@Override
					protected void _onError(BN_Exception responeThrowable) {
						// Errors only show the server's description; the screen keeps whatever it
						// showed before.
						ToastUtil.showToast(CommonApplication.getAppContext(), responeThrowable.getErrorDesc());
					}
				}, false, mLifeCycleEvents);

	}

	private void initViews() {
		Bundle args = getArguments();
		if (args != null) {
			// Without arguments, orderId stays null.
			orderId = args.getString("orderId", "");
		}
		// Rounded background for the add-on strip, with fill and stroke both color_05.
		GradientDrawable gg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05),  0.0f, 5.0f);
		ll_peicai.setBackgroundDrawable(gg);
		productAdapter = new SureOrderProductAdapter(getActivity());
		lvProducts.setAdapter(productAdapter);
		lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the adapter's backing list directly; the tapped item's food
				// id, as a string, opens the food detail screen.
				BN_OrderFoodInfo info = productAdapter.getTs().get(position);
				Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_FoodDetail.class.getName(), "",
						FG_FoodDetail.newArguments(String.valueOf(info.getFoodID())));
				startActivity(intent);
			}
		});

	}

	/**
	 * One handler for all the bound clicks, dispatched on view id.
	 */
	@OnClick({R.id.tv_operation_1, R.id.tv_operation_2, R.id.tv_copy, R.id.tv_to_buy, R.id.iv_cooker, R.id.tv_cooker_phone, R.id.ll_enter_code})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_cooker:
			case R.id.tv_cooker_phone:
				if (orderDetail != null) {
					// Shows the kitchen phone number with cancel and call buttons. Both buttons
					// dismiss the dialog, and an exception while dialling is only printed.
					bottomDialog = DialogHelper.getInstance(getActivity()).showStyledDialog(
							null, null, orderDetail.getKitchenPhone(),
							getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									bottomDialog.dismiss();

								}
							}, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										DeviceUtils.callPhone(getActivity(), orderDetail.getKitchenPhone());
									} catch (Exception e1) {
										e1.printStackTrace();
									}
									bottomDialog.dismiss();
								}
							});
					bottomDialog.show();
				}
				break;
			case R.id.tv_copy:
				// Copies whatever the order-number view currently shows, using that text as both
				// clip label and content.
				ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData mClipData = ClipData.newPlainText(tvOrderNum.getText().toString(), tvOrderNum.getText().toString());
				clipboard.setPrimaryClip(mClipData);
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.copy_success_hint));
				break;
			case R.id.tv_to_buy:
				if (orderDetail != null) {
					// Sends the order id as a string, the amount due and the "FROM_FOOD" source to
					// the payment screen; the wait-pay branch of the first operation button makes
					// the same call.
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SureToPay.class.getName(), "",
							FG_SureToPay.createArguments("" + orderDetail.getID(), orderDetail.getPayMoney(), "FROM_FOOD")));
				}
				break;
			case R.id.tv_operation_2:
				//评论
				if (orderDetail != null && orderDetail.getState() == BN_FoodOrderDetail.STATUS_COMPLETE) {
					// Evaluation opens only for completed orders, and it receives the whole loaded
					// detail.
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SendFoodEvaluate.class.getName(), "",
							FG_SendFoodEvaluate.newArguments(orderDetail)));
				}
				break;
			case R.id.tv_operation_1:
				//state	0	待支付
				// 1	等待发货
				// 3	等待收货
				// 4	已完成
				// -1	已取消
				if (orderDetail != null) {
					// The first operation button acts on the state: pay while waiting for payment,
					// confirm receipt while waiting for receipt, and reorder when completed or
					// cancelled. Any other state does nothing.
					if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_WAIT_PAY) {
						startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_SureToPay.class.getName(), "",
								FG_SureToPay.createArguments("" + orderDetail.getID(), orderDetail.getPayMoney(), "FROM_FOOD")));
					} else if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_WAIT_RECEIVED) {
						// After the server confirms, this posts the refresh event that this same
						// fragment handles below, so the screen reloads into its next state.
						ApiRequests.confirmFoodOrderReceived(getActivity(), new HM_FoodOrder(TOKEN, orderId),
								new HttpSubscriber(getActivity(), true) {
									@Override
									protected void _onNext(Object o) {
										onOrderReceived((String) o);
									}

									protected void onOrderReceived(String result) {
										EventBus.getDefault().post(new ET_FoodOrderSpecialLogic(ET_FoodOrderSpecialLogic.TASKID_REFRESH_ORDER));
									}

									@Override
									protected void _onError(BN_Exception responeThrowable) {
										ToastUtil.showToast(CommonApplication.getAppContext(), responeThrowable.getErrorDesc());
									}
								}, false, mLifeCycleEvents);
					} else if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_COMPLETE || orderDetail.getState() == BN_FoodOrderDetail.STATUS_CANCEL) {
						//再次购买
						//请求预览下单
						ApiRequests.reorderFood(getActivity(), new HM_FoodOrder(TOKEN, orderId),
								new HttpSubscriber(getActivity(), true) {
									@Override
									protected void _onNext(Object o) {
										onPreviewLoaded((BN_PreviewFoodOrder) o);
									}

									// The reorder preview goes to the confirm-order screen
									// together with its flag, and this screen then closes.
									protected void onPreviewLoaded(BN_PreviewFoodOrder o) {
										BN_PreviewFoodOrder preview = o;
										Intent sureOrderIntent = AC_ContainFGBase.createIntent(getActivity(),
												FG_FoodSureOrder.class.getName(), "", FG_FoodSureOrder.newArguments(preview,
														preview.getFlag()));
										startActivity(sureOrderIntent);
										finishActivity();
									}

									@Override
									protected void _onError(BN_Exception responeThrowable) {
										ToastUtil.showToast(CommonApplication.getAppContext(), responeThrowable.getErrorDesc());
									}
								}, false, mLifeCycleEvents);
					}
				}
				break;
			// 进取餐页面
			case R.id.ll_enter_code:
				// Opens the eat-code screen with the loaded order's bar code and the order id.
				startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FoodEatCode.class.getName(), "",
						FG_FoodEatCode.newArguments(orderDetail.getBarCode(),orderId)));
				break;
		}
	}

	/**
	 * Applies the per-state layout. Waiting-for-payment shows the pay panel and bottom bar and
	 * hides status, totals and order info; the other handled states show status, totals and info
	 * and set up the two operation buttons. Afterwards the status text is replaced by the server's
	 * state message in every case, and the eat-code row shows only for schemeType 1 in state 1.
	 */
	protected void bindOrderDetail(BN_FoodOrderDetail orderDetail) {
		if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_WAIT_PAY) {
			// Any earlier countdown is stopped first, so a reload does not leave two timers
			// writing to tv_remainder_time.
			if (countDown != null) {
				countDown.stop();
			}
			if (orderDetail.getPaySeconds() > 0) {
				// The value is split as milliseconds: 125000 gives 125000 / 60 / 1000 = 2 minutes
				// and (125000 / 1000) % 60 = 5 seconds. When the countdown runs out the detail
				// reloads; a value of zero or less starts no countdown.
				countDown = new CountdownHelper(getActivity(), tv_remainder_time, (int) (orderDetail.getPaySeconds() / 60 / 1000),
						(int) ((orderDetail.getPaySeconds() / 1000) % 60), new CountdownHelper.OnCountdownFinishListener() {
					@Override
					public void onFinish() {
						loadOrderDetail();
					}
				});
				countDown.start();
			}
			ll_status.setVisibility(View.GONE);
			ll_wait_pay.setVisibility(View.VISIBLE);
			ll_bottom_pay.setVisibility(View.VISIBLE);
			ll_total_price.setVisibility(View.GONE);
			llOrderInfo.setVisibility(View.GONE);
		} else if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_WAIT_SEND || orderDetail.getState() == 1) {
			// This branch matches STATUS_WAIT_SEND or a raw state of 1. Both buttons are hidden
			// and the status description gets the wait-cook text.
			ll_status.setVisibility(View.VISIBLE);
			ll_wait_pay.setVisibility(View.GONE);
			ll_bottom_pay.setVisibility(View.GONE);
			ll_total_price.setVisibility(View.VISIBLE);
			llOrderInfo.setVisibility(View.VISIBLE);
			tvOrderStatus.setText(getResources().getString(R.string.food_wait_send));
			tvOperation1.setVisibility(View.GONE);
			tvOperation2.setVisibility(View.GONE);
			tvOrderStatusDesc.setText(getResources().getString(R.string.wait_cook_send));
			GradientDrawable orderBtnGradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_04), 1.0f, 3.0f);
			tvOperation1.setBackgroundDrawable(orderBtnGradientDrawable);
		} else if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_WAIT_RECEIVED) {
			// While the order waits for receipt, only the first button shows, labelled as confirm
			// received.
			ll_status.setVisibility(View.VISIBLE);
			ll_wait_pay.setVisibility(View.GONE);
			ll_bottom_pay.setVisibility(View.GONE);
			ll_total_price.setVisibility(View.VISIBLE);
			llOrderInfo.setVisibility(View.VISIBLE);
			tvOrderStatus.setText(getResources().getString(R.string.food_sending));
			tvOperation1.setText(getResources().getString(R.string.order_sure_received));
			tvOrderStatusDesc.setVisibility(View.GONE);
			tvOperation1.setVisibility(View.VISIBLE);
			tvOperation2.setVisibility(View.GONE);
			GradientDrawable orderBtnGradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_04), 1.0f, 3.0f);
			tvOperation1.setBackgroundDrawable(orderBtnGradientDrawable);
		} else if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_COMPLETE) {
			// Completed orders offer buy-again and, depending on isComment below, evaluate.
			ll_status.setVisibility(View.VISIBLE);
			ll_wait_pay.setVisibility(View.GONE);
			ll_bottom_pay.setVisibility(View.GONE);
			ll_total_price.setVisibility(View.VISIBLE);
			llOrderInfo.setVisibility(View.VISIBLE);
			tvOrderStatus.setText(getResources().getString(R.string.food_had_receied));
			tvOperation1.setText(getResources().getString(R.string.buy_order_again));
			tvOperation2.setText(getResources().getString(R.string.prodcut_pingjia_hint));
			tvOrderStatusDesc.setVisibility(View.GONE);
			tvOperation1.setVisibility(View.VISIBLE);
			tvOperation2.setVisibility(View.VISIBLE);
			GradientDrawable orderBtnGradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_04), 1.0f, 3.0f);
			tvOperation1.setBackgroundDrawable(orderBtnGradientDrawable);
			GradientDrawable orderBtnGradientDrawable2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_04), 1.0f, 3.0f);
			tvOperation2.setBackgroundDrawable(orderBtnGradientDrawable2);
							//如果完成且 非1 就显示
			if(orderDetail.getIsComment()==1){
				tvOperation2.setVisibility(View.GONE);
			} else{
				tvOperation2.setVisibility(View.VISIBLE);
			}
		} else if (orderDetail.getState() == BN_FoodOrderDetail.STATUS_CANCEL) {
			// Cancelled orders offer only buy-again; the second button is styled but stays hidden.
			ll_status.setVisibility(View.VISIBLE);
			ll_wait_pay.setVisibility(View.GONE);
			ll_bottom_pay.setVisibility(View.GONE);
			ll_total_price.setVisibility(View.VISIBLE);
			llOrderInfo.setVisibility(View.VISIBLE);
			tvOrderStatus.setText(getResources().getString(R.string.food_had_cancel));
			tvOperation1.setText(getResources().getString(R.string.buy_order_again));
			tvOrderStatusDesc.setVisibility(View.GONE);
			tvOperation1.setVisibility(View.VISIBLE);
			tvOperation2.setVisibility(View.GONE);
			GradientDrawable orderBtnGradientDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_04), 1.0f, 3.0f);
			tvOperation1.setBackgroundDrawable(orderBtnGradientDrawable);

			GradientDrawable orderBtnGradientDrawable2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
					getResources().getColor(R.color.color_04), 1.0f, 3.0f);
			tvOperation2.setBackgroundDrawable(orderBtnGradientDrawable2);
		}
		// Runs after every branch, so the state titles set above are replaced by the server text.
		tvOrderStatus.setText(orderDetail.getStateMsg());
		// The eat-code entry shows only for an in-store order in state 1, overriding the
		// visibility setOrderLayoutMode gave it.
		if (orderDetail.getSchemeType() == 1){
			if(orderDetail.getState() == 1){
				ll_enter_code.setVisibility(View.VISIBLE);
			} else{
				ll_enter_code.setVisibility(View.GONE);
			}
		} else{
			ll_enter_code.setVisibility(View.GONE);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_FoodOrderSpecialLogic event) {
		// Any refresh-order event, including the one posted here after confirming receipt, reloads
		// the detail.
		if (event.taskId == ET_FoodOrderSpecialLogic.TASKID_REFRESH_ORDER) {
			loadOrderDetail();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_OrderSpecialLogic event) {
		// A pay-success refresh event closes this screen; other task ids are ignored.
		if (event.taskId == ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH) {
			finishActivity();
		}
	}

	private void updatePointSelection(int idx, int pointMax) {
		// Out-of-range positions are ignored, e.g. idx 3 with pointMax 3.
		if (idx < 0 || idx > pointMax - 1) {
			return;
		}
		// Every dot gets the color_04 shape, then the selected one gets color_01; one drawable
		// instance is shared by all the plain dots here.
		GradientDrawable gg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0.0f, 2.0f);
		GradientDrawable gg2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_01), getResources().getColor(R.color.color_01), 0.0f, 2.0f);
		for (View v : pointViews) {
			v.setBackgroundDrawable(gg);
		}
		pointViews[idx].setBackgroundDrawable(gg2);
	}

	private void buildPointIndicator(int pointCount) {
		// Removing old dots first keeps a reload from appending a second set.
		ll_points.removeAllViews();
		// A count of zero adds no dots and leaves pointViews unchanged.
		if (pointCount == 0) {
			return;
		}
		pointViews = new View[pointCount];
		// At density 3.0, dots are 12 px with a 15 px gap; at 1.5, 6 px with an 8 px gap.
		float size = ScreenUtil.getDensity(getActivity());
		int margin = Math.round(5 * size);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.round(4 * size), Math.round(4 * size));
		params.setMargins(0, 0, margin, 0);
		// The highlighted shape is made once; each plain dot gets its own shape inside the loop.
		GradientDrawable gg2 = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_01), getResources().getColor(R.color.color_01), 0.0f, 2.0f);
		for (int i = 0; i < pointCount; i++) {
			View view = new View(getActivity());
			GradientDrawable gg = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0.0f, 2.0f);
			// All dots share one LayoutParams: a square 4 density units wide with a 5-unit right
			// margin.
			view.setLayoutParams(params);
			view.setBackgroundDrawable(gg);
			ll_points.addView(view);
			pointViews[i] = view;
		}
		//第一个高亮显示点
		pointViews[0].setBackgroundDrawable(gg2);
	}
}
