/*
 * Shows a lottery trend chart inside an embedded web page fragment, with a header drop-down for
 * switching between three play types (0, 1, 2, as the field comment lists). onCreateView reads the
 * start url and type from the arguments built by createArguments, and then initView places a
 * FG_WebviewPage child on that url and marks the header selection. When the header forwards a
 * resource id, onMessageForward maps it back to a type, updates the title and selectedType through
 * selectType, and loads the matching page through loadTrendUrl. Subclasses change only the title
 * prefix and the page paths.
 */
package com.brilano.dongchidi.activity.trendchart;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FG_Fucai_3D_TrendChart extends FG_SugarbeanBase {

    /**
     * Set in onCreate, which runs before onCreateView, so selectType can prepend it to the header
     * text; subclasses overwrite it after calling super.
     */
    protected String titlePrefix;

    protected String url;
    protected int selectedType = 0;//  0 直选   1 组选3  2 组选6
    protected FG_WebviewPage webviewPage;

    /**
     * The keys must match the ones onCreateView reads; a missing "type" falls back to 0 there.
     */
    public static Bundle createArguments(String url, int type) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putInt("type", type);
        return arguments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlePrefix = getResources().getString(R.string.bonus_pool) + "-";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = bindView(R.layout.fg_trend_chart_root, container);

        view = addChildView(view, "");

        //params
        Bundle bundle = getArguments();
        // Without arguments url stays null and selectedType keeps 0; both must be read before
        // initView, which hands url to the web page and selects the type.
        if (null != bundle) {
            url = bundle.getString("url");
            selectedType = bundle.getInt("type", 0);
        }

        initView();

        return view;
    }

    /**
     * *****************************************************************************
     * FUNCTIONS
     * *****************************************************************************
     */
    private void initView() {
        // The web page is attached only here, so loadTrendUrl must not run before initView;
        // commitAllowingStateLoss lets the commit go ahead even after state was saved, at the cost
        // of the change not being restored.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        webviewPage = new FG_WebviewPage();
        Bundle bundle = FG_WebviewPage.createNoTitleBundle(url, "");
        webviewPage.setArguments(bundle);
        fragmentTransaction.replace(R.id.ll_root, webviewPage);
        fragmentTransaction.commitAllowingStateLoss();

        // The items are the resource ids written as decimal strings, e.g.
        // String.valueOf(R.string.zhi_xuan), not the texts; they are the same ids setSelectedId
        // takes and onMessageForward switches on.
        List<String> slideDownItems = new ArrayList<String>();
        slideDownItems.add(String.valueOf(R.string.zhi_xuan));
        slideDownItems.add(String.valueOf(R.string.zu_xuan_3));
        slideDownItems.add(String.valueOf(R.string.zu_xuan_6));
        mHeadViewRelativeLayout.setSlideDownItems(slideDownItems);

        // This only updates the header; the first page shown is the argument url, not one built by
        // loadTrendUrl.
        selectType(selectedType);
    }

    /**
     * Any type other than 0, 1 or 2 changes nothing, keeping the previous selection and title.
     */
    protected void selectType(int type) {
        if (type == 0) {
            mHeadViewRelativeLayout.setSelectedId(R.string.zhi_xuan);
            selectedType = 0;
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.zhi_xuan));
        } else if (type == 1) {
            mHeadViewRelativeLayout.setSelectedId(R.string.zu_xuan_3);
            selectedType = 1;
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.zu_xuan_3));
        } else if (type == 2) {
            mHeadViewRelativeLayout.setSelectedId(R.string.zu_xuan_6);
            selectedType = 2;
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.zu_xuan_6));
        }
    }

    /**
     * *****************************************************************************
     * CALL BACK
     * *****************************************************************************
     */
    @Override
    public void onMessageForward(int resourceId) {
        super.onMessageForward(resourceId);

        // Ids other than the three play types are left to the base class call above.
        switch (resourceId) {
            case R.string.zhi_xuan:
                selectType(0);
                loadTrendUrl(selectedType);
                break;
            case R.string.zu_xuan_3:
                selectType(1);
                loadTrendUrl(selectedType);
                break;
            case R.string.zu_xuan_6:
                selectType(2);
                loadTrendUrl(selectedType);
                break;
        }
    }

    /**
     * Each type picks the same index page with a different query: 0 gives ?z1, 1 gives ?f3, 2
     * gives ?f6, all under AppConstants.H5_DOMAIN_API.
     */
    protected void loadTrendUrl(int type) {
        String url = "";

        if (type == 0) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?z1";
        } else if (type == 1) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?f3";
        } else if (type == 2) {
            url = AppConstants.H5_DOMAIN_API + "dcd/zst/fc3d/index.html?f6";
        }

        webviewPage.loadUrl(url);
    }
}
