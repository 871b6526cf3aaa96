/*
 * Holds the process-wide list of live activities and the current one, fed by life-cycle callbacks;
 * exitApp finishes them all.
 */
package com.common.android.library_common.util_common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, in the order they were created, and the one last resumed.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // Clears the current activity when it is the one removed, so getCurrentActivity no longer
        // returns it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** Finishes every activity; with killProcess the process ends too. */
    public void exitApp(boolean killProcess) {
        // Iterates over a copy, so removeActivity running during the loop cannot change the list
        // being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once; finish only requests the close, and removing an activity later
        // that is no longer listed changes nothing.
        activities.clear();
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
