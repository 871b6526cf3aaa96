package com.common.android.library_common.util_common.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs objects on and off the default EventBus; signing on twice or off when not on does nothing.
 */
public class BusRegistry {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
