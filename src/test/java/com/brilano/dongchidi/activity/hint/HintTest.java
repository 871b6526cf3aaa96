/*
 * Opens the two lottery hints and taps through their picture. The high hint steps from one picture
 * to a second and closes on the next tap. The normal hint closes on its first tap, both as a
 * translucent page and as a dialog. Each close writes its own show flag false in the sugarBean
 * preferences; the flags are read with a default of true, so false proves it was written.
 */
package com.brilano.dongchidi.activity.hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_Translucent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** G10: the lottery hints, tapped through. */
@RunWith(RobolectricTestRunner.class)
public class HintTest {

    private PrefStore prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        prefs = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
    }

    private static int picture(ImageView view) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from, so
        // pictures are compared by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void highLotteryHintTakesTwoTapsThenCloses() throws Exception {
        FragmentActivity hint = Screens.open(FG_Lottery_Hit.class, FG_Lottery_Hit.createArguments(true));
        ImageView picture = hint.findViewById(R.id.iv_redpacket);
        assertEquals(R.drawable.lottery_hint_2, picture(picture));

        // The first tap swaps the picture and keeps the page open.
        picture.performClick();
        assertEquals(R.drawable.lottery_hint_3, picture(picture));
        assertFalse(hint.isFinishing());
        // Running queued main-thread work before the second tap lets the first tap's effects
        // finish.
        shadowOf(Looper.getMainLooper()).idle();
        picture.performClick();
        assertTrue(hint.isFinishing());
        assertFalse(prefs.getBoolean("SHOW_LOTTREY_HINT_2", true));
        assertTrue(prefs.getBoolean("SHOW_LOTTREY_HINT", true));            // the other hint still shows
    }

    @Test
    public void normalHintClosesAtOnceAsPageOrDialog() throws Exception {
        // AC_Translucent hosts the hint from the fragment class name alone, and that gives the
        // normal picture.
        FragmentActivity hint = Screens.start(AC_Translucent.class, AC_Translucent.createIntent(RuntimeEnvironment.getApplication(), FG_Lottery_Hit.class.getName()));
        ImageView picture = hint.findViewById(R.id.iv_redpacket);
        assertEquals(R.drawable.lottery_hint_1, picture(picture));
        picture.performClick();
        assertTrue(hint.isFinishing());
        assertFalse(prefs.getBoolean("SHOW_LOTTREY_HINT", true));

        // Resetting the flag gives the dialog form a fresh start, so its own write can be seen.
        prefs.put("SHOW_LOTTREY_HINT", true);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);    // the dialog form, on any page
        new FG_Lottery_Hit_Dialog().show(host.getSupportFragmentManager(), "hint");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_redpacket).performClick();
        // Idling lets the dismissal finish before the dialog's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.getBoolean("SHOW_LOTTREY_HINT", true));
    }
}
