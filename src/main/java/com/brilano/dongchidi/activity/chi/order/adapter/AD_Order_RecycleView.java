/*
 * Shows a user's orders as a flat list of rows, one per BN_OrderBody, whose cmd picks one of three
 * layouts: a shop header with the order status, a product line, or a footer with totals and up to
 * two action buttons. The footer's labels, colours and click handlers depend on the order state,
 * and, while awaiting shipment, on the send flag. Delete, cancel, refund, mark-as-sent and
 * confirm-received actions go through sendOrderOperation, which posts an ET_OrderSpecialLogic
 * event on EventBus when it succeeds. Pay, order-detail and evaluation actions either post an
 * event or start a new screen, so this adapter never changes its own list after a server call.
 */
package com.brilano.dongchidi.activity.chi.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.common.android.library_imageloader.transform.RoundedCornersTransformation;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.chi.order.FG_OrderDetail;
import com.brilano.dongchidi.activity.chi.order.product.FG_SendProductEvaluate;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Operation;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is bound from its own BN_OrderBody, so the caller must fill the list with header,
 * product and footer entries in display order.
 */
public class AD_Order_RecycleView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;

	private RecyclerView recyclerView;

	/**
	 * The list backing the RecyclerView; setOrders can swap in a list owned by the caller, and
	 * getOrders hands out the same live reference.
	 */
	private List<BN_OrderBody> orders = new ArrayList<BN_OrderBody>();

	/**
	 * Only refresh checks this flag; addOrder and removeOrder notify the RecyclerView whatever its
	 * value.
	 */
	protected boolean notifyEnabled = true;

	/**
	 * Passed only to product holders, and only at the moment they are created in
	 * onCreateViewHolder.
	 */
	private OnItemActionListener itemClickListener;

	/**
	 * Holders that already exist keep the listener they were built with, so set this before the
	 * list first lays out its rows.
	 */
	public void setOnItemClickListener(OnItemActionListener listener) {
		this.itemClickListener = listener;
	}

	public AD_Order_RecycleView(Context context) {
		this.context = context;
	}

	/**
	 * The viewType comes from getItemViewType; any value other than the first two types inflates
	 * the footer layout, and only product rows get the click listener.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		if (viewType == ViewType.PART_ONE_TYPE) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_part_1, parent, false);
			holder = new ShopViewHolder(view, null);
		}
		else if (viewType == ViewType.PART_TWO_TYPE) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_part_2, parent, false);
			holder = new ProductViewHolder(view, itemClickListener);
		}
		else {
			View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_part_3, parent, false);
			holder = new OrderFooterViewHolder(view, null);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// The same position indexes the row chosen in getItemViewType, so the holder type and the
		// body's cmd always agree.
		final BN_OrderBody body = orders.get(position);

		if (holder instanceof ShopViewHolder) {
			ShopViewHolder shopViewHolder = (ShopViewHolder)holder;
			// The " >" suffix is added to every store name, for example "Fresh Mart" becomes
			// "Fresh Mart >".
			shopViewHolder.shopNameView.setText(body.getStoreName() + " >");
			shopViewHolder.statusView.setText(body.getStateMsg());
		}
		else if (holder instanceof ProductViewHolder) {
			ProductViewHolder productViewHolder = (ProductViewHolder)holder;
			// Loads the product image with all four corners rounded by 5.
			ImageLoader.getInstance().getLoader().displayRoundedImage(context, body.getProduct().getImageUrl(),
					productViewHolder.productImage, 5, RoundedCornersTransformation.CornerType.ALL);
			productViewHolder.productName.setText(body.getProduct().getProductName());
			productViewHolder.productSpec.setText(body.getProduct().getStandard());
			productViewHolder.productPrice.setText(context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(body.getProduct().getSalePrice())));
			// Shows the quantity with an "x" prefix, so a buy count of 3 reads "x3".
			productViewHolder.productCount.setText( "x" + body.getProduct().getBuyCount() );
		}
		else {
			final OrderFooterViewHolder orderFooterViewHolder = (OrderFooterViewHolder)holder;
			// Totals come from the footer row's own body (product count and actual money), not
			// from summing the product rows.
			orderFooterViewHolder.totalCountView.setText(context.getResources().getString(R.string.total_product_count, body.getProductCount()));
			// The total title and the formatted price string are joined with no separator between
			// them.
			orderFooterViewHolder.totalPriceView.
					setText(context.getResources().getString(R.string.total_title) +
							context.getResources().getString(R.string.product_price, PriceFormatter.formatPrice(body.getActualMoney())));
			// Holders are recycled, and an earlier bind may have disabled a button (the SEND_3 or
			// wait-refund cases), so both start enabled again before the state branches run.
			orderFooterViewHolder.operationOneView.setEnabled(true);
			orderFooterViewHolder.operationTwoView.setEnabled(true);
			// states -1 and 6 only allow deleting the order
			if (body.getState() == BN_OrderBody.STATUS_CANCEL ||
					body.getState() == BN_OrderBody.STATUS_HAD_REFUND
					) {
				// Each branch builds fresh shape drawables, because a recycled holder may still
				// carry the colours of a different state.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);
				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.GONE);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_delete));
			}
			else if (body.getState() == BN_OrderBody.STATUS_WAIT_PAY)  {
				// Awaiting payment: button one (cancel) uses the color_03 outline and text, button
				// two (pay) the color_18 outline and text.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				GradientDrawable drawable1 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);
				orderFooterViewHolder.operationTwoView.setBackgroundDrawable(drawable1);

				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationTwoView.setTextColor(context.getResources().getColor(R.color.color_18));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_cancel));
				orderFooterViewHolder.operationTwoView.setText(context.getResources().getString(R.string.order_pay));
			}
			else if (body.getState() == BN_OrderBody.STATUS_WAIT_SEND)  {
				// Awaiting shipment: both buttons start in color_03; the send flag below may then
				// restyle button two.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				GradientDrawable drawable1 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);
				orderFooterViewHolder.operationTwoView.setBackgroundDrawable(drawable1);

				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationTwoView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_apply_refund));
				// SEND_1 and SEND_2 share this highlighted style; when the flag matches none of
				// the three values, button two keeps the color_03 style set above.
				if (body.getIsSend() == BN_OrderBody.SEND_1 || body.getIsSend() == BN_OrderBody.SEND_2) {
					orderFooterViewHolder.operationTwoView.setEnabled(true);
					GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
							context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18), 1, 16);
					orderFooterViewHolder.operationTwoView.setBackgroundDrawable(gradientDrawable);
					orderFooterViewHolder.operationTwoView.setTextColor(context.getResources().getColor(R.color.color_18));
					orderFooterViewHolder.operationTwoView.setText(context.getResources().getString(R.string.order_hint_send));
				}
				else if (body.getIsSend() == BN_OrderBody.SEND_3) {
					// Disabled, so a tap on this "sent" label never reaches the click handler set
					// further down.
					orderFooterViewHolder.operationTwoView.setEnabled(false);
					orderFooterViewHolder.operationTwoView.setTextColor(context.getResources().getColor(R.color.color_03));
					orderFooterViewHolder.operationTwoView.setText(context.getResources().getString(R.string.order_hint_sent));
				}
			}
			else if (body.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED)  {
				// Awaiting receipt: button one shows logistics and button two confirms receipt in
				// the color_18 style.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				GradientDrawable drawable1 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);
				orderFooterViewHolder.operationTwoView.setBackgroundDrawable(drawable1);

				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationTwoView.setTextColor(context.getResources().getColor(R.color.color_18));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_query_logistic));
				orderFooterViewHolder.operationTwoView.setText(context.getResources().getString(R.string.order_sure_received));
			}
			else if (body.getState() == BN_OrderBody.STATUS_COMPLETE)  {
				// Completed: same styling as awaiting receipt, but button two leads to the
				// evaluation screen.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				GradientDrawable drawable1 = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_18), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);
				orderFooterViewHolder.operationTwoView.setBackgroundDrawable(drawable1);

				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationTwoView.setTextColor(context.getResources().getColor(R.color.color_18));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_query_logistic));
				orderFooterViewHolder.operationTwoView.setText(context.getResources().getString(R.string.order_pingjia));
			}
			else if (body.getState() == BN_OrderBody.STATUS_COMPLETE_PINGJIA)  {
				// Completed and already evaluated: only the logistics button remains, and button
				// two is hidden.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);

				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.GONE);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_query_logistic));
			}
			else if (body.getState() == BN_OrderBody.STATUS_WAIT_REFUND)  {
				// Awaiting refund: one disabled button that only shows the wait-for-store text;
				// the click handler has no branch for this state.
				GradientDrawable drawable = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
						context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_03), 1, 16);
				orderFooterViewHolder.operationOneView.setBackgroundDrawable(drawable);

				orderFooterViewHolder.operationOneView.setTextColor(context.getResources().getColor(R.color.color_03));
				orderFooterViewHolder.operationOneView.setVisibility(View.VISIBLE);
				orderFooterViewHolder.operationTwoView.setVisibility(View.GONE);
				orderFooterViewHolder.operationOneView.setEnabled(false);
				orderFooterViewHolder.operationOneView.setText(context.getResources().getString(R.string.order_wait_store_agree));
			}
			// The handler checks body.getState() at tap time, so its branches must match the bind
			// branches above for each label to do what it says.
			orderFooterViewHolder.operationOneView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (body.getState() == BN_OrderBody.STATUS_CANCEL ||
							body.getState() == BN_OrderBody.STATUS_HAD_REFUND) {
						// Only one dialog is tracked in the shared field; any earlier dialog is
						// closed first so the new one can take its place.
						if (dialog != null) {
							dialog.dismiss();
						}
						dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, context.getResources().getString(R.string.sure_to_delete),
								context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), null, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										dialog.dismiss();
									}
								}, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										// The delete request goes out first; the same dialog is
										// also closed by handleResult if the call succeeds.
										sendOrderOperation(body.getID() + "", "5", "");
										dialog.dismiss();
									}
								});
						dialog.show();
					}
					else if (body.getState() == BN_OrderBody.STATUS_WAIT_PAY) {
						if (dialog != null) {
							dialog.dismiss();
						}
						// The cancel-reason picker is inflated fresh on each tap, and its four
						// reason views all feed the same request.
						View cancelReasonView = LayoutInflater.from(context).inflate(R.layout.select_cancel_reason, null);
						final TextView reason1 = ((TextView)cancelReasonView.findViewById(R.id.tv_reason_1));
						final TextView reason2 = ((TextView)cancelReasonView.findViewById(R.id.tv_reason_2));
						final TextView reason3 = ((TextView)cancelReasonView.findViewById(R.id.tv_reason_3));
						final TextView reason4 = ((TextView)cancelReasonView.findViewById(R.id.tv_reason_4));
						TextView sureView = (TextView) cancelReasonView.findViewById(R.id.tv_sure);

						reason1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason1.getText().toString();
								// A reason is sent as soon as it is tapped (type "3" with the
								// reason's visible text); each further tap sends another request.
								sendOrderOperation(body.getID() + "", "3", type);
							}
						});
						reason2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason2.getText().toString();
								sendOrderOperation(body.getID() + "", "3", type);
							}
						});
						reason3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason3.getText().toString();
								sendOrderOperation(body.getID() + "", "3", type);
							}
						});
						reason4.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason4.getText().toString();
								sendOrderOperation(body.getID() + "", "3", type);
							}
						});

						// The confirm view only closes the picker; it sends nothing.
						sureView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						});

						// Only a custom content view is passed, with no title, message or buttons.
						dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, null, null, null, cancelReasonView, null, null);
						dialog.show();
					}
					else if (body.getState() == BN_OrderBody.STATUS_WAIT_SEND) {
						if (dialog != null) {
							dialog.dismiss();
						}
						// Same pattern as the cancel picker, but with refund reasons and type "2".
						View refundReasonView = LayoutInflater.from(context).inflate(R.layout.select_refund_reason, null);
						final TextView reason1 = ((TextView)refundReasonView.findViewById(R.id.tv_shop_not_send));
						final TextView reason2 = ((TextView)refundReasonView.findViewById(R.id.tv_shop_no_product));
						final TextView reason3 = ((TextView)refundReasonView.findViewById(R.id.tv_buy_error));
						final TextView reason4 = ((TextView)refundReasonView.findViewById(R.id.tv_not_want_buy));
						TextView sureView = (TextView) refundReasonView.findViewById(R.id.tv_sure);

						reason1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason1.getText().toString();
								// The reason text is sent exactly as shown on screen.
								sendOrderOperation(body.getID() + "", "2", type);
							}
						});
						reason2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason2.getText().toString();
								sendOrderOperation(body.getID() + "", "2", type);
							}
						});
						reason3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason3.getText().toString();
								sendOrderOperation(body.getID() + "", "2", type);
							}
						});
						reason4.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								String type = reason4.getText().toString();
								sendOrderOperation(body.getID() + "", "2", type);
							}
						});

						sureView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (dialog != null) {
									dialog.dismiss();
								}
							}
						});

						dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, null, null, null, refundReasonView, null, null);
						dialog.show();

					}
					else if (body.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED
							|| body.getState() == BN_OrderBody.STATUS_COMPLETE
							|| body.getState() == BN_OrderBody.STATUS_COMPLETE_PINGJIA) {
						// The order ID is converted to a string for the detail screen's arguments.
						Intent intent = AC_ContainFGBase.createIntent(context, FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(String.valueOf(body.getID())));
						context.startActivity(intent);
					}
				}
			});
			// Button two's handler, also branching on the state at tap time.
			orderFooterViewHolder.operationTwoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (body.getState() == BN_OrderBody.STATUS_WAIT_PAY) {
						// Payment is not started here; the money and order ID are posted as an
						// event for another component to show the pay dialog.
						ET_OrderSpecialLogic logic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_SHOW_PAY_DIALOG);
						logic.money = body.getActualMoney();
						logic.orderId = body.getID() + "";
						EventBus.getDefault().post(logic);
					}
					else if (body.getState() == BN_OrderBody.STATUS_WAIT_SEND) {
						// Only SEND_2 sends type "1"; SEND_1, or any flag other than SEND_3 (whose
						// button is disabled), shows the is_send_hint toast instead.
						if (body.getIsSend() == BN_OrderBody.SEND_2) {
							sendOrderOperation(body.getID() + "", "1", "");
						}
						else {
							ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.is_send_hint));
						}
					}
					else if (body.getState() == BN_OrderBody.STATUS_WAIT_RECEIVED) {
						if (dialog != null) {
							dialog.dismiss();
						}
						// The confirm-received dialog mirrors the delete dialog: cancel just
						// closes it, sure sends the request.
						dialog = DialogHelper.getInstance(context).showStyledDialog(null, null, context.getResources().getString(R.string.sure_to_received),
								context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.sure), null, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										dialog.dismiss();
									}
								}, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										// Sends type "6" with an empty message.
										sendOrderOperation(body.getID() + "", "6", "");
										dialog.dismiss();
									}
								});
						dialog.show();
					}
					else if (body.getState() == BN_OrderBody.STATUS_COMPLETE) {
						// The evaluation screen receives the whole order body, not just its ID.
						Intent intent = AC_ContainFGBase.createIntent(context, FG_SendProductEvaluate.class.getName(), "", FG_SendProductEvaluate.createArguments(body));
						context.startActivity(intent);
					}
				}
			});
		}
	}

	/**
	 * Shared by every row and by the request callback, so at most one dialog is tracked at a time.
	 */
	CustomDialog dialog;

	/**
	 * Builds an HM_Order_Operation from the stored user token, type, order ID and message, then
	 * sends it through ApiRequests.operateOrder.
	 */
	protected void sendOrderOperation(final String orderId, final String type, String msg) {
		// A missing token is sent as an empty string rather than stopping the request.
		String token = new PrefStore(context, "USER_INFO").getString("S_USER_TOKEN", "");
		HM_Order_Operation operation = new HM_Order_Operation();
		operation.setUserToken(token);
		operation.setType(type);
		operation.setOrderID(orderId);
        operation.setMsg(msg);
		ApiRequests.operateOrder(context, operation, new HttpSubscriber<String>(context,true){
			@Override
			protected void _onNext(String data) {
				// Successful responses arrive as a plain string and are handled below.
				handleResult(data);

			}

			protected void handleResult(String data) {
				// Closes whichever dialog is open, such as a reason picker, once the server
				// accepts the operation; on error the dialog stays open.
				if (dialog != null) {
					dialog.dismiss();
				}
				// type "5" deletes the order, every other operation refreshes it
				if (type.equals("5")) {
					ET_OrderSpecialLogic logic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_DELETE);
					logic.orderId = orderId;
					EventBus.getDefault().post(logic);
				}
				else {
					ET_OrderSpecialLogic logic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_REFRESH);
					logic.orderId = orderId;
					EventBus.getDefault().post(logic);
				}
				// The server's success string is shown to the user as is.
				ToastUtil.showToast(CommonApplication.getAppContext(), data);
			}

			@Override
			protected void _onError(BN_Exception e) {
				// Errors are only shown as a toast; no event is posted, so the list stays as it
				// was.
				ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
			}

		}, false,null);

	}


	@Override
	public int getItemCount() {
		return orders.size();
	}


	@Override
	public int getItemViewType(int position) {
		BN_OrderBody orderBody = orders.get(position);
		// The equals calls start from the constant strings, so a null cmd is safe and falls
		// through to the footer type.
		return "ORDER_PART_ONE_MSG".equals(orderBody.getCmd())? ViewType.PART_ONE_TYPE
				: ("ORDER_PART_TWO_MSG".equals(orderBody.getCmd()))?ViewType.PART_TWO_TYPE : ViewType.PART_THREE_TYPE;
	}

	/**
	 * A full refresh that does nothing while notifications are turned off; callers can batch
	 * changes through setOrders and then call this.
	 */
	public void refresh() {
		if (notifyEnabled) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends one row and notifies its insert and change at the new last index; for example, with
	 * 4 rows the new one lands at index 4.
	 */
	public void addOrder(BN_OrderBody orderInfo) {
		orders.add(orderInfo);
		notifyItemInserted(orders.size() - 1);
		notifyItemRangeChanged(orders.size() - 1, 1);
	}

	/**
	 * Removes a single row; a position outside the list throws from the list itself.
	 */
	public void removeOrder(int position) {

		orders.remove(position);
		notifyItemRemoved(position);
	}

	/**
	 * Changes made through this reference skip the adapter's notifications until refresh is
	 * called.
	 */
	public List<BN_OrderBody> getOrders() {
		return orders;
	}

	/**
	 * Swaps the list without notifying; call refresh afterwards to redraw.
	 */
	public void setOrders(List<BN_OrderBody> orders) {
		this.orders = orders;
	}

	public boolean isNotifyEnabled() {
		return notifyEnabled;
	}

	public void setNotifyEnabled(boolean notifyEnabled) {
		this.notifyEnabled = notifyEnabled;
	}

	/**
	 * Holds the footer's totals and two action buttons; their handlers are set on each bind, not
	 * here.
	 */
	class OrderFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private TextView totalCountView;

		private TextView totalPriceView;

		private TextView operationOneView;

		private TextView operationTwoView;

		private OnItemActionListener listener;

		public OrderFooterViewHolder(View itemView, OnItemActionListener listener) {
			super(itemView);
			// The whole footer is clickable, but onCreateViewHolder passes a null listener, so
			// tapping outside the buttons does nothing.
			itemView.setOnClickListener(this);
			this.listener = listener;

			totalCountView = (TextView) itemView.findViewById(R.id.tv_total_count);
			totalPriceView = (TextView) itemView.findViewById(R.id.tv_total_price);
			operationOneView = (TextView) itemView.findViewById(R.id.tv_order_operation_1);
			operationTwoView = (TextView) itemView.findViewById(R.id.tv_order_operation_2);
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onItemAction(view, getPosition());
			}
		}
	}

	/**
	 * Product row holder; the only holder built with the adapter's item listener.
	 */
	class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private ImageView productImage;

		private TextView productName;

		private TextView productSpec;

		private TextView productPrice;

		private TextView productCount;

		private OnItemActionListener listener;

		public ProductViewHolder(View itemView, OnItemActionListener listener) {
			super(itemView);
			this.listener = listener;
			// A tap anywhere on the product row reports the view and the holder's adapter position
			// to the listener.
			itemView.setOnClickListener(this);

			productImage = (ImageView) itemView.findViewById(R.id.iv_product);
			productName = (TextView) itemView.findViewById(R.id.tv_product_name);
			productSpec = (TextView) itemView.findViewById(R.id.tv_product_spec);
			productPrice = (TextView) itemView.findViewById(R.id.tv_product_price);
			productCount = (TextView) itemView.findViewById(R.id.tv_product_count);
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onItemAction(view, getPosition());
			}
		}
	}

	/**
	 * Shop header holder, built with a null listener, so its row click does nothing.
	 */
	class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		private TextView shopNameView;

		private TextView statusView;

		private OnItemActionListener listener;

		public ShopViewHolder(View itemView, OnItemActionListener listener) {
			super(itemView);
			itemView.setOnClickListener(this);
			this.listener = listener;
			shopNameView = (TextView) itemView.findViewById(R.id.tv_shop_name);
			statusView = (TextView) itemView.findViewById(R.id.tv_status);
		}

		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.onItemAction(view, getPosition());
			}
		}

	}

	/**
	 * Values returned by getItemViewType and read back in onCreateViewHolder.
	 */
	public interface ViewType {
		int PART_ONE_TYPE = 0;

		int PART_TWO_TYPE = 1;

		int PART_THREE_TYPE = 2;
	}
}
