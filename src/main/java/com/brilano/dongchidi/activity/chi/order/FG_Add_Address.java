/*
 * Runs a form that creates a receiving address, or edits the one passed in its arguments when
 * there is one. populateFields reads that argument, prefills the inputs, the province, city and
 * area ids and the default flag, and turns the header's custom text into the save action. Tapping
 * the area text fetches the whole province tree, converts it into picker nodes and opens a
 * CityPickerDialog. The dialog's callbacks write the chosen ids and names into the fields that the
 * save reads. A successful save posts a refresh event and closes the activity, while a failed one
 * leaves the form open.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.et.ET_AddressSpecialLogic;
import com.brilano.dongchidi.bean.chi.hm.HM_AddAddress;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateAddress;
import com.brilano.dongchidi.bean.my.city.BN_Area;
import com.brilano.dongchidi.bean.my.city.BN_City;
import com.brilano.dongchidi.bean.my.city.BN_Orgian;
import com.brilano.dongchidi.bean.my.city.BN_Provice;
import com.brilano.dongchidi.customview.ClearEditText;
import com.brilano.dongchidi.utils.AddressPickerView;
import com.brilano.dongchidi.utils.OnAddressSelectedListener;
import com.brilano.dongchidi.utils.CityPickerDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FG_Add_Address extends FG_SugarbeanBase implements OnAddressSelectedListener, AddressPickerView.AddressIndexListener, AddressPickerView.AddressData {
	@BindView(R.id.et_name)
	ClearEditText etName;
	@BindView(R.id.et_mobile)
	ClearEditText etMobile;
	@BindView(R.id.tv_area)
	TextView tvArea;
	@BindView(R.id.et_address_detail)
	ClearEditText etAddressDetail;
	@BindView(R.id.iv_selected)
	ImageView ivSelected;


	/**
	 * Null means add mode; when set from the arguments, the save becomes an update carrying this
	 * address's id.
	 */
	protected BN_Address address;
	/**
	 * Starts true, so a new address is saved as default unless the toggle is tapped;
	 * populateFields overwrites it when editing.
	 */
	private boolean isDefault = true;



	/**
	 * Stores the address under the "address" key that populateFields reads; a null address leads
	 * to add mode.
	 */
	public static Bundle buildArguments(BN_Address address) {
		Bundle args = new Bundle();
		args.putSerializable("address", address);
		return args;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// populateFields writes into the bound views and into the header added by addChildView, so
		// it runs after both.
		View rootView = bindView(R.layout.fg_add_address, container);
		View view = addChildView(rootView, getResources().getString(R.string.new_add_address));
		populateFields();
		return view;
	}

	private void populateFields() {
		Bundle args = getArguments();
		if (args != null) {
			address = (BN_Address) args.getSerializable("address");
		}
		mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.save));
		mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));

		if (address != null) {
			etName.setText(address.getName());
			etMobile.setText(address.getMobile());
			etAddressDetail.setText(address.getAddress());
			// Ids are kept as strings because the request beans take strings; prefilling cityId
			// lets an edit pass the area check without reopening the picker.
			provinceId = address.getProId() + "";
			provinceName = address.getProName();
			cityId = address.getCityId() + "";
			cityName = address.getCityName();
			areaId = address.getAreaID();
			areaName = address.getAreaName();
			tvArea.setText(provinceName + " " + cityName + " " + areaName);

			// Only a stored value of 2 counts as default; any other value, 1 included, shows the
			// unselected image and clears isDefault.
			if (2 != address.getAddressDefault()) {
				isDefault = false;
				ivSelected.setImageResource(R.drawable.unselected);
			} else {
				isDefault = true;
				ivSelected.setImageResource(R.drawable.selected);
			}
		}
	}

	@Override
	public void onCustomTextEvent() {
		super.onCustomTextEvent();
		// With an address present the form updates it. Fields are checked in the order name,
		// mobile, area, detail, and the first empty one shows its toast and stops the save.
		if (address != null) {
			if (TextUtils.isEmpty(etName.getText().toString())) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_name_null));
			} else if (TextUtils.isEmpty(etMobile.getText().toString())) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_mobile_null));
			} else if (TextUtils.isEmpty(cityId)) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_area_null));
			} else if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_detail_null));
			} else {

				HM_UpdateAddress hmAddAddress = new HM_UpdateAddress();
				hmAddAddress.UserToken = TOKEN;
				hmAddAddress.CityID = cityId;

				hmAddAddress.CName = etName.getText().toString();
				hmAddAddress.DetailAddress = etAddressDetail.getText().toString();
				hmAddAddress.Mobile = etMobile.getText().toString();
				hmAddAddress.ProID = provinceId;
				hmAddAddress.AreaID = areaId;
				// The id of the address being edited tells the server which record to change.
				hmAddAddress.ID = address.getId();
				// The toggle is sent as 1 or 0.
				if (isDefault) {
					hmAddAddress.IsDefault = 1;
				} else {
					hmAddAddress.IsDefault = 0;
				}
				// On success the refresh event reaches FG_Address_List, which reloads before this
				// screen closes; on error the server's description is toasted and the form stays
				// open.
				ApiRequests.updateAddress(getActivity(), hmAddAddress, new HttpSubscriber(getActivity(), true) {
					@Override
					protected void _onNext(Object o) {
						// The result is cast to String and passed on, but onSaveSuccess does not
						// use it.
						onSaveSuccess((String) o);
					}

					protected void onSaveSuccess(String str) {
						EventBus.getDefault().post(new ET_AddressSpecialLogic(ET_AddressSpecialLogic.TASKID_REFRESH));
						finishActivity();
					}

					@Override
					protected void _onError(BN_Exception e) {
						ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
			}
		} else {
			// Add mode runs the same validation in the same order, then builds an HM_AddAddress
			// that has no ID field set.
			if (TextUtils.isEmpty(etName.getText().toString())) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_name_null));
			} else if (TextUtils.isEmpty(etMobile.getText().toString())) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_mobile_null));
			} else if (TextUtils.isEmpty(cityId)) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_area_null));
			} else if (TextUtils.isEmpty(etAddressDetail.getText().toString())) {
				ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.address_detail_null));
			} else {

				HM_AddAddress hmAddAddress = new HM_AddAddress();
				hmAddAddress.CName = etName.getText().toString();
				hmAddAddress.DetailAddress = etAddressDetail.getText().toString();
				hmAddAddress.Mobile = etMobile.getText().toString();
				hmAddAddress.UserToken = TOKEN;
				hmAddAddress.CityID = cityId;
				hmAddAddress.ProID = provinceId;
				hmAddAddress.AreaID = areaId;
				if (isDefault) {
					hmAddAddress.IsDefault = 1;
				} else {
					hmAddAddress.IsDefault = 0;
				}
				// Same success and error handling as the update branch.
				ApiRequests.addAddress(getActivity(), hmAddAddress, new HttpSubscriber(getActivity(), true) {
					@Override
					protected void _onNext(Object o) {
						onSaveSuccess((String) o);
					}

					protected void onSaveSuccess(String str) {
						EventBus.getDefault().post(new ET_AddressSpecialLogic(ET_AddressSpecialLogic.TASKID_REFRESH));
						finishActivity();

					}

					@Override
					protected void _onError(BN_Exception e) {
						ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
			}
		}

	}


	/**
	 * The default toggle picks the image from the old value and then flips the flag, so image and
	 * flag stay in step. The area text fetches the full city list on every tap, but once a dialog
	 * exists showAddressDialog reuses it with the data it was first built from.
	 */
	@OnClick({R.id.tv_area, R.id.iv_selected})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_selected:
				if (isDefault) {
					ivSelected.setImageResource(R.drawable.unselected);
				} else {
					ivSelected.setImageResource(R.drawable.selected);
				}
				isDefault = !isDefault;
				break;
			case R.id.tv_area:
				ApiRequests.fetchAllCities(getActivity(), new HttpSubscriber(getActivity(), true) {
					@Override
					protected void _onNext(Object o) {
						onCitiesLoaded((List<BN_Provice>) o);
					}

					protected void onCitiesLoaded(List<BN_Provice> provinces) {
						List<BN_Orgian> cities = convertProvinces(provinces);
						showAddressDialog(cities);
					}

					// A failed fetch shows the error message, and the picker does not open.
					@Override
					protected void _onError(BN_Exception e) {
						ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
					}
				}, false, mLifeCycleEvents);
				break;
		}
	}

	/**
	 * Created on the first successful city fetch and then kept for later taps.
	 */
	private CityPickerDialog addressDialog = null;
	/**
	 * Ids, names and indices of the last picked address, used to preset the picker.
	 */
	protected String pickedProvinceId, pickedProvinceName, pickedTownId, pickedTownName;
	/**
	 * Reported by the picker and fed back through setDefaultAddress when the dialog is first
	 * built.
	 */
	protected String pickedCityId, pickedCityName,pickedAreaId,pickedAreaName;
	protected int provinceIndex, cityIndex,areaIndex,townIndex;
	/**
	 * Working values read by the save; they come from the argument address or from
	 * onAddressSelected, which sets "" for any level the picker returns as null.
	 */
	private String provinceId, provinceName, cityId, cityName, areaId, areaName;

	/**
	 * Converts the provinces with their cities and areas into picker nodes.
	 */
	protected List<BN_Orgian> convertProvinces(List<BN_Provice> provinces) {
		List<BN_Orgian> mOrgians = new ArrayList<BN_Orgian>();
		// A null list gives an empty result. A province with a null city list, or a city with a
		// null area list, gets no children set. For example, one province with two cities, the
		// second with null areas, gives one node with two children, and only the first child has
		// children of its own.
		if (provinces != null) {
			for (BN_Provice mProvice : provinces) {
				BN_Orgian mOrgian = new BN_Orgian();
				mOrgian.setId(String.valueOf(mProvice.getPID()));
				mOrgian.setName(mProvice.getPN());

				if (!(mProvice.getCL() == null)) {
					List<BN_City> mCities = mProvice.getCL();
					List<BN_Orgian> mcOrgians = new ArrayList<BN_Orgian>();
					for (BN_City mCity : mCities) {
						BN_Orgian mcOrgian = new BN_Orgian();
						mcOrgian.setId(String.valueOf(mCity.getCID()));
						mcOrgian.setName(mCity.getCN());

						if (!(mCity.getArea() == null)) {
							List<BN_Area> mAreas = mCity.getArea();
							List<BN_Orgian> maOrgians = new ArrayList<BN_Orgian>();
							for (BN_Area mArea : mAreas) {
								BN_Orgian maOrgian = new BN_Orgian();
								maOrgian.setId(String.valueOf(mArea.getAID()));
								maOrgian.setName(mArea.getAN());
								maOrgians.add(maOrgian);
							}

							mcOrgian.setChild(maOrgians);
						}
						mcOrgians.add(mcOrgian);
					}
					mOrgian.setChild(mcOrgians);
				}

				mOrgians.add(mOrgian);
			}
		}
		return mOrgians;
	}

	/**
	 * show the address picker.
	 */
	protected void showAddressDialog(List<BN_Orgian> cities) {
		// Reuse shows the dialog as first built, so the list passed in on this call is ignored.
		if (addressDialog != null) {
			addressDialog.show();
			return;
		}

		addressDialog = new CityPickerDialog(getActivity(), cities);
		addressDialog.setOnAddressSelectedListener(this);
		addressDialog.setDialogDismisListener(this);
		addressDialog.setCornerRadius(14.0F);
		addressDialog.setDividerColor(android.R.color.holo_orange_light);
		addressDialog.setSelectedColor(android.R.color.holo_orange_light); // 根据自己的意愿进行自定义颜色
		addressDialog.setUnselectedColor(android.R.color.holo_blue_light);
		// cache the last selected address and apply for the next.
		if (!TextUtils.isEmpty(pickedProvinceId))
			addressDialog.setDefaultAddress(pickedProvinceId, provinceIndex, pickedCityId, cityIndex, pickedAreaId,areaIndex,pickedTownId,townIndex);

		// The fragment supplies the picker's data through its AddressPickerView.AddressData
		// implementation.
		addressDialog.setAddressData(this);
		addressDialog.show();
	}

	/**
	 * callback when the address is selected.
	 */
	@Override
	public void onAddressSelected(BN_Orgian province, BN_Orgian city, BN_Orgian area,BN_Orgian town) {
		// Each level is handled on its own: a null province, city or area clears its id and name
		// to "". A null city therefore empties cityId and makes the next save stop at the area
		// toast.
		if(province!=null){
		pickedProvinceId = province.getId();
		pickedProvinceName = province.getName();
		 provinceId = pickedProvinceId+"";
		 provinceName = pickedProvinceName;
		}else{
			provinceId = "";
			provinceName = "";
		}

		if(city!=null){
			pickedCityId = city.getId();
			pickedCityName = city.getName();
			 cityId = pickedCityId+"";
			 cityName = pickedCityName;
		}else{
			cityId = "";
			cityName = "";
		}

		if(area!=null){
			pickedAreaId = area.getId();
			pickedAreaName = area.getName();
			areaId = pickedAreaId;
			areaName = pickedAreaName;
		}else{
			areaId = "";
			areaName = "";
		}

		// The town is kept only in the picked fields for presetting the picker and is never sent;
		// a null town leaves the previous one in place.
		if(town!=null){
			pickedTownId = town.getId();
			pickedTownName = town.getName();
		}
		// The label joins province, city and area with single spaces, so an empty level leaves a
		// double or trailing space.
		tvArea.setText(provinceName + " " + cityName + " " + areaName);
	}

	/**
	 * callback when dismiss the dialog.
	 */
	@Override
	public void onDialogDismiss() {
		// Hides the dialog without clearing it, so the next tap on the area text shows the same
		// instance again.
		if (addressDialog != null)
			addressDialog.dismiss();
	}

	/**
	 * callback when address index changed.
	 */
	@Override
	public void onAddressIndexChanged(int provinceIndex, int cityIndex,int areaIndex,int townIndex) {
		// These indices are stored for presetting the picker; the label is redrawn from the
		// current names and the dialog is hidden.
		this.provinceIndex = provinceIndex;
		this.cityIndex = cityIndex;
		this.areaIndex = areaIndex;
		this.townIndex = townIndex;
		tvArea.setText(provinceName + " " + cityName + " " + areaName);
		if (addressDialog != null)
			addressDialog.dismiss();
	}
}
