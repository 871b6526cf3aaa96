/*
 * Shows a pull-to-refresh list of the masters the logged-in user follows and opens a master's
 * detail screen when a row is tapped. The base list fragment calls loadData, which fetches the
 * followed list through HmRequestApi and hands the response's ranking list to updateList.
 * Arguments set goBack, which decides whether the header bar is shown, and pageFrom, which is
 * passed on to the detail screen. Event bus delivery is switched on in onCreate so that a finished
 * login or registration reloads the list.
 */
package com.brilano.dongchidi.activity.god;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_RefreshListview;
import com.brilano.dongchidi.activity.god.adapter.MasterListAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterFollowedBody;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注的大神列表
 */
public class FG_MasterFollowed extends FG_RefreshListview<BN_MasterDetailBody> {

    /**
     * Read from the arguments in onCreate; stays false when no arguments were supplied, which
     * hides the header.
     */
    protected boolean goBack ;
    /**
     * Only forwarded to FG_MasterDetail.buildArgs; null when the arguments did not include it.
     */
    protected String pageFrom;

    /**
     * Builds arguments with goBack only, so a fragment started with these has a null pageFrom.
     */
    public static Bundle setNetworkVisible(boolean goBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("goBack", goBack);
        return bundle;
    }

    public static Bundle createArgumentsFrom(boolean goBack, String pageFrom){
        Bundle bundle = new Bundle();
        bundle.putBoolean("goBack", goBack);
        bundle.putString("pageFrom", pageFrom);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be enabled for onEventMainThread below to receive login and registration events.
        setNeedEventBus(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goBack = bundle.getBoolean("goBack");
            pageFrom=bundle.getString("pageFrom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Only pull-to-refresh is enabled; load-more and auto-load are off, so new data is fetched
        // only by refresh or by the base class's own loadData calls.
        lv_refresh.setPullRefreshEnable(true);
        lv_refresh.setPullLoadEnable(false);
        lv_refresh.setAutoLoadEnable(false);

        if(goBack){
            mHeadViewRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTitle(getResources().getString( R.string.my_focus));
        }else{
            mHeadViewRelativeLayout.setVisibility(View.GONE);
        }
        // The empty-state image and text are set up front, for the case where the fetched list is
        // empty.
        showEmptyView(R.drawable.nodata_nodata, R.string.no_more_data, 0);
        return view;
    }

    @Override
    protected void setupAdapter() {
        adapter = new MasterListAdapter(getActivity());
    }

    @Override
    protected void loadData(boolean refresh) {

        requestFollowedMasters(refresh);
    }

    @Override
    protected void onDataItemClick(BN_MasterDetailBody obj) {
        // Opens the detail fragment inside the generic container activity with an empty title,
        // passing the row's uid and this screen's pageFrom.
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(obj.getUid(),pageFrom)));
    }

    private void requestFollowedMasters(final boolean refresh) {
        // ISLOGIN is read right after getUserInfo(); when it is false no request is sent and the
        // list stays as it was.
        getUserInfo();
        if (ISLOGIN) {
            HmRequestApi.getIdolAuthorPage(getActivity(), pageIndex, pageSize, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    // The subscriber's result is cast directly, so the API must deliver a
                    // BN_MasterFollowedBody here.
                    handleResult((BN_MasterFollowedBody) o);
                }

                protected void handleResult(BN_MasterFollowedBody response) {
                    List<BN_MasterDetailBody> list = null;
                    list = response.getRanking();
                    // The refresh flag chosen by the caller is passed through so updateList can
                    // tell a reload from a later page.
                    updateList(list, refresh);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // A failed request only shows the error text in a toast; the current list is
                    // left unchanged.
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                }
            }, false, mLifeCycleEvents);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic logic) {
        // Only register-complete and login-complete events trigger a reload; it is made with
        // refresh set to false.
        if (logic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE ||logic.taskId==ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            requestFollowedMasters(false);
        }

    }

}
