/*
 * Reuses the whole 3D trend chart screen for Pailie 3, changing only the title prefix and the page
 * path.
 */
package com.brilano.dongchidi.activity.trendchart;

import android.os.Bundle;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.utils.AppConstants;

public class FG_Pailie3_TrendChart extends FG_Fucai_3D_TrendChart {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate, so this prefix replaces the one set there.
        titlePrefix = getResources().getString(R.string.pailie_3) + "-";
    }

    /**
     * Same type-to-query mapping as the parent, under the p3 path instead of fc3d.
     */
    @Override
    protected void loadTrendUrl(int type) {
        String url = "";

        if (type == 0) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?z1";
        } else if (type == 1) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?f3";
        } else if (type == 2) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/p3/index.html?f6";
        }

        webviewPage.loadUrl(url);
    }
}
