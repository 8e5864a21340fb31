/*
 * Handles the positive button of a SplashScreen dialog by opening the system page where this app
 * can be allowed to draw over other apps; the user's answer comes back to SplashScreen's
 * onActivityResult.
 */
package com.st.stunningfakegirls;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class ProceedClickListener implements DialogInterface.OnClickListener {
    /**
     * Owning screen; it supplies the package name, the request code and the activity that starts
     * the settings page.
     */
    final SplashScreen splash;

    ProceedClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Opens this app's overlay-permission page; onActivityResult matches settingsRequestCode.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + splash.getPackageName()));
        splash.startActivityForResult(intent, splash.settingsRequestCode);
    }
}
