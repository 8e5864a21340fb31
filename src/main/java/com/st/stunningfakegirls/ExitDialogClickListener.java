/*
 * Dialog button handler that dismisses the dialog first and then has the splash screen open the
 * app's settings screen.
 */
package com.st.stunningfakegirls;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final SplashScreen splash;

    ExitDialogClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        splash.openAppSettings();
    }
}
