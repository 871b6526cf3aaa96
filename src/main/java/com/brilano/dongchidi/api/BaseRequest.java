/*
 * Funnels the API helpers' prepared Observables into the shared HttpManager singleton, supplying a
 * fresh lifecycle subject when the caller passes none.
 */
package com.brilano.dongchidi.api;

import android.content.Context;

import com.common.android.library_common.http.HttpManager;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BaseRequest {

    /**
     * Subclasses call this last, after building the Observable; the Context, subscriber and
     * progress flag go through untouched, and only a null resumeSubject is replaced.
     */
    protected static void request(Context context, Observable observable, final HttpSubscriber subscriber, boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        // without a lifecycle subject, use one that is already in the resumed state
        if (resumeSubject == null) {
            resumeSubject = PublishSubject.create();
            resumeSubject.onNext(LifecycleEvent.RESUME);
        }

        HttpManager.getInstance().request(context, observable, subscriber, showProgress, resumeSubject);
    }
}
