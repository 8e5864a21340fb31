/*
 * Handles clicks in BaseActivity's "Permission Required" dialog by sending the user to this app's
 * system details page, where a refused permission can still be granted.
 */
package com.st.stunningfakegirls;

import android.content.DialogInterface;

import com.st.stunningfakegirls.util.AppHelper;

/**
 * Listener for permission dialog
 *
 */

 class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Activity used as the context for launching the settings screen.
     */
    final BaseActivity activity;

     AppSettingsDialogListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The which argument is ignored, so any dialog button leads to the app settings screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        AppHelper.openAppSettings(activity);
    }
}
