/*
 * Hooks activity life-cycle callbacks into the application so AppManager tracks activities: each
 * created activity is added, each started or resumed one becomes the current one, and each
 * destroyed one is removed. Pause, stop and state saving change nothing, so the current activity
 * stays the last one started or resumed. Activities created before init runs are never added to
 * the list.
 */
package com.common.android.library_common.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.common.android.library_common.util_common.AppManager;

/**
 * Set up once by the application: from then on AppManager knows the live activities and the one
 * in front.
 */
public class ApplicationHelper {

    private static final ApplicationHelper INSTANCE = new ApplicationHelper();
    private Application application;

    public static ApplicationHelper getInstance() {
        return INSTANCE;
    }

    /** Runs once per application; a second call for the same one does nothing. */
    public synchronized void init(Context context) {
        // Compares by identity with the stored application, so repeating the call with any context
        // of the same app registers no second set of callbacks.
        if (application == context.getApplicationContext()) {
            return;
        }
        // The cast requires the application context to be an Application.
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                AppManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }
}
