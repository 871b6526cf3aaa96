/*
 * Order-confirmation screen. It reads a cart summary from the arguments, lists its stores in an
 * expandable list with every group open, and shows the cart total. It also fetches the user's
 * addresses asynchronously. The chosen address is not written to the views directly: it is posted
 * as a TASKID_ORDER_ADDRESS event, and the EventBus handler stores it and fills the receiver rows.
 * Confirming builds an HM_SubmitOrder from the address and every store in the cart, submits it,
 * and passes the returned string to FG_SureToPay. A pay-success refresh event or a pay-end event
 * closes the screen.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.FG_SureToPay;
import com.brilano.dongchidi.activity.chi.order.adapter.ShoppingCartAdapter;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_SubmitOrder;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
import com.brilano.dongchidi.bean.chi.shoppingcart.HM_Store;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.brilano.dongchidi.customview.NestedExpandaleListView;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 描述：确认订单页面
 */
public class FG_SureOrder extends FG_SugarbeanBase {

    @BindView(R.id.tv_ad_remider)
    TextView tvAdRemider;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_receive)
    LinearLayout llReceive;
    @BindView(R.id.tv_my_address)
    TextView tvMyAddress;
    @BindView(R.id.ll_address_detaill)
    LinearLayout llAddressDetaill;
    @BindView(R.id.ll_user_address)
    RelativeLayout llUserAddress;
    @BindView(R.id.iv_ad_line)
    ImageView ivAdLine;
    @BindView(R.id.lv_store)
    NestedExpandaleListView lvStore;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_sure_order)
    TextView tvSureOrder;


    /**
     * Taken from the arguments in initViews. It is dereferenced there without a null check, so the
     * bundle must carry "sureOrder".
     */
    protected BN_Shoppingcart_SureOrder sureOrder;
    protected ShoppingCartAdapter storeAdapter;
    /**
     * Stays null until a TASKID_ORDER_ADDRESS event arrives. The confirm click checks it to decide
     * between a reminder toast and a submit.
     */
    protected BN_Address address;
    protected double totalPrice;

    /**
     * The keys must match the ones initViews reads back.
     */
    public static Bundle createArguments(BN_Shoppingcart_SureOrder sureOrder, double totalPrice) {
        Bundle args = new Bundle();
        args.putSerializable("sureOrder", sureOrder);
        args.putDouble("totalPrice", totalPrice);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus for this fragment in onCreate, before any view exists, so the
        // @Subscribe handlers below can receive address and payment events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is bound before initViews, because initViews uses lvStore and tvTotalMoney.
        View view = addChildView(bindView(R.layout.fg_sure_order, container), getResources().getString(R.string.sure_order));

        initViews();

        // Started last, so the bound views exist by the time the posted address event is handled.
        loadAddress();
        return view;
    }

    private void loadAddress(){
        //获取收货地址
        ApiRequests.fetchAddressList(getActivity(), TOKEN, new HttpSubscriber(getActivity()){

            @Override
            protected void _onNext(Object o) {
                handleAddresses((List<BN_Address>) o);
            }

            // Starts with the first address and replaces it with the first one whose
            // getAddressDefault() is 2. For example, with [A(1), B(2), C(2)] it picks B, and with
            // [A(1)] it falls back to A. A null or empty list posts nothing, so the reminder row
            // stays visible and address stays null.
            protected void handleAddresses(List<BN_Address> addresses) {
                if (addresses != null && !addresses.isEmpty()) {
                    address = addresses.get(0);
                    for (BN_Address item : addresses) {
                        if (item.getAddressDefault()==2) {
                            address = item;
                            break;
                        }
                    }
                    //首次获取默认收货地址
                    ET_OrderSpecialLogic event = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_ORDER_ADDRESS);
                    event.address = address;
                    // Routed through EventBus so the first load and any later address event share
                    // one code path that stores the address and updates the views.
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            protected void _onError(BN_Exception errorInfo) {
                // The address stays null, so a later confirm tap shows the reminder toast instead
                // of submitting.
                ToastUtil.showToast(CommonApplication.getAppContext(), errorInfo.getErrorDesc());
            }
        },false, this.mLifeCycleEvents);
    }


    private void initViews() {
        //确认订单的详情
        Bundle arg = getArguments();

        if (arg != null) {
            sureOrder = (BN_Shoppingcart_SureOrder) arg.getSerializable("sureOrder");
            totalPrice = arg.getDouble("totalPrice");
        }

        // One adapter group per cart entry from sureOrder.getSale().
        storeAdapter = new ShoppingCartAdapter(getActivity(), sureOrder.getSale());
        lvStore.setAdapter(storeAdapter);
        expandAllGroups();

        //设置合计
        tvTotalMoney.setText(getResources().getString(R.string.product_price, PriceFormatter.formatPrice(sureOrder.getTotalMoney())));

    }

    /**
     * Expands every group so the products show without a tap. It must run after setAdapter,
     * because the group count comes from the adapter.
     */
    protected void expandAllGroups() {
        int groupCount = storeAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            lvStore.expandGroup(i);
        }
    }

    @OnClick({R.id.ll_user_address, R.id.tv_sure_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_address://用户选取地址
                // Opens FG_Address_List tagged "SURE_ORDER". This fragment gets no direct result
                // back; only TASKID_ORDER_ADDRESS events change address.
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Address_List.class.getName(), "", FG_Address_List.buildArguments("SURE_ORDER"));
                startActivity(intent);
                break;
            case R.id.tv_sure_order://确认订单
                // With no address, nothing is sent and only the reminder toast is shown.
                if (address == null) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.tv_ad_reminder));
                } else {
                    HM_SubmitOrder holder = new HM_SubmitOrder();

                    holder.setUserToken(TOKEN);
                    holder.setAddress(address.getAddress());
                    holder.setAddressee(address.getName());
                    holder.setPhone(address.getMobile());
                    // The submitted total comes from sureOrder, the same value the total row
                    // shows.
                    holder.setTotalMoney(sureOrder.getTotalMoney());

                    List<HM_Store> stores = new ArrayList<>();

                    // Builds one HM_Store per cart entry, in cart order, copying money, postage,
                    // remark, store id and name, and the product list as the store's detail.
                    for(BN_Shoppingcart shoppingcart : sureOrder.getSale()){

                        HM_Store store = new HM_Store();

                        store.setMoney(shoppingcart.getMoney());
                        store.setPostage(shoppingcart.getPostage());
                        store.setRemark(shoppingcart.getRemark());
                        store.setStoreID(shoppingcart.getStoreID());
                        store.setStoreName(shoppingcart.getStoreName());

                        store.setDetail(shoppingcart.getProduct());
                        stores.add(store);

                    }

                    holder.setStore(stores);

                    ApiRequests.submitOrder(getActivity(), holder,
                            new HttpSubscriber(getActivity(), true) {
                                @Override
                                protected void _onNext(Object o) {
                                    onOrderSubmitted((String)o);
                                }
                                // The response string becomes the first argument of FG_SureToPay,
                                // together with the cart total and the "FROM_PRODUCT_LIST" tag.
                                // This screen stays open until a payment event closes it.
                                protected void onOrderSubmitted(String o){
                                    Intent orderActivity = AC_ContainFGBase.createIntent(getActivity(),FG_SureToPay.class.getName(),
                                            "",FG_SureToPay.createArguments(o,sureOrder.getTotalMoney(),"FROM_PRODUCT_LIST"));
                                    startActivity(orderActivity);
                                }

                                @Override
                                protected void _onError(BN_Exception error) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), error.getErrorDesc());
                                }
                            }, false, this.mLifeCycleEvents);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_OrderSpecialLogic event) {
        // Stores the event's address, hides the reminder and shows the receiver rows. A null
        // event.address would throw at getName.
        if (event.taskId == ET_OrderSpecialLogic.TASKID_ORDER_ADDRESS) {
            address = event.address;

            tvAdRemider.setVisibility(View.GONE);
            llReceive.setVisibility(View.VISIBLE);
            llAddressDetaill.setVisibility(View.VISIBLE);

            tvName.setText(address.getName());
            tvPhone.setText(address.getMobile());
            tvMyAddress.setText(address.getAddress());

        }else if(event.taskId == ET_OrderSpecialLogic.TASKID_PAY_SUCCESS_REFRESH){
            // Sent by FG_SubmitOrder_Dialog after the server reports payment, so the confirmation
            // screen leaves the back stack.
            finishActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PaySpecailLogic event) {
        // A pay-end event also closes the screen, whatever path the payment took.
        if (event.taskId == ET_PaySpecailLogic.TASKID_PAY_END) {
            finishActivity();
        }
    }
}
