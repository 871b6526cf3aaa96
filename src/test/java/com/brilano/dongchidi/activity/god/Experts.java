package com.brilano.dongchidi.activity.god;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** For the experts' tests: what they look up on screen and in the server's records. */
public final class Experts {

    private Experts() {
    }

    /** The shown view under root whose whole text is this text (a button, a tab), or null. */
    public static TextView exact(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = exact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until a row of the list (a RecyclerView or a ListView), scrolled into view, shows this text; returns it. */
    public static TextView awaitRow(ViewGroup list, String text) throws Exception {
        final TextView[] found = new TextView[1];
        TestServer.await(() -> {
            int rows = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((AbsListView) list).getCount();
            for (int i = 0; i < rows && found[0] == null; i++) {
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).scrollToPosition(i);
                } else {
                    ((AbsListView) list).setSelection(i);
                }
                shadowOf(Looper.getMainLooper()).idle();
                found[0] = Screens.findText(list, text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The activity's fragments of that type, nested ones included. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        List<T> found = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            Fragment fragment = all.get(i);
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            if (fragment != null && fragment.getHost() != null && fragment.getChildFragmentManager().getFragments() != null) {
                all.addAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        return found;
    }

    /** The rows of a list (past its headers and footers), each as the text the function makes of it. */
    @SuppressWarnings("unchecked")
    public static <T, R> List<R> rows(AbsListView list, Function<T, R> text) {
        List<R> rows = new ArrayList<>();
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        for (int i = headers; i < list.getCount() - footers; i++) {
            rows.add(text.apply((T) list.getItemAtPosition(i)));
        }
        return rows;
    }

    /** How many of the user's follow records name this master. */
    public static int follows(String token, int master) {
        int found = 0;
        for (JsonElement row : TestServer.store().select("follows", "FollowUserID", master)) {
            found += token.equals(row.getAsJsonObject().get("UserToken").getAsString()) ? 1 : 0;
        }
        return found;
    }
}
