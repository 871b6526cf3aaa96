package com.brilano.dongchidi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * For tests: opens a screen the way the app opens its screens, and reads what it shows.
 * <pre>
 *   TestServer.start();
 *   Screens.logIn("token-1001", 1);                       // optional: a seeded user
 *   AC_ContainFGBase page = Screens.open(FG_X.class, FG_X.createBundle(...));
 *   Screens.awaitText(page, "Xihu Kitchen");               // waits for the server's answer on screen
 * </pre>
 */
public final class Screens {

    private Screens() {
    }

    /** Opens the fragment in AC_ContainFGBase, as AC_ContainFGBase.createIntent(ctx, name, title, args) does. */
    public static AC_ContainFGBase open(Class<? extends Fragment> screen, Bundle args) {
        Intent intent = AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), screen.getName(), "", args);
        return start(AC_ContainFGBase.class, intent);
    }

    /** Starts an activity from its intent, through create, start and resume. */
    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity's fragment of that type (the first found, nested ones included). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment fragment = all.get(i);
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment != null && fragment.getHost() != null && fragment.getChildFragmentManager().getFragments() != null) {
                all.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** Stores a seeded user as the login screen stores the one who logs in (prefs "USER_INFO"). */
    public static void logIn(String token, int userId) {
        PrefStore user = new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO");
        user.put("S_USER_TOKEN", token);
        user.put("isLogin", true);
        user.put("userID", userId);
        user.put("ENCRYPT_USER_ID", "" + userId);
    }

    /** Runs the main looper until a shown view of the activity has this text; returns it. */
    public static TextView awaitText(Activity activity, String text) throws Exception {
        final TextView[] found = new TextView[1];
        TestServer.await(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The shown view under root whose text contains this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
