package com.brilano.dongchidi.activity.prize;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.brilano.dongchidi.Screens;

/** For the results tests (prize, trendchart, score, diba): taps as a user makes them. */
public final class ResultsScreens {

    private ResultsScreens() {
    }

    /** The row of a list or grid (its adapter view's child) that holds this view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of the shown list that has this text, once it is on screen. */
    public static View row(Activity page, String text) throws Exception {
        return row(Screens.awaitText(page, text));
    }

    /** Taps the list row that holds this view. */
    public static void tapItem(View view) {
        View item = row(view);
        AdapterView<?> list = (AdapterView<?>) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, position);
    }

    /** Clicks a view once ButterKnife takes clicks again (it turns them off until the looper runs). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The window of the dialog fragment of that type the activity shows, once shown. */
    public static View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.fragment(activity, type).getDialog().getWindow().getDecorView();
    }
}
