/*
 * Loads the server's system set, turns it into a JsonObject, and builds one Switch per entry of
 * KEYS. Each toggle writes 0 or 1 into that shared object and saves the whole object back. No
 * switches exist until the first load succeeds.
 */
package com.brilano.dongchidi.activity.my.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.my.BN_SystemSet;
import com.brilano.dongchidi.bean.my.hm.HM_SystemSet;

/**
 * Notification setting (from the draw-number list): one switch per kind of notice, read from the
 * server's system set (0 on, 1 off) and saved back on every change.
 */
public class FG_NotificationSetting extends FG_SugarbeanBase {

    /** BN_SystemSet fields, in the order of R.array.notification_items. */
    private static final String[] KEYS = {"ssq", "dlt", "fc3d", "pl3", "hit", "goal", "master", "live"};

    private LinearLayout rows;
    /**
     * Shared between showSwitches, the switch listeners and save(). It is replaced wholesale by
     * the server copy on load.
     */
    protected JsonObject settings = new JsonObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        View view = addChildView(rows, getResources().getString(R.string.notification_set));
        HmRequestApi.getSystemSet(getActivity(), new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                // Converting to a JsonObject lets the rows read and write fields by the names in
                // KEYS instead of through typed getters.
                settings = new Gson().toJsonTree((BN_SystemSet) o).getAsJsonObject();
                showSwitches();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
        return view;
    }

    protected void showSwitches() {
        String[] labels = getResources().getStringArray(R.array.notification_items);
        // Clearing first keeps a repeated call from stacking duplicate rows.
        rows.removeAllViews();
        // The labels array must hold at least KEYS.length items, or labels[i] throws.
        for (int i = 0; i < KEYS.length; i++) {
            final String key = KEYS[i];
            Switch row = new Switch(getActivity());
            row.setText(labels[i]);
            // A missing key counts as on. For example, "dlt" = 1 shows off, while an absent "live"
            // shows on. setChecked runs before the listener is attached, so this initial state
            // triggers no save.
            row.setChecked(!settings.has(key) || settings.get(key).getAsInt() == 0);
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean on) {
                    // Switching off stores 1 and switching on stores 0, matching the server's
                    // encoding.
                    settings.addProperty(key, on ? 0 : 1);
                    save();
                }
            });
            rows.addView(row);
        }
    }

    protected void save() {
        // The full object is converted to HM_SystemSet, so every key is sent on each change, and
        // any field HM_SystemSet lacks is dropped. On error the switch and settings keep the new
        // value.
        HmRequestApi.saveSystemSet(getActivity(), new Gson().fromJson(settings, HM_SystemSet.class), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }
}
