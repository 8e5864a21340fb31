/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving the splash screen as
 * it was.
 */
package com.st.stunningfakegirls;

import android.content.DialogInterface;

class SplashDismissDialogListener implements DialogInterface.OnClickListener {
    final SplashScreen splash;

    SplashDismissDialogListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
