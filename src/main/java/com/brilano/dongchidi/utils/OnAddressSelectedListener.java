/*
 * Callback taking the picked province, city, county and street as BN_Orgian values.
 */
package com.brilano.dongchidi.utils;

import com.brilano.dongchidi.bean.my.city.BN_Orgian;

/**
 * 地址选择回调
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(BN_Orgian province, BN_Orgian city, BN_Orgian county, BN_Orgian street);
}
