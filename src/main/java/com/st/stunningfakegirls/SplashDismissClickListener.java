/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving the splash screen as
 * it was.
 */
package com.st.stunningfakegirls;

import android.content.DialogInterface;

class SplashDismissClickListener implements DialogInterface.OnClickListener{
    final SplashScreen splash;

    SplashDismissClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
