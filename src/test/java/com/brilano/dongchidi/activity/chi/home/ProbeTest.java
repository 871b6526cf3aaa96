package com.brilano.dongchidi.activity.chi.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    public static void dump(View v, String indent, StringBuilder out) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        out.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id)
           .append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVIS");
        if (v instanceof TextView) out.append(" '").append(((TextView) v).getText()).append("'");
        out.append("\n");
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", out);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void probe() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
        for (String spec : System.getProperty("probe").split(";")) {
            String[] parts = spec.split(":");
            Bundle args = new Bundle();
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=");
                if (kv[0].startsWith("i.")) args.putInt(kv[0].substring(2), Integer.parseInt(kv[1]));
                else args.putString(kv[0], kv[1]);
            }
            System.out.println("OPEN " + parts[0]);
            AC_ContainFGBase page = Screens.open((Class<? extends Fragment>) Class.forName(parts[0]), args);
            try { TestServer.await(() -> false); } catch (AssertionError e) { }
            StringBuilder out = new StringBuilder();
            dump(page.getWindow().getDecorView(), "", out);
            System.out.println(out);
            System.out.println("NEXT " + shadowOf(page).getNextStartedActivity());
        }
    }
}
