package com.common.android.library_common.util_ui;

import android.view.KeyEvent;

/**
 * The container of web pages: the back key goes to the hosted page first (its own history),
 * which leaves the screen when it has nothing to go back to.
 */
public class AC_WebViewContainBase extends AC_ContainFGBase {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment instanceof AppEventListener) {
            ((AppEventListener) fragment).onBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
