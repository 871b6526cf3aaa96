package com.brilano.dongchidi.activity.god;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonElement;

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

    /** How many of the user's follow records name this master. */
    public static int follows(String token, int master) {
        int found = 0;
        for (JsonElement row : TestServer.store().select("follows", "FollowUserID", master)) {
            found += token.equals(row.getAsJsonObject().get("UserToken").getAsString()) ? 1 : 0;
        }
        return found;
    }

    public static void dump(View v, String indent) {
        System.out.println("DBG" + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
