/*
 * Shows one location on an AMap map with a custom marker whose info window displays an address.
 * Coordinates and address arrive as fragment arguments built by newArguments and are parsed in
 * onCreateView. initMap then configures the map, registers this fragment for map-loaded,
 * info-window and info-window-click callbacks, and adds the marker. Once the map reports it has
 * loaded, onMapLoaded moves the camera onto that point. The MapView relies on the fragment
 * forwarding onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it, which initMap
 * and the lifecycle overrides do.
 */
package com.brilano.dongchidi.activity.chi.kitchen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

public class FG_KitchenMap extends FG_SugarbeanBase implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener {

    @BindView(R.id.mp)
    MapView mapView;

    /**
     * Bundle received in onCreate and kept until initMap passes it to mapView.onCreate, so the map
     * can restore its own state.
     */
    private Bundle savedState;
    private AMap aMap;
    /**
     * Built once in onCreateView from the two string arguments, then read by both addMarker and
     * onMapLoaded.
     */
    private LatLng latLng;

    protected String latitude;
    protected String longitude;
    /**
     * Starts empty, but onCreateView overwrites it with the argument, which is null if the
     * "address" key is missing.
     */
    protected String address = "";

    /**
     * 创建参数
     * @param latitude
     * @param longitude
     * @param address
     * @return
     */
    public static Bundle newArguments(String latitude, String longitude, String address){
        // The keys "lat", "lng" and "address" must match the ones read back in onCreateView;
        // coordinates travel as strings and are parsed there.
        Bundle bundle = new Bundle();
        bundle.putString("lat" ,latitude);
        bundle.putString("lng" ,longitude);
        bundle.putString("address" ,address);

        return bundle;
    }

    /**------------------------------生命周期相关start--------------------------*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here because mapView is only bound later, in onCreateView.
        savedState = savedInstanceState;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding the layout fills mapView, so this must happen before initMap uses it.
        View view = addChildView(bindView(R.layout.fg_kitchen_map, container), getResources().getString(R.string.location));

        Bundle args = getArguments();
        if (args != null) {
            latitude = args.getString("lat");
            longitude = args.getString("lng");
            address = args.getString("address");
        }
        // Both coordinates must be present and numeric: Double.parseDouble throws
        // NullPointerException on a missing key and NumberFormatException on text like "abc",
        // while "31.23" becomes 31.23.
        latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        initMap();
        return view;
    }

    /**------------------------------生命周期相关end--------------------------*/

    private void initMap() {
        // mapView.onCreate must run before getMap so the map exists and can use any saved state.
        mapView.onCreate(savedState);
        // Settings, listeners and the marker are applied only while no AMap has been fetched yet,
        // so a repeated call adds no second marker.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Compass, scale bar, zoom buttons, my-location button and the location layer are all
            // turned off.
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setCompassEnabled(false);
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setLogoPosition(0);
            aMap.setMyLocationEnabled(false);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnInfoWindowClickListener(this);
            aMap.setInfoWindowAdapter(this);
            // Called last because it needs both aMap and latLng to be set.
            addMarker();
        }
    }

    private void addMarker() {
        // The marker icon is a bitmap rendered from the inflated map_marker_view layout rather
        // than from a drawable resource.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(LayoutInflater.from(getActivity()).inflate(R.layout.map_marker_view, null));

        // showInfoWindow opens the address bubble at once, so the address is visible without a
        // tap; the bubble's view comes from getInfoWindow.
        aMap.addMarker(new MarkerOptions().snippet("")
                .position(latLng).icon(bitmapDescriptor)).showInfoWindow();
    }

    /**
     * 地图加载完成后将镜头移到标记位置
     */
    @Override
    public void onMapLoaded() {
        // The bounds hold a single point; moveCamera jumps to it without animation, and 150 is the
        // padding in pixels around the bounds.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(latLng)
                .build();

        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors thrown while tearing down the map are printed and swallowed, so the fragment's
        // destroy still completes.
        try {
            if (mapView != null) {
                mapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on every call; fillInfoWindow then writes the address into it.
        View infoWindow = LayoutInflater.from(getActivity()).inflate(
                R.layout.lock_infowindow, null);

        fillInfoWindow(marker, infoWindow);

        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // Uses the same layout and filler as getInfoWindow, so whichever path the SDK takes shows
        // the same address.
        View infoContent = LayoutInflater.from(getActivity()).inflate(
                R.layout.lock_infowindow, null);

        fillInfoWindow(marker, infoContent);

        return infoContent;
    }

    public void fillInfoWindow(Marker marker, View view) {
        // The marker argument is not read, so every marker shows the fragment's single address
        // field.
        TextView addressText = (TextView)view.findViewById(R.id.addressText);
        addressText.setText(address);
    }

    /**
     * 打开高德导航
     * @param dlatitude
     * @param dlongitude
     */
    private void openNavigation(String dlatitude, String dlongitude){
        // Builds a route-plan URI from the destination dlat and dlon plus fixed dev and t values,
        // then sends a VIEW intent limited to one package. startActivity throws
        // ActivityNotFoundException if nothing in that package handles the intent.
        StringBuffer buffer = new StringBuffer("amapuri://route/plan/?sourceApplication=" ).append("smartKey" );
        buffer.append("&dlat=" ).append(dlatitude);
        buffer.append("&dlon=" ).append(dlongitude);
        buffer.append("&dev=" ).append(1);
        buffer.append("&t=" ).append(0);
        Intent intent = new Intent("android.intent.action.VIEW" , Uri.parse(buffer.toString() ));
        intent.setPackage("com.autonavi.minimap" );
        startActivity(intent);
    }

    private boolean isPackageInstalled(Context context , String packagename) {
        // A null or empty package name returns false before the PackageManager is queried.
        if(packagename == null ||"" .equals(packagename) )
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were removed but kept their data;
            // NameNotFoundException leads to false.
            context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES );
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
