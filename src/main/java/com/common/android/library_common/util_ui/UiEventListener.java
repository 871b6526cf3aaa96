package com.common.android.library_common.util_ui;

import android.view.KeyEvent;

/**
 * A fragment that takes the hosting activity's key presses (the back key above all) instead of it.
 */
public interface UiEventListener {

    void onKeyDown(int keyCode, KeyEvent event);
}
