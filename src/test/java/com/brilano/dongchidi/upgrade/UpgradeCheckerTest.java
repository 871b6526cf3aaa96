/*
 * Checks the upgrade offer against TestServer's appVersions list from two places: AC_Main on
 * start, and the FG_Setting_Chi screen's version label and check-update row. From the main screen,
 * a dialog with version 1.1's notes must appear, and its upgrade button must start an ACTION_VIEW
 * intent whose link ends in the 1.1 apk. In settings, removing one list entry leaves the label at
 * is_newest_version and the check shows no dialog. With the full list, the label reads
 * check_new_version and the check shows a dialog with a later button. offer() searches every shown
 * dialog because the main screen may show another dialog too.
 */
package com.brilano.dongchidi.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.my.setting.FG_Setting_Chi;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** C4: the upgrade check, from the main screen and from the settings, against the server's newest version. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    @Before
    public void setUp() throws Exception {
        // Each test reads the server's appVersions list, and the second test changes it before
        // opening settings.
        TestServer.start();
    }

    @Test
    public void theMainScreenOffersTheNewerVersionAndUpdateOpensItsLink() throws Exception {
        AC_Main main = Screens.start(AC_Main.class, new Intent());
        // the home tab's pop-up ad may show beside it
        Steps.awaitTimed(() -> offer() != null);
        Dialog offer = offer();
        assertTrue(Screens.findText(offer.getWindow().getDecorView(), "Faster menu, group-buy reminders") != null);
        assertTrue(Screens.findText(offer.getWindow().getDecorView(), "1.1") != null);

        // The button is found by its visible text, upgrade_now, inside the offer dialog's window.
        Screens.findText(offer.getWindow().getDecorView(), main.getString(R.string.upgrade_now)).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Only the end of the link is checked, so the server's address part may vary.
        assertTrue(download.getDataString().endsWith("res/app-1.1.apk"));
    }

    @Test
    public void settingsSayTheAppIsTheNewestAndTheCheckOffersNothing() throws Exception {
        // This test relies on dropping the entry at index 1 of appVersions to make the label read
        // is_newest_version.
        TestServer.store().list("appVersions").remove(1);
        AC_ContainFGBase settings = Screens.open(FG_Setting_Chi.class, null);
        TextView label = (TextView) settings.findViewById(R.id.tv_newest_version);
        // The label is set only after a server reply, so its text is awaited rather than read
        // once.
        TestServer.await(() -> settings.getString(R.string.is_newest_version).equals(label.getText().toString()));

        settings.findViewById(R.id.ll_check_update).performClick();
        // When nothing is expected there is no condition to wait on, so the main looper is idled
        // 50 times with 10 ms sleeps, about half a second, to let any late reply show a dialog
        // before the null check.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Null also shows that opening settings showed no dialog of its own in this case, unlike
        // the next test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsCheckOffersTheNewerVersion() throws Exception {
        AC_ContainFGBase settings = Screens.open(FG_Setting_Chi.class, null);
        TextView label = (TextView) settings.findViewById(R.id.tv_newest_version);
        TestServer.await(() -> settings.getString(R.string.check_new_version).equals(label.getText().toString()));
        // With a newer version, opening settings already shows a dialog; dismissing it and
        // resetting ShadowDialog lets the wait below see only the dialog the click produces.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();

        settings.findViewById(R.id.ll_check_update).performClick();
        // Both conditions are checked because a dismissed dialog can still be the latest one
        // recorded.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.upgrade_later)) != null);
    }

    /** The shown dialog that offers version 1.1's notes, or null. */
    private static Dialog offer() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing filters out dialogs that were shown and have since been dismissed; the
            // notes text picks the offer out of any others.
            if (dialog.isShowing() && Screens.findText(dialog.getWindow().getDecorView(), "Faster menu, group-buy reminders") != null) {
                return dialog;
            }
        }
        return null;
    }
}
