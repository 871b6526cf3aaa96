package com.common.android.library_common.util_ui;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * Fragment base: a handler on the main thread, and closing the screen that hosts the fragment.
 */
public class FG_Base extends Fragment {

    protected Handler handler = new Handler(Looper.getMainLooper());

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
