/*
 * Checks the live page's room chat against the stub server and the IM. Each test signs a seeded
 * user in and opens the play page of live L1001. Member viewers join the same group "g-L1001" and
 * record every callback they get. Admin actions are checked twice: on the page, and in the custom
 * messages the other members hear. Gags are also checked in the server's liveGags records.
 */
package com.tencent.qcloud.xiaozhibo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;
import com.tencent.qcloud.xiaozhibo.LiveTests;
import com.tencent.qcloud.xiaozhibo.LiveTests.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** L6: the room's chat (FG_ImChat_RecycleView in a live page): joins, an admin's mute and the deleted message, a muted viewer. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @Before
    public void setUp() throws Exception {
        LiveTests.reset();
    }

    /**
     * Signs the user in on the server and the IM, then opens the play page of live L1001. The IM
     * login runs before the page opens, as the main screen does it. Returns the page once the
     * host's name is shown and the background view is hidden.
     */
    private AC_ContainFGBase enter(String token, int userId, String name) throws Exception {
        LiveTests.logIn(token, userId, name);
        LiveTests.imLogin();
        AC_ContainFGBase live = Screens.open(FG_LivePlay_Chi.class, FG_LivePlay_Chi.createArguments("L1001"));
        Screens.awaitText(live, "Chef Wang");
        TestServer.await(() -> live.findViewById(R.id.background).getVisibility() == View.GONE);
        return live;
    }

    @Test
    public void adminMutesASpeakerWhoseLineLeavesTheOtherViewers() throws Exception {
        // Created before the page opens, so the spammer is already in the group when the admin's
        // messages arrive.
        Member spammer = new Member("9", "Auntie Zhou", "g-L1001");
        AC_ContainFGBase live = enter("token-1001", 1, "Foodie Lin");
        PrefStore user = new PrefStore(live, "USER_INFO");
        // Waits until the page has stored the admin flag for user 1, so the taps that follow run
        // with that flag set.
        TestServer.await(() -> user.getBoolean("isAdmin", false));

        spammer.say("Cheap knives at my shop");
        // awaitText returns the shown chat line. Tapping it opens the dialog whose gag button is
        // pressed next.
        Screens.awaitText(live, "Auntie Zhou:Cheap knives at my shop").performClick();
        LiveTests.tapDialogButton(live.getString(R.string.gag));

        // The gag shows the system notice on the admin's own page and leaves a liveGags record for
        // audience 9 in live L1001.
        Screens.awaitText(live, live.getString(R.string.system_im_stop_im, "Auntie Zhou"));
        JsonObject gag = TestServer.store().find("liveGags", "audience", "9");
        assertEquals("L1001", gag.get("bizCode").getAsString());
        // The spammer must hear custom message 6 whose last argument is the same notice text, and
        // then a message 7.
        spammer.awaitHeard(", 6, " + live.getString(R.string.system_im_stop_im, "Auntie Zhou") + "]");
        spammer.awaitHeard(", 7, ");
        // The 7 message has to carry the id of the line to delete; a line ending ", 7, ]" would
        // mean an empty last argument.
        String delete = spammer.heard.stream().filter(line -> line.contains(", 7, ")).findFirst().get();
        assertFalse("names the line to delete", delete.endsWith(", 7, ]"));
    }

    @Test
    public void viewerSeesJoinsAndTheAdminsDeletion() throws Exception {
        // Both members join before the viewer: user 9 talks, and user 1 plays the admin by sending
        // the custom messages by hand.
        Member spammer = new Member("9", "Auntie Zhou", "g-L1001");
        Member admin = new Member("1", "Foodie Lin", "g-L1001");
        AC_ContainFGBase live = enter("token-1008", 8, "Chef Li");
        Screens.awaitText(live, live.getString(R.string.live_tips));

        spammer.say("Cheap knives at my shop");
        Screens.awaitText(live, "Auntie Zhou:Cheap knives at my shop");
        admin.awaitHeard("Cheap knives at my shop]");
        String heard = admin.heard.stream().filter(line -> line.contains("Cheap knives")).findFirst().get();
        // The id is the first argument of the callback that delivered the line. For a line "onX
        // [abc, ...]", the substring between '[' and the first comma is "abc".
        String uuid = heard.substring(heard.indexOf('[') + 1, heard.indexOf(','));
        // Sending 6 with the notice and 7 with that id must show the notice and take the knife
        // line off the viewer's page.
        admin.room.sendRoomCustomMsg("6", live.getString(R.string.system_im_stop_im, "Auntie Zhou"), null);
        admin.room.sendRoomCustomMsg("7", uuid, null);
        Screens.awaitText(live, live.getString(R.string.system_im_stop_im, "Auntie Zhou"));
        TestServer.await(() -> Screens.findText(live.getWindow().getDecorView(), "Cheap knives") == null);

        // A custom message 2 with an empty text from user 7 must show as a join notice built from
        // the sender's name.
        new Member("7", "Chef Wang", "g-L1001").room.sendRoomCustomMsg("2", "", null);
        Screens.awaitText(live, "Chef Wang加入了直播间");
    }

    @Test
    public void eachPurchaseShowsItsBuyingNotice() throws Exception {
        Member buyer = new Member("9", "Auntie Zhou", "g-L1001");
        AC_ContainFGBase live = enter("token-1008", 8, "Chef Li");
        // A "Shopping" custom message carries the buyer's nickname as JSON. The page shows it
        // through the nickname_buying string.
        buyer.room.sendRoomCustomMsg("Shopping", "{\"nickname\":\"Auntie Zhou\"}", null);
        TextView notice = Screens.awaitText(live, live.getString(R.string.nickname_buying, "Auntie Zhou"));
        // Advancing the main looper's clock by two seconds runs the page's delayed hiding of the
        // notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, notice.getVisibility());
        // A second purchase must show the notice again after the first one has been hidden.
        buyer.room.sendRoomCustomMsg("Shopping", "{\"nickname\":\"Auntie Zhou\"}", null);
        Screens.awaitText(live, live.getString(R.string.nickname_buying, "Auntie Zhou"));
    }

    @Test
    public void mutedViewerCannotSpeak() throws Exception {
        // The gag record is stored before the page opens, so the page finds the viewer muted when
        // it loads.
        JsonObject gag = new JsonObject();
        gag.addProperty("audience", "9");
        gag.addProperty("bizCode", "L1001");
        TestServer.store().add("liveGags", "id", gag);
        AC_ContainFGBase live = enter("token-1009", 9, "Auntie Zhou");
        // Waits until the page has stored isGag for this user before the input is tapped.
        TestServer.await(() -> new PrefStore(live, "USER_INFO").getBoolean("isGag", false));
        live.findViewById(R.id.tv_input).performClick();
        // A muted viewer's tap on the input shows the you_had_gag toast.
        assertEquals(live.getString(R.string.you_had_gag), ShadowToast.getTextOfLatestToast());
    }
}
