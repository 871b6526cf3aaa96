/*
 * Shows the confirm-order screen for a team-buy deal. The deal and quantity arrive in fragment
 * arguments built by createArguments, and loadData uses them to fill the product list, the price
 * labels and the delivery address. onClick either opens an address picker or submits the order,
 * and a successful submission opens the payment screen with the new order's ID and amount.
 * Event-bus handlers refresh the address label after address changes made on other screens, and
 * close this screen once payment succeeds or ends. The quantity and total set in loadData are
 * reused at submission, so loadData must have run before any click.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.company.FG_CompanyAddress;
import com.brilano.dongchidi.activity.chi.order.adapter.TeamBuyProductAdapter;
import com.brilano.dongchidi.activity.chi.region.FG_Region_Next_Step;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanSubmitOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanSureOrder;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_RegionSpecialLogic;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 划算团确定订单
 */
public class FG_TuanSureOrder extends FG_SugarbeanBase {
	/**商品列表*/
	@BindView(R.id.lv_store)
	MyListView lvStore;
	/**我的地址*/
	@BindView(R.id.tv_my_address)
	TextView tvMyAddress;
	/**姓名*/
	@BindView(R.id.tv_name)
	TextView tvName;
	/**电话*/
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	/**订单总额*/
	@BindView(R.id.tv_total_money)
	TextView tvTotalMoney;
	/**提交订单*/
	@BindView(R.id.tv_sure_order)
	TextView tvSureOrder;
	/**
	 * Tapping this row opens an address picker, chosen by whether the user is company staff or a
	 * walk-in customer.
	 */
	@BindView(R.id.ll_user_address)
	RelativeLayout llUserAddress;
	@BindView(R.id.tv_total_price)
	TextView tv_total_price;
	@BindView(R.id.tv_total_count)
	TextView tv_total_count;
	@BindView(R.id.et_leave)
	EditText et_leave;
	protected TeamBuyProductAdapter adapter;
	/**
	 * Deal read from the arguments; its team-buy quantity is overwritten with qty so the adapter
	 * shows the chosen count.
	 */
	protected BN_TeamBuyVo teamBuyVo;
	/**购买数量*/
	protected int qty;
	/**
	 * Unit price times qty, computed once in loadData and sent as both the order amount and the
	 * pay amount.
	 */
	protected double totalPrice;
	
