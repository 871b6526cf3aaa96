/*
 * Lists the user's addresses in a ListView, or shows an empty-state layout when there are none.
 * The "from" argument decides what a tap does. In the FROM_SURE_ORDER case the tapped address is
 * posted in an order event and the screen closes; in every other case FG_Add_Address opens with
 * that address for editing. The header's custom text opens FG_Add_Address without an address to
 * add one. The fragment is registered with EventBus, so the refresh event posted after a save
 * reloads the list.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.order.adapter.AddressListAdapter;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.et.ET_AddressSpecialLogic;
import com.brilano.dongchidi.bean.chi.et.ET_OrderSpecialLogic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's receiving addresses. Opened from the "MY" page, a tapped address is edited;
 * opened from order confirmation, a tapped address is handed back to the order.
 */

public class FG_Address_List extends FG_SugarbeanBase {
	/* values for the "from" argument. */
	public static final String FROM_SURE_ORDER = "SURE_ORDER";
	/**
	 * Any value other than FROM_SURE_ORDER, null included, gives the editing behaviour on tap.
	 */
	public static final String FROM_MY = "MY";
	@BindView(R.id.lv_address)
	ListView lvAddress;
	@BindView(R.id.ll_no_address)
	LinearLayout ll_no_address;

	// extra
	protected String fromSource;
	/**
	 * Created in initList and filled by each successful load.
	 */
	protected AddressListAdapter addressAdapter;

	public static Bundle buildArguments(String from) {
		Bundle args = new Bundle();
		args.putString("from", from);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables EventBus for this fragment so onEventMainThread below receives the refresh
		// events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = bindView(R.layout.fg_address_list, container);
		View view = addChildView(rootView, getResources().getString(R.string.receive_address_2));
		// initList must run first because the load callback writes into addressAdapter, which
		// initList creates.
		initList();
		loadAddresses();
		return view;
	}

	private void loadAddresses() {
		ApiRequests.fetchAddressList(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
			@Override
			protected void _onNext(Object o) {
				onAddressesLoaded((List<BN_Address>) o);
			}

			protected void onAddressesLoaded(List<BN_Address> addresses) {
				// A null or empty result hides the list and shows the empty layout. The adapter
				// keeps its previous rows in that case; they are only hidden.
				if ((addresses == null) || (addresses.size() <= 0)) {
					lvAddress.setVisibility(View.GONE);
					ll_no_address.setVisibility(View.VISIBLE);
				} else {
					lvAddress.setVisibility(View.VISIBLE);
					ll_no_address.setVisibility(View.GONE);
					addressAdapter.setDatas(addresses);
				}
			}

			@Override
			protected void _onError(BN_Exception e) {
				ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}

	private void initList() {
		Bundle args = getArguments();
		if (args != null) {
			fromSource = args.getString("from");
		}
		mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.new_add));
		mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));
		addressAdapter = new AddressListAdapter(getActivity());
		lvAddress.setAdapter(addressAdapter);
		lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes the adapter's current data list.
				BN_Address mAddress = addressAdapter.getTs().get(position);
				// Calling equals on the constant also handles a null fromSource.
				if (FROM_SURE_ORDER.equals(fromSource)) {
					ET_OrderSpecialLogic mET_OrderSpecialLogic = new ET_OrderSpecialLogic(ET_OrderSpecialLogic.TASKID_ORDER_ADDRESS);
					mET_OrderSpecialLogic.address = mAddress;
					EventBus.getDefault().post(mET_OrderSpecialLogic);

					finishActivity();
				} else {
					Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Add_Address.class.getName(), "", FG_Add_Address.buildArguments(mAddress));
					startActivity(intent);
				}

			}
		});
	}

	@Override
	public void onCustomTextEvent() {
		super.onCustomTextEvent();
		// No arguments are passed, so FG_Add_Address finds no address and runs in add mode.
		Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Add_Address.class.getName(), "");
		startActivity(intent);
	}

	/**
	 * Reloads the list when an address was saved.
	 * @param et_addressSpecialLogic the address event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_AddressSpecialLogic et_addressSpecialLogic) {
		// Only the refresh task reloads; other task ids are ignored.
		if (et_addressSpecialLogic.taskId == ET_AddressSpecialLogic.TASKID_REFRESH) {
			loadAddresses();
		}
	}
}
