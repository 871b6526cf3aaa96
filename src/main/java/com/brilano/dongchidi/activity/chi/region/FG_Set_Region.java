/*
 * Lets the user pick a delivery service region based on the phone's current position. When the
 * view is built it asks for location permission and starts an AMap location client. A successful
 * fix shows the address, records the outcome in shared preferences under "location_status" and
 * requests the company's service regions near that coordinate. The returned list fills the
 * adapter, a tap marks one region selected, and the header's custom text button opens the next
 * step with that selection. An EventBus event reporting a successful region setup closes the
 * screen, and the location client is released when the view is destroyed.
 */
package com.brilano.dongchidi.activity.chi.region;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.chi.company.CompanyRegionAdapter;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.eventtypes.ET_RegionSpecialLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PermissionUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置地区
 */
public class FG_Set_Region extends FG_SugarbeanBase
        implements PoiSearch.OnPoiSearchListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_location_name)
    TextView tvLocationName;          //定位名称
    @BindView(R.id.ll_location)
    LinearLayout llLocation;          //重新定位点击事件
    @BindView(R.id.lv_region)
    ListView lvRegion;                //服务地区列表
    @BindView(R.id.ll_region)
    LinearLayout llRegion;            //有服务地区布局
    @BindView(R.id.ll_to_open_hint)
    LinearLayout llToOpenHint;        //去开通点击事件
    @BindView(R.id.ll_not_open)
    LinearLayout llNotOpen;           //未开通地区布局
    @BindView(R.id.ll_location_success)
    LinearLayout llLocationSuccess;   //定位成功布局
    @BindView(R.id.tv_reload)
    TextView tvReload;                //重新加载文字
    @BindView(R.id.rl_location_fail)
    RelativeLayout rlLocationFail;    //定位失败布局


    /**
     * Coarse and fine location are checked and requested together as one group.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};
    public static final String LOCATION_PERMISSION_HINT = "为了正常使用，请允许定位权限!";
    /**
     * Null until a list item is tapped, and reset to null whenever a new region list arrives.
     */
    protected BN_CompanyRegion selectedRegion;

    protected CompanyRegionAdapter regionAdapter;

    public AMapLocationClient locationClient = null;
    private PoiResult poiResult; // poi返回的结果

    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    private String lastKeyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus handling in the base class so that onEventMainThread below can receive
        // region events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setupViews runs after this because it touches the bound fields and the header view.
        View rootView = addChildView(bindView(R.layout.fg_set_regoin, container),
                getResources().getString(R.string.set_send_address) );

        setupViews();

        return rootView;
    }


    private void setupViews() {
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.next));
        TextView tvNext = mHeadViewRelativeLayout.getCustomTextView();
        tvNext.setTextColor(getResources().getColor(R.color.color_04));
        // Next stays disabled until handleRegions receives a non-empty list. The empty branch
        // disables it again.
        tvNext.setEnabled(false);

        regionAdapter = new CompanyRegionAdapter(getActivity());
        lvRegion.setAdapter(regionAdapter);
        lvRegion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the adapter's backing list, so it assumes the
                // list view has no header rows.
                selectedRegion = regionAdapter.getTs().get(position);
                //更新选中状态
                for (BN_CompanyRegion r : regionAdapter.getTs()) {
                    r.setSelect(false);
                }
                selectedRegion.setSelect(true);
                regionAdapter.notifyDataSetChanged();
            }
        });
        // Location starts without waiting for the permission answer, and onPermissionsGranted does
        // not restart it, so after a first-time grant the user refreshes with ll_location or
        // tv_reload.
        checkLocationPermission();
        startLocation();
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // The null check stops the next step from opening before the user has picked a region from
        // the latest list.
        if (selectedRegion != null) {
            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Region_Next_Step.class.getName(), "", FG_Region_Next_Step.newArguments(selectedRegion));
            startActivity(intent);

        } else {
            ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.set_send_address_hint_18));
        }
    }

    @OnClick({R.id.ll_location, R.id.ll_to_open_hint, R.id.tv_reload})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both relocate entries fall through to the same permission check and location
            // restart.
            case R.id.ll_location:          //重新定位
            case R.id.tv_reload:
                checkLocationPermission();
                startLocation();
                break;
            case R.id.ll_to_open_hint:      //去开通
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "cooperation",
                        getResources().getString(R.string.cooperate), 2023, true);
                break;
        }
    }


    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        if (!PermissionUtils.hasPermissions(getActivity(), LOCATION_PERMISSIONS)) { //没有授权
            PermissionUtils.requestPermissions(getActivity(), LOCATION_PERMISSION_HINT,
                    110, LOCATION_PERMISSIONS);
        }
    }


    private void startLocation() {
        // The client and its listener are built once and reused. onDestroyView nulls the field so
        // that a recreated view builds a fresh client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(CommonApplication.getAppContext());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // A zero error code is treated as a valid fix, and any other code goes to
                        // the failure layout, whose tv_reload retries.
                        if (aMapLocation.getErrorCode() == 0) {
                            llLocationSuccess.setVisibility(View.VISIBLE);
                            rlLocationFail.setVisibility(View.GONE);
                            tvLocationName.setText(aMapLocation.getAddress());
                            double mLatitude = aMapLocation.getLatitude();
                            double mLongitude = aMapLocation.getLongitude();
                            // The region lookup uses the raw coordinates. Stopping the client
                            // right after makes each start a one-shot lookup, so it does not keep
                            // re-fetching on later position updates.
                            fetchRegions(mLatitude, mLongitude);
                            appSharedPreferences.put("location_status", true);
                            locationClient.stopLocation();
                        } else {
                            llLocationSuccess.setVisibility(View.GONE);
                            rlLocationFail.setVisibility(View.VISIBLE);
                            appSharedPreferences.put("location_status", false);
                            if (aMapLocation.getErrorCode() == 12) {
                            }
                            Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                                    + ", errInfo:" + aMapLocation.getErrorInfo());
                        }
                    }
                }
            });
        }
        // Stopping before starting restarts a request that may still be running, so repeated taps
        // do not stack requests.
        locationClient.stopLocation();
        locationClient.startLocation();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权成功");
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权失败");
        // Once a permission is set to never ask again, the system dialog no longer appears, so the
        // user is sent to the app settings screen instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what routes it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is stopped and destroyed before being dropped, so no location callback can
        // reach views that no longer exist.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegionSpecialLogic event) {
        // Only TASKID_SET_REGION_SUCCESS is handled, and any other task id is ignored.
        switch (event.taskId) {
            case ET_RegionSpecialLogic.TASKID_SET_REGION_SUCCESS:
                finishActivity();
                break;
        }
    }



    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        if (resultCode == 0) {
            // Results are kept only when their query equals the latest poiQuery, so replies to an
            // older search are dropped.
            if (poiResult != null && poiResult.getQuery() != null
                    && poiResult.getQuery().equals(poiQuery)) {
                this.poiResult = poiResult;
                this.poiResult.getPois();
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }



    private void searchPoi(String keyword, LatLonPoint currentLatLng) {
        // The query uses the keyword alone, returns 20 items per page and starts at page 0. When a
        // point is given, the search is limited to a 2000 m radius around it.
        poiQuery = new PoiSearch.Query(keyword, "", "");
        poiQuery.setPageSize(20);
        poiQuery.setPageNum(0);
        poiSearch = new PoiSearch(getActivity(), poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        if (currentLatLng != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(currentLatLng, 2000, true));
        }
        poiSearch.searchPOIAsyn();
    }



    /**
     * 获取服务区域
     */
    private void fetchRegions(double latitude, double longitude) {
        //请求公司服务区域
        ApiRequests.fetchRegions(getActivity(), latitude, longitude, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                // The payload is cast unchecked to a list of BN_CompanyRegion, so any other
                // element type fails only later, when the adapter reads the items.
                handleRegions((List<BN_CompanyRegion>) t);
            }

            @Override
            protected void _onError(BN_Exception e) {
                // A failed request only shows a toast, and the previous list, layouts and Next
                // state stay as they were.
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }


    /**
     * 处理获取到的服务区域
     */
    protected void handleRegions(List<BN_CompanyRegion> regions) {
        // The adapter receives the list even when it is null or empty. The selection is then
        // cleared, because the old entry may no longer be in the list.
        regionAdapter.setDatas(regions);
        selectedRegion = null;
        // A non-empty list shows the region layout and enables Next in color_05. A null or empty
        // list shows the not-open layout with Next disabled in color_04, matching its state in
        // setupViews.
        if (regions != null && regions.size() > 0) {
            llRegion.setVisibility(View.VISIBLE);
            llNotOpen.setVisibility(View.GONE);
            TextView tvNext = mHeadViewRelativeLayout.getCustomTextView();
            tvNext.setTextColor(getResources().getColor(R.color.color_05));
            tvNext.setEnabled(true);
        } else {
            llRegion.setVisibility(View.GONE);
            llNotOpen.setVisibility(View.VISIBLE);
            TextView tvNext = mHeadViewRelativeLayout.getCustomTextView();
            tvNext.setTextColor(getResources().getColor(R.color.color_04));
            tvNext.setEnabled(false);
        }
    }


}
