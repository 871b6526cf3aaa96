package com.brilano.dongchidi.activity.chi.tuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.AC_Main;
import com.common.android.library_common.http.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void settle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
    static void dump(View v, String ind, StringBuilder sb) {
        if (v.getVisibility() == View.GONE) return;
        sb.append(ind).append(v.getClass().getSimpleName());
        try { if (v.getId() > 0) sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception e) {}
        if (v.getVisibility() != View.VISIBLE) sb.append(" [inv]");
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ", sb);
    }
    public static void dump(Activity a) {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.println("DUMP " + a.getClass().getSimpleName() + "\n" + sb);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras()));
        if (next == null || next.getComponent() == null) return null;
        Activity a = Screens.start((Class) Class.forName(next.getComponent().getClassName()), next); settle(1500); dump(a);
        return a;
    }
    @Test
    public void find() throws Exception {
        TestServer.start();
        Screens.logIn("token-1007", 7);
        new com.common.android.library_common.util_common.PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("accountType", 1);
        Activity a = Screens.open(com.brilano.dongchidi.activity.chi.find.FG_Find.class, null);
        settle(1000);
        dump(a);
        a.findViewById(R.id.iv_add).performClick();
        settle(300);
        android.widget.PopupWindow pw = org.robolectric.shadows.ShadowPopupWindow.class == null ? null : shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.findText(pw.getContentView(), "笔记").performClick();
        settle(300);
        Activity note = follow(a);
        note.findViewById(R.id.ll_link_products).performClick();
        settle(300);
        Activity store = follow(note);
        if (store != null) {
            android.widget.ListView lv = (android.widget.ListView) store.findViewById(R.id.lv_store);
            if (lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() > 0) { lv.performItemClick(lv.getChildAt(0), 0, 0); settle(300); Activity pick = follow(store);
              if (pick != null) { android.widget.ListView lp = (android.widget.ListView) pick.findViewById(R.id.lv_products); lp.performItemClick(lp.getChildAt(0), 0, 0); settle(300); dump(note); } }
        }
        Screens.findText(note.getWindow().getDecorView(), "添加标签").performClick();
        settle(300);
        Activity tags = follow(note);
    }

    @Test
    public void person() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        Activity a = Screens.open(com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo.class, com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo.buildArguments("7"));
        settle(1500);
        dump(a);
        a.findViewById(R.id.iv_follow).performClick();
        settle(800);
        System.out.println("FOLLOWS " + TestServer.store().list("follows"));
        Activity b = Screens.open(com.brilano.dongchidi.activity.chi.my.FG_PersonInfo.class, com.brilano.dongchidi.activity.chi.my.FG_PersonInfo.newArguments("1"));
        settle(1500);
        dump(b);
    }

    @Test
    public void my() throws Exception {
        TestServer.start();
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        main.findViewById(R.id.ll_tab_5).performClick();
        settle(1500);
        dump(main);
        main.findViewById(R.id.ll_person_info).performClick();
        settle(300);
        follow(main);
        Screens.logIn("token-1001", 1);
        main.findViewById(R.id.ll_tab_1).performClick();
        settle(300);
        main.findViewById(R.id.ll_tab_5).performClick();
        settle(1500);
        dump(main);
        for (int id : new int[]{R.id.ll_money, R.id.ll_person_info, R.id.fl_msg, R.id.ll_hongbao}) {
            main.findViewById(id).performClick(); settle(300); follow(main);
        }
        android.widget.GridView menu = (android.widget.GridView) main.findViewById(R.id.gv_menu);
        for (int k = 0; k < menu.getAdapter().getCount(); k++) {
            menu.performItemClick(menu.getChildAt(k), k, k); settle(300); follow(main);
        }
        android.widget.GridView rec = (android.widget.GridView) main.findViewById(R.id.gv_recommend);
        rec.performItemClick(rec.getChildAt(0), 0, 0); settle(300); follow(main);
    }

    @Test
    public void t3() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        Activity a = Screens.open(FG_TuanCatalog_Page.class, FG_TuanCatalog_Page.buildArguments("2"));
        settle(1500);
        dump(a);
        Activity b = Screens.open(FG_TuanHaoChi.class, null);
        settle(1500);
        dump(b);
        Activity c = Screens.open(com.brilano.dongchidi.activity.chi.home.product.FG_TuanProductDetail.class, com.brilano.dongchidi.activity.chi.home.product.FG_TuanProductDetail.createBundle4(1));
        settle(1500);
        dump(c);
    }

    @Test
    public void catalog() throws Exception {
        TestServer.start();
        Activity a = Screens.open(com.brilano.dongchidi.activity.chi.tuan.search.FG_Tuan_Catalog_New.class,
            com.brilano.dongchidi.activity.chi.tuan.search.FG_Tuan_Catalog_New.createArguments(2));
        settle(1500);
        dump(a);
        android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) a.findViewById(R.id.rv_catalog_product);
        rv.smoothScrollBy(0, 300);
        settle(1000);
        dump(a);
        rv.smoothScrollBy(0, -3000);
        settle(300);
        dump(a);
        a.findViewById(R.id.iv_avator_btn).performClick();
        settle(300);
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras()));
        Activity s = Screens.start((Class) Class.forName(next.getComponent().getClassName()), next); settle(1500); dump(s);
        ((TextView) s.findViewById(R.id.et_key)).setText("Strawberry");
        s.findViewById(R.id.tv_search).performClick();
        settle(1000);
        dump(s);
    }

    @Test
    public void tuan() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        new com.common.android.library_common.util_common.PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO")
            .put("COMPANY_ADDRESS", TestServer.store().find("users", "UserID", 1).get("AddressInfo").toString());
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        main.findViewById(R.id.ll_tab_3).performClick();
        settle(2000);
        FG_TuanHaoChi_New tab = Screens.fragment(main, FG_TuanHaoChi_New.class);
        View tuan = ((ViewGroup) tab.vp_hot_list.getChildAt(0)).findViewById(R.id.tv_tuan);
        tuan.performClick();
        settle(300);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder sb = new StringBuilder(); dump(d.getWindow().getDecorView(), "", sb); System.out.println("DIALOG\n" + sb);
        Screens.findText(d.getWindow().getDecorView(), "确定").performClick();
        settle(1000);
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + (next == null ? "" : next.getExtras()));
        if (next != null) { Activity a = Screens.start((Class) Class.forName(next.getComponent().getClassName()), next); settle(1500); dump(a); }
    }

    @Test
    public void tab() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_Main main = Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
        main.findViewById(R.id.ll_tab_3).performClick();
        settle(2000);
        dump(main);
        for (android.support.v4.app.Fragment f : Screens.fragment(main, FG_TuanHaoChi_New.class).getChildFragmentManager().getFragments()) {
            if (f instanceof FG_Tuan_List_Content) {
                StringBuilder sb = new StringBuilder("LIST " + ((FG_Tuan_List_Content) f).tabIndex + ":");
                for (com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo t : ((FG_Tuan_List_Content) f).adapter.getItems()) sb.append(t.getProductName()).append(" | ");
                System.out.println(sb);
            }
        }
        System.out.println("PREF city=" + main.getSharedPreferences("USER_INFO", 0).getAll());
    }
}
