// Stand-in for the closed Qiyu (Unicorn) SDK: which activity a service notification opens.
package com.qiyukf.unicorn.api;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
}
