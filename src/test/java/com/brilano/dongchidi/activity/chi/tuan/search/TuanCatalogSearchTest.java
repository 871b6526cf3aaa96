/*
 * Robolectric tests for the group-buy catalog screen and the group-buy search, run against
 * TestServer with token-1001 logged in. The catalog test reaches FG_Tuan_Catalog_New from the main
 * tab's grid. It then checks that the left catalog list's selection follows both taps and scrolls
 * of the right product list, reading the selection through selected. The search tests cover a hot
 * key, a typed key, the history kept between openings, and the toasts for empty or unmatched keys.
 */
package com.brilano.dongchidi.activity.chi.tuan.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** T2: the group-buy catalog (from the tab's catalog grid) and the search with hot keys, keywords and history. */
@RunWith(RobolectricTestRunner.class)
public class TuanCatalogSearchTest {

    /**
     * Runs before every test: server first, then login.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        SeedUsers.logIn("token-1001");
    }

    /**
     * Finds the enclosing AdapterView row and clicks it, passing the position as the id too.
     */
    private static void tapItem(TextView text) {
        View item = text;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, position);
    }

    /**
     * Returns the id of the first catalog flagged isSelect, or 0 when none is flagged.
     */
    private static int selected(FG_Tuan_Catalog_Content content) {
        for (BN_TuanCatalog catalog : content.leftCatalogAdapter.getCatalogs()) {
            if (catalog.isSelect()) {
                return catalog.getId();
            }
        }
        return 0;
    }

    @Test
    public void catalogOpensOnTheTappedCatalogAndFollowsTheScroll() throws Exception {
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        main.findViewById(R.id.ll_tab_3).performClick();
        // Tapping Snacks in the grid starts FG_Tuan_Catalog_New, which must open with Snacks (id
        // 2) selected and titled.
        tapItem(Screens.awaitText(main, "Snacks"));
        Intent intent = SeedUsers.started(main);
        assertEquals(FG_Tuan_Catalog_New.class.getName(), SeedUsers.screen(intent));
        FragmentActivity page = SeedUsers.open(intent);
        FG_Tuan_Catalog_Content content = Screens.fragment(page, FG_Tuan_Catalog_Content.class);
        // the hot strip above shows the same group buy: wait for it in the catalog's own list
        SeedUsers.awaitFrames(() -> Screens.findText(content.rv_catalog_product, "Six nuts and dried fruit") != null);
        assertEquals("Snacks", content.tvTitle.getText().toString());
        assertEquals(2, selected(content));

        ((View) Screens.findText(content.rv_catalog, "Pantry").getParent()).performClick();
        // A tap in the left list switches the title and selection to Pantry (id 3) at once, before
        // the product list has scrolled to the rice.
        assertEquals("Pantry", content.tvTitle.getText().toString());
        assertEquals(3, selected(content));
        SeedUsers.awaitFrames(() -> Screens.findText(content.rv_catalog_product, "Wuchang rice 5 kg") != null);

        // the user drags back to the top (the first scroll after a jump ends the jump: it moves no selection)
        content.rv_catalog_product.smoothScrollBy(0, -10);
        SeedUsers.awaitFrames(() -> content.rv_catalog_product.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(3, selected(content));
        // A 5000 px drag upward reaches the top. Both conditions go into the await because the
        // selection can update after the scroll goes idle; it should land on Fruit, id 1.
        content.rv_catalog_product.smoothScrollBy(0, -5000);
        SeedUsers.awaitFrames(() -> content.rv_catalog_product.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && selected(content) == 1);
        assertEquals("Fruit", content.tvTitle.getText().toString());

        // iv_avator_btn on the catalog page starts FG_Tuan_Search.
        page.findViewById(R.id.iv_avator_btn).performClick();
        assertEquals(FG_Tuan_Search.class.getName(), SeedUsers.screen(SeedUsers.started(page)));
    }

    @Test
    public void hotKeyFindsTheGroupBuyAndATappedResultIsKeptInTheHistory() throws Exception {
        FragmentActivity search = Screens.open(FG_Tuan_Search.class, null);
        // The hot key "Strawberry" yields exactly one group buy, and the result list is made
        // visible only after the response.
        tapItem(Screens.awaitText(search, "Strawberry"));
        FG_Tuan_Search screen = Screens.fragment(search, FG_Tuan_Search.class);
        TestServer.await(() -> screen.lv_search_result.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.teamBuyAdapter.getCount());
        tapItem(Screens.awaitText(search, "Dandong strawberries 1 kg"));
        // The tapped result starts a screen whose url ends with group buy id 1.
        assertTrue(SeedUsers.args(SeedUsers.started(search)).getString("url").endsWith("tuanDetail/1"));

        // The key is upper case, yet the lower-case "Daily nuts" product is still expected.
        screen.etKey.setText("NUTS");
        search.findViewById(R.id.tv_search).performClick();
        Screens.awaitText(search, "Daily nuts, 30 bags");

        FragmentActivity again = Screens.open(FG_Tuan_Search.class, null);
        // On a new search screen, the first btn in glHistory holds "Strawberry", the key whose
        // result was tapped.
        TextView kept = Screens.fragment(again, FG_Tuan_Search.class).glHistory.findViewById(R.id.btn);
        assertEquals("Strawberry", kept.getText().toString());
    }

    @Test
    public void emptyOrUnmatchedKeysAreAnsweredWithAToast() throws Exception {
        FragmentActivity search = Screens.open(FG_Tuan_Search.class, null);
        // The empty-key toast is asserted without an await, so it is shown before any request.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();                  // the button takes clicks again
        // "durian" matches nothing, and its toast only follows the server's reply, hence the
        // await.
        Screens.fragment(search, FG_Tuan_Search.class).etKey.setText("durian");
        search.findViewById(R.id.tv_search).performClick();
        TestServer.await(() -> "没有找到相关商品".equals(ShadowToast.getTextOfLatestToast()));
    }
}
