/*
 * Lists the sites of one company in a refreshable list, marks the site chosen earlier, and returns
 * a tapped site over EventBus before closing. onCreate reads the company id and the preselected
 * site id from the arguments. loadData fetches that company's sites, flags the matching one and
 * hands the list to the base class's updateList. A tap posts an ET_PersonSpecailLogic with
 * TASKID_MODIFY_COMPANY_ADDRESS and finishes the activity.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FG_CompanyAddress extends FG_RefreshListview<BN_CompanySite> {

    protected int companyId;
    protected int selectedSiteId;

    /**
     * Both builders use the key companyId. With buildCompanyArguments, getInt for selectSiteId
     * returns 0, so no site is marked unless one has ID 0.
     */
    public static Bundle buildSelectSiteArguments(int id, int selectSiteId) {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", id);
        bundle.putInt("selectSiteId", selectSiteId);
        return bundle;
    }

    public static Bundle buildCompanyArguments(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", id);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            companyId = bundle.getInt("companyId");
            selectedSiteId = bundle.getInt("selectSiteId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Shows the base layout's head view, which is reachable only after super has built the
        // content.
        mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
        return contentView;
    }


    @Override
    protected void setupAdapter() {
        adapter = new SelectCompanyAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean showLoading) {
        ApiRequests.fetchCompanySiteList(getActivity(), companyId, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                showSites((List<BN_CompanySite>) o);
            }

            protected void showSites(List<BN_CompanySite> sites) {
                // The loop stops at the first match, so at most one site is flagged even if IDs
                // repeat. For example, with selectedSiteId 7 and site IDs 3, 7, 9, only the second
                // site is marked.
                for (BN_CompanySite site : sites) {
                    if (site.getID() == selectedSiteId) {
                        site.setSelected(true);
                        break;
                    }
                }
                // The showLoading flag given to loadData is passed on to updateList unchanged.
                updateList(sites, showLoading);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_CompanySite data) {
        // The whole tapped site object travels in the event, not just its id.
        ET_PersonSpecailLogic logic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_MODIFY_COMPANY_ADDRESS);
        logic.companySite = data;
        EventBus.getDefault().post(logic);
        // The event is posted before the hosting activity is finished.
        finishActivity();
    }


}
