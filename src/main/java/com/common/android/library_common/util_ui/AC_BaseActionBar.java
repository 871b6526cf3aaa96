package com.common.android.library_common.util_ui;

import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

/**
 * Base of the app's activities: an action-bar activity whose home (up) button leaves the screen.
 */
public class AC_BaseActionBar extends ActionBarActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