	/**
	 * 创建参数
	 */
	public static Bundle createArguments(BN_TeamBuyVo teamBuyVo, int qty){
		// These keys must match the ones loadData reads back.
		Bundle args = new Bundle();
		args.putSerializable("teamBuyVo", teamBuyVo);
		args.putInt("qty", qty);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks the base fragment for event-bus use; the @Subscribe handlers below rely on it to
		// receive address and payment events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View childView = bindView(R.layout.fg_tuan_sure_order, container);
		View rootView = addChildView(childView, getResources().getString(R.string.sure_order));
		// loadData writes into the views bound by bindView, so it can only run after that call.
		loadData();
		return rootView;
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		Bundle bundle = getArguments();
		if(bundle != null){
			teamBuyVo = (BN_TeamBuyVo) bundle.getSerializable("teamBuyVo");
			qty = bundle.getInt("qty");
			teamBuyVo.setTeamBuyQty(qty);
		}
		// For example, a price of 12.5 and qty 2 give 25.0, and this value feeds both price labels
		// and the submitted order.
		totalPrice = teamBuyVo.getTeamBuyPrice() * qty;
		// The adapter takes a list, so the single deal is wrapped in a one-item list.
		List<BN_TeamBuyVo> goods = new ArrayList<>();
		goods.add(teamBuyVo);
		adapter = new TeamBuyProductAdapter(getActivity());
		lvStore.setAdapter(adapter);
		adapter.setDatas(goods);
		/** 设置价格信息 */
		tvTotalMoney.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(totalPrice)));
		String totalContent = getResources().getString(R.string.total_order_money, qty);
		SpannableStringBuilder spannable = new SpannableStringBuilder(totalContent);
		// Colors from index 1 up to 1 plus the digit count of qty, so qty 12 colors indexes 1 and
		// 2; this relies on the formatted text placing the quantity right after its first
		// character.
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1, String.valueOf(qty).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv_total_count.setText(spannable);
		tv_total_price.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(totalPrice)));
		/** 显示收货地址 */
		BN_CompanyAddress address = fetchKitchenCompany();
		// With no stored address the labels keep their layout text; submission checks for an
		// address again.
		if(address != null){
			tvMyAddress.setText(address.getCName() + "-" + address.getSiteName());
			tvName.setText(address.getReaName() + "(" + address.getSex() + ")");
			tvPhone.setText(address.getMobile());
		}
	}
	
	@OnClick({R.id.ll_user_address, R.id.tv_sure_order})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_user_address:
			// The address is read again at click time, so a site chosen after loadData is used.
			BN_CompanyAddress companyAddress = fetchKitchenCompany();
			if(companyAddress != null){
				// An IsVirtual of 0 opens the company site list preselected at the current company
				// and site; any other value opens the region step seeded with the DC ID and name.
				if(companyAddress.getIsVirtual() == 0){
					// 说明是这个公司的员工
					Intent selectFoodIntent = AC_ContainFGBase.createIntent(getActivity(), FG_CompanyAddress.class.getName(), getResources().getString(R.string.change_food_address),
							FG_CompanyAddress.buildSelectSiteArguments(companyAddress.getCID(), companyAddress.getSiteID()));
					startActivity(selectFoodIntent);
				}else{
					// 说明是散客
					BN_CompanyRegion companyRegion = new BN_CompanyRegion();
					companyRegion.setID(companyAddress.getDCID());
					companyRegion.setName(companyAddress.getDCName());
					Intent selectFoodIntent = AC_ContainFGBase.createIntent(getActivity(), FG_Region_Next_Step.class.getName(),"", FG_Region_Next_Step.newArguments(companyRegion));
					startActivity(selectFoodIntent);
				}
			}

			break;
		case R.id.tv_sure_order:
			BN_CompanyAddress companyAddressInfo = fetchKitchenCompany();
			// Without an address the order cannot name a site, so a toast asks the user to pick
			// one and no request is sent.
			if(companyAddressInfo == null){
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.change_food_address));
				break;
			}
			HM_TuanSubmitOrder submitOrder = new HM_TuanSubmitOrder();
			submitOrder.setUserToken(TOKEN);
			submitOrder.setSiteID(companyAddressInfo.getSiteID());
			submitOrder.setSiteName(companyAddressInfo.getSiteName());
			submitOrder.setCompanyID(companyAddressInfo.getCID());
			submitOrder.setCount(qty);
			submitOrder.setGroupID(teamBuyVo.getTeamBuyID());
			// No red packet is applied on this screen, so its amount and ID are zero and the pay
			// amount equals the full total.
			submitOrder.setHBMoney(0.0);
			submitOrder.setHongBaoID(0);
			submitOrder.setMoney(totalPrice);
			submitOrder.setPayMoney(totalPrice);
			submitOrder.setPhoneNo(companyAddressInfo.getMobile());
			submitOrder.setReceiver(companyAddressInfo.getReaName());
			submitOrder.setRemark(et_leave.getText().toString());
			ApiRequests.submitTuanOrder(getActivity(), submitOrder, new HttpSubscriber(getActivity(), true) {
				@Override
				protected void _onNext(Object o) {
					 // The response is cast to BN_TuanSureOrder, and the payment screen gets its
					 // ID and money rather than the locally computed total.
					 navigateToPay((BN_TuanSureOrder) o);
				}

				/**
				 * 跳转到支付
				 */
				protected void navigateToPay(BN_TuanSureOrder bn_sureOrder) {
					// Passes the order ID as a string, the server's amount and the source tag
					// FROM_TUAN.
					Intent payIntent = AC_ContainFGBase.createIntent(getActivity(), FG_SureToPay.class.getName(), "", FG_SureToPay.createArguments(String.valueOf(bn_sureOrder.getID()), bn_sureOrder.getMoney(), "FROM_TUAN"));
					startActivity(payIntent);
				}

				@Override
				protected void _onError(BN_Exception e) {
					// Failures only show the server's error description; the user stays on this
					// screen and can submit again.
					ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
				}
			}, false, mLifeCycleEvents);
			break;

		default:
			break;
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_OrderSpecialLogic et) {
		// Payment success closes this screen, so going back does not return to an order that was
		// already submitted.
		if(et.taskId == ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH) {
			finishActivity();
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_PersonSpecailLogic et) {
		if(et.taskId == ET_PersonSpecailLogic.TASKID_MODIFY_COMPANY_ADDRESS) {
			// 获取选择的地址信息
			final BN_CompanySite companySite = et.companySite;
			// The label updates only after the server confirms the new site.
			
			HM_UpdateBindCompanyInfo mHM_UpdateBindCompanyInfo = new HM_UpdateBindCompanyInfo();
			// Binds the user to the picked site within the company currently held in the
			// companyAddress field.
			mHM_UpdateBindCompanyInfo.TypeID = 1;
			// The company comes from companyAddress as it stands when the event arrives, and both
			// IDs are sent as strings.
			mHM_UpdateBindCompanyInfo.CompanyID = companyAddress.getCID() + "";
			mHM_UpdateBindCompanyInfo.SiteID = companySite.getID()+"";
			mHM_UpdateBindCompanyInfo.UserToken = TOKEN;
			//保存数据到服务器
			ApiRequests.updateBindCompanyInfo(getActivity(), mHM_UpdateBindCompanyInfo, 
					new HttpSubscriber(getActivity(), true) {
						@Override
						protected void _onNext(Object data) {
							onAddressUpdated((BN_PersonInfo) data);
						}

						/**
						 *  更新公司或者散客的地址
						 */
						protected void onAddressUpdated(
								BN_PersonInfo mBN_PersonInfo) {

							// 添加到公配置中区
							updateKitchenCompany(mBN_PersonInfo.getAddressInfo());
							// Shows the old company name joined to the new site's name, in the
							// same company-site form that loadData uses.
							tvMyAddress.setText(companyAddress.getCName() + "-" + companySite.getName());
						}

						@Override
						protected void _onError(BN_Exception e) {
							ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
						}
					}, false, mLifeCycleEvents);
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_PaySpecailLogic event){
		// The end of payment, whatever its outcome, also closes this screen.
		if(event.taskId == ET_PaySpecailLogic.TASKID_PAY_END){
			finishActivity();
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_RegionSpecialLogic event) {
		if (event.taskId == ET_RegionSpecialLogic.TASKID_SET_REGION_SUCCESS) {
			// Reloads the companyAddress field from storage, so later address-change events send
			// the new company ID.
			companyAddress = fetchKitchenCompany();
			if (companyAddress != null) {
				tvMyAddress.setText(companyAddress.getCName() + "-" + companyAddress.getSiteName());
			}
		}
	}
	

}
