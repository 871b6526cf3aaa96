/*
 * Variant of FG_Find that inflates fg_find_new and hides the extra view_ssq together with ll_ssq.
 * Header setup and click handling come from FG_Find.
 */
package com.brilano.dongchidi.activity.tab;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DeviceUtils;
import com.brilano.dongchidi.R;

public class FG_Find_New extends FG_Find {

    /**
     * Filled by FG_Find_New_ViewBinding, which adds this lookup on top of FG_Find's bindings.
     */
    @BindView(R.id.view_ssq)
    View view_ssq;

    @Override
    protected View createContentView(ViewGroup container) {
        View v = bindView(R.layout.fg_find_new, container);
        return addChildView(v, getResources().getString(R.string.find));
    }




    @Override
    protected void updateSsqVisibility(){
        String channelName = DeviceUtils.getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");
        // As in FG_Find, both branches hide ll_ssq and view_ssq, so both are GONE in every case.
        if ("3".equals(getResources().getString(R.string.app_type))&&"mi".equals(channelName)){
            ll_ssq.setVisibility(View.GONE);
            view_ssq.setVisibility(View.GONE);
        }else {
            ll_ssq.setVisibility(View.GONE);
            view_ssq.setVisibility(View.GONE);
        }
    }
}
