/*
 * Bottom-anchored dialog that shows an AddressPickerView built from a list of BN_Orgian provinces.
 * Each constructor hands its theme or cancel options to Dialog and then builds the picker, sets
 * its view as the content and sizes the window to full width and 350dp tall at the bottom of the
 * screen. The public setters only forward to the picker, so styling, the default address, data and
 * callbacks are all handled there.
 */
package com.brilano.dongchidi.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.my.city.BN_Orgian;

import java.util.List;

/*
 * 城市选择器
 */

public class CityPickerDialog extends Dialog {

    /**
     * Created once in initView; it is non-null by the time any setter runs because all three
     * constructors call initView.
     */
    private AddressPickerView picker;

    public CityPickerDialog(Context context, List<BN_Orgian> provinces) {
        // Only this constructor picks the bottom_dialog style; the others use the caller's theme
        // or Dialog's default.
        super(context, R.style.bottom_dialog);
        initView(context,provinces);
    }

    public CityPickerDialog(Context context, int themeResId,  List<BN_Orgian> provinces) {
        super(context, themeResId);
        initView(context,provinces);
    }

    public CityPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,  List<BN_Orgian> provinces) {
        super(context, cancelable, cancelListener);
        initView(context,provinces);
    }

    private void initView(Context context, List<BN_Orgian> provinces){
        picker = new AddressPickerView(context,provinces);

        setContentView(picker.getView());

        Window window = this.getWindow();
        // The window's attributes are edited and then written back with setAttributes, which is
        // what applies the new width and height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // 350dp scaled by screen density: at a density of 3.0 this is 1050 pixels.
        lp.height = dpToPx(context, 350);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);//底部显示
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds up, so a fractional result never shrinks the view: 350dp at density 2.75 is
        // 962.5, which becomes 963.
        return (int) Math.ceil(dpValue * scale);
    }


    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener){
        picker.setOnAddressSelectedListener(onAddressSelectedListener);
    }

    /**
     * 设置未选中的颜色
     * @param color
     */
    public void setUnselectedColor(int color){
        picker.setUnselectedColor(color);
    }

    /**
     * 设置选中的颜色
     * @param color
     */
    public void setSelectedColor(int color){
        picker.setSelectedColor(color);
    }

    /**
     * 设置分割线颜色
     * @param color
     */
    public void setDividerColor(int color){
        picker.setDividerColor(color);
    }

    /**
     * dialog关闭回调
     * @param dialogCloseListener
     */
    public void setDialogDismisListener(AddressPickerView.AddressIndexListener dialogCloseListener){
        // Takes an AddressPickerView.AddressIndexListener, not the OnAddressSelectedListener used
        // for the selection itself.
        picker.setOnDialogCloseListener(dialogCloseListener);
    }

    /**
     * dialog标题
     * @param dialogTitle
     */
    public void setDialogTitle(String dialogTitle){
        picker.setDialogTitle(dialogTitle);
    }

    /**
     * 圆角
     * @param cornerRadius
     */
    public void setCornerRadius(float cornerRadius){
        picker.setCornerRadius(cornerRadius);
    }
    /**
     * 默认地址
     * @param provinceName 默认省份名称
     * @param provinceIndex 默认省份索引
     * @param cityName 默认城市名称
     * @param cityIndex 默认城市索引
     * @param countryName 默认县区名称
     * @param countryIndex 默认县区索引
     * @param streetName 默认街道名称
     * @param streetIndex 默认街道索引
     */
    public  void setDefaultAddress(String provinceName, int provinceIndex, String cityName, int cityIndex, String countryName, int countryIndex, String streetName, int streetIndex) {

       // Names and indices go over in pairs, province through street, in the same order as the
       // parameters.
       picker.setDefaultAddress(provinceName,provinceIndex,cityName,cityIndex,countryName,countryIndex,streetName,streetIndex);
    }

    /**
     * 数据
     * @param addressData
     */
    public void setAddressData(AddressPickerView.AddressData addressData){
        picker.setAddressData(addressData);
    }

    /**
     * 字体大小
     * @param sizeInSP
     */
    public void setItemTextSize(int sizeInSP ){
        picker.setItemTextSize(sizeInSP);
    }

}
