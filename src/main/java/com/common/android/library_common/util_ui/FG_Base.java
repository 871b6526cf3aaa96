package com.common.android.library_common.util_ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Fragment base: a handler on the main thread, hiding the soft keyboard, and closing the screen
 * that hosts the fragment.
 */
public class FG_Base extends Fragment {

    protected Handler handler = new Handler(Looper.getMainLooper());

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void hideKeyboard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
