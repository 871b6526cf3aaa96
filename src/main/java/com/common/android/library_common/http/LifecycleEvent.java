package com.common.android.library_common.http;

/**
 * The life-cycle moments of a screen; a request ends when its screen emits the one it waits for.
 */
public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
