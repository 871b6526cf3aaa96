/*
 * Publishes every activity lifecycle step to subscribers of lifecycleSubject, so work tied to the
 * screen can stop at the matching step, and gives subclasses a handler bound to the main thread.
 */
package com.common.android.library_common.util_ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.common.android.library_common.http.LifecycleEvent;

import rx.subjects.PublishSubject;

/**
 * Activity base: tells its requests each lifecycle step through lifecycleSubject, so that they
 * stop with the screen, and has a handler on the main thread.
 */
public class AC_Base extends AC_BaseActionBar {

    /**
     * A PublishSubject replays nothing, so a subscriber hears only the steps that come after it
     * subscribes.
     */
    protected final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each step is published before super runs, so subscribers learn of it before the
        // framework does its own work for that step.
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
