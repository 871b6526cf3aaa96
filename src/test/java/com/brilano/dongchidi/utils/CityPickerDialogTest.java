/*
 * Checks the province, city and district picker used by FG_Add_Address. After login, tapping the
 * area field opens a CityPickerDialog once the server's cities load. A single ListView shows one
 * level at a time, and each pick replaces its rows with the next level. Picking row 1, then row 0,
 * then row 1 must fill the area field with the three names and close the dialog. list() finds the
 * dialog's ListView by searching its view tree depth-first.
 */
package com.brilano.dongchidi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.order.FG_Add_Address;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C10: the province, city and district picker, fed with the server's cities. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerDialogTest {

    @Test
    public void pickingProvinceCityAndDistrictFillsTheAddress() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase screen = Screens.open(FG_Add_Address.class, null);
        screen.findViewById(R.id.tv_area).performClick();
        // The dialog appears only after the city data arrives, so the test waits for it before
        // casting.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        CityPickerDialog picker = (CityPickerDialog) ShadowDialog.getLatestDialog();
        ListView levels = list(picker.getWindow().getDecorView());

        // Row 1 of the provinces, row 0 of its cities, then row 1 of the districts give "Zhejiang
        // Hangzhou Binjiang", with the districts' first row, "Xihu", checked on the way.
        pick(levels, 1);
        pick(levels, 0);
        assertEquals("Xihu", ((TextView) levels.getAdapter().getView(0, null, levels)).getText().toString());
        pick(levels, 1);
        // The field shows the three picked names joined by single spaces.
        assertEquals("Zhejiang Hangzhou Binjiang", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        assertFalse(picker.isShowing());
    }

    private static void pick(ListView levels, int row) {
        // The clicked view is a new row view from the adapter, and the row number serves as both
        // position and id.
        levels.performItemClick(levels.getAdapter().getView(row, null, levels), row, row);
    }

    /**
     * Depth-first search that returns the first ListView in the tree, or null if there is none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
