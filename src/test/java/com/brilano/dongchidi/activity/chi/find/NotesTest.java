/*
 * Robolectric tests of the note flow that starts from the find page. Each test starts the test
 * server and, where it needs one, signs in a seeded account by token. Screens are followed through
 * the intents they start: SeedUsers.started takes the intent and SeedUsers.open launches it.
 * newNote and linkProducts are shared steps. The first opens the find page and picks the note
 * entry from its + pop-up; the second taps the link-products row and opens whatever screen that
 * starts. tapItem turns a matched text into a list-item click, so the list's own item listener
 * runs.
 */
package com.brilano.dongchidi.activity.chi.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.live.FG_SelectStore;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** T6: notes (chi/find): the find page's add menu, posting a note, the product and store pickers, the tag picker. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void setUp() throws Exception {
        // The server must be up before any screen opens, since the screens below wait for text
        // that only its answers bring.
        TestServer.start();
    }

    /**
     * Climbs from the text to the direct child of its nearest AdapterView ancestor, then clicks
     * that child at its own position, passing the position again as the id. The text must sit
     * inside an AdapterView; otherwise the climb runs past the window root and throws.
     */
    private static void tapItem(TextView text) {
        View item = text;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        // getPositionForView only resolves a direct child of the list, which is why the climb
        // stops one level below it.
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, position);
    }

    /** The find page (no screen leads to it: opened by name), its + menu, "笔记". */
    private static FragmentActivity newNote() throws Exception {
        FragmentActivity find = Screens.open(FG_Find.class, null);
        find.findViewById(R.id.iv_add).performClick();
        // The + button shows a PopupWindow rather than a new screen, so the entry is looked up in
        // the latest pop-up's content view.
        Screens.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "笔记").performClick();
        return find;
    }

    /** The note screen's 关联商品: the picker it opens for the logged-in user. */
    private static FragmentActivity linkProducts(FragmentActivity note) throws Exception {
        note.findViewById(R.id.ll_link_products).performClick();
        // The click only records an intent; started(note) takes it from the note screen and open
        // launches the picker it names.
        return SeedUsers.open(SeedUsers.started(note));
    }

    @Test
    public void aCookLinksAProductOfAStoreToANewNote() throws Exception {
        SeedUsers.logIn("token-1007");                            // account type 1: store first
        // newNote's tap starts the note screen as a separate activity, which is opened here from
        // its intent.
        FragmentActivity note = SeedUsers.open(SeedUsers.started(newNote()));
        assertTrue(Screens.fragment(note, FG_Send_Note.class) != null);
        // For this account the link row leads to the store picker first, not straight to products.
        FragmentActivity stores = linkProducts(note);
        assertTrue(Screens.fragment(stores, FG_SelectStore.class) != null);
        tapItem(Screens.awaitText(stores, "Chef Wang's Pantry"));
        // Picking a store starts the product list for that store.
        FragmentActivity products = SeedUsers.open(SeedUsers.started(stores));
        tapItem(Screens.awaitText(products, "Chilli oil"));
        // Picking a product closes the product screen and writes the product's name back into the
        // still-open note screen.
        assertTrue(products.isFinishing());
        assertEquals("Chilli oil", ((TextView) note.findViewById(R.id.tv_linked_products)).getText().toString());
    }

    @Test
    public void thePickerShowsTheProductsOfTheUsersOwnStores() throws Exception {
        SeedUsers.logIn("token-1008");                            // account type 2: Tea Corner's owner
        // The note screen is opened directly by class here, skipping the find page's menu.
        FragmentActivity products = linkProducts(Screens.open(FG_Send_Note.class, null));
        assertTrue(Screens.fragment(products, FG_SelectProduct_Note.class) != null);
        Screens.awaitText(products, "Longjing green tea");
        // A product that is not in this owner's stores must be absent; findText returns null when
        // no view shows the text.
        assertNull(Screens.findText(products.getWindow().getDecorView(), "Chef knife"));

        // Signing in again in the same test replaces the session, so the next picker is built for
        // a user with no store.
        SeedUsers.logIn("token-1001");                            // no store: nothing to link
        FragmentActivity none = linkProducts(Screens.open(FG_Send_Note.class, null));
        assertTrue(Screens.fragment(none, FG_SelectProduct_Note_2.class) != null);
        // The empty-state view only appears after the server has answered, hence the wait instead
        // of a direct check.
        TestServer.await(() -> none.findViewById(R.id.ll_no_products).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tagsNeedOneChosenAndNotesNeedALogin() throws Exception {
        FragmentActivity find = newNote();
        // With no one signed in, the note entry starts the login screen instead of the note
        // screen.
        assertEquals(AC_Login.class.getName(), SeedUsers.started(find).getComponent().getClassName());

        SeedUsers.logIn("token-1001");
        FragmentActivity note = Screens.open(FG_Send_Note.class, null);
        Screens.findText(note.getWindow().getDecorView(), "添加标签").performClick();
        FragmentActivity tags = SeedUsers.open(SeedUsers.started(note));
        // custom_text is tapped with no tag chosen.
        tags.findViewById(R.id.custom_text).performClick();
        assertEquals("请至少选择1个标签", ShadowToast.getTextOfLatestToast());
        // The refused choice keeps the tag screen open, so the user can still pick a tag.
        assertTrue(!tags.isFinishing());
    }
}
