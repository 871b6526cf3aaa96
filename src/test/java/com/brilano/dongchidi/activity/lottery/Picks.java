package com.brilano.dongchidi.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.utils.BootRouter;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** For the lottery tests: reach a screen as the app does, tap balls, follow the screen a tap opened. */
final class Picks {

    private Picks() {
    }

    /** A banner (or push) of type 9 for this lottery, routed by BootRouter as the home banner does. */
    static AC_ContainFGBase banner(int lott, int flag) {
        JsonObject boot = new JsonObject();
        boot.addProperty("type", "9");
        boot.addProperty("lott", String.valueOf(lott));
        boot.addProperty("flag", flag);
        JsonObject banner = new JsonObject();
        banner.addProperty("bootContent", boot.toString());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BootRouter.openBannerTarget(home, new Gson().fromJson(banner, BN_HomeBanner.class));
        return next(home);
    }

    /** Starts the screen the activity opened last, in its container (checks it is that screen's class). */
    static AC_ContainFGBase next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        return start(intent);
    }

    /** Taps buy, and again after a pause while the order still waits for the current period. */
    static AC_ContainFGBase buy(Activity order, Class<?> screen) throws Exception {
        TestServer.await(() -> {
            order.findViewById(R.id.tv_lottery_buy).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(order).peekNextStartedActivity() != null) {
                return true;
            }
            Thread.sleep(200);
            return false;
        });
        return next(order, screen);
    }

    static AC_ContainFGBase next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private static AC_ContainFGBase start(Intent intent) {
        try {
            return Screens.start((Class<AC_ContainFGBase>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the balls (positions from 0) of a ball grid. */
    static void balls(Activity page, int grid, int... positions) {
        RecyclerView balls = (RecyclerView) page.findViewById(grid);
        for (int position : positions) {
            shadowOf(Looper.getMainLooper()).idle();
            balls.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    /** A list's row, scrolled into view. */
    static View row(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Picks a play from the title bar's slide-down grid (its popup), as the user does. */
    static void play(Activity page, String name) {
        page.findViewById(R.id.ll_slide_down).performClick();
        GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_lottery_types);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((BN_Lottery_Type) grid.getAdapter().getItem(i)).getTypeName())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no play " + name);
    }

    /** Types on the keypad of the dialog shown last, then confirms (keys "0"-"9"). */
    static void keypad(String digits) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup keys = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_keyboard);
        for (char digit : (digits + "\u2713").toCharArray()) {
            for (int row = 0; row < keys.getChildCount(); row++) {
                ViewGroup line = (ViewGroup) keys.getChildAt(row);
                for (int i = 0; i < line.getChildCount(); i++) {
                    if (((TextView) line.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) {
                        line.getChildAt(i).performClick();
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
