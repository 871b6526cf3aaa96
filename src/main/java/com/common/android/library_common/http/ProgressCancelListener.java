package com.common.android.library_common.http;

/**
 * Hears the user cancel the loading dialog of a request (back key or a touch outside).
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
