package com.brilano.dongchidi.h5.plugin;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.utils.DateUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import org.json.JSONArray;

public class PI_DatePicker extends Plugin implements OnDateSetListener {
    private static final String ACTION_SHOW_DTPICKER = "showdtpicker";
    private String callbackID = null;

    /**
     * Executes the request and returns PluginResult.
     *
     * @param action        The action to execute.
     * @param args          JSONArry of arguments for the plugin.
     * @param callbackID    The callback id used when calling back into JavaScript.
     * @return A PluginResult object with a status and message.
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackID) {
        this.callbackID = callbackID;
        if (ACTION_SHOW_DTPICKER.equals(action)) {
            new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId(ctx.getResources().getString(R.string.cancel))
                    .setSureStringId(ctx.getResources().getString(R.string.sure))
                    .setTitleStringId(ctx.getResources().getString(R.string.time_selected))
                    .setYearText(ctx.getResources().getString(R.string.time_year))
                    .setMonthText(ctx.getResources().getString(R.string.time_month))
                    .setDayText(ctx.getResources().getString(R.string.time_day))
                    .setType(Type.YEAR_MONTH_DAY)
                    .build()
                    .show(ctx.getChildFragmentManager(), ACTION_SHOW_DTPICKER);
        }

        PluginResult result = new PluginResult(PluginResult.Status.NO_RESULT);
        result.setKeepCallback(true);
        return result;
    }

    /**
     * The date picked goes to the page as yyyy-MM-dd.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        PluginResult result = new PluginResult(PluginResult.Status.OK, DateUtils.formatMillis(millseconds, DateUtils.DATE_PATTERN));
        result.setKeepCallback(false);
        this.success(result, callbackID);
    }
}
