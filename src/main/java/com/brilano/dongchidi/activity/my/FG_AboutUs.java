/*
 * Shows the about-us screen: onCreateView inflates the layout, wraps it in a titled container and
 * only then fills the two text views, which must already be bound. The customer-service line is
 * formatted with a fixed phone number, and tapping it opens a dialog whose actions either close it
 * or try to dial that number.
 */
package com.brilano.dongchidi.activity.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * 关于我们
 * 版权信息
 * 
 */
public class FG_AboutUs extends FG_SugarbeanBase {
    @BindView(R.id.tv_custom_service)
    TextView tv_custom_service; //客服

    @BindView(R.id.tv_copyright)
    TextView tv_copyright; //版权
    /**
     * Held as a field so the anonymous listeners, which only run after show(), can dismiss the
     * same dialog instance.
     */
    CustomDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindView must come before initViews, because initViews writes to the bound text views
        // and they are null until binding.
        View view = bindView(R.layout.fg_about_us,container);
        view = addChildView(view,getResources().getString(R.string.about_us));
        initViews();
        return view;
    }

    /**
     * 初始化参数
     */
    private void initViews() {
        tv_custom_service.setText(getResources().getString(R.string.custom_service, "400-555-0100"));
        // INVISIBLE hides the service line but keeps its layout space; an invisible view receives
        // no taps.
        tv_custom_service.setVisibility(View.INVISIBLE);
        tv_copyright.setText(getResources().getString(R.string.copyright, getResources().getString(R.string.app_name),
        		getResources().getString(R.string.app_name)));
    }

    @OnClick({R.id.tv_custom_service}) 
    public void onClick(View view){
        switch(view.getId()){
            case R.id.tv_custom_service :
                // Each tap builds a new dialog and overwrites the field. One listener only
                // dismisses; the other tries to dial the same number and dismisses whether or not
                // the call throws.
                dialog = DialogHelper.getInstance(getActivity()).showStyledDialog(null, null, "400-555-0100",  getResources().getString(R.string.cancel), getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                        	DeviceUtils.callPhone(getActivity(), "400-555-0100");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }
}
