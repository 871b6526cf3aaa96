// Stand-in for the closed client SDK com.client.core (not served by any registry): keeps the started state only.
package com.client.core;

import android.content.Context;

public class ClientManager {

    private static ClientManager instance;
    private final Context context;
    private boolean started;

    private ClientManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ClientManager getInstance(Context context) {
        if (instance == null) {
            instance = new ClientManager(context);
        }
        return instance;
    }

    public void start() {
        started = true;
    }
}
