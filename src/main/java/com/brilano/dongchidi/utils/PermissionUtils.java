/*
 * Checks and requests Android runtime permissions. hasPermissions is true only when every named
 * permission is granted, so an empty list gives true. requestPermissions either asks the system at
 * once, or first shows a rationale dialog with OK and Cancel.
 */
package com.brilano.dongchidi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer comes back to the activity's onRequestPermissionsResult with requestCode. When
     * the user has refused before, the rationale is shown first and the request follows its OK.
     */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode,
                                          final String... permissions) {
        // The results are ORed, so a single permission that the user refused before is enough to
        // show the rationale for the whole group.
        boolean showRationale = false;
        for (String permission : permissions) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return;
        }
        // Cancel only closes the dialog: no request is made, so the activity's
        // onRequestPermissionsResult is not called for this requestCode.
        new AlertDialog.Builder(activity).setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }
}
