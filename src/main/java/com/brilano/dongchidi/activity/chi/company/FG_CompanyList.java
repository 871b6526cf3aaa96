/*
 * Shows companies matching a keyword, and reports over EventBus either whether the list is empty
 * or which company was tapped. The loadFirstPage override does nothing, so the loads shown here
 * come from an ET_SelectCompanySpecialLogic with TASKID_SEARCH_COMPANY, which sets the keyword.
 * Every result or error posts TASKID_COMPANY_DATA with nodata set, so the hosting screen can swap
 * in an empty-state view. The updatePerson argument decides whether a tap posts
 * TASKID_MODIFY_COMPANY or TASKID_SELECT_COMPANY.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.os.Bundle;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.bean.chi.et.ET_SelectCompanySpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_PersonSpecailLogic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回调统一使用BN_Company
 */

public class FG_CompanyList extends FG_RefreshListview<BN_Company> {

    protected String keyword;
    protected boolean updatePerson;

    /**
     * Builds the arguments carrying the updatePerson flag that onCreate reads.
     */
    public static Bundle setNetworkVisible(boolean updatePerson) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("updatePerson", updatePerson);
        return bundle;
    }

    public static Bundle buildKeywordArguments(String keywordNetworkVisible) {
        Bundle bundle = new Bundle();
        bundle.putString("key", keywordNetworkVisible);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivery is requested so onEventMainThread can receive search events.
        setNeedEventBus(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack key, keyword becomes empty. With no arguments at all, it
            // stays null.
            keyword = bundle.getString("key", "");
            updatePerson = bundle.getBoolean("updatePerson");
        }
    }

    /**
     * Empty override: nothing is fetched until a search event arrives.
     */
    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void setupAdapter() {
        adapter = new CompanyAdapter(getActivity());
    }

    @Override
    protected void loadData(final boolean showLoading) {
        ApiRequests.fetchCompanyList(getActivity(), keyword, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                showCompanies((List<BN_Company>) o);
            }

            protected void showCompanies(List<BN_Company> data) {
                updateList(data, showLoading);
                ET_SelectCompanySpecialLogic et = new ET_SelectCompanySpecialLogic(ET_SelectCompanySpecialLogic.TASKID_COMPANY_DATA);
                // Emptiness is checked on the adapter after updateList, not on the response. A
                // null adapter list and an empty one both count as no data.
                if (adapter.getTs() == null || adapter.getTs().size() == 0) {
                    et.nodata = true;
                } else {
                    et.nodata = false;
                }
                EventBus.getDefault().post(et);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ET_SelectCompanySpecialLogic et_selectCompanySpecialLogic = new ET_SelectCompanySpecialLogic(ET_SelectCompanySpecialLogic.TASKID_COMPANY_DATA);
                // An error also counts as no data, so the host shows its empty state as well as
                // the toast.
                et_selectCompanySpecialLogic.nodata = true;
                EventBus.getDefault().post(et_selectCompanySpecialLogic);
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    protected void onDataItemClick(BN_Company data) {
        // The flag comes from the arguments. When it is set, the tap is routed to the
        // person-editing event instead of the company-selection event.
        if (updatePerson) {
            ET_PersonSpecailLogic personSpecailLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_MODIFY_COMPANY);
            personSpecailLogic.company = data;
            EventBus.getDefault().post(personSpecailLogic);
        } else {
            ET_SelectCompanySpecialLogic selectCompanySpecialLogic = new ET_SelectCompanySpecialLogic(ET_SelectCompanySpecialLogic.TASKID_SELECT_COMPANY);
            selectCompanySpecialLogic.company = data;
            EventBus.getDefault().post(selectCompanySpecialLogic);
        }
        // The activity closes right after either event is posted.
        finishActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SelectCompanySpecialLogic et) {
        // Only search events are handled. The TASKID_COMPANY_DATA events this fragment posts
        // itself share this event type and are ignored.
        if (et.taskId == ET_SelectCompanySpecialLogic.TASKID_SEARCH_COMPANY) {
            keyword = et.key;
            // Reloads with the new keyword, passing false as the loading flag.
            loadData(false);
        }
    }

}
