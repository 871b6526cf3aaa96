/*
 * Hosts the company search screen: a search box, an embedded FG_CompanyList and a no-company
 * panel. setupContent reads updatePerson and an optional starting company name, and puts an
 * FG_CompanyList into ll_search_content. When a name was given, it posts a search event 100 ms
 * later. The search button posts TASKID_SEARCH_COMPANY with the box text. The child list loads and
 * answers with TASKID_COMPANY_DATA, which this fragment uses to switch between the results and the
 * no-company panel. Another button opens a web page, and the close icon finishes the activity.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.tab.FG_Tab;
import com.brilano.dongchidi.bean.chi.et.ET_SelectCompanySpecialLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_SearchCompany extends FG_Tab {

    protected boolean updatePerson;
    protected String companyName;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rl_no_search_conpany)
    RelativeLayout rl_no_search_conpany;
    @BindView(R.id.iv_open)
    ImageView iv_open;

    /**
     * This builder and the two below share the keys updatePerson and companyName, which
     * setupContent reads.
     */
    public static Bundle buildUpdatePersonArguments(boolean updatePersonNetworkVisible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("updatePerson", updatePersonNetworkVisible);
        return bundle;
    }

    public static Bundle buildSearchArguments(boolean updatePersonNetworkVisible, String keywordNetworkVisible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("updatePerson", updatePersonNetworkVisible);
        bundle.putString("companyName", keywordNetworkVisible);
        return bundle;
    }

    public static Bundle buildCompanyNameArguments(String keywordNetworkVisible) {
        Bundle bundle = new Bundle();
        bundle.putString("companyName", keywordNetworkVisible);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivery is requested so the child's TASKID_COMPANY_DATA events reach
        // onEventMainThread.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // setupContent runs only after the layout is bound, because it writes into et_search at
        // once.
        View childRoot = bindView(R.layout.fg_search_company, container);
        View contentView = addChildView(childRoot, "");
        setupContent();
        return contentView;
    }

    private void setupContent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            updatePerson = bundle.getBoolean("updatePerson");
            // A missing name becomes an empty string, which skips the delayed search below.
            companyName = bundle.getString("companyName", "");
        }

        et_search.setText(companyName);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FG_CompanyList fg_companyList = new FG_CompanyList();
        // Only updatePerson goes to the child through its arguments. The keyword reaches it
        // through the search event instead.
        fg_companyList.setArguments(FG_CompanyList.setNetworkVisible(updatePerson));
        transaction.replace(R.id.ll_search_content, fg_companyList);
        // commitAllowingStateLoss commits even after the state has been saved, accepting that this
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();

        if (!TextUtils.isEmpty(companyName)) {
            // Committed fragment transactions run asynchronously. The 100 ms delay gives the child
            // time to start and subscribe, because a normal EventBus post reaches only current
            // subscribers.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ET_SelectCompanySpecialLogic et_selectCompanySpecialLogic = new ET_SelectCompanySpecialLogic(ET_SelectCompanySpecialLogic.TASKID_SEARCH_COMPANY);
                        // The text is read when the runnable runs, so the search uses what the box
                        // shows at that moment.
                        et_selectCompanySpecialLogic.key = et_search.getText().toString();
                        EventBus.getDefault().post(et_selectCompanySpecialLogic);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_search, R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // Opens a web page at AppConstants.H5_DOMAIN_API plus cooperation, titled with the
                // cooperate string.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + "cooperation"
                        , getResources().getString(R.string.cooperate), 2023, true);
                break;
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.tv_search:
                // Empty input shows a toast and posts nothing, so the list keeps its previous
                // results.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), getResources().getString(R.string.search_content_not_null));
                    return;
                }
                // The keyboard is hidden before posting, so the results are not covered.
                hideKeyboard();
                ET_SelectCompanySpecialLogic et_selectCompanySpecialLogic = new ET_SelectCompanySpecialLogic(ET_SelectCompanySpecialLogic.TASKID_SEARCH_COMPANY);
                et_selectCompanySpecialLogic.key = et_search.getText().toString();
                EventBus.getDefault().post(et_selectCompanySpecialLogic);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SelectCompanySpecialLogic et) {
        // Only TASKID_COMPANY_DATA is handled. The search events this fragment posts also arrive
        // here and are ignored.
        if (et.taskId == ET_SelectCompanySpecialLogic.TASKID_COMPANY_DATA) {
            // nodata hides the result list and shows the no-company panel. Any data reverses this.
            if (et.nodata) {
                rl_no_search_conpany.setVisibility(View.VISIBLE);
                llSearchContent.setVisibility(View.GONE);
            } else {
                rl_no_search_conpany.setVisibility(View.GONE);
                llSearchContent.setVisibility(View.VISIBLE);
            }
        }
    }

}
