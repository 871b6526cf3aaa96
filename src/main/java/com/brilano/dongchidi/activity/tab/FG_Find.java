/*
 * Discovery tab fragment that inflates its content through createContentView, hides the base
 * header and titles its own rl_head with the find string. It then sets the ssq entry's visibility.
 * Clicks on its entries open the information tab, the draw results, the trend chart, or H5 pages
 * for activities and ssq. Subclasses change the layout and the visibility rule by overriding
 * createContentView and updateSsqVisibility, both called from onCreateView.
 */
package com.brilano.dongchidi.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

public class FG_Find extends FG_SugarbeanBase {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.ll_ssq)
    LinearLayout ll_ssq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // onCreateView uses whatever view an override of createContentView returns.
        View v = createContentView(container);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        rl_head.setBackgroundColor(getResources().getColor(R.color.app_head_color));
        tvTitle.setText(getResources().getString(R.string.find));

        // Runs after the content is created, because it changes ll_ssq from that layout.
        updateSsqVisibility();
        return v;
    }

    protected void updateSsqVisibility(){
        // The channel comes from the UMENG_CHANNEL manifest meta-data.
        String channelName = DeviceUtils.getMetaData(CommonApplication.getAppContext(), "UMENG_CHANNEL");
        // Both branches set ll_ssq to GONE, so the entry is hidden whatever the app type and
        // channel.
        if ("3".equals(getResources().getString(R.string.app_type))&&"mi".equals(channelName)){
            ll_ssq.setVisibility(View.GONE);
        }else {
            ll_ssq.setVisibility(View.GONE);
        }
    }

    protected View createContentView(ViewGroup container){
        View v = bindView(R.layout.fg_find, container);
        return addChildView(v, getResources().getString(R.string.find));
    }

    @OnClick({R.id.ll_hot_zx, R.id.ll_newest_prize, R.id.ll_chart, R.id.ll_activities,R.id.ll_ssq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_zx:
                // Opens FG_InformationTab in the container activity with the arguments from
                // createArguments(true).
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "",FG_InformationTab.createArguments(true)));

                break;
            case R.id.ll_newest_prize:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DrawNumber_List.class.getName(), "",FG_InformationTab.createArguments(true)));
                break;
            case R.id.ll_chart:
                // The trend chart gets its own bundle, built with buildArguments(true).
                Bundle bundle = FG_Trend_Chart.buildArguments(true);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Trend_Chart.class.getName(), "", bundle));
                break;
            case R.id.ll_activities:
                // Both H5 entries join H5_DOMAIN_API with a path constant and pass a title string,
                // the same number and the flag true.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ACTIVITY_INDEX_PATH, getResources().getString(R.string.home_activity), 2023, true);
                break;
            case R.id.ll_ssq:
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.FREE_SSQ_URL, getResources().getString(R.string.find_ssq), 2023, true);
                break;
        }
    }

}
