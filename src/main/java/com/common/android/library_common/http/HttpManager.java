package com.common.android.library_common.http;

import android.content.Context;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Sends every request: unwraps the envelope, ends the request when its screen is destroyed, and
 * hands the answer to the subscriber on the main thread.
 */
public class HttpManager {
    private static HttpManager instance;

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * The loading dialog belongs to the subscriber: it shows one when it was built to, and
     * dismisses it with the answer (the callers all pass showProgress false).
     */
    @SuppressWarnings("unchecked")
    public void request(Context context, Observable observable, HttpSubscriber subscriber, boolean showProgress,
                        PublishSubject<LifecycleEvent> lifecycleSubject) {
        subscriber.showProgressDialog(context);
        observable.compose(RetrofitHelper.resultTransformer(LifecycleEvent.DESTROY, lifecycleSubject))
                .subscribe(subscriber);
    }
}
