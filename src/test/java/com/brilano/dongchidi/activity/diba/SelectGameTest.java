/*
 * A Robolectric test, signed in as user 7, opens the goal red-packet screen and taps its
 * match-name field. It follows the intent that tap starts to the match picker and taps a match
 * there. The picker must leave out a match that is over, finish after the tap, and put the picked
 * match's text back into the field of the red-packet screen, which stays open the whole time.
 */
package com.brilano.dongchidi.activity.diba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.god.redpacket.FG_GoalRedpacket;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Y13: an expert picks the match of his goal red packet from the matches not yet over. */
@RunWith(RobolectricTestRunner.class)
public class SelectGameTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Each test here runs as user 7, and the red packet opened below is built for that same
        // id.
        Screens.logIn("token-1007", 7);
    }

    @Test
    public void thePickedMatchComesBackToTheRedPacket() throws Exception {
        FragmentActivity packet = Screens.open(FG_GoalRedpacket.class, FG_GoalRedpacket.buildArguments(7));
        // The tap must start the picker: SeedUsers.started reads the intent the screen started,
        // and screen gives the class name it targets.
        ResultsScreens.click(packet.findViewById(R.id.tv_game_names));
        Intent next = SeedUsers.started(packet);
        assertEquals(FG_Select_Game_Team.class.getName(), SeedUsers.screen(next));

        FragmentActivity games = SeedUsers.open(next);
        // Waiting until one match is shown means the list has loaded, so the null check on the
        // next line is not passing only because nothing has loaded yet.
        Screens.awaitText(games, "曼城");
        assertNull(Screens.findText(games.getWindow().getDecorView(), "国际米兰"));   // over
        // The field must then read the two team names joined by " VS ", which proves the choice
        // travelled back to the red-packet screen.
        ResultsScreens.tapItem(Screens.awaitText(games, "皇马"));
        assertTrue(games.isFinishing());
        assertEquals("皇马 VS 赫塔费", ((TextView) packet.findViewById(R.id.tv_game_names)).getText().toString());
    }
}
