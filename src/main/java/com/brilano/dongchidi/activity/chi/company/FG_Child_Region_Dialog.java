/*
 * Shows a centered, full-width dialog that lists the child regions of one parent region, and
 * reports the user's pick over EventBus. dialogView reads the parent id from the arguments,
 * inflates the list and creates the adapter. It then requests the regions with the stored user
 * token, and the response fills the adapter. Tapping a row posts an ET_RegionSpecialLogic with
 * TASKID_SELECT_CHILD__REGION that carries that region, then closes the dialog. The cancel text
 * only closes it.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.chi.company.adapter.ChildRegionAdapter;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.eventtypes.ET_RegionSpecialLogic;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class FG_Child_Region_Dialog extends FG_Dialog_Base {

    protected ListView regionList;
    protected TextView cancelView;

    /**
     * Parent region id sent with the request. It stays 0 when the dialog was shown without
     * arguments.
     */
    protected int regionId;

    protected ChildRegionAdapter regionAdapter;

    /**
     * The key dcid must match the one read in dialogView.
     */
    public static Bundle buildRegionArguments(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("dcid", id);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transport = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only gravity and width are changed on the window the base dialog already created.
        // MATCH_PARENT makes the dialog span the screen width.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.gravity = Gravity.CENTER;


        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(attributes);
        return dialog;
    }

    @Override
    protected View dialogView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            regionId = arguments.getInt("dcid");
        }

        View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.fg_child_region_dialog, null);
        regionList = (ListView) dialog.findViewById(R.id.lv_type);
        cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        regionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the adapter's current list, which holds exactly the
                // rows on screen. Rows exist only after loadRegions has filled it.
                BN_CompanyRegion region = regionAdapter.getTs().get(position);
                ET_RegionSpecialLogic et_regionSpecialLogic =
                        new ET_RegionSpecialLogic(ET_RegionSpecialLogic.TASKID_SELECT_CHILD__REGION);
                et_regionSpecialLogic.region = region;
                // Listeners receive the chosen region before dismiss closes the dialog.
                EventBus.getDefault().post(et_regionSpecialLogic);
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // initAdapter must run before loadRegions, because the response callback writes into
        // regionAdapter.
        initAdapter();
        loadRegions();
        return dialog;
    }


    /**
     * 取得地区
     */
    private void loadRegions() {
        // The token is read from the USER_INFO preferences. If none is stored, an empty string is
        // sent.
        String token = new PrefStore(getActivity(), "USER_INFO").getString("S_USER_TOKEN", "");
        ApiRequests.fetchChildRegions(getActivity(), token, regionId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // An unchecked cast: a response of any other type would throw ClassCastException
                // here.
                showRegions((List<BN_CompanyRegion>) o);
            }

            protected void showRegions(List<BN_CompanyRegion> data) {
                regionAdapter.setDatas(data);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                // On failure the list stays empty and only the server's error description is
                // shown.
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }
        }, false, null);
    }

    private void initAdapter() {
        regionAdapter = new ChildRegionAdapter(getActivity());
        regionList.setAdapter(regionAdapter);
    }

}
