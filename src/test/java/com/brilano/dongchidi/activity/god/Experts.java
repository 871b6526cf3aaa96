package com.brilano.dongchidi.activity.god;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonElement;

/** For the experts' tests: what they look up on screen and in the server's records. */
final class Experts {

    private Experts() {
    }

    /** The shown view under root whose whole text is this text (a button, a tab), or null. */
    static TextView exact(View root, String text) {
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

    /** How many of the user's follow records name this master. */
    static int follows(String token, int master) {
        int found = 0;
        for (JsonElement row : TestServer.store().select("follows", "FollowUserID", master)) {
            found += token.equals(row.getAsJsonObject().get("UserToken").getAsString()) ? 1 : 0;
        }
        return found;
    }

    static void dump(View v, String indent) {
        System.out.println("DBG" + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
