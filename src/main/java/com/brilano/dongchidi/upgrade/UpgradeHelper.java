/*
 * Shows the upgrade dialog over whatever activity is in front, built from the server's version
 * data.
 */
package com.brilano.dongchidi.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.system.BN_AppVersion;
import com.common.android.library_common.util_common.AppManager;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_custom_dialog.CustomDialog;

/**
 * Offers a newer version on the screen in front: "later" closes the offer (not given when the
 * version must be installed), "update" opens its download link.
 */
public class UpgradeHelper {

    /**
     * Kept static so that both click listeners, created before showStyledDialogWithFlag returns,
     * can reach the dialog they belong to.
     */
    private static CustomDialog dialog;

    public static void handleVersion(final BN_AppVersion version) {
        final Activity activity = AppManager.getInstance().getCurrentActivity();
        // With no version or no live foreground activity, no dialog is shown at all.
        if (version == null || activity == null || activity.isFinishing()) {
            return;
        }
        // The upgrade_message string gets the version name and its change notes as its two format
        // arguments.
        String message = activity.getString(R.string.upgrade_message, version.getVersionName(), version.getContent());
        // For a forced version the later button is null and the final flag is false; otherwise
        // later is shown and the flag is true.
        dialog = DialogHelper.getInstance(activity).showStyledDialogWithFlag(activity.getString(R.string.upgrade_title), null, message,
                version.isForce() ? null : activity.getString(R.string.upgrade_later), activity.getString(R.string.upgrade_now), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a forced version the dialog stays open after opening the link, so
                        // the user cannot get past it.
                        if (!version.isForce()) {
                            dialog.dismiss();
                        }
                        // The download link opens with ACTION_VIEW; the version's url must parse
                        // as a Uri for this to go anywhere.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }
                }, !version.isForce());
        dialog.show();
    }
}
